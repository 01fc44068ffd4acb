/*
 * Checks whether Google Play Services reports itself usable and, when it does not, can show a
 * prompt that sends the user to its store listing. The check catches any exception and reports
 * false. The dialog's OK button tries to open the store page, and the listeners registered on the
 * dialog finish the calling activity when it is cancelled or dismissed.
 */
package com.drarorio.gms;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class FloGooglePlayServicesCheckUtil {
	
	/**
	 * Target opened by the OK button; it is public and not final, so any caller can change it
	 * before the dialog is shown.
	 */
	public static String GMS_URI = "market://details?id=com.google.android.gms";
	
	/**
	 * title and message are string resource ids; the dialog is shown before it is returned, so the
	 * caller only gets a handle to an open dialog.
	 */
	public static Dialog displayWarningDialog(final Activity activity, int title, int message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                   .setTitle(title)
                   .setMessage(message);
		AlertDialog dialog = builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// startActivity throws if nothing handles the market scheme; catching it lets
				// dismiss still run, so the activity is finished either way.
				try {
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GMS_URI)));
				} catch (Exception e) {
					// Ignored; the dialog is dismissed anyway
				}
				dialog.dismiss();
			}
			
		}).create();
		
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				activity.finish();
			}
		});
		
		// Fires on every dismissal, including the OK path above, so the activity finishes whether
		// or not the store page opened.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				activity.finish();
			}
		});
		
		dialog.show();
		return dialog;
	}
	
	public static boolean isCheckSuccessful(Context context) {
		boolean ok = false;
		try {
			// Only SUCCESS counts; any other status, such as one asking for an update, gives
			// false.
			ok = GoogleApiAvailability.getInstance()
					.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
		} catch (Exception e) {
			// Treated as unavailable
		}
		return ok;
	}
}
