/*
 * Keeps one ID per installation. The first call reads it from default shared preferences, or makes
 * a random UUID and saves it there, then caches it in a static field. Synchronization stops
 * concurrent first calls from making two different IDs.
 */
package com.google.android.apps.shopper.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.UUID;

/**
 * Stores and retrieves an installation ID.
 */
public final class InstallationId {

    private static String sInstallationId = null;

    /**
     * Gets the installation ID. Creates it if necessary.
     *
     * @return the installation ID
     */
    public static synchronized String getInstallationId(Context context) {
        if (sInstallationId == null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            sInstallationId = prefs.getString("installation_id", null);
            if (sInstallationId == null) {
                String id = UUID.randomUUID().toString();
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("installation_id", id);
                // If the commit fails the cache stays null, so this call returns null and the next
                // call tries again.
                if (editor.commit()) {
                    sInstallationId = id;
                }
            }
        }
        return sInstallationId;
    }

}
