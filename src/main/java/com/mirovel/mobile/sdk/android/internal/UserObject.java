package com.mirovel.mobile.sdk.android.internal;

/**
 * The object AuthObjectFactory creates for ConfigProviderFactory; its users call none of its members.
 */
final class UserObject {
}
