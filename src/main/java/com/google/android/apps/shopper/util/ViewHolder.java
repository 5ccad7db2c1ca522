/*
 * Keeps one holder per view in the view's tag. Adds alias methods that all route to the parent
 * class's findView or findTextView.
 */
package com.google.android.apps.shopper.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The cached view lookup of {@link com.google.android.apps.shopper.v3.ViewHolder}, under the
 * names the newer screens call.
 */
public class ViewHolder extends com.google.android.apps.shopper.v3.ViewHolder {
  /**
   * Package-private, so holders come from of() while ViewFinder can still extend this class.
   */
  ViewHolder(View view) {
    super(view);
  }

  /**
   * The holder kept in the view's tag, made on first use.
   */
  public static ViewHolder of(View view) {
    Object tag = view.getTag();
    // A ViewFinder tag also passes this check, being a subclass, so of() returns it as is. Any
    // other tag is overwritten.
    if (tag instanceof ViewHolder) {
      return (ViewHolder) tag;
    }
    ViewHolder holder = new ViewHolder(view);
    view.setTag(holder);
    return holder;
  }

  public static ViewHolder from(View view) {
    return of(view);
  }

  /**
   * Same as of(view); a(int) below is the lookup alias.
   */
  public static ViewHolder a(View view) {
    return of(view);
  }

  public View find(int id) {
    return findView(id);
  }

  public View getView(int id) {
    return findView(id);
  }

  public View get(int id) {
    return findView(id);
  }

  public View a(int id) {
    return findView(id);
  }

  public TextView getTextView(int id) {
    return findTextView(id);
  }

  public TextView b(int id) {
    return findTextView(id);
  }

  /**
   * The cast throws ClassCastException when the id belongs to a view that is not an ImageView.
   */
  public ImageView findImageView(int id) {
    return (ImageView) findView(id);
  }

  public ImageView getImageView(int id) {
    return findImageView(id);
  }
}
