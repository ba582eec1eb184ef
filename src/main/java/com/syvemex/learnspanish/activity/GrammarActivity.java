package com.syvemex.learnspanish.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import codepro.GrammarPagerAdapter;

import com.syvemex.learnspanish.R;

import java.util.Arrays;

/**
 * The grammar topics as tabs, one GrammarDetailFragment each listing the topic's pages.
 */
public class GrammarActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammar);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.item_nav_grammar));

        // GrammarPagerAdapter pairs the titles with its topic keys by index, and
        // GrammarDetailActivity opens a page from the folder named by the lower-cased title, so
        // grammar_titles lists the topics in the keys' order.
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        viewPager.setAdapter(new GrammarPagerAdapter(getSupportFragmentManager(),
                Arrays.asList(getResources().getStringArray(R.array.grammar_titles))));
        tabLayout.setupWithViewPager(viewPager);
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
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }
}
