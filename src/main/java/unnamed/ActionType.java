/*
 * Nine constants carrying no data; ordinals follow declaration order, with TEXT_QUERY as 0.
 */
package unnamed;

/**
 * What a stream item, title or caption does when it is picked.
 */
public enum ActionType
{
    TEXT_QUERY, TEXT_QUERY_WITH_SEARCH_OPTIONS, EXTERNAL_URL, CIRCULAR, EMBEDDED_STREAM, SALES,
    PRODUCT_ID, LURCH_ORDERS, LURCH_ORDER_DETAILS
}
