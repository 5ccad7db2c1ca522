package com.google.android.plus1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import unnamed.Checks;
import unnamed.CollectionUtil;
import unnamed.Equality;

/**
 * This class is the base implementation for the plus one button.
 * </p>
 * Each instance of this class is tied to a uri, set via {@link #start(Activity, Uri,
 * Callback)}, that corresponds to the content you would like to be +1'd. The current status of the
 * button is reflected back to your application via {@link #showLoading()}, which is called while
 * the +1 status is being retrieved, {@link #setLabel(CharSequence)}, which is called with the
 * current plus one status, and {@link #showError()}, which is called when an error occurred.
 * </p>
 * This class expects the following to occur in order for it to properly function:
 * <ol>
 * <li>Call {@link PlusOneButton#init(Activity, PlusOneClient)}</li>
 * <li>Call {@link PlusOneButton#setUri(Uri)}</li>
 * <li>Call {@link #gotUsername(String)}</li>
 * </ol>
 * This class exposes several lifecycle methods in order for subclasses to react to different
 * stages in the sign-up or +1 processes. They are:
 * <ul>
 * <li>{@link #showLoading()} - Drawing the button with a loading spinner.</li>
 * <li>{@link #setLabel(CharSequence)} - Drawing the statusText of the button.</li>
 * <li>{@link #showError()} - Drawing the error state of the button.</li>
 * <li>{@link #showOn()} - Drawing the plus on state of the button.</li>
 * <li>{@link #showOff()} - Drawing the plus off state of the button.</li>
 * <li>{@link #getErrorMessage()}</li>
 * <li>{@link #getSignupTitle()}</li>
 * <li>{@link #startAppSignup()}</li>
 * <li>{@link #startFetch()}</li>
 * </ul>
 */
public abstract class BasePlusOneButton extends LinearLayout {

  private Activity activity;
  private Uri uri;
  private SignupFlow controller;
  PlusOneCount plusOneStatus;
  UserStatus userStatus;
  /**
   * Each callback is a single final instance so that the same object can be removed from the
   * controller in resetController.
   */
  private final Callback<UserStatus> userStatusCallback = new UserStatusCallback(this);
  boolean statusFailed;
  private final Callback<PlusOneCount> statusCallback = new StatusCallback(this);
  /**
   * Remembered so that every bitmap callback can be detached from the controller when it is reset.
   */
  private final Set<Callback<Bitmap>> bitmapCallbacks = new HashSet<Callback<Bitmap>>();
  boolean clickPending;
  boolean clickInProgress;
  boolean statusPending;
  String errorMessage;
  /** @see #isSigningUp() */
  boolean signingUp;
  private final View.OnClickListener clickListener = new ClickListener(this);
  private final View.OnClickListener errorClickListener = new ErrorClickListener(this);

  private String username;
  boolean authorizationRequested;

  /** Callback for the +1 value, registered via {@link #start}. */
  Callback<PlusOneCount> externalCallback;

  public BasePlusOneButton(Context context, AttributeSet set) {
    super(context, set);
  }

  /**
   * Displays the given text. By default the text is passed into
   * {@link #setLabel(CharSequence)}.
   * 
   * @param text The new label.
   */
  protected void showText(CharSequence text) {
    setLabel(text);
  }

  /** @return {@code true} if a click is currently in progress. */
  protected final boolean isClickInProgress() {
    return clickInProgress;
  }

  /**
   * Starts this button for the given uri. When the uri differs from the current one, the
   * controller is reset and the status is fetched again.
   * 
   * @param activity The activity which hosts this button. The +1 signup will be overlayed on top of
   *        this activity.
   * @param uri The uri which represents the page to +1.
   * @param callback The callback to register, or null to keep the current one.
   */
  public final void start(Activity activity, Uri uri, Callback<PlusOneCount> callback) {
    // A null callback keeps the previously registered one, so setUri can restart without dropping
    // it.
    if (callback != null) {
      this.externalCallback = callback;
    }
    Checks.checkNotNull(activity, "activity cannot be null");
    Checks.checkNotNull(uri, "uri cannot be null");
    this.activity = activity;
    // The same uri is ignored, which avoids refetching when setUri is called again with an equal
    // uri.
    if (!uri.equals(this.uri)) {
      PlusOneLog.debug("PlusOneButton received a new URI: " + uri);
      this.uri = uri;
      restart();
    }
  }

  /**
   * Asynchronously loads a Bitmap. This will store the callback in a set and add it to the
   * controller.
   * 
   * @param request The request to load the bitmap from.
   * @param callback The callback for the operation.
   */
  protected final void loadBitmap(AccountInfo request, Callback<Bitmap> callback) {
    bitmapCallbacks.add(callback);
    // Requires a controller; before gotUsername has created one, controller is null here.
    controller.loadBitmap(request, callback);
  }

  /** Resets the controller and fetches the status of the +1 button associated with the uri. */
  private void restart() {
    // Before the first start there is no uri and nothing is fetched.
    if (uri != null) {
      resetController(true);
      startFetch();
    }
  }

  /** Initiate a sign-in to +1 for the currently selected user. */
  protected abstract void startAppSignup();

  /** Initiate a fetch of the +1 status associated with the uri. */
  protected abstract void startFetch();

  /**
   * Internal callback. Receives the username for the currently signed-in/selected user.
   * 
   * @param loginUsername The resolved username, or null if no username was found.
   */
  protected final void gotUsername(String loginUsername) {
    // Requires start to have set a uri first.
    Checks.checkNotNull(uri, "gotUsername should not be called without calling start.");
    // A null username voids any pending click, because an anonymous user cannot +1.
    if (loginUsername == null) {
      if (clickPending) {
        clickPending = false;
        PlusOneLog.debug("User NOT authenticated, click voided. Resetting +1 controller.");
      } else {
        PlusOneLog.debug("User NOT authenticated. Resetting +1 controller.");
      }
    } else {
      PlusOneLog.debug("User authenticated. Setting up +1 controller.");
    }
    switchAccount(loginUsername);
  }

  private void switchAccount(String loginUsername) {
    // A new controller is created only on the first call or when the username changes; otherwise
    // the current one is kept and a pending click continues.
    if ((controller == null) || !Equality.equal(username, loginUsername)) {
      resetController(true);
      username = loginUsername;
      controller = createController(loginUsername);
      // If no controller can be created for a user, this falls back to anonymous once. If the
      // anonymous controller also fails, it stops here, so the recursion ends after at most two
      // levels.
      if (controller == null) {
        if (loginUsername == null) {
          PlusOneLog.debug("can't get an anonymous controller, this button is dead.", null);
          return;
        }
        PlusOneLog.debug("can't get controller for user, revert to anonymous.", null);
        loginUsername = null;
        gotUsername(loginUsername);
      } else {
        fetchStatus();
        updateView();
      }
    } else {
      // User did not change.
      PlusOneLog.debug("Reusing current controller.");
      continueClick();
    }
  }

  /** Creates a controller for a given username. */
  protected abstract SignupFlow createController(String loginUsername);

  private void fetchStatus() {
    // Counts are always fetched, but the user status only for a signed-in user.
    controller.fetchCounts(CollectionUtil.listOf(new Uri[] {uri}), statusCallback);
    if (username != null) {
      controller.fetchUserStatus(userStatusCallback);
    }
  }

  /**
   * A soft reset (hard false) detaches callbacks and clears cached status but keeps the controller
   * for a refetch. A hard reset also drops the controller.
   */
  private void resetController(boolean hard) {
    if (controller != null) {
      PlusOneLog.debug("Resetting Controller.");
      controller.removeCountCallback(statusCallback);
      controller.removeUserStatusCallback(userStatusCallback);
      for (Callback<Bitmap> callback : bitmapCallbacks) {
        controller.removeBitmapCallback(callback);
      }

      userStatus = null;
      statusPending = false;
      errorMessage = null;
      plusOneStatus = null;
      statusFailed = false;
    }
    if (hard) {
      controller = null;
    }
  }

  /** Displays the loading spinner. */
  protected abstract void showLoading();

  /**
   * Displays the provided text as the statusText of the button.
   * 
   * @param text The new label.
   */
  protected abstract void setLabel(CharSequence text);

  private void updateView() {
    // The error state wins over any status, and a missing status shows the spinner with no click
    // handling.
    if (errorMessage != null) {
      showError();
      showText(errorMessage);
      setOnClickListener(errorClickListener);
    } else if (plusOneStatus == null) {
      showLoading();
      setLabel(null);
      setOnClickListener(null);
    } else {
      if (plusOneStatus.plusOned) {
        showOn();
      } else {
        showOff();
      }
      setLabel(getStatusText(plusOneStatus));
      setOnClickListener(clickListener);
    }
  }

  /** Displays the plus on button. */
  protected abstract void showOn();

  /** Displays the plus off button. */
  protected abstract void showOff();

  final void continueClick() {
    if (clickPending) {
      PlusOneLog.debug("Continuing click.");
      // A failed or still pending status fetch is retried on the same controller instead of
      // completing the click.
      if (statusPending || statusFailed) {
        PlusOneLog.debug("Click continue pending: controller has failed getting +1 status objects; refetching");
        if (uri != null) {
          resetController(false);
          fetchStatus();
        }
      } else if ((userStatus == null) || (plusOneStatus == null)) {
        PlusOneLog.debug("Click continue pending: +1 status objects are still on their way");
      } else {
        // The click is consumed only once both the user status and the +1 status are present.
        clickPending = false;
        if (userStatus.signedUp) {
          PlusOneLog.debug("Click completed: user signed up for +1, toggling +1 status");
          try {
            signingUp = true;
            // Toggles the current state and passes along the abuse token from the last fetched
            // status.
            controller.getService().setPlusOne(uri, !plusOneStatus.plusOned, plusOneStatus.abuseToken);
          } catch (IOException e) {
            handleError(e, true);
          } catch (PlusOneException e) {
            handleError(e, true);
          }
        } else {
          PlusOneLog.debug("Click completed: asking user to sign up to +1");
          // An account that is not signed up is sent to the signup Activity. username is non-null
          // here, since createIntent requires it.
          final Intent intent =
              BasePlusOneSignupActivity.createIntent(activity, getSignupActivityClass(), username,
                  uri, plusOneStatus.abuseToken);
          activity.startActivity(intent);
        }
      }
    }
  }

  /**
   * Handles an error caused by an asynchronous operation.
   * 
   * @param t The error to handle.
   * @param clickError <code>TRUE</code> if this failure happened from a click.
   */
  private void handleError(Exception t, boolean clickError) {
    // Any error ends the click in progress, whatever its kind.
    clickInProgress = false;
    if (t instanceof AuthorizationException) {
      AuthorizationException authEx = (AuthorizationException) t;
      if (clickPending) {
        PlusOneLog.debug("Click continue pending: needs user authorization to +1");
        // Authorization is requested at most once per button, which prevents repeated prompts.
        if (authorizationRequested) {
          PlusOneLog.info("Already asked user to authorize +1, skipping.");
        } else {
          PlusOneLog.info("Asking user to authorize +1...");
          authorizationRequested = true;
          authEx.startAuthorization(activity, new AuthorizationCallback(this));
        }
      } else {
        // Outside a click, an authorization failure for a signed-in user drops back to the
        // anonymous controller.
        if (username != null) {
          // The user has not authorized +1; fall back to the anonymous controller.
          PlusOneLog.debug("User has not authorized +1, using default controller.");
          String loginUsername = null;
          switchAccount(loginUsername);
        }
      }
    } else if (clickPending || clickError) {
      if (clickPending) {
        PlusOneLog.debug("Can't continue click: a non-authorization error has occurred. Click voided.");
        clickPending = false;
      }
      errorMessage = getErrorMessage();
      updateView();
    }
  }

  /** Shows a status that has arrived and lets a pending click go on (for the status callbacks). */
  final void onStatusChanged() {
    updateView();
    continueClick();
  }

  /** Handles the error of a status fetch or of a click's +1 (for the status callbacks). */
  final void onStatusError(Exception error) {
    handleError(error, clickInProgress);
  }

  /** Displays the error state. */
  protected abstract void showError();

  /** @return {@code true} once a completed click has started toggling the +1 status. */
  protected final boolean isSigningUp() {
    return signingUp;
  }

  /** @return The current active account. */
  protected final String getAccountName() {
    return userStatus == null ? null : userStatus.accountName;
  }

  /** @return The account information for the current account. */
  protected final AccountInfo getAccountInfo() {
    return userStatus == null ? null : new AccountInfo(userStatus.accountName,
        userStatus.avatarUrl);
  }

  /** @return The class of the signup activity. */
  protected abstract Class<? extends BasePlusOneSignupActivity> getSignupActivityClass();

  /** @return The error message for a +1 button. */
  protected abstract String getErrorMessage();

  /** @return The title for the sign up activity. */
  protected abstract String getSignupTitle();

  /** @return The text for the +1 button. */
  protected abstract CharSequence getStatusText(PlusOneCount status);
}
