/*
 * Binds an Audio item to the media_audio_item layout, holding its views and writing the model
 * title, progress and time-left text. Changes are tracked as dirty bits: 1 marks a new Audio and 2
 * marks a full invalidation. executeBindings takes and clears these bits under the lock and
 * rewrites the three views when either bit is set. Static inflate and bind factories create the
 * binding and require the layout's root tag.
 */
package com.ixtatia.legends.of.trucking.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtatia.legends.of.trucking.BR;
import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.model.Audio;
import com.ixtatia.legends.of.trucking.view.widget.FontTextView;

public class MediaAudioItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps views that have only an id to bindings-array slots 4 to 6; slots 0 to 3 are the tagged
     * views that expressions write to.
     */
    private static final SparseIntArray viewsWithIds;
    public final TextView audioDescr;
    public final FontTextView audioName;
    public final ProgressBar audioProgress;
    public final FontTextView audioTimeleft;
    private final RelativeLayout rootLayout;
    public final ImageView playButton;
    public final View view6;
    private Audio mAudio;
    /**
     * Starts with every bit set, so the binding counts as pending until its first pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.play_button, 4);
        viewsWithIds.put(R.id.view6, 5);
        viewsWithIds.put(R.id.audio_descr, 6);
    }

    public MediaAudioItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a 7-slot array, indexed by the layout's binding tags and the
        // viewsWithIds slots.
        Object[] bindings = MediaAudioItemBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds);
        this.audioDescr = (TextView) bindings[6];
        this.audioName = (FontTextView) bindings[3];
        // Clears the binding tag once the view has been located.
        this.audioName.setTag(null);
        this.audioProgress = (ProgressBar) bindings[1];
        this.audioProgress.setTag(null);
        this.audioTimeleft = (FontTextView) bindings[2];
        this.audioTimeleft.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playButton = (ImageView) bindings[4];
        this.view6 = (View) bindings[5];
        this.setRootTag(root);
        // Forces a first pass, so views are written even before any Audio is set; with a null
        // Audio the texts become null and the progress becomes 0.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.audio is accepted; any other id returns false, and a non-Audio value fails the
        // cast.
        boolean variableSet = true;
        switch (variableId) {
            case BR.audio:
                this.setAudio((Audio) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setAudio(Audio audio) {
        this.mAudio = audio;
        synchronized (this) {
            // Bit 1 marks a changed Audio; the field itself is assigned outside the lock.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.audio);
        super.requestRebind();
    }

    public Audio getAudio() {
        return this.mAudio;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears the bits under the lock, so a setAudio that arrives during this
            // pass sets a fresh bit for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Audio audio = this.mAudio;
        // Progress comes from audio.getTime(), or 0 for a null Audio; for example, flags 1 give 1
        // & 3 = 1, which is non-zero, so the views update.
        int audioTime = ((dirtyFlags & 3L) != 0L) ? ((audio != null) ? audio.getTime() : 0) : 0;
        String dirtyFlagsAudioName = null;
        String dirtyFlagsAudioTimeLeft = null;
        if ((dirtyFlags & 3L) != 0L) {
            if (audio != null) {
                dirtyFlagsAudioName = audio.getModelTitle();
                dirtyFlagsAudioTimeLeft = audio.getTimeLeft();
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.audioName, dirtyFlagsAudioName);
            this.audioProgress.setProgress(audioTime);
            TextViewBindingAdapter.setText(this.audioTimeleft, dirtyFlagsAudioTimeLeft);
        }
    }

    public static MediaAudioItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return MediaAudioItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MediaAudioItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.media_audio_item, root, attachToRoot, bindingComponent);
    }

    public static MediaAudioItemBinding inflate(LayoutInflater inflater) {
        return MediaAudioItemBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MediaAudioItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds the resulting root view.
        return MediaAudioItemBinding.bind(inflater.inflate(R.layout.media_audio_item, null, false), bindingComponent);
    }

    public static MediaAudioItemBinding bind(View view) {
        return MediaAudioItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MediaAudioItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/media_audio_item_0" written by data-binding layout
        // processing; any other tag throws.
        if (!"layout/media_audio_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MediaAudioItemBinding(bindingComponent, view);
    }
}
