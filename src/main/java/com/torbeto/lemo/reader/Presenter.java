/*
 * Contract for binding a presenter to a view of type T and releasing it again.
 */
package com.torbeto.lemo.reader;

public interface Presenter<T> {

    void attachView(T mvpView);

    void detachView();
}
