/*
 * Shows a list of audio tracks and sends play and stop commands to PlayerService through intents.
 * A row click either stops the current track or sends a stop and then, 500 ms later, a play for
 * the clicked one; playingId and pos record which row is current. An outside caller feeds
 * setProgress, which adds 500 to an elapsed count, writes it as mm:ss into the current Audio, and
 * once the count reaches the reported limit moves pos to the next row and sends it a play command.
 * Most changes end in a full rebind, where each row compares its id with playingId to choose the
 * play or pause look.
 */
package com.ixtatia.legends.of.trucking.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtatia.legends.of.trucking.PlayerService;
import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.databinding.MediaAudioItemBinding;
import com.ixtatia.legends.of.trucking.model.Audio;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Lists audio rows and drives PlayerService. playingId marks the one playing track, and each row
 * compares its id against it to pick the play or pause state.
 */
public class MediaAudioRecyclerAdapter extends RecyclerView.Adapter<MediaAudioRecyclerAdapter.ViewHolder>{

    private List<Audio> mAudioList;
    private final Context mContext;
    /**
     * Id of the track shown as playing; -1 means none.
     */
    private long playingId=-1;
    /**
     * Overwritten on every onCreateViewHolder call; each holder keeps its own binding.
     */
    MediaAudioItemBinding mBinding;
    SimpleDateFormat formatter = new SimpleDateFormat("mm:ss", Locale.getDefault());
    /**
     * Elapsed count for the current track, raised by 500 per setProgress call and reset to 0 when
     * a track starts.
     */
    int prog=0;
    /**
     * Index of the current row; -1 until the first click, and setProgress does nothing while it is
     * -1.
     */
    int pos=-1;
    int prevPos=0;
    /**
     * Limit last passed to setProgress; a new track's bar uses it as its max.
     */
    private int progress;
    String durS,progS;
    /**
     * Only the value "white" changes anything, in ViewHolder.
     */
    private String mColor;

    public MediaAudioRecyclerAdapter(Context context, List<Audio> audioList,String color) {
        this.mContext = context;
        mColor = color;
        mAudioList = audioList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The binding is inflated unattached to parent, as RecyclerView adds the row itself.
        mBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.media_audio_item, parent, false);

        return new ViewHolder(mBinding.getRoot());

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A row that is not playing has its time-left reset from its duration, minus the first
        // three characters: "01:02:03" becomes "02:03". A duration shorter than three characters
        // makes substring throw.
        final Audio audio = mAudioList.get(position);
        if(!audio.isPlaying()&&audio.getDuration()!=null) {
            audio.setTimeLeft(audio.getDuration().substring(3, audio.getDuration().length()));
            holder.mItemBinding.audioTimeleft.setText(audio.getDuration().substring(3, audio.getDuration().length()));
        }
        holder.mItemBinding.setAudio(audio);
        // Rows not matching playingId get the play icon and their description; the matching row
        // swaps the description for a progress bar and shows pause.
        if (playingId != audio.getId()) {
            holder.mItemBinding.playButton.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.play_audio));
            holder.mItemBinding.audioProgress.setVisibility(View.GONE);
            holder.mItemBinding.audioDescr.setVisibility(View.VISIBLE);
            if(audio.getDuration()!=null) {
                holder.mItemBinding.audioTimeleft.setText(audio.getDuration().substring(3, audio.getDuration().length()));
            }
        } else {
            // The bar's max is the track length last reported (the click sets a stale one).
            holder.mItemBinding.audioProgress.setMax(progress);
            holder.mItemBinding.audioProgress.setProgress(0);
            holder.mItemBinding.audioProgress.setVisibility(View.VISIBLE);
            holder.mItemBinding.audioDescr.setVisibility(View.GONE);
            holder.mItemBinding.playButton.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.pause_audio));
        }
        holder.mItemBinding.getRoot().setOnClickListener(view -> {
            // Recorded so setProgress knows which row to advance from.
            pos=position;
            if(playingId==audio.getId()) {
                // Same row clicked again: stop it and put the row back to its idle look right
                // away, without a rebind.
                playingId=-1;
                Intent i2 = new Intent(mContext, PlayerService.class);
                i2.putExtra("Uri", audio.getPhotoUrl());
                i2.putExtra(PlayerService.KEY_COMMAND, PlayerService.COMMAND_STOP);
                i2.putExtra("id", audio.getId());
                mContext.startService(i2);
                audio.setPlaying(false);
                holder.mItemBinding.audioTimeleft.setText(audio.getDuration());
                if(!audio.isPlaying()) {
                    holder.mItemBinding.playButton.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.play_audio));
                    holder.mItemBinding.audioTimeleft.setText(audio.getDuration().substring(3, audio.getDuration().length()));
                    holder.mItemBinding.audioProgress.setVisibility(View.GONE);
                    holder.mItemBinding.audioDescr.setVisibility(View.VISIBLE);
                }
            } else {
                // Another row clicked: the stop intent ends whatever the service is playing before
                // the new play intent arrives 500 ms later.
                playingId=audio.getId();
                prog=0;
                prevPos=pos;

                holder.mItemBinding.audioProgress.setProgress(0);

                Intent i2 = new Intent(mContext, PlayerService.class);
                i2.putExtra("Uri", audio.getPhotoUrl());
                i2.putExtra(PlayerService.KEY_COMMAND, PlayerService.COMMAND_STOP);
                i2.putExtra("id", audio.getId());
                mContext.startService(i2);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        audio.setPlaying(true);
                        Intent i = new Intent(mContext, PlayerService.class);
                        i.putExtra("Uri", audio.getPhotoUrl());
                        i.putExtra(PlayerService.KEY_COMMAND, PlayerService.COMMAND_PLAY);
                        i.putExtra("id", audio.getId());
                        mContext.startService(i);
                        // progress and progS hold whatever the last setProgress call left, since
                        // prog was just reset to 0.
                        holder.mItemBinding.audioProgress.setMax(progress);
                        holder.mItemBinding.audioTimeleft.setText(progS);
                        holder.mItemBinding.audioProgress.setProgress(0);
                        if(audio.isPlaying())
                            holder.mItemBinding.playButton.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.pause_audio));
                        // Full rebind so every other row drops its pause state now that playingId
                        // has changed.
                        notifyDataSetChanged();
                    }
                }, 500);
            }
        });
        holder.mItemBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mAudioList!=null?mAudioList.size():0;
    }

    /**
     * Flags the row after pos as playing and rebinds, without moving pos, playingId or sending a
     * command; pos must be below size - 1, and with pos -1 it flags row 0.
     */
    public void endSong(){
        mAudioList.get(pos+1).setPlaying(true);
        notifyDataSetChanged();
    }

    // Each call advances the elapsed time by 500 ms and starts the next track once the current one is over
    public void setProgress(long id , int progr){
        // The id argument is not read; only pos picks the row.
        if(pos!=-1) {
            mAudioList.get(pos).setTime(prog += 500);
            progress = progr;
            durS = formatter.format(new Date(16843160L));
            // The count is shown through the "mm:ss" formatter, so 65000 reads "01:05".
            progS = formatter.format(new Date(prog));
            mAudioList.get(pos).setTimeLeft(progS);
            // progr is compared in the same units as prog. At the last row nothing new starts, and
            // playingId is cleared to -1.
            if (prog >= progress) {
                // With progr 3000, six calls bring prog to 3000 and the next row starts. Here only
                // a play intent is sent, with no stop first as the click path does.
                if(pos<mAudioList.size()-1) {
                    mAudioList.get(pos).setPlaying(false);
                    ++pos;
                    prog = 0;
                    mAudioList.get(pos).setPlaying(true);
                    playingId = mAudioList.get(pos).getId();
                    Intent i = new Intent(mContext, PlayerService.class);
                    i.putExtra("Uri", mAudioList.get(pos).getPhotoUrl());
                    i.putExtra(PlayerService.KEY_COMMAND, PlayerService.COMMAND_PLAY);
                    i.putExtra("id", mAudioList.get(pos).getId());
                    mContext.startService(i);
                }else{
                    // pos stays on the last row, so later calls keep raising prog.
                    playingId=-1;
                }
            }
            notifyDataSetChanged();
            Log.d("progr",(prog)+" "+progS+progress);
        }
    }

    /**
     * The color choice is made once, when the holder is created, so mColor must be non-null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        MediaAudioItemBinding mItemBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            mItemBinding = DataBindingUtil.bind(itemView);

            if (mColor.equals("white")) {
                mItemBinding.audioName.setTextColor(ContextCompat.getColor(mContext,R.color.yearColor));
                mItemBinding.audioDescr.setTextColor(ContextCompat.getColor(mContext,R.color.yearColor));
            }

        }
    }

}
