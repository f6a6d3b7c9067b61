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
        // Both the query and the name are lower-cased, so matching ignores case.
        String filterPattern = search.toString().toLowerCase();
        ArrayList<MapItem> result;
        if (filterPattern.isEmpty()) {
            // An empty query restores the full list itself. This runs on Filter's worker thread,
            // so the shared list is only replaced in publishResults.
            result = MapListAdapter.maps;
        } else {
            ArrayList<MapItem> filteredList = new ArrayList<>();
            for (MapItem row : MapListAdapter.maps) {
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
        MapListAdapter.filteredMaps = (ArrayList<MapItem>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
