/*
 * No-op defaults for start, stop and destroy, so subclasses only need to implement onDestroyView.
 */
package com.torbeto.lemo.ui.guide.lifecycle;

public abstract class EmptyLifecycleListener implements LifecycleListener{


    @Override
    public void onDestroy() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

}
