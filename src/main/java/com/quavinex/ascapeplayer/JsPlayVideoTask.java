/*
 * Plays path through scene.playVideo on the GL thread, after all earlier queued tasks have
 * finished.
 */
package com.quavinex.ascapeplayer;

class JsPlayVideoTask extends JsTask
{
	final JsScene scene;
	final String path;
	final boolean audio;

	JsPlayVideoTask(JsScene scene, String path, boolean audio)
	{
		this.scene = scene;
		this.path = path;
		this.audio = audio;
	}

	@Override
	public void taskFinish()
	{
		scene.playVideo(path, audio);
	}
}
