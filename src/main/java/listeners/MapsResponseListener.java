package listeners;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.valtatro.frmncrftpe.ui.newui.ListMapActivityNew;

import java.util.ArrayList;

import app.skins.MapsListAdapter;
import model.MapItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Fills ListMapActivityNew's grid from the online content JSON. */
public class MapsResponseListener implements Response.Listener<String> {
    private final ListMapActivityNew activity;
    private final ProgressDialog dialog;

    public MapsResponseListener(ListMapActivityNew activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        dialog.dismiss();
        try {
            activity.maps = parse(response);
            activity.adapter = new MapsListAdapter(activity, activity.maps);
            activity.recyclerView.setAdapter(activity.adapter);
        } catch (JSONException e) {
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /** The "Maps" array, read as the bundled copy is: every key required, id numeric. */
    public static ArrayList<MapItem> parse(String json) throws JSONException {
        JSONArray array = new JSONObject(json).getJSONArray("Maps");
        ArrayList<MapItem> maps = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject entry = array.getJSONObject(i);
            entry.getInt("id");
            MapItem map = new MapItem();
            map.name = entry.getString("name_map");
            map.url = entry.getString("map_url");
            map.imageUrl = entry.getString("view_map");
            map.description = entry.getString("des_map");
            maps.add(map);
        }
        return maps;
    }
}
