package taltelin.breathing.prana.meditate.classes.notif;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import unnamed.BootRestorer;
import unnamed.HandlerHolder;
import unnamed.NotificationScheduler;
import unnamed.zb4;

/**
 * Receiver for the boot-completed and package-replaced broadcasts. Any other action falls through
 * and does nothing.
 */
public final class RebootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        context.getClass();
        intent.getClass();
        if (zb4.Z(intent.getAction(), "android.intent.action.BOOT_COMPLETED", false) ||
                zb4.Z(intent.getAction(), "android.intent.action.MY_PACKAGE_REPLACED", false)) {
            NotificationScheduler notificationScheduler = new NotificationScheduler(context, true);
            Handler handler = HandlerHolder.handler;
            // The scheduler and handler are created or read here but not used again in this
            // method.
            BootRestorer.restore(context);
        }

    }
}
