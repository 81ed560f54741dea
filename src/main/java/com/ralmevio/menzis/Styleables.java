package com.ralmevio.menzis;

import nl.menzis.android.declareren.R;

/**
 * Styleable attribute arrays of the app's custom views.
 */
public class Styleables {

    // Index 0 is the text colour.
    public static final int[] CustomTVBigNumberSmallDecimalStyleAble = R.styleable.CustomTVBigNumberSmallDecimal;
}
