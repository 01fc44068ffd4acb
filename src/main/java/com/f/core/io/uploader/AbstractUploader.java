package com.f.core.io.uploader;

import com.f.core.CoreSession;
import com.f.core.diagnostics.FileLogger;
import com.f.core.diagnostics.bugreport.BugReporter;
import com.f.core.errors.JourneyLoggingException;
import com.f.keystore.error.StoreCreationException;
import com.drarorio.api.client.v3.JourneyPart;
import com.drarorio.api.v3.definition.services.JourneySummary;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One upload of a journey part file. run() is the single entry point and isOk() its only result.
 */
public abstract class AbstractUploader extends Thread {
	protected AtomicBoolean ok = new AtomicBoolean(false);
	/**
	 * running is cleared when run() finishes, after upload() returns if it was called.
	 */
	protected AtomicBoolean running = new AtomicBoolean(true);

	private static String LOG_TAG = CoreSession.tagFor("Uploader");

	protected final String journeyFilenameNoExt;
	protected final JourneyPart journeyPart;
	protected final File file;

	protected final String ext;

	protected final CoreSession core;

	protected final String appVersion;
	protected final String userId;

	protected JourneySummary journeySummary;
	protected String fileName;
	protected String crc;

	private static final int S3_ERROR_REPORT_COUNT = 1000;

	private String error;
	private int runs = 0;

	/**
	 * Shared by all uploader instances. The 1001st exception sends a bug report and resets the
	 * count.
	 */
	private static int errors = 0;

	public AbstractUploader(CoreSession core,
			final File file,
			final String journeyFilenameNoExt, final JourneyPart journeyPart, final String ext,
			JourneySummary summary, final String userId) {
		this.file = file;
		this.journeyPart = journeyPart;
		this.journeyFilenameNoExt = journeyFilenameNoExt;
		this.ext = ext;
		this.core = core;
		this.journeySummary = summary;
		if (core.getVersionName() == null) {
			this.appVersion = "";
		} else {
			this.appVersion = core.getVersionName();
		}
		this.userId = userId;
	}

	@Override public void run() {
		/*
		 * This run method is a single position which can be checked to identify
		 * an upload failure. Any of the abstract methods may fail, but this is
		 * the only call needed by the user of this class to validate that
		 * everything went well.
		 */
		this.runs++;

		/**
		 * Attempt to get the current scope
		 */
		try {
			// Account id, stored user name and IMEI all go into the remote file name, so a null in
			// any of them refuses the upload before the file is read.
			if (this.core.getAccountId() == null) {
				this.failExecution("Scope is null");
				this.running.set(false);
				return;
			}

			/**
			 * Check that we can retrieve the currently logged in user
			 */
			if (this.core.getStoredUsername() == null) {
				this.failExecution("User is null");
				this.running.set(false);
				return;
			}

			/**
			 * Check that the IMEI is available, it is part of the upload file name
			 */
			if (this.core.getImei() == null) {
				this.failExecution("Imei is null");
				this.running.set(false);
				return;
			}
		} catch (JourneyLoggingException e) {
			this.failExecution("Secure Store Not Loaded");
			this.running.set(false);
			return;
		} catch (StoreCreationException e) {
			this.failExecution("Secure Store Not Created");
			this.running.set(false);
			return;
		}

		/**
		 * Clear away the error indicator
		 */
		this.error = "";
		/**
		 * Set up the file name: scope, user, IMEI and journey file name
		 */
		this.fileName = this.core.getAccountId() + "/" + this
				.userId
				+ "/" + this.core.getImei() + "/"
				+ this.journeyFilenameNoExt
				+ this.ext;
		try {
			// crc is the MD5 in hex without leading zeros, so it can be shorter than 32
			// characters.
			this.crc = getMD5(this.file);
		} catch (NoSuchAlgorithmException e) {
			this.trackUploadException(e);
			this.running.set(false);
			return;
		} catch (IOException e) {
			this.trackUploadException(e);
			this.running.set(false);
			return;
		}

		// Any failure before this point leaves ok false, its initial value.
		this.ok.set(false);
		if (upload()) {
			this.ok.set(true);
		}

		this.running.set(false);
	}

	/**
	 * Use this method to cause the failure of this task and associate an error
	 * with the effect.
	 *
	 * @param error
	 *        the reason of the failure
	 */
	protected void failExecution(final String error) {
		final String message = "Uploader task failed with error: " + error;
		FileLogger.error(LOG_TAG, message);

		this.error = error;
		this.ok.set(false);
	}

	protected void trackUploadException(Exception e) {
		// If it is enabled, we should lets at least see the exception.
		if (FileLogger.isEnabled()) {
			final String logMsg = "Upload Exception: " + e.getMessage();
			FileLogger.debug(LOG_TAG, logMsg, e);
		}

		errors++;

		if (errors > S3_ERROR_REPORT_COUNT) {
			BugReporter.sendExceptionMessage("Uploader", "Failed to upload", e);
			errors = 0;
		}

		this.error = e.toString();
	}

	public boolean isRunning() {
		return this.running.get();
	}

	public String getError() {
		return this.error;
	}

	public boolean isOk() {
		return this.ok.get();
	}


	protected abstract boolean upload();

	private String getMD5(File file) throws NoSuchAlgorithmException, IOException {
		MessageDigest digest = MessageDigest.getInstance("MD5");

		// Files larger than an int can address are refused
		int size = (int) file.length();
		// The cast truncates lengths over Integer.MAX_VALUE, so such files fail this comparison;
		// the whole file is then held in memory.
		if (size != file.length()) {
			throw new IOException("File too large.");
		}

		byte[] bytes = new byte[size];

		BufferedInputStream bf = new BufferedInputStream(new FileInputStream(file));
		bf.read(bytes, 0, size);
		bf.close();

		digest.update(bytes, 0, size);
		return new BigInteger(1, digest.digest()).toString(16);
	}

	protected String getVinForJourney(String clientId) {
		// Use a VIN stored for this journey if there is one
		String vin = null;

		try {
			vin = core.getDatabase().getMetaDataVin(clientId);
		} catch (Exception e) {
			// fall back to the current VIN
		}

		// A null or empty stored VIN, or a database exception, falls back to the session token.
		if (vin == null || vin.isEmpty()) {
			// Otherwise use the current VIN
			FileLogger.verbose(LOG_TAG, "Using current VIN for METABEACON journey");
			vin = core.getSessionToken();
		} else {
			FileLogger.verbose(LOG_TAG, "Using cached VIN for METABEACON journey ");
		}

		return vin;
	}
}
