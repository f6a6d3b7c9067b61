/*
 * Dismisses its dialog; used as "Close" on the Android 11 install dialog when coins are off.
 */
package com.valtatro.frmncrftpe.ui.old;

import android.content.DialogInterface;

public final class InstallFailedCloseListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface d, int i) {
        d.dismiss();
    }
}
