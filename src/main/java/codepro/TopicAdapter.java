/*
 * Binds each Topic to a grid cell from item_topic: its name, its id as text and a thumbnail found
 * by drawable name at run time. The context is held for that resource lookup and for the inflater.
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

import java.util.ArrayList;

/**
 * Grid cells of the categories. The id is bound as text into tv_main_item_id, where the screens
 * read it back on a tap.
 */
public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicViewHolder> {

    private Context context;
    private ArrayList<Topic> topics;
    private LayoutInflater inflater;

    public TopicAdapter(Context context, ArrayList<Topic> topics) {
        this.context = context;
        this.topics = topics;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopicViewHolder(inflater.inflate(R.layout.item_topic, parent, false));
    }

    @Override
    public void onBindViewHolder(TopicViewHolder holder, int position) {
        Topic topic = topics.get(position);
        holder.name.setText(topic.getName());
        // String.valueOf is needed because setText with a bare int would be taken as a string
        // resource id.
        holder.id.setText(String.valueOf(topic.getId()));
        // getIdentifier looks the name up among the package's drawables, so thumbnail must be a
        // drawable file name without extension; it returns 0 when no such drawable exists.
        int image = context.getResources().getIdentifier(topic.getThumbnail(), "drawable", context.getPackageName());
        holder.thumbnail.setImageResource(image);
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    static class TopicViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView id;
        ImageView thumbnail;

        TopicViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_main_item_name);
            id = (TextView) itemView.findViewById(R.id.tv_main_item_id);
            thumbnail = (ImageView) itemView.findViewById(R.id.iv_main_item);
        }
    }
}
