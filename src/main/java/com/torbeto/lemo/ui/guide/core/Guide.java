/*
 * Adds a translucent, clickable FrameLayout over the activity's content view and shows the
 * builder's pages in it one at a time; each tap swaps in the next page's view, and asking for a
 * page past the last one calls remove. A view-less LifecycleFragment added to the host calls
 * remove when its view is destroyed, and remove takes that fragment out again. Listener callbacks
 * report the guide being shown, each page change and the removal.
 */
package com.torbeto.lemo.ui.guide.core;

import android.app.FragmentManager;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torbeto.lemo.ui.guide.lifecycle.EmptyLifecycleListener;
import com.torbeto.lemo.ui.guide.lifecycle.LifecycleFragment;

/**
 * A guide built by GuideBuilder: shows its pages one after another in a layer over the host
 * activity; a tap turns to the next page, and the guide goes away after the last page or with its
 * host (a LifecycleFragment forwards the host's lifecycle).
 */
public class Guide {
    private final GuideBuilder builder;
    private FrameLayout layer;
    private LifecycleFragment lifecycleFragment;
    /**
     * Index of the page on screen; it stays -1 until display shows page 0.
     */
    private int current = -1;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    public void display() {
        layer = new FrameLayout(builder.activity);
        // ARGB colour: black at alpha 0x99, about 60 percent opaque.
        layer.setBackgroundColor(Color.parseColor("#99000000"));
        // A clickable layer consumes taps, so they do not reach the activity underneath; each tap
        // asks for the next page.
        layer.setClickable(true);
        layer.setOnClickListener(v -> showPage(current + 1));
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        content.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        lifecycleFragment = new LifecycleFragment();
        lifecycleFragment.setLifecycleListener(new EmptyLifecycleListener() {
            @Override
            public void onDestroyView() {
                remove();
            }
        });
        FragmentManager fm = builder.activity.getFragmentManager();
        // The tag is "guide_" plus the builder label. commitAllowingStateLoss lets the add go
        // through even after the host has saved its state.
        fm.beginTransaction().add(lifecycleFragment, "guide_" + builder.label).commitAllowingStateLoss();

        if (builder.listener != null) {
            builder.listener.onShowed(this);
        }
        // onShowed fires before the first onPageChanged(0). With no pages, this call removes the
        // guide at once.
        showPage(0);
    }

    private void showPage(int page) {
        // Example: with 3 pages, a tap on page 2 asks for page 3, so the guide is removed instead.
        if (page >= builder.pages.size()) {
            remove();
            return;
        }
        current = page;
        layer.removeAllViews();
        layer.addView(builder.pages.get(page).createView(builder.activity, layer));
        if (builder.listener != null) {
            builder.listener.onPageChanged(page);
        }
    }

    public void remove() {
        // layer is null before display and after a first removal, so those calls return at once.
        if (layer == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) layer.getParent();
        if (parent != null) {
            parent.removeView(layer);
        }
        layer = null;
        // Clearing the listener keeps the fragment's later onDestroyView from reaching this guide.
        lifecycleFragment.setLifecycleListener(null);
        // Fragment transactions are skipped once the host is finishing or destroyed.
        if (!builder.activity.isFinishing() && !builder.activity.isDestroyed()) {
            builder.activity.getFragmentManager().beginTransaction().remove(lifecycleFragment)
                    .commitAllowingStateLoss();
        }
        if (builder.listener != null) {
            builder.listener.onRemoved(this);
        }
    }
}
