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
        // Only the item name is lower-cased, so the query must already be lower case to match
        // case-insensitively.
        String filterPattern = search.toString();
        if (filterPattern.isEmpty()) {
            // An empty query restores the full list itself. android.widget.Filter calls this on a
            // worker thread, so the shared list changes before publishResults runs on the UI
            // thread.
            BehaviorListAdapter.filteredBehaviors = BehaviorListAdapter.behaviors;
        } else {
            ArrayList<Addon> filteredList = new ArrayList<>();
            for (Addon row : BehaviorListAdapter.behaviors) {
                if (row.title.toLowerCase().contains(filterPattern)) {
                    filteredList.add(row);
                }
            }
            BehaviorListAdapter.filteredBehaviors = filteredList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = BehaviorListAdapter.filteredBehaviors;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        BehaviorListAdapter.filteredBehaviors = (ArrayList<Addon>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
