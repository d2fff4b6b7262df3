package com.quavinex.ascapeplayer;

import android.hardware.SensorManager;

/**
 * Keeps a smoothed gravity direction from the gravity or accelerometer readings. The player runs
 * in landscape: device +x is screen up and device -y screen right. readGravity gives the downward
 * unit vector as (right, up, into the screen); the viewer matrix has z out of the screen.
 */
class JsAccelTracker
{
	JsScene scene;
	private final Vec3f gravity = new Vec3f();
	private float alpha;
	private boolean have;

	JsAccelTracker(JsScene scene)
	{
		this.scene = scene;
	}

	/**
	 * Takes one reading in device axes (m/s², pointing up as Android reports it). Its weight falls
	 * from 1 at exactly one g to 0 at half a g off, where the device's own acceleration dominates.
	 */
	synchronized void pushGravity(float x, float y, float z)
	{
		float len = (float)Math.sqrt(x * x + y * y + z * z);
		if (len <= 0)
		{
			return;
		}
		float a = 1 - Util.clamp(Math.abs(len - SensorManager.GRAVITY_EARTH) / (SensorManager.GRAVITY_EARTH * 0.5f), 0, 1);
		Vec3f down = new Vec3f(y / len, -x / len, z / len);
		if (!have)
		{
			gravity.set(down, 1);
			alpha = a;
			have = true;
		}
		else
		{
			gravity.setLerp(gravity, down, 0.2f * a);
			gravity.setNormalize();
			alpha = Util.lerp(alpha, a, 0.2f);
		}
	}

	/**
	 * Copies the gravity direction into out (when given) and returns its weight, 0 before any
	 * reading.
	 */
	synchronized float readGravity(Vec3f out)
	{
		if (!have)
		{
			return 0;
		}
		if (out != null)
		{
			out.set(gravity, 1);
		}
		return alpha;
	}

	/** Like readGravity, with the upward vector in the viewer's axes. */
	synchronized float readUp(Vec3f up)
	{
		if (!have)
		{
			return 0;
		}
		up.set(-gravity.x, -gravity.y, gravity.z);
		return alpha;
	}

	/** Turns the kept direction by m, between two readings, as the device turns. */
	synchronized void xform(Matrix44f m)
	{
		if (have)
		{
			m.xformVector(gravity, gravity);
			gravity.setNormalize();
		}
	}
}
