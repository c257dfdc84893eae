package guidecallback;

/**
 * Callback type a GuideBuilder can hold beside its listener.
 */
public interface GuideCallback {
}
