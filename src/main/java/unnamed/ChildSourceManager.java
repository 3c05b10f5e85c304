/*
 * Fans lifecycle calls out to child eg9 instances kept in a map from Integer ids to jg9 entries.
 * register wires a child to this manager through new hg9 and ig9 objects, attaching the listener
 * to the child's c and d dispatch lists and handing the caller to n. g, i and r then pass each
 * child's stored b to o, p or r. j tears every child down and empties the map.
 */
package unnamed;

import android.os.Handler;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ChildSourceManager extends eg9 {
    /**
     * Keyed by the Integer given to register, which checks for duplicates before storing.
     */
    public final HashMap sessions;
    public ae8 eventRouter;
    public Handler handler;
    public ChildSourceManager() {
        this.sessions = new HashMap();
    }
    @Override
    public final void g()  {
        for (jg9 entry : (Collection<jg9>) this.sessions.values())  {
            eg9 child = entry.a;
            child.o(entry.b);
        }
    }
    @Override
    public final void i()  {
        for (jg9 entry : (Collection<jg9>) this.sessions.values())  {
            eg9 child = entry.a;
            child.p(entry.b);
        }
    }
    @Override
    public void j()  {
        // Each child gets q with entry b, then l and m with entry c. After that the map is
        // cleared, so later g, i or r calls reach no children.
        HashMap hashMap= this.sessions;
        Iterator it= hashMap.values().iterator();
        while (it.hasNext()) {
            jg9 entry = (jg9) it.next();
            eg9 child = entry.a;
            child.q(entry.b);
            child.l(entry.c);
            child.m(entry.c);
        }
        hashMap.clear();
    }
    @Override
    public void r() {
        for (jg9 entry : (Collection<jg9>) this.sessions.values()) {
            entry.a.r();
        }
    }
    public void onEntryUpdated(long size, Object sourceSeeker) {

    }
    public void onEntryRemoved(Object forkDescriptor) {
    }
    /**
     * handler and the inherited field g must be set before this is called, because getClass on
     * null throws NullPointerException. Whether the id is already absent is passed to x95.I before
     * anything is stored.
     */
    public final void register(Integer num, eg9 remoteAtomStore) {
        boolean absent;
        Integer num2 = num;
        HashMap hashMap = this.sessions;
        absent = !hashMap.containsKey(num2);
        x95.I(absent);
        hg9 caller = new hg9(this, num);
        ig9 listener = new ig9(this, num);
        hashMap.put(num, new jg9(remoteAtomStore, caller, listener));
        Handler handler = this.handler;
        handler.getClass();
        e38 eventDispatcher = remoteAtomStore.c;
        eventDispatcher.getClass();
        Handler handler2 = handler;
        zg9 eventListener = new zg9(handler2, listener);
        ((CopyOnWriteArrayList) eventDispatcher.b).add(eventListener);
        this.handler.getClass();
        aw7 drmDispatcher = remoteAtomStore.d;
        drmDispatcher.getClass();
        ge9 drmListener = new ge9(listener);
        ((CopyOnWriteArrayList) drmDispatcher.b).add(drmListener);
        ae8 router = this.eventRouter;
        ea9 playerId = this.g;
        playerId.getClass();
        remoteAtomStore.n(caller, router, playerId);
        // The new child gets p with its caller only when the inherited collection b is empty.
        if (this.b.isEmpty()) {
            remoteAtomStore.p(caller);
        }
    }
    public abstract void handleChild(Object obj, eg9 remoteAtom, be6 timeline);
    public abstract xg9 transformState(Object obj, xg9 id);
}
