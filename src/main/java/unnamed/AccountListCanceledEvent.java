/*
 * Records a canceled account list: logEvent passes SignIn and AccountListCanceled with a null
 * third argument and value 0 to Analytics, and createEvent returns that triple as EventData.
 */
package unnamed;

/** Sends AccountListCanceled analytics events. */
public final class AccountListCanceledEvent
    implements ClickEvent
{

    public AccountListCanceledEvent(SignInEvents events)
    {
    }

    @Override
    public final void logEvent()
    {
        Analytics.logEvent("SignIn", "AccountListCanceled", null, 0);
    }

    @Override
    public final EventData createEvent()
    {
        return new EventData("SignIn", "AccountListCanceled", null);
    }
}
