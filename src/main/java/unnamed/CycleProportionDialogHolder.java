/*
 * Bundles many unrelated behaviours into one class. The constructor chosen, or the kind passed in,
 * fixes what the delegate field holds, and each method casts delegate to the one type it needs.
 * One constructor inflates and shows a dialog for editing the four proportion values and lock
 * flags of a TrainingPattern. Another wraps a zy7 cache whose string lookups block with timeouts
 * and map failures to fixed codes. Other methods register a network callback, forward touches, map
 * type hierarchies, build EnumMaps from a Type, or act as a chainable mj1 builder that returns
 * this. Methods that cast delegate throw ClassCastException or NullPointerException on an instance
 * built for another role.
 */
package unnamed;

import android.content.ClipDescription;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.shawnlin.numberpicker.NumberPicker;

import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.rendering.RenderingTaskPermission;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import taltelin.breathing.prana.meditate.CycleEditActivity;
import taltelin.breathing.prana.meditate.R;

public final class CycleProportionDialogHolder
        implements lu2,
                f53,
                kc0,
                bw2,
                zg,
                hz,
                w93,
                SuccessContinuation,
                x34,
                h40,
                mj1,
                mb3,
                zh0 {
    /**
     * Used by the kind 1 constructor as the fallback factory when the reflective getInstance
     * lookup fails.
     */
    public static final gl1 sharedPool = new gl1(1);
    public static final Object lock = new Object();
    public static CycleProportionDialogHolder instance;
    // Selects which of the merged behaviours this instance performs.
    public final int kind;
    /**
     * Role-specific state set by the constructor; each method casts it to the single type it
     * needs. The int constructor leaves it null for kinds other than 1, 12, 24 and 26.
     */
    public Object delegate;

    public CycleProportionDialogHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1: {
                xu2 infoFactory;
                try {
                    // Touching the field forces the class to be initialized before the reflective lookup.
                    int loaded = com.explorestack.protobuf.k.a;
                    // Any exception from the reflective lookup falls back to sharedPool, including
                    // a missing method or a failing call. A result that is not an xu2 throws
                    // ClassCastException inside the try and is handled the same way.
                    infoFactory =
                            (xu2)
                                    com.explorestack.protobuf.k.class
                                            .getDeclaredMethod("getInstance")
                                            .invoke(null);
                } catch (Exception ignore) {
                    infoFactory = sharedPool;
                }
                // gl1.b goes first and the looked-up or fallback factory second in the array
                // handed to the composite.
                xu2[] factories = {gl1.b, infoFactory};
                vl2 compositeFactory = new vl2();
                compositeFactory.a = factories;
                Charset charset = com.explorestack.protobuf.x3.a;
                delegate = compositeFactory;
                break;
            }
            case 12:
                delegate = new HashSet();
                break;
            case 24:
                delegate = new ji1(1f, 5, false);
                break;
            case 26:
                delegate = new ep2(3);
                break;
        }
    }

    /**
     * Kind 23 keeps only the picker as its delegate.
     */
    public CycleProportionDialogHolder(ConstraintLayout eA, TimePicker numberPicker) {
        this.kind = 23;
        this.delegate = numberPicker;
    }

    /**
     * Kind 17 keeps only the child container as its delegate.
     */
    public CycleProportionDialogHolder(
            ConstraintLayout eA,
            ImageView tvTriggerTitle,
            ConstraintLayout clTriggerContainerChild1,
            ImageView rvTriggerActivity,
            RecyclerView ivSwipeBack,
            TextView tvEmptyesult) {
        this.kind = 17;
        this.delegate = clTriggerContainerChild1;
    }

    public CycleProportionDialogHolder(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * typedHolder.target must be a HashMap, or the cast throws ClassCastException. The map is
     * copied before it is wrapped, so later changes to the source do not show through, and writes
     * through delegate throw UnsupportedOperationException.
     */
    public CycleProportionDialogHolder(TypedHolder typedHolder) {
        this.kind = 25;
        this.delegate =
                Collections.unmodifiableMap(new HashMap((HashMap) typedHolder.target));
    }

    public CycleProportionDialogHolder(TextView tvOutroText) {
        this.kind = 19;
        this.delegate = new r11(tvOutroText);
    }

    /**
     * API level 25 and above get an xw1; older levels get an m41 with the extra argument 9.
     */
    public CycleProportionDialogHolder(Uri uri, ClipDescription clipDescription, Uri uri1) {
        kind = 27;
        if (Build.VERSION.SDK_INT >= 25) {
            delegate = new xw1(uri, clipDescription, uri1);
        } else {
            delegate = new m41(uri, clipDescription, uri1, 9);
        }
    }

    /**
     * The zy7 pulled from the di5 becomes the delegate that readCachedString, resolveString and
     * handleTouch cast and use.
     */
    public CycleProportionDialogHolder(Context context, vt6 overrideWithDefaults, bz7 previousDrmSessionManagers) {
        kind = 2;
        di5 supportLevel = new di5(overrideWithDefaults, context, previousDrmSessionManagers);
        delegate =
                (zy7) ((kx8) supportLevel.m).zzb();
    }

    /**
     * Builds and shows the proportion dialog at once; there is no separate show call. The
     * pattern's proportions and locks lists must each hold at least four entries, numbers and
     * non-null Booleans respectively, or the reads below throw.
     */
    public CycleProportionDialogHolder(
            CycleEditActivity activity, TrainingPattern cycleNode, wh0 showCompactPattern) {
        this.kind = 16;
        Objects.requireNonNull(activity);
        Objects.requireNonNull(cycleNode);
        ArrayList count = cycleNode.proportions;
        ArrayList flag = cycleNode.locks;
        this.delegate = cycleNode;
        View rootView =
                LayoutInflater.from(activity)
                        .inflate(R.layout.dialog_cycle_proprotion, null, false);
        // id is set before each lookup, so if that lookup returns null the failure message below
        // names that view. For example, a missing dcpN3 leaves id at R.id.dcpN3.
        int id = R.id.dcpClose;
        ImageView dcpClose = (ImageView) yp3.i(R.id.dcpClose, rootView);
        if (dcpClose != null) {
            id = R.id.dcpComment;
            // dcpComment, dcpLock, dcpLockT, dcpN1Comment and dcpTitle are only checked for
            // presence and are not kept.
            if (yp3.i(R.id.dcpComment, rootView) != null) {
                id = R.id.dcpLock;
                if (yp3.i(R.id.dcpLock, rootView) != null) {
                    id = R.id.dcpLock1;
                    ImageView dcpLock1 = (ImageView) yp3.i(R.id.dcpLock1, rootView);
                    if (dcpLock1 != null) {
                        id = R.id.dcpLock2;
                        ImageView dcpLock2 = (ImageView) yp3.i(R.id.dcpLock2, rootView);
                        if (dcpLock2 != null) {
                            id = R.id.dcpLock3;
                            ImageView dcpLock3 = (ImageView) yp3.i(R.id.dcpLock3, rootView);
                            if (dcpLock3 != null) {
                                id = R.id.dcpLock4;
                                ImageView dcpLock4 = (ImageView) yp3.i(R.id.dcpLock4, rootView);
                                if (dcpLock4 != null) {
                                    id = R.id.dcpLockT;
                                    if (yp3.i(R.id.dcpLockT, rootView) != null) {
                                        id = R.id.dcpN1;
                                        NumberPicker dcpN1 = (NumberPicker) yp3.i(R.id.dcpN1, rootView);
                                        if (dcpN1 != null) {
                                            id = R.id.dcpN1Comment;
                                            if (yp3.i(R.id.dcpN1Comment, rootView)
                                                    != null) {
                                                id = R.id.dcpN2;
                                                NumberPicker dcpN2 = (NumberPicker) yp3.i(R.id.dcpN2, rootView);
                                                if (dcpN2 != null) {
                                                    id = R.id.dcpN3;
                                                    NumberPicker dcpN3 = (NumberPicker) yp3.i(R.id.dcpN3, rootView);
                                                    if (dcpN3 != null) {
                                                        id = R.id.dcpN4;
                                                        NumberPicker dcpN4 = (NumberPicker) yp3.i(R.id.dcpN4, rootView);
                                                        if (dcpN4 != null) {
                                                            id = R.id.dcpSave;
                                                            Button dcpSave = (Button) yp3.i(R.id.dcpSave, rootView);
                                                            if (dcpSave != null) {
                                                                id = R.id.dcpTitle;
                                                                if (yp3.i(R.id.dcpTitle, rootView)
                                                                        != null) {
                                                                    DialogCycleProportionBinding dcp =
                                                                            new DialogCycleProportionBinding((ConstraintLayout) rootView, dcpClose, dcpLock1, dcpLock2, dcpLock3, dcpLock4, dcpN1, dcpN2, dcpN3, dcpN4, dcpSave);
                                                                    AppDialog cD = new AppDialog(activity);
                                                                    // Index i of locks and proportions feeds lock image
                                                                    // i+1 and picker i+1, the same index each lock
                                                                    // listener receives below.
                                                                    dcpLock1.setSelected((Boolean) flag.get(0));
                                                                    dcpLock2.setSelected((Boolean) flag.get(1));
                                                                    dcpLock3.setSelected((Boolean) flag.get(2));
                                                                    dcpLock4.setSelected((Boolean) flag.get(3));
                                                                    dcpN1.setValue(
                                                                            ((Number) count.get(0)).intValue());
                                                                    dcpN2.setValue(
                                                                            ((Number) count.get(1)).intValue());
                                                                    dcpN3.setValue(
                                                                            ((Number) count.get(2)).intValue());
                                                                    dcpN4.setValue(
                                                                            ((Number) count.get(3)).intValue());
                                                                    dcpLock1.setOnClickListener(
                                                                            new LockToggleListener(dcp, 0));
                                                                    dcpLock2.setOnClickListener(
                                                                            new LockToggleListener(dcp, 1));
                                                                    dcpLock3.setOnClickListener(
                                                                            new LockToggleListener(dcp, 2));
                                                                    dcpLock4.setOnClickListener(
                                                                            new LockToggleListener(dcp, 3));
                                                                    dcpClose.setOnClickListener(
                                                                            new DismissListener(cD, 3));
                                                                    // The save handler receives this holder, whose
                                                                    // delegate is the pattern, together with the
                                                                    // binding, the callback and the dialog.
                                                                    dcpSave.setOnClickListener(
                                                                            new DialogClickListener(this, dcp, showCompactPattern, cD, 0));
                                                                    cD.setOnShowListener(
                                                                            new DialogShowListener(3, cD));
                                                                    cD.setContentView(
                                                                            (ConstraintLayout) rootView);
                                                                    // Returning here skips the missing-view failure
                                                                    // below.
                                                                    cD.show();
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a required view is missing. The resource name of the last id is
        // reported, then throw null raises a NullPointerException, so construction never
        // completes.
        io.sentry.android.core.n0.g("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        throw null;
    }

    /**
     * Returns null for a null context. Otherwise it returns a new kind 0 holder, with a
     * default-network callback registered when the connectivity service is available. If
     * registration throws a RuntimeException, the holder is still returned, with delegate cleared
     * under the class monitor.
     */
    public static CycleProportionDialogHolder watchNetwork(Context context) {
        if (context != null) {
            ConnectivityManager connService = (ConnectivityManager) context.getSystemService("connectivity");
            CycleProportionDialogHolder requestOnCreate = new CycleProportionDialogHolder(0);
            if (connService != null) {
                try {
                    connService.registerDefaultNetworkCallback(
                            new s53(3, requestOnCreate));
                } catch (RuntimeException ignore) {
                    synchronized (CycleProportionDialogHolder.class) {
                        requestOnCreate.delegate = null;
                    }
                }
            }
            return requestOnCreate;
        } else {
            return null;
        }
    }

    /**
     * Takes the cached path when cache.i is set and no more than cache.j milliseconds have passed
     * since cache.h; for example h = 10000, now = 10400 and j = 500 give 400 ≤ 500. On that path
     * it waits cache.g instead of cache.e, and on timeout it returns a value computed by h28 from
     * h instead of 17. Execution failures return 3. Interruption restores the interrupt flag and
     * returns the empty string. Any other throwable is recorded and rethrown.
     */
    public final String readCachedString(Context context) {
        int cachedString = 0;
        zy7 cache = (zy7) this.delegate;
        long tryCachedCloseTimeout = (long) cache.h;
        boolean networkChecked = cache.i;
        if (networkChecked && System.currentTimeMillis() - tryCachedCloseTimeout <= (long) cache.j) {
            cachedString = 1;
        }
        // fut brackets the lookup: a() is called before the work, b() receives each failure, and
        // c() runs in the finally block on every path.
        si5 fut = (si5) cache.d.a(3);
        try {
            fut.a();
            yz7 loader = cache.a;
            ka8 ready;
            // loader.e is read under the loader's lock. If it is still null, requireNonNull throws
            // inside the try, so the catch-all records the exception and rethrows it.
            synchronized (loader) {
                ready = Objects.requireNonNull(loader.e);
            }
            // get blocks the calling thread for at most the chosen timeout in milliseconds.
            Object result = tk0.a0(ready,
                            new am6(cache, context),
                            wa8.INSTANCE)
                    .get(cachedString != 0 ? (long) cache.g : (long) cache.e,
                            TimeUnit.MILLISECONDS);
            return (String) result;
        } catch (TimeoutException e) {
            fut.b(e);
            return cachedString != 0 ? ((h28) cache.f.zzb()).a(tryCachedCloseTimeout) : Integer.toString(17);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            fut.b(cause != null ? cause : e);
            return Integer.toString(3);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            fut.b(e);
            return "";
        } catch (Throwable e) {
            fut.b(e);
            throw e;
        } finally {
            fut.c();
        }
    }

    /**
     * Follows the same flow as readCachedString, using a fresh zl6 task and tracker index 5, but
     * has no cached path. It always waits cache.e and returns 17 on timeout.
     */
    public final String resolveString(Context context, String offerImpression, View screen) {
        zy7 cache = (zy7) this.delegate;
        si5 fut = (si5) cache.d.a(5);

        try {
            fut.a();
            yz7 loader = cache.a;
            ka8 ready;
            synchronized (loader) {
                ready = Objects.requireNonNull(loader.e);
            }

            Object result = tk0.a0(ready,
                            new zl6(cache, context, offerImpression, screen),
                            wa8.INSTANCE)
                    .get((long) cache.e, TimeUnit.MILLISECONDS);
            return (String) result;
        } catch (TimeoutException e) {
            fut.b(e);
            return Integer.toString(17);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            fut.b(cause != null ? cause : e);
            return Integer.toString(3);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            fut.b(e);
            return "";
        } catch (Throwable e) {
            fut.b(e);
            throw e;
        } finally {
            fut.c();
        }
    }

    /**
     * Forwards the event to the handler held in tracker.f. When tracker.f holds nothing, code 54
     * is reported to tracker.e and the event is dropped.
     */
    public final void handleTouch(MotionEvent motion) {
        u08 tracker = ((zy7) this.delegate).b;
        r08 handler = (r08) tracker.f.get();
        if (handler == null) {
            tracker.e.b(54);
        } else {
            handler.d(motion);
        }
    }

    /**
     * Walks each entry of input.q().c(), skips those whose classifier is null, and keeps only
     * classifiers whose a() is an ew2. Each kept ew2 is replaced by mapper.c's result, or kept
     * itself when that result is null. The list therefore has one element per matching entry, in
     * iteration order.
     */
    @Override
    public final Iterable O(Object input) {
        b52 mapper = (b52) this.delegate;
        Collection collection = ((ew2) input).q().c();
        // A null collection throws NullPointerException before the walk.
        Objects.requireNonNull(collection);
        Iterable iterable = (Iterable) collection;
        ArrayList obj = new ArrayList();
        Iterator iterator = iterable.iterator();

        while (true) {
            c50 classifier;
            do {
                if (!iterator.hasNext()) {
                    return obj;
                }

                ia2 type = (ia2) iterator.next();
                classifier = type.r().b();
            } while (classifier == null);

            c50 original;
            original = classifier.a();

            ew2 ev = null;
            if (original instanceof ew2) {
                ev = (ew2) original;
            }

            if (ev == null) {
                continue;
            }
            original = mapper.c(ev);

            if (original == null) {
                original = ev;
            }

            if (original != null) {
                obj.add(original);
            }
        }
    }

    /**
     * The mj1 methods ignore their arguments and return this, so calls can be chained. Those that
     * call requireNonNull still reject a null argument.
     */
    @Override
    public final mj1 a(List parameters) {
        return this;
    }

    @Override
    public final mj1 b(int i) {
        // Any non-zero i returns this; i equal to 0 throws a NullPointerException through throw
        // null.
        if (i != 0) {
            return this;
        } else {
            throw null;
        }
    }

    @Override
    public final mj1 c() {
        return this;
    }

    @Override
    public final mj1 e(rb customerProfile) {
        Objects.requireNonNull(customerProfile);
        return this;
    }

    @Override
    public final mj1 f(gs0 list) {
        Objects.requireNonNull(list);
        return this;
    }

    @Override
    public final mj1 g() {
        return this;
    }

    @Override
    public final mj1 h(wv2 optional) {
        return this;
    }

    @Override
    public final mj1 i() {
        return this;
    }

    @Override
    public final mj1 j() {
        return this;
    }

    @Override
    public final mj1 k(uk0 tQ) {
        Objects.requireNonNull(tQ);
        return this;
    }

    /**
     * Returns the delegate as the shader for either flag value; a delegate that is not a Shader
     * throws ClassCastException.
     */
    @Override
    public final Shader l(boolean upcomingPayoutInfo) {
        return (Shader) this.delegate;
    }

    /**
     * Invokes the yf5 delegate with null in place of a value.
     */
    @Override
    public final void m(u43 tQ) {
        ((yf5) this.delegate).invoke(null);
    }

    @Override
    public final mj1 n(bb2 subscriptionPeriod) {
        return this;
    }

    @Override
    public final mj1 o() {
        return this;
    }

    /**
     * Checks each level from the permission down to the task list for null; a null at any level
     * leaves event null. The delegate is invoked in every case, with either null or the list built
     * by fi5.d.
     */
    @Override
    public final void onSuccess(Object tQ) {
        ArrayList event = null;
        RenderingTaskPermission taskPermission = (RenderingTaskPermission) tQ;
        if (taskPermission != null) {
            RenderingTaskPermission.Response pos = taskPermission.getResponse();
            if (pos != null) {
                List<Rendering.Phase.Event.Task> eventTasksList = pos.getEventTasksList();
                if (eventTasksList != null) {
                    event = fi5.d(eventTasksList);
                }
            }
        }

        ((yf5) this.delegate).invoke(event);
    }

    @Override
    public final mj1 p() {
        return this;
    }

    /**
     * delegate must be a Type. A ParameterizedType whose first argument is a Class yields an empty
     * EnumMap keyed by that class; EnumMap<TimeUnit, String>, for example, gives one keyed by
     * TimeUnit. A raw class, or an argument that is not a Class such as a wildcard, is reported
     * through zu.i and gives null.
     */
    @Override
    public final Object q() {
        Type services = (Type) this.delegate;
        if (services instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) services).getActualTypeArguments()[0];
            if (argument instanceof Class) {
                return new EnumMap((Class) argument);
            } else {
                zu.i(services, "Invalid EnumMap type: ");
                return null;
            }
        } else {
            zu.i(services, "Invalid EnumMap type: ");
            return null;
        }
    }

    /**
     * Returns false without side effects when the binding is ad.c. Otherwise it stores the
     * binding's A.a in ad.y, which requires an ec4, and returns the result of ad.e.r, or false
     * when ad.e is null.
     */
    @Override
    public final boolean r(qt2 fragmentProductWidgetBinding) {
        g4 ad = (g4) this.delegate;
        if (fragmentProductWidgetBinding != ad.c) {
            ad.y = ((ec4) fragmentProductWidgetBinding).A.a;
            lu2 el = ad.e;
            return el != null && el.r(fragmentProductWidgetBinding);
        } else {
            return false;
        }
    }

    /**
     * Styles the title views found under the given root using owner.d: text appearance c,
     * container gravity b and, when e is set, a top margin from a09.q. The title text is then
     * cleared. Both views must exist and the title's layout params must be RelativeLayout params,
     * or the calls throw.
     */
    @Override
    public final void s(View fragmentWidgetBinding) {
        TextView fscvTitle = (TextView) fragmentWidgetBinding.findViewById(R.id.fscv_title);
        RelativeLayout fcsvTitle = (RelativeLayout) fragmentWidgetBinding.findViewById(R.id.fcsv_title_container);
        h81 owner = (h81) this.delegate;
        uk3 options = owner.d;
        fscvTitle.setTextAppearance(options.c);
        ga appearance = owner.e;
        // getClass() throws when owner.e is null, so in that case styling stops after only the
        // text appearance has been set.
        appearance.getClass();
        fcsvTitle.setGravity(options.b);
        if (options.e) {
            ViewGroup.LayoutParams layoutParams = fscvTitle.getLayoutParams();
            Objects.requireNonNull(layoutParams);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
            Context context = owner.getContext();
            Objects.requireNonNull(context);
            params.setMargins(0, a09.q(context), 0, 0);
        }

        appearance.getClass();
        fscvTitle.setText((CharSequence) null);
    }

    /**
     * Calls helper.i(false) only when helper.o accepts the loaded font.
     */
    @Override
    public final void t(Typeface font) {
        s60 helper = (s60) this.delegate;
        if (helper.o(font)) {
            helper.i(false);
        }
    }

    @Override
    public final mj1 u(ia2 cQ) {
        Objects.requireNonNull(cQ);
        return this;
    }

    /**
     * Collects the candidates registered under the key in scope and returns the first non-null
     * result of asking a wv candidate's j. Candidates of other types are skipped, and null is
     * returned when none answers.
     */
    @Override
    public final g40 v(p40 fieldLabelMpa) {
        Objects.requireNonNull(fieldLabelMpa);
        sc3 scope = (sc3) this.delegate;
        ue1 key = fieldLabelMpa.a;
        Objects.requireNonNull(key);
        ArrayList found = new ArrayList();
        scope.b(key, found);
        Iterator iterator = found.iterator();

        g40 resolved;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            pc3 candidate = (pc3) iterator.next();
            wv wrapper = candidate instanceof wv ? (wv) candidate : null;
            if (wrapper != null) {
                resolved = wrapper.j.v(fieldLabelMpa);
                if (resolved != null) {
                    break;
                }
            }
        } while (true);

        return resolved;
    }

    /**
     * Ignores kind and delegate; each call builds a new z81 over the asset manager and name, with
     * the extra argument 1.
     */
    @Override
    public final aj0 w(AssetManager context, String prefs) {
        return new z81(context, prefs, 1);
    }

    @Override
    public final mj1 x(f13 d13) {
        Objects.requireNonNull(d13);
        return this;
    }

    @Override
    public final mj1 y() {
        return this;
    }

    /**
     * The delegate must be an hf1; the call goes to N() on its d.
     */
    public final void refreshDelegate() {
        ((hf1) this.delegate).d.N();
    }

    /**
     * Only kind 7 builds an ah over an AssetManager delegate. Every other kind builds a ys1 and
     * needs an ep2 delegate, such as the one the kind 26 constructor creates.
     */
    @Override
    public aw2 b0(y85 f) {
        switch (kind) {
            case 7:
                return new ah((AssetManager) delegate, 0, this);
            default:
                return new ys1((ep2) delegate);
        }
    }

    /**
     * Returns the delegate cast to p31; a delegate of another type throws ClassCastException.
     */
    @Override
    public nj1 build() {
        return (p31) delegate;
    }

    /**
     * For an ec4 binding, c(false) is applied to its z.k() before the call is passed on to g4.e.
     * The pass-on is skipped when g4.e is null.
     */
    @Override
    public void d(qt2 fragmentProductWidgetBinding, boolean pause) {
        if (fragmentProductWidgetBinding instanceof ec4) {
            ((ec4) fragmentProductWidgetBinding).z.k().c(false);
        }
        lu2 activity = ((g4) delegate).e;
        if (activity != null) {
            activity.d(fragmentProductWidgetBinding, pause);
        }
    }

    /**
     * A null argument only logs a warning. Otherwise it calls je0.a on eventSource.b, then O on
     * that object's m with e.a, then completes q with trySetResult. Both paths return an already
     * completed task with a null result, so the chain continues either way.
     */
    @Override
    public Task then(Object pushRegistration) {
        n34 registration = (n34) pushRegistration;
        er5 eventSource = (er5) this.delegate;
        if (registration == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports");
            return Tasks.forResult(null);
        } else {
            je0.a((je0) eventSource.b);
            je0 crashlyticsCore = (je0) eventSource.b;
            crashlyticsCore.m.O(null, (xf0) crashlyticsCore.e.a);
            crashlyticsCore.q.trySetResult(null);
            return Tasks.forResult(null);
        }
    }
}
