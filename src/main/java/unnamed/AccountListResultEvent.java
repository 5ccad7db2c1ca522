/*
 * Ignores the events argument; record sends the given label under the SignIn category with value
 * 0, once per call.
 */
package unnamed;

/** Sends AccountListResult analytics events, labelled with the number of accounts offered. */
public final class AccountListResultEvent
{

    public AccountListResultEvent(SignInEvents events)
    {
    }

    public final void record(String label)
    {
        Analytics.logEvent("SignIn", "AccountListResult", label, 0);
    }
}
