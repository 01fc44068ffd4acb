package com.f.core.background.syncer.types;

import com.f.core.CoreSession;
import com.f.core.background.syncer.SyncTask;
import com.f.core.diagnostics.FileLogger;
import com.core.journeysync.JourneyDbClient;
import com.f.core.journey.model.ScreenView;
import com.f.core.journey.model.SyncRequest;
import com.drarorio.api.client.v3.CoreApi;
import com.drarorio.api.v3.definition.services.EventTrackingRequest;
import com.drarorio.api.v3.definition.services.TrackEventRequest;
import com.drarorio.api.v3.definition.services.TrackEventResponse;

import java.util.List;

import org.apache.thrift.TException;

/**
 * Uploads the stored user events to the server's event tracking.
 */
public final class EventSyncer extends SyncTask {
    /**
     * The database to read the events from.
     */
    private final JourneyDbClient store;

    /**
     * The api V3 instance
     */
    private final CoreApi api;

    /**
     * Constructor.
     *
     * @param core the core.
     */
    public EventSyncer(final CoreSession core) {
        super(core);
        store = core.getDatabase();
        api = core.getCoreApi();
    }

    /**
     * Uploads the events to the server.
     *
     * @return the number of events uploaded.
     */
    @Override
    public int sync() {
        int count = 0;
        // No records means no calls are made and 0 is returned.
        List<SyncRequest> requests = store.getRecords();
        if (requests.size() == 0) {
            return 0;
        }

        for (SyncRequest r : requests) {
            try {
                TrackEventRequest req = new TrackEventRequest();
                req.setEventTrackingRequest(new EventTrackingRequest());
                req.getEventTrackingRequest().setTimeEventOccurred(r.time);

                req.getEventTrackingRequest().setTrackedEventType(ScreenView.fromId(r.type).getTrackedEventType());

                TrackEventResponse response = (TrackEventResponse) api.getEventTrackingApiClient().runTransaction(new EventTrackingTransaction(this, req));

                FileLogger.verbose("UserEventSyncer", "Server executed trackEvent without throwing exception with response: " + response);

                // Mark the event with a placeholder server id and save it back to the db
                r.serverId = "__MISSING_SERVER_ID";
                store.saveRecord(r);
                count++;

            } catch (TException e) {
                // A failed event is not saved back or counted, and the loop goes on to the next
                // record.
                FileLogger.error("UserEventSyncer", "Exception uploading UserEvent", e);
                e.printStackTrace();
            }

        }
        FileLogger.verbose("UserEventSyncer", "Events processed: " + count);
        // Counts only events whose call returned without a TException.
        return count;
    }

    /**
     * Queries the sync task whether it needs to run. Looks at the database to see whether
     * it has events to sync.
     *
     * @return true if there are events stored.
     */
    @Override
    public boolean needsSync() {
        // Reads all records on every call; sync reads them again.
        boolean need = store.getRecords().size() > 0;
        FileLogger.verbose("UserEventSyncer", "Checking: needSync: " + need);
        return need;
    }

    /**
     * Returns this instance's sync name.
     *
     * @return the name.
     */
    @Override
    public String syncName() {
        // Keys this task's last-sync time in the shared preferences.
        return "EventSyncer";
    }
}
