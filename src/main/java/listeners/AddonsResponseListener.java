package listeners;

import android.app.ProgressDialog;

import app.skins.AddonsListAdapter;

import com.valtatro.frmncrftpe.ui.newui.ListAddonsActivityNew;

import model.Addon;

import org.json.JSONException;

/** Fills ListAddonsActivityNew's grid from the online content JSON. */
public class AddonsResponseListener extends ListLoadCallback {
    private final ListAddonsActivityNew activity;

    public AddonsResponseListener(ListAddonsActivityNew activity, ProgressDialog dialog) {
        super(activity, dialog);
        this.activity = activity;
    }

    @Override
    protected void fill(String response) throws JSONException {
        activity.addons = Addon.parseList(response);
        activity.adapter = new AddonsListAdapter(activity, activity.addons);
        activity.recyclerView.setAdapter(activity.adapter);
    }
}
