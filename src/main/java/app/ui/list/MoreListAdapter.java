/*
 * Lists MoreItem entries with a title and image. Tapping an entry hands its link to whatever app
 * handles an ACTION_VIEW intent. The list is static, so every instance shares the one given to the
 * latest constructor, and no filter in this package replaces it.
 */
package app.ui.list;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtatro.frmncrftpe.R;

import java.util.List;

import imaging.ImageLoader;

import model.MoreItem;

public final class MoreListAdapter extends RecyclerView.Adapter {
    public static List<MoreItem> items;
    public Context context;

    /**
     * Keeps the caller's list object itself, so later edits to it appear after
     * notifyDataSetChanged.
     */
    public MoreListAdapter(Context c, List<MoreItem> items) {
        this.items = items;
        this.context = c;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses more_list, unlike the other adapters here; the container is cast to RelativeLayout,
        // so that id must name a RelativeLayout in this layout.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_list, parent, false);
        return new MoreViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MoreViewHolder) {
            final MoreItem mod = items.get(position);
            MoreViewHolder holders = (MoreViewHolder) holder;
            holders.title.setText(mod.title);
            ImageLoader.get().load(mod.image).into(holders.icon, null);
            holders.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uri.parse does no validation. A link that no installed app can open makes
                    // startActivity throw ActivityNotFoundException.
                    String url = mod.link;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class MoreViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;
        public RelativeLayout container;

        public MoreViewHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.username);
            icon = (ImageView) v.findViewById(com.applovin.mediation.R.id.imageView);
            // A view of another type under this id throws ClassCastException when the row is
            // created.
            container = (RelativeLayout) v.findViewById(R.id.linearLayout);
        }
    }
}
