/*
 * Static entry points for inflating layouts and binding views through one shared
 * DefaultViewMapper. The inflation and activity helpers first inflate or set the layout, then hand
 * the mapper either the single inflated view or the children newly added to a parent, with
 * defaultFactory as the component unless one is passed. The binding methods return whatever the
 * mapper produced, cast unchecked to the caller's binding type, so a layout that no mapper knows
 * yields null.
 */
package app.binding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewBindings {

    public static DataBinderMapper defaultMapper = new DefaultViewMapper();
    /**
     * Stays null unless assigned elsewhere; inflate and bindActivity pass it through unchanged.
     */
    public static DataBindingComponent defaultFactory = null;

    public static DataBindingComponent getDefaultFactory() {
        return defaultFactory;
    }

    public static <T extends ViewDataBinding> T bindView(DataBindingComponent componentFactory, View view, int layoutId) {
        return (T) defaultMapper.getDataBinder(componentFactory, view, layoutId);
    }

    public static <T extends ViewDataBinding> T bindViews(DataBindingComponent componentFactory, View[] views, int layoutId) {
        return (T) defaultMapper.getDataBinder(componentFactory, views, layoutId);
    }

    public static <T extends ViewDataBinding> T bindGroup(DataBindingComponent componentFactory, ViewGroup viewGroup, int childOffset, int layoutId) {
        final T binding;
        final int childCount = viewGroup.getChildCount();
        // Counts only the children added after childOffset. Example: a parent with 2 children
        // gains 3 from a merge layout, so 5 - 2 = 3 views at indices 2, 3 and 4 are collected.
        int length = childCount - childOffset;

        // A single new child is the last one, because inflated children are appended after the
        // existing ones.
        if (length == 1) {
            final View view = viewGroup.getChildAt(childCount - 1);
            binding = (T) bindView(componentFactory, view, layoutId);
        } else {
            View[] views = new View[length];

            for (int i = 0; i < length; i++) {
                views[i] = viewGroup.getChildAt(i + childOffset);
            }

            binding = (T) bindViews(componentFactory, views, layoutId);
        }

        return binding;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
                                                      ViewGroup root, boolean attachToRoot) {

        return inflateWith(inflater, layoutId, root, attachToRoot, defaultFactory);
    }

    public static <T extends ViewDataBinding> T inflateWith(LayoutInflater inflater, int layoutId,
                                                           ViewGroup root, boolean attachToRoot,
                                                           DataBindingComponent componentFactory) {

        final boolean attachToViewGroup = root != null && attachToRoot;
        final T binding;
        int childOffset = 0;

        if (attachToViewGroup) {
            // Child count taken before inflating, so bindGroup can skip the views the parent
            // already held.
            childOffset = root.getChildCount();
        }

        final View view = inflater.inflate(layoutId, root, attachToRoot);

        // When attached, inflate returns the parent rather than the layout's root, so the new
        // children must be picked out of it.
        if (attachToViewGroup) {
            binding = bindGroup(componentFactory, root, childOffset, layoutId);
        } else {
            binding = bindView(componentFactory, view, layoutId);
        }

        return binding;
    }

    public static <T extends ViewDataBinding> T bindActivity(Activity activity, int layoutId) {
        return bindActivityWith(activity, layoutId, defaultFactory);
    }

    public static <T extends ViewDataBinding> T bindActivityWith(Activity activity, int layoutId, DataBindingComponent componentFactory) {
        activity.setContentView(layoutId);

        // After setContentView the content frame holds only this layout's views, so binding starts
        // at offset 0.
        final ViewGroup androidContent = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        final T binding;

        int childOffset = 0;
        binding = bindGroup(componentFactory, androidContent, childOffset, layoutId);

        return binding;
    }

}
