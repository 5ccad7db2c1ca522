/*
 * Click handler for a section's caption that passes the caption's action to
 * StreamFragment.handleAction on every click; the section is fixed when the listener is built.
 */
package com.google.android.apps.shopper.stream;

import android.view.View;

import unnamed.StreamSection;

/**
 * Runs the action of a section's caption.
 */
final class SectionCaptionClickListener implements View.OnClickListener {
  private final StreamFragment fragment;
  private final StreamSection section;

  SectionCaptionClickListener(StreamFragment fragment, StreamSection section) {
    this.fragment = fragment;
    this.section = section;
  }

  @Override
  public void onClick(View view) {
    StreamFragment.handleAction(fragment, section.getCaptionAction());
  }
}
