/*
 * Resolves the sound for a list position in one of three modes, and reads the pro-unlocked flag
 * from the "mypref" preferences. Its fields also serve other roles. The ViewAnimatorListener
 * methods treat context as an ActionBarContextView. add treats context as an Object[] buffer, mode
 * as its element count and proUnlocked as a flag that forces a fresh copy. Each method needs
 * context to hold the type it casts to, which depends on the constructor used.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.widget.ActionBarContextView;

import java.util.Arrays;
import java.util.Objects;

import taltelin.breathing.prana.meditate.R;

public final class SoundTrackProvider implements ViewAnimatorListener {
    public boolean proUnlocked;
    public int mode;
    public Object context;

    public SoundTrackProvider(Context context, int mode){
        Objects.requireNonNull(context);
        this.context = context;
        this.mode = mode;
        // Preference mode 0 opens the file privately, and the flag reads false if it was never
        // written.
        proUnlocked = context.getSharedPreferences("mypref", 0).getBoolean("pro_version_enabled", false);
    }

    @Override
    public final void markPro(){
        proUnlocked = true;
    }

    @Override
    public final void release(){
        ActionBarContextView.a((ActionBarContextView) this.context);
        proUnlocked = false;
    }

    @Override
    public final void refresh(){
        if(proUnlocked) return;
        int p = mode;
        ActionBarContextView bar = (ActionBarContextView) this.context;
        bar.f = null;
        ActionBarContextView.b(bar, p);
    }

    /**
     * Positions 0 to 2 of each mode return bundled raw tracks. Later positions look up a local
     * file for that mode and position. An empty path falls back to the mode's first bundled track;
     * otherwise the track carries the path with resourceId -1 instead of a resource. Any mode
     * other than 0 or 1 is treated as mode 2.
     */
    public final SoundTrack trackResource(int position){
        Context context = (Context) this.context;
        switch(mode){
            case 0:
//                background sounds
                switch(position){
                    case 0:
                        return new SoundTrack(R.raw.bg_01);
                    case 1:
                        return new SoundTrack(R.raw.bg_02);
                    case 2:
                        return new SoundTrack(R.raw.bg_03);
                    default:
                        final String s = MusicFiles.getLocalPath(context, 0, position);
                        if(s.equals("")) return new SoundTrack(R.raw.bg_01);
                        else {
                            SoundTrack soundTrack = new SoundTrack();
                            soundTrack.resourceId = -1;
                            soundTrack.filePath = s;
                            return soundTrack;
                        }
                }
            case 1:
//                phase sounds
                switch(position){
                    case 0:
                        return new SoundTrack(R.raw.phase_01);
                    case 1:
                        return new SoundTrack(R.raw.phase_02);
                    case 2:
                        return new SoundTrack(R.raw.phase_03);
                    default:
                        final String s = MusicFiles.getLocalPath(context, 1, position);
                        if(s.equals("")) return new SoundTrack(R.raw.phase_01);
                        else {
                            SoundTrack soundTrack = new SoundTrack();
                            soundTrack.resourceId = -1;
                            soundTrack.filePath = s;
                            return soundTrack;
                        }
                }
            default:
//                metronome sounds
                switch(position){
                    case 0:
                        return new SoundTrack(R.raw.metro_01);
                    case 1:
                        return new SoundTrack(R.raw.metro_02);
                    case 2:
                        return new SoundTrack(R.raw.metro_03);
                    default:
                        final String s = MusicFiles.getLocalPath(context, 2, position);
                        if(s.equals("")) return new SoundTrack(R.raw.metro_01);
                        else {
                            final SoundTrack soundTrack = new SoundTrack();
                            soundTrack.resourceId = -1;
                            soundTrack.filePath = s;
                            return soundTrack;
                        }
                }
        }
    }

    /**
     * Appends a non-null obj to the Object[] held in context, using mode as the element count.
     */
    public final void add(Object obj){
        Objects.requireNonNull(obj);
        int length = ((Object[]) this.context).length;
        int size = mode;
        int required = size + 1;
        // A negative value means size + 1 overflowed, which leads to the error call below.
        if(required >= 0){
            int newCapacity;
            // With room left, the buffer keeps its length. A length-4 buffer holding 4 items needs
            // 5 and grows to 4 / 2 + 4 + 1 = 7.
            if(required <= length){
                newCapacity = length;
            } else {
                // grow by half, or to the next power of two when that is not enough
                newCapacity = (length >> 1) + length + 1;
                if(newCapacity < required){
                    int highestOneBit = Integer.highestOneBit(size);
                    newCapacity = highestOneBit + highestOneBit;
                }
                // A very large length can overflow the growth sum to a negative value, which is
                // clamped to Integer.MAX_VALUE.
                if(newCapacity < 0){
                    newCapacity = Integer.MAX_VALUE;
                }
            }
            // A set proUnlocked also forces a same-size copy. Clearing it afterwards lets later
            // adds write in place.
            if(newCapacity > length || proUnlocked){
                this.context = Arrays.copyOf((Object[]) this.context, newCapacity);
                proUnlocked = false;
            }
            ((Object[]) this.context)[mode++] = obj;
            return;
        }
        com.appodeal.ads.o1.h("cannot store more than Integer.MAX_VALUE elements");
    }

    /**
     * Stores the three values as given, without reading preferences.
     */
    public SoundTrackProvider(SimpleTypeToken context, int mode, boolean proUnlocked){
        this.context = context;
        this.mode = mode;
        this.proUnlocked = proUnlocked;
    }

    /**
     * Leaves context null, mode 0 and proUnlocked false.
     */
    public SoundTrackProvider(){
    }
}
