/*
 * A timer task whose run method uses the type code to pick one of five jobs, and the target must
 * be of the class that job casts it to. Code 0 polls a video player view: it checks whether the
 * view is visible, reports playback quartiles as the video plays, and posts a follow-up task to
 * the UI thread. Code 1 runs the same visibility check on another view type and posts a task
 * carrying a status code. Codes 2, 3 and 4 (and any other value) work on other targets. The jobs
 * for codes 0 and 1 catch any Throwable, but the other jobs catch nothing.
 */
package unnamed;

import android.graphics.Rect;
import android.media.MediaPlayer;

import com.appodeal.ads.utils.Log;

import java.util.ArrayList;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PollingTimerTask extends TimerTask {
    public final int type;
    public final Object target;

    /**
     * The type chooses the branch in run; a target of the wrong class fails at its cast.
     */
    public PollingTimerTask(int i, Object target) {
        this.type = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Acts as a flag that is set to 1 only when all three visibility checks pass.
                int i = 0;
                boolean released = false;
                // Any Throwable not caught by the inner handler, a bad cast included, stops
                // tracking on the view.
                try {
                    released = ((VideoPlayerView) this.target).released;
                    // A released view only stops tracking; nothing is posted and no progress is
                    // read.
                    if (released) {
                        ((VideoPlayerView) this.target).stopTracking();
                        return;
                    }
                    // The view counts as visible only if some part of it has a global visible
                    // rect, it is shown, and its window has focus; the local names do not match
                    // the calls they hold.
                    boolean isInWindow = ((VideoPlayerView) this.target).getGlobalVisibleRect(new Rect());
                    boolean hasWindowFocus = ((VideoPlayerView) this.target).isShown();
                    boolean hasFocus = ((VideoPlayerView) this.target).hasWindowFocus();

                    if (isInWindow && hasWindowFocus && hasFocus) {
                        i = 1;
                    }
                    if (i != 0) {
                        try {
                            // An IllegalStateException from any MediaPlayer call in this block
                            // stops tracking instead of posting a task.
                            MediaPlayer mediaPlayer = ((VideoPlayerView) this.target).mediaPlayer;
                            // With no player, a player that is not ready, or a view released in
                            // the meantime, the task still posts code 3 but skips progress
                            // tracking.
                            if (mediaPlayer == null
                                    || !((VideoPlayerView) this.target).isPlaybackReady()
                                    || ((VideoPlayerView) this.target).released) {
                                TrackingLogger.debug("MediaView is on screen");
                                MainThreadPoster.runOnUiThread(new VideoPlayerViewTask((VideoPlayerView) this.target, 3));
                                return;
                            }
                            if (mediaPlayer.isPlaying()) {
                                // The duration is read once, on the first tick while playing, and
                                // cached on the view; if it stays 0, no percentage is computed.
                                if (((VideoPlayerView) this.target).videoDuration == 0) {
                                    ((VideoPlayerView) this.target).videoDuration = mediaPlayer.getDuration();
                                }

                                if (((VideoPlayerView) this.target).videoDuration != 0) {
                                    // For example, position 15000 with duration 60000 gives
                                    // 1500000 / 60000 = 25 percent, using integer division.
                                    int percent = (mediaPlayer.getCurrentPosition() * 100) / ((VideoPlayerView) this.target).videoDuration;

                                    // Each quartile is reported once, in order, as playback passes its threshold.
                                    if (percent >= ((VideoPlayerView) this.target).quartileIndex * 25) {
                                        // Only one quartile advances per tick, so a jump from 10
                                        // to 80 percent fires the next events over the following
                                        // ticks. Once the index reaches 4, the threshold is 100,
                                        // and reaching it increments the index with no event.
                                        int i2 = ((VideoPlayerView) this.target).quartileIndex;
                                        if (i2 == 0) {
                                            TrackingLogger.log(new QuartileEvent(percent, 4));
                                            ((VideoPlayerView) this.target).trackEvent(VastTrackingEvent.start);
                                        } else if (i2 == 1) {
                                            TrackingLogger.log(new QuartileEvent(percent, 5));
                                            ((VideoPlayerView) this.target).trackEvent(VastTrackingEvent.firstQuartile);
                                        } else if (i2 == 2) {
                                            TrackingLogger.log(new QuartileEvent(percent, 6));
                                            ((VideoPlayerView) this.target).trackEvent(VastTrackingEvent.midpoint);
                                        } else if (i2 == 3) {
                                            TrackingLogger.log(new QuartileEvent(percent, 7));
                                            ((VideoPlayerView) this.target).trackEvent(VastTrackingEvent.thirdQuartile);
                                        }
                                        ((VideoPlayerView) this.target).quartileIndex++;
                                    }
                                }
                                TrackingLogger.debug("MediaView is on screen");
                                MainThreadPoster.runOnUiThread(new VideoPlayerViewTask((VideoPlayerView) this.target, 3));
                                return;
                            }
                            // A visible but paused player still posts code 3.
                            TrackingLogger.debug("MediaView is on screen");
                            MainThreadPoster.runOnUiThread(new VideoPlayerViewTask((VideoPlayerView) this.target, 3));
                            return;
                        } catch (IllegalStateException unused) {
                            ((VideoPlayerView) this.target).stopTracking();
                            return;
                        }
                    }
                    // A view that is not visible gets code 2 instead of 3.
                    MainThreadPoster.runOnUiThread(new VideoPlayerViewTask((VideoPlayerView) this.target, 2));
                    return;
                } catch (Throwable e) {
                    ((VideoPlayerView) this.target).stopTracking();
                    return;
                }
            case 1:
                boolean originOnScreen = false;
                try {
                    // When flag e is set the task posts status 0 and skips the visibility checks.
                    // Otherwise it posts 2 if visible, 1 if not, and 3 after logging any error.
                    originOnScreen = ((com.appodeal.ads.adapters.iab.unified.f) this.target).e;

                    if (originOnScreen) {
                        ((com.appodeal.ads.adapters.iab.unified.f) this.target).post(new com.appodeal.ads.adapters.iab.unified.c((com.appodeal.ads.adapters.iab.unified.f) this.target, 0));
                        return;
                    }

                    boolean isInWindow = ((com.appodeal.ads.adapters.iab.unified.f) this.target).getGlobalVisibleRect(new Rect());
                    boolean hasWindowFocus = ((com.appodeal.ads.adapters.iab.unified.f) this.target).isShown();
                    boolean hasFocus = ((com.appodeal.ads.adapters.iab.unified.f) this.target).hasWindowFocus();

                    if (isInWindow && hasWindowFocus && hasFocus) {
                        ((com.appodeal.ads.adapters.iab.unified.f) this.target).post(new com.appodeal.ads.adapters.iab.unified.c((com.appodeal.ads.adapters.iab.unified.f) this.target, 2));
                        return;
                    }

                    ((com.appodeal.ads.adapters.iab.unified.f) this.target).post(new com.appodeal.ads.adapters.iab.unified.c((com.appodeal.ads.adapters.iab.unified.f) this.target, 1));
                    return;
                } catch (Throwable e) {
                    Log.log(e);
                    ((com.appodeal.ads.adapters.iab.unified.f) this.target).post(new com.appodeal.ads.adapters.iab.unified.c((com.appodeal.ads.adapters.iab.unified.f) this.target, 3));
                    return;
                }
            case 2:
                // Calls a() on each element of the target's list d, in list order.
                for (io.sentry.u0 entry : (ArrayList<io.sentry.u0>) ((io.sentry.p) this.target).d) {
                    entry.a();
                }
                return;
            case 3:
                io.sentry.android.core.o0 watcher = (io.sentry.android.core.o0) this.target;
                io.sentry.w3 scopes = watcher.f;
                // k() runs on the scopes object first, and only when the watcher's flag g is set;
                // the two stop steps below run either way.
                if (watcher.g) {
                    scopes.k();
                }

                scopes.c().getReplayController().stop();
                scopes.c().getContinuousProfiler().a(false);
                return;
            case 4:
            default:
                io.sentry.transport.p transport = (io.sentry.transport.p) this.target;
                // Iterating a CopyOnWriteArrayList walks a snapshot, so observers added or removed
                // during notification cause no ConcurrentModificationException and are not visited
                // on this pass.
                for (io.sentry.transport.o observer : (CopyOnWriteArrayList<io.sentry.transport.o>) transport.d_3) {
                    observer.f(transport);
                }
                return;
        }
    }
}
