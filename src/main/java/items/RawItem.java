package items;

/**
 * An item as it comes in, before app.transform.ItemConverter converts it.
 */
public interface RawItem {
}
