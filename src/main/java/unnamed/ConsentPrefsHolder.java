/*
 * Stores two untyped slots, primary and secondary, whose meaning depends on the kind code fixed by
 * each constructor; each method casts the slots to the types its role needs, and several methods
 * switch on kind. The roles shown include a grouped least-recently-used pool (kind 9), a listener
 * for IAB consent keys in shared preferences, a media renderer factory, mediation ad load
 * callbacks (kind 22 for banners, other kinds for native ads), binder result callbacks,
 * stack-trace trimming, and actions for the backup and program screens. In the kind 9 pool, put,
 * removeLast, evictEntries and toString share a circular list headed by the sentinel in primary
 * and indexed by the map in secondary. A caller must build the holder with the kind and slot
 * contents that the called method expects, or the casts throw ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzba;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import io.bidmachine.TrackEventType;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import taltelin.breathing.prana.meditate.BackupActivity;
import taltelin.breathing.prana.meditate.MoneyActivity;
import taltelin.breathing.prana.meditate.ProgramsActivity;
import taltelin.breathing.prana.meditate.R;
import taltelin.breathing.prana.meditate.TrainingEditActivity;

public final class ConsentPrefsHolder
    implements ValueProvider,
        StackTraceFilter,
        ResultHandler,
        ErrorHandler,
        Marker,
        Supplier2,
        Callback,
        MediationAdLoadCallback,
        Lifecycle2,
        RemoteAction
{
  /**
   * These are the legacy IAB consent, TCF, US privacy and GPP preference keys; onPreferenceChanged
   * switches on these same seven names.
   */
  public static final String[] CONSENT_KEYS = {"IABConsent_SubjectToGDPR", "IABTCF_gdprApplies", "IABConsent_ConsentString",
      "IABTCF_TCString", "IABUSPrivacy_String", "IABGPP_HDR_GppString", "IABGPP_GppSID"};
  /**
   * Fixed at construction; the switches in onFailure, onSuccess, toString, zzb and zza branch on
   * it, and any value they do not list takes their default branch.
   */
  public final int kind;
  /**
   * Cast to a different type by each role; clear sets it to null.
   */
  public Object primary;
  public Object secondary;

  /**
   * Builds a kind 24 provider graph: the context instance and the component's worker and clock
   * providers feed a request factory, then a single wrapped loader, worker factory and defaults
   * provider are passed to both the manager factory in primary and the session factory in
   * secondary, so both receive the same provider objects.
   */
  public ConsentPrefsHolder(GraphComponent component, Context context, String s)
  {
    kind = 24;
    InstanceProvider contextInstance = InstanceProvider.of(context);
    CachedProvider workers = component.workerProvider;
    CachedProvider clock = component.clockProvider;
    RequestFactory requestFactory = new RequestFactory(contextInstance, workers, clock, 1);
    CachedProvider workerFactory = CachedProvider.wrap(new WorkerFactory(workers, 7));
    CachedProvider defaults = CachedProvider.wrap(PresetFactories.DEFAULT);
    CachedProvider appInfo = component.appInfoProvider;
    InstanceProvider appInstance = component.appInstance;
    CachedProvider loader = CachedProvider.wrap(
        new LoaderFactory(
            contextInstance,
            appInfo,
            appInstance,
            requestFactory,
            workerFactory,
            defaults,
            8));
    primary = CachedProvider.wrap(
        new ManagerFactory(
            loader,
            workerFactory,
            defaults,
            27));
    InstanceProvider nameInstance = InstanceProvider.ofNullable(s);
    VersionInfo versionInfo = component.versionInfo;
    CachedProvider config = component.configProvider;
    CachedProvider reporter = component.reporterProvider;
    secondary = CachedProvider.wrap(
        new SessionFactory(
            nameInstance,
            loader,
            contextInstance,
            workerFactory,
            defaults,
            versionInfo,
            config,
            reporter));
  }

  private final void handleError(Throwable error)
  {

  }

  @Override
  public Object createDelegate()
  {
    // Requires primary to be a ModuleHolder holding a ContextModule and secondary a
    // DelegateFactory; each call combines the module's context with a freshly created delegate
    // config into a new ContextDelegate.
    ContextModule module = (ContextModule) ((ModuleHolder) primary).module;
    DelegateFactory factory = (DelegateFactory) secondary;

    Context context = module.context;

    DelegateConfig entry = (DelegateConfig) factory.createDelegate();

    return new ContextDelegate(context, entry);
  }

  // Re-reads the IAB consent value stored under the changed key; only the GPP section ids are kept
  public void onPreferenceChanged(SharedPreferences preferences, String key)
  {
    // TextUtils.isEmpty is true for null as well as empty, so neither kind of key reaches the
    // switch.
    if (!TextUtils.isEmpty(key))
    {
      int i = 0;
      switch (key)
      {
        case "IABTCF_gdprApplies":
          {
            PrefReader.readInt(preferences, "IABTCF_gdprApplies", -1);
            return;
          }
        // Rebuilds secondary as a list of the underscore-separated section ids; for example
        // "2_7_x_" splits to ["2","7","x"], "x" fails to parse and is dropped, and secondary
        // becomes [2, 7].
        case "IABGPP_GppSID":
          {
            String value = PrefReader.readString(preferences, "IABGPP_GppSID");
            // A missing or empty value sets the list to null rather than to an empty list.
            if (TextUtils.isEmpty(value))
            {
              secondary = null;
              return;
            }
            try
            {
              String[] parts = value.split("_");
              // split drops trailing empty strings, so an all-separator value such as "__" gives
              // an empty array and also leaves null.
              if (parts.length == 0)
              {
                secondary = null;
                return;
              }
              secondary = new ArrayList<>();
              int length = parts.length;
              for (; i < length; i++)
              {
                String part = parts[i];
                Handler handler = MainHandlers.HANDLER;
                Integer integer;
                if (!TextUtils.isEmpty(part))
                {
                  // A part that is non-numeric or outside int range becomes null here and is
                  // skipped below, so one bad part does not discard the others.
                  try
                  {
                    integer = Integer.parseInt(part);
                  } catch (Throwable e)
                  {
                    integer = null;
                  }
                } else
                {
                  integer = null;
                }
                if (integer != null)
                {
                  ((ArrayList) secondary).add(integer);
                }
              }
              break;
            } catch (Throwable e)
            {
              ErrorLog.log(e);
              secondary = null;
              break;
            }
          }
        case "IABUSPrivacy_String":
          {
            PrefReader.readString(preferences, "IABUSPrivacy_String");
            return;
          }
        case "IABConsent_ConsentString":
          {
            PrefReader.readString(preferences, "IABConsent_ConsentString");
            return;
          }
        case "IABTCF_TCString":
          {
            PrefReader.readString(preferences, "IABTCF_TCString");
            return;
          }
        case "IABConsent_SubjectToGDPR":
          {
            String value = PrefReader.readString(preferences, "IABConsent_SubjectToGDPR");
            if (value != null)
            {
              value.equals("1");
              return;
            }
            break;
          }
        case "IABGPP_HDR_GppString":
          {
            PrefReader.readString(preferences, "IABGPP_HDR_GppString");
            return;
          }
        default:
          break;
      }
    }
  }

  /**
   * Relies on the kind 15 layout from the int constructor: secondary is the single EndListener
   * attached to each animator passed in, and primary is the ArrayList that gains one new
   * MultiCallback per call.
   */
  public void addAnimatorListener(ValueAnimator valueAnimator)
  {
    final MultiCallback callback = new MultiCallback(21);
    valueAnimator.addListener((EndListener) secondary);
    ((ArrayList) primary).add(callback);
  }

  /**
   * After this, methods that cast and dereference either slot throw NullPointerException.
   */
  public void clear()
  {
    primary = null;
    secondary = null;
  }

  @Override
  public void reportTrackingFailure(Object result)
  {
    TrackingError error = (TrackingError) result;
    // A null result is replaced by a generic failure, so the error event is forwarded with a
    // non-null error together with the list in primary and the tracker in secondary.
    TrackingError reported = error == null ? TrackingError.create("Failed to track URL") : error;
    io.bidmachine.n.e(
        (List) primary,
        (EventTracker) secondary,
        TrackEventType.Error.getActionValue(),
        reported);
  }

  /**
   * Expects the kind 6 layout, with the context in primary and the codec selector in secondary;
   * the returned array follows the add order below, with video first, then audio, subtitle,
   * metadata, motion and picture renderers.
   */
  public MediaRenderer[] createRenderers(
      Handler handler,
      PlaybackListener videoListener,
      PlaybackListener audioListener,
      PlaybackListener textListener,
      PlaybackListener metadataListener)
  {
    ArrayList list = new ArrayList<>();
    Context context = (Context) primary;
    VideoRendererConfig videoConfig = new VideoRendererConfig(context);
    // The same codec selector is given to the video config and to the audio renderer built below.
    CodecSelector codecSelector = (CodecSelector) (videoConfig.codecSelector = (CodecSelector) secondary);
    videoConfig.joiningTimeMs = 5000L;
    videoConfig.eventHandler = handler;
    videoConfig.eventListener = videoListener;
    videoConfig.maxDroppedFrames = 50;
    // Each config may be built only once, and its event handler and listener must both be set or
    // both be null, otherwise checkState fails; handler must be non-null in any case, because
    // getLooper is called on it below.
    Checks.checkState(!videoConfig.built);
    Handler eventHandler = videoConfig.eventHandler;
    Checks.checkState(eventHandler == null && videoConfig.eventListener == null
        || eventHandler != null && videoConfig.eventListener != null);
    videoConfig.built = true;
    list.add(new FrameRenderer(videoConfig));

    SoundSinkBuilder sinkBuilder = new SoundSinkBuilder(context);
    Checks.checkState(!sinkBuilder.built);
    sinkBuilder.built = true;
    // No chain was supplied, so a default one is built: an empty user processor array followed by
    // a silence skipper and a speed and pitch processor at neutral 1.0, with unset formats and
    // buffers that point at the shared empty buffer.
    if (sinkBuilder.processorChain == null)
    {
      SoundProcessor[] processors = new SoundProcessor[0];
      SilenceSkipper silenceSkipper = new SilenceSkipper();
      SpeedPitchProcessor speedPitch = new SpeedPitchProcessor();
      speedPitch.speed = 1.0F;
      speedPitch.pitch = 1.0F;
      SoundFormat notSet = SoundFormat.NOT_SET;
      speedPitch.pendingInputFormat = notSet;
      speedPitch.pendingOutputFormat = notSet;
      speedPitch.inputFormat = notSet;
      speedPitch.outputFormat = notSet;
      ByteBuffer byteBuffer = SoundProcessor.EMPTY_BUFFER;
      speedPitch.buffer = byteBuffer;
      speedPitch.shortBuffer = byteBuffer.asShortBuffer();
      speedPitch.outputBuffer = byteBuffer;
      speedPitch.pendingSampleRate = -1;
      RateViews chain = new RateViews();
      // The array holds the user processors plus the two fixed ones in its last two slots; with
      // zero user processors these sit at indexes 0 and 1.
      SoundProcessor[] chainProcessors = new SoundProcessor[processors.length + 2];
      chain.first = chainProcessors;
      System.arraycopy(processors, 0, chainProcessors, 0, processors.length);
      chain.second = silenceSkipper;
      chain.third = speedPitch;
      chainProcessors[processors.length] = silenceSkipper;
      chainProcessors[processors.length + 1] = speedPitch;
      sinkBuilder.processorChain = chain;
    }
    if (sinkBuilder.capabilities == null)
    {
      // Capabilities default to a resolver built from the context when none were set.
      sinkBuilder.capabilities = new CapabilityResolver(6, context);
    }
    SoundSink sink = new SoundSink(sinkBuilder);
    Context rendererContext = (Context) primary;
    list.add(new SoundRenderer(rendererContext, codecSelector, handler, audioListener, sink));
    Looper looper = handler.getLooper();
    list.add(new SubtitleRenderer(textListener, looper));
    Looper metadataLooper = handler.getLooper();
    list.add(new MetaRenderer(metadataListener, metadataLooper));
    list.add(new MetaRenderer(metadataListener, metadataLooper));
    list.add(new MotionRenderer());
    PictureDecoderFactory decoderFactory = DecoderDefaults.PICTURE;
    list.add(new PictureRenderer(decoderFactory));
    return (MediaRenderer[]) list.toArray(new MediaRenderer[0]);
  }

  // Moves the key's group to the front and returns its newest value, if any
  public Object removeLast(PoolKey key)
  {
    // An unknown key gets a new empty group so that it still becomes the most recent; for a known
    // key the passed instance is recycled, because the stored group already holds an equal key.
    HashMap m = (HashMap) secondary;
    GroupEntry entry = (GroupEntry) m.get(key);
    if (entry == null)
    {
      entry = new GroupEntry(key);
      m.put(key, entry);
    }
    else
    {
      key.recycle();
    }
    // Unlinks the group and relinks it right after the head sentinel; this runs for new groups
    // too, so it needs a fresh GroupEntry whose prev and next links are valid.
    entry.prev.next = entry.next;
    entry.next.prev = entry.prev;
    entry.next = ((GroupEntry) primary).next;
    entry.prev = (GroupEntry) primary;
    entry.next.prev = entry;
    entry.prev.next = entry;
    ArrayList b = entry.values;
    int size;
    if (b != null)
    {
      size = b.size();
    } else
    {
      size = 0;
    }
    // The last element is removed, so values come back newest first: after put a and put b on one
    // key, removeLast returns b and then a.
    if (size > 0)
    {
      return entry.values.remove(entry.values.size() - 1);
    }
    return null;
  }

  @Override
  public Object get()
  {
    // Each call reads both providers again and builds a new DataRepository; nothing is cached
    // here.
    DataSource source = (DataSource) ((DataSourceProvider) primary).get();
    TaskScheduler scheduler = (TaskScheduler) ((SchedulerProvider) secondary).get();
    return new DataRepository(source, scheduler);
  }

  public ImageRequestManager getOrCreate(
      Context context,
      com.bumptech.glide.a glide,
      HostLifecycle lifecycle,
      ChildFragmentHost childHost,
      boolean isParentVisible)
  {
    // Must run on the main thread, as asserted, because the map in primary is read and written
    // without locks.
    ThreadChecks.assertMainThread();
    ThreadChecks.assertMainThread();
    HashMap managers = (HashMap) primary;
    ImageRequestManager manager = (ImageRequestManager) managers.get(lifecycle);
    // Keeps one manager per lifecycle: the first call creates it, registers a LifecycleRemoval for
    // this holder and lifecycle, and starts it at once if the parent is visible; later calls
    // return the cached one whatever isParentVisible is.
    if (manager == null)
    {
      LifecycleBridge bridge = new LifecycleBridge(lifecycle);
      ManagerTreeNode node = new ManagerTreeNode(this, childHost);
      ImageRequestManager created = new ImageRequestManager(glide, bridge, node, context);
      managers.put(lifecycle, created);
      bridge.addListener(new LifecycleRemoval(this, lifecycle));
      if (isParentVisible)
      {
        created.onStart();
      }
      return created;
    }
    return manager;
  }

  /**
   * Returns the distinct tags of one work spec in cursor order; an id with no tags gives an empty
   * list.
   */
  public ArrayList getTagsForWorkSpec(String id)
  {
    WorkDatabase database = (WorkDatabase_Impl) primary;
    SqlQuery query = SqlQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
    // A null id binds SQL NULL, and work_spec_id=NULL matches no row, so the result is empty.
    if (id == null)
    {
      query.bindNull(1);
    } else
    {
      query.bindString(1, id);
    }
    database.b();
    Cursor cursor = database.m(query);
    ArrayList list;
    // The cursor is closed and the pooled query released in finally even if reading fails, so the
    // query must not be used after this method.
    try
    {
      list = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext())
      {
        list.add(cursor.isNull(0) ? null : cursor.getString(0));
      }
    } finally
    {
      cursor.close();
      query.release();
    }
    return list;
  }

  public void onDestroyActionMode(MenuItemEntry actionMode)
  {
    // Forwards destruction to the wrapped callback first, then takes down the holder's action mode
    // UI: cancels a pending popup show, fades out the action mode view, clears actionMode and
    // requests insets again.
    ListDialogHelper helper = (ListDialogHelper) primary;
    ActionMode.Callback callback = (ActionMode.Callback) helper.callback;
    (callback).onDestroyActionMode(helper.wrapActionMode(actionMode));
    ViewGroupHolder holder = (ViewGroupHolder) secondary;
    if (holder.actionModePopup != null)
    {
      holder.window.getDecorView().removeCallbacks(holder.showPopupRunnable);
    }

    if (holder.actionModeView != null)
    {
      // A running fade is cancelled before the new one is stored, so only one animator at a time
      // drives the view's alpha.
      PropertyAnimator current = holder.fadeAnimator;
      if (current != null)
        current.cancel();

      PropertyAnimator animator = ViewAnimations.animate(holder.actionModeView);
      animator.alpha(0.0F);
      holder.fadeAnimator = animator;
      animator.setListener(new MultiAnimListener(2, this));
    }

    holder.actionMode = null;
    final ViewGroup subDecor = holder.subDecor;
    WeakHashMap animators = ViewAnimations.animatorMap;
    InsetsCompatHelper.requestApplyInsets(subDecor);
    holder.updateStatusGuard();
  }

  public void onAnalyticsEvent(int origin, Bundle bundle)
  {
    // Drops events that have no name and treats a missing params bundle as empty. Events whose _o
    // param is "clx" go to the receiver in primary and all others to secondary; a null receiver
    // silently drops the event.
    Locale locale = Locale.US;
    String message = "Analytics listener received message. ID: " + origin + ", Extras: " + bundle;
    // Level 2 is Log.VERBOSE, so the message is written only when verbose logging is enabled for
    // that tag.
    if (Log.isLoggable("FirebaseCrashlytics", 2))
    {
      Log.v("FirebaseCrashlytics", message, null);
    }
    String s1 = bundle.getString("name");
    if (s1 == null)
    {
      return;
    }
    Bundle bundle1 = bundle.getBundle("params");
    if (bundle1 == null)
    {
      bundle1 = new Bundle();
    }
    AnalyticsReceiver obj;
    if ("clx".equals(bundle1.getString("_o")))
    {
      obj = (RateViews) primary;
    } else {
      obj = (BreadcrumbReceiver) secondary;
    }
    if (obj != null)
    {
      obj.onEvent(bundle1, s1);
    }
  }

  // Only the first strategy is tried before the fallback strategy
  @Override
  public StackTraceElement[] filterStackTrace(StackTraceElement[] elements)
  {
    // A trace of up to 1024 frames is returned as the same array.
    if (elements.length <= 1024)
    {
      return elements;
    }
    // For traces over 1024 frames this needs the kind 11 layout with at least one filter, because
    // index 0 is read.
    StackTraceFilter[] stackTraceFilters = (StackTraceFilter[]) primary;
    StackTraceElement[] trimmed = elements;

    for (int i = 0; i < 1; i++)
    {
      StackTraceFilter filter = stackTraceFilters[i];
      if (trimmed.length <= 1024)
        break;
      trimmed = filter.filterStackTrace(elements);
    }
    // If the trace still has more than 1024 frames, the TrimmingStrategy in secondary makes the
    // final cut on the trimmed array.
    if (trimmed.length > 1024)
    {
      return ((TrimmingStrategy) secondary).filterStackTrace(trimmed);
    }
    return trimmed;
  }

  public boolean onPrepareActionMode(MenuItemEntry actionMode, Menu menu)
  {
    // Requests insets, then lets the wrapped callback prepare with a wrapped menu; helper.menus
    // caches wrappers by raw menu, so repeated prepares reuse one wrapper per menu.
    final ViewGroup subDecor = ((ViewGroupHolder) secondary).subDecor;
    WeakHashMap animators = ViewAnimations.animatorMap;
    InsetsCompatHelper.requestApplyInsets(subDecor);
    ListDialogHelper helper = (ListDialogHelper) primary;
    ActionMode.Callback callback = (ActionMode.Callback) helper.callback;
    WrappedActionMode actionMode1 = helper.wrapActionMode(actionMode);
    ArrayMapCompat menus = (ArrayMapCompat) helper.menus;
    Menu menu1 = (Menu) menus.get((Object) menu);
    if (menu1 == null)
    {
      // On first use, menu is cast to InternalMenu, so only that menu type may be passed in.
      menu1 = new WrappedMenu((Context) helper.context, (InternalMenu) menu);
      menus.put((Object) menu, (Object) menu1);
    }

    return callback.onPrepareActionMode(actionMode1, menu1);

  }

  public void put(PoolKey key, Object value)
  {
    // Adds value to the key's group; a new group is linked at the tail, just before the head
    // sentinel, which makes it the least recent, while an existing group keeps its position
    // because only removeLast promotes.
    HashMap m = (HashMap) secondary;
    GroupEntry entry = (GroupEntry) m.get(key);
    if (entry == null)
    {
      entry = new GroupEntry(key);
      entry.prev = entry;
      GroupEntry head = (GroupEntry) primary;
      entry.prev = head.prev;
      entry.next = head;
      head.prev = entry;
      entry.prev.next = entry;
      m.put(key, entry);
    }
    else
    {
      key.recycle();
    }
    if (entry.values == null)
    {
      entry.values = new ArrayList();
    }
    entry.values.add(value);
  }

  // 10000 opens the editor for a new training (pro only); other positive ids are added to the plan
  @Override
  public void onItemClick(int i, View view)
  {
    ProgramsActivity act = (ProgramsActivity) secondary;
    // The clicked position is mapped to a program id through the adapter's id list in primary.
    int pId = ((Number) ((TrainListAdapter) primary).ids.get(i)).intValue();
    if (pId == 10000)
    {
      // needsRefresh is set before the pro check, so the activity is marked even when the user is
      // sent to the purchase screen.
      act.needsRefresh = true;
      SharedPreferences sharedPreferences = act.getSharedPreferences("mypref", 0);
      boolean booleanValue = sharedPreferences.getBoolean("pro_version_enabled", false);
      if (booleanValue)
      {
        int editMode = TrainingEditActivity.launchMode;
        Intent intent = new Intent(act, TrainingEditActivity.class);
        intent.putExtra("TRAINING_ID", -1);
        act.startActivity(intent);
        return;
      }
      int purchaseMode = MoneyActivity.launchMode;
      ScreenLauncher.openPurchase(act, 0);
      return;
    }
    // Zero and negative ids do nothing.
    if (pId <= 0)
    {
      return;
    }
    // The plan is stored as space-separated ids under keyPersPlan; for example, a plan [3, 5] plus
    // id 8 is saved as "3 5 8", and then the screen closes.
    List programs = new PlanStorage(act).loadPlan();
    final ArrayList mutableList = new ArrayList(programs);
    mutableList.add(Integer.valueOf(pId));
    SharedPreferences sharedPreferences2 = act.getSharedPreferences("mypref", 0);
    String joinedprogs = ListJoin.joinToString(mutableList, " ", null, null, null, 62);
    SharedPreferences.Editor prefsEditor = sharedPreferences2.edit();
    prefsEditor.putString("keyPersPlan", joinedprogs);
    prefsEditor.apply();
    act.finish();
  }

  public void onFailure(String adapterError)
  {
    // Both branches wrap the message in an AdError with code 0 and domain "undefined" and pass it
    // to onFailure(AdError).
    int kind = this.kind;
    switch (kind)
    {
      default:
        onFailure(new AdError(
            0,
            adapterError,
            "undefined"));
        return;
      case 22:
        onFailure(new AdError(
            0,
            adapterError,
            "undefined"
        ));
    }
  }

  @Override
  public void onFailure(AdError error)
  {
    // The default kind forwards the error to the native listener in primary. Kind 22 logs the
    // adapter class and error details, then notifies the listener in primary three times: with the
    // full error, with code and message, and with the code alone. A RemoteException is logged and
    // not rethrown.
    switch (this.kind)
    {
      default:
        {
          try
          {
            ((NativeListener) primary).onLoadFailed(error.zza());
          } catch (RemoteException e)
          {
            zzo.zzg("", e);
          }
          return;
        }
      case 22:
        {
          try
          {
            String canonicalName = ((AdapterHolder) secondary).adapter.getClass().getCanonicalName();
            int code = error.getCode();
            String message = error.getMessage();
            String domain = error.getDomain();
            // The capacity is the lengths of the three fixed texts (43, 17 and 16) plus the four
            // values as strings, so the builder never grows; a null value counts as "null", the
            // same four characters that append writes.
            int i = String.valueOf(canonicalName).length() + 43 + String.valueOf(code).length() + 17
                + String.valueOf(message).length() + 16 + String.valueOf(domain).length();

            StringBuilder sb = new StringBuilder(i);
            sb.append(canonicalName);
            sb.append("failed to loaded mediation ad: ErrorCode = ");
            sb.append(code);
            sb.append(". ErrorMessage = ");
            sb.append(message);
            sb.append(". ErrorDomain = ");
            sb.append(domain);
            String sbString = sb.toString();
            zzo.zzd(sbString);

            AdapterListener listener = (AdapterListener) primary;

            listener.onAdFailedWithError(error.zza());
            int code2 = error.getCode();
            listener.onAdFailedWithMessage(code2, error.getMessage());
            listener.onAdFailedWithCode(error.getCode());
          } catch (RemoteException e2)
          {
            zzo.zzg("", e2);
          }
          return;
        }
    }
  }

  @Override
  public void onSuccess(String s)
  {

  }

  @Override
  public Object onSuccess(Object ad)
  {
    // The default kind treats ad as a native mapper: a null ad is reported to the listener and
    // null is returned; otherwise the ad is wrapped and delivered, and an ExtendedGraphHolder over
    // the listener in secondary is returned.
    int kind = this.kind;
    switch (kind)
    {
      default:
        {
          NativeListener listener = (NativeListener) primary;
          UnifiedNativeAdMapper unifiedNativeAd = (UnifiedNativeAdMapper) ad;
          if (unifiedNativeAd == null)
          {
            zzo
                .zzi(
                    "Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
            try
            {
              listener.zzf("Adapter returned null.");
            } catch (RemoteException e)
            {
              zzo.zzg("", e);
              return null;
            }
            return null;
          } else
            {
              try
              {
                listener.onNativeAdLoaded(new NativeMapperAdapter(unifiedNativeAd));
              } catch (RemoteException e2)
              {
                zzo.zzg("", e2);
              }
              return new ExtendedGraphHolder(
                  8,
                  (AdapterListener) secondary);
            }
        }
      case 22:
        {
          AdapterListener listener = (AdapterListener) primary;
          // Kind 22 stores the banner's view on the holder in secondary before notifying the
          // listener in primary, then returns a CallbackTask for that listener.
          AdapterHolder holder = (AdapterHolder) secondary;

          MediationBannerAd mediationBannerAd = (MediationBannerAd) ad;

          try
          {
            holder.bannerView = mediationBannerAd.getView();
            listener.zzj();
          } catch (RemoteException remoteException)
          {
            zzo.zzg("", remoteException);
          }
          return new CallbackTask(6, listener);
        }
    }
  }

  // Takes a value from the least recently used group, dropping groups that turn out empty
  public Object evictEntries()
  {
    GroupEntry head = (GroupEntry) primary;
    // Walks backwards from the tail; reaching the head sentinel means no group holds a value, and
    // null is returned.
    GroupEntry last = head.prev;
    while (true)
    {
      boolean equals = last.equals(head);
      Object key = last.key;
      Object removed = null;
      if (equals)
      {
        return null;
      }
      ArrayList b = last.values;
      int size;
      if (b != null)
      {
        size = b.size();
      } else
      {
        size = 0;
      }
      if (size > 0)
      {
        ArrayList b2 = last.values;
        size--;
        removed = b2.remove(size);
      }
      if (removed != null)
      {
        return removed;
      }
      // An empty group is unlinked, removed from the map and its key recycled; last.prev still
      // points at the previous group after unlinking, so the walk continues from there.
      GroupEntry prev = last.prev;
      prev.next = last.next;
      last.next.prev = prev;
      ((HashMap) secondary).remove(key);
      ((PoolKey) key).recycle();
      last = last.prev;
    }
  }

  @Override
  public String toString()
  {
    // Kind 16 joins the two strings with ", ", kind 17 prints both insets as bounds, and kind 9
    // lists groups from most to least recent, for example "GroupedLinkedMap( {k:2}, {j:0} )".
    switch (kind)
    {
      default:
        return super.toString();
      case 16:
        return (String) primary + ", " + (String) secondary;
      case 17:
        return "Bounds{lower="+(InsetsValues) primary+" upper="+(InsetsValues) secondary+"}";
      case 9:
        final StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        boolean hadKeys = false;
        GroupEntry head = (GroupEntry) primary;
        for (GroupEntry current = head.next; !current.equals(head); current = current.next)
        {
          hadKeys = true;
          sb.append('{');
          sb.append(current.key);
          sb.append(':');
          ArrayList b = current.values;
          int size;
          if (b != null)
          {
            size = b.size();
          } else
          {
            size = 0;
          }
          sb.append(size);
          sb.append("}, ");
        }
        // Removes the ", " after the last group; with no groups the result is "GroupedLinkedMap(
        // )".
        if (hadKeys)
        {
          sb.delete(sb.length() - 2, sb.length());
        }
        return sb.append(" )").toString();
    }
  }

  @Override
  public void zzb(Object obj)
  {
    // The default kind posts a CallbackTask for the request task in primary on the service's
    // runner; kind 27 returns the descriptor over the binder; kind 26 ignores obj and fills the
    // binding's view from the FillResult in primary.
    switch (this.kind)
    {
      default:
        {
          TaskRunner runner = ((ClientService) ((ServiceHolder) secondary).service).runner;
          RequestTask task = (RequestTask) primary;
          runner.post(new CallbackTask(24, task));
          return;
        }
      case 27:
        {
          BinderCallback callback = (BinderCallback) secondary;
          RequestParcel request = (RequestParcel) this.primary;
          ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
          try
          {
            FlagSpec requestFlag = FlagConstants.REQUEST_CALLBACK_ENABLED;
            // The request is sent back with the descriptor only when the request-callback flag is
            // on; before that, the binder start time is written into its extras only if the timing
            // flag is also on and the extras exist.
            if ((Boolean) zzbd.zzc().a(requestFlag))
            {
              FlagSpec timingFlag = FlagConstants.BINDER_TIMING_ENABLED;
              if ((Boolean) zzbd.zzc().a(timingFlag))
              {
                BaseBundle baseBundle = request.extras;
                if (baseBundle != null)
                {
                  baseBundle.putLong("binder-call-start", zzt.zzk().currentTimeMillis());
                }
              }
              callback.onResultWithRequest(parcelFileDescriptor, request);
            } else
            {
              callback.onResult(parcelFileDescriptor);
            }
          } catch (RemoteException e)
          {
            zze.zzb("Service can't call client", e);
          }
          return;
        }
      case 26:
        {
          FillResult result = (FillResult) this.primary;
          ViewFiller.fill(((TipBinding) ((BindingHost) secondary).binding).fillView, result.value);
          return;
        }
    }
  }

  @Override
  public void zza(Throwable error)
  {
    // Mirrors zzb for failures: the default kind posts a FailureTask carrying the error, kind 27
    // sends the converted error over the binder, and kind 26 ignores failures.
    switch (kind)
    {
      default:
        {
          TaskRunner runner = ((ClientService) ((ServiceHolder) secondary).service).runner;
          RequestTask task = (RequestTask) primary;
          runner.post(new FailureTask(task, 29, error));
          return;
        }
      case 27:
        {
          try
          {
            ((BinderCallback) secondary).onError(zzba.zza(error));
            return;
          } catch (RemoteException e)
          {
            zze.zzb("Service can't call client", e);
            return;
          }
        }
      case 26:
        return;
    }
  }

  @Override
  public void zza() throws RemoteException
  {
    // Writes the callback in secondary as a binder into a parcel from the service proxy and sends
    // it with transaction code 1; a RemoteException reaches the caller.
    ConnectionHolder holder = (ConnectionHolder) primary;
    ClientCallback callback = (ClientCallback) secondary;
    BinderProxy service = (ServiceProxy) (ServiceInterface) holder.service;
    Parcel parcel = service.zza();
    ParcelWriter.writeBinder(parcel, callback);
    service.zzdf(1, parcel);
  }

  /**
   * Sets only kind; both slots stay null.
   */
  public ConsentPrefsHolder(int kind1, boolean flag)
  {
    kind = kind1;
  }

  /**
   * The argument order is reversed: the first argument becomes secondary and the last becomes
   * primary.
   */
  public ConsentPrefsHolder(
      Object secondary1,
      int kind1,
      Object primary1
      )
  {
    kind = kind1;
    primary = primary1;
    secondary = secondary1;
  }

  public ConsentPrefsHolder(Object source, Object primary1, Object secondary1, int kind1)
  {
    kind = kind1;
    primary = primary1;
    secondary = secondary1;
  }

  /**
   * Kind 9 sets up the pool with a head sentinel that has a null key and an empty key-to-group
   * map; kind 15 sets up the callback list and the single EndListener; any other kind stores a
   * BoundTask bound to this holder.
   */
  public ConsentPrefsHolder(int kind1)
  {
    kind = kind1;
    switch (kind1)
    {
      case 9:
        primary = new GroupEntry(null);
        secondary = new HashMap<>();
        return;
      case 15:
        primary = new ArrayList<>();
        secondary = new EndListener();
        return;
      default:
        primary = new BoundTask(0, this);
        return;
    }
  }

  public ConsentPrefsHolder(int kind1, Object primary1, Object secondary1, boolean flag)
  {
    kind = kind1;
    primary = primary1;
    secondary = secondary1;
  }

  /**
   * Kind 25 keeps a Handler on the main looper in secondary and the target in primary.
   */
  public ConsentPrefsHolder(ResultTarget target)
  {
    kind = 25;
    secondary = new Handler(Looper.getMainLooper());
    primary = target;
  }

  public ConsentPrefsHolder(MultiCallback factory)
  {
    kind = 10;
    primary = new HashMap<>();
    secondary = factory;
  }

  /**
   * Kind 11 needs a non-empty filters array, because filterStackTrace reads the first element for
   * long traces.
   */
  public ConsentPrefsHolder(StackTraceFilter[] filters)
  {
    kind = 11;
    primary = filters;
    secondary = new TrimmingStrategy(28);
  }

  public ConsentPrefsHolder(WorkDatabase_Impl database)
  {
    kind = 0;
    primary = database;
    secondary = new EntityAdapter(database, false, 6);
    new SharedStatement(database, 20);
  }

  public ConsentPrefsHolder(Map map)
  {
    kind = 12;
    primary = map;
    secondary = new StorageManager("Java nullability annotation states").memoize(new KeyFunction(20, this));
  }

  /**
   * Kind 6 gives createRenderers its context and a codec selector built from the same context.
   */
  public ConsentPrefsHolder(Context context)
  {
    kind = 6;
    primary = context;
    secondary = new CodecSelector(context, 0, false);
  }

  public ConsentPrefsHolder(EditText editText)
  {
    kind = 7;
    primary = editText;
    InputTextWatcher watcher = new InputTextWatcher(editText);
    secondary = watcher;
    editText.addTextChangedListener(watcher);
    // The editable factory is shared across the process and created lazily with double-checked
    // locking; if the watcher class cannot be loaded, watcherClass stays unset and the factory is
    // still installed.
    if (SpanEditableFactory.instance == null)
    {
      Object lock;
      lock = SpanEditableFactory.LOCK;
      synchronized (lock)
      {
        if (SpanEditableFactory.instance == null)
        {
          SpanEditableFactory factory = new SpanEditableFactory();
          try
          {
            SpanEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                SpanEditableFactory.class.getClassLoader());
          } catch (Throwable e)
          {
            // the watcher class lookup is optional
          }
          SpanEditableFactory.instance = factory;
        }
      }
    }
    editText.setEditableFactory(SpanEditableFactory.instance);
  }

  @Override
  public void onBackupOption(int optionNum)
  {
    // Option 0 confirms and then restores from file, option 1 shares the file through a content
    // URI, and option 2 deletes it and refreshes the list; any other value does nothing.
    File file = (File) this.secondary;
    int i = optionNum;
    BackupActivity backupActivity = (BackupActivity) this.primary;

    DialogBuilder b;
    if (i==0)
    {
      b = new DialogBuilder(backupActivity, 0);
      b.setTitle(backupActivity.getString(R.string.restoreDialogTitle));
      String string = backupActivity.getString(R.string.restoreDialogMessage);
      b.params.message = string;
      b.setNegativeButton(backupActivity.getString(R.string.cancel), new DismissClickListener(0));
      b.setPositiveButton(
          backupActivity.getString(R.string.restoreDialogConfirm),
          new RestoreClickListener(0, file, backupActivity)
      );
      b.create().show();
    }
    else if (i==1)
    {
      RateViews rateViews = backupActivity.rateViews;

      Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
      BackupActivity activity = (BackupActivity) rateViews.first;

      // Resolves the provider's configured roots for the authority formed by the package name plus
      // ".provider".
      RootPathStrategy strategy = FileProvider.c(
          activity,
          0,
          activity.getPackageName() + ".provider");
      String canonicalPath;
      try
      {
        canonicalPath = file.getCanonicalPath();
      } catch (IOException unused)
      {
        // If the canonical path cannot be resolved, the failure is reported and nothing is shared.
        ErrorReports.fail(file, "Failed to resolve canonical path for ");
        return;
      }
      Set<Map.Entry<String, File>> entrySet = strategy.roots.entrySet();
      Map.Entry<String, File> max = null;
      // Keeps the root with the longest path that equals or contains the file; for example, roots
      // /data/files and /data/files/backups both contain /data/files/backups/a.txt, and the second
      // wins.
      for (Map.Entry<String, File> entry : entrySet)
      {
        String path = entry.getValue().getPath();
        String normalizedTarget = FileProvider.a(canonicalPath);
        String normalizedRoot = FileProvider.a(path);
        if (
            !normalizedTarget.equals(normalizedRoot) && !normalizedTarget.startsWith(normalizedRoot.concat("/"))
                || max != null && path.length() <= max.getValue().getPath().length())
        {
          continue;
        }
        max = entry;
      }
      if (max != null)
      {
        String substring;
        String path = max.getValue().getPath();
        // Cuts off the root and its separator: root /data/files/backups with file
        // /data/files/backups/a.txt leaves a.txt.
        if (path.endsWith("/"))
        {
          substring = canonicalPath.substring(path.length());
        } else
        {
          substring = canonicalPath.substring(path.length() + 1);
        }
        // The URI path is the encoded root name, a slash, and then the relative path encoded with
        // its slashes kept.
        String enc = Uri.encode(max.getKey()) + "/" + Uri.encode(substring, "/");
        Uri build = new Uri.Builder().scheme("content").authority(strategy.authority).encodedPath(enc).build();

        String[] strArr = {""};
        intent.setType("text/*");
        intent.putExtra("android.intent.extra.EMAIL", strArr);
        intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.app_name) + " - Export");

        intent.putParcelableArrayListExtra(
            "android.intent.extra.STREAM",
            new ArrayList(ListUtils2.listOf(build))
        );
        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read the
        // content URI.
        intent.addFlags(1);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.exportSend)));

      } else
      {
        // No configured root contains the file, so the failure is reported and no intent is sent.
        com.appodeal.ads.o1.h(StringUtils.concat("Failed to find configured root that contains ", canonicalPath));
      }
    }else if (i==2)
    {
      // After deletion the activity reloads its backup list so the removed file disappears.
      RateViews.deleteFile(file);
      backupActivity.refreshBackups();
    }
  }
}
