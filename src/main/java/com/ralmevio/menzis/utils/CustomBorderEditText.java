/*
 * Edit text whose background can be swapped for a border drawable and later restored to the
 * background it had right after construction.
 */
package com.ralmevio.menzis.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class CustomBorderEditText extends AppCompatEditText {

  /**
   * This initializer runs after the superclass constructor has applied the XML attributes, so it
   * captures the background set there, and restoreBackground returns to that drawable.
   */
  private Drawable originalBackground = getBackground();
  private Context context;

  public CustomBorderEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  public void restoreBackground() {
    this.setBackground(originalBackground);
  }

  @Nullable
  public void setBorder(@DrawableRes int drawableId) {
    Drawable drawable = context.getDrawable(drawableId);
    setBorder(drawable);
  }

  public void setBorder(Drawable drawable) {
    this.setBackground(drawable);
  }
}
