/*
 * Callback that receives a loaded bitmap together with its key.
 */
package app.util;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(String key, Bitmap bitmap);
}
