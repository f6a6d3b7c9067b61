package fragments;

import androidx.recyclerview.widget.RecyclerView;

import app.skins.LegacySkinAdapter;
import items.SkinItem;

import org.json.JSONException;

/** MainActivityNew's skins list; a row opens its detail screen. */
public class SkinsFragment extends ContentListFragment {
    public SkinsFragment() {
        super(3);
    }

    @Override
    RecyclerView.Adapter adapterFor(String json) throws JSONException {
        return new LegacySkinAdapter(requireActivity(), SkinItem.parseList(json));
    }
}
