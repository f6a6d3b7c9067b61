/*
 * Dialog action that only dismisses its dialog; the install button uses it in coin mode.
 */
package com.valtatro.frmncrftpe.ui.newui;

import dialog.DialogBuilder;

public final class FailedInstallDismissListener implements DialogBuilder.DialogAction {
    @Override
    public final void onAction(DialogBuilder alertDialog) {
        alertDialog.dismiss();
    }
}
