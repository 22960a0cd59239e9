/*
 * Gathers the views of the playback settings screen: two layouts, six divider Views, a back
 * button, a top image, five switches, a volume seek bar and eighteen labels. The static inflate
 * overloads build the activity_play_settings tree without a parent through the data binding
 * runtime, which also creates the concrete subclass that maps each view and calls the constructor
 * below. Every field is final, so once built the binding always hands back the same views.
 */
package app.databinding;

import android.view.View;

import com.melveren.muzik.R;

import androidx.databinding.DataBindingUtil;

public abstract class PlaySettingsBaseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Fields are declared in a different order from the constructor parameters; each is set by
     * name, so field order has no effect on which view it holds.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    public final android.widget.ImageButton backButton;
    public final android.widget.ImageView imageTop;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTop;
    /**
     * Typed as plain View, so only View methods are reachable on these six lines and separators
     * without a cast.
     */
    public final View lineCrossfade;
    public final View lineDownload;
    public final View separatorThree;
    public final View lineStreaming;
    public final View lineStreaming1;
    public final View separatorSix;
    /**
     * Named by position only, so the link from each switch to its view rests entirely on its place
     * in the constructor's argument list.
     */
    public final androidx.appcompat.widget.SwitchCompat switchOne;
    public final androidx.appcompat.widget.SwitchCompat switchTwo;
    public final androidx.appcompat.widget.SwitchCompat switchThree;
    public final androidx.appcompat.widget.SwitchCompat switchFour;
    public final androidx.appcompat.widget.SwitchCompat switchFive;
    /**
     * The single SeekBar; no range or progress is set in this class.
     */
    public final android.widget.SeekBar volumeSeekBar;
    /**
     * Eighteen TextView fields follow, all of one type, so nothing but argument position tells
     * them apart at construction.
     */
    public final android.widget.TextView labelText01;
    public final android.widget.TextView labelText02;
    public final android.widget.TextView tvAutoVolumeMaintenance;
    public final android.widget.TextView tvAutoVolumeMaintenance1;
    public final android.widget.TextView tvCrossfade;
    public final android.widget.TextView tvCrossfadeDescription;
    public final android.widget.TextView tvFadeInOut;
    public final android.widget.TextView tvFadeInOutDescription;
    public final android.widget.TextView tvMusicQuality;
    public final android.widget.TextView tvPhoneQualityDescription;
    public final android.widget.TextView tvVolumeDownloadDescription;
    public final android.widget.TextView tvVolumeDownloadWarning;
    public final android.widget.TextView labelText13;
    public final android.widget.TextView labelText14;
    public final android.widget.TextView tvVolumeStreaming;
    public final android.widget.TextView tvVolumeStreaming1;
    public final android.widget.TextView tvVolumeTitle;
    public final android.widget.TextView tvVolumeWarning;

    /**
     * Layouts and divider Views come first, then backButton and imageTop, then the switches, seek
     * bar and TextViews. Many parameters share a type: six Views, five SwitchCompats and eighteen
     * TextViews. Two of these can trade places and still compile, which ties a field to the wrong
     * view. Keep a subclass's argument list in step with this order whenever the layout gains or
     * loses a view.
     */
    public PlaySettingsBaseBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , androidx.constraintlayout.widget.ConstraintLayout layoutTop
        , View lineCrossfade
        , View lineDownload
        , View separatorThree
        , View lineStreaming
        , View lineStreaming1
        , View separatorSix
        , android.widget.ImageButton backButton
        , android.widget.ImageView imageTop
        , androidx.appcompat.widget.SwitchCompat switchOne
        , androidx.appcompat.widget.SwitchCompat switchTwo
        , androidx.appcompat.widget.SwitchCompat switchThree
        , androidx.appcompat.widget.SwitchCompat switchFour
        , androidx.appcompat.widget.SwitchCompat switchFive
        , android.widget.SeekBar volumeSeekBar
        , android.widget.TextView labelText01
        , android.widget.TextView labelText02
        , android.widget.TextView tvAutoVolumeMaintenance
        , android.widget.TextView tvAutoVolumeMaintenance1
        , android.widget.TextView tvCrossfade
        , android.widget.TextView tvCrossfadeDescription
        , android.widget.TextView tvFadeInOut
        , android.widget.TextView tvFadeInOutDescription
        , android.widget.TextView tvMusicQuality
        , android.widget.TextView tvPhoneQualityDescription
        , android.widget.TextView tvVolumeDownloadDescription
        , android.widget.TextView tvVolumeDownloadWarning
        , android.widget.TextView labelText13
        , android.widget.TextView labelText14
        , android.widget.TextView tvVolumeStreaming
        , android.widget.TextView tvVolumeStreaming1
        , android.widget.TextView tvVolumeTitle
        , android.widget.TextView tvVolumeWarning
        ) {
        // localFieldCount sizes the runtime's array of observers for observable fields used by the
        // layout's expressions.
        super(bindingComponent, root, localFieldCount);
        // Assignments run in field order, not parameter order; each copies the parameter of the
        // same name, so the mismatch changes nothing.
        this.bottomLayout = bottomLayout;
        this.backButton = backButton;
        this.imageTop = imageTop;
        this.layoutTop = layoutTop;
        this.lineCrossfade = lineCrossfade;
        this.lineDownload = lineDownload;
        this.separatorThree = separatorThree;
        this.lineStreaming = lineStreaming;
        this.lineStreaming1 = lineStreaming1;
        this.separatorSix = separatorSix;
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.switchThree = switchThree;
        this.switchFour = switchFour;
        this.switchFive = switchFive;
        this.volumeSeekBar = volumeSeekBar;
        this.labelText01 = labelText01;
        this.labelText02 = labelText02;
        this.tvAutoVolumeMaintenance = tvAutoVolumeMaintenance;
        this.tvAutoVolumeMaintenance1 = tvAutoVolumeMaintenance1;
        this.tvCrossfade = tvCrossfade;
        this.tvCrossfadeDescription = tvCrossfadeDescription;
        this.tvFadeInOut = tvFadeInOut;
        this.tvFadeInOutDescription = tvFadeInOutDescription;
        this.tvMusicQuality = tvMusicQuality;
        this.tvPhoneQualityDescription = tvPhoneQualityDescription;
        this.tvVolumeDownloadDescription = tvVolumeDownloadDescription;
        this.tvVolumeDownloadWarning = tvVolumeDownloadWarning;
        this.labelText13 = labelText13;
        this.labelText14 = labelText14;
        this.tvVolumeStreaming = tvVolumeStreaming;
        this.tvVolumeStreaming1 = tvVolumeStreaming1;
        this.tvVolumeTitle = tvVolumeTitle;
        this.tvVolumeWarning = tvVolumeWarning;
    }

    /**
     * Uses the default component held by DataBindingUtil, null unless one has been set with
     * setDefaultComponent.
     */
    public static PlaySettingsBaseBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit component; the cast below succeeds only because the runtime returns a
     * subclass of this type for this layout.
     */
    @Deprecated
    public static PlaySettingsBaseBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // With no parent and attachToRoot false, the root is returned unattached and its layout_
        // attributes are not turned into LayoutParams; the caller must add the root itself, for
        // example with setContentView.
        return (PlaySettingsBaseBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_play_settings, null, false, bindingComponent);
    }

}
