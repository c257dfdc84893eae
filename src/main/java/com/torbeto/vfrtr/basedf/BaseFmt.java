/*
 * Builds each fragment's view as a FrameLayout that holds the getLayoutId layout, with the loading
 * and error views stacked above it, then calls processLogic from onViewCreated. showLoading,
 * onSuccess and onReLoadErrorShow switch those two views, and the retry button calls onRetryLoad.
 * onShow runs on every resume while the fragment is not hidden and every time it is unhidden.
 */
package com.torbeto.vfrtr.basedf;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lemomomel.yuedu.R;
import com.torbeto.lemo.reader.ReaderTextUtils;
import com.trello.rxlifecycle4.components.support.RxFragment;

import observer.ErrorView;

/**
 * Fragment base: rootView holds the getLayoutId content under the loading and error views that
 * LoadingObserver drives (moved down by getStatusViewMarginTop); processLogic runs once the view
 * exists. onShow runs whenever the fragment comes into view. P is the screen's presenter type.
 */
public abstract class BaseFmt<P extends BaseFmtPresenter<?>> extends RxFragment implements BaseFmtView {

    /**
     * Set at the end of onCreateView and null before that.
     */
    protected View rootView;
    /**
     * Set in onAttach; onCreateView and showToast use it, so both need the fragment attached.
     */
    protected Context context;
    private View loadingView;
    private View errorView;
    private TextView loadingTextView;
    private TextView errorTextView;

    protected abstract int getLayoutId();

    protected abstract void processLogic();

    protected String loadingText() {
        return "正在加载...";
    }

    /**
     * Top margin in px of the loading and error views.
     */
    protected int getStatusViewMarginTop() {
        // Subclasses override this to push both status views down by that many px; 0 leaves them
        // at the top edge.
        return 0;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Later children draw on top, so the content goes in first and the loading and error views
        // cover it.
        FrameLayout root = new FrameLayout(context);
        root.addView(inflater.inflate(getLayoutId(), root, false));
        // Inflating against root gives FrameLayout layout params, which extend MarginLayoutParams,
        // so the topMargin casts below hold.
        loadingView = inflater.inflate(R.layout.layout_base_loading, root, false);
        errorView = inflater.inflate(R.layout.layout_base_error, root, false);
        ((ViewGroup.MarginLayoutParams) loadingView.getLayoutParams()).topMargin = getStatusViewMarginTop();
        ((ViewGroup.MarginLayoutParams) errorView.getLayoutParams()).topMargin = getStatusViewMarginTop();
        root.addView(loadingView);
        root.addView(errorView);
        loadingTextView = loadingView.findViewById(R.id.tv_base_loading);
        errorTextView = errorView.findViewById(R.id.tv_base_error);
        errorView.findViewById(R.id.tv_base_retry).setOnClickListener(v -> onRetryLoad());
        rootView = root;
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, so rootView and the status views already exist.
        processLogic();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment gets onShow from onHiddenChanged instead, so resuming while hidden
        // does not count as coming into view.
        if (!isHidden()) {
            onShow();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only unhiding triggers onShow; hiding does nothing here.
        if (!hidden) {
            onShow();
        }
    }

    /**
     * The fragment has come into view.
     */
    public void onShow() {
    }

    /**
     * The error view's retry button calls this; subclasses load again after super.
     */
    public void onRetryLoad() {
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        loadingTextView.setText(loadingText());
        // The error view is hidden first, so a reload after an error shows only the loading view.
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess() {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void onReLoadErrorShow(ErrorView error) {
        loadingView.setVisibility(View.GONE);
        errorTextView.setText(error.getMessage());
        ((TextView) errorView.findViewById(R.id.tv_base_retry)).setText(ReaderTextUtils.convertText("重新加载"));
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean isAlive() {
        // isAdded stays true while the fragment is attached, even when it is hidden.
        return isAdded();
    }
}
