/*
 * Lists the grammar pages of one topic, loaded off the main thread. onCreateView reads the topic
 * key and toolbar title from the arguments and starts a LoadGrammarTask. In its background step
 * the task has loadGrammar turn the file names listed for that key into GrammarEntry rows and sort
 * them. Back on the main thread, showGrammarList hands the list to a GrammarListAdapter and hides
 * the progress bar. Only one task is held in loadTask: building a new view or onDestroy cancels an
 * unfinished one.
 */
package codepro;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.syvemex.learnspanish.R;
import com.syvemex.learnspanish.customview.MyRecyclerView;
import com.syvemex.learnspanish.utils.AppController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class GrammarDetailFragment extends Fragment {

    public static final String TAG = GrammarDetailFragment.class.getName();
    private ProgressBar progressBar;
    private MyRecyclerView recyclerView;
    /**
     * Filled on a background thread by the task and read on the main thread once it finishes; each
     * time the view is built, a fresh list is made.
     */
    private ArrayList<GrammarEntry> grammarItems;
    /**
     * Read from the arguments and handed to GrammarListAdapter; the sort only logs it.
     */
    private String toolbarTitle;

    public GrammarDetailFragment() {
    }

    private LoadGrammarTask loadTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_grammer_detail, container, false);
        progressBar = (ProgressBar) v.findViewById(R.id.grammar_progressbar);
        recyclerView = (MyRecyclerView) v.findViewById(R.id.recyclerview_grammar_list_menu);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        grammarItems = new ArrayList<GrammarEntry>();

        Bundle bundle = getArguments();
        // Without arguments no task starts, so the list stays empty and the progress bar keeps the
        // visibility set in the layout.
        if(bundle != null) {
            String fileName = bundle.getString("grammar_menu");
            toolbarTitle = bundle.getString("title_toolbar");
            Log.d(TAG, "fileName=>" + fileName);

            // An earlier task that is still running is cancelled; after cancel(true) its
            // onPostExecute does not run.
            if(loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED)
                loadTask.cancel(true);
            loadTask = new LoadGrammarTask();
            loadTask.execute(fileName);

        }

        return v;
    }

    class LoadGrammarTask extends AsyncTask<String, Void, Void>{

        // The list of the view this task was started for. A view rebuilt meanwhile gets a new one,
        // which only its own task fills.
        private final ArrayList<GrammarEntry> items = grammarItems;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(String... params) {
            loadGrammar(params[0], items);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            showGrammarList();
        }
    }



    private void loadGrammar(String fileName, ArrayList<GrammarEntry> grammarItems) {
        // A null or empty key adds nothing, and the sort below then has nothing to order.
        if (fileName != null && !TextUtils.isEmpty(fileName)) {
            AppController controller = AppController.getInstance();
            String[] files = controller.listFiles(fileName);
            int size = files.length;
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    // des is the 1-based place in the listing, set before sorting: the third file
                    // listed gets "3" whatever its own number is.
                    int pos = i + 1;
                    String des = String.valueOf(pos);
                    String name = files[i];
                    // The ".html" extension is dropped, so "2. Plural.html" becomes the name "2.
                    // Plural".
                    name = name.replace(".html", "");
                    GrammarEntry grammarItem = new GrammarEntry(des, name, "");
                    grammarItems.add(grammarItem);
                }
            }
        }

        // Names look like "<number>. <title>"; order them by that leading number
        Collections.sort(grammarItems, new Comparator<GrammarEntry>() {

            public int compare(GrammarEntry arg0, GrammarEntry arg1) {
                return compareEntries(arg0, arg1);
            }

            public int compareEntries(GrammarEntry entry1, GrammarEntry entry2) {
                String str1 = entry1.getName();
                Log.d(TAG, "STR1 = " + str1 + "TitleToolbar = " + toolbarTitle);
                String[] array1 = str1.split(". ");
                // split takes a regex, so ". " matches any character followed by a space; for "12.
                // Nouns" the first match is ". " and array1[0] is "12". A name without a leading
                // integer throws NumberFormatException on the background thread.
                int first = Integer.parseInt(array1[0]);
                String str2 = entry2.getName();
                array1 = str2.split(". ");
                int second = Integer.parseInt(array1[0]);
                // Comparing "2. X" with "10. Y" gives 2 - 10 = -8, so 2 sorts first, where text
                // order would put "10" first.
                return first - second;
            }
        });
    }

    private void showGrammarList() {
        if (recyclerView != null) {
            // An empty list leaves the RecyclerView without an adapter; the progress bar is hidden
            // either way.
            if (grammarItems != null && grammarItems.size() > 0) {
                GrammarListAdapter adapter = new GrammarListAdapter(getActivity(), grammarItems);
                adapter.setToolbarTitle(toolbarTitle);
                recyclerView.setAdapter(adapter);
            }
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED)
            loadTask.cancel(true);
        super.onDestroy();
    }
}
