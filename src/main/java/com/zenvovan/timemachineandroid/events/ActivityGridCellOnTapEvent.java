/*
 * Event that carries the ActivityModel behind a tapped cell in the activity grid.
 */
package com.zenvovan.timemachineandroid.events;

import com.zenvovan.timemachineandroid.models.ActivityModel;

public class ActivityGridCellOnTapEvent {
  public ActivityModel activity;

  public ActivityGridCellOnTapEvent(ActivityModel activity) {
    this.activity = activity;
  }
}
