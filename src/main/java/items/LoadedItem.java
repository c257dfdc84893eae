package items;

/**
 * An item that app.transform.ItemLoader loaded for a query.
 */
public interface LoadedItem {
}
