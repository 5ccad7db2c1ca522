package com.google.android.apps.shopper.v3;

/**
 * Base class for Shopper fragments.
 */
public class ShopperFragment extends android.support.v4.app.Fragment {}
