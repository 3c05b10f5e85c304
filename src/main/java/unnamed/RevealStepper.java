/*
 * Callback a marks cancellation, b marks start and c marks end. Mode 0 drives the view held by an
 * aj4 through them. Mode 1 tracks an h25 group through the shared count and started fields.
 */
package unnamed;

import android.view.View;

/**
 * Mode 0 shows a view on start and applies the stored visibility on end unless cancelled;
 * mode 1 relays start and end of a group of animations to the group's listener.
 */
public final class RevealStepper extends x95 {
    public final int mode;
    public final Object target;
    /**
     * Mode 0: the visibility applied on end. Mode 1: how many animations of the group have ended
     * so far.
     */
    public int count;
    /**
     * Mode 0: set by a, and blocks the end visibility. Mode 1: whether the group's start was
     * already reported.
     */
    public boolean started;

    public RevealStepper(aj4 rootView, int startCount) {
        this.mode = 0;
        this.target = rootView;
        this.count = startCount;
        this.started = false;
    }

    public RevealStepper(h25 builder) {
        this.mode = 1;
        this.target = builder;
        this.started = false;
        this.count = 0;
    }

    @Override
    public void a() {
        // Only mode 0 records cancellation; in mode 1 a is ignored.
        if (mode != 0) return;
        this.started = true;
    }

    @Override
    public final void b() {
        switch (mode) {
            case 0: {
                ((aj4) target).a.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                // Every animation in the group calls b, but started lets the listener's b fire
                // only once per run.
                if (!started) {
                    started = true;
                    i25 showListener = ((h25) target).d;
                    if (showListener != null) showListener.b();
                }
                return;
            }
        }
    }

    @Override
    public final void c() {
        switch (mode) {
            case 0: {
                if (!started) {
                    aj4 holder = (aj4) target;
                    holder.a.setVisibility(count);
                }
                return;
            }
            default: {
                // When count reaches the size of the builder's list a (for example, the third end
                // of three), the listener's c fires. count, started and the builder's e flag are
                // then reset so the group can run again.
                if (++count == ((h25) target).a.size()) {
                    i25 showListener = ((h25) target).d;
                    if (showListener != null) showListener.c();
                    count = 0;
                    started = false;
                    ((h25) target).e = false;
                }
                return;
            }
        }
    }
}
