/*
 * Groups the callback interfaces for a linked picker with the setters that register them;
 * ResettableListeners adds a reset callback to those setters.
 */
package cn.altavik.android.widget.linked;

public interface LinkedPickerListeners {

    public interface OnCreatePickerViewListener {
        /**
         * Receives a picker view and its position, together with its child picker view and that
         * child's position.
         */
        void onCreatePickerView(PickerView pickerView, int position, PickerView childPickerView, int childPosition);
    }

    public interface OnPickedListener {
        /**
         * OnPicked and OnReset pass the picker typed as this listener interface, so a callback can
         * register other listeners on it.
         */
        void onPicked(LinkedPickerListeners linkedPicker, PickedResult result);
    }

    public interface OnPickerViewItemClickedListener {
        void onPickerViewItemClicked(PickerView pickerView, int position, LinkedNode node);
    }

    public interface OnResetListener {
        void onReset(LinkedPickerListeners linkedPicker);
    }

    void setOnCreatePickerViewListener(OnCreatePickerViewListener onCreatePickerViewListener);

    void setOnPickedListener(OnPickedListener onPickedListener);

    void setOnPickerViewItemClickedListener(OnPickerViewItemClickedListener onPickerViewItemClickedListener);

    /** Listener setters that additionally accept a reset listener. */
    public interface ResettableListeners extends LinkedPickerListeners {
        /**
         * These overrides restate the inherited setters unchanged, so an implementation of this
         * interface still needs all three setters plus setOnResetListener.
         */
        @Override
        void setOnCreatePickerViewListener(LinkedPickerListeners.OnCreatePickerViewListener onCreatePickerViewListener);

        @Override
        void setOnPickedListener(LinkedPickerListeners.OnPickedListener onPickedListener);

        @Override
        void setOnPickerViewItemClickedListener(LinkedPickerListeners.OnPickerViewItemClickedListener onPickerViewItemClickedListener);

        void setOnResetListener(OnResetListener onResetListener);
    }
}
