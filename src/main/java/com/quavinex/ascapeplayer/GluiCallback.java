/*
 * Callbacks for a tap or a drag on a Glui widget.
 */
package com.quavinex.ascapeplayer;

public interface GluiCallback
{
	void onTap(Glui g);
	void onDrag(Glui g);
}
