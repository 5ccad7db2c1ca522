package com.google.android.apps.shopper.lurch;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.Screens;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.util.ViewHolder;

public class WelcomeFragment extends Fragment {
  Button button;

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Not attached here; the caller's container handles attachment.
    View view = inflater.inflate(LayoutIds.ai, container, false);
    return view;
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The button is looked up in d() rather than onCreateView, because it is found through the
    // fragment's view, getView().
    button = (Button) ViewHolder.from(getView()).find(ViewIds.m);
    button.setOnClickListener(new ButtonClickListener(this));
  }

  @Override
  public final void onStart() {
    super.onStart();
    // Records a welcome screen view each time onStart() runs.
    Screens.WELCOME.track();
  }

  public final void setButtonEnabled(boolean enabled) {
    this.button.setEnabled(enabled);
  }
}
