/*
 * Describes a named, identified node that holds a selected flag and child nodes of the same type.
 */
package cn.altavik.android.widget.linked;

import java.util.List;

public interface LinkedNode {
    String getName();

    List<? extends LinkedNode> nodes();

    String getId();

    boolean isSelected();

    void setSelected(boolean selected);
}
