/*
 * The events argument is ignored; each record call sends one event with value 0 under the SignIn
 * category.
 */
package unnamed;

/** Sends AccountListFailed analytics events, labelled with the status of the failed service activation. */
public final class AccountListFailedEvent
{

    public AccountListFailedEvent(SignInEvents events)
    {
    }

    public final void record(String label)
    {
        Analytics.logEvent("SignIn", "AccountListFailed", label, 0);
    }
}
