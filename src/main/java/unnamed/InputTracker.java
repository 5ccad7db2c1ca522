/*
 * Binds a fixed category and action and sends one analytics event per call, labelled with the
 * input type's name and carrying value 0. All the public verbs funnel into track, so they differ
 * only in name.
 */
package unnamed;

/** An analytics event labelled with the {@link InputType} that led to it. */
public final class InputTracker
{
    private final String category;
    private final String action;

    public InputTracker(String category, String action)
    {
        this.category = category;
        this.action = action;
    }

    /** A null input type sends no label. */
    public void track(InputType inputType)
    {
        // Example: OFFER_INPUT_TYPE sends the label "Offer", while null sends a null label instead
        // of throwing.
        Analytics.logEvent(category, action, inputType == null ? null : inputType.getName(), 0);
    }

    public void log(InputType inputType)
    {
        track(inputType);
    }

    public void trackInputType(InputType inputType)
    {
        track(inputType);
    }

    public void logInputType(InputType inputType)
    {
        track(inputType);
    }

    public void trackRelatedConfirmed(InputType inputType)
    {
        track(inputType);
    }

    public void trackAccessoryConfirmed(InputType inputType)
    {
        track(inputType);
    }
}
