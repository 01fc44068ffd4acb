/*
 * Stand-in for the kankan wheel widget library (not served by any registry): a wheel adapter whose
 * items are texts, shown in a TextView or in an item layout given by resource. Only the members
 * that the app calls, under the (shrunken) names that it calls.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected final Context context;
    private int itemResource;
    private int itemTextResource;
    private int textSize = 24;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    /** The text of the item at index. */
    public abstract CharSequence f(int index);

    /** Text size in sp. */
    public void b(int size) {
        textSize = size;
    }

    /** Layout resource of an item (0: a plain TextView). */
    public void c(int resource) {
        itemResource = resource;
    }

    /** Id of the TextView inside the item layout. */
    public void d(int resource) {
        itemTextResource = resource;
    }

    protected void configureTextView(TextView view) {
        view.setTextColor(0xFF585858);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        view.setLines(1);
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = cachedView;
        if (view == null) {
            view = itemResource == 0 ? new TextView(context)
                    : LayoutInflater.from(context).inflate(itemResource, parent, false);
        }
        TextView text = (TextView) (itemTextResource == 0 ? view : view.findViewById(itemTextResource));
        text.setText(f(index));
        // Styles every item's text view, including one found in an item layout; the library styles
        // only the plain TextView that it makes when no item layout is set.
        configureTextView(text);
        return view;
    }
}
