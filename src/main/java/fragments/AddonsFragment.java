package fragments;

import androidx.recyclerview.widget.RecyclerView;

import app.skins.AddonsAdapter;
import model.Addon;

import org.json.JSONException;

/** MainActivityNew's add-ons list; a row opens its detail screen. */
public class AddonsFragment extends ContentListFragment {
    public AddonsFragment() {
        super(3);
    }

    @Override
    RecyclerView.Adapter adapterFor(String json) throws JSONException {
        return new AddonsAdapter(requireActivity(), Addon.parseList(json));
    }
}
