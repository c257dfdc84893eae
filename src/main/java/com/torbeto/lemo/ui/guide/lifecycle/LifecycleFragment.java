/*
 * Forwards a framework fragment's start, stop, view-destroy and destroy callbacks to one optional
 * LifecycleListener, each after the superclass handler has run. Start and destroy are also written
 * to the debug log.
 */
package com.torbeto.lemo.ui.guide.lifecycle;

import android.app.Fragment;

import logging.DebugLogger;

//用于获取宿主Activity的生命周期
public class LifecycleFragment extends Fragment {

    /**
     * Only one listener is held: setting another replaces it, and null turns forwarding off
     * because every callback checks for it.
     */
    LifecycleListener listener;

    public void setLifecycleListener(LifecycleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLogger.debug("onDestroy: ");
        if (listener != null) {
            listener.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (listener != null) {
            listener.onDestroyView();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        DebugLogger.debug("onStart: ");
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (listener != null) {
            listener.onStop();
        }
    }
}
