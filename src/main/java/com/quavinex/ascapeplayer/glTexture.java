package com.quavinex.ascapeplayer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.view.Surface;

import java.io.IOException;
import java.io.InputStream;

/**
 * A GL texture: an image from a file or an asset, or a video whose MediaPlayer draws into an
 * external texture (player is set only for video). Created and bound on the GL thread.
 */
class glTexture
{
	JsScene scene;
	int id;
	int width, height;
	MediaPlayer player;
	volatile boolean started;
	private SurfaceTexture surface;
	private volatile boolean frameAvailable;

	private glTexture(JsScene scene, int target)
	{
		this.scene = scene;
		int[] ids = new int[1];
		GLES20.glGenTextures(1, ids, 0);
		id = ids[0];
		GLES20.glBindTexture(target, id);
		GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
	}

	/** An image from a full path or an asset name; null when it cannot be read. */
	static glTexture load(JsScene scene, String path)
	{
		Bitmap bitmap;
		try (InputStream in = Util.openStream(path))
		{
			bitmap = BitmapFactory.decodeStream(in);
		}
		catch (IOException e)
		{
			Util.log("glTexture.load " + path + " failed: " + e);
			return null;
		}
		if (bitmap == null)
		{
			Util.log("glTexture.load " + path + ": not an image");
			return null;
		}
		glTexture t = new glTexture(scene, GLES20.GL_TEXTURE_2D);
		t.width = bitmap.getWidth();
		t.height = bitmap.getHeight();
		GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
		bitmap.recycle();
		return t;
	}

	/**
	 * Starts playing the video at path (a file or URL) into a new texture, which becomes the
	 * scene's current video; without audio the player is muted.
	 */
	static glTexture loadVideo(JsScene scene, String path, boolean audio) throws IOException
	{
		final glTexture t = new glTexture(scene, GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
		t.surface = new SurfaceTexture(t.id);
		t.surface.setOnFrameAvailableListener(st -> t.frameAvailable = true);
		t.player = new MediaPlayer();
		Surface s = new Surface(t.surface);
		t.player.setSurface(s);
		s.release();
		if (!audio)
		{
			t.player.setVolume(0, 0);
		}
		t.player.setOnVideoSizeChangedListener((mp, w, h) -> {
			t.width = w;
			t.height = h;
		});
		t.player.setOnPreparedListener(mp -> {
			mp.start();
			t.started = true;
		});
		t.player.setDataSource(path);
		t.player.prepareAsync();
		scene.currentVideo = t;
		return t;
	}

	/** Binds t (null unbinds); a video takes its newest frame first. */
	static void set(JsScene scene, glTexture t)
	{
		scene.currentTexture = t;
		if (t == null)
		{
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
		}
		else if (t.surface != null)
		{
			if (t.frameAvailable)
			{
				t.frameAvailable = false;
				t.surface.updateTexImage();
			}
			GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, t.id);
		}
		else
		{
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, t.id);
		}
	}

	void pause()
	{
		if (player != null && started && player.isPlaying())
		{
			player.pause();
		}
	}

	/** Seconds played, 0 before the video starts. */
	double getVideoTime()
	{
		return started ? player.getCurrentPosition() / 1000.0 : 0;
	}

	/** Seconds, 0 before the video starts. */
	double getVideoLength()
	{
		return started ? player.getDuration() / 1000.0 : 0;
	}

	void setVideoTime(float seconds)
	{
		if (started)
		{
			player.seekTo((int)(seconds * 1000));
		}
	}

	void discard()
	{
		started = false;
		if (player != null)
		{
			player.release();
		}
		if (surface != null)
		{
			surface.release();
			surface = null;
		}
		GLES20.glDeleteTextures(1, new int[] {id}, 0);
		if (scene.currentVideo == this)
		{
			scene.currentVideo = null;
		}
	}
}
