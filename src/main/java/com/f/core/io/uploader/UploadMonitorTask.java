/*
 * Performs one upload pass on the monitor's executor thread, with uploadInProgress set while it
 * runs. The first pass cleans orphaned data and deletes every dirty journey's files, parts, record
 * and metadata. It then uploads only when the network is connected and uploads are allowed; on
 * mobile data it also needs battery conservation enabled unless forced. When no checks run,
 * alarm-driven passes back the alarm off and others reset its back-off.
 */
package com.f.core.io.uploader;

import com.f.core.broadcastReceivers.WakeUpManager;
import com.f.core.config2.AndroidUtils;
import com.f.core.config2.JourneyFileUtils;
import com.f.core.config2.JourneyUtils;
import com.f.core.diagnostics.FileLogger;
import com.core.journeysync.JourneyDbClient;
import com.f.core.service.network.NetworkStatus;
import com.drarorio.api.client.v3.JourneyPart;
import com.drarorio.api.v3.definition.services.JourneySummary;

import java.util.List;

final class UploadMonitorTask implements Runnable {
	final UploadMonitor monitor;

	UploadMonitorTask(UploadMonitor monitor) {
		this.monitor = monitor;
	}

	@Override public final void run() {
		FileLogger.verbose(UploadMonitor.TAG,
				"Upload Monitor executor task submitted");

		// Set when the task starts running, not when it is queued.
		this.monitor.uploadInProgress.set(true);

		try {
			boolean ranChecks = false;
			FileLogger.debug(UploadMonitor.TAG,
					"doWork()");

			if (this.monitor.firstRun) {
				// Cleared before the cleanup, so the cleanup does not run again even if it throws.
				this.monitor.firstRun = false;

				FileLogger.debug(UploadMonitor.TAG, "First Run");

				// Clean up stuff that has become orphaned from previous sessions.
				this.monitor.journeyCleaner.runOrphanCheck();
				this.monitor.journeyCleaner.checkOrphanedParts();

				for (final JourneySummary summary : this.monitor.journeyDatabase.getDirtySummaries()) {
					final List<JourneyPart> partDatas = this.monitor.journeyDatabase.getJourneyPartsForJourney(summary.getClientId());

					JourneyFileUtils.deleteJourneyFiles(this.monitor.context, partDatas);
					if (FileLogger.isEnabled()) {
						FileLogger.verbose(UploadMonitor.TAG,
								"AC-70 removing journeys that are too short or slow");
					}
					final JourneyDbClient db = this.monitor.journeyDatabase;
					db.deleteJourneyPartsFor(summary.getClientId());
					db.deleteJourneyById(summary.getClientId());
					db.deleteMetaData(summary.getClientId());

				}
			}

			// !!! Check the user preference to upload
			FileLogger.debug(UploadMonitor.TAG,
					"Checking upload preference");

			final NetworkStatus networkStatus = AndroidUtils
					.getNetworkStatus2(this.monitor.core);

			final boolean forced = this.monitor.forceSync.get();

			final boolean powerAllowed = JourneyUtils
					.isPowerUploadAllowed(this.monitor.core);
			// forced overrides both the power check and the persisted disabled flag, but not a
			// missing connection.
			boolean allowUploads = (powerAllowed && !this.monitor.areUploadsDisabled()) || forced;

		if (networkStatus.isConnected() && allowUploads) {
			FileLogger.debug(UploadMonitor.TAG,
					"Network is connected");

			// run upload
			if (networkStatus.isMobile()) {
				if ((this.monitor.core.getPreferences().isBatteryConservationEnabled()) || forced) {
					FileLogger.debug(UploadMonitor.TAG,
							"On Mobile OR temporarilyforced and allowed - uploading. forced:"
									+ forced);
					this.monitor.runChecks2(forced);
					ranChecks = true;
				} else {
					FileLogger.debug(UploadMonitor.TAG,
							"On Mobile and NOT allowed  exiting");
					this.monitor.setStatus("Uploader suspended, no WiFi");
				}
			} else {
				FileLogger.debug(UploadMonitor.TAG,
						"Not Mobile OR batteryoverride in effect- uploading");
				this.monitor.runChecks2(forced);
				ranChecks = true;
			}
		} else {
			if (!allowUploads) {
				FileLogger.debug(UploadMonitor.TAG,
						"Exiting - Disabled or power permission denied - (not forced)");
			} else {
				FileLogger.debug(UploadMonitor.TAG,
						"Exiting - Network not connected");
			}
			this.monitor.setStatus("Uploader suspended, not connected");
		}

		// Skipped alarm runs lengthen the wake-up interval; skipped requested runs reset it.
		if (!ranChecks) {
			if (this.monitor.retryPending.get()) {
				WakeUpManager.backOff(this.monitor.context, UploadMonitor.WAKEUP_ACTION);
			} else {
				WakeUpManager.cancelBackOff(this.monitor.context, UploadMonitor.WAKEUP_ACTION);
			}
		}

			if (FileLogger.isEnabled()) {
				final String toLog = "countIdleExecution : "
						+ String.valueOf(this.monitor.idleCount);
				FileLogger.verbose(UploadMonitor.TAG,
						toLog);
			}
		} finally {
			// Cleared even when the pass throws, so later scheduleUpload calls are not blocked.
			this.monitor.retryPending.set(false);
			this.monitor.uploadInProgress.set(false);
		}

		FileLogger.verbose(UploadMonitor.TAG,
				"Upload Monitor executor task completed");
	}
}
