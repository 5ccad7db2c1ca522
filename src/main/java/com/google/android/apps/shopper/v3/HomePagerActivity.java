/*
 * Home screen: a ViewPager with three fragment pages (intent list, featured deals and shopping)
 * whose titles are drawn by a StripPageIndicator. The indicator is registered as the pager's
 * page-change listener and then given the adapter as its TitleProvider. The class list and the
 * titles array must therefore line up by index.
 */
package com.google.android.apps.shopper.v3;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.google.android.apps.shopper.R;

import java.util.ArrayList;

public class HomePagerActivity extends BaseShopperActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.v3_home_pager);
    updateTitle(getString(R.string.app_name));
    final ViewPager pager = (ViewPager) findViewById(R.id.home_pager);
    StripPageIndicator indicator = (StripPageIndicator) findViewById(R.id.home_indicator);
    pager.setOnPageChangeListener(indicator);

    ArrayList<Class<? extends android.support.v4.app.Fragment>> fragments =
        new ArrayList<Class<? extends android.support.v4.app.Fragment>>();
    fragments.add(IntentListFragment.class);
    fragments.add(FeaturedDealsFragment.class);
    fragments.add(ShopperFragment.class);
    String[] titles = new String[] {
        getString(R.string.intent_list_tab_title),
        getString(R.string.featured_deals_tab_title),
        getString(R.string.shopping_tab_title) };

    HomePagerAdapter adapter = new HomePagerAdapter(getSupportFragmentManager(), fragments, titles);
    pager.setAdapter(adapter);
    indicator.init(adapter);

    // start on the featured deals page when there is more than one page
    if (adapter.getCount() > 1) {
      pager.setCurrentItem(1);
    }
  }

}
