package app.ui.list;

import android.widget.Filter;

import java.util.ArrayList;

import model.MapItem;

/**
 * Works on MapListAdapter's static lists; the adapter passed in only receives
 * notifyDataSetChanged.
 */
public final class MapFilter extends Filter {

    public final MapListAdapter adapter;

    public MapFilter(MapListAdapter adapter) {
        this.adapter = adapter;

    }

    @Override
    public FilterResults performFiltering(CharSequence search) {
        // Only the name is lower-cased, so the query must already be lower case to match
        // case-insensitively.
        String filterPattern = search.toString();
        if (filterPattern.isEmpty()) {
            // An empty query restores the full list itself. This runs on Filter's worker thread,
            // so the shared list changes before publishResults.
            MapListAdapter.filteredMaps = MapListAdapter.maps;
        } else {
            ArrayList<MapItem> filteredList = new ArrayList<>();
            for (MapItem row : MapListAdapter.maps) {
                if (row.name.toLowerCase().contains(filterPattern)) {
                    filteredList.add(row);
                }
            }
            MapListAdapter.filteredMaps = filteredList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = MapListAdapter.filteredMaps;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        MapListAdapter.filteredMaps = (ArrayList<MapItem>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
