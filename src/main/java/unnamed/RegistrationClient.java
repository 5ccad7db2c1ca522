/*
 * Carries out the server side of C2DM registration. onRegistered sends the registration id to the
 * server, onStart sends the unregister request, and each reports its outcome to the C2dmClient
 * given in onClientReady, which must therefore be set before either method runs. Each request is
 * judged by its own ResultChecker. An AuthException is reported as a non-retryable error, while IO
 * or parse errors and unsuccessful responses are reported as retryable.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.common.c2dm.C2dmCallback;
import com.google.android.apps.common.c2dm.C2dmClient;
import com.google.android.apps.common.c2dm.RegistrationState2;
import com.google.android.apps.shopper.util.InstallationId;

import java.io.IOException;
import java.util.TimeZone;

/**
 * Registration client implementation that registers user for C2DM push notifications.
 */
public final class RegistrationClient implements C2dmCallback {
  
  // Result checker for registration requests
  private static ResultChecker registerChecker = new ClientResultChecker();
  
  // Result checker for deregistration requests
  private static ResultChecker unregisterChecker = new ServerResultChecker();
  
  private C2dmClient callback;
  
  private final Context context;
  
  public RegistrationClient(Context context) {
    this.context = context;
  }

  @Override
  public void onClientReady(C2dmClient callback) {
    this.callback = callback;
  }
  
  @Override
  public void onRegistered(String registrationId) {
    String logMessage = "Registering id " + registrationId;
    
    // Construct request
    ServerAddress request = ServerAddress.newBuilder()
        .setHost(registrationId)
        .setPath(InstallationId.getInstallationId(context))
        .setToken(TimeZone.getDefault().getID())
        .build();
    // The ServerAddress built above carries the registration id as host, the installation id as
    // path and the default time-zone ID, such as "Europe/Paris", as token.
    ProtoMessage message = ProtoMessage.newBuilder().setServerAddress(request).build();
    
    // Send request
    ProtoBundle response = null;
    try {
      ApiClient apiClient = ApiClient.getInstance(context);
      response = apiClient.sendRequest(message, Analytics.deviceTracker.registerRequest,
          registerChecker);
      // ClientResultChecker reads the first service entry; success needs at least one entry, and
      // its status must be OK.
      if (registerChecker.isSuccess(response)) {         
        callback.onRegistrationSuccess(this, registrationId);
        return;
      }
    } catch (AuthException ae) {
      callback.onRegistrationError(context, this, false, ae.getMessage(),
          RegistrationState2.REGISTERING);
      return;
    } catch (IOException | ParseException ioException) {
      // Reported below as a recoverable failure
    }
  
    // Retry later
    callback.onRegistrationError(context, this, true,
        registerChecker.getStatusText(response),
        RegistrationState2.REGISTERING);
  }
  
  /**
   * onStart performs unregistration: it sends the installation id in a DisplayName message and
   * judges the reply by the status of the first import entry.
   */
  @Override
  public void onStart() {
    // Construct request
    DisplayName request = DisplayName.newBuilder()
        .setValue(InstallationId.getInstallationId(context))
        .build();
    ProtoMessage message = ProtoMessage.newBuilder().setDisplayName(request).build();
    
    // Send request
    ProtoBundle response = null;
    try {
      ApiClient apiClient = ApiClient.getInstance(context);
      response = apiClient.sendRequest(message, Analytics.deviceTracker.unregisterRequest,
          unregisterChecker);
      // A failed check falls through to the retryable error below. Its text is the first import
      // status, or empty when the response is null or has no import entry, as after an
      // IOException.
      if (unregisterChecker.isSuccess(response)) {
        callback.onUnregistrationCompleted(this);
        return;
      }
    } catch (AuthException ae) {
      callback.onRegistrationError(context, this, false, ae.getMessage(),
          RegistrationState2.UNREGISTERING);
      return;
    } catch (IOException | ParseException ioException) {
      // Reported below as a recoverable failure
    }
  
    // Retry later
    callback.onRegistrationError(context, this, true,
        unregisterChecker.getStatusText(response),
        RegistrationState2.UNREGISTERING);
  }
}
