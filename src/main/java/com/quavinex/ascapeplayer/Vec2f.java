/*
 * A mutable pair of floats; the constructor delegates to set.
 */
package com.quavinex.ascapeplayer;

class Vec2f
{
	float x, y;

	Vec2f(float x, float y)
	{
		set(x, y);
	}

	void set(float x, float y)
	{
		this.x = x;
		this.y = y;
	}
}
