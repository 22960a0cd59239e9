/*
 * Callback receiving an image's URI together with the bitmap loaded from it.
 */
package com.melveren.muzik.utils;

import android.graphics.Bitmap;

public interface ImageLoadingListener {
    void onLoadingComplete(String imageUri, Bitmap loadedImage);
}
