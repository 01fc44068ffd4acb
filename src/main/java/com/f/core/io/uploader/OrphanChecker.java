/*
 * Reconciles part files found in the app's external files folder with the journey and part records
 * in the database. getOrphanedFiles() parses file names into journey id and part number. Two
 * methods share it: runOrphanCheck(), which recreates or resets part records and can rebuild a
 * missing journey end time from the last part's file, and purgeCompleted(), which removes the
 * files of finished journeys. checkOrphanedParts() works on records alone and flags the final
 * stored part of each journey as last.
 */
package com.f.core.io.uploader;

import com.f.core.CoreSession;
import com.f.core.diagnostics.FileLogger;
import com.f.core.io.JourneyEndTimeRebuilder;
import com.f.core.journeylogging.datacollector.LogPartManager;
import com.core.journeysync.JourneyDbClient;
import com.f.core.journey.model.Result;
import com.core.service.CoreService;
import com.drarorio.api.client.v3.JourneyPart;
import com.drarorio.api.v3.definition.services.JourneySummary;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class OrphanChecker {

    private final JourneyDbClient store;
    private final CoreSession app;
    private final CoreService coreService;

    public OrphanChecker(CoreSession app) {
        this.store = app.getDatabase();
        this.app = app;
        coreService = app.getCoreService();
    }


    ///////////////////////////////////////////////////////////////////////////
    // Helpers
    ///////////////////////////////////////////////////////////////////////////

    private static final class OrphanedFile {

        public final String journeyId;

        /**
         * Parsed from the third dot-separated segment of the file name once its part- prefix is
         * removed.
         */
        public final int partNumber;

        public final File file;

        public final String fileName;

        public OrphanedFile(final String journeyId,
                            final int partNumber,
                            final File file,
                            final String fileName) {
            this.journeyId = journeyId;
            this.partNumber = partNumber;
            this.file = file;
            this.fileName = fileName;
        }
    }

    /**
     * Returns an empty list when the folder or its listing is unavailable. Files whose names lack
     * the part suffix are deleted during the scan, so every caller of this method removes them.
     */
    private List<OrphanedFile> getOrphanedFiles() {
        final List<OrphanedFile> returnList = new ArrayList<OrphanedFile>();
        FileLogger.verbose("OrphanChecker", "getOrphanedFiles: List Files");

        File folderToCheck = coreService.getExternalFilesDir(null);


        if (folderToCheck != null) {
            if (FileLogger.isEnabled()) {
                FileLogger.verbose("OrphanChecker", "getOrphanedFiles: Folder " + folderToCheck);
            }

            File[] listFiles = folderToCheck.listFiles();

            if (listFiles != null) {
                for (File file : listFiles) {
                    String fileName = file.getName();

                    //Split the file name into its four dot-separated parts
                    if (fileName.contains(LogPartManager.partSuffix)) {
                        final String[] fileNameSplit = fileName.split("\\.");

                        // Names that have the suffix but a different segment count are skipped and
                        // left on disk. For a name like J.s.part-3.t, the journey id is J and the
                        // part number is 3.
                        if (fileNameSplit.length == 4) {
                            // Journey ID
                            final String journeyId = fileNameSplit[0];

                            // The third part holds the part number prefixed with "part-".
                            final String partNumber = fileNameSplit[2];
                            // If the third segment is not a number once part- is removed,
                            // NumberFormatException escapes the scan.
                            final int number = Integer.parseInt(partNumber.replace("part-", ""));

                            returnList.add(new OrphanedFile(journeyId, number, file, fileName));
                        }
                    } else {
                        FileLogger.warn("OrphanChecker", "checkOrphanedFiles: Invalid file name found: " + fileName + " deleted: " + file.delete());
                    }
                }
            }
        }

        return returnList;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Maintenance
    ///////////////////////////////////////////////////////////////////////////

    public final void runOrphanCheck() {
        FileLogger.verbose("OrphanChecker", "checkOrphanedFiles");

        for (final OrphanedFile orphanedFile : getOrphanedFiles()) {

            final JourneySummary summary;

            FileLogger.verbose("OrphanChecker", "checkOrphanedFiles: get summary");
            // A missing result and a result without a value are treated alike: the file is deleted
            // and no record is touched.
            final Result<JourneySummary> summaryResult = app.getDatabase().getJourneySummary(orphanedFile.journeyId);

            if (summaryResult == null) {
                summary = null;
            } else {
                summary = summaryResult.getValue();
            }

            if (summary == null) {
                FileLogger.verbose("OrphanChecker", "checkOrphanedFiles: JourneySummary is null, deleting file");
                orphanedFile.file.delete();
                continue;
            }

            // we possibly already have the part
            final List<JourneyPart> journeyParts = new ArrayList<>();
            journeyParts.addAll(store.getJourneyPartsForJourney(orphanedFile.journeyId));


            final Iterator<JourneyPart> iterator = journeyParts.iterator();
            JourneyPart part = null;
            boolean contained = false;

            while (iterator.hasNext()) {
                final JourneyPart tempPart = iterator.next();

                // Matches on part number only; the first stored part with that number wins.
                if (tempPart.getPartnumber() == orphanedFile.partNumber) {
                    contained = true;
                    part = tempPart;
                    break;
                }
            }

            // last part calculations
            final boolean lastPart;

            // A stored part counts as last if it is flagged so or if it is the final element of
            // the journey's list. When no stored part matched, no element carries this number, so
            // lastPart is always false for new records.
            if (part != null && part.isLastPart()) {
                lastPart = true;
            } else {
                if (journeyParts.size() > 0) {
                    if (journeyParts.get(journeyParts.size() - 1).getPartnumber() == orphanedFile.partNumber) {
                        lastPart = true;
                    } else {
                        lastPart = false;
                    }
                } else {
                    lastPart = false;
                }
            }

            // An existing record is flagged unacked because its file is still on disk.
            if (contained) {
                // set the part to unacked, as the file exists
                part.setAcked(false);

                // persist the changes
                app.getDatabase().deleteJourneyPart(part);
            } else {
                // The record is built from the file name and part number alone and saved without
                // waiting.
                part = new JourneyPart(0,
                    orphanedFile.journeyId,
                    orphanedFile.partNumber,
                    lastPart,
                    orphanedFile.fileName,
                    "",
                    true,
                    new Date(),
                    false,
                    null,
                    null
                );

                app.getDatabase().saveJourneyPartAsync(part);
                FileLogger.verbose("OrphanChecker", "checkOrphanedFiles: Journey part missing - created new journey part");
            }


            // The end time is rebuilt only for journeys with no local duration yet, and only from
            // a part judged last above, which in practice means an existing record.
            if(summary.getLocalDuration()==0){
                if(lastPart){
                    FileLogger.verbose("OrphanChecker", "Rebuilding journey end time for: " + orphanedFile.journeyId + " / " + orphanedFile.partNumber);
                    JourneyEndTimeRebuilder rebuilder = new JourneyEndTimeRebuilder(orphanedFile.file, app);

                    if (rebuilder.tryDecrypt()) {
                        long endTime = rebuilder.getLastEndTime();

                        // A non-positive end time, like a failed decrypt, leaves the summary
                        // unchanged.
                        if (endTime > 0) {
                            FileLogger.warn("OrphanChecker", "Setting end time for: " + orphanedFile.journeyId + " / " + orphanedFile.partNumber + " to: " + endTime);

                            summary.setLocalDuration(endTime);

                            app.getDatabase().saveSummaryAsync(summary);
                        }
                    } else {
                        FileLogger.warn("OrphanChecker", "Could not decrypt " + orphanedFile.journeyId + " / " + orphanedFile.partNumber);
                    }
                }
            }
        }
    }


    /**
     * For each summary, takes the final element of the part list the store returns and, if it is
     * not flagged last, flags it last and clears its upload flag before handing it to
     * deleteJourneyPart; journeys without parts are skipped.
     */
    public final void checkOrphanedParts() {
        FileLogger.verbose("OrphanChecker", "checkOrphanedParts");

        // We find a list of all of the containing summaries
        final List<JourneySummary> summaryList = new ArrayList<JourneySummary>();
        summaryList.addAll(store.getAllSummaries());

        final Iterator<JourneySummary> summaries = summaryList.iterator();

        // For each journey
        while (summaries.hasNext()) {
            JourneySummary summary = summaries.next();
            List<JourneyPart> journeyParts = store.getJourneyPartsForJourney(summary.getClientId());

            if (journeyParts.size() > 0) {

                JourneyPart lastPart = journeyParts.get(journeyParts.size() - 1);

                //Check and update last part
                if (!lastPart.isLastPart()) {
                    if (FileLogger.isEnabled()) {
                        FileLogger.verbose("OrphanChecker", "checkOrphanedParts: Forcing last part for " + summary.getClientId());
                    }
                    lastPart.setLastPart(true);
                    lastPart.setUploaded(false);


                    app.getDatabase().deleteJourneyPart(lastPart);
                }
            }
        }

        FileLogger.verbose("OrphanChecker", "checkOrphanedParts: Done");
    }


    ///////////////////////////////////////////////////////////////////////////
    // Cleanup
    ///////////////////////////////////////////////////////////////////////////
    public final void purgeCompleted() {
        for (final OrphanedFile orphanedFile : getOrphanedFiles()) {
            final Result<JourneySummary> summary;

            summary = app.getDatabase().getJourneySummary(orphanedFile.journeyId);
            final JourneyPart part = app.getDatabase().getJourneyPart(orphanedFile.journeyId,
                orphanedFile.partNumber);

            // A successful summary with a value removes the file and every part record of the
            // journey; when one journey has several files, this runs once per file.
            if (summary != null && summary.getValue() != null
                    && summary.isSuccess()) {

                orphanedFile.file.delete();
                app.getDatabase().deleteJourneyPartsFor(orphanedFile.journeyId);
            } else {
                // Otherwise only a recently uploaded part is reset for upload; an older upload
                // time or a missing part leaves everything as is.
                if (part != null && part.getUploadedAt() != null) {
                    // Parts uploaded within the last 8640000 ms are marked for upload again
                    if (part.getUploadedAt().getTime() >= new Date().getTime() - 8640000) {
                        part.setUploaded(false);
                        app.getDatabase().deleteJourneyPart(part);
                    }
                }
            }
        }
    }
}
