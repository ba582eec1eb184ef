/*
 * Shows one quiz category as three swipeable tabs (reading, listening and speaking) with a banner
 * ad below. onCreate reads the category name and id from the launching intent and titles the
 * toolbar with the name. setupViewPager then hands the id to each tab's fragment through its
 * arguments. Both the toolbar home arrow and the back key end in onBackPressed, which plays a
 * slide-out animation.
 */
package com.syvemex.learnspanish.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import codepro.QuizPagerAdapter;
import codepro.ListeningTestFragment;
import codepro.ReadingTestFragment;
import codepro.SpeakingTestFragment;

import com.syvemex.learnspanish.R;
import com.syvemex.learnspanish.utils.AppController;
import com.google.android.gms.ads.AdView;

public class QuizActivity extends AppCompatActivity{
    public static final String TAG = "com.syvemex.learnspanish.activity.QuizActivity";
    private String categoryName;
    /**
     * Read from the "category_id" extra and copied into each fragment's arguments by
     * setupViewPager, so it must be set before that call.
     */
    private String categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_topic_detail);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);

        Intent intent = getIntent();
        if (intent != null) {
            categoryName = intent.getExtras().getString("category_name");
            getSupportActionBar().setTitle(categoryName);
            categoryId = intent.getExtras().getString("category_id");

            // setupViewPager reads categoryId, so it runs only after the extra is read. The tabs
            // are bound after the adapter exists so that they take its page titles.
            setupViewPager(viewPager);
            tabLayout.setupWithViewPager(viewPager);
        }
        // The banner ad loads whether or not the intent branch ran.
        AppController appController = AppController.getInstance();
        AdView adView = (AdView) findViewById(R.id.adView_quiz);
        appController.loadBannerAd(this, adView);
    }

    private void setupViewPager(ViewPager viewPager) {
        // One adapter page per test kind. Tab order follows the order of the addFragment calls:
        // reading, listening, speaking.
        QuizPagerAdapter quizPagerAdapter = new QuizPagerAdapter(getSupportFragmentManager());
        ReadingTestFragment readingTestFragment = new ReadingTestFragment();
        // Each fragment gets its own Bundle, each holding the same category id under
        // "category_id".
        Bundle bundle0 = new Bundle();
        bundle0.putString("category_id", categoryId);
        readingTestFragment.setArguments(bundle0);
        quizPagerAdapter.addFragment(readingTestFragment, getString(R.string.item_nav_test_reading));

        ListeningTestFragment listeningTestFragment = new ListeningTestFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category_id", categoryId);
        listeningTestFragment.setArguments(bundle);
        quizPagerAdapter.addFragment(listeningTestFragment, getString(R.string.item_nav_test_listening));

        SpeakingTestFragment speakingTestFragment = new SpeakingTestFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("category_id", categoryId);
        speakingTestFragment.setArguments(bundle2);
        quizPagerAdapter.addFragment(speakingTestFragment, getString(R.string.item_nav_test_speaking));

        viewPager.setAdapter(quizPagerAdapter);
        // A limit of 3 covers all three pages, so no test fragment is rebuilt while swiping.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar up arrow acts like the back key, and the call still goes on to the
            // superclass afterwards.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super.onBackPressed so the slide-out animation applies to this activity as it
        // closes.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }
}
