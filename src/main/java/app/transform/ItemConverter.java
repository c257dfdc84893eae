/*
 * Declares a single-method contract that turns one RawItem into a ConvertedItem.
 */
package app.transform;

import conversion.ConvertedItem;
import items.RawItem;

public interface ItemConverter {
    ConvertedItem convert(RawItem rawItem);
}
