/*
 * Single-method callback that the ProvincePadView listeners call, when it is set, to close the
 * pad.
 */
package com.quameren.emaintain.ui.callback;

/**
 * Told when the province pad is to be closed: by its close button or after a pick.
 */
public interface ProvinceCallback {
	public void onClose();
}
