/*
 * Gives the app's dialog fragments a plain Dialog built with the DialogStyle theme, and removes
 * the dialog's title bar once the fragment's view has been created.
 */
package com.quameren.emaintain.ui.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.quameren.emaintain.R;

public class BaseDialogFragment extends DialogFragment{

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), R.style.DialogStyle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This has to run before the dialog gets its content, and DialogFragment only sets the
        // view into the dialog later, in onActivityCreated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void showMessage(String message) {

    }

    public void showMessageRes(@android.support.annotation.StringRes int textResId) {

    }

}
