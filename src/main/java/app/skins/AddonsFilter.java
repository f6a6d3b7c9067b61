package app.skins;

import android.widget.Filter;

import java.util.ArrayList;

import model.Addon;

/**
 * Filters AddonsListAdapter's static lists by title and redraws the given adapter.
 */
public final class AddonsFilter extends Filter {

    public final AddonsListAdapter adapter;

    public AddonsFilter(AddonsListAdapter adapter2) {
        adapter = adapter2;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        // A null constraint throws here. An empty one restores the full list. This runs on the
        // filter's worker thread, so the shown list is only replaced in publishResults.
        String filterPattern = constraint.toString().toLowerCase();
        ArrayList<Addon> result;
        if (filterPattern.isEmpty()) {
            result = AddonsListAdapter.addons;
        } else {
            ArrayList<Addon> filteredList = new ArrayList<>();
            for (Addon addon : AddonsListAdapter.addons) {
                if (addon.title.toLowerCase().contains(filterPattern)) {
                    filteredList.add(addon);
                }
            }
            result = filteredList;
        }
        FilterResults results = new FilterResults();
        results.values = result;
        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        // Runs on the UI thread: the filtered list is shown and every row redrawn.
        AddonsListAdapter.filteredAddons = (ArrayList<Addon>) results.values;
        adapter.notifyDataSetChanged();
    }
}
