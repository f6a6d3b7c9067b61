/*
 * Narrows the skin list to entries whose name contains the query, ignoring case, for SkinAdapter.
 * performFiltering always searches the static SkinAdapter.allSkins list, so narrowing a query
 * starts again from every skin. publishResults stores the result in SkinAdapter.skins and notifies
 * the adapter given to the constructor.
 */
package app.skins;

import android.widget.Filter;

import java.util.ArrayList;

import items.SkinItem;

public final class SkinAdapterFilter extends Filter {
    public final SkinAdapter adapter;

    public SkinAdapterFilter(SkinAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(final CharSequence sequence) {
        final String charString;
        final ArrayList<SkinItem> result;

        // The query and each name are lowercased, so a query of "Cat" becomes "cat" and matches
        // "Black CAT" but not "Dog".
        charString = sequence.toString().toLowerCase();

        if (!charString.isEmpty()) {
            final ArrayList<SkinItem> filteredList;

            filteredList = new ArrayList<>();
            for (SkinItem row : SkinAdapter.allSkins) {
                if (row.name.toLowerCase().contains(charString)) {
                    filteredList.add(row);
                }
            }

            result = filteredList;
        } else {
            // An empty query returns allSkins itself, so after clearing the search, skins and
            // allSkins are again the same list object.
            result = SkinAdapter.allSkins;
        }

        final FilterResults filterResults;

        filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public final void publishResults(final CharSequence charSequence, final FilterResults filterResults) {
        // Runs on the UI thread. skins is only set here, just before the adapter is notified.
        SkinAdapter.skins = (ArrayList<SkinItem>) filterResults.values;
        this.adapter.notifyDataSetChanged();
    }
}
