/*
 * Binds NavItem entries to the rows of a navigation drawer list. onCreateViewHolder inflates
 * nav_drawer_row, and NavViewHolder looks up the title, subtitle and icon views once.
 * onBindViewHolder copies one item's title, subtitle and icon resource into those views, and
 * getItemCount reports the list size.
 */
package codepro;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvemex.learnspanish.R;

import java.util.Collections;
import java.util.List;

public class NavDrawerAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    /**
     * Starts as an empty list; the constructor replaces it with the caller's list, keeping the
     * reference, so later changes to that list appear only after the adapter is notified.
     */
    List<NavItem> items = Collections.emptyList();
    private Context context;

    public NavDrawerAdapter(Context context, List<NavItem> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

        @Override
        public NavViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.nav_drawer_row, parent, false);
            return new NavViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only makes NavViewHolder instances.
            NavViewHolder navHolder = (NavViewHolder) holder;
            NavItem itemData = items.get(position);
            navHolder.title.setText(itemData.getTitle());
            navHolder.subtitle.setText(itemData.getSubtitle());
            navHolder.icon.setImageResource(itemData.getIcon());
        }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class NavViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView subtitle;
        ImageView icon;

        public NavViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_nav_title);
            subtitle = (TextView) itemView.findViewById(R.id.tv_nav_id);
            icon = (ImageView) itemView.findViewById(R.id.iv_nav);
        }
    }
}
