package app.databinding;

import android.view.View;

import com.melveren.muzik.R;

import androidx.databinding.DataBindingUtil;

/**
 * Base binding for the play settings screen. Every field is final and assigned once in the
 * constructor.
 */
public abstract class PlaySettingsBaseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Field order differs from constructor order, so wire views by parameter, not by field
     * position.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    public final android.widget.ImageButton buttonBack;
    public final android.widget.ImageView imageTop;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTop;
    public final View lineCrossfade;
    public final View lineDownload;
    public final View lineFadeInOut;
    public final View lineStreaming;
    public final View lineStreaming1;
    public final View lineVolume;
    public final androidx.appcompat.widget.SwitchCompat switchAutomaticPlay;
    public final androidx.appcompat.widget.SwitchCompat switchBoostPerformance;
    public final androidx.appcompat.widget.SwitchCompat switchHighQualityMockup;
    public final androidx.appcompat.widget.SwitchCompat switchKeepScreenOpen;
    public final androidx.appcompat.widget.SwitchCompat switchSecondHeaderCenter;
    public final android.widget.SeekBar volumeSeekBar;
    public final android.widget.TextView tvAutoConnectionWarning;
    public final android.widget.TextView tvAutoVOlumeMaintenanceDescription;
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
    public final android.widget.TextView tvVolumeQuality;
    public final android.widget.TextView tvVolumeQualityDescription;
    public final android.widget.TextView tvVolumeStreaming;
    public final android.widget.TextView tvVolumeStreaming1;
    public final android.widget.TextView tvVolumeTitle;
    public final android.widget.TextView tvVolumeWarning;

    /**
     * Layouts and divider Views come first, then buttonBack and imageTop, then the switches, seek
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
        , View lineFadeInOut
        , View lineStreaming
        , View lineStreaming1
        , View lineVolume
        , android.widget.ImageButton buttonBack
        , android.widget.ImageView imageTop
        , androidx.appcompat.widget.SwitchCompat switchAutomaticPlay
        , androidx.appcompat.widget.SwitchCompat switchBoostPerformance
        , androidx.appcompat.widget.SwitchCompat switchHighQualityMockup
        , androidx.appcompat.widget.SwitchCompat switchKeepScreenOpen
        , androidx.appcompat.widget.SwitchCompat switchSecondHeaderCenter
        , android.widget.SeekBar volumeSeekBar
        , android.widget.TextView tvAutoConnectionWarning
        , android.widget.TextView tvAutoVOlumeMaintenanceDescription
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
        , android.widget.TextView tvVolumeQuality
        , android.widget.TextView tvVolumeQualityDescription
        , android.widget.TextView tvVolumeStreaming
        , android.widget.TextView tvVolumeStreaming1
        , android.widget.TextView tvVolumeTitle
        , android.widget.TextView tvVolumeWarning
        ) {
        // The superclass constructor must run before any field is assigned. The final fields are
        // then set exactly once.
        super(bindingComponent, root, localFieldCount);
        this.bottomLayout = bottomLayout;
        this.buttonBack = buttonBack;
        this.imageTop = imageTop;
        this.layoutTop = layoutTop;
        this.lineCrossfade = lineCrossfade;
        this.lineDownload = lineDownload;
        this.lineFadeInOut = lineFadeInOut;
        this.lineStreaming = lineStreaming;
        this.lineStreaming1 = lineStreaming1;
        this.lineVolume = lineVolume;
        this.switchAutomaticPlay = switchAutomaticPlay;
        this.switchBoostPerformance = switchBoostPerformance;
        this.switchHighQualityMockup = switchHighQualityMockup;
        this.switchKeepScreenOpen = switchKeepScreenOpen;
        this.switchSecondHeaderCenter = switchSecondHeaderCenter;
        this.volumeSeekBar = volumeSeekBar;
        this.tvAutoConnectionWarning = tvAutoConnectionWarning;
        this.tvAutoVOlumeMaintenanceDescription = tvAutoVOlumeMaintenanceDescription;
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
        this.tvVolumeQuality = tvVolumeQuality;
        this.tvVolumeQualityDescription = tvVolumeQualityDescription;
        this.tvVolumeStreaming = tvVolumeStreaming;
        this.tvVolumeStreaming1 = tvVolumeStreaming1;
        this.tvVolumeTitle = tvVolumeTitle;
        this.tvVolumeWarning = tvVolumeWarning;
    }

    /**
     * Uses the default factory. No parent is given and nothing is attached, so the caller places
     * the returned root itself.
     */
    public static PlaySettingsBaseBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PlaySettingsBaseBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Passes a null parent with attachToRoot false. The root comes back unattached, and the
        // cast holds only if the activity_play_settings binding extends this type.
        return (PlaySettingsBaseBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_play_settings, null, false, bindingComponent);
    }

}
