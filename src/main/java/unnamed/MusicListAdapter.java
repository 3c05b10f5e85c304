/*
 * Shows a list of sounds for one of three modes. The row count, cover, title and lock state all
 * depend on the mode held by a SoundTrackProvider built for it. onBindViewHolder picks each row's
 * cover and title by mode and position. It shows a lock icon on rows past the free ones unless pro
 * is unlocked, and a download icon on later rows when the locked flag is off. The row at
 * playingPosition gets an overlay and the animated loadingDrawable; all other rows are cleared.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Objects;

import taltelin.breathing.prana.meditate.R;

public final class MusicListAdapter extends androidx.recyclerview.widget.c {
    public final Activity activity;
    public final SoundTrackProvider provider;
    public final AnimationHelper loadingDrawable;
    public final AdapterTask refresher;
    public final Handler handler;
    /**
     * When false, rows past the first three that are not pro-locked show the download icon.
     */
    public boolean locked;
    public ItemTracker tracker;
    /**
     * Row whose play animation is shown; -1 means no row.
     */
    public int playingPosition;

    public MusicListAdapter(Activity activity, int mode, boolean locked){
        this.activity = activity;
        this.locked = locked;
        this.provider = new SoundTrackProvider(activity, mode);
        this.loadingDrawable = AnimationHelper.create(activity, R.drawable.animm);
        this.playingPosition = -1;
        this.handler = new Handler(Looper.getMainLooper());
        this.refresher = new AdapterTask(10, this);
        loadingDrawable.registerCallback(new DrawableCallback(1, this));
    }

    /**
     * In modes 0 to 2, rows 3 and up are locked unless pro is unlocked. For example, mode 1
     * without pro locks position 3 but not position 2. Any other mode locks nothing.
     */
    public final boolean isLocked(int position){
        final boolean proUnlocked = provider.proUnlocked;
        switch(provider.mode){
            case 0 ->{
                if(!proUnlocked && position >= 3){
                    return true;
                }
            }
            case 1 ->{
                if(!proUnlocked && position >= 3){
                    return true;
                }
            }
            case 2 ->{
                if(!proUnlocked && position >= 3){
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int getItemCount(){
        // Mode 0 lists 20 sounds, modes 1 and 2 list 15, and any other mode shows none.
        return switch(provider.mode){
            case 0 -> 20;
            case 1, 2 -> 15;
            default -> 0;
        };
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.g holder, int position){
        Objects.requireNonNull(holder);
        final MusicViewHolder bh = (MusicViewHolder) holder;
        final ImageView lockIconView = bh.statusOverlay;
        final ImageView loadingView = bh.playingAnimation;
        final ImageView imageView = bh.playingOverlay;
        final Activity actc = this.activity;
        final Context acc = actc.getApplicationContext();
        // Mode 0 gives each row its own cover, with positions 19 and above sharing the last one.
        // Every other mode uses one cover for all of its rows.
        final ImageRequest req = (ImageRequest) com.bumptech.glide.a.b(acc).d(acc).load(switch(provider.mode){
            case 0 ->
                    switch(position){
                        case 0 -> R.drawable.music_bg_01;
                        case 1 -> R.drawable.music_bg_02;
                        case 2 -> R.drawable.music_bg_03;
                        case 3 -> R.drawable.music_bg_04;
                        case 4 -> R.drawable.music_bg_05;
                        case 5 -> R.drawable.music_bg_06;
                        case 6 -> R.drawable.music_bg_07;
                        case 7 -> R.drawable.music_bg_08;
                        case 8 -> R.drawable.music_bg_09;
                        case 9 -> R.drawable.music_bg_10;
                        case 10 -> R.drawable.music_bg_11;
                        case 11 -> R.drawable.music_bg_12;
                        case 12 -> R.drawable.music_bg_13;
                        case 13 -> R.drawable.music_bg_14;
                        case 14 -> R.drawable.music_bg_15;
                        case 15 -> R.drawable.music_bg_16;
                        case 16 -> R.drawable.music_bg_17;
                        case 17 -> R.drawable.music_bg_18;
                        case 18 -> R.drawable.music_bg_19;
                        default -> R.drawable.music_bg_20;
                    };
            case 1 -> R.drawable.sound_silk_phase;
            default -> R.drawable.sound_silk_metronome;
        }).applyOptions();
        req.into(bh.cover);

        // Set the data in items
        final Context providerContext = (Context) provider.context;
        // Titles are read from the mode's string array by position. Each array therefore needs at
        // least getItemCount() entries, or binding throws ArrayIndexOutOfBoundsException.
        final String name = switch(provider.mode){
            case 0 -> providerContext.getResources().getStringArray(R.array.musicBgNames)[position];
            case 1 -> providerContext.getResources().getStringArray(R.array.musicCycleNames)[position];
            default -> providerContext.getResources().getStringArray(R.array.musicMetroNames)[position];
        };
        bh.title.setText(name);
        final boolean locked = isLocked(position);
        bh.statusIcon.setVisibility(locked ? View.VISIBLE : View.GONE);
        if(locked){
            bh.statusIcon.setVisibility(View.VISIBLE);
            lockIconView.setVisibility(View.VISIBLE);
            bh.statusIcon.setImageResource(R.drawable.ic_lock);
        } else if(!(position > 2 ? this.locked : true)){
            bh.statusIcon.setVisibility(View.VISIBLE);
            bh.statusIcon.setImageResource(R.drawable.ic_download);
            lockIconView.setVisibility(View.VISIBLE);
        } else {
            bh.statusIcon.setVisibility(View.GONE);
            lockIconView.setVisibility(View.GONE);
        }

        // Row views are reused, so every bind must set both states. Non-playing rows turn
        // INVISIBLE, keeping their space, and drop the animation by loading the empty drawable.
        if(position == playingPosition){
            imageView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.VISIBLE);
            AnimationHelper animation = this.loadingDrawable;
            loadingView.setImageDrawable(animation);
            if(animation != null){
                animation.start();
            }
        } else {
            loadingView.setVisibility(View.INVISIBLE);
            imageView.setVisibility(View.INVISIBLE);
            loadingView.setImageResource(R.drawable.empty);
        }
    }

    @Override
    public final androidx.recyclerview.widget.g onCreateViewHolder(ViewGroup parent, int viewType){
        Objects.requireNonNull(parent);
        // attachToRoot is false because the RecyclerView adds the row view itself.
        final View inflate = LayoutInflater.from(this.activity).inflate(R.layout.list_music, parent, false);
        Objects.requireNonNull(inflate);
        return new MusicViewHolder(this, inflate);
    }
}
