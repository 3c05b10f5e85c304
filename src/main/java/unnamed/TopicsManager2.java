/*
 * Picks, at creation time, which BundleFactory backs topic requests, based on the SDK level and
 * extension versions, and returns null when none applies. create checks, in order, an extension
 * version of 11 or more, 5 or more, and exactly 4. On API 31 and 32 it then checks an AdServices
 * version of 11 or more, then 9 or more. Each check selects a different factory. getTopics runs
 * the request asynchronously on IoDispatcher.IO through an ItemSpec bound to this instance and
 * returns the work as a TopicsFuture.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.Log;

public final class TopicsManager2 {
    public final BundleFactory delegate;

    public TopicsManager2(BundleFactory delegate) {
        this.delegate = delegate;
    }


    public static final TopicsManager2 create(Context context) {
        BundleFactory delegate;

        int sdkInt31 = Build.VERSION.SDK_INT;
        SdkExtensions sdkExtensions = SdkExtensions.INSTANCE;

        // Extension versions are read only on API 33 and up. Below that every extension check sees
        // 0 and falls through to the AdServices checks.
        boolean isAbove33 = sdkInt31 >= 33;


        int extensionVersion;
        if (isAbove33) {
            extensionVersion = sdkExtensions.getVersion();
        } else {
            extensionVersion = 0;
        }

        // Thresholds go from highest to lowest, so the first one met wins. For example, extension
        // version 7 fails this check and selects ExtensionsManagerFactory with 4 below.
        if (extensionVersion >= 11) {
            delegate = new ExtensionsManagerFactory(context, 2);
        } else {

            if (isAbove33) {
                extensionVersion = sdkExtensions.getVersion();
            } else {
                extensionVersion = 0;
            }

            if (extensionVersion >= 5) {
                delegate = new ExtensionsManagerFactory(context, 4);
            } else {
                if (isAbove33) {
                    extensionVersion = sdkExtensions.getVersion();
                } else {
                    extensionVersion = 0;
                }
                // Only exactly 4 matches here. Versions 0 to 3 continue to the AdServices checks.
                if (extensionVersion == 4) {
                    delegate = new ExtensionsManagerFactory(context, 3);
                } else {

                    AdServicesVersion adServicesVersion = AdServicesVersion.INSTANCE;

                    // The AdServices version is consulted only on API 31 and 32 and counts as 0 on
                    // any other level. On API 30, for example, every check fails and the delegate
                    // ends as null.
                    if (sdkInt31 != 31 && sdkInt31 != 32) {
                        extensionVersion = 0;
                    } else {
                        extensionVersion = adServicesVersion.getVersion();
                    }

                    if (extensionVersion >= 11) {
                        ReflectiveCreator reflectiveCreator = new ReflectiveCreator(context, 1);
                        try {
                            delegate = (BundleFactory) reflectiveCreator.invoke(context);
                        } catch (NoClassDefFoundError e) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("Unable to find adservices code, check manifest for uses-library tag, versionS=");

                            if (sdkInt31 != 31 && sdkInt31 != 32) {
                                extensionVersion = 0;
                            } else {
                                extensionVersion = adServicesVersion.getVersion();
                            }

                            sb.append(extensionVersion);
                            Log.d("TopicsManager", sb.toString());
                            delegate = null;
                        }
                    } else {
                        if (sdkInt31 != 31 && sdkInt31 != 32) {
                            extensionVersion = 0;
                        } else {
                            extensionVersion = adServicesVersion.getVersion();
                        }

                        // Only AdServices versions 9 and 10 reach this check, and they use a
                        // ReflectiveCreator built with 2 instead of 1.
                        if (extensionVersion >= 9) {
                            ReflectiveCreator reflectiveCreator = new ReflectiveCreator(context, 2);
                            try {
                                delegate = (BundleFactory) reflectiveCreator.invoke(context);
                            } catch (NoClassDefFoundError e) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("Unable to find adservices code, check manifest for uses-library tag, versionS=");

                                if (sdkInt31 != 31 && sdkInt31 != 32) {
                                    extensionVersion = 0;
                                } else {
                                    extensionVersion = adServicesVersion.getVersion();
                                }

                                sb.append(extensionVersion);
                                Log.d("TopicsManager", sb.toString());
                                delegate = null;
                            }
                        } else {
                            delegate = null;
                        }
                    }
                }
            }
        }

        // Returns null rather than a wrapper when no variant applied or reflective creation
        // failed.
        return delegate != null ? new TopicsManager2(delegate) : null;
    }

    public TopicsFuture getTopics(TopicsRequest request) {
        request.getClass();
        DispatcherBase dispatcher = Dispatchers.INSTANCE;
        // Starts the request work in a new scope on IoDispatcher.IO and adapts the resulting job
        // to a TopicsFuture.
        return StringUtils2.asFuture(CoroutineHelper.startAsync(AdUtils.createScope(IoDispatcher.IO), null, new ItemSpec(this, request, null, 21), 3));
    }

}
