package listener;

import android.content.DialogInterface;

/** Closes the dialog. */
public class CloseDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
