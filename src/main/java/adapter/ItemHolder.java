/*
 * Wraps one inflated cell view and caches each child it finds by id, so a repeated getView skips
 * findViewById.
 */
package adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * NestFullGridView 的一个格子：持有格子的 View，并缓存按 id 找到的子 View
 */
public class ItemHolder {

    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public ItemHolder(View convertView) {
        this.convertView = convertView;
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        // A null from the cache cannot tell "never looked up" from "looked up and not found", so
        // an id that does not exist is searched for again on every call.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }
}
