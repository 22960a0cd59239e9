/*
 * On every global layout, sets the height of the content view's first child to the height of the
 * visible window frame, and asks for a new layout only when that height changed.
 */
package keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * A full-screen window is not resized for the soft keyboard, so this fits the content view to the
 * part of the window that the keyboard leaves visible.
 */
public class KeyboardResizer {

    public static void attach(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View child = content.getChildAt(0);
        child.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            child.getWindowVisibleDisplayFrame(visible);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            // requestLayout brings another layout pass and so runs this listener again; the
            // inequality ends that loop once the height matches, and an empty frame is ignored.
            if (visible.height() > 0 && params.height != visible.height()) {
                params.height = visible.height();
                child.requestLayout();
            }
        });
    }
}
