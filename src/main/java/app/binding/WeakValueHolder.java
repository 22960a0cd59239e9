/*
 * Pairs a weak reference, given a null referent by its only constructor, with a strong value
 * field; release clears the field and reports whether it held anything.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import java.lang.ref.WeakReference;

public class WeakValueHolder<T> extends WeakReference<ViewDataBinding> {

    public T value;

    protected WeakValueHolder() {
        super(null);
    }

    public boolean release() {
        if (value != null) {
            value = null;
            return true;
        }

        value = null;
        return false;
    }
}
