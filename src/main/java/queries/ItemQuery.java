package queries;

/**
 * What app.transform.ItemLoader is asked to load.
 */
public interface ItemQuery {
}
