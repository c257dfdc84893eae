package com.torbeto.vfrtr.basedf;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.lemomomel.yuedu.R;
import com.torbeto.lemo.reader.ReaderTextUtils;
import com.torbeto.vfrtr.utils.ActivityStackManager;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import observer.ErrorView;

/**
 * Activity base: puts the getLayoutId content under a title bar (shown by setTopTitle) and under
 * the loading and error views that LoadingObserver drives, binds the ButterKnife views, then runs
 * processLogic. Every activity is kept in ActivityStackManager while it lives.
 */
public abstract class BaseActivity extends RxAppCompatActivity implements BaseFmtView {

    private View loadingView;
    private View errorView;
    private TextView loadingTextView;
    private TextView errorTextView;
    private Unbinder unbinder;
    /**
     * The page name and book id this screen reports under.
     */
    private String page;
    private String bid;

    protected abstract int getLayoutId();

    protected abstract void processLogic();

    protected String loadingText() {
        return "正在加载...";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pushed before the layout is built and removed in onDestroy, so the stack holds the
        // activity for its whole life.
        ActivityStackManager.getInstance().push(this);
        setContentView(R.layout.activity_base);
        FrameLayout contentLayout = findViewById(R.id.fl_base_content);
        // Index 0 keeps the loading and error views above the content.
        contentLayout.addView(getLayoutInflater().inflate(getLayoutId(), contentLayout, false), 0);
        loadingView = findViewById(R.id.ll_base_loading);
        errorView = findViewById(R.id.ll_base_error);
        loadingTextView = findViewById(R.id.tv_base_loading);
        errorTextView = findViewById(R.id.tv_base_error);
        findViewById(R.id.tv_base_retry).setOnClickListener(v -> onRetryLoad());
        // Bound after the page layout is added, so ButterKnife finds its views; processLogic runs
        // after, when the bound fields are set.
        unbinder = ButterKnife.bind(this);
        processLogic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bound fields are cleared here, so nothing may touch them after onDestroy.
        unbinder.unbind();
        ActivityStackManager.getInstance().remove(this);
    }

    /**
     * The error view's retry button calls this; subclasses load again after super.
     */
    public void onRetryLoad() {
        // Subclass overrides call super first, then start the load again.
        errorView.setVisibility(View.GONE);
    }

    protected void setTopTitle(String title) {
        findViewById(R.id.rl_base_title).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_base_title)).setText(title);
        // The back arrow is wired only once setTopTitle has been called.
        findViewById(R.id.iv_base_title_back).setOnClickListener(v -> finish());
    }

    protected void setPage(String page) {
        this.page = page;
    }

    protected void setBid(String bid) {
        this.bid = bid;
    }

    @Override
    public void showLoading() {
        // loadingText is read on every showLoading, so a subclass may change it between loads.
        loadingTextView.setText(loadingText());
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
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean isAlive() {
        // This is false as soon as finish has been called, before onDestroy runs.
        return !isFinishing() && !isDestroyed();
    }
}
