/*
 * Binds a list of GrammarEntry objects to RecyclerView rows that show each entry's name, and turns
 * a tap on a row into a start of GrammarDetailActivity. setToolbarTitle should be called before
 * rows can be tapped, since the click handler reads toolbarTitle when it fires, and an unset title
 * is sent as null. The constructor keeps the caller's list itself rather than a copy, so later
 * changes to it show only after the adapter is notified.
 */
package codepro;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvemex.learnspanish.R;
import com.syvemex.learnspanish.activity.GrammarDetailActivity;

import java.util.ArrayList;

/**
 * Rows of the grammar pages of one topic, each showing the page name. A tap opens
 * GrammarDetailActivity with the topic title (set through setToolbarTitle) and the page name.
 */
public class GrammarListAdapter extends RecyclerView.Adapter<GrammarListAdapter.EntryViewHolder> {

    private Activity activity;
    private ArrayList<GrammarEntry> entries;
    private LayoutInflater inflater;
    private String toolbarTitle;

    public GrammarListAdapter(Activity activity, ArrayList<GrammarEntry> entries) {
        this.activity = activity;
        this.entries = entries;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * The topic title; GrammarDetailActivity shows it and finds the page's folder from it.
     */
    public void setToolbarTitle(String title) {
        this.toolbarTitle = title;
    }

    @Override
    public EntryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are built for it.
        return new EntryViewHolder(inflater.inflate(R.layout.item_grammar_entry, parent, false));
    }

    @Override
    public void onBindViewHolder(EntryViewHolder holder, int position) {
        holder.name.setText(entries.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    class EntryViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        EntryViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_grammar_entry_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than at bind time, so a recycled row
                    // opens the entry it now shows; NO_POSITION comes while a layout is pending or
                    // after the row's item was removed, and the tap is then dropped.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Intent intent = new Intent(activity, GrammarDetailActivity.class);
                    intent.putExtra("title_toolbar", toolbarTitle);
                    intent.putExtra("file_name", entries.get(position).getName());
                    activity.startActivity(intent);
                    // Must follow startActivity to apply to that launch: the new screen slides in
                    // from the right while this one leaves to the left.
                    activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                }
            });
        }
    }
}
