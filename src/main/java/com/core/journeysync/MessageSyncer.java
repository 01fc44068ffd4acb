/*
 * Keeps local messages in step with the server and marks stored messages as read, one per sync
 * run. Construction starts the first SyncTask. Each task ends by registering this object for a
 * wake-up alarm of up to one day, whose onWakeUp starts the next task, so runs chain without a
 * thread of their own. A run fills pendingQueue from the store when it is empty, downloads every
 * message page by page and saves them, then marks the polled message read. shutdown unregisters
 * the alarm under the same per-account action string.
 */
package com.core.journeysync;

import android.os.AsyncTask;

import com.f.core.CoreSession;
import com.f.core.broadcastReceivers.WakeUpManager;
import com.f.core.broadcastReceivers.WakeUpWatcher;
import com.f.core.config2.AndroidUtils;
import com.f.core.diagnostics.FileLogger;
import com.f.core.service.network.NetworkStatus;
import com.drarorio.api.client.v3.interfaces.IAsyncApiTransactionV3;
import com.drarorio.api.v3.definition.exceptions.ObjectNotFoundException;
import com.drarorio.api.v3.definition.services.Base;
import com.drarorio.api.v3.definition.data.BasicResult;
import com.drarorio.api.v3.definition.services.Message;
import com.drarorio.api.v3.definition.services.Messaging;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.thrift.TException;

/**
 * <p>
 * This class Fetches and Marks Messages as Read.
 * <p/>
 * It uses a {@link android.os.AsyncTask} to sync  periodically
 * Marking Messages as Read.
 * </p>
 * <p/>
 */
public final class MessageSyncer
        implements WakeUpWatcher {
    private final CoreSession         core;
    private final JourneyDbClient     store;
    /**
     * Carries messages between runs; each run removes at most one.
     */
    private final LinkedList<Message> pendingQueue;

    private       AtomicBoolean connected;
    private       SyncHandler   syncHandler;
    /**
     * Messages marked read are kept here while no syncHandler is set.
     */
    private final List<Message> pendingNotifications;

    public MessageSyncer(CoreSession coreSession) {
        super();
        this.core = coreSession;
        store = core.getDatabase();
        pendingQueue = new LinkedList<>();
        connected = new AtomicBoolean(isConnected());
        pendingNotifications = new ArrayList<>();
        // Starts the first sync right away; later runs come from the alarm registered at the end
        // of each run.
        onWakeUp();
    }

    public final void shutdown() {
        FileLogger.debug("Dc/MessageSyncer", "Shutting down");
        if (core != null) {
            // Uses the same action string as the registration in SyncTask, so the alarm registered
            // for this account is the one removed.
            WakeUpManager.unregister(core.getCoreService(), buildIntentAction());
        }


    }

    @Override
    public final void onWakeUp() {
        new SyncTask().execute();
    }

    private boolean isConnected() {
        NetworkStatus status = AndroidUtils.getNetworkStatus2(core);
        return status.isConnected() && (!status.isMobile() || core.getPreferences().isBatteryConservationEnabled());
    }


    private String buildIntentAction() {
        return INTENT_ACTION + "." + core.getAccountId();
    }

    /**
     * fetch a Message Summary list unread messages.
     * in background via {@link com.drarorio.api.client.v3.interfaces.IAsyncApiTransactionV3}
     * <p>
     * Mark the messages as Read
     * </p>
     */
    private final class SyncTask extends AsyncTask {
        private SyncTask() {
        }

        /**
         * Works on at most one pending message per run. summaryFailures is local, so it holds at
         * most that message and is discarded when the run ends. Any exception in the body is
         * logged at verbose level, and the next alarm is registered either way.
         */
        @Override
        protected final Object doInBackground(Object[] objects) {
            // Array of Failed Summaries
            List<Message> summaryFailures = new ArrayList<>();
            // Stored messages are appended only once the queue has been worked through.
            if (pendingQueue.isEmpty()) {
                pendingQueue.addAll(store.getMessages());
            }

            try {
                FileLogger.debug("Dc/MessageSyncer", "Polling for message off queue");
                // poll returns null instead of blocking when the queue is still empty after the
                // reload, and the fetch below runs anyway.
                Message message = pendingQueue.poll();
                if (message == null) {
                    if(FileLogger.isEnabled()) {
                        FileLogger.verbose("Dc/MessageSyncer", "No message in queue");
                    }
                }
                else {
                    if(FileLogger.isEnabled()) {
                        FileLogger.verbose("Dc/MessageSyncer", "Got message off queue");
                    }
                }

                // Get Messages
                if (isConnected()) {
                    connected.set(true);
                    try{
                        if(FileLogger.isEnabled()) {
                            FileLogger.verbose("Dc/MessageSyncer", "AIGIE-9 checking for messages");
                        }
                        // Downloads all messages with MessageFetcher and saves them. A failure
                        // here is logged and does not stop the mark-read step.
                        List<Message> messages = (List<Message>) core.getCoreApi().getMessagesApiClient().runBackgroundTransaction(new MessageFetcher(new SyncCallbackImpl(MessageSyncer.this)));
                        // The sync time is written before saveMessages, so it is stored even if
                        // saving then throws.
                        core.getPreferences().getPreferences().edit().putLong("lastSyncTimeMessages", (new Date()).getTime()).apply();
                        if(FileLogger.isEnabled()) {
                            FileLogger.verbose("Dc/MessageSyncer", "AIGIE-9 just checked for messages");
                        }
                        FileLogger.debug("Dc/MessageSyncer", "Got message summaries from API");
                        store.saveMessages(messages);
                    } catch (Exception e){
                        FileLogger.error("Dc/MessageSyncer", "Exception while getting messages on syncer thread", e);
                    }

                    if(message != null) {
                        try {
                            MarkReadTransaction transaction = new MarkReadTransaction(MessageSyncer.this, message);
                            // A false result flag counts as a failure, the same as an exception.
                            if (((BasicResult) core.getCoreApi().getMessagesApiClient().runBackgroundTransaction(transaction)).result) {
                                FileLogger.debug("Dc/MessageSyncer", "Message marked as read");
                                store.saveMessage(message);
                                // With no handler set the message is held in pendingNotifications;
                                // with one set, only a log line is written.
                                if (syncHandler != null) {
                                    FileLogger.debug("Dc/MessageSyncer", "Notifying message sync handler");
                                } else {
                                    pendingNotifications.add(message);
                                }

                            } else {
                                FileLogger.info("Dc/MessageSyncer", "No result from API");
                                summaryFailures.add(message);
                            }
                        } catch (ObjectNotFoundException np) {
                            FileLogger.warn("Dc/MessageSyncer", "Object Not found exception while marking message as read");
                            summaryFailures.add(message);

                        } catch (TException te) {
                            FileLogger.warn("Dc/MessageSyncer", "Thrift exception while marking message as read");
                            summaryFailures.add(message);
                        } catch (Throwable tw) {
                            FileLogger.warn("Dc/MessageSyncer", tw.getMessage() + ": Error/Exception while marking message as read");
                            summaryFailures.add(message);
                        }
                    }
                }
                else {
                    // if Offline
                    FileLogger.warn("Dc/MessageSyncer", "No connection while marking messages as read");
                    // Offline, the polled message becomes a failure so it can be requeued below.
                    connected.set(false);
                    if(message != null) {
                        summaryFailures.add(message);
                    }


                }

                // The failed message goes back only if no other message is waiting in the queue
                // after this run's poll.
                if (pendingQueue.size() == 0 && summaryFailures.size() > 0) {
                    FileLogger.debug("Dc/MessageSyncer", "Re-adding failed messages");
                    pendingQueue.addAll(summaryFailures);
                    summaryFailures.clear();
                }
            } catch (Exception e) {
                FileLogger.verbose("Dc/MessageSyncer", "Message Sync Exception",  e);
            }

            if (core != null) {
                // Registers this object for the next wake-up, with both the delay and the maximum
                // back-off set to one day (86400000 ms).
                WakeUpManager.registerWithMaxBackOff(core.getCoreService(), MessageSyncer.this, TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS), buildIntentAction(), TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS));
            }
            return null;
        }
    }

    /**
     * Declares no methods; MessageSyncer only tests whether its syncHandler is null.
     */
    public interface  SyncHandler{


    }

    /**
     * Pages through the server's messages 20 at a time until a page comes back short.
     */
    private final class MessageFetcher
            implements IAsyncApiTransactionV3 {

        private SyncCallback callback;

        public MessageFetcher(SyncCallback syncCallback) {
            super();
            callback = syncCallback;
        }

        @Override
        public final void onError(Throwable e) {
            FileLogger.warn("MessagesFragment", "Error Getting message summaries from API");
        }

        @Override
        public final Object execute(String userToken, Base.Client client) throws TException {
            List<Message> result = new ArrayList<>();
            int last     = 0;
            int pageSize = 20;

            // Example: 45 messages give pages of 20, 20 and 5, ending with last at 45. Exactly 40
            // messages need a third, empty call before the loop stops.
            while (pageSize == 20)
            {
                List<Message> messages = ((Messaging.Client)client).getMessages(userToken, last, pageSize);
                result.addAll(messages);
                pageSize = messages.size();
                last += pageSize;
            }

            if (result.size() == 0) {
                result = new ArrayList<>();
            } else {
                FileLogger.debug("Dc/MessageSyncer", "Getting message summaries from API");
            }
            return result;
        }

        /**
         * Casts the value to a list and saves it with saveMessages, the same store call SyncTask
         * makes.
         */
        @Override
        public final void onResult(Object value) {
            List summaries = (List) value;
            FileLogger.debug("Dc/MessageSyncer", "Got message summaries from API");
            store.saveMessages(summaries);
        }
    }

    /**
     * Marker interface with no methods; SyncCallbackImpl implements it and MessageFetcher keeps
     * one.
     */
    public interface SyncCallback{}

    private static String INTENT_ACTION = "com.drarorio.flo.messagesyncer.intentfilter";


}
