/*
 * Dismisses its dialog; used as "No" on the download button's no-coins dialog.
 */
package com.valtatro.frmncrftpe.ui.old;

import android.content.DialogInterface;

public final class NoCoinsDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface d, int i) {
        d.dismiss();
    }
}
