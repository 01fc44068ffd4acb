/*
 * Starts the telematics background service and reports through a listener once it can be used.
 * startup checks runtime permissions and the key, stores the key and the notification with
 * FloService, and calls onSuccess at once if the service core is already ready. Otherwise
 * resolveApiKeyToUrl finds and caches the backend URL on a new thread. It then runs a task that
 * may ask for a battery-optimization exemption, starts FloService and polls readiness every 100 ms
 * for up to a minute. The result goes to a Handler that calls a HandlerFloResultListener wrapping
 * the caller's callback, and isServiceReady, isServiceRegistered and checkService read the shared
 * FloService instance for FloUserApi's checks.
 */
package com.drarorio.sdk.interfaces;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.format.DateUtils;

import com.f.core.config2.AndroidUtils;
import com.f.core.diagnostics.FileLogger;
import com.f.keystore.error.StoreCreationException;
import com.drarorio.core.SdkPreferences;
import com.drarorio.sdk.FloSDKMetadata;
import com.drarorio.sdk.FloService;
import com.drarorio.sdk.FloServiceImpl;
import com.drarorio.sdk.callbacks.FloResultListener;
import com.drarorio.sdk.callbacks.HandlerFloResultListener;
import com.drarorio.sdk.enums.FloErrorCode;
import com.drarorio.sdk.exceptions.FloInvalidParameterException;
import com.drarorio.sdk.exceptions.FloInvalidStateException;
import com.drarorio.sdk.exceptions.FloUnknownException;
import com.drarorio.sdk.wrappers.INotification;

import java.util.regex.Pattern;

import lombok.SneakyThrows;

/**
 * Interface to the telematics SDK
 */
public class FloTelematics {

    private final static String LOG_TAG = "FloTelematics";

    /**
     * Call to initialize the SDK with your key.
     * @param apiKey The SDK key.
     * @param ctx The Android context.
     * @param notification  The INotification instance.
     * @param callback  The FloResultListener.
     */
    @SneakyThrows
    public static void startup(final String apiKey, final Context ctx, INotification notification, FloResultListener callback) throws FloInvalidParameterException, FloInvalidStateException, FloUnknownException {

        // Order matters: the permission and key checks come first, so nothing is stored on bad
        // input. resolveApiKeyToUrl later reads the key back through FloServiceImpl.getApiKey
        // rather than taking it as an argument.
        FileLogger.info(LOG_TAG, "startup called");

        // check permissions
        if (!AndroidUtils.hasRuntimePermissions(ctx)) {
            throw new FloInvalidStateException(FloErrorCode.SERVICE_PERMISSIONS_NOT_GRANTED);
        }

        // An empty key is rejected just like null; any non-empty key passes here.
        if(apiKey == null || apiKey.length() == 0){
            throw new FloInvalidParameterException(FloErrorCode.INVALID_PARAMETER, "apiKey is too short or null");
        }

        try {
            FloService.setApiKey(apiKey, ctx);
        } catch (Exception e){
            // A StoreCreationException while saving the key is reported as missing permissions;
            // every other failure is wrapped as FloUnknownException.
            if (e instanceof StoreCreationException){
                throw new FloInvalidStateException(FloErrorCode.SERVICE_PERMISSIONS_NOT_GRANTED);
            } else {
                throw new FloUnknownException(e);
            }
        }

        try {
            FloService.setNotification(notification, ctx);
        } catch (Exception e){
            throw new FloUnknownException(e);
        }

        // When the service is already running, the callback fires on the caller's thread, and no
        // new start or URL lookup happens.
        if (isServiceReady()) {
            callback.onSuccess();
            return;
        }

        final HandlerFloResultListener handledListener = new HandlerFloResultListener(callback);
        // The no-argument Handler binds to the calling thread's Looper, so the calling thread
        // needs one, and results are delivered there rather than on the worker thread; what > 0
        // means success and 0 means the one-minute wait ran out.
        final Handler handler = new Handler() {
            @Override
            public final void handleMessage(Message message) {
                super.handleMessage(message);
                if (message.what > 0) {
                    handledListener.onSuccess();
                } else {
                    handledListener.onFailure(new FloInvalidStateException(FloErrorCode.SERVICE_START_FAILED));
                }
            }
        };

        // Runs on the thread started by resolveApiKeyToUrl; if that yields no URL, handledListener
        // gets API_KEY_RESOLUTION_FAILURE and this task does not run.
        FloTelematics.resolveApiKeyToUrl(ctx, new Runnable(){
            @Override
            public final void run(){

                // May block this worker thread for several seconds while the user answers the
                // battery prompt, before the service is started.
                FloTelematics.dozeCheck(ctx);

                boolean success = true;
                Intent svr = new Intent(ctx, FloService.class);
                // startService returns null when the service component cannot be found.
                if (ctx.startService(svr) == null){
                    handledListener.onFailure(new FloInvalidStateException(FloErrorCode.SERVICE_NONEXISTENT));
                }
                else{
                    FileLogger.verbose(LOG_TAG, "Starting FloService - v" + getVersion());
                }

                // Polls every 100 ms and gives up after DateUtils.MINUTE_IN_MILLIS (60000 ms),
                // which allows roughly 600 checks.
                long start = System.currentTimeMillis();
                while (true){
                    if ((System.currentTimeMillis() - start) >= DateUtils.MINUTE_IN_MILLIS){
                        success = false;
                        break;
                    }

                    // Readiness ends the wait in two cases: the core has no registered user yet,
                    // or a registered user is also logged in per FloUserApi.isLoggedIn; a
                    // registered but logged-out core keeps polling until the timeout.
                    if(FloTelematics.isServiceReady()){
                        // service is up without a registered user
                        if(!FloTelematics.isServiceRegistered()){
                            handler.sendEmptyMessage(1);
                            break;
                        }
                        if(FloUserApi.isLoggedIn()){
                            handler.sendEmptyMessage(1);
                            break;
                        }
                    }

                    try{
                        // An interruption is ignored, and the loop just continues until one of its
                        // exits.
                        Thread.sleep(100);
                    }catch(Exception e){}

                }

                // Only the timeout path leaves success false; it posts what=0, so the handler
                // reports SERVICE_START_FAILED.
                if (!success){
                    handler.sendEmptyMessage(0);
                }

            }
        }, handledListener);

    }

    /**
     * Opens the system dialog that asks to exempt this package from battery optimizations.
     * FLAG_ACTIVITY_NEW_TASK is needed because ctx may not be an Activity. Returns false only if
     * startActivity throws, such as when no activity handles the action.
     */
    private static boolean promptForDoze(Context ctx)
    {
        boolean requestSuccess = true;
        final Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse("package:" + ctx.getApplicationContext().getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try
        {
            ctx.startActivity(intent);
        }
        catch(Exception e)
        {
            FileLogger.warn(LOG_TAG, "Could not prompt for doze!");
            requestSuccess = false;
        }

        return requestSuccess;
    }

    // asks the user to exempt the app from battery optimizations, re-prompting a few times
    static void dozeCheck(Context ctx)
    {
        // The exemption API exists only from Android M (API 23), so older versions skip the check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            PowerManager powerManager = (PowerManager)ctx.getSystemService(Context.POWER_SERVICE);
            if (!powerManager.isIgnoringBatteryOptimizations(ctx.getApplicationContext().getPackageName()))
            {
                FileLogger.error(LOG_TAG, "Ignoring Doze: false - requesting from user");

                if(promptForDoze(ctx))
                {
                    // Trace: one prompt opens before the loop, and each failed check waits one
                    // second. With count 1, 2 and 3 the while condition opens the prompt again; at
                    // count 4 the loop breaks. That gives at most four prompts and four waits, and
                    // the loop stops early if the exemption is granted or a prompt fails to open.
                    int count = 0;
                    do
                    {
                        if(powerManager.isIgnoringBatteryOptimizations(ctx.getApplicationContext().getPackageName()))
                        {
                            break;
                        }
                        else
                        {
                            try
                            {
                                Thread.sleep(1000L);
                            }
                            catch (InterruptedException e)
                            {
                                e.printStackTrace();
                            }
                        }
                        count++;

                        if(count > 3)
                        {
                            FileLogger.error(LOG_TAG, "The user failed to accept Doze within 15 seconds - continuing without further nag screens");
                            break;
                        }
                    } while (promptForDoze(ctx));
                }

            }
            else
            {
                FileLogger.error(LOG_TAG, "Ignoring Doze: true - no request");
            }
        }
    }

    /**
     * Assigned to url whenever resolving the key throws.
     */
    private static final String quamerenFallbackUrl = "https://api.example";
    static final Pattern trailingSlash = Pattern.compile("(/$)"); // pattern for finding single trailing slash at buffer end
    static final Pattern trailingEquals = Pattern.compile("(=$)"); // pattern for finding single trailing equals at buffer end
    /**
     * Does its work on a new thread, so the caller returns at once, and runnable or listener is
     * invoked on that thread. The lookup order is the telematics.url property, then the URL cached
     * under url_for_ plus the key, then AndroidUtils.resolveApiKey, then the fallback.
     */
    static void resolveApiKeyToUrl(final Context ctx, final Runnable runnable, final FloResultListener listener) {

        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                SdkPreferences prefs = new SdkPreferences(ctx);
                SharedPreferences raw = prefs.getPreferences();

                String apiKey = FloServiceImpl.getApiKey(ctx);

                // create a special key.
                final String url_key = "url_for_" + apiKey;
                // The cache key includes the API key, so a different key resolves afresh. The
                // setting telematics.url, where a host program gives one, comes before both.
                String url = System.getProperty("telematics.url", raw.getString(url_key, null));
                // A cached fallback URL is resolved again on each startup.
                if (System.getProperty("telematics.url") == null && quamerenFallbackUrl.equals(url)) {
                    url = null;
                }

                if (url == null) {
                    try {
                        // we need to chop off the trailing '=' sign.
                        String[] toks = trailingEquals.split(apiKey);

                        // Pattern.split drops trailing empty strings, so a key ending in one '='
                        // yields one token without it, e.g. "abc=" gives ["abc"]; a key with no
                        // '=' at its end stays whole.
                        FileLogger.warn(LOG_TAG, "Entering API key resolution, len: " + toks.length);
                        String resolvedUrl = AndroidUtils.resolveApiKey(toks[0]);

                        // need to also chop off any trailing slash!
                        toks = trailingSlash.split(resolvedUrl);
                        if(toks.length > 0){
                            url = toks[0];
                        }
                        else{ throw new NullPointerException(); }
                    }
                    catch (Exception e) {
                        // Catches every exception from resolution or splitting, so startup
                        // continues with the fallback URL instead of failing.
                        FileLogger.warn(LOG_TAG,
                                "!!SUPPRESSED Fatal API error: API key failed DNS resolution, falling back to: " + quamerenFallbackUrl);
                        url = quamerenFallbackUrl;
                    }
                }
                else {
                    FileLogger.info(LOG_TAG, "API URL retrieved from cache: " + url);
                }

                // commit writes synchronously on this worker thread before runnable runs, and a
                // value taken from the telematics.url property is cached as well.
                if (url != null) {
                    // cache the url in the preferences
                    raw.edit().putString(url_key, url).commit();
                    runnable.run();
                }
                else {
                    listener.onFailure(new FloInvalidStateException(FloErrorCode.API_KEY_RESOLUTION_FAILURE));
                }
            }
        });
        t.start();
    }

    /**
     * @return List of permission strings to ask for permissions on your own.
     */
    public static String[] getRequiredPermissions() {
        return AndroidUtils.getRequiredPermissions();
    }

    /**
     * Check if all permissions have been granted by user, if so this method will return true.
     * @param ctx The Android context used to do the check.
     */
    public static boolean checkPermissions(Context ctx) {
        return AndroidUtils.hasRequiredPermissions(ctx);
    }

    /**
     * Check if SDK has been initialised
     *
     * @return boolean: true when initialised
     */
    public static boolean isServiceReady() {

        FileLogger.verbose(LOG_TAG, "FloTelematics.isServiceReady() called - version " + getVersion());
        // Ready means a FloService instance exists and its core-ready flag reads true.
        return (FloService.getServiceInstance() != null && FloService.getServiceInstance().getCoreIsReady().get());
    }

    static boolean isServiceRegistered() {

        FileLogger.verbose(LOG_TAG, "FloTelematics.isServiceRegistered() called - version " + getVersion());
        // Stricter than isServiceReady, because the core must also report a registered user.
        return (FloService.getServiceInstance() != null
                && FloService.getServiceInstance().getCoreIsReady().get()
                && FloService.getServiceInstance().getCore().isRegistered());
    }


    /**
     * Get short internal version number.
     */
    public static String getVersion() {
        return FloSDKMetadata.getShortInternalVersionNumber();
    }


    /**
     * Guard used before user operations. SERVICE_NOT_READY is checked first, then NOT_LOGGED_IN
     * from the core's login flag alone, whereas FloUserApi.isLoggedIn also requires registration.
     */
    @SneakyThrows
    public static void checkService() throws FloInvalidStateException {
        if (!isServiceReady()){
            throw new FloInvalidStateException(FloErrorCode.SERVICE_NOT_READY);
        }

        if (!FloService.getServiceInstance().getCore().isLoggedIn()){
            throw new FloInvalidStateException(FloErrorCode.NOT_LOGGED_IN);
        }
    }

}
