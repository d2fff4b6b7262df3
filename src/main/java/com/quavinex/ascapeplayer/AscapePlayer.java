/*
 * Hosts a video and photo player inside an Android view. The constructor builds a RelativeLayout
 * that holds a GLES 2 surface, with a JsScene as its renderer, plus a hidden text view, and
 * publishes itself and the host callbacks through static fields. Touches on the surface go to the
 * scene's HUD widgets, turn the scene's tracking as drags, or reach the host as tap and back
 * events. The other public methods forward to the scene or queue tasks on its task manager. The
 * constructor must therefore run first, and resume and pause must follow the host's lifecycle.
 */
package com.quavinex.ascapeplayer;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AscapePlayer
{
	//******************************************************************
	// STATIC

	static AscapeInterface iface;
	static Activity activity;

	/**
	 * Static, so setDebug on any player changes it for every player.
	 */
	static boolean DRAW_COMPASS = false;

	static final boolean VECTOR_ACCEL = false;

	/**
	 * Returns true when the uppercased device model starts with any entry of the prefix list, and
	 * false when none match. The loop continues after a hit, so every matching prefix is logged.
	 */
	public static boolean is4K() {

		String[] KNOWN_4K_CAPABLE_DEVICES =
				{
						"SCL23",
						"SM-G90",
						"SAMSUNG-SM-G90",
						"SAMSUNG-SM-G87",
						"SM-G87",
						"SM-G92",
						"SM-G925",
						"SAMSUNG-SM-G89",
						"SAMSUNG-SM-G92",
						"SCV31",
						"404SC",
						"Nexus 6P",
						"Nexus 5X",
						"Motorola Moto Turbo",
						"XT1225",
						"E6853",
						"SO-03H",
						"E6833",
						"E6883",
						"LG G4",
						"LG-H735",
						"LG-H731",
						"AS986",
						"LG-AS811",
						"LG-AS991",
						"LG-F500K",
						"LG-F500L",
						"LG-F500S",
						"LG-H810",
						"LG-H811",
						"LG-H812",
						"LG-H815",
						"LG-H818",
						"LG-H819",
						"LGLS991",
						"LGUS991",
						"LGV32",
						"VS986",
						"LG-H736",
						"LG-H735",
						"LG-H540",
						"LG-H542",
						"LG-H525",
						"LG-H525n",
						"LG-H734",
						"LG-F600K",
						"LG-F600L",
						"LG-F600S",
						"LG-H900",
						"LG-H901",
						"LG-H960",
						"LG-H961AN",
						"LG-H961N",
						"LG-H961S",
						"LG-H962",
						"LG-H968",
						"VS990"
				};


		String board = android.os.Build.BOARD.toUpperCase();
		String brand = android.os.Build.BRAND.toUpperCase();
		String device = android.os.Build.DEVICE.toUpperCase();
		String display=  android.os.Build.DISPLAY.toUpperCase();
		String model = android.os.Build.MODEL.toUpperCase();
		String product = android.os.Build.PRODUCT.toUpperCase();

		Log.i("BMH", "device = " + board);
		Log.i("BMH", "brand = " + brand);
		Log.i("BMH", "device = " + device);
		Log.i("BMH", "display = " + display);
		Log.i("BMH", "model = " + model);
		Log.i("BMH", "product = " + product);

		boolean yes = false;
		// check KNOWN_4K_CAPABLE_DEVICES
		for (int i = 0; i < KNOWN_4K_CAPABLE_DEVICES.length; i++) {
			String m = KNOWN_4K_CAPABLE_DEVICES[i];
			if (model.startsWith(m)) {
				Log.i("BMH", "matches model prefix " + m);
				yes = true;
			}
		}

		Log.i("BMH", "is4K() = " + yes);

		return yes;
	}

	//******************************************************************
	// MEMBERS

	static AscapePlayer instance;
	/**
	 * Set by resume and cleared by pause; destroy only pauses while this is true.
	 */
	boolean running;
	private GLSurfaceView glview;
	JsScene scene;
	/**
	 * The widget that took the current press gets the gesture's move and release events. It stays
	 * set after release until the next press, or until an action other than down, up or move
	 * clears it.
	 */
	Glui capture;
	protected RelativeLayout view;
	protected TextView textView;

	final String WAKE_LOCK_TAG = "JumpsWakeLock";
	PowerManager.WakeLock wakeLock;

	//******************************************************************
	// INITIALISATION

	public AscapePlayer(AscapeInterface i, boolean landscape, boolean sideBySide)
	{
		destroy();

		// The statics always point to the most recently constructed player and its host.
		instance = this;
		iface = i;
		activity = i.getActivity();

		Util.logEnter("AscapePlayer");

		Util.log("LANDSCAPE " + landscape);
		Util.log("SIDE_BY_SIDE " + sideBySide);

		Util.unitTest();

		Util.context = activity.getApplicationContext();

		glSetup(landscape, sideBySide);

		Util.logLeave();
	}

	public void destroy()
	{
		if (running)
		{
			pause();
		}

		if (scene != null)
		{
			scene.destroy();
		}
	}

	//******************************************************************
	// OPENGL

	private class JumpsGLSurfaceView extends GLSurfaceView
	{
		Activity activity;
		int touchX=0,
			touchY=0,
			touchDX=0,
			touchDY=0,
			startX=0,
			startY=0,
			lastX=0,
			lastY=0;
		boolean canTap=true,
			canDrag=true,
			dragging=false;

		JumpsGLSurfaceView(Activity a)
		{
			super(a);

			activity = a;

			// GLSurfaceView needs these EGL settings before setRenderer, which glSetup calls right
			// after building the view. They ask for 8-bit RGBA, a 16-bit depth buffer and no
			// stencil, and keep the context across pause.
			this.setEGLContextClientVersion(2);
			this.setPreserveEGLContextOnPause(true);
			this.setEGLConfigChooser(8,8,8,8,16,0);
		}

		@Override
		public boolean onTouchEvent(MotionEvent e)
		{
			try
			{
				// Deltas are measured from the previous event, whose position is stored at the end
				// of every event, so a gesture's first move is measured from the press point.
				touchX = (int) e.getX();
				touchY = (int) e.getY();

				touchDX = touchX - lastX;
				touchDY = touchY - lastY;

				float scaleX = 0, scaleY = 0;

				scaleX = scene.hudWidth * touchX / scene.mWidth;
				scaleY = scene.hudHeight * touchY / scene.mHeight;
				if (scene.sideBySide)
				{
					scaleX = (scaleX * 2);
					if (scaleX >= scene.hudWidth)
					{
						scaleX -= scene.hudWidth;
					}
				}

				float scaleX2 = (float)scene.hud2Width * touchX / scene.mWidth;
				float scaleY2 = (float)scene.hud2Height * touchY / scene.mHeight;

			//*****************************************************
			// PRESSED
				if (e.getAction() == MotionEvent.ACTION_DOWN)
				{
					try
					{
						Util.logEnter("pressed");

						canTap = true;
						canDrag = true;
						dragging = false;
						startX = touchX;
						startY = touchY;

						// The nearest HUD widget takes the press in its own coordinates, and a
						// captured press can never become a view drag.
						capture = scene.glui.pick(touchX,touchY);
						if (capture != null)
						{
							Util.log("captured by Glui");
							capture.onTouchDown(touchX-(int)capture.pos.x,touchY-(int)capture.pos.y);
							canDrag = false;
						}
					}
					finally
					{
						Util.logLeave();
					}
				}

			//*****************************************************
			// RELEASED
				else if (e.getAction() == MotionEvent.ACTION_UP)
				{
					try
					{
						Util.logEnter("released");

						if (capture != null)
						{
							// The release is forwarded before the tap check, so the time bar seeks
							// on release even though its tap branch below does nothing.
							capture.onTouchUp(touchX-(int)capture.pos.x,touchY-(int)capture.pos.y);
						}

						// A release counts as a tap only if the drag threshold was never crossed.
						// The captured widget then picks the action, and a release with no
						// captured widget goes to the host's onTap.
						if (canTap && !dragging)
						{
							Util.log("onTap");

						//*** default handler

							if (capture == scene.glui.play || capture == scene.glui.pause)
							{
								scene.togglePlaybackPaused();
							}

							else if (capture == scene.glui.cardboard || capture == scene.glui.fullscreen)
							{
								scene.sideBySide = !scene.sideBySide;
							}

							else if (capture == scene.glui.back)
							{
								iface.onBack();
							}

							else if (capture == scene.glui.timebar)
							{
								// nothing
							}
							else
							{
							//*** allow application to handle

								iface.onTap();
							}
						}
					}
					finally
					{
						Util.logLeave();
					}
				}

			//*****************************************************
			// DRAG
				else if (e.getAction() == MotionEvent.ACTION_MOVE)
				{
					try
					{
						Util.log(String.format("move %+d %+d",touchDX,touchDY));

						// start dragging

						if (canDrag && !dragging && (Math.abs(startX - touchX) > 20 || Math.abs(startY - touchY) > 20))
						{
							// Crossing 20 pixels from the press point on either axis starts a drag
							// and cancels the tap. For example, a press at (100,100) moved to
							// (115,125) moves 25 pixels vertically.
							Util.log("start dragging");
							canTap = false;
							dragging = true;
						}

						if (capture != null)
						{
							capture.onTouchMove(touchX-(int)capture.pos.x,touchY-(int)capture.pos.y);
						}
						else
						{
							if (dragging && scene.currentVideo != null)
							{
								// Scales pixels so that a drag across the full surface height
								// passes π; on a 1080-pixel surface, a 10-pixel move gives about
								// 0.029.
								float speed = (float)Math.PI / scene.mHeight;
								scene.tracking.onDrag(touchDX * speed, touchDY * speed);
							}
						}
					}
					catch (Throwable x)
					{
						throw x;
					}
				}

				else
				{
					// Other actions, such as a cancel, drop the captured widget without sending it
					// a release.
					capture = null;
				}

				lastX = touchX;
				lastY = touchY;
				return true;
			}
			catch (Throwable x)
			{
				throw x;
			}
		}
	}

	public void resume()
	{
		Util.logEnter("AscapePlayer.resume");

		running = true;

		glview.onResume();

		scene.tracking.resume();
		scene.onResume();

		Util.logLeave();
	}

	/**
	 * Stops the surface rendering first, then the sensor tracking and the scene.
	 */
	public void pause()
	{
		Util.logEnter("AscapePlayer.pause");

		running = false;

		glview.onPause();

		Util.log("unregister sensor listener");
		scene.tracking.pause();
		scene.onPause();

		Util.logLeave();
	}

	public void setShowFPS(boolean b)
	{
		scene.showFPS = b;
	}

	public void setFOV(float f)
	{
		scene.fov = f;
	}

	public float getFOV()
	{
		return scene.fov;
	}

	public void setDevelopment(boolean b)
	{
		scene.development = b;
	}

	public void togglePlaybackPaused()
	{
		Util.log("AscapePlayer.togglePlaybackPaused");
		scene.togglePlaybackPaused();
	}

	public boolean isPlaybackPaused()
	{
		Util.log("AscapePlayer.isPlaybackPaused");
		return scene.isPlaybackPaused();
	}

	public void setPlaybackPaused(boolean b)
	{
		Util.log("AscapePlayer.setPlaybackPaused "+b);
		scene.setPlaybackPaused(b);
	}

	public boolean getDebug()
	{
		return DRAW_COMPASS;
	}

	public void setDebug(boolean b)
	{
		DRAW_COMPASS = b;
	}

	public void showPhoto(String path)
	{
		scene.showPhoto(path);
	}

	public void downloadFeed()
	{
		scene.downloadFeed();
	}

	/**
	 * Queues a download and points the item at the downloaded file. The file's extension then
	 * picks the follow-up: an image is shown, .mp4 is queued for playback with audio, .json is
	 * queued as a scene, and anything else is only logged.
	 */
	public void play(JsVideo jsVideo)
	{
		Util.log("PlayVideoListener "+jsVideo.url);

	//** download video

		JsDownloadTask download = new JsDownloadTask(jsVideo.url);
		jsVideo.path = download.path;
		scene.taskMan.push(download);

	//** play video or show photo

		String sExt = Util.getFileExt(jsVideo.path).toLowerCase();
		if (sExt.matches(".jpg") || sExt.matches(".jpeg") || sExt.matches(".png"))
		{
			showPhoto(jsVideo.path);
		}
		else if (sExt.matches(".mp4"))
		{
			scene.taskMan.push(new JsPlayVideoTask(scene, jsVideo.path,true));
		}

		else if (sExt.matches(".json"))
		{
			scene.taskMan.push(new JsParseSceneTask(scene, jsVideo.path));
		}

		else
		{
			Util.log("unknown extension for "+jsVideo.path);
		}
	}

	public void resetAudioTracks()
	{
		scene.audioTracks.clear();
	}

	public void addAudioTrack(String podcastPath)
	{
		scene.audioTracks.add(new JsAudioTrack(scene,podcastPath));
	}


	public void applyScene(String path)
	{
		scene.applyScene(path);
	}

	/**
	 * Queues playback of the given location directly, without play's download step.
	 */
	public void playVideo(String url,boolean audio)
	{
		scene.taskMan.push(new JsPlayVideoTask(scene, url, audio));
	}

	public View getView()
	{
		return view;
	}

	/**
	 * The text view is added after the GL surface, so it sits above it. The scene gets the
	 * orientation and side-by-side flags and becomes the surface's renderer.
	 */
	private void glSetup(boolean landscape, boolean sideBySide)
	{
		view = new RelativeLayout(activity);
		glview = new JumpsGLSurfaceView(activity);
		view.addView(glview);

		textView = new TextView(activity);
		textView.setGravity(Gravity.LEFT);

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(0,0,0,0);
		textView.setLayoutParams(lp);
		textView.setText("textView");
		textView.setVisibility(View.GONE);
		view.addView(textView);

		scene = new JsScene(landscape, sideBySide);
		glview.setRenderer(scene);
	}
}
