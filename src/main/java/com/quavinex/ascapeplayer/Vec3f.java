package com.quavinex.ascapeplayer;

/**
 * A 3D vector. The set and add methods return this, so calls chain.
 */
class Vec3f
{
	float x, y, z;

	Vec3f()
	{
	}

	Vec3f(float x, float y, float z)
	{
		set(x, y, z);
	}

	Vec3f set(float x, float y, float z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}

	/** this = v * s */
	Vec3f set(Vec3f v, float s)
	{
		return set(v.x * s, v.y * s, v.z * s);
	}

	Vec3f add(Vec3f v)
	{
		return add(v, 1);
	}

	/** this += v * s */
	Vec3f add(Vec3f v, float s)
	{
		return set(x + v.x * s, y + v.y * s, z + v.z * s);
	}

	float length()
	{
		return (float)Math.sqrt(x * x + y * y + z * z);
	}

	float dotProduct(Vec3f v)
	{
		return x * v.x + y * v.y + z * v.z;
	}

	void setScale(float s)
	{
		set(this, s);
	}

	void setLerp(Vec3f a, Vec3f b, float t)
	{
		set(a.x + (b.x - a.x) * t, a.y + (b.y - a.y) * t, a.z + (b.z - a.z) * t);
	}

	/** A zero vector stays zero. */
	void setNormalize()
	{
		float l = length();
		if (l > 0)
		{
			setScale(1 / l);
		}
	}

	/** this = normalized a x b */
	void setCrossProdN(Vec3f a, Vec3f b)
	{
		set(a.y * b.z - a.z * b.y, a.z * b.x - a.x * b.z, a.x * b.y - a.y * b.x);
		setNormalize();
	}

	/**
	 * Angle about Y from +Z toward +X, so the Z axis of Matrix44f.setYawPitchRoll(yaw, ...) gives
	 * yaw back.
	 */
	float yaw()
	{
		return (float)Math.atan2(x, z);
	}

	/** Elevation above the XZ plane, -PI/2..PI/2. */
	float pitch()
	{
		return (float)Math.atan2(y, Math.sqrt(x * x + z * z));
	}
}
