package observer;

import com.torbeto.lemo.reader.ReaderTextUtils;
import com.torbeto.vfrtr.basedf.BaseFmtView;
import com.torbeto.vfrtr.netswork.basbean.BaseResultBean;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 请求观察者: drives the loading / content / error views of the screen (activity or fragment) that
 * made the request and hands a good result to onSuccess. A BaseResultBean whose code is set and is
 * not "200" is a server error: it goes to onError, then to the error listener, and, when the
 * listener has not handled it, to the screen's error view (ErrorState.VIEW_ERROR) or a toast.
 */
public abstract class LoadingObserver<T> implements Observer<T> {

    /**
     * VIEW_NO_LOADING skips showLoading on subscribe; results and errors still reach the view.
     */
    public enum ViewState {
        VIEW_LOADING, VIEW_NO_LOADING
    }

    public enum ErrorState {
        VIEW_ERROR
    }

    /**
     * Answers an error code; the answer's handled flag says whether the error was dealt with.
     * isUserAlive tells whether the screen that made the request is still showing.
     */
    public interface ErrorListener {
        /**
         * Must return a non-null ErrorView, since onError calls isHandled on the answer.
         */
        ErrorView onError(int code, String message, boolean isUserAlive);
    }

    private static ErrorListener errorListener;

    private final BaseFmtView view;
    private final ViewState viewState;
    private final ErrorState errorState;

    /**
     * With no view, only onSuccess and the error listener run; nothing is shown and no toast
     * appears.
     */
    public LoadingObserver() {
        this(null, ViewState.VIEW_NO_LOADING, null);
    }

    /**
     * Shows loading on subscribe, and errors become a toast, because errorState is null rather
     * than VIEW_ERROR.
     */
    public LoadingObserver(BaseFmtView view) {
        this(view, ViewState.VIEW_LOADING, null);
    }

    public LoadingObserver(BaseFmtView view, ViewState viewState) {
        this(view, viewState, null);
    }

    public LoadingObserver(BaseFmtView view, ViewState viewState, ErrorState errorState) {
        this.view = view;
        this.viewState = viewState;
        this.errorState = errorState;
    }

    public static void setErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    public abstract void onSuccess(T t);

    @Override
    public void onSubscribe(Disposable d) {
        // The loading view appears only when a view is given and VIEW_LOADING was chosen.
        if (view != null && viewState == ViewState.VIEW_LOADING) {
            view.showLoading();
        }
    }

    @Override
    public void onNext(T t) {
        if (t instanceof BaseResultBean) {
            BaseResultBean<?> result = (BaseResultBean<?>) t;
            // A null code counts as success. Any other code but "200" must be numeric, because
            // parseInt throws from onNext on text such as "E1".
            if (result.getCode() != null && !"200".equals(result.getCode())) {
                // The subclass's onSuccess is skipped for this item, and the error follows the
                // same path as a failed request.
                onError(new ResultException(Integer.parseInt(result.getCode()), result.getInfo()));
                return;
            }
        }
        // Switches the screen from loading to content before the subclass sees the result.
        if (view != null) {
            view.onSuccess();
        }
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // Anything but a ResultException, such as a network or parse failure, gets code -1 and the
        // generic message.
        int code = -1;
        String message = ReaderTextUtils.convertText("啊哦，网络开小差啦～");
        if (e instanceof ResultException) {
            code = ((ResultException) e).code;
            message = e.getMessage();
        }
        boolean alive = view != null && view.isAlive();
        ErrorView errorView;
        // The listener's answer replaces the defaults built below.
        if (errorListener != null) {
            errorView = errorListener.onError(code, message, alive);
        } else {
            errorView = new ErrorView();
            errorView.setCode(code);
            errorView.setMessage(message);
            errorView.setUserAlive(alive);
        }
        // Errors marked handled, and observers without a view, stop here.
        if (errorView.isHandled() || view == null) {
            return;
        }
        if (errorState == ErrorState.VIEW_ERROR) {
            view.onReLoadErrorShow(errorView);
        } else {
            // onSuccess first clears the loading state, then the message is shown as a toast.
            view.onSuccess();
            view.showToast(errorView.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * A server answer with an error code.
     */
    private static class ResultException extends RuntimeException {
        final int code;

        ResultException(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
