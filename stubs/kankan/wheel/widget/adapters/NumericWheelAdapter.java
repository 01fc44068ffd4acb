/*
 * Stand-in for the kankan wheel widget library (not served by any registry): a wheel adapter over
 * the numbers from min to max.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;

public class NumericWheelAdapter extends AbstractWheelTextAdapter {

    private final int min;
    private final int max;

    public NumericWheelAdapter(Context context, int min, int max) {
        super(context);
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence f(int index) {
        return index >= 0 && index < getItemsCount() ? Integer.toString(min + index) : null;
    }

    @Override
    public int getItemsCount() {
        return max - min + 1;
    }
}
