package conversion;

/**
 * An item in its converted form, as app.transform.ItemConverter returns it.
 */
public interface ConvertedItem {
}
