/*
 * Shows a money amount split over two text views: the whole part with a trailing comma, and the
 * decimal part padded to at least two digits. The constructor inflates the layout, then reads an
 * optional text colour from the theme attributes. It falls back to half-opacity charcoal grey and
 * applies the colour to both views.
 */
package com.ralmevio.menzis.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralmevio.menzis.Styleables;

import nl.menzis.android.declareren.R;

public class CustomTVBigNumberSmallDecimal extends LinearLayout {

  private TextView beforeCommaView;
  private TextView afterCommaView;

  public CustomTVBigNumberSmallDecimal(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    initViews(context);
    TypedArray a = context.getTheme().obtainStyledAttributes(attributeSet,
        Styleables.CustomTVBigNumberSmallDecimalStyleAble, 0, 0);
    try {
      // Index 0 is the first attribute of the styleable array; the finally block recycles the
      // TypedArray so it is released even if reading throws.
      int textColor = a.getColor(0,
          ContextCompat.getColor(context, R.color.charcoalGreyOpacity50));

      setTextColor(textColor);
    } finally {
      a.recycle();
    }
  }

  private void initViews(Context context) {
    LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.big_number_small_decimal, this, true);
    beforeCommaView = (TextView) findViewById(R.id.before_comma_sum_tv);
    afterCommaView = (TextView) findViewById(R.id.after_comma_sum_tv);
  }

  private void setTextColor(int color) {
    beforeCommaView.setTextColor(color);
    afterCommaView.setTextColor(color);
  }

  public void setAmount(String amount) {
    String beforeText = "";
    String afterText = "";

    // Null or empty input clears both views. Otherwise a dot wins over a comma as the separator:
    // "7.5" shows "7," and "50", "3,05" shows "3," and "05", and "42" shows "42," and "00".
    // Decimal parts longer than two digits are kept whole, so "1.234" shows "1," and "234".
    if (amount != null && !amount.isEmpty()) {

      if (amount.contains(".")) {
        String[] split = amount.split("\\.");
        if (split.length > 1) {
          beforeText = split[0];
          afterText = split[1];

          if (afterText.length() == 1) {
            afterText += "0";
          } else if (afterText.length() == 0) {
            afterText += "00";
          }

          beforeText += ",";
        } else {
          // split drops trailing empty strings, so an input such as "12." yields one part and
          // reaches this branch.
          beforeText = "0";
          afterText = "00";
        }
      } else if (amount.contains(",")) {
        String[] split = amount.split(",");
        if (split.length > 1) {
          beforeText = split[0];
          afterText = split[1];
          if (afterText.length() == 1) {
            afterText += "0";
          } else if (afterText.length() == 0) {
            afterText += "00";
          }
        } else {
          beforeText = "0";
          afterText = "00";
        }

        beforeText += ",";
      } else {
        if (amount.equalsIgnoreCase("")) {
          beforeText = "0,";
        } else {
          beforeText = amount + ",";
        }

        afterText = "00";
      }

      beforeCommaView.setText(beforeText);
      afterCommaView.setText(afterText);
    } else {
      beforeCommaView.setText("");
      afterCommaView.setText("");
    }
  }
}
