package app.ui.list;

import android.widget.Filter;

import java.util.ArrayList;

import model.Addon;

/**
 * Reads and writes BehaviorListAdapter's static lists; the adapter passed in is only used to
 * request a redraw.
 */
public final class BehaviorFilter extends Filter {

    public final BehaviorListAdapter adapter;

    public BehaviorFilter(BehaviorListAdapter adapter) {
        this.adapter = adapter;

    }

    @Override
    public FilterResults performFiltering(CharSequence search) {
        // Both the query and the item name are lower-cased, so matching ignores case.
        String filterPattern = search.toString().toLowerCase();
        ArrayList<Addon> result;
        if (filterPattern.isEmpty()) {
            // An empty query restores the full list itself. android.widget.Filter calls this on a
            // worker thread, so the shared list is only replaced in publishResults on the UI
            // thread.
            result = BehaviorListAdapter.behaviors;
        } else {
            ArrayList<Addon> filteredList = new ArrayList<>();
            for (Addon row : BehaviorListAdapter.behaviors) {
                if (row.title.toLowerCase().contains(filterPattern)) {
                    filteredList.add(row);
                }
            }
            result = filteredList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        BehaviorListAdapter.filteredBehaviors = (ArrayList<Addon>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
