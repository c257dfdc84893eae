package app.util2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.lemomomel.yuedu.R;

/**
 * Status view helpers of the base activity.
 */
public class StatusBarUtils {

    /**
     * Moves the base activity's loading and error placeholders down by topMargin px.
     */
    public static void setPlaceholderTopMargin(Activity activity, int topMargin) {
        // Both views must exist in the activity's layout.
        setTopMargin(activity.findViewById(R.id.ll_base_loading), topMargin);
        setTopMargin(activity.findViewById(R.id.ll_base_error), topMargin);
    }

    private static void setTopMargin(View view, int topMargin) {
        // The cast requires the view's parent to give it MarginLayoutParams; a missing view or
        // other params type throws.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = topMargin;
        // setLayoutParams requests a new layout, so the new margin is applied.
        view.setLayoutParams(params);
    }
}
