package com.google.android.apps.shopper.lurch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.auth.AccountListActivity;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Before
  public void runTasksInline() {
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
  }

  private OrderListActivity open() {
    OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class,
        OrderListActivity.createIntent(app.context())).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  private static boolean shown(android.support.v4.app.Fragment fragment) {
    return fragment.getView().getVisibility() == View.VISIBLE;
  }

  @Test
  public void listsTheAccountsOrdersPageByPageAndOpensOne() {
    app.signIn("user@example.com");
    OrderListActivity activity = open();
    ListView list = activity.orderListFragment.getListView();
    assertEquals(true, shown(activity.orderListFragment));
    // Three orders and the row of the next page.
    assertEquals(4, list.getAdapter().getCount());
    assertEquals("Order from Gadget Store", ((Order) list.getAdapter().getItem(0)).getTitle());

    // The last row loads the next page.
    list.getAdapter().getView(3, null, list).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(4, list.getAdapter().getCount());
    assertEquals("o4", ((Order) list.getAdapter().getItem(3)).getId());

    shadowOf(list).performItemClick(1);
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(OrderDetailsActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("o2", ((Order) started.getSerializableExtra("order_summary")).getId());
  }

  @Test
  public void aNewAccountIsWelcomedAndAskedToOptInFirst() {
    app.signIn("new@example.com");
    OrderListActivity activity = open();
    assertEquals(true, shown(activity.welcomeFragment));

    activity.findViewById(R.id.welcome_button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(true, shown(activity.optInFragment));

    activity.findViewById(R.id.opt_in_button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(true, shown(activity.emptyFragment));
    assertEquals("new@example.com",
        ((TextView) activity.findViewById(R.id.account_name)).getText().toString());
  }

  @Test
  public void signedOutTheWelcomeAsksForAnAccount() {
    OrderListActivity activity = open();
    assertEquals(true, shown(activity.welcomeFragment));

    activity.findViewById(R.id.welcome_button).performClick();
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(AccountListActivity.class.getName(), started.getComponent().getClassName());
  }
}
