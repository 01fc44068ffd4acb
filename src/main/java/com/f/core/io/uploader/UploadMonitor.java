/*
 * Drives periodic and on-demand uploading of recorded journey parts. A two-minute wake-up from
 * WakeUpManager or a requestSync call goes through scheduleUpload, which, unless a task is running
 * or the ten-minute failure cooldown applies, queues an UploadMonitorTask on a single-thread
 * executor; that task checks conditions and calls runChecks2. runChecks2 uploads each pending part
 * with an uploader from the session's UploadMethod and deletes parts that succeed, and for S3 also
 * runs acknowledgement checks that set or clear the cooldown. The flags and userId are shared with
 * UploadMonitorTask and UploadMonitorUserCallback.
 */
package com.f.core.io.uploader;

import com.f.core.CoreSession;
import com.f.core.broadcastReceivers.WakeUpManager;
import com.f.core.broadcastReceivers.WakeUpWatcher;
import com.f.core.callback.CallbackProvider;
import com.f.core.callback.Listener;
import com.f.core.diagnostics.FileLogger;
import com.f.core.journeylogging.LogManager;
import com.f.core.journeylogging.datacollector.LogPartManager;
import com.core.journeysync.JourneyDbClient;
import com.f.core.apicache.CacheManager;
import com.f.core.apicache.UserCache;
import com.core.service.CoreService;
import com.f.core.storage2.PersistentCacheManager;
import com.drarorio.api.client.v3.JourneyPart;
import com.drarorio.api.v3.definition.services.JourneySummary;
import com.drarorio.core.powermanagement.battery.BatteryMonitor;

import java.io.File;
import java.util.Date;
import java.util.LinkedList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UploadMonitor implements WakeUpWatcher {
	private AckChecker s3Uploader;
	private final CallbackProvider<Listener> journeyStore;
	/**
	 * Time of the last failed S3 acknowledgement check; 0 means no cooldown, since the current
	 * time minus 0 is far past ten minutes.
	 */
	private long lastFailureTime = 0;

	private AtomicBoolean scheduled = new AtomicBoolean(false);
	/**
	 * Set by requestSync(true, ...) and cleared by resetSyncState; while set, the task uploads
	 * regardless of power, the disabled flag and mobile-data preference.
	 */
	AtomicBoolean forceSync = new AtomicBoolean(false);
	/**
	 * True only while an UploadMonitorTask is running; scheduleUpload queues nothing while it is
	 * set.
	 */
	AtomicBoolean uploadInProgress = new AtomicBoolean(false);
	/**
	 * True when the run came from the wake-up alarm; decides whether a failed or skipped run backs
	 * the alarm off.
	 */
	AtomicBoolean retryPending = new AtomicBoolean(false);

	/**
	 * Cleared by the first UploadMonitorTask, which runs the orphan and dirty-journey cleanup.
	 */
	boolean firstRun;
	int idleCount;

	/**
	 * Filled in by UploadMonitorUserCallback and passed to each uploader; may still be null on
	 * early runs.
	 */
	String userId;
	int userIdFailures;
	boolean userIdRequested;

	final CoreSession core;
	final CoreService context;

	private Executor executor;
	private final File externalFilesDir;
	private final UploadMethod uploadMethod;

	final JourneyDbClient journeyDatabase;
	OrphanChecker journeyCleaner;

	// The default automatic sync wake-up interval: every 2 minutes
	private long wakeUpIntervalMillis = 2 * 60000;

	static String WAKEUP_ACTION = "UploadMonitorWakeup";
	static String TAG = CoreSession.tagFor("UploadMonitor");
	/**
	 * Key of the persisted flag written by enableUploads and disableUploads and read by
	 * areUploadsDisabled.
	 */
	private final String disableUploadsKey = "com.drarorio.uploadmonitor.disableuploads";

	public UploadMonitor(CoreSession session, LogManager journeyManager) {
		FileLogger.debug(TAG, "Upload Monitor starting...");

		this.firstRun = true;
		this.idleCount = 0;
		this.userId = null;
		this.userIdFailures = 0;
		this.userIdRequested = false;
		this.core = session;
		this.context = session.getCoreService();
		this.uploadMethod = session.getUploadMethod();
		this.executor = Executors.newSingleThreadExecutor();
		this.journeyCleaner = new OrphanChecker(session);
		this.journeyStore = journeyManager.getListeners();
		this.externalFilesDir = context
				.getExternalFilesDir(null);
		this.journeyDatabase = session.getDatabase();

		// Only the S3 method gets an acknowledgement checker; for PLATFORM it stays null and
		// runChecks2 never touches it.
		if (this.uploadMethod == UploadMethod.S3) {
			this.s3Uploader = new AckChecker(this.journeyDatabase,
					this.externalFilesDir, session.getCoreApi().getJourneysApiClient());
		}

		// Registers this monitor so onWakeUp fires every two minutes.
		WakeUpManager.register(session.getCoreService(),
				this,
				wakeUpIntervalMillis,
				WAKEUP_ACTION);
		this.requestUserId();
	}

	/**
	 * Starts a user fetch unless one is outstanding; UploadMonitorUserCallback clears
	 * userIdRequested on both result and error.
	 */
	final void requestUserId() {
		if (!this.userIdRequested) {
			this.userIdRequested = true;
			CacheManager cm = new CacheManager(new UploadMonitorUserCallback(this), this.core.getCoreService(), this.core.getCoreApi(), null);
			cm.fetchBlocking(new UserCache());
		}
	}

	void runChecks2(boolean shouldForce) {
		if (this.userId == null) {
			this.requestUserId();
		}
		FileLogger.verbose(TAG, "runChecks()");

		switch (this.uploadMethod) {
		case S3:
			this.uploadPendingFiles();
			this.s3Uploader.runAckCheck(shouldForce);
			// A passing acknowledgement check clears forceSync and the cooldown; a failing one
			// starts the ten-minute cooldown checked in scheduleUpload.
			if (this.s3Uploader.runAckedCheck()) {
				this.resetSyncState();
			} else {
				// start the retry cooldown
				this.lastFailureTime = System.currentTimeMillis();
			}
			break;
		case PLATFORM:
			// PLATFORM runs always reset sync state, so they never start a cooldown.
			this.journeyCleaner.purgeCompleted();
			this.uploadPendingFiles();
			this.resetSyncState();
			break;
		default:
			throw new NullPointerException("Upload method selected is not supported by this version of Core - cannot continue!!");
		}
	}

	private void uploadPendingFiles() {
		// If the method is unavailable nothing is uploaded and the wake-up back-off is left
		// unchanged.
		if (!this.core.getUploadMethod().isAvailable()) {
			FileLogger.error(TAG,
					"UploadMethod not present - ignoring attempt to upload!");
			return;
		}

		FileLogger.debug(TAG,
				"upload - Checking for files to upload");

		String journeyId = "";

		// Find journeys from DB
		AbstractUploader uploadable;
		int total = 0;
		int success = 0;
		LinkedList<JourneyPart> pending = new LinkedList<JourneyPart>();

		if (this.journeyDatabase != null) {
			pending.addAll(this.journeyDatabase.getJourneyParts());
		}

		/*
		 * Don't even waste a message... if there are no paths
		 * to be uploaded
		 */
		if (pending.size() > 0) {
			// Counts one upload attempt per run that has any pending part, not one per part.
			try {
				this.context.getCore()
						.getBatteryState()
						.recordEvent(BatteryMonitor.countKey,
								BatteryMonitor.uploadAttemptsKey);
			} catch (Exception e) {
				// the stats are optional, carry on with the upload
				FileLogger.verbose(TAG,
						"record upload event failed",
						e);
			}

		}
		JourneySummary summary = null;

		// Parts with no file name, no journey id or no summary are skipped before total is
		// incremented, so they count neither as attempts nor as failures.
		for (JourneyPart p : pending) {
			if (p.getFileName() == null) {
				FileLogger.verbose(TAG,
						"Path for journey is null - cannot continue");
				continue;
			}

			journeyId = p.getJourneyId();
			String uniquePath = this.externalFilesDir
					+ "/" + p.getFileName();

			if (journeyId != null) {
				try {
					// A null result or value throws NullPointerException, caught below to skip the
					// part.
					summary = this.journeyDatabase
							.getJourneySummary(journeyId).getValue();
					if (summary.getLocalDuration() == 0) {
						FileLogger.error(TAG, "Error: Journey " + summary.getClientId() + " missing duration - reconstruction of end time necessary");
					}
				} catch (NullPointerException e) {
					// the database returns null in error cases
					FileLogger.verbose(TAG,
							"Database error getting info for : " + uniquePath);
					continue;
				}
			} else {
				if (FileLogger.isEnabled()) {
					FileLogger.verbose(TAG,
							"Database does not have a reference for: "
									+ uniquePath);
				}
				continue;
			}

			try {
				// From here on the part counts as attempted; a NullPointerException below leaves
				// it counted but not successful.
				total++;

				final File file = new File(uniquePath);
				String ext = LogPartManager.partSuffix;
				final StringBuilder runLog = new StringBuilder();

				runLog.append("Uploader, Running uploadFiles: 1").append(". ");

				setStatus("running CheckFiles");

				if (FileLogger.isEnabled()) {
					FileLogger.debug(TAG,
							"File: " + file.getName());
				}

				runLog.append("Uploading: " + file.getName() + ". ");

				setStatus("Uploading...");

				AbstractUploader s3Upload = null;

				if (this.core.getUploadMethod().isAvailable()) {
					s3Upload = this.core.getUploadMethod().createUploader(
							this.core, file, file.getName()
									.replace(LogPartManager.partSuffix, ""), p, ext, summary,
							this.userId);
				}

				final boolean ok = s3Upload != null;

				if (s3Upload != null) {
					// run() is called directly, not start(), so the upload finishes on this
					// executor thread before isOk is read.
					s3Upload.run();

					final boolean s3OK = s3Upload.isOk();
					if (s3OK) {
						setStatus("Upload Completed");
					} else {
						setStatus("Upload Failed.");
					}
				}

				uploadable = s3Upload;

				boolean uploadOk = false;
				if (ok && uploadable != null) {
					if (uploadable.isOk()) {
						uploadOk = true;
					}
				}

				// Only successful parts are deleted from the database, so failed parts are found
				// again on the next run.
				if (uploadOk) {
					success++;
					p.setUploaded(true);
					p.setUploadedAt(new Date());
					this.core.getDatabase().deleteJourneyPart(p);
				}
			} catch (NullPointerException e) {
				FileLogger.verbose(TAG,
						"Database error getting info for : " + uniquePath);
			}
		}

		// Example: three parts with two uploaded gives total 3 and success 2, so the else branch
		// runs; no pending parts gives 0 == 0 and backs the alarm off to its maximum.
		if (total == success) {
			WakeUpManager.backOffToMax(this.context, WAKEUP_ACTION);
		} else if (total > 0) {
			// When any part failed, a maxed back-off is cancelled, and the interval backs off
			// again only for alarm-driven runs.
			if (WakeUpManager.isBackOffMaxed(this.context, WAKEUP_ACTION)) {
				WakeUpManager.cancelBackOff(this.context, WAKEUP_ACTION);
			}
			if (this.retryPending.get()) {
				WakeUpManager.backOff(this.context, WAKEUP_ACTION);
			}
		}
	}

	private void resetSyncState() {
		FileLogger.verbose(TAG, "Removing temporary sync force.");
		this.forceSync.set(false);
		FileLogger.verbose(TAG, "Resetting last failed");
		this.lastFailureTime = 0;
	}

	void setStatus(final String status) {
		if (FileLogger.isEnabled()) {
			FileLogger.debug(TAG, "Status Changed: " + status);
		}
	}

	/**
	 * Submits an upload run to the executor unless an upload is in progress or
	 * the retry cooldown is in effect. waitSync forces the run past the upload
	 * preferences.
	 */
	public final void requestSync(final boolean waitSync, boolean ignoreCooldown) {
		scheduleUpload(waitSync, ignoreCooldown, false);
	}

	/**
	 * retry is true only from onWakeUp and is stored in retryPending for the task.
	 */
	private void scheduleUpload(final boolean waitSync, boolean ignoreCooldown, boolean retry) {
		if (this.uploadInProgress.get()) {
			FileLogger.warn(TAG,
					"Upload in progress - will not wake up");
		} else {
			boolean doUpload = false;

			if (ignoreCooldown) {
				doUpload = true;
			} else {
				// Example: a failure at time T denies runs until T plus 600000 ms.
				if ((System.currentTimeMillis() - this.lastFailureTime) >= (10 * 60 * 1000)) {
					FileLogger.verbose(TAG,
							"Cooldown not in effect, allowing. lastfailure: "
									+ this.lastFailureTime);
					doUpload = true;
				} else {
					FileLogger.verbose(TAG,
							"Cooldown in effect, denying. lastfailure: "
									+ this.lastFailureTime);
				}
			}

			if (doUpload) {
				this.scheduled.set(true);

				if (waitSync) {
					// A forced request stays forced until resetSyncState clears the flag.
					this.forceSync.set(true);
				}
				this.retryPending.set(retry);
				this.executor.execute(new UploadMonitorTask(this));
			} else {
				FileLogger.verbose(TAG,
						"Skipping sync due to retry cooldown.");
			}
		}
	}

	@Override
	public final void onWakeUp() {
		FileLogger.verbose(TAG, "Upload Monitor woken by Alarm Manager");
		// Alarm wake-ups neither force nor bypass the cooldown, but mark the run as a retry.
		this.scheduleUpload(false, false, true);
	}

	private void setUploadsDisabled(boolean disabled) {
		try {
			PersistentCacheManager.getCacheFor(this.core)
					.put(this.disableUploadsKey, Boolean.valueOf(disabled));
		} catch (Exception e) {
			FileLogger.error(TAG,
					"Error getting persistent cache to set uploads disabled",
					e);
		}
	}

	final boolean areUploadsDisabled() {
		boolean disabled = false;
		try {
			// A missing key yields false; any exception, such as a non-Boolean stored value, is
			// logged and treated as enabled.
			disabled = (Boolean) PersistentCacheManager.getCacheFor(this.core)
					.get(this.disableUploadsKey, (Object) Boolean.valueOf(false));
		} catch (Exception e) {
			FileLogger.error(TAG,
					"Error getting persistent cache to check uploads disabled",
					e);
			disabled = false;
		}
		return disabled;
	}

	/**
	 * Should be called to enable file uploads
	 */
	public final void enableUploads() {
		this.setUploadsDisabled(false);
	}

	public final void disableUploads() {
		this.setUploadsDisabled(true);
	}
}
