package com.f.core.io.uploader;

import android.util.Base64;
import android.util.Base64OutputStream;
import android.util.Pair;

import com.f.core.CoreSession;
import com.f.core.config2.StreamUtils;
import com.f.core.diagnostics.FileLogger;
import com.f.keystore.digest.HmacSigner;
import com.drarorio.api.client.v3.CoreApiClient;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.thrift.TException;

/**
 * This class is responsible for the execution of a single REST request to the
 * platform.
 *
 */
public final class PlatformRestClient
{
	/**
	 * Contains the final response from the REST request, including status code
	 * and body.
	 *
	 */
	public static final class Response
	{
		/**
		 * statusCode is -1 only when the request threw before a status was read; body is then null
		 * and exception holds the cause.
		 */
		public int statusCode;
		public String body;
		public Exception exception;

		public Response(final int code, final String body)
		{
			this.statusCode = code;
			this.body = body;
		}

		public Response(final Exception e)
		{
			this.statusCode = -1;
			this.body = null;
			this.exception = e;
		}
	}

	// Format for printing headers correctly
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
		"EEE, d MMM yyyy HH:mm:ss z", Locale.US);

	private CoreSession core;
	private String accessKeyId;
	private String userId;
	private CoreApiClient client;

	private static final Pattern URL_PATTERN = Pattern.compile(
		"https?:\\/\\/(.+)");

	public PlatformRestClient(final CoreSession core,
		final CoreApiClient coreApiClient,
		final String accessKeyId)
	{
		this.core = core;
		this.userId = null;
		this.client = coreApiClient;
		this.accessKeyId = accessKeyId;
	}

	/**
	 * Executes a single Platform REST API request. This method handles the
	 * authentication token, signing, etc.
	 *
	 * @param endpoint
	 *        The endpoint to hit.
	 * @param paramList
	 *        The list of string parameters (key, value) pairs.
	 * @param body
	 *        The HTTP body parameter.
	 * @return The response, or null if no authentication token or user is
	 *         available
	 */
	public Response execute(final String endpoint,
		final List<Pair<String, String>> paramList,
		final InputStream body)
	{
		// The user id is fetched once and kept; a request is signed only when both a valid token
		// and a user id exist, because both go into the signature.
		if (!this.core.getCoreApi().hasValidAuthenticationToken()
			|| this.userId == null)
		{
			FileLogger.error("PlatformRest",
				"No authentication token found: attempting to refresh");
			// re-authenticate and get user details
			try
			{
				// Re-authenticates only when the token itself is invalid; a valid token with no
				// user id just fetches the user.
				if (!this.core.getCoreApi().hasValidAuthenticationToken())
				{
					this.core.getCoreApi().reAuthenticate(
						this.core.getCoreApi().getAuthenticationToken());
				}
				this.userId = this.core.getCoreApi().getUsersApiClient()
					.getClient().getUser(
						this.core.getCoreApi().getAuthenticationToken())
						.getUserId();
			}
			catch (TException e)
			{
				e.printStackTrace();
			}

			// check token and user again
			if (!this.core.getCoreApi().hasValidAuthenticationToken()
				|| this.userId == null)
			{
				// Null rather than a Response means no request was attempted, so callers must
				// check for it.
				return null;
			}
		}

		// build the query parameters, sign the request and execute
		Response response = null;

		try
		{
			// get params and build url
			URL url = null;
			String params = "";
			String path = endpoint;

			// A non-null paramList also selects POST below. A null one sends GET with no query
			// string, and the signed string then ends with an empty parameter part.
			if (paramList != null)
			{
				params = StreamUtils.buildQueryString(paramList);
				url = new URL(this.client.getBaseUrl() + path + "?" + params);
			}
			else
			{
				params = "";
				url = new URL(this.client.getBaseUrl() + path);
			}

			final String verb = "POST";

			FileLogger.verbose("PlatformRest",
				"REST Request: " + url.toString());

			final HttpURLConnection connection = (HttpURLConnection)url
				.openConnection();

			// Both connecting and reading give up after 60 seconds.
			connection.setConnectTimeout(60000);
			connection.setReadTimeout(60000);
			connection.setDoInput(true);

			connection.setDoOutput(paramList != null);

			// build the headers
			final Date date = new Date();
			// The same Date is formatted for the header and for the signed string, so the server
			// sees the exact text that was signed.
			final String dateString;
			synchronized (DATE_FORMAT)
			{
				dateString = DATE_FORMAT.format(date);
			}
			connection.setRequestProperty("Date", dateString);

			final String basePath = this.client.getBaseUrl();
			final String fullToken = this.core.getCoreApi()
				.getAuthenticationToken();

			// build the string to sign
			final StringBuilder stringToSignBuilder = new StringBuilder();

			// add the date
			stringToSignBuilder.append(dateString).append("\n");

			// add request type
			stringToSignBuilder.append(verb).append("\n");

			// add the base url without its scheme
			final Matcher matcher = URL_PATTERN.matcher(basePath);
			// A base URL with no http or https scheme is signed as it stands.
			String realPath = basePath;
			if (matcher.find())
			{
				realPath = matcher.group(1);
			}
			stringToSignBuilder.append(realPath).append("\n");

			// add the endpoint
			stringToSignBuilder.append(path).append("\n");

			// add just parameter string (the empty string if none)
			stringToSignBuilder.append(params);

			// The signed string is date, verb, base URL without scheme and endpoint, one per line,
			// followed by the query string. The server has to rebuild it byte for byte.
			final String stringToSign = stringToSignBuilder.toString();

			// sign it with the authentication token
			final String signature = this.accessKeyId + "/" + this.userId
				+ ":" + HmacSigner.sign(new StringKey(fullToken),
					stringToSign);

			// add the auth header
			final ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// NO_WRAP keeps the Base64 of "accessKeyId/userId:hmac" on a single line, which a
			// header value requires.
			final Base64OutputStream b64os = new Base64OutputStream(baos,
				Base64.NO_WRAP);
			b64os.write(signature.getBytes());
			// closing flushes the last encoded bytes into baos
			b64os.close();

			connection.setRequestProperty("Authentication",
				"Basic " + baos.toString("UTF-8"));

			// set the method and other headers
			if (paramList != null)
			{
				connection.setRequestMethod("POST");
			}
			else
			{
				connection.setRequestMethod("GET");
			}

			connection.setRequestProperty("Connection", "Keep-Alive");
			connection.setRequestProperty("Content-Type",
				"application/octet-stream; charset=utf-8");

			connection.connect();

			// write the data
			if (paramList != null)
			{
				final OutputStream outputStream = connection.getOutputStream();
				StreamUtils.copyStream(outputStream, body);
				outputStream.flush();
				outputStream.close();
			}

			// read response
			final int responseCode = connection.getResponseCode();

			String responseBody;
			// Only 200 reads the input stream; every other code, including other 2xx codes, reads
			// the error stream.
			if (responseCode == 200)
			{
				responseBody = StreamUtils.readStreamToString(connection
					.getInputStream());
			}
			else
			{
				responseBody = StreamUtils.readStreamToString(connection
					.getErrorStream());
			}

			if (responseCode == 400)
			{
				FileLogger.warn("PlatformRest",
					"Failed due to bad request");
			}
			else if (responseCode == 500)
			{
				FileLogger.warn("PlatformRest",
					"Failed due to unknown server error");
			}
			else
			{
				FileLogger.warn("PlatformRest",
					"Failed. Code: " + responseCode);
			}

			// Every HTTP status, including error statuses, comes back as a Response carrying its
			// code; exceptions come back through the Response(Exception) form.
			response = new Response(responseCode, responseBody);
		}
		catch (Exception e)
		{
			FileLogger.warn("PlatformRest", "PlatformRest failed: " + e, e);
			response = new Response(e);
		}

		return response;
	}
}
