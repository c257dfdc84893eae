package guidepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One page of a newbie guide: a layout shown over the host activity.
 */
public class GuidePage {
    private final int layoutResId;

    public GuidePage(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public View createView(Context context, ViewGroup parent) {
        // attachToRoot is false, so the caller adds the view; parent only supplies the layout
        // params.
        return LayoutInflater.from(context).inflate(layoutResId, parent, false);
    }
}
