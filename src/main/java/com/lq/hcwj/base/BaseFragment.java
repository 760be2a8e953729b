/*
 * Base for the app's fragments: the subclass supplies a layout and three hooks. lazyLoadData runs
 * at most once, when the view exists and the visibility hint is true, whichever of onViewCreated
 * or setUserVisibleHint comes second.
 */
package com.lq.hcwj.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Inflates setLayout(), binds the views (ButterKnife), then runs initView(view) and initData().
 * lazyLoadData() runs once, the first time the fragment is shown to the user.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    /**
     * Both flags gate tryLazyLoad; isLazyLoaded is never cleared, so a recreated view does not
     * load again.
     */
    private boolean isViewCreated;
    private boolean isLazyLoaded;

    protected abstract int setLayout();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void lazyLoadData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayout(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
        isViewCreated = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        if (isViewCreated && !isLazyLoaded && getUserVisibleHint()) {
            // The flag is set before lazyLoadData is called, so a visibility change triggered
            // during that call cannot start a second load.
            isLazyLoaded = true;
            lazyLoadData();
        }
    }
}
