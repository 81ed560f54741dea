package com.sysdata.widget.accordion;

/**
 * Stand-in for the sysdata accordion widget's item (see f_2): each item names its own id.
 */
public abstract class e_2 {

  public abstract int getUniqueId();
}
