/*
 * Shows a clear icon in the right compound drawable slot while the field has focus and text,
 * rechecks this on every text and focus change, and empties the field when a touch ends over that
 * icon. onCreateInputConnection wraps the input method's connection. With an OnCommitTextListener
 * set, committed text and single-character backspaces go to the listener first.
 */
package com.torbeto.vfrtr.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.lemomomel.yuedu.R;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示清除按钮，点它清空内容。
 * 设置了 OnCommitTextListener 时，输入法提交的文字交给监听者写入输入框。
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * Loaded in init; it is still null while the superclass constructor runs.
     */
    private Drawable clearDrawable;
    private OnCommitTextListener onCommitTextListener;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        clearDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_clear_edit);
        // Drawables passed to setCompoundDrawables need bounds, so the icon's intrinsic size is
        // used.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        updateClearIcon();
    }

    public void setOnCommitTextListener(OnCommitTextListener listener) {
        this.onCommitTextListener = listener;
    }

    private void updateClearIcon() {
        // Keeps the left, top and bottom drawables and swaps only the right one, index 2.
        Drawable[] drawables = getCompoundDrawables();
        boolean visible = hasFocus() && length() > 0;
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // 父类构造时也会回调，此时还没有图标
        if (clearDrawable != null) {
            updateClearIcon();
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is a strip as wide as the icon at the right edge, inside the padding: width
        // 600, right padding 20 and icon width 48 give x >= 532. Taps elsewhere, or with no icon
        // shown, edit as usual.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
            // The text change runs onTextChanged, which hides the icon again.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The overrides below see the input method's edits before the default connection does.
        return new InputConnectionWrapper(super.onCreateInputConnection(outAttrs), true) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                if (onCommitTextListener != null) {
                    // The listener's result replaces the default insert; nothing is inserted here,
                    // so the listener must write the text itself for it to appear.
                    return onCommitTextListener.onCommitText(text.toString(), newCursorPosition);
                }
                return super.commitText(text, newCursorPosition);
            }

            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                // Only the key-down of DEL goes to the listener; key-up, other keys, or
                // onBackspace returning false take the normal path.
                if (onCommitTextListener != null && event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getKeyCode() == KeyEvent.KEYCODE_DEL && onCommitTextListener.onBackspace()) {
                    return true;
                }
                return super.sendKeyEvent(event);
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // A one-character delete before the cursor, with nothing after it, counts as a
                // backspace; larger deletes pass straight through.
                if (onCommitTextListener != null && beforeLength == 1 && afterLength == 0
                        && onCommitTextListener.onBackspace()) {
                    return true;
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }

    public interface OnCommitTextListener {
        /**
         * 输入法提交文字时回调，由监听者把文字写入输入框（不再按默认方式插入）
         *
         * @return 作为这次提交的结果交给输入法
         */
        boolean onCommitText(CharSequence text, int newCursorPosition);

        /**
         * 输入法删除前一个字符时回调
         *
         * @return true 表示已处理，不再删除
         */
        boolean onBackspace();
    }
}
