/*
 * A dialog action that finishes the activity held by the given DownloadMapTask when triggered.
 */
package com.valtatro.frmncrftpe.ui.newui;

import dialog.DialogBuilder;

public final class TaskFinishListener implements DialogBuilder.DialogAction {

    public final DetailMapsActivityNew.DownloadMapTask host;

    public TaskFinishListener(DetailMapsActivityNew.DownloadMapTask host) {
        this.host = host;
    }

    @Override
    public final void onAction(DialogBuilder dialog) {
        host.activity.finish();
    }
}
