/*
 * Reports a "ClearStarredClick" event in the "Clicks" category, either by logging it directly or
 * by returning it as event data.
 */
package unnamed;

public final class ClearStarredClickEvent implements ClickEvent {

	public ClearStarredClickEvent(ClickEventOwner owner) {
	}

	@Override
	public final void logEvent() {
		Analytics.logEvent("Clicks", "ClearStarredClick", null, 0);
	}

	@Override
	public final EventData createEvent() {
		return new EventData("Clicks", "ClearStarredClick", null);
	}

}
