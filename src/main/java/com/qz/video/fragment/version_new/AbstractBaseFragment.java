/*
 * Subclasses supply the layout id and initData, and may override initEvent; the base class owns
 * inflating, binding and unbinding. onViewCreated runs initData before initEvent, both after the
 * views are bound, so either may use the bound fields.
 */
package com.qz.video.fragment.version_new;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.qz.video.utils.StatusBarUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A page built from a layout whose views ButterKnife binds: the view is inflated from
 * getLayoutId() and bound, then initData and initEvent run. The bindings are cleared when the
 * view goes.
 */
public abstract class AbstractBaseFragment extends Fragment {
    protected Context mContext;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The context is kept from attach onward, so it is set before any view callback runs.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so that onDestroyView can release the bindings to the old view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initEvent();
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so that a later onDestroyView without a new bind does nothing.
            unbinder = null;
        }
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    /**
     * An optional hook; the default does nothing.
     */
    protected void initEvent() {
    }

    /** Colours the host's status bar. */
    protected void applyStatusBarColor(@ColorRes int color) {
        // Without a host activity nothing is coloured; otherwise the colour resource is resolved
        // to a colour int first.
        if (getActivity() != null) {
            StatusBarUtils.setStatusBarColor(getActivity(), ContextCompat.getColor(getActivity(), color));
        }
    }
}
