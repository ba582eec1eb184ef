/*
 * Runs a word search off the main thread and shows the results. onCreateView starts a SearchTask
 * for the argument "search_word", and search starts another for a new query. Each task reads
 * matching rows from WordRepository in the background, turns them into SearchResult objects and,
 * on the main thread, sets a new SearchResultAdapter on recyclerView. Only one task is held in
 * searchTask at a time, and onDestroyView cancels it and closes the repository.
 */
package codepro;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.syvemex.learnspanish.R;
import com.syvemex.learnspanish.utils.AppController;
import com.syvemex.learnspanish.utils.DecodeUtil;

import java.util.ArrayList;

/**
 * Shows matches for "search_word" in recyclerView. listView handles taps that play a word and
 * expand its row.
 */
public class SearchFragment extends Fragment implements AdapterView.OnItemClickListener {

    private WordRepository wordDao;
    private ListView listView;
    private String searchWord;
    /**
     * The row view expanded last; its hidden layout is collapsed when a different row is tapped.
     */
    private View selectedView = null;
    private SearchResultAdapter adapter;
    /**
     * -1 means no row is open, so the first tap on any row expands it.
     */
    private int selectedPosition = -1;
    private RecyclerView recyclerView;
    private SearchTask searchTask;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search, container, false);
        listView = (ListView) v.findViewById(R.id.lv);
        listView.setOnItemClickListener(this);
        recyclerView = (RecyclerView) v.findViewById(R.id.detail_recyclerview);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        wordDao = new WordRepository(getActivity());

        Bundle bundle = getArguments();
        // getArguments must not be null here; "search_word" has to be set before the fragment is
        // shown.
        searchWord = bundle.getString("search_word");

        if(searchTask != null && searchTask.getStatus() != AsyncTask.Status.FINISHED)
            searchTask.cancel(true);
        searchTask = new SearchTask();
        searchTask.execute();

        return v;
    }

    /**
     * Replaces the query and restarts the search; an unfinished task is cancelled, so only the
     * newest query's results reach the view.
     */
    public void search(String query){
        this.searchWord = query;

        if(searchTask != null && searchTask.getStatus() != AsyncTask.Status.FINISHED)
            searchTask.cancel(true);

        searchTask = new SearchTask();
        searchTask.execute();
    }

    class SearchTask extends AsyncTask<Void, Void, ArrayList<SearchResult>>{

        @Override
        protected ArrayList<SearchResult> doInBackground(Void... params) {
            // Runs on a background thread; the cursor is read here, and only the finished list is
            // passed to the main thread.
            return queryWords(params);
        }

        /**
         * Reads every row of the cursor into one SearchResult and closes the cursor before
         * returning.
         */
        protected ArrayList<SearchResult> queryWords(Void... params){
            Cursor c = wordDao.searchWords(searchWord);
            // No match returns null. showResults then shows an empty list.
            if(c == null || !c.moveToFirst()){
                if(c != null)
                    c.close();
                return null;
            }
            ArrayList<SearchResult> arrList = new ArrayList<>();
            DecodeUtil decodeUtil = new DecodeUtil();
            do{
                int _id = c.getInt(c.getColumnIndex("_id"));
                String en = c.getString(c.getColumnIndex("english"));
                String nl = c.getString(c.getColumnIndex("trans_n_male"));
                // The stored translation passes through DecodeUtil before it is shown.
                nl = decodeUtil.decode(nl);
                String fileName = c.getString(c.getColumnIndex("voice"));
                // "_m" is appended to the stored voice name, so "casa" becomes "casa_m".
                fileName = fileName + "_m";
                int favorite = c.getInt(c.getColumnIndex("favorite"));
                SearchResult word = new SearchResult(en,fileName,nl,"",favorite,_id);
                arrList.add(word);
            }while (c.moveToNext());
            c.close();
            return arrList;
        }

        @Override
        protected void onPostExecute(ArrayList<SearchResult> searchResults) {
            showResults(searchResults);
        }

        protected void showResults(ArrayList<SearchResult> arrayList){
            // A list is set on every run: with no matches, an empty adapter replaces the one from
            // an earlier query, so old results do not stay on screen.
            super.onPostExecute(arrayList);
            if (arrayList != null && arrayList.size() > 0) {
                adapter = new SearchResultAdapter(arrayList, getActivity(), wordDao);
                recyclerView.setAdapter(adapter);
            } else {
                ArrayList<SearchResult> emptyArrList = new ArrayList<SearchResult>();
                adapter = new SearchResultAdapter(emptyArrList, getActivity(), wordDao);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows come from listView's adapter, which must hold SearchResult items.
        SearchResult word = (SearchResult) parent.getItemAtPosition(position);
        // The voice name is trimmed before it is played.
        String fileName = word.getVoice().trim();
        AppController controller = AppController.getInstance();
        controller.playSound(getActivity(), fileName);

        RelativeLayout rlHide = (RelativeLayout) view.findViewById(R.id.rl_hide);
        // Tapping the row that is already open plays again but does not collapse or re-expand it.
        if (selectedPosition != position) {
            listView.setItemChecked(position, true);
            if (selectedView != null) {
                controller.hideHiddenLayout(getActivity(), selectedView);
            }
            controller.showHiddenLayout(getActivity(), rlHide);
            selectedPosition = position;
            // The adapter is given the new position and redrawn so it can mark the open row.
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
            selectedView = view;
        }
    }


    @Override
    public void onDestroyView() {
        // Cancelled before the repository is closed, so no result is applied to a view being torn
        // down. A query already running goes on: the close waits behind it on the serial executor
        // that runs SearchTask.
        if(searchTask != null && searchTask.getStatus() != AsyncTask.Status.FINISHED)
            searchTask.cancel(true);
        if (wordDao != null) AsyncTask.SERIAL_EXECUTOR.execute(wordDao::close);
        super.onDestroyView();
    }
}
