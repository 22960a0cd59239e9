package app.vr;

import com.google.vr.sdk.widgets.video.VrVideoEventListener;

/**
 * The events of the 360° video view, for the player screen to override.
 */
public class VideoEventListener extends VrVideoEventListener {
}
