package com.quavinex.ascapeplayer;

/**
 * Applies a scene file (audio track settings) once it is there.
 */
class JsParseSceneTask extends JsTask
{
	final JsScene scene;
	final String path;

	JsParseSceneTask(JsScene scene, String path)
	{
		this.scene = scene;
		this.path = path;
	}

	@Override
	public void taskFinish()
	{
		scene.applyScene(path);
	}
}
