package observer;

/**
 * 错误描述: the code and message of a failed request, as the error listener answers it and the
 * screens' error view shows it. handled means the listener has dealt with the error itself.
 */
public class ErrorView {

    private int code;
    private String message;
    /**
     * Whether the requesting screen was still showing when the error arrived; false when no view
     * was given.
     */
    private boolean userAlive;
    /**
     * When true, LoadingObserver leaves the screen's views untouched: no error view, no toast.
     */
    private boolean handled;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUserAlive(boolean userAlive) {
        this.userAlive = userAlive;
    }

    public boolean isHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }
}
