// Stand-in for the Google VR SDK video widget's event listener (com.google.vr:sdk-videowidget, not served): the callbacks the 360° player overrides.
package com.google.vr.sdk.widgets.video;

public class VrVideoEventListener {
    public void onClick() {}

    public void onDisplayModeChanged(int newDisplayMode) {}

    public void onLoadError(String errorMessage) {}

    public void onLoadSuccess() {}

    public void onCompletion() {}

    public void onNewFrame() {}
}
