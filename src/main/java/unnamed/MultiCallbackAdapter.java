/*
 * Adapts many unrelated callback and helper interfaces onto one object whose single field, target,
 * is set by whichever constructor was used. Each method casts target to the type it expects and
 * forwards to it, so a method is only valid on an instance built with a matching target; a
 * mismatch throws ClassCastException. Some constructors store a value as given, while others build
 * one: an exit dialog shown on creation, an AtomicBoolean, a marked buffered image stream, a
 * context helper, or a composite protobuf info factory. A few methods ignore target and return
 * constants.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowInsetsCompat;

import com.appodeal.consent.ConsentInfoUpdateCallback;
import com.appodeal.consent.ConsentManager;
import com.appodeal.consent.ConsentManagerError;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.bidmachine.AdRequest;
import io.bidmachine.AdResponse;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import taltelin.breathing.prana.meditate.FaqActivity;
import taltelin.breathing.prana.meditate.MainActivity;
import taltelin.breathing.prana.meditate.R;

public class MultiCallbackAdapter implements MenuItemCallback, ApiRequestCallback, ConsentInfoUpdateCallback, MenuPresenterListener, LockHandle, InsetsListener, ModuleProvider, AnalyticsEventListener, ProgressListener, MediaLoadListener, StreamRewinder, ResultObserver, FormatSupportChecker {
	/**
	 * Fallback used by the int constructor when the descriptor-based factory cannot be loaded.
	 */
	public static final BasicInfoFactory EMPTY_FACTORY = new BasicInfoFactory(1);
	/**
	 * Its runtime type decides which methods of this instance may be called.
	 */
	public final Object target;

	/**
	 * Builds, styles and shows the exit dialog at once; the callback is stored as target for the
	 * click listeners to reach through this adapter.
	 */
	public MultiCallbackAdapter(Activity activity, ExitDialogCallback callback) {
		this.target = callback;
		Dialog d = new Dialog(activity);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.dialog_exit_train);

		// A missing preference defaults to true, which selects the male image.
		boolean sex = activity.getSharedPreferences("mypref", activity.MODE_PRIVATE).getBoolean("getSex", true);
		ImageView detBg = d.findViewById(R.id.detBg);
		detBg.setImageResource(sex ? R.drawable.greet_dawn_male : R.drawable.greet_dawn_female);

		// Both buttons get the same listener class with the dialog and this adapter; 0 and 1
		// select which branch that listener takes.
		d.findViewById(R.id.detFinish).setOnClickListener(new ExitDialogClickListener(d, this, 0));
		d.findViewById(R.id.detContinue).setOnClickListener(new ExitDialogClickListener(d, this, 1));
		Window window = d.getWindow();
		if (window != null)
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		if (d.getWindow() != null && d.getWindow().getAttributes() != null) {
			d.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;//style id
		}
		if (d.getWindow() != null) {
			// Sized after setContentView and before show, so the dialog wraps its layout.
			d.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		}
		d.show();
	}

	@Override
	public void notifyCompleted(Object stream) {
		ResultEvent cls = (ResultEvent) stream;
		// getClass throws NullPointerException for a null event before the completion listener is
		// called.
		cls.getClass();
		((CompletionListener) this.target).complete();
	}

	@Override
	public Object resetStream() {
		BufferedImageStream stream = (BufferedImageStream) this.target;
		// Rewinds to the mark set in the InputStream constructor and returns the same stream.
		// Under the InputStream contract, reset may fail once more than the mark's read limit has
		// been read.
		stream.reset();
		return stream;
	}

	@Override
	public void releaseStream() {
		((BufferedImageStream) this.target).release();
	}

	public CryptoSettings getDefault() {
		return null;
	}

	/**
	 * target must be a ReentrantLock. Each lock needs a matching unlock on the same thread,
	 * because ReentrantLock.unlock throws IllegalMonitorStateException for a thread that does not
	 * hold it.
	 */
	@Override
	public void lock() {
		((ReentrantLock) this.target).lock();
	}

	@Override
	public void unlock() {
		((ReentrantLock) this.target).unlock();
	}

	public void handleEvent(EventDispatcher event) {

	}

	@Override
	public void logAdEvent(Bundle bundle) {
		EventConnectorImpl connector = (EventConnectorImpl) (EventConnector) this.target;
		Objects.requireNonNull(connector);
		// Nothing is logged when the "clx" origin or the "_ae" name is blocked, or when the bundle
		// holds any blocked parameter key.
		if (!EventFilter.blockedOrigins.contains("clx") && !EventFilter.blockedNames.contains("_ae")) {
			ParamList params = EventFilter.blockedParams;
			int size = params.size;

			for (int i = 0; i < size; ++i) {
				if (bundle.containsKey((String) params.get(i))) {
					return;
				}
			}

			// Puts "_r" set to 1 into the caller's own bundle before handing it to the runnable,
			// which the client runs through execute.
			bundle.putLong("_r", 1L);
			MeasurementClient client = (MeasurementClient) connector.host.client;
			client.execute(new LogEventRunnable(client, "clx", "_ae", bundle, true));
		}
	}

	@Override
	public void onMenuModeChanged(MenuModel menu, boolean toggledOn) {
		((CompatDelegate) target).closeActionMenu(menu);
	}

	@Override
	public void onMenuChanged(MenuModel menu) {
		// Forwards only when the view holds a listener; otherwise the change is dropped.
		MenuItemCallback callback = ((ActionMenuView) target).v;
		if (callback != null) {
			callback.onMenuChanged(menu);
		}
	}

	@Override
	public void onFailed(ConsentManagerError error) {
		error.getClass();
	}

	@Override
	public void onUpdated() {
		// Writes the flag only when consent allows ads. Otherwise nothing is stored, so an earlier
		// true value stays.
		if (ConsentManager.canShowAds()) {
			MainActivity activity = (MainActivity) target;
			// The file name comes from PrefsNameProvider, not from the "mypref" file used
			// elsewhere in this class.
			SharedPreferences sh = activity.getSharedPreferences(PrefsNameProvider.getName(activity), Context.MODE_PRIVATE);
			sh.edit().putBoolean("getConcentRequered", true).apply();

		}
	}

	@Override
	public boolean openMenu(MenuModel menu) {
		Window.Callback cb = ((CompatDelegate) target).window.getCallback();
		if (cb != null) {
			// 108: support action bar feature id
			cb.onMenuOpened(108, menu);
		}
		return true;
	}

	public int getType() {
		return 1;
	}

	@Override
	public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
		CollapsingToolbarLayout clayout = ((CollapsingToolbarLayout) target);
		WeakHashMap viewProperties = ViewCompatState.viewProperties;
		WindowInsetsCompat newWindowInsets;
		// Insets are kept only if the layout fits system windows; otherwise null is stored in
		// their place.
		if (clayout.getFitsSystemWindows()) {
			newWindowInsets = insets;
		} else {
			newWindowInsets = null;
		}
		// Requests a layout only when the stored value actually changes, so repeated identical
		// insets cost no layout pass.
		if (!Objects.equals(clayout.A, newWindowInsets)) {
			clayout.A = newWindowInsets;
			clayout.requestLayout();
		}
		return insets.a.c();
	}

	public DrmSessionError getHolder() {
		return ((DrmSessionError) target);
	}

	public UUID getUuid() {
		return UuidConstants.DEFAULT_UUID;
	}

	public void onClosed(EventDispatcher event) {

	}

	@Override
	public void onRequestFailed(RequestError error) {
		((AdRequest) target).processApiRequestFail(error);
	}

	@Override
	public void onRequestSucceeded(AdResponse adResponse) {
		((AdRequest) target).processApiRequestSuccess(adResponse);
	}

	@Override
	public void onVideoNotLoaded(MediaRequest event) {
		TrackingLogger.debug("MediaView video is not loaded");
		VideoPlayerView videoPlayerView = ((VideoPlayerView) target);
		// On failure, playback state 1 is set and the loading flag is cleared.
		videoPlayerView.setPlaybackState(1);
		videoPlayerView.isLoading = false;
	}

	@Override
	public void onVideoLoaded(MediaRequest event, Uri uri, VideoInfo videoEvent) {
		// Both arguments throw NullPointerException if null, before any state changes.
		uri.getClass();
		videoEvent.getClass();
		TrackingLogger.debug("MediaView video is loaded");
		VideoPlayerView videoPlayerView = ((VideoPlayerView) target);
		// The media data is re-fetched for each field, so a null result skips only that field;
		// refreshMedia runs either way.
		NativeMediaData nativeAd = videoPlayerView.getNativeMediaData();
		if (nativeAd != null) {
			((NativeMediaDataImpl) nativeAd).videoUri = uri;
		}
		nativeAd = videoPlayerView.getNativeMediaData();
		if (nativeAd != null) {
			((NativeMediaDataImpl) nativeAd).videoInfo = videoEvent;
		}
		videoPlayerView.refreshMedia();

	}

	/**
	 * Stores the pro flag and product id in "mypref", shows the confirmation toast, then
	 * relaunches the app from its launch intent. No restart happens if the activity is finishing
	 * or the package has no launch intent.
	 */
	public void unlockProAndRestart() {
		FaqActivity faqActivity = ((FaqActivity) target);
		SharedPreferences settings;
		SharedPreferences.Editor edit;
		settings = faqActivity.getSharedPreferences("mypref", faqActivity.MODE_PRIVATE);
		edit = settings.edit();
		edit.putBoolean("pro_version_enabled", true);
		edit.apply();
		faqActivity.getSharedPreferences("mypref", faqActivity.MODE_PRIVATE).edit().putString("pro_version_product_id", "prana.meditate.pro.lifetime").apply();
		String string = faqActivity.getString(R.string.money2HasPro);
		string.getClass();
		Toast.makeText(faqActivity, string, Toast.LENGTH_LONG).show();
		if (!faqActivity.isFinishing()) {
			Intent restart = (Intent) faqActivity.getPackageManager().getLaunchIntentForPackage(faqActivity.getPackageName());
			if (restart != null) {
				restart.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | 32768 | Intent.FLAG_ACTIVITY_NEW_TASK);
				faqActivity.startActivity(restart);
			}
		}
	}

	@Override
	public boolean performItemClick(MenuModel menu, MenuItem item) {
		// Returns true when the toolbar's own handling or the window callback consumes the click.
		// It returns false when the view has no listener or neither one consumes it.
		ItemClickListener cb = ((ActionMenuView) target).A;
		if (cb != null) {
			WrapperAdapter wrapper = (WrapperAdapter) cb;
			Toolbar toolbar = (Toolbar) wrapper.target;
			boolean preventDispatcherCallback = toolbar.G.a(item);
			if (!preventDispatcherCallback) {
				ToolbarItemClickListener cb1 = toolbar.I;
				// The window callback is tried only when the first handler declined and a listener
				// is set, using the options panel feature id.
				preventDispatcherCallback = cb1 != null && ((ToolbarBarController) ((MultiCallbackHolder) cb1).owner).windowCallback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
			}
			if (preventDispatcherCallback) return true;
		}
		return false;
	}

	/**
	 * Cases 20, 15 and 8 pick simple targets; any other value builds the composite message info
	 * factory.
	 */
	public MultiCallbackAdapter(int i) {
		switch (i) {
			case 20:
				target = new TrainingRecord(10);
				return;
			case 15:
				target = new ArrayList();
				return;
			case 8:
				target = new SizedPool(26);
				return;
			default:
				SchemaRegistry registry = SchemaRegistry.INSTANCE;
				InfoFactory descriptorFactory;
				try {
					// Loaded by reflection so the descriptor factory is used when it is present.
					// Any exception, including class not found, falls back to EMPTY_FACTORY.
					Class<?> defaultMessageInfoFactoryClass = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory");
					descriptorFactory = (InfoFactory) defaultMessageInfoFactoryClass.getDeclaredMethod("getInstance").invoke(defaultMessageInfoFactoryClass);
				} catch (Exception e) {
					descriptorFactory = EMPTY_FACTORY;
				}
				// Array order is lookup order: the basic factory comes first, then the descriptor
				// one.
				InfoFactory[] factories = {BasicInfoFactory.INSTANCE, descriptorFactory};
				CompositeInfoFactory composite = new CompositeInfoFactory();
				composite.factories = factories;
				Charset charset = ProtoEncoding.CHARSET;
				this.target = composite;
		}
	}

	public MultiCallbackAdapter(Context context) {
		ContextHelper helper = new ContextHelper(context, 1);
		target = helper;
	}

	public MultiCallbackAdapter(InputStream imageStream, ByteArrayPool encodeStrategy) {
		// Marked at once with a 5242880-byte read limit, so resetStream can rewind to the start as
		// long as no more than that has been read.
		this.target = new BufferedImageStream(imageStream, encodeStrategy);
		((BufferedImageStream) this.target).mark(5242880);
	}

	public MultiCallbackAdapter(ConstraintLayout pills, TimePicker picker) {
		this.target = picker;
	}

	public MultiCallbackAdapter(boolean z) {
		this.target = new AtomicBoolean(z);
	}

	public MultiCallbackAdapter(ScrollView view, ImageView imageView, ImageView imageView2, Button button, EditText editText, TextView textView) {
		this.target = editText;
	}

	public MultiCallbackAdapter(Object target) {
		super();
		this.target = target;
	}

	/**
	 * The first CapabilityFlags argument is 0 for a null or non-image MIME type, 4 for the listed
	 * image types the current SDK level supports, and 1 for other image types. Example:
	 * "image/heic" gives 1 at SDK 25 and 4 at SDK 26.
	 */
	public int getImageMediaFlags(TrainingState state) {
		String mimeType = state.mimeType;
		if (mimeType != null && MimeTypeUtil.isImage(mimeType)) {
			String type = state.mimeType;
			int sdkInt = SeekUtil.sdkInt;
			// AVIF needs SDK 34 and HEIC/HEIF need 26, while JPEG, WebP, BMP and PNG give 4 at any
			// level; unlisted image types fall through to 1.
			switch (type) {
				case "image/avif" -> {
					if (sdkInt < 34) return CapabilityFlags.create(1, 0, 0, 0);
					return CapabilityFlags.create(4, 0, 0, 0);
				}
				case "image/heic", "image/heif" -> {
					if (sdkInt < 26) return CapabilityFlags.create(1, 0, 0, 0);
					return CapabilityFlags.create(4, 0, 0, 0);
				}
				case "image/jpeg", "image/webp", "image/bmp", "image/png" -> {
					return CapabilityFlags.create(4, 0, 0, 0);
				}
			}
			return CapabilityFlags.create(1, 0, 0, 0);
		} else {
			return CapabilityFlags.create(0, 0, 0, 0);
		}
	}

	@Override
	public void onProgressChanged(float progress) {
		// Progress is truncated to an int (42.9 becomes 42) and appended to the chart values, and
		// only adapter position 2 is refreshed.
		ScreenListAdapter adapter = (ScreenListAdapter) this.target;
		((ChartState) adapter.data).values.add((int) progress);
		adapter.notifyItemChanged(2);
	}
}
