/*
 * Exposes two int resource values, one for a normal icon and one for a large icon.
 */
package com.quameren.daq.sdk.callbacks;

public interface INotificationIcon {
    int getIconResource();

    int getLargeIconResource();

}
