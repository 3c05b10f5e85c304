/*
 * Supplies one of thirty fixed values or objects on demand, chosen by the index each shared
 * instance was built with. The values cover device and OS details from android.os.Build, the
 * clock, log message strings, protobuf native asset-format builders, a parsed SDK version, a
 * background-thread task runner, Unit and new scope objects. Every constant is built with arity 0,
 * matching Function0, and invoke() switches on index, so each call recomputes its value. Cases
 * that construct objects return a new one on every call.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.explorestack.protobuf.adcom.NativeDataAssetType;
import com.explorestack.protobuf.adcom.Placement;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchSupplier extends LambdaBase implements Function0 {
    public static final SwitchSupplier CACHED_SESSION = new SwitchSupplier(0, 0);
    public static final SwitchSupplier COMBINED_CONTEXT = new SwitchSupplier(0, 1);
    public static final SwitchSupplier DEVICE_MANUFACTURER = new SwitchSupplier(0, 2);
    public static final SwitchSupplier DEVICE_MODEL = new SwitchSupplier(0, 3);
    public static final SwitchSupplier OS_VERSION = new SwitchSupplier(0, 4);
    public static final SwitchSupplier CURRENT_TIME = new SwitchSupplier(0, 5);
    public static final SwitchSupplier CLEANUP_SKIPPED_MESSAGE = new SwitchSupplier(0, 6);
    public static final SwitchSupplier CLEANUP_CACHE_STARTED_MESSAGE = new SwitchSupplier(0, 7);
    public static final SwitchSupplier CLEANUP_LOW_DISK_MESSAGE = new SwitchSupplier(0, 8);
    public static final SwitchSupplier CLEANUP_NEW_SESSION_MESSAGE = new SwitchSupplier(0, 9);
    public static final SwitchSupplier ON_PAUSE = new SwitchSupplier(0, 10);
    public static final SwitchSupplier ON_RESUME = new SwitchSupplier(0, 11);
    public static final SwitchSupplier AUDIO_MUTED_UNSUPPORTED = new SwitchSupplier(0, 12);
    public static final SwitchSupplier NATIVE_ASSET_101 = new SwitchSupplier(0, 13);
    public static final SwitchSupplier NATIVE_CTA_ASSET = new SwitchSupplier(0, 14);
    public static final SwitchSupplier NATIVE_DESC_ASSET = new SwitchSupplier(0, 15);
    public static final SwitchSupplier NATIVE_ASSET_103 = new SwitchSupplier(0, 16);
    public static final SwitchSupplier NATIVE_ASSET_102 = new SwitchSupplier(0, 17);
    public static final SwitchSupplier NATIVE_RATING_ASSET = new SwitchSupplier(0, 18);
    public static final SwitchSupplier NATIVE_TITLE_ASSET = new SwitchSupplier(0, 19);
    public static final SwitchSupplier SDK_VERSION = new SwitchSupplier(0, 20);
    public static final SwitchSupplier WEB_MESSAGE_LISTENER_MSG = new SwitchSupplier(0, 21);
    public static final SwitchSupplier JS_DESTROYED_MSG = new SwitchSupplier(0, 22);
    public static final SwitchSupplier JS_EMPTY_MSG = new SwitchSupplier(0, 23);
    public static final SwitchSupplier JS_EVALUATED_MSG = new SwitchSupplier(0, 24);
    public static final SwitchSupplier JS_URL_LOADING_MSG = new SwitchSupplier(0, 25);
    public static final SwitchSupplier NEW_OBJECT_FACTORY = new SwitchSupplier(0, 26);
    public static final SwitchSupplier BROKEN_CREATIVE_DETECTOR_MANAGER = new SwitchSupplier(0, 27);
    public static final SwitchSupplier UNIT_VALUE = new SwitchSupplier(0, 28);
    public static final SwitchSupplier DEFAULT_FACTORY = new SwitchSupplier(0, 29);
    /**
     * Selects the case in invoke(). Values outside 0 to 28 fall to the default case, so index 29
     * and any unlisted index return a new AppScope.
     */
    public final int index;

    public SwitchSupplier(int arity, int index) {
        super(arity);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                // Reads the current state entry at call time and formats its value, returning null
                // when there is no entry.
                StateEntry entry = StateHolder.current;
                return entry != null ? StateFormatter.format(entry.value) : null;
            }
            case 1: {
                JobElement job = new JobElement();
                DispatcherType dispatcher = DispatcherHolder.DEFAULT;
                // Combines a new JobElement with ContextProvider.SHARED and turns the result into
                // a scope, so each call gets a scope with its own JobElement.
                return CommonUtils.toScope(ContextUtils.combine(job, ContextProvider.SHARED));
            }
            case 2: {
                return Build.MANUFACTURER;
            }
            case 3: {
                return Build.MODEL;
            }
            case 4: {
                // Returns the API level as a decimal string, so level 33 becomes "33".
                String valueOf = String.valueOf(Build.VERSION.SDK_INT);
                return valueOf;
            }
            case 5: {
                // The long value is boxed to a Long because invoke returns Object.
                return System.currentTimeMillis();
            }
            case 6: {
                return "Cleanup is skipped due to empty eviction policy list";
            }
            case 7: {
                return "Cleanup is triggered by cache started event";
            }
            case 8: {
                return "Cleanup is triggered by low disk space event";
            }
            case 9: {
                return "Cleanup is triggered by new session event";
            }
            case 10: {
                return "onPause";
            }
            case 11: {
                return "onResume";
            }
            case 12: {
                return "setAudioMuted: not supported";
            }
            case 13: {
                // Cases 13 to 19 return asset-format builders with fixed ids and required flags.
                // Cases 13, 16 and 17 set only id and req, while the others also attach a built
                // data or title sub-format, and every one of them stays an unbuilt builder.
                return Placement.DisplayPlacement.NativeFormat.AssetFormat.newBuilder().setId(101).setReq(false);
            }
            case 14: {
                return Placement.DisplayPlacement.NativeFormat.AssetFormat.newBuilder().setId(8).setReq(true).setData(Placement.DisplayPlacement.NativeFormat.AssetFormat.DataAssetFormat.newBuilder().setType(NativeDataAssetType.NATIVE_DATA_ASSET_TYPE_CTA_TEXT).build());
            }
            case 15: {
                return Placement.DisplayPlacement.NativeFormat.AssetFormat.newBuilder().setId(127).setReq(true).setData(Placement.DisplayPlacement.NativeFormat.AssetFormat.DataAssetFormat.newBuilder().setType(NativeDataAssetType.NATIVE_DATA_ASSET_TYPE_DESC).build());
            }
            case 16: {
                return Placement.DisplayPlacement.NativeFormat.AssetFormat.newBuilder().setId(103).setReq(false);
            }
            case 17: {
                return Placement.DisplayPlacement.NativeFormat.AssetFormat.newBuilder().setId(102).setReq(false);
            }
            case 18: {
                return Placement.DisplayPlacement.NativeFormat.AssetFormat.newBuilder().setId(7).setReq(false).setData(Placement.DisplayPlacement.NativeFormat.AssetFormat.DataAssetFormat.newBuilder().setType(NativeDataAssetType.NATIVE_DATA_ASSET_TYPE_RATING).build());
            }
            case 19: {
                // The title sub-format sets len to 104 before it is built.
                return Placement.DisplayPlacement.NativeFormat.AssetFormat.newBuilder().setId(123).setReq(true).setTitle(Placement.DisplayPlacement.NativeFormat.AssetFormat.TitleAssetFormat.newBuilder().setLen(104).build());
            }
            case 20: {
                String version = "3.7.1";
                // A null parse result is reported through TrackingLogger and replaced by version
                // 0.0.0, so callers always receive a VersionInfo.
                VersionInfo parseVersion = CommonUtils.parseVersion(version);
                if (parseVersion == null) {
                    TrackingLogger.INSTANCE.report("Unexpected version parsing error: " + version);
                    parseVersion = new VersionInfo(0, 0, 0);
                }
                return parseVersion;
            }
            case 21: {
                return "WEB_MESSAGE_LISTENER not supported, skipping";
            }
            case 22: {
                return "can't evaluate js: WebView is destroyed";
            }
            case 23: {
                return "can't evaluate js: js is empty";
            }
            case 24: {
                return "evaluate js complete";
            }
            case 25: {
                return "loading url via javascript:";
            }
            case 26: {
                return new DefaultComponent();
            }
            case 27: {
                // Each call starts a new HandlerThread and returns a runner that uses its looper.
                // start() must come before getLooper(), which returns null for a thread that is
                // not alive.
                HandlerThread handlerThread = new HandlerThread("BrokenCreativeDetectorTaskManager");
                handlerThread.start();
                Handler handler = new Handler(handlerThread.getLooper());
                return new HandlerTaskRunner(handler);
            }
            case 28: {
                // Returns the shared Unit singleton rather than a new object.
                return Unit.INSTANCE;
            }
            default: {
                return new AppScope();
            }
        }
    }

}
