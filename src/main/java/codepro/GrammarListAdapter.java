package codepro;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

// TODO #9: the grammar page rows; a tap opens GrammarDetailActivity.
public class GrammarListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public GrammarListAdapter(Activity activity, ArrayList<GrammarEntry> entries) {
    }

    public void setToolbarTitle(String title) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
