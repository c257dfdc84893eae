/*
 * Lifecycle callbacks that a LifecycleFragment forwards from its host.
 */
package com.torbeto.lemo.ui.guide.lifecycle;

public interface LifecycleListener {

    void onStart();

    void onStop();

    void onDestroyView();

    void onDestroy();

}
