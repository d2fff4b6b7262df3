/*
 * Host callbacks the player calls for activity access, UI events, feed items and status.
 */
package com.quavinex.ascapeplayer;

import android.app.Activity;

public interface AscapeInterface
{
	Activity getActivity();
	void onHide();
	void onShow();
	void onTap();
	void onBack();
	void feedVideo(JsVideo video);
	void feedReset();
	void status(String status_message);
}
