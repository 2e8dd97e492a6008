/*
 * Creates the presenter type named as the second type argument of MVPBaseActivity, using
 * reflection, and attaches the screen to it as its view. createPresenter walks up the class chain
 * until it finds the generic superclass written as MVPBaseActivity<V, P>, so indirect subclasses
 * work too. The presenter lives from onCreate to onDestroy, when it is detached. stateLayout is
 * optional, and showEmpty does nothing until initStateLayout has given one.
 */
package com.qz.video.base.mvp;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.qz.video.view.StateLayout;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A screen with a presenter: the presenter type P named by the subclass is created in onCreate
 * and attached with the screen as its view V, and detached in onDestroy. {@link #context} is the
 * screen itself; {@link #stateLayout}, once given to initStateLayout, shows loading, empty or the
 * content.
 */
public abstract class MVPBaseActivity<V, P extends BasePresenter<V>> extends AppCompatActivity {
    protected P presenter;
    protected Context context;
    protected StateLayout stateLayout;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The presenter exists only after super.onCreate in this class returns, so a subclass must
        // call super before it uses the presenter.
        presenter = createPresenter();
        // The cast is unchecked because of erasure. If the screen does not implement V, the
        // ClassCastException appears later, when the presenter uses its view.
        presenter.attachView((V) this);
    }

    @SuppressWarnings("unchecked")
    private P createPresenter() {
        // Example: for Foo extends Bar, where Bar extends MVPBaseActivity<IView, BarPresenter>,
        // Foo's generic superclass is the plain class Bar. The loop climbs to Bar, whose generic
        // superclass is the parameterized MVPBaseActivity.
        Type type = getClass().getGenericSuperclass();
        Class<?> cls = getClass();
        while (!(type instanceof ParameterizedType
                && ((ParameterizedType) type).getRawType() == MVPBaseActivity.class)) {
            cls = cls.getSuperclass();
            type = cls.getGenericSuperclass();
        }
        // Index 1 is P; index 0 is V.
        Type presenterType = ((ParameterizedType) type).getActualTypeArguments()[1];
        try {
            // P must be a concrete class with an accessible no-argument constructor; otherwise the
            // reflective failure is rethrown as IllegalStateException.
            return ((Class<P>) presenterType).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + presenterType, e);
        }
    }

    protected void initStateLayout(StateLayout stateLayout) {
        this.stateLayout = stateLayout;
    }

    /**
     * Does nothing until initStateLayout has been given a layout.
     */
    public void showEmpty() {
        if (stateLayout != null) {
            stateLayout.showEmpty();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter can be null if onCreate failed before it was assigned.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
