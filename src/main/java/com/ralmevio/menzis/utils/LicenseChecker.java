/*
 * Answers the licence question with a constant; nothing is read or stored.
 */
package com.ralmevio.menzis.utils;

/**
 * The capture library's licence check. This app holds no licence key for it, so the check always
 * refuses and no capture starts.
 */
public class LicenseChecker {

    public boolean isLicenseValid() {
        return false;
    }
}
