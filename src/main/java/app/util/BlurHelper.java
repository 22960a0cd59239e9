/*
 * Blurs by shrinking and then enlarging: each side is divided by SCALE, and the bitmap is scaled
 * back with filtering, which smears detail over the lost pixels. Glide caches the blurred result
 * under the key built in updateDiskCacheKey.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Loads a picture blurred into an ImageView: Glide shrinks it to an eighth and scales it back
 * with filtering. Nothing is loaded for a screen that has finished.
 */
public class BlurHelper {
    public static final int SCALE = 8;

    public static void loadBlurred(Context context, ImageView view, String url) {
        // a screen that has closed takes no more pictures (Glide refuses a destroyed activity)
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) return;
        Glide.with(context).load(url).transform(new Blur()).into(view);
    }

    public static class Blur extends BitmapTransformation {
        public static final byte[] ID = "app.util.BlurHelper.Blur".getBytes(StandardCharsets.UTF_8);

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // For example, a 1000x600 picture shrinks to 125x75 and comes back at 1000x600.
            // Math.max keeps very small pictures at least 1 pixel wide, since 5 / 8 gives 0.
            int w = Math.max(1, toTransform.getWidth() / SCALE);
            int h = Math.max(1, toTransform.getHeight() / SCALE);
            Bitmap small = Bitmap.createScaledBitmap(toTransform, w, h, true);
            // The output keeps the source's size and ignores outWidth and outHeight.
            return Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // The fixed ID gives every Blur the same cache key. This matches equals and hashCode
            // below, which treat all instances as equal.
            messageDigest.update(ID);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Blur;
        }

        @Override
        public int hashCode() {
            return Blur.class.hashCode();
        }
    }
}
