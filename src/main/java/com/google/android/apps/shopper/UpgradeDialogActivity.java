/*
 * Presents an upgrade prompt, optional or forced, built entirely from the extras that createIntent
 * packs. A forced prompt offers only an OK button and ignores back, so the user cannot dismiss it;
 * an optional prompt adds a No button. The intent's data URI and both version numbers go to the
 * button listeners.
 */
package com.google.android.apps.shopper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

public class UpgradeDialogActivity extends Activity {
    boolean forced;

    public static Intent createIntent(Context context, boolean z, String str, String str2, Uri uri, int i, int i2) {
        // Flag 268435456 starts the activity in a new task, so callers outside an activity can
        // launch it.
        return new Intent(context, UpgradeDialogActivity.class).setData(uri).putExtra("is_forced", z).putExtra("title", str).putExtra("message", str2).putExtra("current_version", i).putExtra("latest_version", i2).addFlags(268435456);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.upgradeDialog);
        this.forced = getIntent().getBooleanExtra("is_forced", false);
        Uri data = getIntent().getData();
        // Missing version extras default to -1.
        int intExtra = getIntent().getIntExtra("current_version", -1);
        int intExtra2 = getIntent().getIntExtra("latest_version", -1);
        setTitle(getIntent().getStringExtra("title"));
        ((TextView) findViewById(ViewIds.upgradeMessage)).setText(getIntent().getStringExtra("message"));
        Button button = (Button) findViewById(ViewIds.upgradeButton);
        // Forced prompts label the button OK; optional prompts label it Yes.
        button.setText(this.forced ? android.R.string.ok : android.R.string.yes);
        button.setOnClickListener(new UpgradeConfirmListener(this, data, intExtra, intExtra2));
        Button button2 = (Button) findViewById(ViewIds.declineButton);
        // Visibility 8 hides the decline button without leaving space; the button gets a label and
        // listener only when shown.
        button2.setVisibility(this.forced ? 8 : 0);
        if (!this.forced) {
            button2.setText(android.R.string.no);
            button2.setOnClickListener(new UpgradeCancelListener(this, intExtra, intExtra2));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        EasyTracker.getInstance().activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EasyTracker.getInstance().activityStop(this);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the prompt is forced, so it stays until the button is used.
        if (!this.forced) {
            super.onBackPressed();
        }
    }
}
