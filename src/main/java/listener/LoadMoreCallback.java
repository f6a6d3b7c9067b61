package listener;

import android.app.ProgressDialog;

import app.ui.list.MoreListAdapter;

import com.valtatro.frmncrftpe.ui.ListMoreActivity;

import listeners.ListLoadCallback;

import model.MoreItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Fills ListMoreActivity from the "More" array. */
public class LoadMoreCallback extends ListLoadCallback {
    private final ListMoreActivity activity;

    public LoadMoreCallback(ListMoreActivity activity, ProgressDialog dialog) {
        super(activity, dialog);
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void fill(String response) throws JSONException {
        JSONArray array = new JSONObject(response).getJSONArray("More");
        for (int i = 0; i < array.length(); i++) {
            JSONObject entry = array.getJSONObject(i);
            MoreItem item = new MoreItem();
            item.id = entry.getInt("id");
            item.title = entry.getString("title");
            item.image = entry.getString("image");
            item.link = entry.getString("link");
            activity.moreItems.add(item);
        }
        activity.moreAdapter = new MoreListAdapter(activity, activity.moreItems);
        activity.recyclerView.setAdapter(activity.moreAdapter);
    }
}
