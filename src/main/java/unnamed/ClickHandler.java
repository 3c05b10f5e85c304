/*
 * One click listener class serves many screens: the kind given at construction picks a branch in
 * onClick, and target and argument are cast to the types that branch expects. The branches open
 * description screens with a shared-element transition, close dialogs and finish their activities,
 * open a training or a purchase screen, save the chosen plan to preferences, remove a list row,
 * request the notification permission, or move an inline ad video to a full-screen player. The
 * casts depend on kind, target and argument being matched when the handler is built; a mismatch
 * throws ClassCastException on click.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.TextureView;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.bidmachine.nativead.view.VideoPlayerActivity;

import java.util.ArrayList;
import java.util.List;

import taltelin.breathing.prana.meditate.AchActivity;
import taltelin.breathing.prana.meditate.BreatheTypeDescriptionActivity;
import taltelin.breathing.prana.meditate.BreatheWayDescriptionActivity;
import taltelin.breathing.prana.meditate.InfoViewActivity;
import taltelin.breathing.prana.meditate.MainActivity;
import taltelin.breathing.prana.meditate.MoneyActivity;
import taltelin.breathing.prana.meditate.PlansActivity;
import taltelin.breathing.prana.meditate.R;
import taltelin.breathing.prana.meditate.TrainingDoneActivity;
import taltelin.breathing.prana.meditate.TrainingEditActivity;
import taltelin.breathing.prana.meditate.TrainingStartActivity;
import taltelin.breathing.prana.meditate.helpers.RippleBackground;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Kinds 0 through 13 each have a case, and any other value falls into the default row-removal
     * branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The parameter order is target first, then kind, then argument, which differs from the field
     * order.
     */
    public ClickHandler(Object obj, int i, Object obj2) {
        int i2 = i;
        this.kind = i2;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        View view2 = view;
        int i = 0;
        switch (this.kind) {
            case 0:
                // Kind 0: target is the achievements activity and argument the tapped item.
                AchActivity achActivity = (AchActivity) this.target;
                AchItem achItem = (AchItem) this.argument;
                AchBinding binding = achActivity.binding;
                // If binding was never assigned this branch throws rather than continuing, so the
                // ripple and achievement code below always see a binding.
                if (binding == null) {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                RippleBackground rippleBackground = (RippleBackground) binding.ripple;
                // The ripple animator is paused and the flag cleared together, so a later check of
                // isAnimating matches the animator's real state.
                if (rippleBackground.isAnimating) {
                    rippleBackground.animator.pause();
                    rippleBackground.isAnimating = false;
                }
                achActivity.showAchievement(achItem.achievementId, view2);
                return;
            case 1:
                RateViews rateViews = (RateViews) this.target;
                ItemHolder itemHolder = (ItemHolder) this.argument;
                int wayCompanion = BreatheWayDescriptionActivity.COMPANION;
                Activity activity = (Activity) rateViews.host;
                ConstraintLayout constraintLayout = (ConstraintLayout) itemHolder.parentLayout;
                // The parent layout is the shared element under the name ate5Parent; the
                // transition pairs it with a view of the same name in the opened screen.
                activity.startActivity(new Intent(activity, BreatheWayDescriptionActivity.class), ActivityOptions.makeSceneTransitionAnimation(activity, constraintLayout, "ate5Parent").toBundle());
                return;
            case 2:
                AdapterHolder adapterHolder = (AdapterHolder) this.target;
                RateDialog rateDialog = (RateDialog) this.argument;
                // Only the row at the stored position is refreshed, and then the dialog is closed.
                adapterHolder.adapter.notifyItemChanged(adapterHolder.position);
                rateDialog.dismiss();
                return;
            case 3:
                ConfirmDialog confirmDialog = (ConfirmDialog) this.target;
                MediaEvents mediaEvents = (MediaEvents) this.argument;
                // The dialog is dismissed before its activity finishes, so the activity is not
                // destroyed while the dialog window is still showing.
                confirmDialog.dismiss();
                ((MainActivity) mediaEvents.target).finish();
                return;
            case 4:
                RateDialog rateDialog2 = (RateDialog) this.target;
                PrefModeListener prefModeListener = (PrefModeListener) this.argument;
                // Same order as kind 3: the dialog closes first, then its activity finishes.
                rateDialog2.dismiss();
                ((MoneyActivity) prefModeListener.host).finish();
                return;
            case 5:
                EventHolder eventHolder = (EventHolder) this.target;
                CycleProportionDialogHolder cycleProportionDialogHolder = (CycleProportionDialogHolder) this.argument;
                // A null event holder means there is no activity to launch from, so the click is
                // ignored.
                if (eventHolder != null) {
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) cycleProportionDialogHolder.delegate;
                    // The transition name is set on the view here so it matches the name passed to
                    // makeSceneTransitionAnimation below.
                    constraintLayout2.setTransitionName("ate6Parent");
                    int typeCompanion = BreatheTypeDescriptionActivity.COMPANION;
                    TrainingEditActivity trainingEditActivity = (TrainingEditActivity) eventHolder.activity;
                    trainingEditActivity.startActivity(new Intent(trainingEditActivity, BreatheTypeDescriptionActivity.class), ActivityOptions.makeSceneTransitionAnimation(trainingEditActivity, constraintLayout2, "ate6Parent").toBundle());
                    return;
                }
                return;
            case 6:
                ScheduleItemHolder scheduleItemHolder = (ScheduleItemHolder) this.target;
                ScheduleListAdapter scheduleListAdapter = (ScheduleListAdapter) this.argument;
                ArrayList arrayList = scheduleListAdapter.items;
                int bindingAdapterPosition = scheduleItemHolder.getBindingAdapterPosition();
                // The position is -1 (NO_POSITION) while the holder is not bound; the size check
                // also catches a list that has shrunk. Example: with 3 items, position 3 is
                // rejected and nothing opens.
                if (bindingAdapterPosition != -1 && bindingAdapterPosition >= 0 && bindingAdapterPosition < arrayList.size()) {
                    TrainRecord trainRecord = (TrainRecord) arrayList.get(bindingAdapterPosition);
                    int defaultFlag = TrainingStartActivity.defaultFlag;
                    AppStateUtils.openTraining(scheduleListAdapter.activity, trainRecord.id);
                    return;
                }
                return;
            case 7:
                LikeHolder likeHolder = (LikeHolder) this.target;
                ScreenListAdapter screenListAdapter = (ScreenListAdapter) this.argument;
                // Changes only the like label text and touches no other state.
                likeHolder.likeText.setText(((InfoViewActivity) screenListAdapter.activity).getString(R.string.ivprLikeT1));
                return;
            case 8:
                Dialog dialog = (Dialog) this.target;
                EventHolder eventHolder2 = (EventHolder) this.argument;
                // The dialog closes before the notification permission is requested through the
                // activity's launcher, with null as the second argument.
                dialog.dismiss();
                TrainingDoneActivity trainingDoneActivity = (TrainingDoneActivity) eventHolder2.activity;
                trainingDoneActivity.permissionLauncher.a("android.permission.POST_NOTIFICATIONS", null);
                return;
            case 9:
                InlineVideoController videoController = (InlineVideoController) this.target;
                TextureView textureView = (TextureView) this.argument;
                // Each missing piece (ad source, file URI, path or media player) ends the click
                // silently, before any playback state changes.
                AdSource adSource = videoController.source;
                if (adSource != null) {
                    Uri uri = ((VideoSource) adSource).fileUri;
                    if (uri != null) {
                        String path = uri.getPath();
                        if (path != null) {
                            MediaPlayer mediaPlayer = videoController.mediaPlayer;
                            if (mediaPlayer != null) {
                                TrackingLogger.debug("Video has been clicked");
                                videoController.clicked = true;
                                // The seek position is read only while the player is prepared and
                                // playing; otherwise the full-screen player starts at 0. It is
                                // read before stopPlayback so the new screen can resume from the
                                // same point.
                                if (videoController.isPrepared() && mediaPlayer.isPlaying()) {
                                    i = mediaPlayer.getCurrentPosition();
                                }
                                videoController.stopPlayback();
                                Context context = textureView.getContext();
                                InlineVideoController previousController = VideoPlayerActivity.d;
                                Context context2 = textureView.getContext();
                                // getClass acts here as a null check on the view's context.
                                context2.getClass();
                                AdResult adResult = videoController.adResult;
                                PlaybackListener playbackListener = adResult != null ? adResult.getTracker() : null;
                                // The controller and its tracker reach the player activity through
                                // its static fields; the intent carries only the file path and the
                                // seek position.
                                VideoPlayerActivity.d = videoController;
                                VideoPlayerActivity.e = playbackListener;
                                Intent intent2 = new Intent(context2, VideoPlayerActivity.class);
                                intent2.putExtra("io.bidmachine.fileUri", path);
                                intent2.putExtra("io.bidmachine.seekTo", i);
                                Handler handler = MainThreadPoster.handler;
                                try {
                                    // A context that is not an Activity gets an extra intent flag
                                    // before the launch.
                                    if (!(context instanceof Activity)) {
                                        intent2.addFlags(268435456);
                                    }
                                    context.startActivity(intent2);
                                    return;
                                } catch (Throwable th) {
                                    TrackingLogger.error(th);
                                    return;
                                }
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 10:
                ActivePlan activePlan = (ActivePlan) this.target;
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.argument;
                // An unlocked plan is saved as the active plan and the plans screen closes. A
                // locked plan opens the purchase screen instead, with 1 as its argument, and
                // nothing is saved.
                if (activePlan.isUnlocked()) {
                    SharedPreferences sharedPreferences = ((Context) activePlan.context).getSharedPreferences("mypref", 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putInt("keyActivePlan01", activePlan.id);
                    // apply writes to disk in the background, so finishing the screen does not
                    // wait for the write.
                    edit.apply();
                    ((PlansActivity) ((MultiCallbackHolder) multiTypeAdapter.payload).target).finish();
                    return;
                }
                int moneyCompanion = MoneyActivity.COMPANION;
                CommonUtils.openPurchaseScreen((PlansActivity) multiTypeAdapter.activity, 1);
                return;
            case 11:
                // The caller's action runs first, and the snackbar is then dismissed with reason
                // 1.
                CustomSnackbar customSnackbar = (CustomSnackbar) this.target;
                ((SnackbarActionListener) this.argument).onClick(view2);
                customSnackbar.dispatchDismiss(1);
                return;
            case 12:
                ScreenListAdapter screenListAdapter2 = (ScreenListAdapter) this.target;
                HolderWrapper holderWrapper = (HolderWrapper) this.argument;
                int wayCompanion2 = BreatheWayDescriptionActivity.COMPANION;
                TrainingEditActivity trainingEditActivity2 = (TrainingEditActivity) screenListAdapter2.activity;
                ConstraintLayout constraintLayout3 = holderWrapper.container;
                // Same shared-element launch as kind 1, but started from the training edit screen
                // using the holder's container.
                trainingEditActivity2.startActivity(new Intent(trainingEditActivity2, BreatheWayDescriptionActivity.class), ActivityOptions.makeSceneTransitionAnimation(trainingEditActivity2, constraintLayout3, "ate5Parent").toBundle());
                return;
            case 13:
                ScreenListAdapter screenListAdapter3 = (ScreenListAdapter) this.target;
                BreatheViewHolder breatheViewHolder = (BreatheViewHolder) this.argument;
                int typeCompanion2 = BreatheTypeDescriptionActivity.COMPANION;
                TrainingEditActivity trainingEditActivity3 = (TrainingEditActivity) screenListAdapter3.activity;
                ConstraintLayout constraintLayout4 = breatheViewHolder.parentLayout;
                // Same launch as kind 5, but with no null check and no transition name set on the
                // view first.
                trainingEditActivity3.startActivity(new Intent(trainingEditActivity3, BreatheTypeDescriptionActivity.class), ActivityOptions.makeSceneTransitionAnimation(trainingEditActivity3, constraintLayout4, "ate6Parent").toBundle());
                return;
            default:
                ScreenItemHolder screenItemHolder = (ScreenItemHolder) this.target;
                ScreenListAdapter screenListAdapter4 = (ScreenListAdapter) this.argument;
                List list = (List) screenListAdapter4.data;
                int bindingAdapterPosition2 = screenItemHolder.getBindingAdapterPosition();
                // Uses the same position and bounds check as kind 6 before removing the row.
                if (bindingAdapterPosition2 != -1 && bindingAdapterPosition2 >= 0 && bindingAdapterPosition2 < list.size()) {
                    list.remove(bindingAdapterPosition2);
                    // A full refresh rebinds every row, which also updates the positions of the
                    // rows after the removed one.
                    screenListAdapter4.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
