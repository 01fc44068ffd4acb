/*
 * Holds the v3 API authentication state and hands out Thrift clients per thread. The constructor
 * fixes an ordered provider list and picks the current provider. loginForType and reAuthenticate
 * ask a provider for a token through the calling thread's CoreApiClient and store it as the one
 * shared current token. getCoreApiClient and getClient look clients up by thread id in two LRU
 * caches: a CoreApiClient is built on first use, and plugin clients are built by reflection on top
 * of it. reAuthenticate, getAuthenticationToken and getScoresApiClient all synchronize on the
 * instance, so they share one lock.
 */
package com.drarorio.api.client.v3;

import android.os.Looper;
import android.util.LruCache;

import com.f.core.CoreSession;
import com.f.core.diagnostics.FileLogger;
import com.f.core.diagnostics.bugreport.BugReporter;
import com.core.service.CoreAuthenticationProvider;
import com.drarorio.api.client.v3.interfaces.IAuthenticationProviderV3;
import com.drarorio.api.client.v3.plugins.BadgesApiClient;
import com.drarorio.api.client.v3.plugins.BleDevicesApiClient;
import com.drarorio.api.client.v3.plugins.CodanApiClient;
import com.drarorio.api.client.v3.plugins.ContentApiClient;
import com.drarorio.api.client.v3.plugins.DevicesApiClient;
import com.drarorio.api.client.v3.plugins.DiagnosticsApiClient;
import com.drarorio.api.client.v3.plugins.DirectLineApiClient;
import com.drarorio.api.client.v3.plugins.DiscountApiClient;
import com.drarorio.api.client.v3.plugins.DriverApiClient;
import com.drarorio.api.client.v3.plugins.EmailApiClient;
import com.drarorio.api.client.v3.plugins.EventTrackingApiClient;
import com.drarorio.api.client.v3.plugins.FaqApiClient;
import com.drarorio.api.client.v3.plugins.FidelidadeApiClient;
import com.drarorio.api.client.v3.plugins.FormsApiClient;
import com.drarorio.api.client.v3.plugins.GeocodeApiClient;
import com.drarorio.api.client.v3.plugins.GreenFlagApiClient;
import com.drarorio.api.client.v3.plugins.InviteApiClient;
import com.drarorio.api.client.v3.plugins.JourneysApiClient;
import com.drarorio.api.client.v3.plugins.LeaderboardsApiClient;
import com.drarorio.api.client.v3.plugins.MessagesApiClient;
import com.drarorio.api.client.v3.plugins.NotificationsApiClient;
import com.drarorio.api.client.v3.plugins.PausesApiClient;
import com.drarorio.api.client.v3.plugins.PoisApiClient;
import com.drarorio.api.client.v3.plugins.PoliciesApiClient;
import com.drarorio.api.client.v3.plugins.RewardsApiClient;
import com.drarorio.api.client.v3.plugins.ScoresApiClient;
import com.drarorio.api.client.v3.plugins.ServiceApiClient;
import com.drarorio.api.client.v3.plugins.SocialApiClient;
import com.drarorio.api.client.v3.plugins.TermsApiClient;
import com.drarorio.api.client.v3.plugins.TimeApiClient;
import com.drarorio.api.client.v3.plugins.TrialApiClient;
import com.drarorio.api.client.v3.plugins.TriggersApiClient;
import com.drarorio.api.client.v3.plugins.UsersApiClient;
import com.drarorio.api.client.v3.plugins.VehiclesApiClient;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.core.SdkAuthenticationProvider;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.thrift.TException;
import org.apache.thrift.transport.TTransportException;

public class CoreApi {
    private static final String LOG_TAG = "CoreApi";

    private final CoreSession core;
    private final String apiEndpoint;

    /**
     * Maps a thread id to that thread's plugin clients, keyed by class name. LruCache counts
     * entries, so at most 30 threads keep their maps. When the least recently used map is dropped,
     * that thread's clients are rebuilt on its next call.
     */
    private LruThreadCache clientMap = new LruThreadCache(30);
    /**
     * Maps a thread id to that thread's CoreApiClient, with the same 30-thread limit. getClient
     * builds plugin clients from the entry found here.
     */
    private LruCoreThreadCache coreClientMap = new LruCoreThreadCache(30);

    /**
     * The empty string means no token. hasValidAuthenticationToken and reAuthenticate both test
     * for that state.
     */
    private String currentAuthenticationToken = "";
    private IAuthenticationProviderV3 currentAuthenticationProvider;
    private List<IAuthenticationProviderV3> authenticationProviders;

    /**
     * CoreAuthenticationProvider is appended to the passed list itself, and that same list object
     * is kept as authenticationProviders. In both branches the list holds at least one entry, so
     * get(0) below has something to return; for example, a null argument becomes a one-entry list
     * holding only CoreAuthenticationProvider. The first registered provider in list order becomes
     * current, otherwise the first entry does.
     */
    public CoreApi(String apiEndpoint, CoreSession core, List<IAuthenticationProviderV3> authenticationProviders) {
        this.apiEndpoint = apiEndpoint;
        this.core = core;

        //NOTE: we don't add CoreAuthenticationProvider if SdkAuthenticationProvider is first on the list
        if (authenticationProviders != null && authenticationProviders.size() > 0 && authenticationProviders.get(0) instanceof SdkAuthenticationProvider) {
            FileLogger.warn(LOG_TAG, "Refusing to add CoreAuthenticationProvider as SdkAuthenticationProvider is more important");
        } else {
            //The CoreAuthenticationProvider is always added last on the list.
            if (authenticationProviders == null){
                authenticationProviders = new ArrayList<>();
            }
            authenticationProviders.add(new CoreAuthenticationProvider(core));
        }
        //By default we'll assign the first one as the provider.
        this.currentAuthenticationProvider = authenticationProviders.get(0);

        //and if any provider is already registered, use that one instead
        for(IAuthenticationProviderV3 provider : authenticationProviders){
            // List order settles ties: with providers [A, B] both registered, A becomes current.
            if(provider.isRegistered()){
                this.currentAuthenticationProvider = provider; //Registered one is got preference.
                break;
            }
        }

        this.authenticationProviders = authenticationProviders;
    }

    /**
     * Called by loginForType, reAuthenticate and setCredentialsAuthToken; the provider is not
     * changed here.
     */
    private void setAuthenticationToken(String token) {
        FileLogger.verbose(LOG_TAG, "stt");
        this.currentAuthenticationToken = token;
    }

    /**
     * Resetting to the empty string makes the cleared state identical to the initial one.
     */
    public void clearAuthenticationToken() {
        FileLogger.verbose(LOG_TAG, "clr");
        this.currentAuthenticationToken = "";
    }

    /**
     * Authentication
     */

    public boolean checkForLoggedInProviders() {

        // Unlike the constructor, this leaves the current provider unchanged when none is
        // registered and reports that with false. The token is never touched.
        for(IAuthenticationProviderV3 provider : authenticationProviders) {
            if (provider.isRegistered()) {
                setAuthenticationProvider(provider);
                return true;
            }
        }
        return false;
    }

    /**
     * True for any non-empty token; nothing here checks expiry or contents. A token the server
     * rejects still counts until reAuthenticate replaces it or it is cleared.
     */
    public boolean hasValidAuthenticationToken() {
        return currentAuthenticationToken != null && currentAuthenticationToken.length() > 0;
    }


    public IAuthenticationProviderV3 getProviderForType(AuthenticationProviderType authenticationProviderType) {

        // Returns the first provider of that type in list order, or null when none matches.
        for(IAuthenticationProviderV3 provider : authenticationProviders) {
            if (provider.getType() == authenticationProviderType) {
                return provider;
            }
        }
        return null;
    }

    public AuthenticationProviderType getCurrentAuthenticationProviderType() {
        //Get the current provider type.

        IAuthenticationProviderV3 authenticationProvider = getAuthenticationProvider();

        // The provider is null after setAuthenticationProvider(type) was given a type absent from
        // the list; this case returns null instead of throwing.
        return authenticationProvider == null ? null : authenticationProvider.getType();
    }


    public boolean loginForType(AuthenticationProviderType authenticationProviderType) throws TException {
        // Token requests go over the network, so a call from the Android main thread is refused
        // with a TException before any provider is touched.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new TException("Can't do network activity from a main thread");
        }

        //Do a login for the type that we want.
        IAuthenticationProviderV3 provider = getProviderForType(authenticationProviderType);

        if(provider == null){
            FileLogger.error(LOG_TAG, "Can't authenticate as provider: " + authenticationProviderType + " (missing from provider list)");
            return false;
        } else {
            // Returns false, leaving the current token and provider as they were, when the
            // provider is unregistered or returns a null token. Only on success are both switched
            // together.
            if(provider.isRegistered()) {
                //We need to bind the auth token
                String token = provider.requestNewToken(getCoreApiClient().getClient());
                if (token != null) {
                    setAuthenticationToken(token);
                    setAuthenticationProvider(provider);
                    return true;
                }
            }
        }
        return false;

    }


    private void setAuthenticationProvider(IAuthenticationProviderV3 authenticationProvider) {
        this.currentAuthenticationProvider = authenticationProvider;
    }

    public void setAuthenticationProvider(AuthenticationProviderType authenticationProviderType) {
        IAuthenticationProviderV3 authenticationProvider = getProviderForType(authenticationProviderType);
        // A type missing from the list sets the current provider to null.
        setAuthenticationProvider(authenticationProvider);
    }

    public IAuthenticationProviderV3 getAuthenticationProvider() {
        return currentAuthenticationProvider;
    }

    /**
     * Example: threads A and B are both rejected with token t1. A enters first, sees that t1 is
     * current, fetches t2 and stores it. B then sees that t2 differs from t1 and returns without a
     * request. When no token is set yet, a new one is always requested.
     */
    synchronized public void reAuthenticate(String authenticationToken) throws TException {
        //Synchronized so that concurrent re-auth requests are handled one at a time.

        //A new token is only requested if the rejected token is still the current one.
        //If they differ, another thread has already obtained a new token, so the rejected one is no longer relevant.
        if (hasValidAuthenticationToken() && !authenticationToken.equals(currentAuthenticationToken)) {
            //We already have a token set and the rejected token is different.
            FileLogger.info(LOG_TAG, "refusing to rea: " + hasValidAuthenticationToken());
        } else {
            //Exact same token is in use so we proceed to assess if we can get a new token or not.
            FileLogger.warn(LOG_TAG, "rea triggered", new Exception());
            // The request goes through the CoreApi held by core, using that object's current
            // provider and the calling thread's core client.
            String newToken = core.getCoreApi().getAuthenticationProvider().requestNewToken(core.getCoreApi().getCoreApiClient().getClient());

            if (newToken == null) {
                //Token could not be acquired.
                FileLogger.warn(LOG_TAG, "rea failed", new Exception());
                // The old token stays in place and the failure reaches the caller as
                // AuthenticationException.
                throw new AuthenticationException("No token provided");
            } else {
                //Set the token again...
                setAuthenticationToken(newToken);
            }
        }
    }


    /**
     * Instances of API client classes are kept per thread.
     */
    private CoreApiClient newCoreClient() {
        CoreApiClient client = null;
        // Returns null when the transport cannot be built. android.util.LruCache does not store a
        // null from create, so each later getCoreApiClient call on that thread tries again and
        // returns null until it succeeds.
        try {
            client = new CoreApiClient(apiEndpoint, this.core);
        } catch (TTransportException e) {
            FileLogger.error(LOG_TAG, e.getMessage(), e);
            BugReporter.logException(e);
        }
        return client;
    }

    /**
     * Instances of API client classes are kept per thread.
     */
    private PluginApiClient newClient(Class<?> pluginClass, CoreApiClient coreApiClient) {
        try {
            // Calls a public static getInstance(CoreApiClient) on the plugin class. Any of the
            // three reflection failures is printed and yields null rather than an exception.
            return (PluginApiClient)pluginClass.getMethod("getInstance", CoreApiClient.class).invoke(null, coreApiClient);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    public PluginApiClient getClient(Class<?> pluginClass) {
        // LruCache.get runs create on a miss, so threadClientMap is never null here.
        Long threadId = Thread.currentThread().getId();
        Map<String, PluginApiClient> threadClientMap = clientMap.get(threadId);

        //Quick check, if we have an instance we quickly return that.
        if(threadClientMap.size() > 0) {
            Map<String, PluginApiClient> targetMap = clientMap.get(threadId);

            // A non-empty map can still lack this class, and then control falls through to
            // creation below.
            if(targetMap.containsKey(pluginClass.getName())){
                return targetMap.get(pluginClass.getName());
            }
        } else {

            // Reached while the thread's map is still empty, that is, freshly created by
            // LruThreadCache.create.
            FileLogger.verbose(LOG_TAG, "Created new threadClientMap - clientMap is now: " + clientMap.size());
        }

        //If that is not the case we then we proceed to create a new instance of the plugin API client for this thread only

        threadClientMap.put(pluginClass.getName(), newClient(pluginClass, getCoreApiClient()));
        // The key is the fully qualified class name, so a later call with the same class on this
        // thread takes the fast path above.
        return threadClientMap.get(pluginClass.getName());
    }

    public CoreApiClient getCoreApiClient() {
        Long threadId = Thread.currentThread().getId();
        // On a miss this builds the client through LruCoreThreadCache.create, and it may return
        // null when construction failed.
        return coreClientMap.get(threadId);
    }

    /**
     * Each typed getter below passes its class to getClient and casts the result, so instances are
     * cached per thread and per class.
     */
    public SocialApiClient getSocialApiClient() {
        return (SocialApiClient)getClient(SocialApiClient.class);
    }

    public DiscountApiClient getDiscountApiClient() {
        return (DiscountApiClient)getClient(DiscountApiClient.class);
    }

    /**
     * Unlike the other getters, this one is synchronized on the instance, so it waits while
     * reAuthenticate holds the lock.
     */
    public synchronized ScoresApiClient getScoresApiClient() {
        return (ScoresApiClient)getClient(ScoresApiClient.class);
    }

    public JourneysApiClient getJourneysApiClient() {
        return (JourneysApiClient) getClient(JourneysApiClient.class);
    }

    public FaqApiClient getFaqApiClient() {
        return (FaqApiClient)getClient(FaqApiClient.class);
    }

    public PoisApiClient getPoisApiClient() {
        return (PoisApiClient)getClient(PoisApiClient.class);
    }

    public MessagesApiClient getMessagesApiClient() {
        return (MessagesApiClient)getClient(MessagesApiClient.class);
    }

    public NotificationsApiClient getNotificationsApiClient() {
        return (NotificationsApiClient)getClient(NotificationsApiClient.class);
    }

    public BadgesApiClient getBadgesApiClient() {
        return (BadgesApiClient)getClient(BadgesApiClient.class);
    }

    public UsersApiClient getUsersApiClient() {
        return (UsersApiClient)getClient(UsersApiClient.class);
    }

    public EmailApiClient getEmailApiClient() {
        return (EmailApiClient)getClient(EmailApiClient.class);
    }

    public CodanApiClient getCodanApiClient() {
        return (CodanApiClient)getClient(CodanApiClient.class);
    }

    public DirectLineApiClient getDirectLineApiClient() {
        return (DirectLineApiClient)getClient(DirectLineApiClient.class);
    }

    public GeocodeApiClient getGeocodeApiClient() {
        return (GeocodeApiClient)getClient(GeocodeApiClient.class);
    }

    public DiagnosticsApiClient getDiagnosticsApiClient() {
        return (DiagnosticsApiClient)getClient(DiagnosticsApiClient.class);
    }

    public PoliciesApiClient getPoliciesApiClient() {
        return (PoliciesApiClient)getClient(PoliciesApiClient.class);
    }

    public TermsApiClient getTermsApiClient() {
        return (TermsApiClient)getClient(TermsApiClient.class);
    }

    public ServiceApiClient getServiceApiClient() {
        return (ServiceApiClient)getClient(ServiceApiClient.class);
    }

    public BleDevicesApiClient getBleDevicesApiClient() {
        return (BleDevicesApiClient)getClient(BleDevicesApiClient.class);
    }

    public VehiclesApiClient getVehiclesApiClient() {
        return (VehiclesApiClient)getClient(VehiclesApiClient.class);
    }

    public InviteApiClient getInviteApiClient() {
        return (InviteApiClient)getClient(InviteApiClient.class);
    }

    public DriverApiClient getDriverApiClient() {
        return (DriverApiClient)getClient(DriverApiClient.class);
    }

    public DevicesApiClient getDevicesApiClient() {
        return (DevicesApiClient)getClient(DevicesApiClient.class);
    }

    public TriggersApiClient getTriggersApiClient() {
        return (TriggersApiClient) getClient(TriggersApiClient.class);
    }

    public TimeApiClient getTimeApiClient() {
        return (TimeApiClient) getClient(TimeApiClient.class);
    }

    public ContentApiClient getContentApiClient() {
        return (ContentApiClient) getClient(ContentApiClient.class);
    }

    public GreenFlagApiClient getGreenFlagApiClient() {
        return (GreenFlagApiClient) getClient(GreenFlagApiClient.class);
    }

    public TrialApiClient getTrialApiClient() {
        return (TrialApiClient) getClient(TrialApiClient.class);
    }

    public FormsApiClient getFormsApiClient() {
        return (FormsApiClient) getClient(FormsApiClient.class);
    }

    public PausesApiClient getPausesApiClient() {
        return (PausesApiClient) getClient(PausesApiClient.class);
    }

    public RewardsApiClient getRewardsApiClient() {
        return (RewardsApiClient) getClient(RewardsApiClient.class);
    }

    public LeaderboardsApiClient getLeaderboardsApiClient() {
        return (LeaderboardsApiClient) getClient(LeaderboardsApiClient.class);
    }

    public EventTrackingApiClient getEventTrackingApiClient() {
        return (EventTrackingApiClient) getClient(EventTrackingApiClient.class);
    }

    public FidelidadeApiClient getFidelidadeApiClient() {
        return (FidelidadeApiClient) getClient(FidelidadeApiClient.class);
    }

    /**
     * Shares the lock with reAuthenticate, so a read waits until a re-authentication in progress
     * has stored its token.
     */
    public synchronized String getAuthenticationToken() {
        return currentAuthenticationToken;
    }

    @Deprecated
    public void setCredentialsAuthToken(String token) {
        // Sets the token directly without choosing or asking a provider, so the current provider
        // need not be the one that issued it.
        FileLogger.warn(LOG_TAG, "cat - core only!");
        this.setAuthenticationToken(token);
    }

    /**
     * Static because creating an empty per-thread map needs nothing from the enclosing CoreApi.
     */
    private static class LruThreadCache extends LruCache<Long, Map<String, PluginApiClient>> {

        public LruThreadCache(int maxSize) {
            super(maxSize);
        }

        @Override
        protected Map<String, PluginApiClient> create(Long threadId) {
            return new ConcurrentHashMap<>();
        }
    }

    /**
     * Not static, since create calls newCoreClient, which reads this CoreApi's endpoint and core
     * session.
     */
    private class LruCoreThreadCache extends LruCache<Long, CoreApiClient>{
        public LruCoreThreadCache(int maxSize) {
            super(maxSize);
        }

        @Override
        protected CoreApiClient create(Long threadId) {
            return newCoreClient();
        }
    }
}
