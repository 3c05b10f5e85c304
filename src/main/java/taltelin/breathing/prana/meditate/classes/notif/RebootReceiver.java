/*
 * Reacts only to the boot-completed and package-replaced broadcasts, calling NorificationsSetter
 * with the context and AutoNotify with a true flag; it ignores every other action.
 */
package taltelin.breathing.prana.meditate.classes.notif;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class RebootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // getClass on each argument throws NullPointerException at once if either is null.
        context.getClass();
        intent.getClass();
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) ||
                Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
            NorificationsSetter.Companion.setAllNotificationsUpdated(context);
            AutoNotify.Companion.setNotify(context, true);
        }

    }
}
