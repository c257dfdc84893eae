package com.torbeto.vfrtr.werlib.nestgridtview;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import adapter.ItemAdapter;
import adapter.ItemHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NestFullGridViewTest {

    @Test
    public void rebuildsFromAdapterDataShowsEveryRowAndReportsTappedPosition() {
        List<String> data = new ArrayList<>();
        NestFullGridView grid = new NestFullGridView(RuntimeEnvironment.getApplication());
        grid.setAdapter(new ItemAdapter<String>(android.R.layout.simple_list_item_1, data) {
            @Override
            public void convert(int position, String item, ItemHolder helper) {
                ((TextView) helper.getView(android.R.id.text1)).setText(item);
            }
        });
        // Data arriving after setAdapter shows once the grid is told, as the hot-search list does.
        data.add("a");
        data.add("b");
        data.add("c");
        grid.notifyDataSetChanged();
        assertEquals("c", ((TextView) grid.getChildAt(2).findViewById(android.R.id.text1)).getText().toString());

        // Two columns by default: three items take two rows, all of them measured in.
        grid.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(grid.getChildAt(0).getMeasuredHeight() + grid.getChildAt(2).getMeasuredHeight(), grid.getMeasuredHeight());

        int[] clicked = {-1};
        grid.setOnItemClickListener(new NestFullGridView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullGridView parent, View view, int position) {
                clicked[0] = position;
            }

            @Override
            public void onItemLongClick(NestFullGridView parent, View view, int position) {
            }
        });
        grid.getChildAt(2).performClick();
        assertEquals(2, clicked[0]);
    }
}
