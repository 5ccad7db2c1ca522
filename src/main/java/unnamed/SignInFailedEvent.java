/*
 * Logs an event in the SignIn category with action SignInFailed, the given label and value 0.
 */
package unnamed;

/** Sends SignInFailed analytics events, labelled with the status of the failed login. */
public final class SignInFailedEvent
{

    public SignInFailedEvent(SignInEvents events)
    {
    }

    public final void record(String label)
    {
        Analytics.logEvent("SignIn", "SignInFailed", label, 0);
    }
}
