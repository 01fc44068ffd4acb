/*
 * Base response callback for HTTP requests that ties a progress dialog and a loading dialog to an
 * Activity. It turns failures into a failed flag, a server error code and optional toasts or a
 * no-network tip. Subclasses override the typed onSuccess overloads, which do nothing here, to
 * parse JSON and pass a model to their own hook. The Activity constructors open the progress
 * dialog at once, so activity is set before any response arrives. The byte-array callbacks return
 * early once that activity is finishing, and otherwise dismiss both dialogs before logging or
 * reporting.
 */
package com.quameren.emaintain.api.handler;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.net.NetworkUtils;
import com.quameren.emaintain.net.client.ResponseCallback;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.ui.favorite.UiFlags;
import com.quameren.emaintain.utils.LogUtil;

import java.io.File;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * Data request interface callback base class
 * */
public class BaseHttpHandler extends ResponseCallback {
    /** The time out */
    public static final int ERROR_TIMEOUT          = 0;
    /** no network */
    public static final int ERROR_NO_NETWORK       = -404;
    /** invalid request*/
    public static final int ERROR_BAD_REQUEST      = 400;

    /** whether the request fail **/
    protected boolean failed;
    /** error code which server return **/
    protected String errorCode;

    /** whether the need show info to user **/
    protected boolean shouldShowDialog = true;
    /** progress dialog **/
    protected ProgressDialog progressDialog;
    /**
     * Second dialog, built by DialogUtils.createCarProgressDialog in showLoadingDialog and
     * dismissed on its own, apart from progressDialog.
     */
    protected ProgressDialog loadingDialog;
    /** UI Context **/
    public Activity activity;


    public BaseHttpHandler() {

    }

    /**
     * Delegates with an empty message, so the progress dialog opens during construction; a null
     * activity throws ClassCastException from showProgressDialog.
     */
    public BaseHttpHandler(Activity activity) {
        this(activity, "");
    }

    public BaseHttpHandler(Activity activity, String message) {
        this();
        this.activity = activity;

        showProgressDialog(activity, message);
    }

    /**
     * Show toast
     * @param defaultMsg : the text you want to show
     * @param type : show error type like time out/ no network/ invalid request
     * */
    protected void showToast(String defaultMsg, int type) {
        // A toast is posted only when UiFlags.flagFour is set, type is not ERROR_TIMEOUT and the
        // message is non-empty, so type only gates timeouts. Example: showToast("503",
        // ERROR_NO_NETWORK) with flagFour true posts "503" for a long duration.
        if (UiFlags.flagFour && type != ERROR_TIMEOUT &&
                !TextUtils.isEmpty(defaultMsg)) {

            ToastUtil.postToast(defaultMsg, Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
            JSONObject errorResponse) {
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
            JSONArray errorResponse) {
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable throwable) {
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
        // Skips all reporting once the owning activity is finishing; a handler with no activity
        // still goes on.
        if (activity != null && activity.isFinishing()) {
            return;
        }

        LogUtil.info(getClass().getSimpleName(), "★->" + "Request Url:" + requestPath +
                "  \n\r★★->onFailure>>>>>>statusCode:" + statusCode +
                ",   \n\r★★★->responseBody:" + (responseBody == null ? "null" : new String(responseBody))  +
                "" + throwable);

        // Both dialogs are closed before any toast or tip, so a spinner does not stay over the
        // error.
        dismissProgressDialog();
        dismissLoadingDialog();
        // Status 0 is handled as the case where no HTTP response came back at all, which always
        // counts as failed.
        if (statusCode == 0) {
            failed = true;
            if (NetworkUtils.isNetworkAvailable(EmaintainApp.getInstance())) {
                showToast("", ERROR_NO_NETWORK);
            } else {
                // When the network is reported unavailable, the tip dialog appears only if
                // shouldShowNetworkError allows it.
                if (shouldShowNetworkError()) {
                    DialogUtils.showNoNetTip();
                }
                showToast("", ERROR_TIMEOUT);
            }
        } else {
            // Any real status starts as not failed. A 400 or 401 that carries a message returns
            // below with failed still false.
            failed = false;
            if (responseBody != null) {
                String responseStr = new String(responseBody);
                // Error bodies for 400 and 401 are read as a JSON array whose first object holds
                // code and message. Example: 400 with [{"code":"E1","message":"Bad input"}] stores
                // errorCode "E1", toasts "Bad input" and returns.
                if ((statusCode == 400 || statusCode == 401) &&
                        !TextUtils.isEmpty(responseStr)) {
                    JSONObject result = null;
                    try {
                        result = new JSONArray(responseStr).getJSONObject(0);
                    } catch (JSONException e) {
                        showToast(statusCode + "", ERROR_NO_NETWORK);
                        LogUtil.error(getClass().getSimpleName(), e);
                    }

                    if (result != null) {
                        String errorMsg = result.optString("message");
                        // errorCode is stored even when message is empty; in that case control
                        // falls through to the status check below.
                        errorCode = result.optString("code");

                        if (!TextUtils.isEmpty(errorMsg)) {
                            showToast(errorMsg, ERROR_BAD_REQUEST);
                            return;
                        }
                    }
                }
            }

            // A 200 arriving here keeps failed false; any other status sets failed and toasts the
            // number, e.g. "500".
            if (statusCode == 200) {
                failed = false;
                showToast(null, ERROR_NO_NETWORK);
            } else {
                failed = true;
                showToast(statusCode + "", ERROR_NO_NETWORK);
            }
        }
    }

    /**
     * True only when shouldShowDialog is set, the app has active activities and this is the main
     * process.
     */
    private boolean shouldShowNetworkError() {
        // only the application on foreground, should show the dialog
        return shouldShowDialog && EmaintainApp.getInstance().hasActiveActivities() &&
                EmaintainApp.isMainProcess();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        if (activity != null && activity.isFinishing()) {
            return;
        }

        // Clears a failed value left by an earlier failure before the dialogs are dismissed and
        // the response is logged.
        failed = false;
        dismissProgressDialog();
        dismissLoadingDialog();

        LogUtil.info(getClass().getSimpleName(), "★->" + "Request Url:" + requestPath +
                "  \n\r★★->onSuccess>>>>>>statusCode:" + statusCode +
                ",   \n\r★★★->responseBody:" + (responseBody == null ? "null" : new String(responseBody)));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, File file) {

    }


    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {

    }

    /**
     * Returns this for chaining. shouldShowDialog is read only by shouldShowNetworkError, so false
     * suppresses the no-network tip but no toast.
     */
    public BaseHttpHandler setShouldShowDialog(boolean should) {
        shouldShowDialog = should;
        return this;
    }

    public void showProgressDialog(Activity context) {
        showProgressDialog(context, "");
    }

    /**
     * Assigns activity before the check, so null fails instanceof and throws ClassCastException.
     * The first call creates and owns the dialog; later calls re-show it if hidden; nothing
     * happens while the activity is finishing.
     */
    public void showProgressDialog(Activity context, String text) {
        activity = context;

        if (!(activity instanceof Activity)) {
            throw new ClassCastException("The context param must be Activity type");
        }
        if (!activity.isFinishing()) {
            if (progressDialog == null) {
                progressDialog = DialogUtils.createSimpleProgressDialog(context, text);
                progressDialog.setOwnerActivity(context);
            } else {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        }
    }

    public void dismissProgressDialog() {
        // Relies on activity being set, which showProgressDialog does before it creates
        // progressDialog.
        if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
            progressDialog.cancel();
        }
    }

    public void showLoadingDialog(Activity context) {
        showLoadingDialog(context, "");
    }

    /**
     * Same flow as showProgressDialog, but for loadingDialog; a null context throws
     * ClassCastException.
     */
    public void showLoadingDialog(Activity context, String text) {
        activity = context;

        if (!(activity instanceof Activity)) {
            throw new ClassCastException("The context param must be Activity type");
        }
        if (!activity.isFinishing()) {
            if (loadingDialog == null) {
                loadingDialog = DialogUtils.createCarProgressDialog(context, text);
                loadingDialog.setOwnerActivity(context);
            } else {
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        }
    }

    public void dismissLoadingDialog(){
        // Relies on activity having been set by showLoadingDialog before loadingDialog was
        // created.
        if (loadingDialog != null && loadingDialog.isShowing() && !activity.isFinishing()) {
            loadingDialog.cancel();
        }
    }
}
