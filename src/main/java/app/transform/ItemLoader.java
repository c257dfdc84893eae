/*
 * Declares a contract that maps an ItemQuery to a list of LoadedItem.
 */
package app.transform;

import java.util.List;

import items.LoadedItem;
import queries.ItemQuery;

public interface ItemLoader {
    List<LoadedItem> loadItems(ItemQuery query);
}
