/*
 * Event with no data; its type alone signals that karma was clicked.
 */
package com.zenvovan.timemachineandroid.events;

public class KarmaClickedEvent {
}
