package guidecallback;

import com.torbeto.lemo.ui.guide.core.Guide;

/**
 * Told when a guide appears, turns to another page and goes away.
 */
public interface GuideListener {
    void onShowed(Guide guide);

    /**
     * Receives the number of the page now shown.
     */
    void onPageChanged(int page);

    void onRemoved(Guide guide);
}
