/*
 * Lists the running processes that share this app's uid as ProcessInfo values, and finds the one
 * for the current pid. getSameUidProcesses queries ActivityManager, keeps only entries with a
 * matching uid, and builds one ProcessInfo per entry. An entry is marked as default when its name
 * equals the application's processName. getCurrentProcess searches that list by pid and, if
 * nothing matches, builds a fallback entry from the platform's own process-name APIs.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RunningProcesses {
    public static final RunningProcesses INSTANCE = new RunningProcesses();

    public static ArrayList getSameUidProcesses(Context context) {
        context.getClass();

        int uid = context.getApplicationInfo().uid;
        // Holds ApplicationInfo.processName, which each entry's name is compared against to set
        // isDefaultProcess.
        String packageName = context.getApplicationInfo().processName;
        // A missing service, or one that is not an ActivityManager, is treated as
        // ItemConfig.EMPTY_LIST rather than as an error.
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager;
        if (systemService instanceof ActivityManager) {
            activityManager = (ActivityManager) systemService;
        } else {
            activityManager = null;
        }

        List runningAppProcesses;
        if (activityManager != null) {
            runningAppProcesses = activityManager.getRunningAppProcesses();

            // A null result from getRunningAppProcesses is mapped to ItemConfig.EMPTY_LIST as
            // well.
            if (runningAppProcesses == null) {
                runningAppProcesses = ItemConfig.EMPTY_LIST;
            }
        } else {
            runningAppProcesses = ItemConfig.EMPTY_LIST;
        }

        runningAppProcesses = CollectionUtils2.copyOf(runningAppProcesses);

        ArrayList appProcesses = new ArrayList();

        Iterator iterator = runningAppProcesses.iterator();
        Object next;
        while (iterator.hasNext()) {
            next = iterator.next();

            // Only processes running under this app's uid are kept.
            if (((ActivityManager.RunningAppProcessInfo) next).uid == uid) {
                appProcesses.add(next);
            }
        }

        Iterator iterator2 = appProcesses.iterator();
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(appProcesses, 10));

        while (iterator2.hasNext()) {
            Object element = iterator2.next();

            ActivityManager.RunningAppProcessInfo process = (ActivityManager.RunningAppProcessInfo) element;
            ProcessInfoBuilder builder = new ProcessInfoBuilder();

            if (process.processName != null) {

                builder.processName = process.processName;

                builder.pid = process.pid;
                // flags gains bit 1 after pid, bit 2 after importance and bit 4 after
                // isDefaultProcess, so a complete entry reaches 7 before build.
                builder.flags = (byte) (builder.flags | 1);

                builder.importance = process.importance;
                builder.flags = (byte) (builder.flags | 2);

                builder.isDefaultProcess = StringUtils.areEqual(process.processName, packageName);
                builder.flags = (byte) (builder.flags | 4);

                arrayList.add(builder.build());
            } else {
                io.sentry.android.core.n0.g("Null processName");
                return null;
            }
        }
        return arrayList;
    }

    public final ProcessInfo getCurrentProcess(Context context) {
        context.getClass();
        int pid = android.os.Process.myPid();
        Iterator iterator = getSameUidProcesses(context).iterator();

        Object candidate;
        while (true) {
            if (iterator.hasNext()) {
                candidate = iterator.next();
                // The first entry whose pid matches is chosen. If none matches, candidate ends as
                // null and the fallback below is used.
                if (((ProcessInfoBase) (ProcessInfo) candidate).pid == pid) {
                    break;
                }
            } else {
                candidate = null;
                break;
            }
        }
        ProcessInfo info = (ProcessInfo) candidate;
        if (info == null) {
            String str;

            int version = Build.VERSION.SDK_INT;

            // Above API 33 the name comes from Process.myProcessName, from API 28 to 33 from
            // Application.getProcessName with null turned into an empty string, and below API 28
            // it is empty.
            if (version > 33) {

                str = android.os.Process.myProcessName();
                str.getClass();
            } else if (version >= 28) {

                String processName = Application.getProcessName();
                str = processName != null ? processName : "";
            } else {
                str = "";
            }

            ProcessInfoBuilder builder = new ProcessInfoBuilder();
            builder.processName = str;
            builder.pid = pid;
            builder.flags = (byte) (builder.flags | 1);
            // The fallback has importance 0 and is never marked as default, yet all three flag
            // bits are set, so it reaches flags 7 like a listed entry.
            builder.importance = 0;
            builder.isDefaultProcess = false;
            builder.flags = (byte) (builder.flags | 2 | 4);
            return builder.build();
        }

        return info;
    }
}
