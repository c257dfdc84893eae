/*
 * Holds the attached view and one RxJava Disposable; detachView drops the view and disposes that
 * subscription, so subclasses should keep their running work in disposable.
 */
package com.torbeto.lemo.reader;

import io.reactivex.rxjava3.disposables.Disposable;

public class BasePresenter<T extends MvpView> implements Presenter<T> {

    protected T view;
    protected Disposable disposable;
    @Override
    public void attachView(T view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        disposeSubscription();
    }
    protected void disposeSubscription() {
        if (disposable != null) { disposable.dispose(); }
    }
}
