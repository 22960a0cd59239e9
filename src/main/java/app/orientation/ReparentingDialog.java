/*
 * Shows an existing view in a fullscreen dialog by moving it out of its parent into the dialog's
 * own FrameLayout while the dialog is started, and moving it back on stop. callbacks.onReparent()
 * is called before each move, and the parent found in onStart is kept so that onStop can add the
 * view back to it.
 */
package app.orientation;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import w6.FullscreenHelper;

/**
 * A {@link Dialog} capable of taking over the content view from the parent.
 *
 */
public class ReparentingDialog extends Dialog {
  public final View content;
  public final ViewGroup container;
  public ViewGroup parent;
  public FullscreenHelper fullscreenHelper;
  public DialogCallbacks callbacks;

  public ReparentingDialog(Context context, View content, DialogCallbacks callbacks) {
    super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    this.content = content;
    this.callbacks = callbacks;
    container = new FrameLayout(context);
    setContentView(container);
  }

  @Override
  public void onStart() {
    super.onStart();
    callbacks.onReparent();
    // Reparent
    parent = (ViewGroup) content.getParent();
    parent.removeView(content);
    // Passing -1 for both sizes means MATCH_PARENT, so the view fills the dialog.
    container.addView(content, -1, -1);
  }
  
  @Override
  public void onStop() {
    callbacks.onReparent();
    // Return the view where it was
    container.removeView(content);
    parent.addView(content);
    super.onStop();
  }

  @Override
  public void show() {
    super.show();
    fullscreenHelper = new FullscreenHelper(getWindow());
    fullscreenHelper.apply();
  }
}
