/*
 * Shows a BaseDialogFragment from a plain Robolectric activity and checks that its dialog ends up
 * on screen.
 */
package com.quameren.emaintain.ui.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FragmentsTest {

    @Test
    public void baseDialogFragmentShowsItsDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseDialogFragment fragment = new BaseDialogFragment();
        fragment.show(activity.getFragmentManager(), "dialog");
        // show only commits the fragment transaction, so idling the main looper runs it; otherwise
        // getDialog would not yet exist or be showing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.getDialog().isShowing());
    }
}
