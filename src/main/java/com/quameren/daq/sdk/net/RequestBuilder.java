/*
 * Builds okhttp RequestBody instances for the UBI API. It produces JSON bodies for registration
 * and login, plus multipart/form-data parts from a File or a String. One shared instance is
 * reached through getInstance.
 */
package com.quameren.daq.sdk.net;

import android.content.Context;

import com.quameren.daq.sdk.util.DeviceIdUtil;
import com.quameren.daq.sdk.util.PhoneInfo;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestBuilder {

	/**
	 * The holder idiom creates the single instance on first access.
	 */
	public static RequestBuilder getInstance(){
		return RequestBuilderHolder.INSTANCE;
	}

	/**
	 * Every JSON body is sent with the application/json media type.
	 */
	protected RequestBody toJsonBody(String bodyStr) {
		return RequestBody.create(
				MediaType.parse("application/json"), bodyStr);
	}

	public RequestBody buildRegisterBody(Context context, String username, String password, String appId) throws JSONException  {
		JSONObject json = new JSONObject();
		// Registration adds device details (imei, system version, phone model, SDK version) to the
		// credentials and the appId.
		json.put("imei", DeviceIdUtil.getImei(context));
		json.put("system", PhoneInfo.getSystemVersion());
		json.put("phoneModel", PhoneInfo.getPhoneModel());
		json.put("sdkVersion", PhoneInfo.getSdkVersion(context));
		json.put("username", username);
		json.put("password", password);
		json.put("appId", appId);
		return toJsonBody(json.toString());
	}

	/**
	 * The login body carries only the credentials, the appId and the caller's uuid, with no device
	 * fields.
	 */
	public RequestBody buildLoginBody(String username, String password, String appId,String uuid) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("username", username);
		json.put("password", password);
		json.put("appId", appId);
		json.put("uuid", uuid);
		return toJsonBody(json.toString());
	}
	
	/**
	 * The file's contents are read when OkHttp writes the part, not when this method returns.
	 */
	public RequestBody buildFileBody(File file) {
		return RequestBody.create(
				MediaType.parse("multipart/form-data"), file);
	}

	/**
	 * buildMultipartText and buildMultipartString build identical bodies: the string is sent as a
	 * part typed multipart/form-data.
	 */
	public RequestBody buildMultipartText(String data) {
		return RequestBody.create(
				MediaType.parse("multipart/form-data"), data);
	}
	
	public RequestBody buildMultipartString(String data) {
		return RequestBody.create(
				MediaType.parse("multipart/form-data"), data);
	}

	private static class RequestBuilderHolder {
		private static final RequestBuilder INSTANCE = new RequestBuilder();
	}
	
}
