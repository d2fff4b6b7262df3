package com.quavinex.ascapeplayer;

/**
 * One entry of the feed: the media's URL, and the local path it is downloaded to.
 */
public class JsVideo
{
	public String url;
	public String path;
}
