/*
 * Wraps Glide for two kinds of image loads: straight into views, or as a bitmap handed to a
 * BitmapCallback together with the URL it came from. One shared instance, built lazily by
 * getInstance, holds the application context for bitmap loads, while loadImages uses whatever
 * context the caller passes.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads a picture as a bitmap through Glide and hands it to the callback with its URL.
 */
public class ImageLoader {
    /**
     * Set by the first getInstance call; later calls return it and ignore the context they pass.
     */
    public static ImageLoader instance;
    public final Context context;

    public ImageLoader(Context context) {
        // Holding the application context, not the given one, means the long-lived instance keeps
        // no activity alive.
        this.context = context.getApplicationContext();
    }

    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) instance = new ImageLoader(context);
        return instance;
    }

    /**
     * Loads one picture into two views, e.g. an album's small cover and its large one.
     */
    public static void loadImages(Context context, ImageView thumbView, String url, ImageView coverView) {
        // Two independent requests for the same URL, so each view is loaded and sized on its own.
        Glide.with(context).load(url).into(thumbView);
        Glide.with(context).load(url).into(coverView);
    }

    // Glide starts loads on the main thread, so a call from a worker thread is posted there.
    public void loadImage(String url, BitmapCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // The URL goes back with the bitmap so one callback can tell apart the results of
                // several loadImage calls.
                callback.onBitmapLoaded(url, bitmap);
            }

            // Left empty because this target keeps no reference to the bitmap, so there is nothing
            // to drop when Glide clears it.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        }));
    }
}
