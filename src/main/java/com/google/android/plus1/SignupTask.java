/*
 * A holder whose single field carries the sign-up request under way.
 */
package com.google.android.plus1;

import unnamed.SignupRequest;

/**
 * The sign-up under way, kept across configuration changes.
 */
final class SignupTask {
  SignupRequest request;
}
