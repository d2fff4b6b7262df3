package com.quavinex.ascapeplayer;

/**
 * Plays the scene's audio tracks together: starts them at once and, while playing, sets each
 * player's left and right volume from the gains its track worked out this frame.
 */
class JsAudioMixer
{
	JsScene scene;
	private int frequency = 44100;
	private boolean playing, paused;

	JsAudioMixer(JsScene scene)
	{
		this.scene = scene;
	}

	void setFrequency(int hz)
	{
		frequency = hz;
	}

	void play()
	{
		Util.log("JsAudioMixer.play " + scene.audioTracks.size() + " tracks at " + frequency + " Hz");
		playing = true;
		paused = false;
		update();
		for (JsAudioTrack track : scene.audioTracks)
		{
			track.start();
		}
	}

	void pause()
	{
		paused = true;
	}

	void resume()
	{
		paused = false;
	}

	void update()
	{
		if (!playing || paused)
		{
			return;
		}
		for (JsAudioTrack track : scene.audioTracks)
		{
			if (track.player != null)
			{
				track.player.setVolume(track.left, track.right);
			}
		}
	}

	void discard()
	{
		playing = false;
	}
}
