package com.google.android.apps.shopper.lurch;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.TrackedEvent;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.util.ViewHolder;

/**
 * Fragment for showing promotion and collecting the opt-in for the new Lurch
 * notification system.
 */
public class OptInFragment extends Fragment {

  private TextView optInButton;

  @Override
  public final View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(LayoutIds.opt_in_fragment, container, false);
  }

  @Override
  public final void onStart() {
    super.onStart();
    // OPT_IN_SHOWN is logged every time onStart() runs.
    TrackedEvent.OPT_IN_SHOWN.log();
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    final ViewHolder viewHolder = ViewHolder.from(getView());
    // optInButton stays null until onActivityCreated() runs.
    optInButton = viewHolder.getTextView(ViewIds.opt_in_button);
    optInButton.setOnClickListener(new OptInClickListener(this));
  }
}
