package com.ralmevio.menzis.utils;

/**
 * Names shared with the capture screen.
 */
public class KofaxConfig {

    // Intent extra holding the image-perfection profile of the user config.
    public static final String configPrefsName = "IMAGE_PERFECTION_PROFILE";
}
