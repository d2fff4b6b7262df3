package com.quavinex.ascapeplayer;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * Reads a feed file {"videos":[{"url":...},...]} into scene.videos and hands each entry to the
 * host app (feedReset, then feedVideo for each) on its UI thread.
 */
class JsParseFeedTask extends JsTask
{
	final JsScene scene;
	final String path;
	private JsVideo[] videos;

	JsParseFeedTask(JsScene scene, String path)
	{
		this.scene = scene;
		this.path = path;
	}

	@Override
	void taskRun()
	{
		ArrayList<JsVideo> list = new ArrayList<>();
		JSONArray items = Util.loadJSONObject(path).optJSONArray("videos");
		for (int i = 0; items != null && i < items.length(); i++)
		{
			String url = items.optJSONObject(i) == null ? "" : items.optJSONObject(i).optString("url");
			if (url.length() > 0)
			{
				JsVideo v = new JsVideo();
				v.url = url;
				list.add(v);
			}
		}
		videos = list.toArray(new JsVideo[0]);
	}

	@Override
	public void taskFinish()
	{
		scene.videos = videos;
		final JsVideo[] feed = videos;
		AscapePlayer.activity.runOnUiThread(() -> {
			AscapePlayer.iface.feedReset();
			for (JsVideo v : feed)
			{
				AscapePlayer.iface.feedVideo(v);
			}
		});
	}
}
