package listeners;

import android.app.ProgressDialog;

import app.ui.list.BehaviorListAdapter;

import com.valtatro.frmncrftpe.ui.old.ListAddonsActivity;

import model.Addon;

import org.json.JSONException;

/** Fills ListAddonsActivity from the "Addons" array. */
public class AddonsLoadCallback extends ListLoadCallback {
    private final ListAddonsActivity activity;

    public AddonsLoadCallback(ListAddonsActivity activity, ProgressDialog dialog) {
        super(activity, dialog);
        this.activity = activity;
    }

    @Override
    protected void fill(String response) throws JSONException {
        activity.addons.addAll(Addon.parseList(response));
        activity.adapter = new BehaviorListAdapter(activity, activity.addons);
        activity.recyclerView.setAdapter(activity.adapter);
    }
}
