package com.quavinex.ascapeplayer;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

/**
 * Logging, file names, angles and small maths shared by the player.
 */
class Util
{
	static final String TAG = "ascape";
	static final float PI = (float)Math.PI;

	static Context context;

	private static final ThreadLocal<Integer> depth = ThreadLocal.withInitial(() -> 0);
	private static final Random random = new Random();

	//******************************************************************
	// LOG

	static void log(String s)
	{
		StringBuilder b = new StringBuilder();
		for (int i = depth.get(); i > 0; i--)
		{
			b.append("  ");
		}
		Log.i(TAG, b.append(s).toString());
	}

	static void logEnter(String s)
	{
		log("> " + s);
		depth.set(depth.get() + 1);
	}

	static void logLeave()
	{
		depth.set(Math.max(0, depth.get() - 1));
	}

	/**
	 * Hands a status line to the host app on its UI thread.
	 */
	static void status(final String s)
	{
		log("status: " + s);
		AscapePlayer.activity.runOnUiThread(() -> AscapePlayer.iface.status(s));
	}

	static void glCheckError()
	{
		int e;
		while ((e = GLES20.glGetError()) != GLES20.GL_NO_ERROR)
		{
			log("GL error 0x" + Integer.toHexString(e));
		}
	}

	/**
	 * Checks that a matrix built from yaw, pitch and roll gives the same three angles back.
	 */
	static void unitTest()
	{
		Matrix44f.unitTest();
		Matrix44f m = new Matrix44f();
		m.setYawPitchRoll(0.3f, 0.2f, 0.1f);
		if (Math.abs(m.yaw() - 0.3f) > 1e-4f || Math.abs(m.pitch() - 0.2f) > 1e-4f || Math.abs(m.roll() - 0.1f) > 1e-4f)
		{
			log("Util.unitTest: yaw/pitch/roll do not round-trip");
		}
	}

	//******************************************************************
	// FILES

	/** The part after the last '/', as a URL's or path's file name. */
	static String getFileName(String path)
	{
		return path.substring(path.lastIndexOf('/') + 1);
	}

	/** The file name's extension with its dot (".jpg"), or "" when it has none. */
	static String getFileExt(String path)
	{
		String name = getFileName(path);
		int i = name.lastIndexOf('.');
		return i < 0 ? "" : name.substring(i);
	}

	static boolean matchName(String a, String b)
	{
		return getFileName(a).equalsIgnoreCase(getFileName(b));
	}

	/** A full path that exists is read as a file, anything else as an asset. */
	static InputStream openStream(String path) throws IOException
	{
		File file = new File(path);
		if (file.isAbsolute() && file.exists())
		{
			return new FileInputStream(file);
		}
		return context.getAssets().open(path);
	}

	static String readText(String path) throws IOException
	{
		try (InputStream in = openStream(path))
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0; )
			{
				out.write(buf, 0, n);
			}
			return out.toString("UTF-8");
		}
	}

	/** An unreadable or malformed file gives an empty object. */
	static JSONObject loadJSONObject(String path)
	{
		try
		{
			return new JSONObject(readText(path));
		}
		catch (Exception e)
		{
			log("loadJSONObject " + path + " failed: " + e);
			return new JSONObject();
		}
	}

	//******************************************************************
	// MATHS

	/** Seconds from a monotonic clock. */
	static double clock()
	{
		return System.nanoTime() * 1e-9;
	}

	static float clamp(float v, float min, float max)
	{
		return v < min ? min : (v > max ? max : v);
	}

	static float lerp(float a, float b, float t)
	{
		return a + (b - a) * t;
	}

	/** Wraps an angle into -PI..PI. */
	static float wrapAngle(float a)
	{
		return (float)(a - 2 * Math.PI * Math.floor((a + Math.PI) / (2 * Math.PI)));
	}

	/** Moves a toward b the short way round the circle. */
	static float lerpAngle(float a, float b, float t)
	{
		return wrapAngle(a + wrapAngle(b - a) * t);
	}

	/** 0 at or below min, 1 at or above max, linear between. */
	static float deadzoneNormalized(float v, float min, float max)
	{
		return clamp((v - min) / (max - min), 0, 1);
	}

	static int round(float v)
	{
		return Math.round(v);
	}

	static float frand()
	{
		return random.nextFloat();
	}
}
