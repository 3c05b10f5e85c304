/*
 * Runnable posted for a RecyclerView that does one of two jobs, chosen by type. Type 0 applies
 * pending adapter updates once the first layout is done and no layout is requested. Any other type
 * starts the item animator's queued removals, moves, changes and additions in stages, and then
 * clears mPostedAnimatorRunner.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class RecyclerViewTask implements Runnable {
    public final int type;
    public final RecyclerView recyclerView;

    public RecyclerViewTask(RecyclerView recyclerView, int i) {
        this.type = i;
        this.recyclerView = recyclerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        RecyclerView recyclerView = this.recyclerView;
        switch (i) {
            case 0:
                if (recyclerView.mFirstLayoutComplete && !recyclerView.isLayoutRequested()) {
                    // A detached view only requests a layout, and a suppressed one records
                    // mLayoutWasDefered, so it does not consume the updates now.
                    if (!recyclerView.mIsAttached) {
                        recyclerView.requestLayout();
                    } else if (recyclerView.mLayoutSuppressed) {
                        recyclerView.mLayoutWasDefered = true;
                    } else {
                        recyclerView.consumePendingUpdateOperations();
                    }
                }
                break;
            default:
                RecyclerView.ItemAnimator dVar = recyclerView.mItemAnimator;
                if (dVar != null) {
                    // Assumes the item animator is an AnimatorController; any other animator type
                    // throws ClassCastException here.
                    AnimatorController animatorControllerM = (AnimatorController) dVar;
                    long j = animatorControllerM.mRemoveDuration;
                    // Emptiness is sampled before any list is cleared, because removals are
                    // cleared below yet their presence still decides whether later stages wait.
                    boolean zIsEmpty = animatorControllerM.mPendingRemovals.isEmpty();
                    boolean zIsEmpty2 = animatorControllerM.mPendingMoves.isEmpty();
                    boolean zIsEmpty3 = animatorControllerM.mPendingChanges.isEmpty();
                    boolean zIsEmpty4 = animatorControllerM.mPendingAdditions.isEmpty();
                    if (!zIsEmpty || !zIsEmpty2 || !zIsEmpty4 || !zIsEmpty3) {
                        ArrayList arrayList = animatorControllerM.mPendingRemovals;
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            RecyclerView.ViewHolder gVar = (RecyclerView.ViewHolder) it.next();
                            View view = gVar.itemView;
                            ViewPropertyAnimator viewPropertyAnimatorAnimate = view.animate();
                            // Each removal fades to alpha 0 over the remove duration and is
                            // tracked in mRemoveAnimations while it runs.
                            animatorControllerM.mRemoveAnimations.add(gVar);
                            viewPropertyAnimatorAnimate.setDuration(j).alpha(0.0f).setListener(new AnimatorListener(animatorControllerM, gVar, viewPropertyAnimatorAnimate, view)).start();
                        }
                        arrayList.clear();
                        if (!zIsEmpty2) {
                            // Pending moves are copied into a new batch, recorded in mMovesList
                            // and cleared, so moves queued while this batch animates go to a later
                            // run.
                            ArrayList arrayList2 = new ArrayList();
                            arrayList2.addAll(animatorControllerM.mPendingMoves);
                            animatorControllerM.mMovesList.add(arrayList2);
                            animatorControllerM.mPendingMoves.clear();
                            MoveRunnable moveRunnable = new MoveRunnable(4, animatorControllerM, arrayList2, false);
                            // Moves start at once when nothing is being removed; otherwise they
                            // are posted on the first moved view after the remove duration.
                            if (zIsEmpty) {
                                moveRunnable.run();
                            } else {
                                View view2 = ((MoveInfo) arrayList2.get(0)).holder.itemView;
                                WeakHashMap weakHashMap = ViewCompat.viewMap;
                                view2.postOnAnimationDelayed(moveRunnable, j);
                            }
                        }
                        if (!zIsEmpty3) {
                            ArrayList arrayList3 = new ArrayList();
                            arrayList3.addAll(animatorControllerM.mPendingChanges);
                            animatorControllerM.mChangesList.add(arrayList3);
                            animatorControllerM.mPendingChanges.clear();
                            ChangeRunnable changeRunnable = new ChangeRunnable(5, animatorControllerM, arrayList3, false);
                            // Changes follow the same rule as moves and wait only for removals.
                            if (zIsEmpty) {
                                changeRunnable.run();
                            } else {
                                View view3 = ((ChangeInfo) arrayList3.get(0)).oldHolder.itemView;
                                WeakHashMap weakHashMap2 = ViewCompat.viewMap;
                                view3.postOnAnimationDelayed(changeRunnable, j);
                            }
                        }
                        if (!zIsEmpty4) {
                            ArrayList arrayList4 = new ArrayList();
                            arrayList4.addAll(animatorControllerM.mPendingAdditions);
                            animatorControllerM.mAdditionsList.add(arrayList4);
                            animatorControllerM.mPendingAdditions.clear();
                            FadeRunnable fadeRunnable = new FadeRunnable(3, animatorControllerM, arrayList4, false);
                            // Additions start at once only when nothing else is pending. Otherwise
                            // they wait for the remove duration, if there are removals, plus the
                            // longer of the move and change durations; remove 120, move 250 and no
                            // changes give a 370 ms delay.
                            if (zIsEmpty && zIsEmpty2 && zIsEmpty3) {
                                fadeRunnable.run();
                            } else {
                                long j2 = zIsEmpty ? 0L : j;
                                long jMax = Math.max(!zIsEmpty2 ? animatorControllerM.mMoveDuration : 0L, !zIsEmpty3 ? animatorControllerM.mChangeDuration : 0L) + j2;
                                View view4 = ((RecyclerView.ViewHolder) arrayList4.get(0)).itemView;
                                WeakHashMap weakHashMap3 = ViewCompat.viewMap;
                                view4.postOnAnimationDelayed(fadeRunnable, jMax);
                            }
                        }
                    }
                }
                recyclerView.mPostedAnimatorRunner = false;
                break;
        }
    }
}
