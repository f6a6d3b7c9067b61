package listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import dialog.DialogBuilder;

/** "Open" of the install-success dialog: starts the game, or its store page when it is missing. */
public class OpenAppListener implements DialogInterface.OnClickListener, DialogBuilder.DialogAction {
    private static final String GAME_PACKAGE = "com.mojang.minecraftpe";
    private final Activity activity;

    public OpenAppListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        openGame();
    }

    @Override
    public void onAction(DialogBuilder dialog) {
        dialog.dismiss();
        openGame();
    }

    private void openGame() {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(GAME_PACKAGE);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + GAME_PACKAGE));
        }
        activity.startActivity(intent);
    }
}
