/*
 * Makes one GrammarDetailFragment per tab, passing the tab's topic key as "grammar_menu" and its
 * title as "title_toolbar". The tab count comes from titles, while keys is a fixed list of ten, so
 * titles must have at most ten entries, each at the index of its matching key.
 */
package codepro;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class GrammarPagerAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    private String[] keys ;

    public GrammarPagerAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
        keys = new String[]{"adjectives", "adverbs", "articles", "conjunctions", "gender", 
                "nouns", "prepositions", "pronouns", "pronunciation", "verbs"};
    }

    @Override
    public Fragment getItem(int position) {
        GrammarDetailFragment fragment = new GrammarDetailFragment();
        // Position 0 maps to "adjectives" and position 9 to "verbs".
        String key = keys[position];
        Bundle bundle = new Bundle();
        bundle.putString("grammar_menu", key);
        bundle.putString("title_toolbar", getPageTitle(position).toString());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
