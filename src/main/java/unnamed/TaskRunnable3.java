/*
 * Runnable with two constructors, each fixing kind. Kind 0 dispatches a stored result through the
 * session owner's Dispatcher, and kind 1 hands a sensor listener, sensor, mode and SDK object to
 * f0.a. The Object fields are shared by both forms and cast back in run, so each field's real type
 * depends on kind.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.util.Pair;

public final class TaskRunnable3 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object sdk;
    public final Object payload;
    public final int mode;
    public final Object extra;

    public TaskRunnable3(Session session, Pair pair, Stats stats, SdkConfig sdkConfig, int i) {
        // In this form target, payload, extra and sdk hold the session, the pair, the stats and
        // the config. The sensor form stores f0, the listener, the sensor and o in the same slots.
        kind = 0;
        this.target = session;
        this.payload = pair;
        this.extra = stats;
        this.sdk = sdkConfig;
        this.mode = i;
    }

    public TaskRunnable3(com.applovin.impl.f0 f0, SensorEventListener sensorEventListener, Sensor sensor, int i, com.applovin.impl.sdk.o oVar) {
        this.kind = 1;
        this.target = f0;
        this.payload = sensorEventListener;
        this.extra = sensor;
        this.mode = i;
        this.sdk = oVar;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Session session = (Session) this.target;
                // pair.first is read as the Integer code and pair.second as the Result. A Pair
                // holding other types fails here with ClassCastException.
                Pair pair = (Pair) this.payload;
                Stats stats = (Stats) this.extra;
                SdkConfig sdkConfig = (SdkConfig) this.sdk;
                ((Dispatcher) session.owner.handler).dispatch((Integer) pair.first, (Result) pair.second, stats, sdkConfig, this.mode);
                break;
            default:
                com.applovin.impl.f0.a((com.applovin.impl.f0) this.target, (SensorEventListener) this.payload, (Sensor) this.extra, this.mode, (com.applovin.impl.sdk.o) this.sdk);
                break;
        }
    }
}
