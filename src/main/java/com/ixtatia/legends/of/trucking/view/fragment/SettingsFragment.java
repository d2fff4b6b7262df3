/*
 * Shows the planned and already downloaded size of the media data, and starts, tracks, stops and
 * deletes its download through DownloadService. onCreateView shows the sizes saved in the
 * activity's preferences, then asks the API for the total size, saves it and parses it into size.
 * A download tap checks storage permission, then network, then whether data already exists, then
 * Wi-Fi, before starting the service with "selfstop" false. Each DownloadEvent advances progress
 * by part and saves it; stopDownload and deleteData reset progress, the saved size and the cache.
 * The App.isDownloading flag, the two preference keys and serviceIntent are shared across these
 * steps.
 */
package com.ixtatia.legends.of.trucking.view.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixtatia.legends.of.trucking.App;
import com.ixtatia.legends.of.trucking.DownloadService;
import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.event.DownloadEvent;
import com.ixtatia.legends.of.trucking.model.MediaResponse;
import com.ixtatia.legends.of.trucking.util.Utils;
import com.ixtatia.legends.of.trucking.view.activity.ImpressumActivity;
import com.ixtatia.legends.of.trucking.view.widget.FontTextView;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import java.io.File;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingsFragment extends BaseFragment {
  /**
   * Numeric total parsed from the first four characters of the saved TOTAL_SIZE string; stays 0
   * until the media request succeeds.
   */
  private float size;
  public  static  final  String TOTAL_SIZE ="total_size";
  private static final String DOWNLOADED_SIZE = "downloaded_size";
  /**
   * Built in onCreateView and reused; its "selfstop" extra is set to false to start and true to
   * stop the same service.
   */
  private Intent serviceIntent;
  @Bind(R.id.ring_progress)
  RingProgressBar mProgressBar;
  @Bind(R.id.download_planned)
  FontTextView planned;
  @Bind(R.id.size_downloaded)
  FontTextView sizeDownloaded;
  private SharedPreferences mPreferences;
  /** The media size request; its answer touches the views, so it ends with them. */
  private Subscription mMediaSubscription;
  @Bind(R.id.download_data)
  FontTextView downloadData;
  @Bind(R.id.info)
  FontTextView mInfo;
  @Bind(R.id.delete_data)
  FontTextView deleteData ;
  public static SettingsFragment newInstance() {
    SettingsFragment fragment = new SettingsFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = super.onCreateView(inflater, container, savedInstanceState);
    ButterKnife.bind(this, v);
    // getPreferences is private to the hosting activity, so these keys are read and written only
    // through it.
    mPreferences = getActivity().getPreferences(Context.MODE_PRIVATE);
    // A missing key falls back to the empty_size placeholder, which later checks treat as "nothing
    // downloaded".
    sizeDownloaded.setText(mPreferences.getString(DOWNLOADED_SIZE, getString(R.string.empty_size)));
    planned.setText(mPreferences.getString(TOTAL_SIZE, getString(R.string.empty_size)));
    // Delete is hidden while the downloaded size is still the placeholder.
    if (mPreferences.getString(DOWNLOADED_SIZE,getString(R.string.empty_size)).equals(getString(R.string.empty_size)))
      deleteData.setVisibility(View.INVISIBLE);
    // The request runs on a new thread, and its result is delivered on the main thread because it
    // updates planned.
    mMediaSubscription = App.getApiManager()
            .getMedia()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.newThread())
            .subscribe(mediaResponce -> {
              // Only a non-empty size replaces the saved one; otherwise the previously saved total
              // is shown again.
              if (mediaResponce.getSize()!=null&&!mediaResponce.getSize().isEmpty())
                mPreferences.edit().putString(TOTAL_SIZE, mediaResponce.getSize()).apply();
              planned.setText(mPreferences.getString(TOTAL_SIZE, getString(R.string.empty_size)));
              // For a saved value such as "1.50 GB", substring(0,4) gives "1.50", so size becomes
              // 1.5.
              size = Float.parseFloat(mPreferences.getString(TOTAL_SIZE, getString(R.string.empty_size)).substring(0,4));
            }, throwable -> {
              // Errors are only printed; planned keeps the saved text and size keeps its earlier
              // value.
              throwable.printStackTrace();
            });
    serviceIntent = new Intent(getContext(),DownloadService.class);
    return v;
  }

  @Override
  public void onDestroyView() {
    mMediaSubscription.unsubscribe();
    super.onDestroyView();
  }

  /**
   * Layout resource the base fragment inflates for this screen.
   */
  @Override
  @Nullable
  public int getLayout() {
    return R.layout.fragment_settings;
  }

  @OnClick(R.id.back)
  void onBackClick() {
    // Replaces the left_drawer container with the drawer menu, without adding to the back stack.
    FragmentTransaction transaction =  getActivity().getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.left_drawer, DrawerMenuFragment.newInstance());
    transaction.commit();
  }
  @OnClick(R.id.download_data)
  void onDownloadClick() {
    if (ContextCompat.checkSelfPermission(getActivity(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED) {
      // 124 is the request code onRequestPermissionsResult matches to resume the download.
      requestPermissions(
              new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
              124);

    } else {
        startDownload();
    }
  }
  @OnClick(R.id.info)
  void onInfoClick(){
    ImpressumActivity.startActivity(getActivity());
  }
  /**
   * Checks run in order: any network, then nothing downloaded yet, then Wi-Fi; each failing check
   * shows a dialog instead of starting.
   */
  private void startDownload(){
    if (Utils.isNetworkAvailable(getContext())){
      if (mPreferences.getString(DOWNLOADED_SIZE,getString(R.string.empty_size)).equals(getString(R.string.empty_size)))
      {
        if (haveWiFiNetworkConnection(getActivity())) {
          // Swaps the download and delete buttons for the progress ring and stop control.
          mProgressBar.setVisibility(View.VISIBLE);
          getView().findViewById(R.id.stop_container).setVisibility(View.VISIBLE);
          getView().findViewById(R.id.download_data).setVisibility(View.GONE);
          getView().findViewById(R.id.delete_data).setVisibility(View.GONE);
          getView().findViewById(R.id.divider).setVisibility(View.GONE);
          getView().findViewById(R.id.stop_container).setVisibility(View.VISIBLE);
          // false here tells the service to run; stopDownload reuses this intent with true.
          serviceIntent.putExtra("selfstop",false);
          getActivity().startService(serviceIntent);
          // App.isDownloading gates onEvent, so progress is shown only after a download is started
          // here.
          App.isDownloading = true;
        }
        else {
          // No Wi-Fi: ask before downloading over another connection
          new AlertDialog.Builder(getContext())
                  .setTitle(getString(R.string.warning))
                  .setMessage(getString(R.string.required))
                  .setPositiveButton(getString(R.string.download_text), (dialog, which) -> {
                    // Confirmed download over a non-Wi-Fi network: same view changes and service
                    // start as the Wi-Fi branch.
                    App.isDownloading = true;
                    mProgressBar.setVisibility(View.VISIBLE);
                    getView().findViewById(R.id.stop_container).setVisibility(View.VISIBLE);
                    getView().findViewById(R.id.download_data).setVisibility(View.GONE);
                    getView().findViewById(R.id.delete_data).setVisibility(View.GONE);
                    getView().findViewById(R.id.divider).setVisibility(View.GONE);
                    getView().findViewById(R.id.stop_container).setVisibility(View.VISIBLE);
                    serviceIntent.putExtra("selfstop",false);
                    getActivity().startService(serviceIntent);
                  })
                  .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                    dialog.cancel();
                  })
                  .show();}
      }
      else {
        // Data is already downloaded, so only a notice is shown.
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.download))
                .setMessage(getString(R.string.downloaded_done))
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                  dialog.cancel();
                }).show();
      }
    }else {
      // No network at all.
      new AlertDialog.Builder(getContext())
              .setTitle(getString(R.string.warning))
              .setMessage(getString(R.string.no_internet))
              .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                dialog.cancel();
              }).show();
    }
  }

@Override
public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
  switch (requestCode) {
    case 124: {
      // An empty grantResults means the request was interrupted; only the first result is checked
      // because a single permission was asked for.
      if (grantResults.length > 0
              && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        startDownload();
      }
      return;
    }
  }
}
  @OnClick(R.id.stop_download)
  void stopDownload() {
      // The stop request goes through startService with "selfstop" true rather than stopService,
      // so the service itself handles stopping.
      serviceIntent.putExtra("selfstop",true);
      getActivity().startService(serviceIntent);
    progress = 0;
    mProgressBar.setVisibility(View.GONE);
    getView().findViewById(R.id.stop_container).setVisibility(View.GONE);
    // Clearing the flag makes onEvent ignore any events still arriving from the service.
    App.isDownloading = false;
    getView().findViewById(R.id.download_data).setVisibility(View.VISIBLE);
    getView().findViewById(R.id.delete_data).setVisibility(View.VISIBLE);
    getView().findViewById(R.id.divider).setVisibility(View.VISIBLE);
    getView().findViewById(R.id.stop_container).setVisibility(View.GONE);
    progress = 0;
    mProgressBar.setVisibility(View.GONE);
    // Removing the key makes the shown size and later checks fall back to the empty placeholder.
    mPreferences.edit().remove(DOWNLOADED_SIZE).apply();
    sizeDownloaded.setText(mPreferences.getString(DOWNLOADED_SIZE, getString(R.string.empty_size)));
    // Glide's disk cache must be cleared off the main thread, so it and the file deletion run on a
    // new thread.
    new Thread(new Runnable() {
      @Override
      public void run() {
        clear();
        Glide.get(App.getContext()).clearDiskCache();
      }
    }).start();
    // Glide's memory cache must be cleared on the main thread, so it stays here.
    Glide.get(getContext()).clearMemory();
  }
  @OnClick(R.id.delete_data)
 void deleteData() {
    // The service is stopped and the flag cleared before the dialog, so even Cancel leaves the
    // download stopped.
    App.isDownloading = false;
    getActivity().stopService(serviceIntent);
    new AlertDialog.Builder(getContext())
            .setTitle(getString(R.string.warning))
            .setMessage(getString(R.string.delete_downloaded_data))
            .setPositiveButton(getString(R.string.delete), (dialog, which) -> {
              // Same reset as stopDownload: zero progress, drop the saved size, then clear files
              // and Glide caches.
              progress = 0;
              mProgressBar.setVisibility(View.GONE);
              mPreferences.edit().remove(DOWNLOADED_SIZE).apply();
              sizeDownloaded.setText(mPreferences.getString(DOWNLOADED_SIZE, getString(R.string.empty_size)));
              new Thread(new Runnable() {
                @Override
                public void run() {
                  clear();
                  Glide.get(App.getContext()).clearDiskCache();
                }
              }).start();
              Glide.get(getContext()).clearMemory();
            })
            .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
              dialog.cancel();
            })
            .show();
  }

  /**
   * Deletes only the top-level entries of the cache directory; File.delete fails on a directory
   * that still has contents. It reads the app's context, so it also runs after the fragment has
   * left its activity.
   */
  public  void  clear() {
    File[] files = App.getContext().getCacheDir().listFiles();
    if (files!=null) {
      for (File file : files) {
        file.delete();
      }
    }
  }
  /**
   * Share of size added per DownloadEvent, recomputed whenever the event total changes.
   */
  private float part;
  /**
   * Running downloaded amount shown and saved by onEvent; reset to 0 by stopDownload and
   * deleteData.
   */
  private float progress;
  /**
   * Each event adds part regardless of its progress value: with size 1.5 and total 300, part is
   * 0.005, so after 300 events progress is 1.5 and shows "1.50 GB". The ring itself uses the
   * event's own progress out of total.
   */
  public void onEvent (DownloadEvent event){
    if (App.isDownloading) {
      // Resetting the ring's max and part only on a changed total keeps part stable between
      // events.
      if (event.getTotal() != mProgressBar.getMax()) {
        mProgressBar.setMax(event.getTotal());
        part = size/event.getTotal();
      }
      mProgressBar.setProgress(event.getProgress());
      progress += part;
      sizeDownloaded.setText(String.format("%.2f", progress)+" GB");
      // Saving the text lets a reopened screen show the size and enables the delete and
      // already-downloaded checks.
      mPreferences.edit().putString(DOWNLOADED_SIZE, String.format("%.2f", progress)+" GB").apply();
      // Progress equal to total ends the download, restoring the download and delete buttons and
      // hiding the ring.
      if (event.getTotal() == event.getProgress()) {
          mProgressBar.setVisibility(View.INVISIBLE);
          getView().findViewById(R.id.stop_container).setVisibility(View.INVISIBLE);
          getView().findViewById(R.id.download_data).setVisibility(View.VISIBLE);
          getView().findViewById(R.id.delete_data).setVisibility(View.VISIBLE);
          getView().findViewById(R.id.divider).setVisibility(View.VISIBLE);
          getView().findViewById(R.id.stop_container).setVisibility(View.INVISIBLE);
      }
    }
  }
  /**
   * Scans every network the system reports and returns true if any whose type name is "WIFI" is
   * connected; the logs only record each Wi-Fi entry's state.
   */
  private boolean haveWiFiNetworkConnection(Context context) {
    final ConnectivityManager cm = (ConnectivityManager) context
            .getSystemService(Context.CONNECTIVITY_SERVICE);
    final NetworkInfo[] netInfo = cm.getAllNetworkInfo();
    boolean haveConnectedWifi = false;
    for (NetworkInfo ni : netInfo) {
      if (ni.getTypeName().equalsIgnoreCase("WIFI"))
        if (ni.isConnected()) {
          haveConnectedWifi = true;
          Log.v("WIFI CONNECTION ", "AVAILABLE");
        }
        else Log.v("WIFI CONNECTION ", "NOT AVAILABLE");
    }
    return haveConnectedWifi;

  }
}
