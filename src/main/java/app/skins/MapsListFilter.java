/*
 * Narrows the map list to entries whose name contains the query, ignoring case, and hands the
 * result to a MapsListAdapter. performFiltering reads the static MapsListAdapter.maps list and
 * builds a result list. publishResults stores that result in MapsListAdapter.filteredMaps and
 * notifies the adapter given to the constructor.
 */
package app.skins;

import android.widget.Filter;

import java.util.ArrayList;

import model.MapItem;

public final class MapsListFilter extends Filter {
    public final MapsListAdapter adapter;

    public MapsListFilter(MapsListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(final CharSequence sequence) {
        final String charString;
        final ArrayList<MapItem> result;

        // The query and each name are both lowercased, which makes matching case-insensitive:
        // "Lava" becomes "lava" and matches a map named "Big LAVA Pit".
        charString = sequence.toString().toLowerCase();

        if (!charString.isEmpty()) {
            final ArrayList<MapItem> filteredList;

            filteredList = new ArrayList<>();
            for (MapItem row : MapsListAdapter.maps) {
                if (row.name.toLowerCase().contains(charString)) {
                    filteredList.add(row);
                }
            }

            result = filteredList;
        } else {
            // An empty query returns the full list object itself, not a copy, so filteredMaps then
            // refers to the same list as maps.
            result = MapsListAdapter.maps;
        }

        final FilterResults filterResults;

        filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public final void publishResults(final CharSequence charSequence, final FilterResults filterResults) {
        // Runs on the UI thread after performFiltering; filteredMaps is only set here, and
        // notifying makes the adapter rebind from the new list.
        MapsListAdapter.filteredMaps = (ArrayList<MapItem>) filterResults.values;
        this.adapter.notifyDataSetChanged();
    }
}
