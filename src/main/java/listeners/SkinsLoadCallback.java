package listeners;

import android.app.ProgressDialog;

import app.ui.list.SkinListAdapter;

import com.valtatro.frmncrftpe.ui.old.ListSkinsActivity;

import items.SkinItem;

import org.json.JSONException;

/** Fills ListSkinsActivity from the "Skin" array. */
public class SkinsLoadCallback extends ListLoadCallback {
    private final ListSkinsActivity activity;

    public SkinsLoadCallback(ListSkinsActivity activity, ProgressDialog dialog) {
        super(activity, dialog);
        this.activity = activity;
    }

    @Override
    protected void fill(String response) throws JSONException {
        activity.skins.addAll(SkinItem.parseList(response));
        activity.adapter = new SkinListAdapter(activity, activity.skins);
        activity.recyclerView.setAdapter(activity.adapter);
    }
}
