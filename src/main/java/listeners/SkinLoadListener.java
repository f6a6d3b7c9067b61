package listeners;

import android.app.ProgressDialog;

import app.skins.SkinAdapter;

import com.valtatro.frmncrftpe.ui.newui.ListSkinsctivityNew;

import items.SkinItem;

import org.json.JSONException;

/** Fills ListSkinsctivityNew's grid from the online content JSON. */
public class SkinLoadListener extends ListLoadCallback {
    private final ListSkinsctivityNew activity;

    public SkinLoadListener(ListSkinsctivityNew activity, ProgressDialog dialog) {
        super(activity, dialog);
        this.activity = activity;
    }

    @Override
    protected void fill(String response) throws JSONException {
        activity.skins = SkinItem.parseList(response);
        activity.skinAdapter = new SkinAdapter(activity, activity.skins);
        activity.recyclerView.setAdapter(activity.skinAdapter);
    }
}
