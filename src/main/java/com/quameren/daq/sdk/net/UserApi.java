/*
 * Entry point for account calls: register and login read the app id from the host package's
 * manifest meta-data, build a request body and send it through the UbiService held by CstService's
 * core. Each request runs on an io scheduler and delivers on the main thread, where
 * RegisterCallback or LoginSubscriber reports to the caller's listener. The loggedIn flag is
 * shared state: LoginSubscriber sets it on success and logout clears it. The singleton is reached
 * through getInstance2, which returns null until the service and its core are ready.
 */
package com.quameren.daq.sdk.net;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

import com.quameren.daq.sdk.callbacks.CstResultListener;
import com.quameren.daq.sdk.rx.android.MainScheduler;
import com.quameren.daq.sdk.service.CstService;
import com.quameren.daq.sdk.util.Logger2;

import okhttp3.RequestBody;

import org.json.JSONException;

import rx.schedulers.Schedulers;

public class UserApi {
	boolean loggedIn;

	/**
	 * The holder class is first touched only after the null checks pass, so the singleton's
	 * constructor, which dereferences the same chain, runs once the UbiService exists; until then
	 * the caller gets null.
	 */
	public static UserApi getInstance2() {
		UserApi userApiImpl = null;
		if(CstService.getServiceInstance()!= null
				&& CstService.getServiceInstance().getCore() != null
				&&  CstService.getServiceInstance().getCore().getUbiService() != null){
			Logger2.info("UserApiImpl","getInstance()!=null");
			userApiImpl= UserApiHolder.INSTANCE;
		}else{
			Logger2.info("UserApiImpl","getInstance()=null");
		}
		return userApiImpl;
	}
	public RequestBuilder getRequestBuilder(){
		return RequestBuilder.getInstance();
	}

	private final UbiService ubiService ;

	public UserApi(){
		ubiService = CstService.getServiceInstance().getCore().getUbiService();
	}

	private static class UserApiHolder {
		private static final UserApi INSTANCE = new UserApi();
	}

	public void register(final Context context,String username,
						 final String password,String uuid,
						 final CstResultListener callback) {
		// If CstService has no instance, or the meta-data lookup or body building throws, the
		// error is only printed and the callback is never invoked.
		try {
			if (CstService.getServiceInstance() != null) {

				final PackageManager pm = CstService.getServiceInstance().getPackageManager();
				ApplicationInfo ai = pm.getApplicationInfo(CstService.getServiceInstance().getPackageName(),PackageManager.GET_META_DATA);
				String appId=	ai.metaData.get("com.quameren.daq.sdk.appId").toString();
				RequestBody body=getRequestBuilder().buildRegisterBody(context,username,
						password,appId);
				ubiService.register(body)
						.subscribeOn(Schedulers.io())
						.observeOn(MainScheduler.mainThread())
						.subscribe(new RegisterCallback(this, callback, context, username, password));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	public void login(final Context context,String username, 
			final String password,String uuid,
			final CstResultListener callback) {
		try {
			if (CstService.getServiceInstance() != null) {
				PackageManager pm = CstService.getServiceInstance().getPackageManager();  
				ApplicationInfo ai = pm.getApplicationInfo(CstService.getServiceInstance().getPackageName(),PackageManager.GET_META_DATA);
				String appId=  ai.metaData.get("com.quameren.daq.sdk.appId").toString();
				RequestBody body=getRequestBuilder().buildLoginBody(username,
						password,appId,uuid);

				ubiService.login(uuid,body)
						.subscribeOn(Schedulers.io())
						.observeOn(MainScheduler.mainThread())
						.subscribe(new LoginSubscriber(this, callback, context, username, password));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	public void logout(){
		loggedIn = false;
	}


	public boolean isLoggedIn() {
		return loggedIn;
	}

	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}


}
