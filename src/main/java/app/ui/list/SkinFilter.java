package app.ui.list;

import android.widget.Filter;

import java.util.ArrayList;

import items.SkinItem;

/**
 * Here filteredSkins is the full source and skins the visible result; the adapter passed in only
 * receives notifyDataSetChanged.
 */
public final class SkinFilter extends Filter {

    public final SkinListAdapter adapter;

    public SkinFilter(SkinListAdapter adapter) {
        this.adapter = adapter;

    }

    @Override
    public FilterResults performFiltering(CharSequence search) {
        String filterPattern = search.toString().toLowerCase();
        ArrayList<SkinItem> result;
        if (filterPattern.isEmpty()) {
            // An empty query restores the full list. This runs on Filter's worker thread, so skins
            // is only replaced in publishResults.
            result = SkinListAdapter.filteredSkins;
        } else {
            ArrayList<SkinItem> filteredList = new ArrayList<>();
            // filteredSkins is never reassigned here, so every query searches the full list.
            for (SkinItem row : SkinListAdapter.filteredSkins) {
                // Both the name and the query are lower-cased, so matching ignores case.
                if (row.name.toLowerCase().contains(filterPattern)) {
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
        SkinListAdapter.skins = (ArrayList<SkinItem>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
