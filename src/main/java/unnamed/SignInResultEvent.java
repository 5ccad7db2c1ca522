/*
 * Logs an event in the SignIn category with action SignInResult, the given label and value 0.
 */
package unnamed;

/** Sends SignInResult analytics events, labelled with the number of steps the sign-in took. */
public final class SignInResultEvent
{

    public SignInResultEvent(SignInEvents events)
    {
    }

    public final void record(String label)
    {
        Analytics.logEvent("SignIn", "SignInResult", label, 0);
    }
}
