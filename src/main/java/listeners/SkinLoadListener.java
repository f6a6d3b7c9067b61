package listeners;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.valtatro.frmncrftpe.ui.newui.ListSkinsctivityNew;

import java.util.ArrayList;

import app.skins.SkinAdapter;
import items.SkinItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Fills ListSkinsctivityNew's grid from the online content JSON. */
public class SkinLoadListener implements Response.Listener<String> {
    private final ListSkinsctivityNew activity;
    private final ProgressDialog dialog;

    public SkinLoadListener(ListSkinsctivityNew activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        dialog.dismiss();
        try {
            activity.skins = parse(response);
            activity.skinAdapter = new SkinAdapter(activity, activity.skins);
            activity.recyclerView.setAdapter(activity.skinAdapter);
        } catch (JSONException e) {
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /** The "Skin" array, read as the bundled copy is: every key required, id numeric. */
    public static ArrayList<SkinItem> parse(String json) throws JSONException {
        JSONArray array = new JSONObject(json).getJSONArray("Skin");
        ArrayList<SkinItem> skins = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject entry = array.getJSONObject(i);
            entry.getInt("id");
            SkinItem skin = new SkinItem();
            skin.name = entry.getString("name_skin");
            skin.url = entry.getString("skin_url");
            skin.imageUrl = entry.getString("view_skin");
            skins.add(skin);
        }
        return skins;
    }
}
