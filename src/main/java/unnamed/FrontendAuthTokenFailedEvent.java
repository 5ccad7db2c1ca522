/*
 * On each auth-token failure, logs FrontendAuthTokenFailed under SignIn with the reason's
 * analytics name as the third argument and value 0.
 */
package unnamed;

/** AuthTokenFailed analytics events. */
public final class FrontendAuthTokenFailedEvent
    implements AuthFailureListener
{

    public FrontendAuthTokenFailedEvent(SignInEvents events)
    {
    }

    @Override
    public final void onFailure(AuthFailureReason reason)
    {
        Analytics.logEvent("SignIn", "FrontendAuthTokenFailed", reason.getName(), 0);
    }
}
