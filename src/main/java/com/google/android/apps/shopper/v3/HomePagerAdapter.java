/*
 * Serves the home pages by index. getItem builds a fresh instance of the fragment class at that
 * position through its no-argument constructor, and getTitle reads the matching entry of the
 * titles array. The page count comes only from the class list. For a position outside the titles
 * array, getTitle returns null.
 */
package com.google.android.apps.shopper.v3;

import java.util.List;

/**
 * The fragment pager adapter for the Home screen.
 */
public final class HomePagerAdapter extends android.support.v4.app.FragmentPagerAdapter
    implements TitleProvider {

  private final List<Class<? extends android.support.v4.app.Fragment>> fragmentClasses;
  private String[] titles;

  public HomePagerAdapter(android.support.v4.app.FragmentManager fm,
      List<Class<? extends android.support.v4.app.Fragment>> fragments, String[] titles) {
    super(fm);

    // Null fragments are rejected here, because getCount() and getItem() read the list without checking it.
    if (fragments == null) {
      throw new IllegalArgumentException("Fragments should not be null.");
    }
    this.fragmentClasses = fragments;
    this.titles = titles;
  }

  @Override
  public final android.support.v4.app.Fragment getItem(int position) {

    android.support.v4.app.Fragment fragment = null;
    if (position >= 0 && position < fragmentClasses.size()) {
      try {
        // If the class cannot be instantiated, the caught exception leaves fragment null, and null
        // is what gets returned.
        fragment = fragmentClasses.get(position).newInstance();
      } catch (IllegalAccessException | InstantiationException e) {
      }
    }
    return fragment;
  }

  @Override
  public final int getCount() {
    return fragmentClasses.size();
  }

  @Override
  public final String getTitle(int position) {

    String title = null;

    if (position >= 0 && position < titles.length) {
      title = titles[position];
    }

    return title;
  }

}
