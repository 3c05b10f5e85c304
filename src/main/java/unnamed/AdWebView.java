/*
 * Declares the contract for a WebView-backed ad surface: loading content, injecting and evaluating
 * JavaScript, registering message and script handlers, controlling overlays and orientation,
 * pausing, resuming and destroying, and reaching the configuration, response, trackers and host
 * around the ad. Only signatures are declared, and the interface extends six other interfaces, so
 * an implementation must satisfy all of them together.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.zzn;

import java.util.ArrayList;

public interface AdWebView extends zza, AdLifecycle, AnalyticsSink, AdViewport, ActiveViewListener, zzn {
    AdWebViewExtras getExtras();

    void notifyReady();

    boolean isDestroyed();

    WebViewListener getWebViewListener();

    void setInterstitial(boolean interstitial);

    boolean isReady();

    /**
     * The two String parameters are positional and unnamed in meaning, so callers must keep their
     * order exactly.
     */
    void loadWithConfig(String first, String second, boolean flag, int value, boolean extraFlag);

    ViewTracker getViewTracker();

    void setOnScreen(boolean onScreen);

    boolean isCollapsed();

    void pauseAd();

    void resumeAd();

    void setOverlayController(OverlayController controller);

    void setImpressionListener(ImpressionListener listener);

    /**
     * getAdOverlay and setAdOverlay, and getSecondaryAdOverlay and setSecondaryAdOverlay, are two
     * separate accessor pairs for the same overlay type.
     */
    void setAdOverlay(zzm overlay);

    void setScrollEnabled(boolean enabled);

    AdResponse getAdResponse();

    void setRequestedOrientation(int orientation);

    boolean hasPendingLoad();

    void showAd();

    void injectJavascript(String name, String script);

    /**
     * Handlers are keyed by the String name passed here and later to getScriptHandler.
     */
    void putScriptHandler(String name, ScriptHandler handler);

    void refreshLayout();

    void evaluateJs(String name, String script);

    void attachContext(Context context);

    void setMeasurementSession(MeasurementSession session);

    MeasurementSession getMeasurementSession();

    boolean isCookieRequired();

    void updateLayout(int value, boolean first, boolean second);

    void setTouchObserver(TouchObserver observer);

    void setBackgroundMode(int mode);

    /**
     * Paired with removeGmsgHandler, which takes the same event name and handler arguments.
     */
    void addGmsgHandler(String event, MessageHandler handler);

    void setHasOverlay(boolean hasOverlay);

    void setAdsEnabled(boolean enabled);

    void setTimeoutDelay(long timeoutDelay, boolean loading);

    boolean canGoBack();

    void setAdConfiguration(AdConfiguration configuration, AdResponse response);

    void destroy();

    zzm getSecondaryAdOverlay();

    void setSecondaryAdOverlay(zzm overlay);

    /**
     * getContext through isAttachedToWindow, as well as loadData, loadUrl, measure, the listener
     * and client setters, canGoBack and destroy, match public android.view.View or
     * android.webkit.WebView signatures. A WebView subclass therefore satisfies them with its
     * inherited methods.
     */
    Context getContext();

    int getHeight();

    ViewGroup.LayoutParams getLayoutParams();

    /**
     * Follows the View convention of filling the caller's two-element array with x, then y,
     * instead of returning a value.
     */
    void getLocationOnScreen(int[] location);

    ViewParent getParent();

    int getWidth();

    void goBack();

    boolean isAttachedToWindow();

    void setHost(AdWebViewHost host);

    ScriptHandler getScriptHandler(String name);

    void removeGmsgHandler(String event, MessageHandler handler);

    void loadData(String data, String mimeType, String encoding);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void loadUrl(String url);

    void addCallback(String name, ExtendedGraphHolder callback);

    void measure(int widthMeasureSpec, int heightMeasureSpec);

    void openOverlay(zzc overlayInfo, boolean first, boolean second, String tag);

    void onPause();

    void onResume();

    void loadDataWithAd(boolean flag, int value, String text, boolean first, boolean second);

    void setContentHeight(int height);

    void refreshPage();

    int getRequestedOrientation();

    void setWebViewListener(WebViewListener listener);

    Context getAppContext();

    void setBackgroundColor(int color);

    void setOnClickListener(View.OnClickListener listener);

    void setOnTouchListener(View.OnTouchListener listener);

    void setWebChromeClient(WebChromeClient client);

    void setWebViewClient(WebViewClient client);

    void startLoading();

    void setViewState(ViewStateHolder state);

    ActiveViewState getActiveViewState();

    void onAdPause();

    boolean canHandleKey(int value, boolean flag);

    String getAdUnitId();

    void setCustomCloseBlocked(boolean blocked);

    boolean isAttachingToParent();

    AdSizeSpec getAdSize();

    OverlayController getOverlayController();

    void onAdDestroy();

    ImpressionTracker getImpressionTracker();

    AdConfiguration getAdConfiguration();

    WebView getWebView();

    View getView();

    /**
     * Returns a raw ArrayList, so callers must cast the elements themselves.
     */
    ArrayList getChildren();

    zzm getAdOverlay();

    ViewStateHolder getViewState();

    TouchObserver getTouchObserver();

    AdWebViewHost getHost();

    PlaybackController getPlaybackController();

    Activity getActivity();

    /**
     * Fully qualified because another type with the simple name zza is imported from a different
     * package.
     */
    com.google.android.gms.ads.internal.zza getAdEngine();

    void recycle();

    String getRequestId();

    String getAdFormat();

    int getAdWidth();

    ResultFuture getResultFuture();

    VersionInfoParcel getVersionInfo();

    void setAdVisibilityFlag(int visibility);

    int getAdHeight();

    void clearListeners();
}
