/*
 * On each auth-token failure, logs CheckoutAuthTokenFailed under SignIn with the reason's
 * analytics name as the third argument and value 0.
 */
package unnamed;

/** AuthTokenFailed analytics events. */
public final class CheckoutAuthTokenFailedEvent
    implements AuthFailureListener
{

    public CheckoutAuthTokenFailedEvent(SignInEvents events)
    {
    }

    @Override
    public final void onFailure(AuthFailureReason reason)
    {
        Analytics.logEvent("SignIn", "CheckoutAuthTokenFailed", reason.getName(), 0);
    }
}
