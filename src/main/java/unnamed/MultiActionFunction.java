/*
 * A Kotlin Function1 whose behaviour is chosen by kind. Most kinds close or advance a screen and
 * return Unit. Two kinds build "name: label" strings for an element index, and two forward to
 * another producer or function. The default writes install-referrer fields into a
 * SharedPreferences editor. The target is cast to the type each kind expects, so a kind and a
 * target that don't match fail with ClassCastException at invoke time.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import taltelin.breathing.prana.meditate.NotificationsActivity;
import taltelin.breathing.prana.meditate.PlansActivity;
import taltelin.breathing.prana.meditate.ProgramsActivity;
import taltelin.breathing.prana.meditate.R;
import taltelin.breathing.prana.meditate.SettingsTtsActivity;
import taltelin.breathing.prana.meditate.SoundsEditActivity;
import taltelin.breathing.prana.meditate.StatisticsActivity;
import taltelin.breathing.prana.meditate.TrainingActivity;
import taltelin.breathing.prana.meditate.TrainingDoneActivity;
import taltelin.breathing.prana.meditate.TrainingEditActivity;
import taltelin.breathing.prana.meditate.TrainingStartActivity;
import taltelin.breathing.prana.meditate.ui.oboarding.ObEndActivity;
import taltelin.breathing.prana.meditate.ui.oboarding.ObStartActivity;

public final class MultiActionFunction implements Function1 {
    public final int kind;
    public final Object target;

    public MultiActionFunction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * This constructor always yields kind 0; it keeps the job scope and ignores the callback
     * arguments.
     */
    public MultiActionFunction(JobScope jobScope, CallbackArgs callbackArgs) {
        this.kind = 0;
        this.target = jobScope;
    }

    @Override
    public final Object invoke(Object argument) {
        int i = this.kind;
        // Stays null unless the default branch finds a non-null instant flag, which decides
        // between putInt and remove at the end.
        Number instantFlag = null;
        Object receiver = this.target;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            // Kind 0 ignores the argument and completes the job scope with null.
            case 0:
                ((JobScope) receiver).complete(null);
                return unit;
            case 1:
                int notificationsStable = NotificationsActivity.stable;
                ((NotificationsActivity) receiver).finish();
                return unit;
            case 2:
                int obEndStable = ObEndActivity.stable;
                FirebaseAnalytics.getInstance((ObEndActivity) receiver).a(null, "ob_completed");
                ((ObEndActivity) receiver).finish();
                return unit;
            case 3:
                int obStartStable = ObStartActivity.stable;
                ((ObStartActivity) receiver).openNext();
                return unit;
            case 4:
                int plansStable = PlansActivity.stable;
                ((PlansActivity) receiver).finish();
                return unit;
            case 5:
                // The argument must be an Integer index. With index 1, names[1] "speed" and an
                // element label "int", the result is "speed: int". A null argument fails on
                // unboxing.
                int index = (Integer) argument;
                return ((NamedDescriptor) receiver).names[index] + ": " + ((NamedDescriptor) receiver).elementAt(index).label();
            case 6:
                int programsStable = ProgramsActivity.stable;
                ((ProgramsActivity) receiver).finish();
                return unit;
            case 7:
                // Ignores the argument and returns whatever the producer yields.
                return ((ValueProducer) receiver).invoke();
            // The argument passes through the wrapped function only for its side effect; the
            // original argument is returned, not the function's result.
            case 8:
                ((Function1) receiver).invoke(argument);
                return argument;
            case 9:
                int elementIndex = (Integer) argument;
                // Formats like kind 5, but reads the element straight from the elements array, so
                // an index outside either array throws ArrayIndexOutOfBoundsException.
                return ((NamedDescriptorArray) receiver).names[elementIndex] + ": " + ((NamedDescriptorArray) receiver).elements[elementIndex].label();
            case 10:
                int settingsTtsStable = SettingsTtsActivity.stable;
                ((SettingsTtsActivity) receiver).finish();
                return unit;
            case 11:
                int soundsEditStable = SoundsEditActivity.stable;
                BackNavigation.handle((SoundsEditActivity) receiver);
                return unit;
            case 12:
                int statisticsStable = StatisticsActivity.stable;
                ((StatisticsActivity) receiver).finish();
                // The transition is applied after finish so that the leaving screen uses this
                // animation pair.
                ScreenTransitions.apply((StatisticsActivity) receiver, R.anim.from_left_new, R.anim.right_out_new);
                return unit;
            case 13:
                int trainingStable = TrainingActivity.stable;
                // Before training starts, the screen saves its state, marks itself closing and
                // finishes; once training has started, it pauses instead of leaving.
                if (!((TrainingActivity) receiver).trainingStarted) {
                    ((TrainingActivity) receiver).saveState();
                    ((TrainingActivity) receiver).closing = true;
                    ((TrainingActivity) receiver).finish();
                    ScreenTransitions.apply((TrainingActivity) receiver, R.anim.from_left_new, R.anim.right_out_new);
                    return unit;
                }
                TrainingManager2 trainingManager2 = ((TrainingActivity) receiver).mTrainingManager;
                // Pauses only when the manager is not already paused, so a paused session is not
                // paused a second time.
                if (!trainingManager2.paused) {
                    ((TrainingActivity) receiver).pauseTraining();
                }
                new MultiCallbackAdapter((TrainingActivity) receiver, new MediaEvents((TrainingActivity) receiver));
                return unit;
            case 14:
                int trainingDoneStable = TrainingDoneActivity.stable;
                ((TrainingDoneActivity) receiver).finish();
                return unit;
            case 15:
                int trainingEditStable = TrainingEditActivity.stable;
                ((TrainingEditActivity) receiver).close(false);
                return unit;
            case 16:
                int trainingStartStable = TrainingStartActivity.stable;
                ((TrainingStartActivity) receiver).finish();
                return unit;
            default:
                // Every kind outside 0 to 16 lands here and treats the argument as an editor and
                // the target as install referrer data; each null field removes its key instead of
                // writing a value.
                SharedPreferences.Editor editor = (SharedPreferences.Editor) argument;
                String str = ((InstallReferrerData) receiver).referrerUrl;
                if (str == null) {
                    editor.remove("install_referrer_url");
                } else {
                    editor.putString("install_referrer_url", str);
                }
                String str2 = ((InstallReferrerData) receiver).installVersion;
                if (str2 == null) {
                    editor.remove("install_version");
                } else {
                    editor.putString("install_version", str2);
                }
                ListDialogHelper.putOrRemove(editor, "install_referrer_click_sec", ((InstallReferrerData) receiver).referrerClickSec);
                ListDialogHelper.putOrRemove(editor, "install_begin_sec", ((InstallReferrerData) receiver).installBeginSec);
                ListDialogHelper.putOrRemove(editor, "install_referrer_click_server_sec", ((InstallReferrerData) receiver).referrerClickServerSec);
                ListDialogHelper.putOrRemove(editor, "install_begin_server_sec", ((InstallReferrerData) receiver).installBeginServerSec);
                Boolean bool = ((InstallReferrerData) receiver).googlePlayInstant;
                if (bool != null) {
                    // The Boolean is stored as an int, with true as 1 and false as 0, to match the
                    // putInt below.
                    instantFlag = Integer.valueOf(bool.booleanValue() ? 1 : 0);
                }
                if (instantFlag == null) {
                    editor.remove("is_google_play_instant");
                    return unit;
                }
                // Changes are only staged in the editor; nothing is committed here, so the caller
                // must apply or commit them.
                editor.putInt("is_google_play_instant", instantFlag.intValue());
                return unit;
        }
    }
}
