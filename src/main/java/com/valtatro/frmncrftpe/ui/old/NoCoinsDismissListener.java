/*
 * A click listener that only dismisses its dialog; it is the "No" button of the download button's
 * no-coins dialog.
 */
package com.valtatro.frmncrftpe.ui.old;

import android.content.DialogInterface;

public final class NoCoinsDismissListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
