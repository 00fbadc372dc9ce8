/*
 * Event that names the clicked drawer entry in its public tab field.
 */
package com.zenvovan.timemachineandroid.events;

import com.zenvovan.timemachineandroid.common.drawer.DrawerItem;

public class ClickDrawerItemEvent {
  public DrawerItem tab;

  public ClickDrawerItemEvent(DrawerItem tab) {
    this.tab = tab;
  }
}
