package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Looper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The Application starts Fresco; a drawee view then shows a cover from the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrescoImageTest {
    @Test
    public void draweeLoadsCoverFromBackend() throws Exception {
        BackendServer backend = BackendServer.start(0);
        try {
            ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).create();
            Activity activity = screen.get();
            SimpleDraweeView view = new SimpleDraweeView(activity);
            ImageInfo[] loaded = new ImageInfo[1];
            Throwable[] failed = new Throwable[1];
            view.setController(Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse("http://127.0.0.1:" + backend.port() + "/img/album_1.png"))
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, ImageInfo info, Animatable animatable) {
                            loaded[0] = info;
                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            failed[0] = throwable;
                        }
                    })
                    .build());
            activity.setContentView(view);
            screen.start().resume().visible();
            // The host leaves the window's app visibility off; a device turns it on, and drawees
            // load only in a visible window.
            Object root = activity.getWindow().getDecorView().getParent();
            root.getClass().getMethod("dispatchAppVisibility", boolean.class).invoke(root, true);
            for (int i = 0; i < 200 && loaded[0] == null && failed[0] == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            if (failed[0] != null) throw new AssertionError(failed[0]);
            assertNotNull(loaded[0]);
            assertEquals(16, loaded[0].getWidth());
            assertEquals(16, loaded[0].getHeight());
        } finally {
            backend.stop();
        }
    }
}
