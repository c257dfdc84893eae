package com.torbeto.lemo.ui;

import android.view.View;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.shadows.ShadowLooper;

/** Taps for the screen tests, on views that ButterKnife binds. */
public final class Taps {

    private Taps() {
    }

    /**
     * ButterKnife ignores taps after one until a task it posts has run; a test that ended before
     * the task ran leaves taps off for the tests after it.
     */
    public static void enable() throws ReflectiveOperationException {
        // The field is static, so the instance argument is null; setting it true undoes a tap left
        // pending by an earlier test.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Taps the view, then runs the main loop so the next tap goes through. */
    public static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
