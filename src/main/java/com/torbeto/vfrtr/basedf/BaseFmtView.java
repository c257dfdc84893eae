package com.torbeto.vfrtr.basedf;

import observer.ErrorView;

/**
 * The screen side of a request, as LoadingObserver drives it; BaseActivity and BaseFmt implement
 * it with their loading and error views.
 */
public interface BaseFmtView {

    /**
     * Shows the loading view with the screen's loadingText.
     */
    void showLoading();

    /**
     * Hides the loading and error views, so the content shows.
     */
    void onSuccess();

    /**
     * Shows the error view with the error's message and a retry button that calls onRetryLoad.
     */
    void onReLoadErrorShow(ErrorView errorView);

    /**
     * Shows message as a short toast.
     */
    void showToast(String message);

    /**
     * Whether the screen is still showing (not finishing, still added).
     */
    boolean isAlive();
}
