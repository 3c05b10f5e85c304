/*
 * Gathers diagnostic fields for one ad request (ad unit, ad string, request id, format name, SCAR
 * request type, test mode, error code and error details, device mode, orientation and two
 * elapsed-realtime timestamps) through chained setters, then turns them into one AdSignals in
 * build(). Every setter and build() lock the instance monitor, so the builder can be filled from
 * several threads. start() or collectDeviceInfo() records device state and initTime. build() is
 * one-shot: it fills device info and load time if they were never recorded, and any later call
 * returns null. Stack trace, summary and extra info are stored only while AdFlags.errorDetailsFlag
 * is on.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.IBinder;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.util.client.zzf;
import com.google.android.gms.ads.internal.util.zzz;
import com.google.android.gms.ads.internal.zzt;

import java.util.List;
import java.util.Objects;

public final class AdSignalsBuilder implements EventLogger {
    /**
     * Stays 0 until collectDeviceInfo reads the elapsed-realtime clock, which is the same clock
     * used for loadTime.
     */
    public long initTime = 0;
    /**
     * A negative value means no load time was recorded, and build() checks for this to fill it in.
     */
    public long loadTime = -1;
    public boolean testMode = false;
    public int errorCode = 2;
    /**
     * Keeps 2 when the context has no Resources or no Configuration; otherwise collectDeviceInfo
     * sets it to 3 or 4.
     */
    public int orientation = 2;
    public int deviceMode = 0;
    public String adUnitId = "";
    public String adString = "";
    public String requestId = "";
    public String formatName = "";
    public ScarRequestType scarRequestType = ScarRequestType.SCAR_REQUEST_TYPE_UNSPECIFIED;
    public String errorSummary = "";
    public String errorStackTrace = "";
    public String extraInfo = "";
    /**
     * The first build() sets this, and every later build() returns null.
     */
    public boolean built = false;
    /**
     * collectDeviceInfo sets this, so build() does not collect device info again.
     */
    public boolean initialized = false;
    public final Context context;
    public final int adFormat;

    public AdSignalsBuilder(Context context, int adFormat) {
        this.context = context;
        this.adFormat = adFormat;
    }

    @Override
    public final EventLogger setErrorCode(int errorCode) {
        synchronized (this) {
            this.errorCode = errorCode;
        }
        return this;
    }

    @Override
    public final EventLogger setError(Throwable th) {
        synchronized (this) {
            // When the flag is off, the throwable is ignored and both error fields keep their
            // earlier values.
            if (((Boolean) zzbd.zzc().a(AdFlags.errorDetailsFlag)).booleanValue()) {
                String errorStackTrace = zzf.zzg(ThrowableUtils.getStackTrace(th));
                // A null result from zzf.zzg becomes "", so the field is never null.
                if (errorStackTrace == null) {
                    errorStackTrace = "";
                }
                this.errorStackTrace = errorStackTrace;
                String stackTrace = ThrowableUtils.getStackTrace(th);
                TextSplitter splitter = TextSplitter.on(new SingleCharMatcher('\n'));
                // Throws NullPointerException before splitting if no stack trace text was
                // produced.
                Objects.requireNonNull(stackTrace);
                // Only the first line of the stack trace is kept as the summary.
                this.errorSummary = (String) ((SplitIterator) splitter.strategy.iterator(splitter, stackTrace)).next();
            }
        }
        return this;
    }

    @Override
    public final EventLogger setAdError(zze zzeVar) {
        synchronized (this) {
            IBinder iBinder = zzeVar.zze;
            // Errors without a binder change nothing; a binder of another class fails the cast
            // with ClassCastException.
            if (iBinder != null) {
                AdResponseBinder binder = (AdResponseBinder)iBinder;
                String str = binder.adUnitId;
                // An empty or null id leaves any id set earlier by setAdResponse in place.
                if (!TextUtils.isEmpty(str)) {
                    this.adUnitId = str;
                }
                String str2 = binder.adString;
                if (!TextUtils.isEmpty(str2)) {
                    this.adString = str2;
                }
            }
        }
        return this;
    }

    @Override
    public final EventLogger setScarRequestType(ScarRequestType scar) {
        synchronized (this) {
            this.scarRequestType = scar;
        }
        return this;
    }

    @Override
    public final EventLogger setAdResponse(ResponseHolder response) {
        synchronized (this) {
            // The pair's second element holds the response info and its first holds the list of ad
            // configs.
            String str = ((AdResponseInfo) response.second).adUnitId;
            if (!TextUtils.isEmpty(str)) {
                this.adUnitId = str;
            }
            // Takes the first non-empty ad string in list order: for strings "", "abc", "def" the
            // result is "abc"; if all are empty, the earlier value stays.
            for (AdConfig ad : (List<AdConfig>)response.first) {
                String str2 = ad.adString;
                if (!TextUtils.isEmpty(str2)) {
                    this.adString = str2;
                    break;
                }
            }
        }
        return this;
    }

    /**
     * Example: Configuration.orientation 2 (landscape) gives 4, and any other value, such as
     * portrait 1, gives 3. Each call overwrites initTime.
     */
    public final synchronized void collectDeviceInfo() {
        zzz util = zzt.zzf();
        Context context = this.context;
        this.deviceMode = util.zzm(context);
        Resources resources = context.getResources();
        int i = 2;
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            if (configuration != null) {
                if (configuration.orientation == 2) {
                    i = 4;
                }
                else {
                    i = 3;
                }
            }
        }
        this.orientation = i;
        this.initTime = zzt.zzk().elapsedRealtime();
        this.initialized = true;
    }

    @Override
    public final EventLogger start() {
        collectDeviceInfo();
        return this;
    }

    @Override
    public final synchronized boolean isInitialized() {
        return this.initialized;
    }

    @Override
    public final EventLogger recordLoadTime() {
        synchronized (this) {
            this.loadTime = zzt.zzk().elapsedRealtime();
        }
        return this;
    }

    @Override
    public final EventLogger setTestMode(boolean z) {
        synchronized (this) {
            this.testMode = z;
        }
        return this;
    }

    @Override
    public final EventLogger setFormatName(String className) {
        synchronized (this) {
            this.formatName = className;
        }
        return this;
    }

    @Override
    public final EventLogger setRequestId(String requestId) {
        synchronized (this) {
            this.requestId = requestId;
        }
        return this;
    }

    @Override
    public final EventLogger setExtraInfo(String extraInfo) {
        synchronized (this) {
            if (((Boolean) zzbd.zzc().a(AdFlags.errorDetailsFlag)).booleanValue()) {
                this.extraInfo = extraInfo;
            }
        }
        return this;
    }

    @Override
    public final boolean hasRequestId() {
        return !TextUtils.isEmpty(this.requestId);
    }

    @Override
    public final AdSignals build() {
        synchronized (this) {
            if (!this.built) {
                this.built = true;
                if (!this.initialized) {
                    collectDeviceInfo();
                }
                if (this.loadTime < 0) {
                    synchronized (this) {
                        this.loadTime = zzt.zzk().elapsedRealtime();
                    }
                }
                return new AdSignals(this);
            }
            return null;
        }
    }
}
