/*
 * Provides shared instances, one per kind number, of a small callback object that plays several
 * interface roles at once. The kind field picks the behaviour. zza_7 reads one configuration value
 * per kind after touching the flag registry, and zza calls a no-argument callback on a listener
 * whose type the kind decides. c, zza_5 and onUserEarnedReward behave the same for every instance.
 * Callers must pair each instance with the listener type and result type its kind implies, because
 * both are checked only by casts at run time.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.internal.client.zzbk;
import com.google.android.gms.ads.internal.client.zzed;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class AdCallbackType implements u67, qj6, OnUserEarnedRewardListener, ul6, n27, wp7 {
    /**
     * Shared instances for kinds 0 to 29, except 13 and 15, which have no constant; the
     * constructor is public, so other kinds can still be created.
     */
    public static final AdCallbackType KIND_0;
    public static final AdCallbackType KIND_1;
    public static final AdCallbackType KIND_2;
    public static final AdCallbackType KIND_3;
    public static final AdCallbackType KIND_4;
    public static final AdCallbackType KIND_5;
    public static final AdCallbackType KIND_6;
    public static final AdCallbackType KIND_7;
    public static final AdCallbackType KIND_8;
    public static final AdCallbackType KIND_9;
    public static final AdCallbackType KIND_10;
    public static final AdCallbackType KIND_11;
    public static final AdCallbackType KIND_12;
    public static final AdCallbackType KIND_14;
    public static final AdCallbackType KIND_16;
    public static final AdCallbackType KIND_17;
    public static final AdCallbackType KIND_18;
    public static final AdCallbackType KIND_19;
    public static final AdCallbackType KIND_20;
    public static final AdCallbackType KIND_21;
    public static final AdCallbackType KIND_22;
    public static final AdCallbackType KIND_23;
    public static final AdCallbackType KIND_24;
    public static final AdCallbackType KIND_25;
    public static final AdCallbackType KIND_26;
    public static final AdCallbackType KIND_27;
    public static final AdCallbackType KIND_28;
    public static final AdCallbackType KIND_29;
    // Selects which callback or flag lookup this instance performs.
    public final int kind;

    static {
        KIND_0 = new AdCallbackType(0);
        KIND_1 = new AdCallbackType(1);
        KIND_2 = new AdCallbackType(2);
        KIND_3 = new AdCallbackType(3);
        KIND_4 = new AdCallbackType(4);
        KIND_5 = new AdCallbackType(5);
        KIND_6 = new AdCallbackType(6);
        KIND_7 = new AdCallbackType(7);
        KIND_8 = new AdCallbackType(8);
        KIND_9 = new AdCallbackType(9);
        KIND_10 = new AdCallbackType(10);
        KIND_11 = new AdCallbackType(11);
        KIND_12 = new AdCallbackType(12);
        KIND_14 = new AdCallbackType(14);
        KIND_16 = new AdCallbackType(16);
        KIND_17 = new AdCallbackType(17);
        KIND_18 = new AdCallbackType(18);
        KIND_19 = new AdCallbackType(19);
        KIND_20 = new AdCallbackType(20);
        KIND_21 = new AdCallbackType(21);
        KIND_22 = new AdCallbackType(22);
        KIND_23 = new AdCallbackType(23);
        KIND_24 = new AdCallbackType(24);
        KIND_25 = new AdCallbackType(25);
        KIND_26 = new AdCallbackType(26);
        KIND_27 = new AdCallbackType(27);
        KIND_28 = new AdCallbackType(28);
        KIND_29 = new AdCallbackType(29);
    }

    public AdCallbackType(int kind) {
        this.kind = kind;
    }

    /**
     * Returns a one-element set holding an m77 that wraps the listener with its executor when the
     * boolean read from if6.a is true, and the empty set otherwise. Both results are immutable, so
     * callers must not add to them. A null from D() fails on unboxing.
     */
    public static final Set createListenerSet(zd7 connectionListener, Executor executor) {
        return ((Boolean) if6.a.D()).booleanValue()
                ? Collections.singleton(new m77(connectionListener, executor))
                : Collections.EMPTY_SET;
    }

    /**
     * Wraps the JSON in a new lq6 for every kind.
     */
    @Override
    public Object c(JSONObject json) {
        return new lq6(json);
    }

    /**
     * Returns null for every kind, so callers must handle a missing value.
     */
    @Override
    public zzed zza_5() {
        return null;
    }

    /**
     * Does nothing for every kind; the reward item is ignored.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
    }

    /**
     * Each listed kind reads one value and returns it boxed, so the runtime type varies. Kinds 3,
     * 12, 14, 16, 17 and 26 give an Integer; 7, 10, 20 and 25 give a Long; 8 gives a Boolean; 11
     * gives a Double; and 9, 19, 22, 23 and 24 give a String. Kinds 8, 10 and 11 prime jc9.b and
     * read nc9; the others prime da9.b and read ha9. Any other kind, including 0 to 2, 4 to 6, 18,
     * 21 and 27 to 29, falls through to the Boolean at the end.
     */
    @Override
    public Object zza_7() {
        // Reading the list first makes sure the flag registry is initialized.
        switch (kind) {
            case 3: {
                List flags = ez7.a;
                da9.b.get();
                // The Long is narrowed to int by dropping its high 32 bits, so a value above
                // Integer.MAX_VALUE wraps; for example 4294967297 becomes 1. A null value fails on
                // unboxing.
                return (int) ((Long) ha9.t.b()).longValue();
            }
            case 7: {
                List flags = ez7.a;
                da9.b.get();
                Long id = (Long) ha9.G.b();
                // getClass() throws NullPointerException on a null value, so this kind never
                // returns null. The String kinds differ: they pass null through.
                id.getClass();
                return id;
            }
            case 8: {
                List flags = ez7.a;
                jc9.b.get();
                Boolean cacheForExpiredTraction = (Boolean) nc9.a.b();
                cacheForExpiredTraction.getClass();
                return cacheForExpiredTraction;
            }
            case 9: {
                List flags = ez7.a;
                da9.b.get();
                return (String) ha9.g.b();
            }
            case 10: {
                List flags = ez7.a;
                jc9.b.get();
                Long wireDefault = (Long) nc9.b.b();
                wireDefault.getClass();
                return wireDefault;
            }
            case 11: {
                List flags = ez7.a;
                jc9.b.get();
                Double durationMilliseconds = (Double) nc9.c.b();
                durationMilliseconds.getClass();
                return durationMilliseconds;
            }
            case 12: {
                List flags = ez7.a;
                da9.b.get();
                return (int) ((Long) ha9.s.b()).longValue();
            }
            case 14: {
                List flags = ez7.a;
                da9.b.get();
                return (int) ((Long) ha9.d.b()).longValue();
            }
            case 16: {
                List flags = ez7.a;
                da9.b.get();
                return (int) ((Long) ha9.j0.b()).longValue();
            }
            case 17: {
                List flags = ez7.a;
                da9.b.get();
                return (int) ((Long) ha9.p.b()).longValue();
            }
            case 19: {
                List flags = ez7.a;
                da9.b.get();
                return (String) ha9.Y.b();
            }
            case 20: {
                List flags = ez7.a;
                da9.b.get();
                Long wireDefault = (Long) ha9.j.b();
                wireDefault.getClass();
                return wireDefault;
            }
            case 22: {
                List flags = ez7.a;
                da9.b.get();
                return (String) ha9.D.b();
            }
            case 23: {
                List flags = ez7.a;
                da9.b.get();
                return (String) ha9.k.b();
            }
            case 24: {
                List flags = ez7.a;
                da9.b.get();
                return (String) ha9.b0.b();
            }
            case 25: {
                List flags = ez7.a;
                da9.b.get();
                Long wireDefault = (Long) ha9.Z.b();
                wireDefault.getClass();
                return wireDefault;
            }
            case 26: {
                List flags = ez7.a;
                da9.b.get();
                return (int) ((Long) ha9.X.b()).longValue();
            }
        }
        // Kinds without their own case land here, and getClass() again rejects a null flag.
        List flags = ez7.a;
        da9.b.get();
        Boolean cacheForExpiredTraction = (Boolean) ha9.c.b();
        cacheForExpiredTraction.getClass();
        return cacheForExpiredTraction;
    }

    /**
     * Calls one no-argument method on the listener, chosen by kind. Kinds 5 and 6 both call
     * onVideoStart, and every kind not listed, including 3, treats the listener as zzbk. A
     * listener of the wrong type for the kind throws ClassCastException.
     */
    @Override
    public void zza(Object listener) throws RemoteException {
        switch (kind) {
            case 0:
                ((g77) listener).zzb();
                break;
            case 1:
                ((l77) listener).zzi();
                break;
            case 2:
                ((p77) listener).Y0();
                break;
            case 4:
                ((hj6) listener).zza();
                break;
            case 5:
                ((VideoController.VideoLifecycleCallbacks) listener).onVideoStart();
                break;
            case 6:
                ((VideoController.VideoLifecycleCallbacks) listener).onVideoStart();
                break;
            default:
                ((zzbk) listener).zzb();
        }
    }
}
