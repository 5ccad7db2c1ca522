/*
 * Judges shopping-list responses by their first event only, giving a success verdict and a status
 * text.
 */
package unnamed;

/**
 * Validates responses from shopping list requests
 *
 */
final class ShoppingListResponseCheck implements ResultChecker {

    @Override
    public final boolean isSuccess(ProtoBundle response) {
        // Success needs exactly one list in the first event, since fetchShoppingList then reads
        // getLists(0).
        return response != null
            && response.getEventCount() > 0
            && response.getEvent(0).hasResult()
            && response.getEvent(0).getResult() == ResultCode2.SUCCESS
            && response.getEvent(0).getListsCount() == 1;
    }

    @Override
    public final String getStatusText(ProtoBundle response) {
        // The first event's message wins over its result name; no events yields an empty string.
        return response.getEventCount() > 0 ? (response.getEvent(0).hasMessage() ? response
                .getEvent(0).getMessage() : response.getEvent(0).getResult().toString())
                : "";
    }

}
