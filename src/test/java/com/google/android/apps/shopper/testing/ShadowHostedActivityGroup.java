package com.google.android.apps.shopper.testing;

import android.app.ActivityGroup;

import org.robolectric.annotation.Implements;

/**
 * The activity groups' shadow: a {@link ShadowHostedActivity}, so that a group hosted in another
 * group knows its parent too, and whose current activity is the platform's, that of its
 * LocalActivityManager.
 */
@Implements(ActivityGroup.class)
public class ShadowHostedActivityGroup extends ShadowHostedActivity {
}
