package com.drarorio.sdk.wrappers;

/**
 * The icons that the SDK's foreground notification shows.
 */
public interface INotification {

    /**
     * @return the small icon's drawable resource id
     */
    int getIconResource();

    /**
     * @return the large icon's drawable resource id
     */
    int getLargeIconResource();
}
