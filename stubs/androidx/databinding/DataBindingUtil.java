// Stand-in for androidx.databinding.DataBindingUtil (databinding-runtime, Google Maven only): inflates a layout and hands out its binding through the app's registry, app.binding.ViewBindings.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.ViewBindings;

public class DataBindingUtil {

    public static DataBindingComponent getDefaultComponent() {
        // Asks app.binding.ViewBindings for the default; the library's DataBindingUtil returns
        // what setDefaultComponent stored, a setter this stub lacks.
        return ViewBindings.getDefaultFactory();
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return ViewBindings.inflate(inflater, layoutId, parent, attachToParent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        return ViewBindings.inflateWith(inflater, layoutId, parent, attachToParent, bindingComponent);
    }

    public static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return ViewBindings.bindView(bindingComponent, root, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        return ViewBindings.bindActivity(activity, layoutId);
    }
}
