package listeners;

import android.app.ProgressDialog;

import app.ui.list.MapListAdapter;

import com.valtatro.frmncrftpe.ui.old.ListMapActivity;

import model.MapItem;

import org.json.JSONException;

/** Fills ListMapActivity from the "Maps" array. */
public class MapsLoadCallback extends ListLoadCallback {
    private final ListMapActivity activity;

    public MapsLoadCallback(ListMapActivity activity, ProgressDialog dialog) {
        super(activity, dialog);
        this.activity = activity;
    }

    @Override
    protected void fill(String response) throws JSONException {
        activity.maps.addAll(MapItem.parseList(response));
        activity.adapter = new MapListAdapter(activity, activity.maps);
        activity.recyclerView.setAdapter(activity.adapter);
    }
}
