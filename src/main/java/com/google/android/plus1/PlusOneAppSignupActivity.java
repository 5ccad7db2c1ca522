package com.google.android.plus1;

/**
 * Signup Activity for +1 based on {@link BasePlusOneAppSignupActivity}. This Activity needs to be
 * used with {@link BasePlusOneButton}.
 */
public abstract class PlusOneAppSignupActivity extends BasePlusOneAppSignupActivity {
}
