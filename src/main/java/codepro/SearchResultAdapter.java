/*
 * Binds word rows showing each word and its meaning, and keeps at most one row open through the
 * single selectedPosition. A row tap plays that row's voice on the shared AppController player.
 * For a new row it shows the tapped holder's rl_hide at once, and notifyItemChanged rebinds the
 * previously open row so that onBindViewHolder hides it. The favourite icon flips the row's 0/1
 * flag in the shared results list, writes it through WordRepository.updateFavorite and rebinds the
 * row to redraw the icon.
 */
package codepro;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvemex.learnspanish.R;
import com.syvemex.learnspanish.utils.AppController;

import java.util.ArrayList;

/**
 * Word rows with their translations. A tap plays the word's voice and opens that row's hidden
 * layout rl_hide, closing the one open before; rl_hide holds the favourite toggle, which is saved
 * through the repository. The playing and the highlighted row get their own background.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ResultViewHolder> {

    private ArrayList<SearchResult> results;
    private Context context;
    private WordRepository repository;
    private LayoutInflater inflater;
    /**
     * Adapter position of the open row; NO_POSITION means none is open. Both onBindViewHolder and
     * the row tap read it, so any change must be followed by rebinding the rows it affects.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public SearchResultAdapter(ArrayList<SearchResult> results, Context context, WordRepository repository) {
        this.results = results;
        this.context = context;
        this.repository = repository;
        this.inflater = LayoutInflater.from(context);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    /**
     * Stops the voice that is playing, when the list's screen goes away.
     */
    public void release() {
        // pauseSound acts only while the shared player is playing, so calling this with nothing
        // playing does nothing.
        AppController.getInstance().pauseSound();
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ResultViewHolder(inflater.inflate(R.layout.item_search_result, parent, false));
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {
        SearchResult result = results.get(position);
        holder.word.setText(result.getWord());
        holder.meaning.setText(result.getMeaning());
        // Rebinding is what closes a row: a recycled holder or the previously open row gets GONE
        // unless it sits at the selected position.
        holder.hidden.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        holder.favorite.setImageResource(result.getFavorite() == 1 ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off);
        // Playing wins over highlighted: a row with both marks gets row_playing, and a row with
        // neither stays transparent.
        int background = android.R.color.transparent;
        if (result.isPlaying()) {
            background = R.color.row_playing;
        } else if (result.isHighlighted()) {
            background = R.color.row_highlighted;
        }
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, background));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    class ResultViewHolder extends RecyclerView.ViewHolder {
        TextView word;
        TextView meaning;
        View hidden;
        ImageView favorite;

        ResultViewHolder(View itemView) {
            super(itemView);
            word = (TextView) itemView.findViewById(R.id.tv_word);
            meaning = (TextView) itemView.findViewById(R.id.tv_meaning);
            hidden = itemView.findViewById(R.id.rl_hide);
            favorite = (ImageView) itemView.findViewById(R.id.iv_favorite);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is NO_POSITION while the row is being removed or not yet
                    // laid out; such taps are dropped.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Every tap plays the voice, even on the row already open; trim strips
                    // surrounding spaces from the stored name before the raw resource lookup.
                    AppController.getInstance().playSound(context, results.get(position).getVoice().trim());
                    // Only a move to another row changes the selection. The new row's rl_hide is
                    // shown directly through this holder rather than by rebinding it, and the old
                    // row is rebound to close it.
                    if (position != selectedPosition) {
                        int previous = selectedPosition;
                        selectedPosition = position;
                        AppController.getInstance().showHiddenLayout(context, hidden);
                        if (previous != RecyclerView.NO_POSITION) {
                            notifyItemChanged(previous);
                        }
                    }
                }
            });
            favorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    SearchResult result = results.get(position);
                    // Any value other than 1 becomes 1; for example, favourite 1 becomes 0 and
                    // updateFavorite(id, 0) is sent.
                    result.setFavorite(result.getFavorite() == 1 ? 0 : 1);
                    repository.updateFavorite(result.getId(), result.getFavorite());
                    notifyItemChanged(position);
                }
            });
        }
    }
}
