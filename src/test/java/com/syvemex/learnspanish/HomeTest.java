/*
 * Starts MainActivity under Robolectric and checks that the home grid has eight items, with
 * position 2 labelled Food. It then taps that item and checks the title and intent extras of the
 * DetailActivity it opens.
 */
package com.syvemex.learnspanish;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.syvemex.learnspanish.activity.DetailActivity;
import com.syvemex.learnspanish.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void gridShowsEveryCategoryAndOpensTheTappedOne() {
        MainActivity main = AppTesting.startMain();
        RecyclerView grid = main.findViewById(R.id.main_recyclerview);
        AppTesting.layout(grid);
        assertEquals(8, grid.getAdapter().getItemCount());
        TextView name = AppTesting.row(grid, 2).findViewById(R.id.tv_main_item_name);
        assertEquals("Food", name.getText().toString());

        AppTesting.tap(grid, 2);
        DetailActivity detail = AppTesting.follow(main, DetailActivity.class);
        assertEquals("Food", detail.getSupportActionBar().getTitle());
        // Grid position 2 carries category id "3", so the ids are not the zero-based grid
        // positions.
        assertEquals("3", detail.getIntent().getStringExtra("category_id"));
        // The default passed here is 0, which differs from the expected -1, so the check passes
        // only if the extra was actually put on the intent.
        assertEquals(-1, detail.getIntent().getIntExtra("start_from_lef_menu", 0));
    }
}
