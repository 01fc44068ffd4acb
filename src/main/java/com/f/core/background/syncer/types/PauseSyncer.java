package com.f.core.background.syncer.types;

import android.content.Context;

import com.f.core.CoreSession;
import com.f.core.background.syncer.SyncTask;
import com.f.core.config2.AndroidUtils;
import com.f.core.diagnostics.FileLogger;
import com.core.journeysync.JourneyDbClient;
import com.f.core.journey.model.JourneyDetails;
import com.f.core.journey.model.Result;
import com.f.core.journey.model.StateFlag;
import com.f.core.journey.time.SyncDates;
import com.drarorio.api.client.v3.CoreApiClient;
import com.drarorio.api.client.v3.plugins.PausesApiClient;
import com.drarorio.api.v3.definition.services.CreatePauseRequest;
import com.drarorio.api.v3.definition.services.CreatePauseResponse;
import com.drarorio.api.v3.definition.services.GetPauseResponse;
import com.drarorio.api.v3.definition.services.StartPauseRequestType;
import com.drarorio.api.v3.definition.services.UpdateEndPause;
import com.drarorio.api.v3.definition.services.UpdatePauseRequest;

import java.util.List;

import org.apache.thrift.TException;

/**
 * Uploads pauses to the server. If nothing was uploaded, it downloads the device's pauses from the
 * server and stores them.
 */
public final class PauseSyncer extends SyncTask {
    /**
     * The core api.
     */
    final CoreApiClient coreApi;

    /**
     * The database holding the pauses.
     */
    final JourneyDbClient store;

    /**
     * Pause creation API.
     */
    final PausesApiClient pausesApi;

    /**
     * The context for the work.
     */
    final Context context;

    /**
     * The earliest sync time.
     */
    final long lastSyncTime;


    /**
     * Constructor.
     *
     * @param core the core.
     */
    public PauseSyncer(final CoreSession core) {
        super(core);
        context = core.getCoreService();
        store = core.getDatabase();
        pausesApi = core.getCoreApi().getPausesApiClient();
        coreApi = core.getCoreApi().getCoreApiClient();
        lastSyncTime = 0;
    }

    /**
     * Queries the sync task whether it needs to run.
     *
     * @return true always.
     */
    @Override
    public boolean needsSync() {
        // Always true, so only the 10-minute recent-sync check holds this task back.
        return true;
    }

    /**
     * Uploads the pauses to the server.
     *
     * @return the number of pauses uploaded.
     */
    @Override
    public int sync() {
        int uploaded = 0;
        int downloaded = 0;
        List<Result<JourneyDetails>> syncItems;

        // Entries whose Result reports success are skipped; only the rest are uploaded.
        syncItems = store.getUploadableJourneys();
        for (Result<JourneyDetails> i : syncItems) {
            if (i.isSuccess()) {
                continue;
            }
            JourneyDetails details = i.getValue();
            // An empty description means the pause has no server id yet; after creation it holds
            // the returned pause id.
            if (details.getDescription() == null || details.getDescription().length() <= 0) {
                if (createPause(details)) {
                    // Successfully uploaded
                    uploaded++;

                    // After creation the description holds the new id. A known paused duration is
                    // uploaded straight away, but that update is not counted.
                    if(details.getDescription()!= null && details.getPausedDuration()!= 0){
                        updatePause(details);   // the end is already known, upload it too
                    }
                }
            } else if (details.getSampleCount() == StateFlag.RESUME.getValue()) {
                // Uploading an end
                if (updatePause(details)) {
                    // Successfully updated
                    uploaded++;
                }
            } else {
                // A pause with an id but no resume state waits for a later sync.
                FileLogger.verbose("PauseSyncer", "Will not update pause: " + details.getTravelMode() + "/" + details.getDescription() + " - no end time yet");
            }
        }
        // Syncer.runSync also marks the task after every run.
        if (uploaded > 0) {
            // Record the time of this sync
            markSynced();
        }

        // Downloading happens only on runs that uploaded nothing.
        if (uploaded == 0) {
            downloaded = downloadPauses();
        }
        // downloaded is always 0, so this is the upload count.
        return uploaded + downloaded;
    }

    /**
     * Download pauses from the server.
     */
    private int downloadPauses() {
        int pauseCount = 0;
        // Pauses are fetched from this date up to the current time.
        final long fromDate = SyncDates.getFromDate();
        try {

            GetPauseResponse pauses = (GetPauseResponse) pausesApi.runTransaction(new PauseFetchTransaction(this, fromDate));

            if (pauses.getPausesSize() > 0) {
                store.savePauses(pauses.getPauses());
                pauseCount = pauseCount + pauses.getPausesSize();
            }
        } catch (TException e) {
            // A failed download is only printed, and the run still returns normally.
            e.printStackTrace();
        }
        FileLogger.verbose("PauseSyncer", "Downloaded: " + pauseCount + " pauses. Not reporting this to Syncer.");
        // Downloads are only logged, never counted in the sync result.
        return 0;
    }

    /**
     * Creates a pause.
     *
     * @param details the details.
     * @return success flag.
     */
    private boolean createPause(JourneyDetails details) {
        boolean uploaded = false;
        CreatePauseRequest request = new CreatePauseRequest();
        StartPauseRequestType start = new StartPauseRequestType();
        request.setStart(start);

        // The same hashed device id is used when fetching, so created pauses come back in
        // downloads.
        start.setDeviceId(AndroidUtils.getHashedDeviceId(context));
        start.setStartTime(details.getStartTime());
        // The start battery level is taken from the distance field.
        start.setStartBattery(details.getDistance());
        start.setType(details.getPauseType());

        try {

            CreatePauseResponse response = (CreatePauseResponse) pausesApi.runTransaction(new PauseCreateTransaction(this, request));

            // A null response counts as failure, and the record stays without an id for the next
            // sync.
            if (response == null) {
                uploaded = false;
            } else {
                String pid = response.getPauseId();
                // A null id leaves the record unchanged so it is created again on a later sync.
                if (pid != null) {
                    details.setDescription(pid);
                    // autoTagged stays false until the end of the pause has been uploaded.
                    details.setAutoTagged(false);
                    store.insertJourney(details);
                    FileLogger.verbose("PauseSyncer", "Created pause: " + details.getTravelMode() + "/" + details.getDescription());
                    uploaded = true;
                }
            }
        } catch (TException ex) {
            ex.printStackTrace();
        }

        return uploaded;
    }

    /**
     * Updates a pause.
     *
     * @param details the details.
     * @return success flag.
     */
    private boolean updatePause(JourneyDetails details) {
        // Starts true; only a TException turns it false, since the update returns nothing to
        // check.
        boolean uploaded = true;
        UpdatePauseRequest request = new UpdatePauseRequest();
        UpdateEndPause update = new UpdateEndPause(
                details.getDescription(),
                details.getPausedDuration());
        // The end battery level is taken from the average speed field.
        update.setEndBattery(details.getAverageSpeed());
        request.setUpdateEnd(update);

        try {

            pausesApi.runTransaction(new PauseUpdateTransaction(this, request));

            FileLogger.verbose("PauseSyncer", "Updated pause: " + details.getTravelMode() + "/" + details.getDescription());

            // Mark the pause as updated and store it
            details.setAutoTagged(true);
            store.insertJourney(details);
        } catch (TException ex) {
            ex.printStackTrace();
            uploaded = false;
        }
        return uploaded;
    }

    /**
     * Returns this instance's sync name.
     *
     * @return the name.
     */
    @Override
    public String syncName() {
        // Keys this task's last-sync time in the shared preferences.
        return "pause";
    }


}
