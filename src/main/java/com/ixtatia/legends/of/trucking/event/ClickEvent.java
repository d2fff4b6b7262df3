package com.ixtatia.legends.of.trucking.event;

/**
 * Posted when an image page is tapped; the image viewer shows or hides its bars.
 */
public class ClickEvent {
}
