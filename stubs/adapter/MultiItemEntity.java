// Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity (the files import it as
// adapter.MultiItemEntity): a row that tells BaseMultiItemQuickAdapter which view type it is.
package adapter;

public interface MultiItemEntity {
    int getItemType();
}
