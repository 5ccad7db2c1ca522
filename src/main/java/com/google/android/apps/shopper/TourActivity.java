/*
 * Shows a tour screen with no title bar and no options menu. The tour content is inflated into its
 * container, and the tour button is made visible with its click handler. On API 14 and later, a
 * menu hint appears only on devices without a hardware menu key.
 */
package com.google.android.apps.shopper;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class TourActivity extends BaseShopperActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.tour);
        getLayoutInflater().inflate(LayoutIds.tourContent, (ViewGroup) findViewById(ViewIds.tourContainer));
        View findViewById = findViewById(ViewIds.tourButton);
        findViewById.setVisibility(0);
        findViewById.setOnClickListener(new TourClickListener(this));
        if (Build.VERSION.SDK_INT >= 14 && !ViewConfiguration.get(this).hasPermanentMenuKey()) {
            findViewById(ViewIds.menuHint).setVisibility(0);
        }
    }

    @Override
    public final boolean hasOptionsMenu() {
        return false;
    }

    @Override
    public final boolean showsTitleBar() {
        return false;
    }
}
