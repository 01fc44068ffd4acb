/*
 * Shows a web page inside a dialog so the user can pick a service. Selection links are caught by
 * SelectionWebViewClient, and the close button is handled by AccurateSelectionCloseListener. Both
 * report to the SelectionListener and then cancel the stored dialog, so setListener and setDialog
 * should be called before the user can interact. A "never pop" checkbox mirrors a flag kept in
 * SettingsPrefs.
 */
package com.quameren.emaintain.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.SettingsPrefs;

public class AccurateSelectionView extends RelativeLayout {

    private ImageView closeButton;
    private WebView webView;
    private CheckBox neverPopCheck;

    /**
     * Package-visible so the helper listeners can reach it. Either field may be null, and the
     * helpers check for that before use.
     */
    Dialog dialog;
    SelectionListener listener;

    private OnClickListener closeClickListener = new AccurateSelectionCloseListener(this);
    private CompoundButton.OnCheckedChangeListener checkChangeListener = new NeverPopCheckListener(this);

    private static final String SELECTION_PATTERN = "^http://select/{0,1}\\?selectionServiceId=\\d{1,}&name=.*$";

    public AccurateSelectionView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.cv_busslist_accurate_selection_dialog, this);
        closeButton = (ImageView) findViewById(R.id.close);
        webView = (WebView) findViewById(R.id.web);
        neverPopCheck = (CheckBox) findViewById(R.id.never_pop);

        // The check listener is attached before the saved flag is restored, so restoring a stored
        // true also runs NeverPopCheckListener, which writes the same value back.
        closeButton.setOnClickListener(closeClickListener);
        neverPopCheck.setOnCheckedChangeListener(checkChangeListener);
        if (SettingsPrefs.isAccurateSelectionFlag()) {
            neverPopCheck.setChecked(true);
        }
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Configures the view on every call and installs a new SelectionWebViewClient. LOAD_NO_CACHE
     * makes each load skip the WebView cache.
     */
    public void loadUrl(String url) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new SelectionWebViewClient(this));
        webView.loadUrl(url);
    }

    /**
     * Accepts only a CommonDialog but stores it as a plain Dialog.
     */
    public void setDialog(CommonDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * onSelected receives the digits of selectionServiceId and the URL-decoded name. onClose fires
     * only from the close button.
     */
    public static interface SelectionListener {
        public void onSelected(String serviceId, String serviceName);

        public void onClose();
    }
}
