package com.sysdata.widget.accordion;

import android.view.View;

/**
 * Stand-in for the sysdata accordion widget's expanded row (see f_2).
 */
public abstract class d_2 extends f_2.d_2<e_2> {

  public d_2(final View view) {
    super(view);
  }
}
