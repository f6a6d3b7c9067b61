package fragments;

import androidx.recyclerview.widget.RecyclerView;

import app.skins.MapsAdapter;
import model.MapItem;

import org.json.JSONException;

/** MainActivityNew's maps list; a row opens its detail screen. */
public class MapsFragment extends ContentListFragment {
    public MapsFragment() {
        super(2);
    }

    @Override
    RecyclerView.Adapter adapterFor(String json) throws JSONException {
        return new MapsAdapter(requireActivity(), MapItem.parseList(json));
    }
}
