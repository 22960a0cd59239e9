// Stand-in for the Google VR SDK's video event listener (com.google.vr:sdk-videowidget, not served).
package com.google.vr.sdk.widgets.video;

public class VrVideoEventListener {
    public void onClick() { }
    public void onDisplayModeChanged(int newDisplayMode) { }
    public void onLoadError(String errorMessage) { }
    public void onLoadSuccess() { }
    public void onCompletion() { }
    public void onNewFrame() { }
}
