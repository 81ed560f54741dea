package com.sysdata.widget.accordion;

/**
 * Stand-in for the sysdata accordion widget's item holder (see f_2): the item in a, and whether its row is
 * expanded.
 */
public final class c_2 {

  public final e_2 a;
  boolean expanded;

  c_2(final e_2 item) {
    a = item;
  }
}
