package com.sysdata.widget.accordion;

import android.view.View;

/**
 * Stand-in for the sysdata accordion widget's collapsed row (see f_2).
 */
public abstract class b_2 extends f_2.d_2<e_2> {

  public b_2(final View view) {
    super(view);
  }
}
