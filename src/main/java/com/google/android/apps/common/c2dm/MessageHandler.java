package com.google.android.apps.common.c2dm;

import android.content.Context;
import android.content.Intent;

/**
 * Represents an entity that can handle an incoming message.
 *
 */
public interface MessageHandler {
    /**
     * Delivers a message to the handler
     * @param context Application context
     * @param intent Intent to be handled
     */
    public void onMessage(Context context, Intent intent);
}
