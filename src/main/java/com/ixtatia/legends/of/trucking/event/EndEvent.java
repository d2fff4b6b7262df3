package com.ixtatia.legends.of.trucking.event;

/**
 * Posted by PlayerService when a track has played to its end.
 */
public class EndEvent {
}
