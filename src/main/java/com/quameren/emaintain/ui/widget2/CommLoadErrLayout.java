/*
 * Displays a load-error message inflated from a layout. A tap anywhere on its root goes to a
 * CommLoadErrRetryListener built with this layout, whose listener field is package-visible. showIn
 * builds one, attaches the listener and replaces the activity's whole content view with it.
 */
package com.quameren.emaintain.ui.widget2;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;

public class CommLoadErrLayout extends FrameLayout {
	private View rootView;
	private TextView messageView;
	LoadErrorListener listener;

	public CommLoadErrLayout(Context context) {
		super(context);
		initViews();
	}

	public CommLoadErrLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		inflate(getContext(), R.layout.cv_comm_load_err, this);
		rootView = findViewById(R.id.errlayout_root);
		messageView = (TextView) findViewById(R.id.errlayout_msg);
		// The retry handler is attached once here, so a listener set later through
		// setLoadErrorListener is still reachable from the layout.
		rootView.setOnClickListener(new CommLoadErrRetryListener(this));
	}

	public void setMessage(String message) {
		messageView.setText(message);
	}

	public void setMessage(int resid) {
		messageView.setText(resid);
	}

	public static interface LoadErrorListener {
		public void onRetry();
	}

	public void setLoadErrorListener(LoadErrorListener listener) {
		this.listener = listener;
	}

	public static CommLoadErrLayout showIn(Activity activity,
			LoadErrorListener listener) {
		CommLoadErrLayout view = new CommLoadErrLayout(activity);
		view.setLoadErrorListener(listener);
		// Any previous content of the activity is discarded; getting it back takes another
		// setContentView.
		activity.setContentView(view);
		return view;
	}
}
