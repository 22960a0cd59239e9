/*
 * Binds the sleep mode timer activity layout: an icon, an action button, a CircularSeekBar and
 * seven TextViews, all stored as final fields. The static inflate methods build it from
 * R.layout.activity_sleep_mode_timer. The one-argument form supplies DataBindingUtil's default
 * component and forwards to the deprecated two-argument form, which calls inflateInternal and
 * casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melveren.muzik.R;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public abstract class SleepModeTimerBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView icon;

    public final Button actionButton;

    public final CircularSeekBar seekBar;

    public final TextView titleText;

    public final TextView durationText;

    public final TextView label;

    public final TextView subtitle;

    public final TextView hoursText;

    public final TextView minutesText;

    public final TextView secondsText;

    /**
     * Seven TextView parameters follow one another, so their order decides which text lands in
     * which field. Swapping any two compiles without error.
     */
    public SleepModeTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView icon,
                                 Button actionButton,
                                 CircularSeekBar seekBar,
                                 TextView titleText,
                                 TextView durationText,
                                 TextView label,
                                 TextView subtitle,
                                 TextView hoursText,
                                 TextView minutesText,
                                 TextView secondsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.actionButton = actionButton;
        this.seekBar = seekBar;
        this.titleText = titleText;
        this.durationText = durationText;
        this.label = label;
        this.subtitle = subtitle;
        this.hoursText = hoursText;
        this.minutesText = minutesText;
        this.secondsText = secondsText;
    }

    @NonNull
    public static SleepModeTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SleepModeTimerBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        // The layout is inflated with no parent and not attached, so the caller must place the
        // returned root, for example as an activity's content view. The cast requires the binding
        // built for this layout to extend this class.
        return ((SleepModeTimerBinding) androidx.databinding.ViewDataBinding.inflateInternal(
                inflater, R.layout.activity_sleep_mode_timer, null, false, component));
    }
}
