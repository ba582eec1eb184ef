/*
 * Feeds quiz pages to a ViewPager, one QuestionFragment per position. getItem gives the fragment
 * the title at that index and puts the fields of the Question at the same index into its argument
 * bundle. So titles and questions must be index-aligned, and questions must be at least as long as
 * titles, which sets the page count. FragmentStatePagerAdapter keeps only saved state for pages
 * out of view.
 */
package codepro;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class QuestionPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<String> titles;
    private ArrayList<Question> questions;

    public QuestionPagerAdapter(FragmentManager fm, ArrayList<String> titles, ArrayList<Question> questions) {
        super(fm);
        this.questions = questions;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        QuestionFragment fragment = new QuestionFragment();
        fragment.setTitle(titles.get(position));
        Bundle bundle = new Bundle();
        Question ques = questions.get(position);
        bundle.putInt("position", position);
        bundle.putInt("mark_correct", ques.getMarkCorrect());
        bundle.putInt("mark_empty", ques.getMarkEmpty());
        bundle.putInt("row_true", ques.getRowTrue());
        bundle.putInt("row_user_selected", ques.getRowUserSelected());
        bundle.putString("ques_row1", ques.getQuesRow1());
        bundle.putString("ques_row2", ques.getQuesRow2());
        bundle.putString("answer1", ques.getAnswer1());
        bundle.putString("answer2", ques.getAnswer2());
        bundle.putString("answer3", ques.getAnswer3());
        bundle.putString("answer4", ques.getAnswer4());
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

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so
        // changed Question fields reach the new fragments.
        return POSITION_NONE;
    }
}
