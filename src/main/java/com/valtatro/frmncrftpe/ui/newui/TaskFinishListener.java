package com.valtatro.frmncrftpe.ui.newui;

import dialog.DialogBuilder;

/**
 * Dialog finish callback that closes the activity owning the given download task.
 */
public final class TaskFinishListener implements DialogBuilder.OnFinishedListener {

    public final DetailMapsActivityNew.DownloadMapTask host;

    public TaskFinishListener(DetailMapsActivityNew.DownloadMapTask host) {
        this.host = host;
    }

    @Override
    public final void onFinished(DialogBuilder dialog) {
        host.activity.finish();
    }
}
