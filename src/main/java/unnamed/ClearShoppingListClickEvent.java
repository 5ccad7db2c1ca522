/*
 * Reports a click on clearing the shopping list, either by logging it straight to Analytics or by
 * packaging the same "Clicks" category and event name as EventData.
 */
package unnamed;

public final class ClearShoppingListClickEvent implements ClickEvent
{
   public ClearShoppingListClickEvent(ClickEventOwner owner) {
   }

   @Override
   public final void logEvent() {
      Analytics.logEvent("Clicks", "ClearShoppingListClick", null, 0);
   }

   @Override
   public final EventData createEvent() {
      return new EventData("Clicks", "ClearShoppingListClick", null);
   }
}
