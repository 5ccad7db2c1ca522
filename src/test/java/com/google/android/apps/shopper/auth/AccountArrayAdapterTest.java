/*
 * Checks that the app's resources and package name load under Robolectric, and that
 * AccountArrayAdapter shows each account's name as a TextView row.
 */
package com.google.android.apps.shopper.auth;

import static org.junit.Assert.assertEquals;

import android.accounts.Account;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.apps.shopper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AccountArrayAdapterTest {
  @Test
  public void appResourcesLoadAndRowsShowAccountNames() {
    Context context = RuntimeEnvironment.getApplication();
    assertEquals("Shopper", context.getString(R.string.app_name));
    assertEquals("com.google.android.apps.shopper", context.getPackageName());

    AccountArrayAdapter adapter = new AccountArrayAdapter(context, Arrays.asList(
        new Account("a@example.com", "com.google"), new Account("b@example.com", "com.google")));
    FrameLayout parent = new FrameLayout(context);
    // Position 1 is the second account in the list.
    TextView row = (TextView) adapter.getView(1, null, parent);
    assertEquals("b@example.com", row.getText().toString());
    // Passing the row back as convertView for position 0 returns that same view, rebound to the
    // first account's name instead of a newly inflated row.
    assertEquals(row, adapter.getView(0, row, parent));
    assertEquals("a@example.com", row.getText().toString());
  }
}
