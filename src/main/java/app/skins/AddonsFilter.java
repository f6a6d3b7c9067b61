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
        // A null constraint throws here. An empty one restores the full list.
        String filterPattern = constraint.toString();
        if (filterPattern.isEmpty()) {
            AddonsListAdapter.filteredAddons = AddonsListAdapter.addons;
        } else {
            ArrayList<Addon> filteredList = new ArrayList<>();
            for (Addon addon : AddonsListAdapter.addons) {
                // Only the title is lowercased, so a pattern with capitals never matches. For
                // example, "Castle" matches "cas" but not "Cas".
                if (addon.title.toLowerCase().contains(filterPattern)) {
                    filteredList.add(addon);
                }
            }
            AddonsListAdapter.filteredAddons = filteredList;
        }
        FilterResults results = new FilterResults();
        results.values = AddonsListAdapter.filteredAddons;
        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        // performFiltering has already written filteredAddons. This assigns the same list again
        // and redraws every row.
        AddonsListAdapter.filteredAddons = (ArrayList<Addon>) results.values;
        adapter.notifyDataSetChanged();
    }
}
