/*
 * Sends the blocked-merchants request in the background. On the main thread it hides the progress
 * bar, stores the merchants on the activity and lists their names in the same order, so list
 * positions match the stored list.
 */
package com.google.android.apps.shopper.lurch;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.shopper.ViewIds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.Merchant;

/**
 * Loads the merchants the account blocked and lists them; a tap unblocks one.
 */
final class LoadBlockedMerchantsTask extends AsyncTask<Void, Void, List<Merchant>> {
  private final UnblockMerchantsActivity activity;

  LoadBlockedMerchantsTask(UnblockMerchantsActivity activity) {
    this.activity = activity;
  }

  @SuppressWarnings("unchecked")
  @Override
  protected List<Merchant> doInBackground(Void... params) {
    try {
      return (List<Merchant>) OrderService.call(activity, "blocked");
    } catch (IOException e) {
      Log.w("LoadBlockedMerchantsTask", "Orders request failed", e);
      return null;
    }
  }

  @Override
  protected void onPostExecute(List<Merchant> merchants) {
    activity.progressBar.setVisibility(View.GONE);
    // Stored even when the request failed and this is null.
    activity.merchants = merchants;
    TextView message = (TextView) activity.findViewById(ViewIds.message_text);
    ListView list = (ListView) activity.findViewById(ViewIds.merchant_list);
    List<String> names = new ArrayList<String>();
    // A failed request leaves names empty, so it looks the same as having no blocked merchants:
    // the list is empty and the message shows.
    if (merchants != null) {
      for (Merchant merchant : merchants) {
        names.add(merchant.getName());
      }
    }
    list.setAdapter(new ArrayAdapter<String>(
        activity, android.R.layout.simple_list_item_1, names));
    list.setOnItemClickListener(new UnblockClickListener(activity));
    // The message shows only when there is nothing to list.
    message.setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
  }
}
