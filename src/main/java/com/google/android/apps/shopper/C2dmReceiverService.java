/*
 * Supplies the C2DM base service with its three collaborators, a C2dmCallback, a C2dmClient and a
 * MessageHandler, two of them built with this service as their argument.
 */
package com.google.android.apps.shopper;

import com.google.android.apps.common.c2dm.C2dmCallback;
import com.google.android.apps.common.c2dm.C2dmClient;
import com.google.android.apps.common.c2dm.C2dmReceiverServiceBase;
import com.google.android.apps.common.c2dm.MessageHandler;

import unnamed.NotificationRegistrationCallback;
import unnamed.OfferNotificationReceiver;
import unnamed.RegistrationClient;

/**
 * Receiving a message from the Google servers on the device.
 */
public class C2dmReceiverService extends C2dmReceiverServiceBase {
  /**
   * Each collaborator is built once per service instance, so every call to the create methods
   * below returns the same object rather than a new one.
   */
  private C2dmCallback callback = new RegistrationClient(this);
  private final C2dmClient client = new NotificationRegistrationCallback(this);
  private final MessageHandler helper = new OfferNotificationReceiver();

  @Override
  protected final C2dmCallback createRegistrar() {
    return callback;
  }

  @Override
  protected final C2dmClient createRegistrationListener() {
    return client;
  }

  @Override
  protected final MessageHandler createReceiveHandler() {
    return helper;
  }
}
