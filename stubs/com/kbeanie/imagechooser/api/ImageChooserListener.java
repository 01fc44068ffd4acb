/*
 * Stand-in for the ImageChooser library (not served by any registry): hears the image that an
 * ImageChooserManager took in, or why it could not.
 */
package com.kbeanie.imagechooser.api;

public interface ImageChooserListener {
    void onImageChosen(ChosenImage image);

    void onError(String reason);
}
