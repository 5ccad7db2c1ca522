package com.google.android.apps.common.c2dm;

import android.content.Context;

/**
 * Interface to the scheduling of (delayed) retry handlers
 */
public interface RetryScheduler {
    /**
     * Schedule a retry of the registration request in the future, after a backoff delay
     * 
     * @param context the current application context
     * @param backoff backoff in milliseconds
     */
    void scheduleRetry(Context context, long backoff);
}
