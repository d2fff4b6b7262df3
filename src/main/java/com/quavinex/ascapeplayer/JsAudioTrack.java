package com.quavinex.ascapeplayer;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaPlayer;

import org.json.JSONObject;

/**
 * One sound placed around the viewer. update() works out its left and right gains from where the
 * viewer looks (JsAudioMixer applies them) and keeps it on the video's clock.
 */
class JsAudioTrack
{
	/** Where the sound sits: yaw in radians (0 ahead, PI/2 right), and how loud it is heard now. */
	static class Node
	{
		float yaw;
		float ghost;
	}

	JsScene scene;
	String path;
	Node node = new Node();
	float volume = 1;
	float left = 1, right = 1;
	MediaPlayer player;
	private int freq = 44100;
	private boolean paused;

	JsAudioTrack(JsScene scene, String path)
	{
		this.scene = scene;
		this.path = path;
	}

	/** Takes "yaw" (degrees) and "volume" from a scene file's track entry. */
	void apply(JSONObject json)
	{
		node.yaw = (float)Math.toRadians(json.optDouble("yaw", Math.toDegrees(node.yaw)));
		volume = (float)json.optDouble("volume", volume);
	}

	void load()
	{
		discard();
		try
		{
			player = new MediaPlayer();
			player.setDataSource(path);
			player.prepare();
			MediaExtractor extractor = new MediaExtractor();
			extractor.setDataSource(path);
			for (int i = 0; i < extractor.getTrackCount(); i++)
			{
				MediaFormat f = extractor.getTrackFormat(i);
				if (f.containsKey(MediaFormat.KEY_SAMPLE_RATE))
				{
					freq = f.getInteger(MediaFormat.KEY_SAMPLE_RATE);
					break;
				}
			}
			extractor.release();
		}
		catch (Exception e)
		{
			Util.log("JsAudioTrack.load " + path + " failed: " + e);
			discard();
		}
	}

	int getFreq()
	{
		return freq;
	}

	void start()
	{
		if (player != null)
		{
			player.start();
			paused = false;
		}
	}

	void pause()
	{
		if (player != null && player.isPlaying())
		{
			player.pause();
			paused = true;
		}
	}

	void resume()
	{
		if (player != null && paused)
		{
			player.start();
			paused = false;
		}
	}

	void stop()
	{
		if (player != null)
		{
			player.pause();
			player.seekTo(0);
			paused = false;
		}
	}

	void discard()
	{
		if (player != null)
		{
			player.release();
			player = null;
		}
	}

	/**
	 * A sound straight ahead plays equally on both sides, one at PI/2 only on the right; ghost
	 * fades from the full volume ahead to 0 behind. A track more than 0.25 s off the video time
	 * (when there is one) seeks to it.
	 */
	void update(double time, boolean verbose)
	{
		float d = Util.wrapAngle(node.yaw - scene.tracking.yaw);
		float pan = (float)Math.sin(d);
		left = volume * (float)Math.sqrt((1 - pan) / 2);
		right = volume * (float)Math.sqrt((1 + pan) / 2);
		node.ghost = volume * (0.5f + 0.5f * (float)Math.cos(d));
		if (verbose)
		{
			Util.log(String.format("%s yaw %.2f left %.2f right %.2f", Util.getFileName(path), d, left, right));
		}
		if (player != null && time > 0 && player.isPlaying()
				&& Math.abs(player.getCurrentPosition() / 1000.0 - time) > 0.25)
		{
			player.seekTo((int)(time * 1000));
		}
	}
}
