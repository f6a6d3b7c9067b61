package listeners;

import android.app.ProgressDialog;

import app.ui.list.MapListAdapter;

import com.valtatro.frmncrftpe.ui.old.ListMapActivity;

import model.MapItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Fills ListMapActivity from the "Maps" array. */
public class MapsLoadCallback extends ListLoadCallback {
    private final ListMapActivity activity;

    public MapsLoadCallback(ListMapActivity activity, ProgressDialog dialog) {
        super(activity, dialog);
        this.activity = activity;
    }

    @Override
    protected void fill(JSONObject root) throws JSONException {
        JSONArray array = root.getJSONArray("Maps");
        for (int i = 0; i < array.length(); i++) {
            JSONObject entry = array.getJSONObject(i);
            entry.getInt("id");
            MapItem item = new MapItem();
            item.name = entry.getString("name_map");
            item.url = entry.getString("map_url");
            item.imageUrl = entry.getString("view_map");
            item.description = entry.getString("des_map");
            activity.maps.add(item);
        }
        activity.adapter = new MapListAdapter(activity, activity.maps);
        activity.recyclerView.setAdapter(activity.adapter);
    }
}
