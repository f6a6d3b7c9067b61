/*
 * Dialog button listener that closes its dialog, whichever button was pressed.
 */
package com.valtatro.frmncrftpe.ui.old;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
