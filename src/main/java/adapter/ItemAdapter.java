/*
 * Abstract binder that pairs one cell layout id with the item list it was given. The list is
 * stored as passed, not copied, so changes made to it later show through getDatas.
 */
package adapter;

import java.util.List;

/**
 * NestFullGridView 的适配器：每个格子用 layoutId 填充，数据来自 datas，由 convert 绑定
 */
public abstract class ItemAdapter<T> {

    private final int layoutId;
    private final List<T> datas;

    public ItemAdapter(int layoutId, List<T> datas) {
        this.layoutId = layoutId;
        this.datas = datas;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public List<T> getDatas() {
        return datas;
    }

    /**
     * Called once per cell with its index in datas, that item, and the cell's holder.
     */
    public abstract void convert(int position, T item, ItemHolder holder);
}
