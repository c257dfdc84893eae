package cn.altavik.android.widget.linked;

/**
 * What a linked picker hands to its OnPickedListener.
 */
public interface PickedResult {
}
