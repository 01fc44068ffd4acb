/*
 * Confirmation-dialog callback for a phone number. When the dialog reports RESULT_OK, it opens the
 * system dialer with the number filled in. Any other result does nothing.
 */
package com.quameren.emaintain.ui.favorite;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.quameren.emaintain.ui.dialog.CommonDialog;

class DialPhoneListener extends CommonDialog.ClickCallbackAdapter {
  
  final WebViewUrlClient webClient;
  final String phoneNumber;
  final Context context;
  
  DialPhoneListener(WebViewUrlClient webClient, String phoneNumber, Context context) {
    this.webClient = webClient;
    this.phoneNumber = phoneNumber;
    this.context = context;
  }
  
  @Override
  public void onResult(int resultCode) {
    if (resultCode == CommonDialog.RESULT_OK) {
      // Spaces are removed before the tel: URI is built, so "400 123 4567" becomes "4001234567".
      String trimNumber = phoneNumber.replace(" ", "");
      Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + trimNumber));
      // NEW_TASK lets the dialer start even when the stored context is not an Activity.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    }
  }
  
}
