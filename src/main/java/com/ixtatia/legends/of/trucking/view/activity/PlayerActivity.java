package com.ixtatia.legends.of.trucking.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.ixtatia.legends.of.trucking.util.Utils;
import com.quavinex.ascapeplayer.AscapeInterface;
import com.quavinex.ascapeplayer.AscapePlayer;
import com.quavinex.ascapeplayer.JsVideo;

import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.io.File;

/**
 * Activity to show ascape360 image
 */
public class PlayerActivity extends Activity implements AscapeInterface {

	/**
	 * Extra key for the image URL, read back in onCreate.
	 */
	private static final String PATH = "path";
	private AscapePlayer player;

	/**
	 * When the network is available, imgUrl is loaded as given. Offline, its file name is looked
	 * up in the cache directory.
	 */
	public static void startActivity(Context context, String imgUrl){
		Intent intent = new Intent(context, PlayerActivity.class);
		intent.putExtra(PATH,imgUrl);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Create our ascape player (fullscreen)
		player = new AscapePlayer(this, true, false);

		// Optional: modify the horizontal field of view of our player
		player.setFOV(90f);

		// We used the player's View as our main layout
		setContentView(player.getView());

		// Load the photo from the network, or from the cache when offline
		boolean isNetworkAvailable = Utils.isNetworkAvailable(this);
		// The offline path is getCacheDir() plus the file name from the URL, the same naming
		// PdfActivity uses for its cached files.
		String loadPath = isNetworkAvailable ? getIntent().getStringExtra(PATH) : new File(getCacheDir(), FileUtil.extractFileNameFromURL(getIntent().getStringExtra(PATH))).getAbsolutePath();
		player.showPhoto(loadPath);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		View decorView = getWindow().getDecorView();
		// Hide the status bar.
		if(hasFocus) {
			int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
					| View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			decorView.setSystemUiVisibility(uiOptions);
		}
	}

	/**
	 * éOBLIGATOIRE: cette mÈthode doit nettoyer l'objet player
	 */
	@Override
	public void onDestroy() {
		Log.i("BMH", "PlayerActivity.onDestroy");
		// player is set to null after destroy, so a second call does nothing.
		if(player != null) {
			player.destroy();
			player = null;
		}
		super.onDestroy();
	}

	/**
	 * OPTIONNEL: on recommande de mettre en pause le player sur onPause, et de reprendre sur onResume
	 */
	@Override
	public void onResume() {
		Log.i("BMH", "PlayerActivity.onResume");
		super.onResume();
		// player is created in onCreate before the first onResume and cleared only in onDestroy,
		// so it is non-null here.
		player.resume();
	}

	/**
	 * @see {@link PlayerActivity#onResume}
	 */
	@Override
	public void onPause() {
		Log.i("BMH", "PlayerActivity.onPause");
		super.onPause();
		player.pause();
	}

	/**
	 * when android display menu (Menu button or '...' top right button), return true
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding items, so the menu is empty.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		item.getItemId();
		return super.onOptionsItemSelected(item);
	}

	/**
	 * REQUIRED CALLBACK FROM WIDGET TO PLAYER
	 */

	@Override
	public void onShow() {}

	@Override
	public void onHide() {}

	@Override
	public void onTap() {}

	@Override
	public void onBack() {}

	@Override
	public void status(String status) {}

	/**
	 * The player gets its hosting Activity through this callback.
	 */
	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public void feedVideo(JsVideo video) {}

	@Override
	public void feedReset() {}

	/**
	 * Utils
	 */
	public static void log(String s) {
		Log.i("ascape PlayerActivity", s);
	}
}
