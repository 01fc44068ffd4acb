/*
 * Clears the shared static instance in onDestroy, so getServiceInstance returns null once the
 * service is destroyed.
 */
package com.quameren.daq.sdk.service;

public class CstService extends CstServiceImpl {

	public CstService() {
		super();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		CstServiceImpl.instance = null;
	}

	/**
	 * 提供给sdk内部的一些类使用
	 */
	public static CstService getServiceInstance() {
		return (CstService) CstServiceImpl.instance;
	}
}
