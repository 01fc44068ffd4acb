package com.f.core.transaction;

import com.f.core.config2.SharedConstants;
import com.f.core.config2.ZipCompressor;
import com.f.core.diagnostics.FileLogger;
import com.drarorio.api.client.v3.interfaces.IAsyncApiTransactionV3;
import com.drarorio.api.v3.definition.data.BasicResult;
import com.drarorio.api.v3.definition.data.Value;
import com.drarorio.api.v3.definition.services.Base;
import com.drarorio.api.v3.definition.services.Diagnostics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;

import org.apache.thrift.TException;

/**
 * Uploads a zipped copy of the log directory through the diagnostics client and reports the
 * outcome with the path given to the constructor.
 */
public final class LogUploadTransaction implements IAsyncApiTransactionV3 {

	/** The abstract handler model */
	public interface LogUploadHandler {
		public void onLogUploaded(String filePath, BasicResult result);

		public void onLogUploadFailed(String filePath, Throwable reason);
	}

	private LogUploadHandler handler;
	private final String filePath;
	private final Map<String, Value> attributes;

	/** Runs the transaction */
	@Override
	public final Object execute(String authToken, Base.Client client) throws TException {
		return uploadLogFile2(authToken, client);
	}

	/** Notifies handler of successful upload */
	@Override
	public final void onResult(Object result) {
		BasicResult response = (BasicResult) result;
		this.handler.onLogUploaded(this.filePath, response);
	}

	/**
	 * Store the handler, file path and attributes
	 * 
	 * @param uploadHandler
	 * @param filePath
	 * @param logHandlerAttributes
	 */
	public LogUploadTransaction(LogUploadHandler uploadHandler, String filePath, Map<String, Value> logHandlerAttributes) {
		this.handler = uploadHandler;
		this.filePath = filePath;
		this.attributes = logHandlerAttributes;
	}

	/** Notifies handler of failure */
	@Override
	public final void onError(Throwable error) {
		this.handler.onLogUploadFailed(this.filePath, error);
	}

	/** Load log file and upload with api client */
	private BasicResult uploadLogFile2(String authToken, Base.Client client) throws TException {
		ByteBuffer buff;
		try {
			File logFile;
			logFile = prepareLogFile(filePath);
			FileInputStream input;
			input = new FileInputStream(logFile);
			// Reads in 128 KiB chunks (131072 = 128 × 1024), but the whole archive is held in
			// memory as one byte array before upload.
			byte[] buffer = new byte[131072];

			ByteArrayOutputStream output = new ByteArrayOutputStream(
					131072);
			int bytesRead = 0;
			while ((bytesRead = input.read(buffer)) != -1) {
				output.write(buffer, 0, bytesRead);
			}

			buff = ByteBuffer.wrap(output.toByteArray());
		} catch (IOException e) {
			e.printStackTrace();
			// Read failures are rethrown as TException, the only checked exception execute
			// declares.
			throw new TException("Could not read log data");
		}

		// The path given to the constructor is sent, not the archive path, and the same path is
		// passed back to the handler.
		return ((Diagnostics.Client) client).uploadLogFile(authToken, this.filePath, buff,
				this.attributes);
	}

	/**
	 * Zips the directory holding the log file
	 * 
	 * @param logFile
	 * @return zip archive file, or the log file itself if zipping fails
	 */
	private static File prepareLogFile(String logFile) {
		File tempLogFile = new File(logFile);
		// The whole parent directory is zipped, so every file beside the log is uploaded too.
		File file2zip = tempLogFile.getParentFile();
		String path = FileLogger.getLogDirectory()
				+ SharedConstants.getZipFolderName() + "/";
		ZipCompressor zipper = new ZipCompressor();
		File zip = new File(path + SharedConstants.getLogArchiveName());
		// creates the zip folder; the directory made at the archive path is removed again below
		zip.mkdirs();
		if (zip.exists()) {
			zip.delete();
		}
		zip = new File(path	+ SharedConstants.getLogArchiveName());
		try {
			zipper.zipDirectory(file2zip, zip);
		} catch (IOException e) {
			e.printStackTrace();
			zip = tempLogFile;
		}
		return zip;
	}

}
