/*
 * Stand-in for the kankan wheel widget library (not served by any registry): the listener that a
 * WheelView calls when its current item changes.
 */
package kankan.wheel.widget;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
