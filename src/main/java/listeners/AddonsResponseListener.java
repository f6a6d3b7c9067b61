package listeners;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.valtatro.frmncrftpe.ui.newui.ListAddonsActivityNew;

import java.util.ArrayList;

import app.skins.AddonsListAdapter;
import model.Addon;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Fills ListAddonsActivityNew's grid from the online content JSON. */
public class AddonsResponseListener implements Response.Listener<String> {
    private final ListAddonsActivityNew activity;
    private final ProgressDialog dialog;

    public AddonsResponseListener(ListAddonsActivityNew activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        dialog.dismiss();
        try {
            activity.addons = parse(response);
            activity.adapter = new AddonsListAdapter(activity, activity.addons);
            activity.recyclerView.setAdapter(activity.adapter);
        } catch (JSONException e) {
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /** The "Addons" array, read as the bundled copy is: every key required, id numeric. */
    public static ArrayList<Addon> parse(String json) throws JSONException {
        JSONArray array = new JSONObject(json).getJSONArray("Addons");
        ArrayList<Addon> addons = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject entry = array.getJSONObject(i);
            entry.getInt("id");
            Addon addon = new Addon();
            addon.title = entry.getString("name_add");
            addon.zipUrl = entry.getString("add_url");
            addon.mcpackUrl = entry.getString("addB_url");
            addon.mcpackAltUrl = entry.getString("addR_url");
            addon.imageUrl = entry.getString("view_add");
            addon.description = entry.getString("des_add");
            addons.add(addon);
        }
        return addons;
    }
}
