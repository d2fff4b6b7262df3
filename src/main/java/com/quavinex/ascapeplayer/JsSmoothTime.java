package com.quavinex.ascapeplayer;

/**
 * Smooths frame times: each push moves the average 10% toward the new time, and fps follows it.
 */
class JsSmoothTime
{
	float fps;
	private double dt;

	double push(double frameTime)
	{
		dt = dt <= 0 ? frameTime : dt + (frameTime - dt) * 0.1;
		fps = (float)(1 / dt);
		return dt;
	}
}
