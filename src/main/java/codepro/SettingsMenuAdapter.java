/*
 * Builds the settings list from SettingsItem rows and routes taps to dialogs. onBindViewHolder
 * writes each row's title and description and stores the item and its position in the holder. The
 * holder's click handler then chooses the listener method by that position. setListener must be
 * called before the first tap on row 0, 1 or 3, because onClick calls the listener directly.
 */
package codepro;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvemex.learnspanish.R;

import java.util.ArrayList;

/**
 * Menu of settings rows. Row taps are sent to the SettingsListener set through setListener.
 */
public class SettingsMenuAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private ArrayList<SettingsItem> items;
    private SettingsListener listener;
    private Context context;

        public SettingsMenuAdapter(Context context, ArrayList<SettingsItem> items){
        // The list is kept, not copied; getItemCount and binding read it directly.
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);

    }
        @Override
        public SettingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows reuse the item_grammar_list_menu layout with its tv_grammar_title and
            // tv_grammar_des views.
            View view = inflater.inflate(R.layout.item_grammar_list_menu, parent, false);
            return new SettingsViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SettingsViewHolder settingsHolder = (SettingsViewHolder) holder;
            SettingsItem itemData = items.get(position);
            settingsHolder.item = itemData;
            // The position is written at bind time, so a recycled holder routes clicks by the row
            // it now shows rather than the one it showed before.
            settingsHolder.position = position;
            settingsHolder.title.setText(itemData.getTitle());
            settingsHolder.description.setText(itemData.getDescription());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class SettingsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView title;
            TextView description;
            SettingsItem item;
            /**
             * Set in onBindViewHolder; it holds the adapter position from the last bind.
             */
            int position;

            public SettingsViewHolder(View itemView) {
                super(itemView);

                title = (TextView) itemView.findViewById(R.id.tv_grammar_title);
                description = (TextView) itemView.findViewById(R.id.tv_grammar_des);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Only rows 0, 1 and 3 react to clicks
                switch (position){
                    case 0:
                        listener.showSoundDialog();
                    break;
                    case 1:
                        listener.showIntervalDialog();
                    break;
                    case 3:
                        listener.showSourceDialog();
                    break;
                }
            }
        }

    public void setListener(SettingsListener listener){
        this.listener = listener;
    }
}
