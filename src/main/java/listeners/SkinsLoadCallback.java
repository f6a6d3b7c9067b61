package listeners;

import android.app.ProgressDialog;

import app.ui.list.SkinListAdapter;

import com.valtatro.frmncrftpe.ui.old.ListSkinsActivity;

import items.SkinItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Fills ListSkinsActivity from the "Skin" array. */
public class SkinsLoadCallback extends ListLoadCallback {
    private final ListSkinsActivity activity;

    public SkinsLoadCallback(ListSkinsActivity activity, ProgressDialog dialog) {
        super(activity, dialog);
        this.activity = activity;
    }

    @Override
    protected void fill(JSONObject root) throws JSONException {
        JSONArray array = root.getJSONArray("Skin");
        for (int i = 0; i < array.length(); i++) {
            JSONObject entry = array.getJSONObject(i);
            entry.getInt("id");
            SkinItem item = new SkinItem();
            item.name = entry.getString("name_skin");
            item.url = entry.getString("skin_url");
            item.imageUrl = entry.getString("view_skin");
            activity.skins.add(item);
        }
        activity.adapter = new SkinListAdapter(activity, activity.skins);
        activity.recyclerView.setAdapter(activity.adapter);
    }
}
