/*
 * Event that carries a DrawerItem in its public tab field. It has the same shape as
 * ClickDrawerItemEvent and is told apart from it only by its type.
 */
package com.zenvovan.timemachineandroid.events;

import com.zenvovan.timemachineandroid.common.drawer.DrawerItem;

public class SetDrawerItemEvent {
  public DrawerItem tab;

  public SetDrawerItemEvent(DrawerItem tab) {
    this.tab = tab;
  }
}
