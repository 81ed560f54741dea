/*
 * Adds no behaviour to LinearLayout. With only the two-argument constructor declared, it can be
 * inflated from XML but not created from code with a context alone.
 */
package com.ralmevio.menzis.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of a declaration's total amounts: declared, own risk, own contribution and paid. The
 * layout that holds it gives it the four amount views as children.
 */
public class CustomDeclarationAmountsRow extends LinearLayout {

    public CustomDeclarationAmountsRow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
