/*
 * Dismisses the dialog it is attached to; used as "Close" on the Android 11 install dialog when
 * coins are on.
 */
package com.valtatro.frmncrftpe.ui.old;

import android.content.DialogInterface;

public final class InstallCloseListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface d, int i) {
        d.dismiss();
    }
}
