package com.google.android.plus1;

/**
 * Signup Activity for +1 based on {@link BasePlusOneBrowserSignupActivity}. This Activity needs to
 * be used with {@link BasePlusOneButton}.
 */
public abstract class PlusOneBrowserSignupActivity extends BasePlusOneBrowserSignupActivity {
}
