/*
 * Uploads one journey part file through the journeys API client, sending the whole file's bytes
 * together with metadata built by generateUploadRequest. upload first makes sure a valid
 * authentication token exists, refreshing it and giving up if it is still invalid, then sends the
 * request and deletes the local file on a SUCCESS status. A RETRY status, or an authentication
 * rejection followed by a successful re-authentication, goes through retry, which calls upload
 * again once; the hasRetried flag shared across these calls stops further recursion. Network
 * failures are only logged, while other failures are passed to trackUploadException.
 * generatePostList and doRestUpload build and send the same metadata as string pairs through
 * PlatformRestClient.
 */
package com.f.core.io.uploader.method;

import android.util.Pair;

import com.f.core.BuildFlags;
import com.f.core.CoreSession;
import com.f.core.config2.StreamUtils;
import com.f.core.diagnostics.FileLogger;
import com.f.core.io.uploader.AbstractUploader;
import com.f.core.io.uploader.PlatformRestClient;
import com.drarorio.api.client.v3.BaseApiClient;
import com.drarorio.api.client.v3.CoreApiClient;
import com.drarorio.api.client.v3.JourneyPart;
import com.drarorio.api.v3.definition.data.DeviceIdentifier;
import com.drarorio.api.v3.definition.data.JourneyPartUploadRequest;
import com.drarorio.api.v3.definition.data.JourneyPartUploadResponse;
import com.drarorio.api.v3.definition.data.JourneyPartUploadStatus;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.services.JourneySummary;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;

/**
 * Uploads a journey part through the journeys API client.
 * If the request is rejected for authentication or asks for a retry,
 * the upload is retried once.
 */
public class PlatformUploader extends AbstractUploader {
	
	private static final String LOG_TAG = "PlatformUploader";
	
	private PlatformRestClient rest = null;
	private CoreApiClient coreApiClient = null;
	/**
	 * Set by retry before the second attempt and never cleared, so retry re-enters upload at most
	 * once per instance.
	 */
	private boolean hasRetried = false;

	public PlatformUploader(final CoreSession core, final File journeyFile, 
			String crc, final JourneyPart journeyPart,
			String clientVersion, final JourneySummary journeySummary, String restHostname) {
		super(core, journeyFile, crc, journeyPart, clientVersion, journeySummary, restHostname);
		this.coreApiClient = core.getCoreApi().getCoreApiClient();
		this.rest = new PlatformRestClient(core, core.getCoreApi().getCoreApiClient(), core.getAccountId());
		
	}

	@Override
	protected boolean upload() {
		// Stays false unless the server reports SUCCESS or a retried attempt returns true.
		boolean toReturn = false;

		FileLogger.verbose(LOG_TAG, "Attempting to upload: " + journeyPart.getJourneyId() + " / " + journeyPart.getPartnumber()  + ". This part has a filesize: " + file.length() + " and a crc of: " + crc);
		// Refresh up front so the request is not sent with a token already known to be invalid; a
		// refresh error is only printed, and success is judged by checking the token again.
		if(!core.getCoreApi().hasValidAuthenticationToken())
		{
			final boolean gotNewToken;
			
			FileLogger.error(LOG_TAG, "No authentication token found: attempting to refresh");
			try
			{
				core.getCoreApi().reAuthenticate(core.getCoreApi().getAuthenticationToken());
			}
			catch (TException e)
			{
				e.printStackTrace();
			}
			
			// Give up if the refresh did not produce a valid token
			if (!(gotNewToken = core.getCoreApi().hasValidAuthenticationToken()))
			{
				return toReturn;
			}
		}
		
		// Returns null if reading the file fails, and in that case the IOException has already
		// been tracked.
		JourneyPartUploadRequest request = generateUploadRequest();

		// Token used for this request, reused for re-authentication if it is rejected
		final String thisTime = core.getCoreApi().getAuthenticationToken();

		try
		{
			JourneyPartUploadResponse response = core.getCoreApi().getJourneysApiClient().getClient().uploadJourneyPart(thisTime, request);
			FileLogger.info(LOG_TAG, "For upload: " + journeyPart.getJourneyId() + " / " + journeyPart.getPartnumber() + " response: " 
					+ response.getUploadStatus() + (response.getUploadStatus() != JourneyPartUploadStatus.SUCCESS ? (" reason: " + response.getErrorMessage()) : ""));
			// Done with request and response...
			if (response.getUploadStatus() == JourneyPartUploadStatus.SUCCESS)
			{
				// The part counts as uploaded even when deletion fails; the failure is only
				// logged.
				if (file.delete())
				{
					FileLogger.verbose(LOG_TAG, "Deleted journey part: " + journeyPart.getJourneyId() + " / " + journeyPart.getPartnumber());
				}
				else
				{
					FileLogger.warn(LOG_TAG, "Failed to delete journey part: " + journeyPart.getJourneyId() + " / " + journeyPart.getPartnumber());
				}
				toReturn = true;
			}
			else if (response.getUploadStatus() == JourneyPartUploadStatus.RETRY)
			{
				// Any status other than SUCCESS or RETRY leaves the result false.
				toReturn = retry();
			}
		}
		catch (TException e)
		{
			// AuthenticationException is a TException, so it has to be picked out here before the
			// generic tracking path.
			if (e instanceof AuthenticationException)
			{
				final boolean gotNewToken;
				
				// Delegate to core to re-authentication with the provided token
				try
				{
					FileLogger.error(LOG_TAG, "Upload failed due to invalid authentication token - executing reauth");
					core.getCoreApi().reAuthenticate(thisTime);
					// Retries only if re-authentication produced a valid token; otherwise the
					// attempt ends false without tracking anything.
					if (gotNewToken = core.getCoreApi().hasValidAuthenticationToken())
					{
						toReturn = retry();
					}
				}
				catch (TException re)
				{
					// The original upload exception is tracked, not the re-authentication error.
					trackUploadException(e);
				}
			}
			else
			{
				trackUploadException(e);
			}
		}
		catch (Exception e)
		{
			// Lost connectivity is logged but not tracked, and the result stays false.
			if (BaseApiClient.isNetworkException(e))
			{
				FileLogger.error(LOG_TAG, "No internet - failing upload: " + journeyPart.getJourneyId() + " / " + journeyPart.getPartnumber());
			}
			else
			{
				trackUploadException(e);
			}
		}

		return toReturn;
	}

	/**
	 * Too bad, we already failed.
	 */
	private boolean retry()
	{
		boolean toReturn;
		
		if (hasRetried)
		{
			FileLogger.verbose(LOG_TAG, "Upload already retried! Failing.");
			toReturn = false;
		}
		else
		{
			hasRetried = true;

			FileLogger.verbose(LOG_TAG, "Retrying upload...");
			toReturn = upload();
		}
		
		return toReturn;
	}
	
	@SuppressWarnings("unused")
	private boolean doRestUpload() {
		boolean toReturn = false;
		PlatformRestClient.Response resp;
		
		try
		{
			resp = rest.execute("/v3/journey_upload", generatePostList(), new FileInputStream(file));
			
			if(resp.statusCode == -1)
			{
				trackUploadException(resp.exception);
			}
		}
		catch (FileNotFoundException e)
		{
			return toReturn;
		}
		
		if(resp.statusCode == 200)
			toReturn = true;
		
		return toReturn;
	}
	
	/**
	 * Builds a version 2 request identifying the device by core.getImei() and the part by journey
	 * id and part number; the file length is narrowed to int.
	 */
	private JourneyPartUploadRequest generateUploadRequest()
	{
		final JourneyPartUploadRequest toReturn = new JourneyPartUploadRequest();
		
		toReturn.setVersion(2);
		
		final DeviceIdentifier deviceIdentifier = new DeviceIdentifier();
		deviceIdentifier.setDeviceId(core.getImei());
		
		toReturn.setAppVersion(appVersion);
		toReturn.setCrc(crc);
		toReturn.setDeviceIndentifier(deviceIdentifier);
		toReturn.setFileSize((int) file.length());
		toReturn.setJourneyClientId(journeyPart.getJourneyId());
		toReturn.setPartNumber(journeyPart.getPartnumber());
		toReturn.setLastPart(journeyPart.isLastPart());
		toReturn.setStartTime(journeySummary.getLocalDate());
		// The part client id is filled from the journey id as well.
		toReturn.setJourneyPartClientId(journeyPart.getJourneyId());
		// End time is start plus duration, so a local date of 1000 with a duration of 500 gives
		// 1500; a duration of zero or less sends 0.
		if (journeySummary.getLocalDuration() > 0L)
		{
			toReturn.setEndTime(journeySummary.getLocalDate() + journeySummary.getLocalDuration());
		}
		else
		{
			toReturn.setEndTime(0);
		}
		journeySummary.getVehicleId();
		journeySummary.getDeviceId();
		journeySummary.getDriverId();
		// Flagged as a release build exactly when BuildFlags.loggingEnabled is false.
		toReturn.setReleaseBuild(!BuildFlags.loggingEnabled);
		
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		
		try
		{
			// Reads the whole part file into memory, because the request carries the raw bytes.
			StreamUtils.copyStream(baos, new FileInputStream(file));
		}
		catch (IOException e)
		{
			trackUploadException(e);
			return null;
		}
		
		final byte[] rawData = baos.toByteArray();
		
		toReturn.setData(rawData);
		
		return toReturn;
	}
	
	/**
	 * Every value is sent as a string, for example the last-part flag as "true" or "false"; the
	 * vehicle, device and driver ids are added only when they are non-null.
	 */
	private List<Pair<String, String>> generatePostList()
	{
		final List<Pair<String, String>> toReturn = new ArrayList<Pair<String, String>>();
		
		// Mandatory
		toReturn.add(new Pair<String, String>("Upload-File-Size", file.length() + ""));
		toReturn.add(new Pair<String, String>("Upload-Crc", crc));
		toReturn.add(new Pair<String, String>("Upload-Journey-Client-Id", journeyPart.getJourneyId()));
		toReturn.add(new Pair<String, String>("Upload-Part-Number", journeyPart.getPartnumber() + ""));
		toReturn.add(new Pair<String, String>("Upload-Last-Part", journeyPart.isLastPart() + ""));
		toReturn.add(new Pair<String, String>("Upload-Device-Session-Id", core.getImei()));
		toReturn.add(new Pair<String, String>("Upload-Utc-Start-Time", journeySummary.getLocalDate() + ""));
		if (journeySummary.getLocalDuration() > 0L)
		{
			final long endTime = journeySummary.getLocalDate() + journeySummary.getLocalDuration();
			
			toReturn.add(new Pair<String, String>("Upload-Utc-End-Time", endTime + ""));
		}
		else
		{
			toReturn.add(new Pair<String, String>("Upload-Utc-End-Time", "0"));
		}
		toReturn.add(new Pair<String, String>("Upload-Release-Build", (!BuildFlags.loggingEnabled) + ""));
		toReturn.add(new Pair<String, String>("Upload-App-Version", appVersion));
		
		// Optional
		if (journeySummary.getVehicleId() != null)
		{
			toReturn.add(new Pair<String, String>("Upload-Vehicle-Id", journeySummary.getVehicleId()));
		}
		if (journeySummary.getDeviceId() != null)
		{
			toReturn.add(new Pair<String, String>("Upload-Device-Id", journeySummary.getDeviceId()));
		}
		if (journeySummary.getDriverId() != null)
		{
			toReturn.add(new Pair<String, String>("Upload-Driver-Id", journeySummary.getDriverId()));
		}
		
		return toReturn;
	}

}
