/*
 * Stand-in for the kankan wheel widget library (not served by any registry): a wheel adapter over
 * an array of items.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;

public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public CharSequence f(int index) {
        return index >= 0 && index < items.length ? items[index].toString() : null;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }
}
