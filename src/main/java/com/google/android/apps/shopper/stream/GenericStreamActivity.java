/*
 * Shows a stream that arrives in its launching intent by handing it to the stream fragment in its
 * layout. createIntent stores the stream under STREAM_DATA. onCreate sets the layout, then reads
 * the stream back. onStart runs once the layout's fragment exists and passes the stream to it.
 */
package com.google.android.apps.shopper.stream;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.android.apps.shopper.BaseShopperActivity;
import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.StringIds;
import com.google.android.apps.shopper.ViewIds;

import unnamed.StreamModel;

public class GenericStreamActivity extends BaseShopperActivity {

  public static final String STREAM_DATA = "stream_data";

  private StreamModel stream;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.generic_stream_activity);
    stream = (StreamModel) getIntent().getSerializableExtra(STREAM_DATA);
    setTitle(StringIds.generic_stream_title);

  }

  @Override
  protected void onStart() {
    super.onStart();
    Fragment fragment = getSupportFragmentManager().findFragmentById(
        ViewIds.stream_fragment);
    if (fragment != null) {
      StreamFragment streamFragment = (StreamFragment) fragment;
      // Passes the stream as not cached with an empty version; setStream rebuilds only when it
      // holds no stream yet or the version string differs.
      streamFragment.setStream(stream, false, "");
    }
  }

  public static Intent createIntent(Context context, StreamModel stream) {
    Intent intent = new Intent(context, GenericStreamActivity.class);
    intent.putExtra(GenericStreamActivity.STREAM_DATA, stream);
    return intent;
  }

}
