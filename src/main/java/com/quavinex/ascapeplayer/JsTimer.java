package com.quavinex.ascapeplayer;

/**
 * A countdown on Util.clock(): runs from set() until its time is up or it is cleared.
 */
class JsTimer
{
	private double end = -1;

	void set(float seconds)
	{
		end = Util.clock() + seconds;
	}

	void clear()
	{
		end = -1;
	}

	boolean isRunning()
	{
		return end >= 0 && Util.clock() < end;
	}
}
