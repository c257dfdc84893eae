package cn.altavik.android.widget.linked;

/**
 * One column of a linked picker, as its listeners receive it.
 */
public interface PickerView {
}
