/*
 * Checks two pickers that are not wrapped in a CommonDialog: ModelStyleDialog hosted in a plain
 * Dialog, and ProvincePadView used on its own. Each test registers a listener, fires an item click
 * on the list or the grid, and checks the position or province that the listener received.
 */
package com.quameren.emaintain.ui.dialog;

import static com.quameren.emaintain.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.GridView;
import android.widget.ListView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.cv.ProvincePadView;
import com.quameren.emaintain.ui.cv.ProvinceSelectListener;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

// EmaintainApp is not in the build yet: a plain Application hosts these views.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class PickerDialogsTest {

    @Test
    public void modelStylePickMarksTheRowClosesTheDialogAndHandsBackThePosition() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ModelStyleDialog styles = new ModelStyleDialog(activity);
        final int[] picked = {-1};
        // These are the three styles, with index 0 as the row checked at the start; the listener
        // receives the clicked position.
        styles.setStyles(Arrays.asList("1.6L 手动", "1.6L 自动", "2.0L 自动"), 0,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        picked[0] = position;
                    }
                });
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(styles);
        // The view is given the Dialog that hosts it. The assertion below that a pick closes the
        // dialog depends on this call.
        styles.setDialog(dialog);
        dialog.show();
        ShadowLooper.idleMainLooper();

        ListView list = (ListView) styles.findViewById(R.id.dialoglay_modelstyles_lv);
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(((CheckedTextView) row(list, 0)).isChecked());
        // Clicking row 2 gives the listener position 2, closes the dialog and moves the single
        // check from row 0 to row 2.
        list.performItemClick(list.getChildAt(2), 2, 2);

        assertEquals(2, picked[0]);
        assertFalse(dialog.isShowing());
        assertTrue(((CheckedTextView) row(list, 2)).isChecked());
        assertFalse(((CheckedTextView) row(list, 0)).isChecked());
    }

    @Test
    public void provincePadHandsBackTheTappedProvince() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ProvincePadView pad = new ProvincePadView(activity);
        final String[] picked = {null};
        pad.setSelectListener(new ProvinceSelectListener() {
            @Override
            public void onProvinceSelected(String province) {
                picked[0] = province;
            }
        });
        GridView grid = (GridView) pad.findViewById(R.id.province_gridview);
        // A null view is passed, so the pad answers from the position alone; position 2 gives 粤.
        grid.performItemClick(null, 2, 2);
        assertEquals("粤", picked[0]);
    }
}
