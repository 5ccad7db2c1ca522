/*
 * Gathers the sign-in analytics objects as final fields built with each instance.
 * accountListCanceled logs without arguments, the two token-failure listeners turn an
 * AuthFailureReason's name into the third argument, and dialogCanceled nests one event per
 * canceled dialog.
 */
package unnamed;

/** Tracks sign-in events. */
public final class SignInEvents {

    public final AccountListCanceledEvent accountListCanceled =
            new AccountListCanceledEvent(this);

    public final CheckoutAuthTokenFailedEvent checkoutAuthTokenFailed =
            new CheckoutAuthTokenFailedEvent(this);

    public final FrontendAuthTokenFailedEvent frontendAuthTokenFailed =
            new FrontendAuthTokenFailedEvent(this);

    public final SignInFailedEvent signInFailed =
            new SignInFailedEvent(this);

    public final DialogCanceledEvents dialogCanceled =
            new DialogCanceledEvents(this);

    public final AccountListFailedEvent accountListFailed =
            new AccountListFailedEvent(this);

    public final AccountListResultEvent accountListResult =
            new AccountListResultEvent(this);

    public final SignInResultEvent signInResult =
            new SignInResultEvent(this);
}
