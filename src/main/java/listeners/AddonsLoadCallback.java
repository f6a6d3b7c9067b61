package listeners;

import android.app.ProgressDialog;

import app.ui.list.BehaviorListAdapter;

import com.valtatro.frmncrftpe.ui.old.ListAddonsActivity;

import model.Addon;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Fills ListAddonsActivity from the "Addons" array. */
public class AddonsLoadCallback extends ListLoadCallback {
    private final ListAddonsActivity activity;

    public AddonsLoadCallback(ListAddonsActivity activity, ProgressDialog dialog) {
        super(activity, dialog);
        this.activity = activity;
    }

    @Override
    protected void fill(JSONObject root) throws JSONException {
        JSONArray array = root.getJSONArray("Addons");
        for (int i = 0; i < array.length(); i++) {
            JSONObject entry = array.getJSONObject(i);
            entry.getInt("id");
            Addon item = new Addon();
            item.title = entry.getString("name_add");
            item.zipUrl = entry.getString("add_url");
            item.mcpackUrl = entry.getString("addB_url");
            item.mcpackAltUrl = entry.getString("addR_url");
            item.imageUrl = entry.getString("view_add");
            item.description = entry.getString("des_add");
            activity.addons.add(item);
        }
        activity.adapter = new BehaviorListAdapter(activity, activity.addons);
        activity.recyclerView.setAdapter(activity.adapter);
    }
}
