/*
 * Holds a radio mood screen's views, a RecyclerView plus a main ProgressBar and a load-more
 * ProgressBar, and inflates fragment_new_radio_person_mood. Inflation goes through
 * ViewDataBinding.inflateInternal with no parent and attachToRoot false, so the caller gets a
 * detached root view to add itself. The one-argument overload supplies the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

public abstract class RadioPersonMoodBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar loadMoreProgressBar;

    @NonNull
    public final RecyclerView recyclerView;

    public RadioPersonMoodBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ProgressBar progressBar
            , ProgressBar loadMoreProgressBar
            , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.loadMoreProgressBar = loadMoreProgressBar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RadioPersonMoodBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument overload, with the component taken from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RadioPersonMoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<RadioPersonMoodBinding>inflateInternal(inflater, R.layout.fragment_new_radio_person_mood, null, false, _bindingComponent);
    }

}
