/*
 * Shows every word category as a three-column grid and opens QuizActivity for the tapped one.
 * LoadTopicsTask reads the categories from WordRepository off the main thread and installs a
 * TopicAdapter only when at least one came back. A tap reads the category id and name back from
 * the text views inside the tapped item. It passes them as the extras QuizActivity reads, then
 * shows an interstitial ad.
 */
package com.syvemex.learnspanish.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import codepro.TopicAdapter;
import codepro.RecyclerItemClickListener;
import codepro.WordRepository;
import codepro.Topic;

import com.syvemex.learnspanish.R;
import com.syvemex.learnspanish.customview.MyRecyclerView;
import com.syvemex.learnspanish.utils.AppController;

import java.util.ArrayList;

public class TestTopicActivity extends AppCompatActivity {
    private MyRecyclerView topicList;
    private LoadTopicsTask loadTopicsTask;
    private WordRepository dbHelper;
    private TopicAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_topic);

        final AppController appController = AppController.getInstance();
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dbHelper = new WordRepository(this);

        topicList = (MyRecyclerView) findViewById(R.id.test_topic_recyclerview);
        topicList.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        topicList.setLayoutManager(manager);

        // The handler takes the id and name from the tapped item's views rather than from the
        // topic list, so the item layout must contain both text views with these ids.
        topicList.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(View viewClicked, int position) {
                TextView categoryIdView = (TextView) viewClicked.findViewById(R.id.tv_main_item_id);
                TextView categoryNameView = (TextView) viewClicked.findViewById(R.id.tv_main_item_name);

                Intent quizIntent = new Intent(TestTopicActivity.this, QuizActivity.class);
                // These keys must match those read in QuizActivity.onCreate. The id travels as the
                // text shown in the view.
                quizIntent.putExtra("category_name", categoryNameView.getText().toString());
                quizIntent.putExtra("category_id", categoryIdView.getText().toString());
                TestTopicActivity.this.startActivity(quizIntent);
                // The enter animation is set right after startActivity so that it applies to this
                // transition.
                TestTopicActivity.this.overridePendingTransition(R.anim.right_in, R.anim.left_out);

                appController.showInterstitialAd();
            }
        }));

        // Any earlier load still running is cancelled before a new one starts.
        if (loadTopicsTask != null && loadTopicsTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTopicsTask.cancel(true);
        }
        loadTopicsTask = new LoadTopicsTask();
        loadTopicsTask.execute();
    }


    class LoadTopicsTask extends AsyncTask<Void, Void, ArrayList<Topic>> {
        protected ArrayList<Topic> loadInBackground(Void... params) {
            return loadTopics();
        }

        @Override
        protected ArrayList<Topic> doInBackground(Void... params) {
            return loadInBackground(params);
        }

        /**
         * Runs on the main thread. With no categories, the adapter stays unset and the grid stays
         * empty.
         */
        protected void onTopicsLoaded(ArrayList<Topic> topics) {
            super.onPostExecute(topics);
            if (topics != null && topics.size() > 0) {
                adapter = new TopicAdapter(TestTopicActivity.this, topics);
                topicList.setAdapter(adapter);
            }
        }

        @Override
        protected void onPostExecute(ArrayList<Topic> topics) {
            onTopicsLoaded(topics);
        }
    }

    /**
     * Called from the background thread. Returns an empty list, never null, when the query gives
     * no cursor or no rows, and closes any cursor it received.
     */
    private ArrayList<Topic> loadTopics() {
        ArrayList<Topic> topics = new ArrayList<>();
        Cursor cursor = dbHelper.queryCategories();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndex("_id"));
                // The category name comes from the "english" column and the image name from
                // "thumbnail".
                String name = cursor.getString(cursor.getColumnIndex("english"));
                String image = cursor.getString(cursor.getColumnIndex("thumbnail"));
                topics.add(new Topic(name, id, image));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return topics;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // A running load is cancelled so that its onPostExecute does not touch the grid after the
        // activity is destroyed.
        if (loadTopicsTask != null && loadTopicsTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTopicsTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }
}
