/*
 * Lists audio items fetched from the API and mirrors PlayerService playback into that list.
 * onCreateView inflates the layout, binds the recycler and subscribes to the audio request. The
 * adapter is built only when a result arrives on the main thread, so until then it is null and
 * both the broadcast receiver and the EndEvent handler do nothing. While the fragment is resumed,
 * a local receiver for "PlayerReceiver" broadcasts is registered, and it is removed in onPause.
 */
package com.ixtatia.legends.of.trucking.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtatia.legends.of.trucking.App;
import com.ixtatia.legends.of.trucking.PlayerService;
import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.event.EndEvent;
import com.ixtatia.legends.of.trucking.model.Audio;
import com.ixtatia.legends.of.trucking.view.adapter.MediaAudioRecyclerAdapter;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MediaAudio extends BaseFragment {
    @Bind(R.id.photo_recycler)
    RecyclerView mRecyclerView;
    private MediaAudioRecyclerAdapter adapter;

    public static MediaAudio newInstance() {
        MediaAudio fragment = new MediaAudio();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_media_container, container, false);
        ButterKnife.bind(this, v);

        // subscribeOn runs the request on a new thread wherever it sits in the chain, and
        // observeOn hands the results to the main thread, where the views may be changed.
        App.getApiManager().getAudio()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<List<Audio>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, so the list stays empty and adapter stays null.
                        Log.d("e", e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(List<Audio> audios) {
                        // Each onNext replaces the adapter and layout manager, so a later emission
                        // rebuilds the whole list.
                        adapter = new MediaAudioRecyclerAdapter(getContext(), audios, "");
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        // A change duration of zero draws item changes at once instead of fading
                        // between them.
                        mRecyclerView.getItemAnimator().setChangeDuration(0);
                        mRecyclerView.setAdapter(adapter);
                    }
                });
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means progress broadcasts reach the list
        // only while it is visible.
        LocalBroadcastManager.getInstance(getActivity()).
                registerReceiver(mPlayerReceiver,
                        new IntentFilter("PlayerReceiver"));
        // The service is started with a Command extra only when the player is not stopped; a
        // stopped player gets no intent.
        if (PlayerService.getState() != PlayerService.PlayState.STOP) {
            Intent refreshIntent = new Intent(getActivity(), PlayerService.class);
            refreshIntent.putExtra("Command", 6);
            getActivity().startService(refreshIntent);
        }
    }

    @Override
    public
    @Nullable
    int getLayout() {
        return R.layout.fragment_media_container;
    }

    @Override
    public void onPause() {
        super.onPause();
        // This must remove the same receiver instance that onResume registered.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mPlayerReceiver);
    }

    /**
     * Created once with the fragment, so register and unregister see the same object, which
     * LocalBroadcastManager uses to match them.
     */
    protected BroadcastReceiver mPlayerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "Duration" extra is used as the progress position. Missing extras default to 0.
            // Updates are dropped until the list has loaded.
            if (adapter == null) {
                return;
            }
            int progress = intent.getIntExtra("Duration", 0);
            long id = intent.getLongExtra("id", 0);
            adapter.setProgress(id, progress);

            // Progress is set first, and then a stop flag also ends the song in the list.
            if (intent.getBooleanExtra("is_stop", false))
                adapter.endSong();
        }
    };

    // EndEvent comes from the player's thread; the list's views change on the main thread.
    public void onEventMainThread(EndEvent event) {
        if (adapter != null) {
            adapter.endSong();
        }
    }
}
