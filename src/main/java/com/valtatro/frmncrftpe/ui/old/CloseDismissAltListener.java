/*
 * A click listener that only dismisses its dialog; it is the "Close" button of the install dialog
 * when coins are off.
 */
package com.valtatro.frmncrftpe.ui.old;

import android.content.DialogInterface;

public final class CloseDismissAltListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
