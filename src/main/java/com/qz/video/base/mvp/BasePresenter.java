/*
 * Holds a view reference between attachView and detachView. A presenter must check getView for
 * null after detach.
 */
package com.qz.video.base.mvp;

/**
 * The presenter of an MVPBaseActivity: it holds its view between attach and detach, and reports
 * to it only while attached.
 */
public class BasePresenter<V> {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    /** The attached view, or null once detached. */
    public V getView() {
        return view;
    }
}
