/*
 * Exercises GuideBuilder on a plain Activity. Calling show without a label must throw
 * IllegalArgumentException. A labelled guide adds one layer to android.R.id.content, steps through
 * its pages on clicks, and removes itself at the end or when its host is destroyed. The shared
 * listener records every callback in events, so the tests check their order: showed, one entry per
 * page index, then removed.
 */
package com.torbeto.lemo.ui.guide.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.ViewGroup;

import guidecallback.GuideListener;
import guidepage.GuidePage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuideBuilderTest {

    private final List<String> events = new ArrayList<>();

    private final GuideListener listener = new GuideListener() {
        @Override
        public void onShowed(Guide guide) {
            events.add("showed");
        }

        @Override
        public void onPageChanged(int page) {
            events.add("page " + page);
        }

        @Override
        public void onRemoved(Guide guide) {
            events.add("removed");
        }
    };

    @Test
    public void showRefusesAMissingLabel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            new GuideBuilder(activity).addPage(new GuidePage(android.R.layout.simple_list_item_1)).show();
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void showsItsPagesOverTheActivityOneAfterAnother() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The child count before show lets the test find the guide's layer as the child appended
        // at that index.
        int before = content.getChildCount();

        new GuideBuilder(activity).setLabel("shelf").setListener(listener)
                .addPage(new GuidePage(android.R.layout.simple_list_item_1))
                .addPage(new GuidePage(android.R.layout.simple_list_item_2)).show();
        assertEquals(before + 1, content.getChildCount());
        ViewGroup layer = (ViewGroup) content.getChildAt(before);
        // After two clicks on a two-page guide the layer must be gone, with both pages listed in
        // order between showed and removed.
        layer.performClick();
        layer.performClick();

        assertEquals(before, content.getChildCount());
        assertEquals(List.of("showed", "page 0", "page 1", "removed"), events);
    }

    @Test
    public void goesAwayWithItsHost() {
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        new GuideBuilder(host.get()).setLabel("detail").setListener(listener)
                .addPage(new GuidePage(android.R.layout.simple_list_item_1)).show();
        // Destroying the host with no click must still end the event list with removed.
        host.pause().stop().destroy();
        assertEquals("removed", events.get(events.size() - 1));
    }
}
