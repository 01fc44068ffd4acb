/*
 * Stand-in for the FlycoDialog library (not served by any registry): hears a click on an item of
 * an action sheet (shrunken name kept as the app calls it).
 */
package com.flyco.dialog.b;

import android.view.View;
import android.widget.AdapterView;

public interface b_2 {
    void a(AdapterView<?> parent, View view, int position, long id);
}
