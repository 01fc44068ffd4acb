/*
 * Confirms uploaded journey parts with the server and cleans up journeys whose parts are all
 * confirmed. runAckCheck() groups pending parts by journey, runs one AckTransaction per journey,
 * which reads its file-name set from partsByJourney, records each reply in ackResults and then
 * updates every uploaded part. runAckedCheck() looks at journeys that have orphan parts, deletes
 * their files and part records once every part is acked, and reports whether any journey still
 * needs work. The three collections are shared fields that each runAckCheck() call empties before
 * use.
 */
package com.f.core.io.uploader;

import com.f.core.config2.JourneyUtils;
import com.f.core.diagnostics.FileLogger;
import com.f.core.diagnostics.bugreport.BugReporter;
import com.core.journeysync.JourneyDbClient;
import com.drarorio.api.client.v3.BaseApiClient;
import com.drarorio.api.client.v3.JourneyPart;
import com.drarorio.api.client.v3.plugins.JourneysApiClient;
import com.drarorio.api.v3.definition.exceptions.ObjectNotFoundException;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AckChecker {
    final LinkedList<JourneyPart> pendingParts = new LinkedList<JourneyPart>();
    /**
     * Package-visible because AckTransaction reads its journey's set from here; the set collapses
     * duplicate file names within a journey.
     */
    final HashMap<String, Set<String>> partsByJourney = new HashMap<String, Set<String>>();
    /**
     * Per journey, the server's answer keyed by part file name; a journey whose call failed has no
     * entry.
     */
    final HashMap<String, Map<String, Boolean>> ackResults = new HashMap<String, Map<String, Boolean>>();

    private JourneyDbClient partStore;
    private File directory;
    private JourneysApiClient journeysClient;

    public AckChecker(JourneyDbClient partStore, File directory, JourneysApiClient journeysClient) {
        this.partStore = partStore;
        this.directory = directory;
        this.journeysClient = journeysClient;
    }

    final void runAckCheck(boolean useForegroundAcking) {
        FileLogger.debug("AckS3", "runAckCheck - Checking for files to ack");

        // Clearing first keeps results from a previous run from being applied to this run's parts.
        pendingParts.clear();
        partsByJourney.clear();
        ackResults.clear();

        //Get the list of parts that need checking
        pendingParts.addAll(partStore.getPendingJourneyParts());


        if (FileLogger.isEnabled()) {
            FileLogger.verbose("AckS3", "Parts to check: " + String.valueOf(pendingParts.size()));
        }


        //Group them by journey id
        for (JourneyPart part : pendingParts) {
            String currentjourney = part.getJourneyId();
            if (!partsByJourney.containsKey(currentjourney)) {
                partsByJourney.put(currentjourney, new HashSet<String>());
            }
            partsByJourney.get(currentjourney).add(part.getFileName());
        }

        //Issue the call for each different journey
        for (String journeyId : partsByJourney.keySet()) {
            try {

                FileLogger.verbose("AckS3", "acking");
                AckTransaction transaction = new AckTransaction(this, journeyId);

                FileLogger.verbose("AckS3", "Running ack transaction. Forced:" + useForegroundAcking);
                Map<String, Boolean> journeyResult;

                // Both calls take the same transaction; the flag only chooses which client method
                // runs it.
                if (useForegroundAcking) {
                    journeyResult = (Map<String, Boolean>) journeysClient.runTransaction(transaction);
                } else {
                    journeyResult = (Map<String, Boolean>) journeysClient.runBackgroundTransaction(transaction);
                }

                ackResults.put(journeyId, journeyResult);
            } catch (ObjectNotFoundException e) {
                //No part here for us to ack
                FileLogger.debug("AckS3", "Journey not found, not ready yet");
            } catch (Throwable e) {
                // Network failures are dropped silently and other failures are logged, with only
                // Exception subclasses reported; in every failure case, including a journey not
                // found, no entry reaches ackResults.
                if (!BaseApiClient.isNetworkException(e)) {
                    FileLogger.error("AckS3", e.getMessage(), e);
                    if (e instanceof Exception) {
                        BugReporter.logException((Exception) e);
                    }
                }
            }
        }

        //Review the results
        for (JourneyPart part : pendingParts) {
            //Got a part
            String currentjourney = part.getJourneyId();
            String fileName = directory + "/" + part.getFileName();

            if (FileLogger.isEnabled()) {
                FileLogger.verbose("AckS3", "TO ACK: [" + part.getJourneyId() + "] " + fileName);
                FileLogger.verbose("AckS3", "Last acked at: " + part.getAckCheckedAt());
                FileLogger.verbose("AckS3", "Last upped at: " + part.getUploadedAt());
            }


            //First check if the file is uploaded - if not ignore it
            if (!part.isUploaded()) {
                // Parts not yet uploaded are left untouched, including their ack-check time, and
                // are not passed back to the store.
                FileLogger.verbose("AckS3", "Not yet uploaded, ignoring ack check result for this part.");
                continue;
            }

            //Check if we got an ack result for it
            part.setAckCheckedAt(new Date());
            String journeypart = part.getFileName();

            // Defaults to false, so a part missing from the server's reply, or belonging to a
            // journey whose call failed, counts as a failed ack. With the reply {a:true} for a
            // journey holding uploaded parts a and b, a is acked and b is reset for upload.
            Boolean ackSucceeded = false;

            if (ackResults.containsKey(currentjourney) && ackResults.get(currentjourney).containsKey(journeypart)) {
                ackSucceeded = ackResults.get(currentjourney).get(journeypart);
            }


            if (FileLogger.isEnabled()) {
                FileLogger.verbose("AckS3", "Result: " + ackSucceeded);
            }

            //Depending on result act on it
            if (ackSucceeded) {
                part.setAcked(true);
                part.setAckedAt(new Date());
            } else {
                FileLogger.verbose("AckS3", "Ack failed, reupload");
                // Clearing the upload flag and time puts the part back in line for upload.
                part.setUploaded(false);
                part.setUploadedAt(null);
            }
            // Both outcomes, along with the new ack-check time, are handed to the store through
            // deleteJourneyPart.
            partStore.deleteJourneyPart(part);
        }

    }


    /**
     * Returns true when at least one journey with orphan parts still has an unacked part; journeys
     * that are fully acked have their extras expired, files deleted and part records removed.
     */
    final boolean runAckedCheck() {
        boolean reupload = false;
        FileLogger.debug("AckS3", "runAckedCheck - Checking for files to ack");

        // A set, so a journey with several orphan parts is checked once.
        HashSet<String> journeysToCheck = new HashSet<String>();

        List<JourneyPart> orphanedJourneyParts = partStore.getOrphanJourneyParts();

        //Collect the journey ids
        for (JourneyPart part : orphanedJourneyParts) {
            String currentjourney = part.getJourneyId();

            journeysToCheck.add(currentjourney);
        }

        if (FileLogger.isEnabled()) {
            FileLogger.debug("AckS3", "Acked Checking list - " + journeysToCheck.size());
        }


        for (String currentJourney : journeysToCheck) {
            LinkedList<JourneyPart> parts = new LinkedList<JourneyPart>();


            if (FileLogger.isEnabled()) {
                FileLogger.verbose("AckS3", "Acked Checking: " + currentJourney);
            }

            parts.addAll(partStore.getJourneyPartsForJourney(currentJourney));

            if (FileLogger.isEnabled()) {
                FileLogger.verbose("AckS3", "Acked Checking: " + currentJourney + "/" + parts.size());
            }

            // Starts true, so a journey whose part list comes back empty counts as fully acked and
            // still goes through cleanup.
            boolean allAcked = true;

            for (JourneyPart part : parts) {
                allAcked = allAcked && part.isAcked();
            }

            if (FileLogger.isEnabled()) {
                FileLogger.verbose("AckS3", "All acked: " + allAcked);
            }

            if (allAcked) {
                // Runs once for every fully acked journey in this pass.
                JourneyUtils.expireExtras(partStore);

                //Clear the files
                FileLogger.verbose("AckS3", "Clearing files");

                for(JourneyPart part : parts){
                    String partFileName = directory.getPath()+"/"+part.getFileName();

                    if (FileLogger.isEnabled()) {
                        FileLogger.verbose("AckS3", "Deleting: " + partFileName);
                    }
                    // Each deletion stands alone; a missing file or failed delete is only logged
                    // and does not stop the part records from being removed below.
                    try {
                        File partFile = new File(partFileName);
                        if (partFile.exists()) {
                            if (partFile.delete()) {
                                FileLogger.verbose("AckS3", "Deleted");
                            } else {
                                FileLogger.verbose("AckS3", "Deletion failed");
                            }
                        } else {
                            FileLogger.warn("AckS3", "Error deleting, file does not exist: " + partFileName);
                        }
                    } catch (Exception e) {
                        FileLogger.warn("AckS3", "Error deleting file!", e);
                    }
                }

                //Clear the parts
                FileLogger.debug("AckS3", "Clearing parts");
                partStore.deleteJourneyPartsFor(currentJourney);

                if (FileLogger.isEnabled()) {
                    FileLogger.verbose("AckS3", "Cleared " + currentJourney);
                }
            } else {
                FileLogger.verbose("AckS3", "AllAcked failed");
                // This journey's files and records stay in place while the loop moves on to the
                // remaining journeys.
                reupload = true;
            }
        }//End for


        FileLogger.debug("AckS3", "Acked Checking list - DONE");

        return reupload;
    }
}
