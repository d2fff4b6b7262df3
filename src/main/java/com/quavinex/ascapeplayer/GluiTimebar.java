/*
 * A seek bar. A touch maps its horizontal position to a fraction of the current video's length and
 * seeks there. Drawing shows a red line for played time, a white line for the rest and a knob at
 * the position.
 */
package com.quavinex.ascapeplayer;

import android.opengl.GLES20;

public class GluiTimebar extends Glui
{
	/**
	 * Field initializers run after the Glui constructor has set scene, so the scale-dependent
	 * texture names resolve.
	 */
	glTexture active = loadTexture("active"),
		redLine = loadTexture("redLine"),
		whiteLine = loadTexture("whiteLine");

	GluiTimebar(JsScene _scene)
	{
		super(_scene);
	}

	@Override
	void onTouchDown(int x, int y)
	{
		onTouchMove(x,y);
	}

	@Override
	void onTouchMove(int x, int y)
	{
		Util.log(String.format("onTouchMove %d,%d",x,y));

		if (scene.currentVideo != null)
		{
			// x is local to the bar; touching x = 690 on a 1380-wide bar seeks to half the length.
			float ratio = 1f * x / size.x;
			Util.log(String.format("touch ratio %f",ratio));
			float time = (float)(scene.currentVideo.getVideoLength()) * ratio;
			Util.log(String.format("touch time %f",time));
			scene.currentVideo.setVideoTime(time);
		}
	}

	@Override
	void onTouchUp(int x, int y)
	{
		onTouchMove(x,y);
	}

	@Override
	void drawSelf()
	{
		glVertexBuffer vb = scene.vb;
		glTexture currentVideo = scene.currentVideo;

		if (currentVideo != null)
		{
			float vlen = (float)currentVideo.getVideoLength();
			// A zero length skips drawing and avoids the division below.
			if (vlen > 0)
			{
				float vtime = (float)currentVideo.getVideoTime();
				vtime = Util.clamp(vtime, 0, vlen);
				vtime = Util.clamp(vtime / vlen, 0, 1);

				float aw = size.y / 4;
				if (active != null)
				{
					aw = active.width;
				}

				// The knob's left edge moves over the width minus the knob, so the knob stays
				// inside the bar; a width of 1380, a 60-pixel knob and halfway give rx = 660.
				float rx = (size.x - aw) * vtime;

				{
					int w, h;
					w = 8;
					h = 8;
					if (redLine != null)
					{
						w = redLine.width;
						h = redLine.height;
					}

					int y = (int)size.y / 2 - h / 2;
					int px = 0;
					int py = y;
					int bottom = y + h;

					vb.color(1,1,1);

					float x1 = rx + w/2;


					//*** RED LINE

					float u0 = 0, u1 = 0.5f;
					// The texture's left half forms a cap w/2 wide, then its middle column
					// stretches to x1, never shorter than the cap.
					scene.setDefaultMaterial(redLine);
					vb.reset(GLES20.GL_TRIANGLE_STRIP);
					vb.texCoord(u0, 0);
					vb.vertex(px, py);
					vb.texCoord(u0, 1);
					vb.vertex(px, bottom);
					vb.texCoord(u1, 0);
					vb.vertex(w / 2, py);
					vb.texCoord(u1, 1);
					vb.vertex(w / 2, bottom);
					vb.texCoord(u1, 0);
					vb.vertex(Math.max(w / 2, x1), py);
					vb.texCoord(u1, 1);
					vb.vertex(Math.max(w / 2, x1), bottom);
					vb.draw();

				//++++ WHITE LINE

					u0 = 0.5f;
					u1 = 1;
					scene.setDefaultMaterial(whiteLine);
					vb.reset(GLES20.GL_TRIANGLE_STRIP);
					vb.texCoord(u0, 0);
					vb.vertex(Math.min(size.x - w / 2, x1), py);
					vb.texCoord(u0, 1);
					vb.vertex(Math.min(size.x - w / 2, x1), bottom);
					vb.texCoord(u0, 0);
					vb.vertex(size.x - w / 2, py);
					vb.texCoord(u0, 1);
					vb.vertex(size.x - w / 2, bottom);
					vb.texCoord(u1, 0);
					vb.vertex(size.x, py);
					vb.texCoord(u1, 1);
					vb.vertex(size.x, bottom);
					vb.draw();

					if (active != null)
					{
						float cw = active.width;
						float ch = active.height;

						float cx = rx;
						float cy = (int)((size.y - ch) / 2);

						scene.setDefaultMaterial(active);
						vb.color(1,1,1);
						vb.fillRect(cx, cy, cw, ch);
					}
					else
					{
						// Without a knob texture, a half-transparent rectangle a quarter of the
						// bar height wide marks the position.
						float cw = size.y / 4;

						float cx = rx;

						scene.setDefaultMaterial(null);
						vb.color(1, 1, 1, 0.5f);
						vb.fillRect(cx, 0, cw, size.y);
					}
				}
			}
		}
	}
}
