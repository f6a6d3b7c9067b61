// Stand-in for the Smaato SDK MRAID orientation helper (com.smaato.sdk.richmedia.mraid.presenter).
package com.smaato.sdk.richmedia.mraid.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;

import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;

public class OrientationApplier {

    /** Locks an activity to the forced orientation, or frees it when changes are allowed. */
    public void a(Context context, MraidOrientationProperties properties) {
        if (context instanceof Activity) {
            ((Activity) context).setRequestedOrientation(properties.allowOrientationChange
                    ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : properties.forceOrientation);
        }
    }
}
