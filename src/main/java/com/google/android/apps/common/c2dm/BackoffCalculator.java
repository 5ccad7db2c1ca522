package com.google.android.apps.common.c2dm;

import java.util.Random;

/**
 * Helper to manage exponential back-off for registration and unregistration calls.
 */
final class BackoffCalculator {
    private static Random random = new Random();
    private RegistrationStore store;

    public BackoffCalculator(RegistrationStore preferenceStore) {
        this.store = preferenceStore;
    }

    /**
     * @param initBackoff true => return the initial backoff instead of doubling it
     * @return the next (or initial) backoff value in milliseconds
     */
    public final long nextBackoff(boolean initBackoff) {
        long backoff;
        if (initBackoff) {
            backoff = 30000;
        } else {
            // Doubles the stored backoff and adds up to 15 s of jitter; from 30000 the next value
            // lies in 60000..74999 ms.
            backoff = (store.getLong2(RegistrationStore.KEY_BACKOFF, /*defRet*/30000) << 1)
                    + random.nextInt(15000);
        }
        // Stored so the next call doubles from this value, including across process restarts.
        store.putLong(RegistrationStore.KEY_BACKOFF, backoff);
        return backoff;
    }

}
