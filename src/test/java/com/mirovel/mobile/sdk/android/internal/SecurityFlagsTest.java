package com.mirovel.mobile.sdk.android.internal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SecurityFlagsTest {

    // The shape the app's security controller class takes: public static booleans.
    public static final class Controller {
        public static boolean debugDetection = false;
        public static boolean rootDetection = false;
        public static boolean tamperingProtection = false;
    }

    @Test
    public void controllerClassSwitchesTheChecksOffAndNoClassLeavesThemOn() {
        final SecurityFlags off = new SecurityFlags(Controller.class);
        assertFalse(off.isDebugDetectionEnabled());
        assertFalse(off.isRootDetectionEnabled());
        assertFalse(off.isTamperingProtectionEnabled());

        // SdkModule hands Object.class on when no controller class is given.
        final SecurityFlags on = new SecurityFlags(Object.class);
        assertTrue(on.isDebugDetectionEnabled());
        assertTrue(on.isRootDetectionEnabled());
        assertTrue(on.isTamperingProtectionEnabled());
    }
}
