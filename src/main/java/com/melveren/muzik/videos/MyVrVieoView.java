/*
 * Extends the VR video widget so that a request for display mode 1 finishes the attached
 * SimpleVrVideoActivity instead of changing mode. The activity must be handed over through
 * setSimpleVrVideoActivity before mode 1 can be requested, because the field starts out null.
 */
package com.melveren.muzik.videos;

import android.content.Context;
import android.util.AttributeSet;

import com.google.vr.sdk.widgets.video.VrVideoView;

public class MyVrVieoView extends VrVideoView
{
    public SimpleVrVideoActivity activity;
    
    public MyVrVieoView(final Context context, final AttributeSet set) {
        super(context, set);
    }
    
    @Override
    public void setDisplayMode(final int mode) {
        // Display mode 1 closes the hosting activity instead of switching modes
        if (mode == 1) {
            this.activity.finish();
            return;
        }
        super.setDisplayMode(mode);
    }
    
    public void setSimpleVrVideoActivity(final SimpleVrVideoActivity activity) {
        this.activity = activity;
    }
}
