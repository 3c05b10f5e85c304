/*
 * Serves many unrelated callback and helper roles from one class. The int kind records which role
 * a constructor set up, and delegate holds the one object that role works on. Each method casts
 * delegate back to the type it expects, so a method used with the wrong role fails at its cast or
 * first use. Only construct and toString branch on kind. The roles include a declaration visitor,
 * media track labels, an InputStream byte reader, menu and inset callbacks, ad event forwarding,
 * permission results, cached settings loading and an atomic status updater.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase;

import com.android.installreferrer.api.InstallReferrerStateListener;

import io.bidmachine.AdListener;
import io.bidmachine.AdView;
import io.bidmachine.IAd;
import io.bidmachine.ViewAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import taltelin.breathing.prana.meditate.FaqActivity;
import taltelin.breathing.prana.meditate.R;

import org.json.JSONObject;

public class TaggedDelegate
        implements DescriptorVisitor, AdListener, MenuCallback, ModuleProvider, InsetsListener, InstanceFactory, ByteReader,
        ThumbnailQuerySource, SectionReaderFactory, ValueChangeListener, ResultCallback, InstallReferrerStateListener, DelegateTag {

    // Selects which of the implemented roles this instance serves
    public final int kind;
    /**
     * Shared instance created lazily by getInstance. It is built with the Context constructor, so
     * its delegate is the PublisherPrefs singleton.
     */
    public static TaggedDelegate instance;
    public Object delegate;

    /**
     * queryThumbnail fetches only the image file path column.
     */
    public static final String[] projection = new String[]{ MediaStore.Images.ImageColumns.DATA };

    /**
     * kind 2 wraps whatever SceneTransitions.make returns for the activity, view and name.
     */
    public static TaggedDelegate createForView(Activity activity, View view, String viewName) {
        return new TaggedDelegate(2, SceneTransitions.make(activity, view, viewName));
    }

    /**
     * Locks the class object, the same lock setPaidEnabled takes, so creation and preference
     * writes don't interleave. Later calls ignore their context and return the first instance.
     */
    public static final TaggedDelegate getInstance(Context context) {
        TaggedDelegate taggedDelegate;
        synchronized (TaggedDelegate.class) {
            if (instance == null) {
                instance = new TaggedDelegate(context);
            }
            taggedDelegate = instance;
        }
        return taggedDelegate;
    }

    public TaggedDelegate(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Getters, setters and constructors all go through visitFunction, so each gives a FunctionRef
     * over the same ViewParent2 delegate.
     */
    @Override
    public Object visitPropertyGetter(PropertyGetterDecl argumentValues, Object javaParameterToLispIn) {
        return visitFunction(argumentValues, javaParameterToLispIn);
    }

    /**
     * Needs a ScaleChangeHandler delegate. The text shows the scale read back after setScale, not
     * f itself. It uses at most one decimal with a US dot, so 3.0 shows "3" and 1.5 shows "1.5".
     * Any scale at or below zero shows "0".
     */
    @Override
    public void onValueChanged(float f) {
        ScaleChangeHandler handler = (ScaleChangeHandler) this.delegate;
        TrainingPattern trainingPattern = (TrainingPattern) handler.pattern;
        trainingPattern.setScale(f);
        TextView textView = ((ChartTransformer) handler.binding).valueText;
        Activity activity = (Activity) handler.activity;
        float scale = trainingPattern.scale;
        String text = scale <= 0.0f ? "0" : new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.US)).format((double) scale);
        textView.setText(text + " " + activity.getString(R.string.secAverage));
    }

    /**
     * Lookup compares panels to the root menu by identity. A null or unmatched panel list does
     * nothing. For a submenu, the panel is first reported closed with the root menu and then
     * closed with closeAll forced true. For a root menu, closeAll is passed through unchanged.
     */
    @Override
    public void onCloseMenu(MenuModel menu, boolean closeAll) {
        WindowMenuDelegate menuDelegate = (WindowMenuDelegate) this.delegate;
        MenuModel rootMenu = menu.getRootMenu();
        int i = 0;
        boolean isSubMenu = rootMenu != menu;
        if (isSubMenu) {
            menu = rootMenu;
        }
        PanelState[] panels = menuDelegate.panels;
        PanelState panel = null;
        int length = panels != null ? panels.length : 0;
        while (true) {
            if (i >= length) {
                break;
            }
            PanelState candidate = panels[i];
            if (candidate != null && candidate.menu == menu) {
                panel = candidate;
                break;
            }
            i++;
        }
        if (panel != null) {
            if (isSubMenu) {
                menuDelegate.notifyPanelClosed(panel.featureId, panel, rootMenu);
                menuDelegate.closePanel(panel, true);
                return;
            }
            menuDelegate.closePanel(panel, closeAll);
        }
    }

    /**
     * Type parameters yield null, as do variables, value parameters, modules, classes, receiver
     * parameters, type aliases and scripts below.
     */
    @Override
    public Object visitTypeParameter(TypeParameterDecl paramExtractingVisitor, Object javaParameterToLispIn) {
        return null;
    }

    @Override
    public Object visitVariable(VariableDecl transformingVisitor, Object javaParameterToLispIn) {
        return null;
    }

    /**
     * Needs a DependencyPair delegate and builds a fresh CombinedModule from its two halves on
     * every call.
     */
    @Override
    public Object provide() {
        DependencyPair pair = (DependencyPair) this.delegate;
        return new CombinedModule((ModuleConfig) pair.first, (ModuleContext) pair.second);
    }

    @Override
    public Object visitValueParameter(ValueParameterDecl renamingVisitor, Object javaParameterToLispIn) {
        return null;
    }

    @Override
    public Object visitModule(ModuleDecl methodTransformingVisitor, Object javaParameterToLispIn) {
        return null;
    }

    /**
     * Section 5 always gets the shared empty reader. Any other number gets one ViewDialogs,
     * created on first use and stored in delegate so later calls reuse it.
     */
    @Override
    public SectionReader createReader(int i) {
        if (i == 5) {
            return EmptySectionReader.INSTANCE;
        }
        if (this.delegate == null) {
            this.delegate = new ViewDialogs(23);
        }
        return (ViewDialogs) this.delegate;
    }

    /**
     * The second argument is not used. The reference is built from the delegate and the
     * declaration alone.
     */
    @Override
    public Object visitFunction(FunctionDecl reinferenceVisitor, Object javaParameterToLispIn) {
        return new FunctionRef((ViewParent2) this.delegate, reinferenceVisitor);
    }

    @Override
    public Object visitClass(ClassDecl annotationCollectorVisitor, Object javaParameterToLispIn) {
        return null;
    }

    /**
     * The last path segment of uri is used as the image id. A uri ending in /42 finds kind 1
     * thumbnails of image 42 and returns their file paths.
     */
    @Override
    public Cursor queryThumbnail(Uri uri) {
        return ((ContentResolver) this.delegate).query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection,
                "kind = 1 AND image_id = ?", new String[]{uri.getLastPathSegment()}, null);
    }

    @Override
    public Object visitReceiverParameter(ReceiverParameterDecl selfReferenceReplacingVisitor, Object javaParameterToLispIn) {
        return null;
    }

    /**
     * kind 11 expects a Class and hands it to UnsafeInstantiator, wrapping any failure in a
     * RuntimeException with advice. Every other kind expects a no-arg Constructor.
     */
    @Override
    public Object construct() {
        switch (this.kind) {
            case 11:
                Class<?> rawType = (Class<?>) this.delegate;
                try {
                    return UnsafeInstantiator.INSTANCE.newInstance(rawType);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + rawType
                            + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                            e);
                }
            default:
                Constructor<?> constructor = (Constructor<?>) this.delegate;
                try {
                    // A null argument array counts as no arguments. An exception thrown inside the
                    // constructor is unwrapped with getCause before reporting. The null returns
                    // are reached only if ErrorReporter.fail returns normally.
                    return constructor.newInstance((Object[]) null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionSupport.describeConstructor(constructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    ErrorReporter.fail("Failed to invoke constructor '" + ReflectionSupport.describeConstructor(constructor) + "' with no args", e.getCause());
                    return null;
                } catch (IllegalAccessException e) {
                    AccessFilterSupport access = ReflectionSupport.access;
                    ErrorReporter.fail("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                    return null;
                }
        }
    }

    /**
     * Only a root menu, in a window with an action bar and a callback that is not destroyed, is
     * forwarded to the callback as feature id 108. The method returns true in every case.
     */
    @Override
    public boolean onOpenSubMenu(MenuModel subMenu) {
        WindowMenuDelegate menuDelegate = (WindowMenuDelegate) this.delegate;
        if (subMenu == subMenu.getRootMenu() && menuDelegate.hasActionBar) {
            Window.Callback callback = menuDelegate.window.getCallback();
            if (callback != null) {
                if (!menuDelegate.destroyed) {
                    callback.onMenuOpened(108, subMenu);
                    return true;
                }
            }
        }
        return true;
    }

    @Override
    public Object visitTypeAlias(TypeAliasDecl eagerInstantiatingVisitor, Object javaParameterToLispIn) {
        return null;
    }

    @Override
    public Object visitPropertySetter(PropertySetterDecl argumentValue, Object javaParameterToLispIn) {
        return visitFunction(argumentValue, javaParameterToLispIn);
    }

    /**
     * kind 29 prints the fragment followed by the key set of its lazily obtained binaryClasses
     * map. Other kinds use the default Object text.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 29:
                PackageFragmentImpl fragment = (PackageFragmentImpl) this.delegate;
                return fragment + ": " + ((Map) StringUtils.getLazyValue(fragment.binaryClasses, PackageFragmentImpl.properties[0])).keySet();
            default:
                return super.toString();
        }
    }

    @Override
    public Object visitScript(ScriptDecl scopeTransformingVisitor, Object javaParameterToLispIn) {
        return null;
    }

    /**
     * Counts receivers: one for a dispatch receiver and one for an extension receiver, giving 0 to
     * 2. A var maps 0, 1 and 2 to MutablePropertyRef0, MutablePropertyRef1 and LazyResultView. A
     * val maps them to PropertyRef0, PropertyRef1 and ViewBase. A var with only an extension
     * receiver counts 1 and yields MutablePropertyRef1.
     */
    @Override
    public Object visitProperty(PropertyDecl topLevelImplementation, Object javaParameterToLispIn) {
        ViewParent2 viewParent2 = (ViewParent2) this.delegate;
        // A null declaration fails here with NullPointerException.
        topLevelImplementation.getClass();
        int i = 1;
        int i2 = topLevelImplementation.dispatchReceiver != null ? 1 : 0;
        if (topLevelImplementation.extensionReceiver == null) {
            i = 0;
        }
        int i3 = i2 + i;
        boolean isVar = topLevelImplementation.isVar;
        if (isVar) {
            if (i3 != 0) {
                if (i3 != 1) {
                    if (i3 != 2) {
                        ExceptionThrower.throwUnsupported(topLevelImplementation, "Unsupported property: ");
                        return null;
                    }
                    return new LazyResultView(viewParent2, topLevelImplementation);
                }
                return new MutablePropertyRef1(viewParent2, topLevelImplementation);
            }
            return new MutablePropertyRef0(viewParent2, topLevelImplementation);
        }
        if (i3 != 0) {
            if (i3 == 1) {
                return new PropertyRef1(viewParent2, topLevelImplementation);
            }
            if (i3 == 2) {
                return new ViewBase(viewParent2, topLevelImplementation);
            }
            ExceptionThrower.throwUnsupported(topLevelImplementation, "Unsupported property: ");
            return null;
        }
        return new PropertyRef0(viewParent2, topLevelImplementation);
    }

    @Override
    public Object visitConstructor(ConstructorDecl varargAllToVarargVisitor, Object javaParameterToLispIn) {
        return visitFunction(varargAllToVarargVisitor, javaParameterToLispIn);
    }

    /**
     * Big-endian: the high byte is read before the second call, so bytes 0x12 then 0x34 give
     * 0x1234.
     */
    @Override
    public int getUInt16() throws IOException {
        int high = getUInt8() << 8;
        return getUInt8() | high;
    }

    /**
     * Removes any earlier inset callback from the behavior's W list and registers one rebuilt from
     * the latest insets and given the dialog window, so exactly one stays registered. The insets
     * are returned unchanged.
     */
    @Override
    public WindowInsetsCompat onApplyInsets(View v, WindowInsetsCompat insets2) {
        RateDialog dialog = (RateDialog) this.delegate;
        if (dialog.edgeCallback != null) {
            dialog.behavior.W.remove(dialog.edgeCallback);
        }
        dialog.edgeCallback = new BottomSheetInsetsCallback(dialog.container, insets2);
        dialog.edgeCallback.setWindow(dialog.getWindow());
        ArrayList list = dialog.behavior.W;
        if (!list.contains(dialog.edgeCallback)) {
            list.add(dialog.edgeCallback);
        }
        return insets2;
    }

    /**
     * Returns values 0 to 255 as a short. At end of stream it throws EndOfStreamException rather
     * than returning -1.
     */
    @Override
    public short getUInt8() throws IOException {
        int read = ((InputStream) this.delegate).read();
        if (read != -1) {
            return (short) read;
        }
        throw new EndOfStreamException();
    }

    /**
     * Loops because one InputStream read may return fewer bytes than asked. It throws only when
     * nothing was read and the stream ended. Asking for 10 with 4 left returns 4, and the next
     * call throws. Asking for 0 returns 0 without reading.
     */
    @Override
    public int read(byte[] buffer, int i) throws IOException {
        int total = 0;
        int read = 0;
        while (total < i && (read = ((InputStream) this.delegate).read(buffer, total, i - total)) != -1) {
            total += read;
        }
        if (total == 0 && read == -1) {
            throw new EndOfStreamException();
        }
        return total;
    }

    /**
     * InputStream.skip may skip nothing even before the end, so a zero result is followed by a
     * one-byte read to tell progress from end of stream. Asking for 100 with 30 left returns 30. A
     * negative count returns 0.
     */
    @Override
    public long skip(long j) throws IOException {
        if (j < 0) {
            return 0L;
        }
        long remaining = j;
        while (remaining > 0) {
            InputStream inputStream = (InputStream) this.delegate;
            long skip = inputStream.skip(remaining);
            if (skip <= 0) {
                if (inputStream.read() == -1) {
                    break;
                }
                skip = 1;
            }
            remaining -= skip;
        }
        return j - remaining;
    }

    public TaggedDelegate(ConfigSource configSource, CacheSpec cacheSpec) {
        this.kind = 4;
        // Rejects a null configSource with NullPointerException before storing it.
        configSource.getClass();
        this.delegate = configSource;
    }

    /**
     * kind 9: the delegate is the settings cache file inside the store's files directory, which
     * readCachedSettings reads.
     */
    public TaggedDelegate(FileStore fileStore) {
        this.kind = 9;
        this.delegate = new File((File) fileStore.filesDir, "com.crashlytics.settings.json");
    }

    /**
     * Returns null when the file is missing, unreadable or not valid JSON, logging rather than
     * throwing. The finally block closes the stream whether parsing worked or not. It gets null
     * when no file was opened. Levels 3 and 2 are Android's DEBUG and VERBOSE.
     */
    public JSONObject readCachedSettings() {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        FileInputStream inputStream = null;
        JSONObject jSONObject = null;
        try {
            File file = (File) this.delegate;
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
            } else {
                inputStream = new FileInputStream(file);
                jSONObject = new JSONObject(DialogUtils.readStreamToString(inputStream));
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
            jSONObject = null;
        } finally {
            DialogUtils.closeQuietly(inputStream, "Error while closing settings cache file.");
        }
        return jSONObject;
    }

    /**
     * kind 0. This constructor creates the process-wide PublisherPrefs on first use without
     * locking of its own; getInstance calls it inside the class lock.
     */
    public TaggedDelegate(Context context) {
        this.kind = 0;
        if (PublisherPrefs.instance == null) {
            PublisherPrefs.instance = new PublisherPrefs(context);
        }
        this.delegate = PublisherPrefs.instance;
    }

    public StatusState getState() {
        return (StatusState) ((StateHolder) this.delegate).getValue();
    }

    /**
     * A nested class is resolved by first resolving its outer class, recursing up to a top-level
     * one. Its inner-class scope is then asked for the simple name. A top-level class is looked up
     * in the first package fragment of the parent package. Any missing step gives null, as does a
     * nested classifier that is not a ClassDecl.
     */
    public ClassDecl resolveClass(JavaClassRef javaClass) {
        QualifiedName fqName = javaClass.getFqName();
        Class declaringClass = javaClass.klass.getDeclaringClass();
        JavaClassRef outerClass;
        if (declaringClass != null) {
            outerClass = new JavaClassRef(declaringClass);
        } else {
            outerClass = null;
        }
        if (outerClass != null) {
            ClassDecl outer = resolveClass(outerClass);
            ClassifierScope scope;
            if (outer != null) {
                scope = outer.getInnerClassesScope();
            } else {
                scope = null;
            }
            Classifier classifier;
            if (scope != null) {
                classifier = scope.getContributedClassifier(javaClass.getName(), LookupOrigin.FROM_JAVA_LOADER);
            } else {
                classifier = null;
            }
            if (classifier instanceof ClassDecl) {
                return (ClassDecl) classifier;
            }
        } else if (fqName != null) {
            PackageFragmentImpl fragment = (PackageFragmentImpl) CollectionsExt.firstOrNull(
                    ListConversions.asList(((PackageFragmentSource) this.delegate).getFragments(fqName.parent())));
            if (fragment != null) {
                JavaPackageScope packageScope = fragment.components.packageScope;
                return packageScope.findClassByJavaClass(javaClass.getName(), javaClass);
            }
        }
        return null;
    }

    /**
     * A compare-and-set loop that retries until the swap succeeds against the value it read. The
     * new state replaces NONE, a ReplaceableStatus, or a ProgressStatus of strictly lower
     * priority. If progress is at priority 2, a new priority 3 replaces it but a new priority 2
     * does not. A TerminalStatus or an equal-or-higher progress is kept by swapping the read value
     * with itself. Any other current type calls failUnexpected and stops.
     */
    public void updateState(StatusState state) {
        StateHolder holder = (StateHolder) this.delegate;
        Object expected;
        StatusState next;
        do {
            expected = holder.getValue();
            next = (StatusState) expected;
            if (next instanceof ReplaceableStatus ? false : !StringUtils.areEqual(next, Statuses.NONE)) {
                if (!(next instanceof ProgressStatus)) {
                    if (next instanceof TerminalStatus) {
                        continue;
                    }
                    ErrorReporter.failUnexpected();
                    return;
                }
                if (state.priority <= next.priority) {
                    continue;
                }
            }
            next = state;
        } while (!holder.compareAndSet(expected, next));
    }

    /**
     * Each ad callback forwards to the AdView's external listener when one is set, passing the
     * AdView rather than the ad.
     */
    @Override // io.bidmachine.AdListener
    public void onAdClicked(IAd ad2) {
        ViewAd ad = (ViewAd) ad2;
        AdView adView = (AdView) this.delegate;
        if (adView.externalListener != null) {
            adView.externalListener.onAdClicked(adView);
        }
    }

    @Override
    public void onAdExpired(IAd ad2) {
        ViewAd ad = (ViewAd) ad2;
        AdView adView = (AdView) this.delegate;
        if (adView.externalListener != null) {
            adView.externalListener.onAdExpired(adView);
        }
    }

    @Override
    public void onAdImpression(IAd ad2) {
        ViewAd ad = (ViewAd) ad2;
        AdView adView = (AdView) this.delegate;
        if (adView.externalListener != null) {
            adView.externalListener.onAdImpression(adView);
        }
    }

    @Override
    public void onAdLoadFailed(IAd ad2, AdError adError) {
        ViewAd ad = (ViewAd) ad2;
        AdView adView = (AdView) this.delegate;
        if (adView.externalListener != null) {
            adView.externalListener.onAdLoadFailed(adView, adError);
        }
    }

    @Override // io.bidmachine.AdListener
    public void onAdLoaded(IAd ad2) {
        ViewAd ad = (ViewAd) ad2;
        AdView adView = (AdView) this.delegate;
        if (adView.externalListener != null) {
            adView.externalListener.onAdLoaded(adView);
        }
        // Shows the ad once it has loaded, even when no external listener is set.
        adView.performShow();
    }

    @Override
    public void onAdShowFailed(IAd ad2, AdError adError) {
        ViewAd ad = (ViewAd) ad2;
        AdView adView = (AdView) this.delegate;
        if (adView.externalListener != null) {
            adView.externalListener.onAdShowFailed(adView, adError);
        }
    }

    /**
     * A lost referrer connection is ignored.
     */
    @Override
    public void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public void onInstallReferrerSetupFinished(int i) {
        // The setup response code is handled on a new thread, together with this instance.
        new Thread(new ReferrerSetupTask(this, i)).start();
    }

    /**
     * Builds parallel arrays from the result map's keys and values, with 0 for granted and -1 for
     * denied; {CAMERA=true, MIC=false} gives {0, -1}. The oldest pending request is removed from
     * the queue even when its fragment is no longer active.
     */
    @Override
    public void onActivityResult(Object obj) {
        Map map = (Map) obj;
        FragmentHost fragmentManager = (FragmentHost) delegate;

        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList<Boolean> arrayList = new ArrayList<Boolean>(map.values());
        int[] grantResults = new int[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            grantResults[i] = ((Boolean) arrayList.get(i)).booleanValue() ? 0 : -1;
        }

        PermissionRequest request = (PermissionRequest) fragmentManager.permissionRequests.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        String who = request.who;
        int requestCode = request.requestCode;
        BaseFragment fragment = fragmentManager.fragmentStore.findActiveFragment(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
            return;
        }
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Holds the same class lock as getInstance. Turning the option off also removes the stored ids
     * and creation times. Turning it on keeps whatever is stored.
     */
    public void setPaidEnabled(boolean isEnabled) {
        synchronized (TaggedDelegate.class) {
            PublisherPrefs settings = (PublisherPrefs) this.delegate;
            settings.putBoolean(isEnabled, "paidv2_publisher_option");
            if (!isEnabled) {
                settings.remove("paidv2_creation_time");
                settings.remove("paidv2_id");
                settings.remove("vendor_scoped_gpid_v2_id");
                settings.remove("vendor_scoped_gpid_v2_creation_time");
            }
        }
    }

    /**
     * signalReady and signalDone both count down the same CountDownLatch delegate, one count per
     * call.
     */
    public void signalReady() {
        ((CountDownLatch) this.delegate).countDown();
    }

    public void signalDone() {
        ((CountDownLatch) this.delegate).countDown();
    }

    public TaggedDelegate(Resources resources) {
        this.kind = 17;
        // Rejects null resources with NullPointerException before storing them.
        resources.getClass();
        this.delegate = resources;
    }

    /**
     * Builds role names from format.roleFlags bits: 2 alternate, 4 supplementary, 8 commentary,
     * and either bit of 1088 (64 or 1024) closed captions. Flags 2|8 join alternate and
     * commentary, and flags 0 give an empty string.
     */
    public String getRoleLabel(TrackFormat format) {
        Resources resources = (Resources) this.delegate;
        String str2 = "";
        int i = format.roleFlags;
        if ((i & 2) != 0) {
            str2 = resources.getString(R.string.exo_track_role_alternate);
        }
        if ((i & 4) != 0) {
            str2 = joinNonEmpty(str2, resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((i & 8) != 0) {
            str2 = joinNonEmpty(str2, resources.getString(R.string.exo_track_role_commentary));
        }
        if ((i & 1088) != 0) {
            return joinNonEmpty(str2, resources.getString(R.string.exo_track_role_closed_captions));
        }
        return str2;
    }

    /**
     * A missing or "und" language contributes nothing. Otherwise the tag's display name in the
     * display locale is used, with its first letter capitalised, and then joined with the role
     * labels. The format's own label, or an empty string, is returned only when both parts are
     * empty.
     */
    public String getLanguageLabel(TrackFormat format) {
        Locale locale;
        String string = "";
        String str = format.language;
        String str2 = format.label;
        if (!TextUtils.isEmpty(str) && !"und".equals(str)) {
            Locale forLanguageTag = Locale.forLanguageTag(str);
            // The DISPLAY locale category is only available from API 24.
            if (SeekUtil.sdkInt >= 24) {
                locale = Locale.getDefault(Locale.Category.DISPLAY);
            } else {
                locale = Locale.getDefault();
            }
            string = forLanguageTag.getDisplayName(locale);
            if (!TextUtils.isEmpty(string)) {
                try {
                    // Upper-cases the first code point, not just the first char, so a letter
                    // outside the BMP stays whole.
                    int offsetByCodePoints = string.offsetByCodePoints(0, 1);
                    string = string.substring(0, offsetByCodePoints).toUpperCase(locale) + string.substring(offsetByCodePoints);
                } catch (IndexOutOfBoundsException unused) {
                }
            } else {
                string = "";
            }
        }
        String joinNonEmpty = joinNonEmpty(string, getRoleLabel(format));
        return TextUtils.isEmpty(joinNonEmpty) ? TextUtils.isEmpty(str2) ? "" : str2 : joinNonEmpty;
    }

    /**
     * Skips empty parts and folds the rest through the exo_item_list format, so a, b and c become
     * format(format(a, b), c).
     */
    public String joinNonEmpty(String... strArr) {
        String str = "";
        for (String str2 : strArr) {
            if (str2.length() > 0) {
                if (TextUtils.isEmpty(str)) {
                    str = str2;
                } else {
                    str = ((Resources) this.delegate).getString(R.string.exo_item_list, str, str2);
                }
            }
        }
        return str;
    }

    /**
     * Reads the synced flag and time under one lock so they agree. When not synced it stores
     * Long.MIN_VALUE + 1, then forces a session update.
     */
    public void refreshTiming() {
        PlaybackSession session = (PlaybackSession) delegate;
        long syncedTime;
        synchronized (ClockSync.LOCK) {
            syncedTime = ClockSync.synced ? ClockSync.timeMs : -9223372036854775807L;
        }
        session.syncedTimeMs = syncedTime;
        session.update(true);
    }

    public TaggedDelegate(RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.kind = 23;
        // kind 23 keeps only the second RecyclerView.
        this.delegate = recyclerView2;
    }

    /**
     * Builds and shows a promo-code dialog as part of construction. The editor action and the
     * button click go to listeners sharing the same confirm callback, adapter and RateDialog. If
     * either child view is missing, i names the absent id for the error report, and construction
     * ends by throwing.
     */
    public TaggedDelegate(FaqActivity faqActivity, MultiCallbackAdapter multiCallbackAdapter) {
        this.kind = 19;
        this.delegate = faqActivity;
        View inflate = LayoutInflater.from(faqActivity).inflate(R.layout.dialog_promo, null, false);
        int i = R.id.dpCode;
        EditText editText = (EditText) ViewBindingHelper.findChildViewById(R.id.dpCode, inflate);
        if (editText != null) {
            i = R.id.dpContinue;
            Button button = (Button) ViewBindingHelper.findChildViewById(R.id.dpContinue, inflate);
            if (button != null) {
                ConfirmCallback confirmCallback = new ConfirmCallback((LinearLayout) inflate, editText, button);
                RateDialog rateDialog = new RateDialog(faqActivity);
                editText.setOnEditorActionListener(new PromoEditorListener(confirmCallback, multiCallbackAdapter, rateDialog, this));
                button.setOnClickListener(new DialogClickListener2(confirmCallback, multiCallbackAdapter, rateDialog, 4));
                rateDialog.setOnShowListener(new DialogShowListener(8, rateDialog));
                rateDialog.setContentView((LinearLayout) inflate);
                rateDialog.show();
                return;
            }
        }
        io.sentry.android.core.n0.g("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        throw null;
    }

    public TaggedDelegate(WorkDatabase workDatabase) {
        this.kind = 26;
        workDatabase.getClass();
        this.delegate = workDatabase;
    }

    /**
     * kind 7 gets a CopyOnWriteArrayList, 15 a state flow starting at NONE, and 20 leaves delegate
     * null. Any other kind gets an AtomicInteger at zero.
     */
    public TaggedDelegate(int i) {
        this.kind = i;
        switch (i) {
            case 7:
                this.delegate = new CopyOnWriteArrayList();
                return;
            case 15:
                this.delegate = StateFlows.of(Statuses.NONE);
                return;
            case 20:
                return;
            default:
                this.delegate = new AtomicInteger(0);
                return;
        }
    }
}
