/*
 * Shows the sales stream. When onCreate finds the StreamFragment, it creates StreamLoaderCallbacks
 * of type SALES for it, registers a SalesUpdateListener with the application's change notifier and
 * starts a loader. onResume restarts a second loader, and onDestroy unregisters the listener.
 * handleIntent opens the navigation drawer when an intent asks for it.
 */
package com.google.android.apps.shopper.sales;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.apps.shopper.BaseShopperActivity;
import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.NavigationSection;
import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.StringIds;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.stream.StreamFragment;
import com.google.android.apps.shopper.stream.StreamLoaderCallbacks;
import com.google.android.apps.shopper.stream.StreamType;
import com.google.android.apps.shopper.util.ChangeListener;

public class SalesActivity extends BaseShopperActivity {
    private ChangeListener listener;
    StreamLoaderCallbacks loaderCallbacks;

    public static Intent createIntent(Context context) {
        return new Intent(context, SalesActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.sales_activity);
        setTitle(StringIds.sales_title);

        // The side-menu extra is handled here only on a fresh launch. Recreation does not open the
        // drawer from onCreate.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }

        StreamFragment fragment = (StreamFragment) getSupportFragmentManager().findFragmentById(
                ViewIds.main_fragment);
        // Without the fragment, loaderCallbacks stays null and onResume skips its loader.
        if (fragment != null) {
            loaderCallbacks = new StreamLoaderCallbacks(fragment, getSupportLoaderManager(),
                    StreamType.SALES, SalesActivity.this, StringIds.sales_stream_text);
            listener =
                    new SalesUpdateListener(SalesActivity.this, fragment);
            ShopperApplication.getInstance().getChangeNotifier().addListener(listener);
            getSupportLoaderManager().initLoader(0, null, loaderCallbacks);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (loaderCallbacks != null) {
            // Uses id 1, distinct from the id 0 loader started in onCreate. Every resume,
            // including the first one right after onCreate, reruns this loader with the same
            // callbacks and leaves the first loader alone.
            getSupportLoaderManager().restartLoader(1, null, loaderCallbacks);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addListener in onCreate, so the notifier stops holding a listener tied to
        // this destroyed activity.
        ShopperApplication.getInstance().getChangeNotifier().removeListener(listener);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // setIntent is not called, so getIntent still returns the launching intent.
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        boolean showSideMenu = intent.getBooleanExtra(
                "show_side_menu", false);
        if (showSideMenu) {
            openNavigationDrawer();
            // Removing the extra keeps a later handleIntent on the same intent from opening the
            // drawer again.
            intent.removeExtra("show_side_menu");
        }
    }

    @Override
    public final NavigationSection getNavigationSection() {
        return NavigationSection.SALES;
    }
}
