/*
 * Runs one of three small suspend steps chosen by mode, with create building a fresh instance for
 * each call and invokeSuspend doing the work. Mode 0 hands a stored value to a ResultCallbacks
 * pair: onValue gets it when it is non-null, and onEmpty runs when it is null. Mode 1 removes a
 * String key from an AdConfigCache. Every other mode stores an AdConfig under its own key. Both
 * edit modes return a cache rebuilt from the one received through create.
 */
package unnamed;

import java.util.Collections;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CacheEditContinuation extends ResultCollector implements Function2 {
    /**
     * Selects the step: 0 runs the callbacks, 1 removes a key, and any other value puts an entry.
     */
    public final int mode;
    /**
     * Holds the ResultCallbacks in mode 0, the String key in mode 1, and the AdConfig in the put
     * mode.
     */
    public final Object argument;
    public Object subject;

    public CacheEditContinuation(Object value, ResultCallbacks callbacks, Continuation continuation) {
        super(2, continuation);
        this.mode = 0;
        this.subject = value;
        this.argument = callbacks;
    }

    public CacheEditContinuation(Object value, Continuation continuation, int switchingField) {
        super(2, continuation);
        this.mode = switchingField;
        this.argument = value;
    }

    /**
     * Mode 0 keeps its stored subject and ignores value. The other modes take value as the cache
     * to edit.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch(this.mode) {
            case 0: {
                return new CacheEditContinuation(this.subject, (ResultCallbacks)this.argument, continuation);
            }
            case 1: {
                CacheEditContinuation removeContinuation = new CacheEditContinuation(((String)this.argument), continuation, 1);
                removeContinuation.subject = value;
                return removeContinuation;
            }
        }
        // Mode 2 and any unlisted mode reach this point.
        CacheEditContinuation putContinuation = new CacheEditContinuation(((AdConfig)this.argument), continuation, 2);
        putContinuation.subject = value;
        return putContinuation;
    }

    /**
     * The receiver is cast to a CoroutineScope in mode 0 and to an AdConfigCache otherwise, and
     * the fresh instance is run at once with Unit.
     */
    @Override
    public final Object invoke(Object receiver, Object continuation) {
        switch(this.mode) {
            case 0: {
                return ((CacheEditContinuation)this.create(((CoroutineScope)receiver), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                return ((CacheEditContinuation)this.create(((AdConfigCache)receiver), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
            }
        }
        return ((CacheEditContinuation)this.create(((AdConfigCache)receiver), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Each branch passes result to throwOnFailure before it touches the callbacks or the cache.
     */
    @Override  // unnamed.ResultCollector
    public final Object invokeSuspend(Object result) {
        int currentMode = this.mode;
        Object target = this.argument;
        switch(currentMode) {
            case 0: {
                ResultCallbacks callbacks = (ResultCallbacks)target;
                ResultUtils.throwOnFailure(result);
                Object value = this.subject;
                Unit unit = null;
                // unit stays null only when the subject is null, so exactly one callback runs: a
                // subject "x" gives onValue("x"), and null gives onEmpty().
                if(value != null) {
                    callbacks.onValue.invoke(value);
                    unit = Unit.INSTANCE;
                }
                else {
                    unit = null;
                }
                if(unit == null) {
                    callbacks.onEmpty.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ResultUtils.throwOnFailure(result);
                BaseWrapper removeBuilder = (AdConfigCacheBuilder)((AdConfigCache)this.subject).toBuilder();
                Collections.unmodifiableMap(((AdConfigCache)removeBuilder.instance).getEntries());
                String key = (String)target;
                // copyOnWrite comes before getMutableEntries, so the removal lands on the
                // builder's instance before build.
                removeBuilder.copyOnWrite();
                ((AdConfigCache)removeBuilder.instance).getMutableEntries().remove(key);
                return (AdConfigCache)removeBuilder.build();
            }
        }
        ResultUtils.throwOnFailure(result);
        BaseWrapper putBuilder = (AdConfigCacheBuilder)((AdConfigCache)this.subject).toBuilder();
        Collections.unmodifiableMap(((AdConfigCache)putBuilder.instance).getEntries());
        String entryKey = ((AdConfig)target).getKey();
        putBuilder.copyOnWrite();
        ((AdConfigCache)putBuilder.instance).getMutableEntries().put(entryKey, ((AdConfig)target));
        return (AdConfigCache)putBuilder.build();
    }
}
