package listeners;

import android.app.ProgressDialog;

import app.skins.MapsListAdapter;

import com.valtatro.frmncrftpe.ui.newui.ListMapActivityNew;

import model.MapItem;

import org.json.JSONException;

/** Fills ListMapActivityNew's grid from the online content JSON. */
public class MapsResponseListener extends ListLoadCallback {
    private final ListMapActivityNew activity;

    public MapsResponseListener(ListMapActivityNew activity, ProgressDialog dialog) {
        super(activity, dialog);
        this.activity = activity;
    }

    @Override
    protected void fill(String response) throws JSONException {
        activity.maps = MapItem.parseList(response);
        activity.adapter = new MapsListAdapter(activity, activity.maps);
        activity.recyclerView.setAdapter(activity.adapter);
    }
}
