/*
 * Plays panoramic photos and videos by texturing the inside of a sphere, turning the view with
 * orientation tracking, and playing audio tracks and a mixer in step with the video's time.
 * GLSurfaceView renderer callbacks drive it. onSurfaceCreated loads the font, and onSurfaceChanged
 * calls onCreate to rebuild the sphere buffer. Each onDrawFrame then advances queued tasks, steps
 * tracking and audio, and draws the sphere, the debug overlays and the HUD and glui controls.
 * Photos and the feed go through taskMan: a download task is always queued before the task that
 * reads its path. The fields texture, sphereShader, playbackPaused and playbackPausedTimer decide
 * what is drawn and which controls show.
 */
package com.quavinex.ascapeplayer;

import android.media.MediaPlayer;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The renderer callbacks run on the GLSurfaceView's GL thread, and any view or status change is
 * posted to the activity's UI thread with runOnUiThread.
 */
class JsScene implements GLSurfaceView.Renderer, GluiCallback {

	// static
	private static String 	LOG_TAG = "jumps";
	
	// public
	public JsVideo[]		videos;
	public boolean			development = false;	// enable for 3D scene or other devel features

	// app
	float			fov   = 75;
	glFont	 		font;
	glShader 		sphereShader;
	glTexture 		texture;
	String			fpsStr;
	JsTaskManager	taskMan = null;
	/**
	 * Changed only through setPlaybackPaused, except that showPhoto and playVideo force it false
	 * without touching the MediaPlayer.
	 */
	boolean			playbackPaused;
	/**
	 * Set to 1 second on every pause change. While it runs after a resume, drawHud keeps the pause
	 * button and time bar visible.
	 */
	JsTimer			playbackPausedTimer = new JsTimer();
	glVertexBuffer	vbSphere;
	float			sphereAlpha = 1.0f;
	/**
	 * Grid resolution of the sphere. sphereVertex divides the row index by nx, so rows reach the
	 * opposite pole at pi only while nx equals ny.
	 */
	final int		nx = 128;
	final int		ny = 128;
	/**
	 * True for photos and false for videos. It flips the v texture coordinate when the sphere is
	 * rebuilt.
	 */
	boolean			flipSphere = false;

	// current GL state and default shaders
	glShader		currentShader;
	glTexture		currentTexture;
	glShader		defaultDiffuse;
	glShader		defaultTexture;
	glShader		defaultVideo;

	// orientation
	JsTracking 		tracking = null;
	/**
	 * Starts at 0, so the first frame's dt is huge, but onDrawFrame clamps it to 1/15 s.
	 */
	double 			lastTime = 0;
	JsSmoothTime 	smoothTime = new JsSmoothTime();
	
	// history
	JsHistory		history = null;
	
	// media
	JsTimer					audioTimer = new JsTimer();
	ArrayList<JsAudioTrack> audioTracks = new ArrayList<JsAudioTrack>();
	JsAudioMixer			mixer = null;
	
	// 3d stuff
	Vec3f 			tempVec = new Vec3f();
	Vec3f			gravity = new Vec3f();
	Vec3f			gravityWorld = new Vec3f();

	// glui
	GluiScreen		glui;
	
	// video and surface stuff
	glVertexBuffer 	vb;
	float 			hudWidth = 30;
	float 			hudHeight = 30;
	int 			hud2Width = 30;
	int 			hud2Height = 30;
	int 			spacer = 1;
	int 			buttonHeight = 4;
	public boolean	showFPS = false;
	JsTimer			fpsTimer = new JsTimer();
	/**
	 * -1 means no time text is shown, so the next valid second always differs and rebuilds the
	 * text.
	 */
	private int		lastSecond = -1;
	TestScene 		testScene;
	boolean 		landscape;
	boolean 		sideBySide;

	// GL test stuff
    private boolean mFirstDraw;
    private boolean mSurfaceCreated;
    public int mWidth;
    public int mHeight;
    private long mLastTime;
    private int mFPS;

	
	// construction
	public JsScene(boolean landscape, boolean sideBySide) {
		
		this.landscape = landscape;
		this.sideBySide = sideBySide;
		
        mFirstDraw = true;
        mSurfaceCreated = false;
        // The -1 sentinels make the first onSurfaceChanged size differ from the stored one.
        mWidth = -1;
        mHeight = -1;
        mLastTime = System.currentTimeMillis();
        mFPS = 0;
		// A shared scratch buffer that is reset and refilled by the compass, ghosts, gravity axes
		// and sprites every time they draw.
		vb = new glVertexBuffer(this);
        
		taskMan = new JsTaskManager();
		tracking = new JsTracking(this);
		mixer = new JsAudioMixer(this);
	}

	/**
	 * Releases the mixer, every audio track and the current video's texture.
	 */
	void destroy() {
		if(mixer != null)
			mixer.discard();
		discardAudioTracks();		
		if(currentVideo != null)
			currentVideo.discard();
	}
	
    public void togglePlaybackPaused() {
    	setPlaybackPaused(!isPlaybackPaused());
    }
	public boolean isPlaybackPaused() {
    	return playbackPaused;
	}
    /**
     * Does nothing when the state is unchanged. Otherwise it records the new state, restarts the 1
     * s control timer and pauses or starts the current video's MediaPlayer when there is one.
     */
    public void setPlaybackPaused(boolean paused) {
    	Util.logEnter("JsScene.setPlaybackPaused " + paused);
    	if(playbackPaused != paused) {
	    	playbackPaused = paused;
	    	playbackPausedTimer.set(1.0f);
	    	MediaPlayer mp = null;
	    	if(currentVideo != null)
	    		mp = currentVideo.player;
        	if(playbackPaused) {
        		if(mp != null) {
        	    	Util.log("MediaPlayer.pause");
        			mp.pause();
        		}
        	} else {
        		if(mp != null) {
        	    	Util.log("MediaPlayer.start");
        			mp.start();
        		}
        	}
    	}
    	Util.logLeave();
    }
    
	// events
	public void onPause() {
		Util.logEnter("JsScene.onPause");
		if (texture != null) {
			texture.pause();
		}
		if(currentVideo != null) {
			setPlaybackPaused(true);
		}
		pauseAudioTracks();
		Util.logLeave();
	}
	public void onResume() {
		Util.logEnter("JsScene.onResume");
		resumeAudioTracks();
		Util.logLeave();
	}

	// Android events
	
	@Override
	public void onSurfaceCreated(GL10 notUsed, EGLConfig config) {
		Util.logEnter("JsScene.onSurfaceChanged");
		Util.log("Surface created.");
        mSurfaceCreated = true;
        mWidth = -1;
        mHeight = -1;
        loadAssets();
		Util.logLeave();
	}
	
	@Override
	public void onSurfaceChanged(GL10 notUsed, int width, int height) {
		Util.logEnter("JsScene.onSurfaceChanged");
        // Skipped only when no new context was created and the size is unchanged. A new surface
        // always goes to onCreate, as does a resize from 1080x1920 to 1920x1080 on the same
        // context.
        if(mSurfaceCreated == false && width == mWidth && height == mHeight) {
			Util.log("Surface changed but already handled.");
        } else {
    		String msg = "Surface changed width:" + width + " height:" + height;
            if(mSurfaceCreated)
            	msg += " context lost.";
            else
            	msg += ".";
    		Util.log(msg);
            mWidth = width;
            mHeight = height;
            // Passes whether the context was recreated, then clears the flag so a later same-size
            // change is skipped.
            onCreate(mWidth, mHeight, mSurfaceCreated);
            mSurfaceCreated = false;
        	Util.logLeave();
        }
	}
	
	@Override
	public void onDrawFrame(GL10 notUsed)
	{
		// Tasks advance before drawing, so work they finish this frame, such as a loaded photo, is
		// drawn in the same frame.
		taskMan.update();
        onDrawFrame(mFirstDraw);
        
        // Counts frames in the current one-second window and restarts the count when 1000 ms have
        // passed.
        mFPS++;
        long currentTime = System.currentTimeMillis();
        if(currentTime - mLastTime >= 1000)
        {
            mFPS = 0;
            mLastTime = currentTime;
        }

        if(mFirstDraw)
            mFirstDraw = false;
	}
	public int getFPS() {
		return mFPS;
	}
	
	// ----- non-Android events
	
	// handlers
	public void onCreate(int width, int height, boolean contextLost) {
		Util.log("JsScene.onCreate " + width + "x" + height);
		// Capacity 10400 fits the strip sphereBuild emits. With nx = ny = 128 there are 38 rows: 4
		// of height 1, 30 of height 4, then 4 of height 1. Each row has 1 + 2*129 + 1 = 260
		// vertices, giving 9880.
		vbSphere = new glVertexBuffer(this, 10400);
		// Alpha starts at 0 and is baked into the vertex colour, so stepScene fades the sphere in
		// by rebuilding it.
		sphereAlpha = 0.0f;
		sphereBuild();
	}
	void sphereBuild() {
		vbSphere.reset(GL10.GL_TRIANGLE_STRIP);
		vbSphere.color(sphereAlpha, sphereAlpha, sphereAlpha);
		for(int y = 0; y < ny; ) {
			// Row height is 1 in the first and last 4 rows (y < 4 or y >= 124) and 4 elsewhere, so
			// rows are finer near the poles.
			int dy = y < (ny*2) / 64 || y >= (ny*62) / 64 ? 1 : 4;
			int y1 = y + dy;
			// The repeated first vertex and the repeated last vertex of each row make degenerate
			// triangles, joining all rows into one triangle strip.
			sphereVertex(0, y);
			for(int x = 0; x <= nx; ++x) {
				sphereVertex(x, y);
				sphereVertex(x, y1);
			}
			sphereVertex(nx, y1);
			y += dy;
		}
	}
	void sphereVertex(int ix, int iy) {
		// ix % nx puts column nx at the same position as column 0 while u reaches 1, closing the
		// seam without wrapping the texture. The pi/2 offset shifts where longitude starts.
		float fx = (ix % nx) * 2.0f * (float)Math.PI / (float)nx + (float)Math.PI*0.5f;
		float fy = iy * (float)Math.PI / (float)nx;
		float x,y,z;
		final float rad = 2;
		x = rad * (float)Math.cos(fx) * (float)Math.sin(fy);
		// Row 0 (fy = 0) sits at y = -2 and row ny at y = +2, on a radius-2 sphere that lies
		// between the 0.1 near and 10 far planes.
		y = rad * -(float)Math.cos(fy);
		z = rad * (float)Math.sin(fx) * (float)Math.sin(fy);
		float u = ix/(float)nx;
		float v = iy/(float)nx;
		if(flipSphere)
			v = 1 - v;
		vbSphere.texCoord(u, v);
		vbSphere.vertex(x,y,z);
	}

	/**
	 * Addresses starting with http: or https: are downloaded first, and the show task then reads
	 * the download task's path. Any other string is passed through as an asset or full path.
	 */
	public void showPhoto(String assetOrFullPath) {
		boolean http = assetOrFullPath.startsWith("http:");
		http = http || assetOrFullPath.startsWith("https:");
		if(http) {
			JsDownloadTask download = new JsDownloadTask(assetOrFullPath);
			taskMan.push(download);
			taskMan.push(new JsShowPhotoTask(this, download.path));
		} else {
			taskMan.push(new JsShowPhotoTask(this, assetOrFullPath));
		}
		// Clears the paused state at once, before the queued tasks have finished.
		playbackPaused = false;
		playbackPausedTimer.clear();
	}
	class JsShowPhotoTask extends JsTask {
		String assetOrFullPath;
		JsScene scene;
		JsShowPhotoTask(JsScene scene, String assetOrFullPath) {
			this.scene = scene;
			this.assetOrFullPath = assetOrFullPath;
		}
		@Override
		public void taskFinish() {
			super.taskFinish();
			// The previous photo or video, with its player and audio tracks, is discarded first.
			if(texture != null)
				stopVideo();
			sphereShader = glShader.getTexture(scene);
			texture = glTexture.load(scene, assetOrFullPath);
			flipSphere = true;
			sphereBuild();
		}
	}
	
	/**
	 * Queues the feed download, then a parse task that reads the downloaded path, in that order.
	 */
	public void downloadFeed() {	
		Util.logEnter("JsScene.downloadFeed");
		JsDownloadTask downloadFeed = new JsDownloadTask("http://feed.example/player/android.json");
		taskMan.push(downloadFeed);
		taskMan.push(new JsParseFeedTask(this, downloadFeed.path));
		Util.logLeave();
	}
	glTexture currentVideo;
	/**
	 * Stops the sphere from drawing by nulling texture, since drawSphere needs both texture and
	 * sphereShader. discardAudioTracks also empties the track list and drops the mixer.
	 */
	public void stopVideo() {
		Util.logEnter("JsScene.stopVideo");
		Util.status("stop");
		// discard video
		if(texture != null) {
			texture.discard();
			texture = null;
		}
		discardAudioTracks();		
		Util.logLeave();
	}
	/**
	 * Order: stop the old video, load tracks, which creates a fresh mixer, pick the video shader,
	 * load the video, then start audio. Any exception resets the shader, texture and tracks, so
	 * nothing is drawn on the sphere.
	 */
	public void playVideo(String path, boolean audio) {
		Util.logEnter("JsScene.playVideo "+ path);
		
		// discard any previous video
		if(texture != null) {
			Util.log("WARNING! this may kill audio tracks");
			// stopVideo empties audioTracks, so tracks added before this call are gone when a
			// video was already showing.
			stopVideo();
		}
		
		// show filename in status bar
		Util.status(Util.getFileName(path));
		
    	// create texture
		try {
			loadAudioTracks();
			sphereShader = glShader.getVideo(this);
			texture = glTexture.loadVideo(this, path, audio);
			startAudioTracks();
		} catch (Exception e) {
			Util.log("JsScene.playVideo failed!");
			sphereShader = null;
			texture = null;
			discardAudioTracks();
			Util.status(Util.getFileName(path) + " failed to play");
		}
		playbackPaused = false;
		playbackPausedTimer.clear();
		flipSphere = false;
		sphereBuild();
		Util.logLeave();
	}
	
	public void onDrawFrame(boolean firstDraw) {
		// end old state
		glShader.set(this, null);
		glTexture.set(this, null);

		// init frame
		GLES20.glClearColor(0, 0, 0, 1);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
		GLES20.glEnable(GLES20.GL_DEPTH_TEST);
		GLES20.glDepthFunc(GLES20.GL_LEQUAL);
		GLES20.glDepthMask(true);
		GLES20.glViewport(0, 0, mWidth, mHeight);

		// update time
		double time = Util.clock();
		double dt = time - lastTime;
		// Example: on the first frame lastTime is 0, so dt clamps to 1/15 s. A 2 ms frame becomes
		// 1/180 s.
		dt = Util.clamp((float)dt, 1/180f, 1/15f);
		stepScene((float)smoothTime.push(dt));
		
		// 3D view
		if (sideBySide) {
			GLES20.glViewport(0, 0, mWidth / 2, mHeight);
			drawSphere();
			GLES20.glViewport(mWidth / 2, 0, mWidth / 2, mHeight);
			drawSphere();
			GLES20.glViewport(0, 0, mWidth / 2, mHeight);
			drawScene();
			GLES20.glViewport(mWidth / 2, 0, mWidth / 2, mHeight);
			drawScene();
		} else {
			GLES20.glViewport(0, 0, mWidth, mHeight);
			drawSphere();
			drawScene();
		}

		// 2D view and glui
		{
			GLES20.glViewport(0, 0, mWidth, mHeight);
			drawHudCommon();
			// glui is created on the first frame, once a GL context exists, and starts hidden
			// until drawHud finds a started video.
			if (glui == null) {
				glui = new GluiScreen(this);
				glui.visible = false;
			}
			if (glui != null) {
				glui.update();
				glui.draw();
			}
		}

		lastTime = time;
	}
	void stepScene(float dt) {
		tracking.update(dt);
		updateAudioTracks();
		
		// update status
		if(currentVideo != null && !taskMan.isWorking()) {
			AscapePlayer.activity.runOnUiThread(new Runnable() {
				public void run() {
					if (currentVideo != null) {
						String s = String.format("video time %.1f", currentVideo.getVideoTime());
						AscapePlayer.iface.status(s);
					}
				}
			});
		}

		// fade in sphere
		if(tracking.ready) {
			float a = Util.clamp(sphereAlpha + 1/30f, 0, 1);
			if(sphereAlpha != a) {
				sphereAlpha = a;
				sphereBuild();
			}
		}
	}
	void drawScene() {
		// shortcuts
		JsTracking t = tracking;

		// 3D view
		if (AscapePlayer.DRAW_COMPASS) {
			setupViewMatrix();
			drawCompass();
			drawGhosts();
			drawGravity();
		}
		Util.glCheckError();

		// 2D view
		drawHud();

		// history
		if (history != null) {
			float x = t.gyroData.y;										// rotate around y axis
			float y = t.viewer.getZ().pitch() * (-2 / (float) Math.PI); // find orientation of -z vector
			float z = t.accel.readGravity(null);
			history.push(x, y, z);
			history.draw();
		}
		Util.glCheckError();
	}
	void setupViewMatrix() {
		// shortcuts
		JsTracking t = tracking;
		
		// setup matrix
		float aspect = 1.f * mWidth / mHeight;
		if(sideBySide)
			aspect*=0.5f;
		t.yaw = Util.wrapAngle(t.yaw);
		// Yaw is wrapped and pitch is clamped to plus or minus pi/2 even when the viewer matrix
		// path below ignores them.
		t.pitch= Util.clamp(t.pitch, -(float)Math.PI/2, +(float)Math.PI/2); 				// avoid angle wraps and gimbal lock
		Matrix44f m = glMatrixStack.m;
		m.perspective(fov, aspect, 0.1f, 10);
		
		// Portrait screens get an extra -90 degree roll so the view matches the device.
		if(!landscape)
			m.rotateZ(-(float)Math.PI/2);

		// either transform by viewer matrix by hand, or just set it directly
		if(t.viewer != null)
			t.applyMatrix(m);
		else {
			m.rotateZ(-t.roll);
			m.rotateX(-t.pitch);
			m.rotateY(t.yaw);
		}
	}
	void drawSphere() {
		// setup matrix
		setupViewMatrix();
		Matrix44f m = glMatrixStack.m;

		// draw sphere
		if (sphereShader != null && texture != null) {
			setDefaultMaterial(texture);
			vbSphere.draw();
		} else if(development) {
			if(testScene == null) testScene = new TestScene(this);
			testScene.draw(m);
		}
	}
	
	/**
	 * Reads the JSON "audioTracks" array and hands each object to the loaded track whose path
	 * matches its "filename". Non-object entries, empty names and unmatched names are skipped.
	 */
	public void applyScene(String scenePath) {
		Util.logEnter("JsScene.applyScene " + scenePath);
		JSONObject doc = Util.loadJSONObject(scenePath);
		// audio tracks
		JSONArray audioTracks = doc.optJSONArray("audioTracks");
		if(audioTracks != null) {
			for(int i = 0; i < audioTracks.length(); ++i) {
				JSONObject jsonTrack = audioTracks.optJSONObject(i);
				if(jsonTrack != null) {
					String trackName = jsonTrack.optString("filename");
					if(trackName != null && trackName.length() != 0) {
						JsAudioTrack track = findAudioTrack(trackName);
						if(track != null)
							track.apply(jsonTrack);
					}
				}
			}
		}
		Util.logLeave();
	}
	public void loadAudioTracks() {
		Util.logEnter("JsScene.loadAudioTracks " + audioTracks.size());
		audioTimer.clear();
		mixer = new JsAudioMixer(this);
		
		for(JsAudioTrack track : audioTracks) {
			track.load();
		}
		// The mixer takes its frequency from the first track. With no tracks it keeps whatever it
		// was created with.
		if(audioTracks.size() > 0)
			mixer.setFrequency(audioTracks.get(0).getFreq());
		Util.logLeave();
	}
	public void pauseAudioTracks() {
		Util.logEnter("JsScene.pauseAudioTracks " + audioTracks.size());
		if(mixer != null)
			mixer.pause();
		audioTimer.clear();
		for(JsAudioTrack track : audioTracks) {
			track.pause();
		}
		Util.logLeave();
	}
	public void resumeAudioTracks() {
		Util.logEnter("JsScene.resumeAudioTracks " + audioTracks.size());
		if(mixer != null)
			mixer.resume();
		audioTimer.clear();
		for(JsAudioTrack track : audioTracks) {
			track.resume();
		}
		Util.logLeave();
	}
	public void startAudioTracks() {
		Util.logEnter("JsScene.startAudioTracks " + audioTracks.size());

		// With a mixer only mixer.play runs, and tracks are started one by one only when there is
		// no mixer. loadAudioTracks always creates one, so the playVideo path takes the mixer
		// branch.
		if(mixer != null) {
			mixer.play();
		} else {
			audioTimer.clear();
			for(JsAudioTrack track : audioTracks) {
				track.start();
			}			
		}
		Util.logLeave();
	}
	public void updateAudioTracks() {
		if(audioTracks.isEmpty())
			return;

		// Track time follows the video's time, or 0 when there is no texture. verbose is always
		// false, so the log lines below never run; 57.295776 is degrees per radian.
		double time = 0;
		if(texture != null)
			time = texture.getVideoTime();
		boolean verbose = false;
		// Restarted with 1 s whenever it has expired. pause, resume, load, stop and discard all
		// clear it.
		if(!audioTimer.isRunning()) {
			audioTimer.set(1.0f);
		}
		if(verbose)
			Util.logEnter("JsScene.updateAudioTracks " + audioTracks.size() + " time=" + time);
		if(verbose)
			Util.log("yaw = " + tracking.yaw * 57.295776f);
		for(JsAudioTrack track : audioTracks) {
			track.update(time, verbose);
		}
		if(verbose)
			Util.logLeave();
		// The mixer updates after every track has received the new time.
		if (mixer != null)
			mixer.update();
	}
	public void stopAudioTracks() {
		Util.logEnter("JsScene.stopAudioTracks " + audioTracks.size());
		audioTimer.clear();
		for(JsAudioTrack track : audioTracks) {
			track.stop();
		}
		Util.logLeave();
	}
	public void discardAudioTracks() {
		Util.logEnter("JsScene.discardAudioTracks " + audioTracks.size());
		audioTimer.clear();
		for(JsAudioTrack track : audioTracks) {
			track.discard();
		}
		// After this mixer is null, so startAudioTracks falls back to starting tracks individually
		// until loadAudioTracks runs again.
		audioTracks.clear();
		if(mixer != null) {
			mixer.discard();
			mixer = null;
		}
		Util.logLeave();
	}
	/**
	 * Returns the first track accepted by Util.matchName, or null.
	 */
	public JsAudioTrack findAudioTrack(String path) {
		for(JsAudioTrack track : audioTracks) {
			if(Util.matchName(track.path, path))
				return track;
		}
		return null;
	}

	/**
	 * Draws four red line glyphs one unit away along -Z, +X, +Z and -X, each scaled to 0.1 and
	 * turned to face the centre. push/pop keeps each transform from leaking into the next.
	 */
	public void drawCompass() {
		setDefaultMaterial();
		Matrix44f m = glMatrixStack.m;

		// -Z
		glMatrixStack.push();
		m.translate(0,0,-1);
		m.scale(0.1f);
		vb.reset(GLES20.GL_LINE_STRIP);
		vb.color(1,0,0);
		vb.vertex(-1,-1);	vb.vertex(-1,+1);
		vb.vertex(+1,-1);	vb.vertex(+1,+1);
		vb.draw();
		glMatrixStack.pop();

		// +X
		glMatrixStack.push();
		m.translate(1,0,0);
		m.scale(0.1f);
		m.rotateY(-(float)Math.PI/2);
		vb.reset(GLES20.GL_LINE_STRIP);
		vb.color(1,0,0);
		vb.vertex(-1,+1);	vb.vertex(-1,-1);
		vb.vertex( 0, 0);
		vb.vertex(+1,-1);	vb.vertex(+1,+1);
		vb.draw();
		glMatrixStack.pop();

		// +Z
		glMatrixStack.push();
		m.translate(0,0,+1);
		m.scale(0.1f);
		m.rotateY((float)Math.PI);
		vb.reset(GLES20.GL_LINE_STRIP);
		vb.color(1,0,0);
		vb.vertex(-1,-1);	vb.vertex(+1,-1);
		vb.vertex(+1,+0);	vb.vertex(-1,+0);
		vb.vertex(-1,+1);	vb.vertex(+1,+1);
		vb.draw();
		glMatrixStack.pop();
		
		// -X
		glMatrixStack.push();
		m.translate(-1,0,0);
		m.scale(0.1f);
		m.rotateY((float)Math.PI/2);
		// This glyph uses separate line pairs instead of one connected strip.
		vb.reset(GLES20.GL_LINES);
		vb.color(1,0,0);
		vb.vertex(-1,-1);	vb.vertex(-1,+1);
		vb.vertex(-1,-1);	vb.vertex(+1,-1);
		vb.vertex(-1,+0);	vb.vertex(+1,+0);
		vb.vertex(-1,+1);	vb.vertex(+1,+1);
		vb.draw();
		glMatrixStack.pop();
				
	}

	
	/**
	 * Tracks with ghost below 0.01 are skipped. The rest get a triangle one unit away in their yaw
	 * direction: yaw 0 lands at (0,0,-1) and yaw pi/2 at (1,0,0), rotated by -yaw.
	 */
	void drawGhosts() {
		for(JsAudioTrack track: audioTracks) {
			if(track.node.ghost < 0.01f)
				continue;
			float yaw = track.node.yaw;
			float x = (float)Math.sin(yaw);
			float z = -(float)Math.cos(yaw);
			setDefaultMaterial();
			glMatrixStack.push();
			glMatrixStack.m.translate(x, 0, z);
			glMatrixStack.m.rotateY(-yaw);
			glMatrixStack.m.scale(0.2f);
			vb.reset(GLES20.GL_LINE_LOOP);
			vb.color(1,0,0);
			vb.vertex(-1,-1);	vb.vertex(+1,-1);
			vb.vertex( 0, 1);
			vb.draw();
			glMatrixStack.pop();
		}
	}

	/**
	 * Draws the viewer's X, Y and Z axes in red, green and blue from a point one unit along -Z of
	 * the viewer. A magenta half-length gravity line gets a small cross at its tip, offset 0.1
	 * along X and Y.
	 */
	void drawGravity() {
		// shortcuts
		if(tracking != null && tracking.accel != null) {
			JsTracking t = tracking;
			JsAccelTracker at = tracking.accel;
			Matrix44f m = t.viewer;
			
			// draw axes
			at.readGravity(gravity);
			gravity.z *=  -1; // negate z for use with the viewer matrix
			m.xformVector(gravityWorld, gravity);
			vb.reset(GLES20.GL_LINES);
			vb.color(1,0,0);
			vb.vertex(tempVec.set(m.getZ(),-1));vb.vertex(tempVec.set(m.getZ(),-1).add(m.getX()));
			vb.color(0,1,0);
			vb.vertex(tempVec.set(m.getZ(),-1));vb.vertex(tempVec.set(m.getZ(),-1).add(m.getY()));
			vb.color(0,0,1);
			vb.vertex(tempVec.set(m.getZ(),-1));vb.vertex(tempVec.set(m.getZ(),-1).add(m.getZ()));
			vb.color(1,0,1);
			vb.vertex(tempVec.set(m.getZ(),-1));vb.vertex(tempVec.set(m.getZ(),-1).add(gravityWorld, 0.5f));
			vb.vertex(tempVec.set(m.getZ(),-1).add(gravityWorld, 0.5f).add(m.getX(),-0.1f));
			vb.vertex(tempVec.set(m.getZ(),-1).add(gravityWorld, 0.5f).add(m.getX(), 0.1f));
			vb.vertex(tempVec.set(m.getZ(),-1).add(gravityWorld, 0.5f).add(m.getY(),-0.1f));
			vb.vertex(tempVec.set(m.getZ(),-1).add(gravityWorld, 0.5f).add(m.getY(), 0.1f));
			vb.draw();
		}
	}

	/**
	 * Depth test is off while 2D is drawn and back on at the end. The ortho top is 0, so y grows
	 * downward in pixels, on half the width in side-by-side mode.
	 */
	void drawHud() {
		GLES20.glDisable(GLES20.GL_DEPTH_TEST);
		vb.color(1,1,1);
		
		hudWidth = mWidth;
		hudHeight = mHeight;
		if(sideBySide)
			hudWidth*=0.5f;
		
		Matrix44f m = glMatrixStack.m;
		m.ortho(0, hudWidth, hudHeight, 0);
		
		if(showFPS) {
			// The fps text is rebuilt at most every 0.1 s, not every frame.
			if(!fpsTimer.isRunning()) {
				fpsTimer.set(0.1f);
				fpsStr = Util.round(smoothTime.fps) + " fps";
			}
			if(fpsStr != null && fpsStr.length() > 0)
				font.draw(12, 20, fpsStr);
		}

		// draw controls
		
		// update gluis
		if(glui != null) {
			// update visibility
			glui.visible = (currentVideo != null) && currentVideo.started;
			glui.back.visible = playbackPaused;
			glui.cardboard.visible = !sideBySide && playbackPaused;
			glui.fullscreen.visible = sideBySide && playbackPaused;
			if(playbackPaused){
				glui.play.visible = true;
				glui.pause.visible = false;
			}else {
				glui.play.visible = false;
				glui.pause.visible = playbackPausedTimer.isRunning();
			}
			glui.timebar.visible = glui.play.visible || glui.pause.visible;
			glui.time.visible = glui.timebar.visible;
			
			// update textview if in bounds
			updateGluiTime();
		}
		
		GLES20.glEnable(GLES20.GL_DEPTH_TEST);
	}

	// common
	
	void drawHudCommon() {
		Matrix44f m = glMatrixStack.m;
		GLES20.glDisable(GLES20.GL_DEPTH_TEST);
		vb.color(1,1,1);
		
		// Example: on 1080x1920, spacer is 1080 / 30 = 36 and buttonHeight is 144.
		spacer = Math.min(mWidth, mHeight) / 30;
		buttonHeight = spacer * 4;
		hud2Width = mWidth;
		hud2Height = mHeight;
		
		m.ortho(0, mWidth, mHeight, 0);

		GLES20.glEnable(GLES20.GL_DEPTH_TEST);
	}

	// misc

	void loadAssets() {
		font = glFont.load(this, "font.png");
	}

	// material stuff
	glMaterial defaultMaterial;
	glMaterial tempMaterial;
	/**
	 * null selects a shared default material with no texture, so diffuse shading is used without a
	 * texture. A texture with a player uses the video shader and any other texture uses the plain
	 * texture shader.
	 */
	void setMaterial(glMaterial m) {
		if(m == null) {
			if(defaultMaterial == null) defaultMaterial = new glMaterial();
			m = defaultMaterial;
		}
		if(m != null) {
			// set texture, shader
			if(m.texture == null) {
				glShader.setDiffuse(this);
				glTexture.set(this, null);
			}else{
				if(m.texture.player == null) {
					glShader.setTexture(this);
					glTexture.set(this, m.texture);
				} else {
					glShader.setVideo(this);
					glTexture.set(this, m.texture);
				}
			}
			// set blend mode
			if(m.blend) {
				GLES20.glEnable(GLES20.GL_BLEND);
				GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
			} else
				GLES20.glDisable(GLES20.GL_BLEND);
		}
	}
	void setDefaultMaterial() {  setMaterial(null); }
	/**
	 * Reuses one scratch material. Blending is on only for non-video textures, so the video sphere
	 * draws opaque.
	 */
	void setDefaultMaterial(glTexture texture) {
		if(texture == null)
			setDefaultMaterial();
		else {
			if(tempMaterial == null) tempMaterial = new glMaterial();
			tempMaterial.texture = texture;
			tempMaterial.blend = false;
			if(texture != null) {
				if(texture.player == null)
					tempMaterial.blend = true;
			}
			setMaterial(tempMaterial);
		}
	}
	void drawSprite(glTexture texture, float x, float y, float width, float height) {
		drawSprite(texture, x, y, width, height, 1.0f);
	}
	void drawSprite(glTexture texture, float x, float y, float width, float height, float a) {
		// Textures with no size are not drawn, which also prevents division by zero in the scale
		// below.
		if(texture == null ||  texture.width <= 0 || texture.height <= 0)
			return;
		setDefaultMaterial(texture);
		// Fits the texture inside the box, keeping its aspect ratio, centred on x,y. Example:
		// 200x100 into 50x50 gives scale 0.25 and a 50x25 quad.
		float scale = Math.min(width / texture.width, height / texture.height);
		float w = Util.round(texture.width * scale);
		float h = Util.round(texture.height * scale);
		vb.reset(GLES20.GL_TRIANGLE_STRIP);
		vb.color(1,1,1, a);
		vb.texCoord(0,0);	vb.vertex(x - w / 2, y - h / 2);
		vb.texCoord(1,0);	vb.vertex(x + w / 2, y - h / 2);
		vb.texCoord(0,1);	vb.vertex(x - w / 2, y + h / 2);
		vb.texCoord(1,1);	vb.vertex(x + w / 2, y + h / 2);
		vb.draw();
	}

	// glui callback stuff
	public void onTap(Glui control) { }
	public void onDrag(Glui control) {  }
	
	// glui textView stuff
	void updateGluiTime() {
		// create text
		if(glui == null || glui.time == null)
			return;
		boolean changed = false;
		if(currentVideo != null && glui.time.visible) {
			int t = (int)currentVideo.getVideoTime();
			// Text is rebuilt only when the whole second changes; lastSecond of -1 means no time is
			// shown. 125 s gives "2:05", and minutes are not folded into hours: 3725 gives
			// "62:05".
			if(lastSecond != t) {
				lastSecond = t;
				int sec = t % 60;
				int min = t / 60;
				glui.time.text = String.format("%d:%02d", min, sec);
				changed = true;
			}
		} else if(lastSecond >= 0 || glui.time.text != null) {		
			lastSecond = -1;
			glui.time.text = null;
			changed = true;
		}
		if(changed) {
			// The Android TextView is touched only on the UI thread. It is sized and placed once,
			// the first time text appears, and afterwards only its visibility and text change.
			AscapePlayer.activity.runOnUiThread(new Runnable() {
				public void run(){
					AscapePlayer ap = AscapePlayer.instance;
					if(glui.time.text != null) {
						if(glui.time.textView == null) {
							
							glui.time.textView = ap.textView;
							
				        	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				        			RelativeLayout.LayoutParams.FILL_PARENT,
				        			RelativeLayout.LayoutParams.FILL_PARENT);
				        	// Example: with scale 2, the margin is 40 px around the time control's
				        	// rectangle, 8 px more at the top, and the text is 40 px.
				        	int mar = 10 * 2 * glui.getScale();
				        	int left = (int)glui.time.pos.x - mar;
				        	int top = (int)glui.time.pos.y - mar - glui.getScale() * 4;
				        	int right = (int)(mWidth - glui.time.pos.x - glui.time.size.x) - mar;
				        	int bottom = (int)(mHeight - glui.time.pos.y - glui.time.size.y) - mar;

				        	lp.setMargins(left, top, right, bottom);
				        	glui.time.textView.setLayoutParams(lp);
							glui.time.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * 2 * glui.getScale());
		                    glui.time.textView.setGravity(Gravity.CENTER);
						}
						if(glui.time.textView != null) {
							glui.time.textView.setVisibility(View.VISIBLE);
							glui.time.textView.setText(glui.time.text);
						}
					} else if(glui.time.textView != null) {
						glui.time.textView.setVisibility(View.GONE);
					}
				}
			});
		}
	}
	
	// test stuff
	
	class TestScene {
		JsScene scene;
		glVertexBuffer vb;
		glShader shader;
		TestScene(JsScene scene) {
			this.scene = scene;
			vb = new glVertexBuffer(scene);
			vb.reset(GLES20.GL_LINES);
			vb.color(1,0,1);
			
			vb.vertex(-1,-1,-1); vb.vertex(+1,-1,-1);
			vb.vertex(+1,-1,-1); vb.vertex(+1,+1,-1);
			vb.vertex(+1,+1,-1); vb.vertex(-1,+1,-1);
			vb.vertex(-1,+1,-1); vb.vertex(-1,-1,-1);
			
			vb.vertex(-1,-1,+1); vb.vertex(+1,-1,+1);
			vb.vertex(+1,-1,+1); vb.vertex(+1,+1,+1);
			vb.vertex(+1,+1,+1); vb.vertex(-1,+1,+1);
			vb.vertex(-1,+1,+1); vb.vertex(-1,-1,+1);

			vb.vertex(-1,-1,-1); vb.vertex(-1,-1,+1);
			vb.vertex(+1,-1,-1); vb.vertex(+1,-1,+1);
			vb.vertex(+1,+1,-1); vb.vertex(+1,+1,+1);
			vb.vertex(-1,+1,-1); vb.vertex(-1,+1,+1);
			
			vb.color(1,0,0);
			vb.vertex(-1, 0, 0);	vb.vertex(-1, 1, 0);
			vb.vertex( 1, 0, 0);	vb.vertex( 1, 1, 0);
			vb.color(0,0,1);
			vb.vertex(0,0,-1);	vb.vertex(0,1,-1);
			vb.vertex(0,0,+1);	vb.vertex(0,1,+1);
			
			shader = glShader.getDiffuse(scene);
		}
		public void draw(Matrix44f m) {
			shader.setMatrix(m);
			glShader.set(scene, shader);
			glTexture.set(scene, null);
			vb.draw();
		}
	}
}
