package com.ralmevio.menzis.controllers.activity;

/**
 * The PIN screen's activity that PinCreationHandler names in its intent; the PIN entry itself is shown by the
 * login host when it receives StartPinCreatonEvent.
 */
public class PinTestActivity extends BaseActivity {
}
