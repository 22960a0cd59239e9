/*
 * Holds the root and radio button of the offline-device list item using view binding, without data
 * binding. inflate inflates the layout detached and attaches it to parent only when asked. It then
 * hands the root to bind, which looks up the radio button by id and throws if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melveren.muzik.R;

public final class OfflineDeviceItemBinding {
  public final ConstraintLayout rootView;

  public final AppCompatRadioButton rbOfflineDevice;

  public OfflineDeviceItemBinding(ConstraintLayout rootView,
      AppCompatRadioButton rbOfflineDevice) {
    this.rootView = rootView;
    this.rbOfflineDevice = rbOfflineDevice;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OfflineDeviceItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_manage_offlline_device, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static OfflineDeviceItemBinding bind(View rootView) {
    int id;
    // Breaking out of the labeled block skips the constructor and falls through to the error path.
    missingId: {
      id = R.id.rbOfflineDevice;
      AppCompatRadioButton rbOfflineDevice = (AppCompatRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rbOfflineDevice == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new OfflineDeviceItemBinding((ConstraintLayout) rootView, rbOfflineDevice);
    }
    // The message ends with the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
