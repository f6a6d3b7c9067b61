package openad;

import dialog.OpenAdDialog;

/** The open-ad dialog the home screen shows last. */
public final class OpenAdHolder {
    public static OpenAdDialog dialog;
}
