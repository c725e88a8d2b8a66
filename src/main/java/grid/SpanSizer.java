package grid;

/**
 * The span source handed to SpannedGridLayoutManager. The manager keeps it but takes each item's
 * span from the item's type, so it asks nothing of it.
 */
public interface SpanSizer {
}
