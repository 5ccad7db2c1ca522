/*
 * Click handler for a section's title that passes the title's action to
 * StreamFragment.handleAction; it mirrors SectionCaptionClickListener but reads getTitleAction
 * instead.
 */
package com.google.android.apps.shopper.stream;

import android.view.View;

import unnamed.StreamSection;

/**
 * Runs the action of a section's title.
 */
final class SectionTitleClickListener implements View.OnClickListener {
  private final StreamFragment fragment;
  private final StreamSection section;

  SectionTitleClickListener(StreamFragment fragment, StreamSection section) {
    this.fragment = fragment;
    this.section = section;
  }

  @Override
  public void onClick(View view) {
    StreamFragment.handleAction(fragment, section.getTitleAction());
  }
}
