package com.ixtatia.legends.of.trucking.event;

/**
 * Posted on the app's event bus when the year popup closes on a tablet.
 */
public class CloseEvent {
}
