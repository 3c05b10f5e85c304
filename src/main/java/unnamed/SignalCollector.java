/*
 * Collects one signal per instance into a shared protobuf builder, and mode chooses the signal.
 * Each branch invokes the reflected static method held in the inherited method field and writes
 * the result through wrapper, locking on wrapper and calling ensure() before each setter. Modes 0
 * to 4 call their method once per process and keep the value in a static volatile field. They use
 * double-checked locking, with one lock object per field. Several modes first write a fallback
 * (-1, "", or 3), so the field holds a defined value if the reflective call throws.
 */
package unnamed;

import android.provider.Settings;

import com.google.android.gms.ads.internal.client.zzbd;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public final class SignalCollector extends CollectorBase {
   /**
    * Modes 0 to 12 each have their own branch in collect; any other value falls through to the
    * status branch.
    */
   public final int mode;
   /**
    * Null until the first mode-0 collection in the process. volatile makes the unlocked first
    * check see a value published by another thread.
    */
   public static volatile Long cachedFirstLong;
   public static volatile String cachedStringValue;
   public static volatile Long cachedSecondLong;
   public static volatile String cachedSecondString;
   public static volatile Long cachedThirdLong;
   /**
    * Each cached field has its own lock, so filling one cache never blocks threads that are
    * filling another.
    */
   public static final Object firstLock = new Object();
   public static final Object stringLock = new Object();
   public static final Object secondLock = new Object();
   public static final Object secondStringLock = new Object();
   public static final Object thirdLock = new Object();

   /**
    * Maps mode to the timeout that the short constructor passes to the superclass. Modes 0, 1 and
    * 8, and any value outside 2 to 13, get 44; mode 5, for example, gets 89.
    */
   private static final int timeoutFor(int mode) {
      int code;
      switch(mode) {
      case 2:
         code = 22;
         break;
      case 3:
         code = 1;
         break;
      case 4:
         code = 33;
         break;
      case 5:
         code = 89;
         break;
      case 6:
         code = 49;
         break;
      case 7:
         code = 5;
         break;
      case 8:
      default:
         code = 44;
         break;
      case 9:
         code = 12;
         break;
      case 10:
         code = 3;
         break;
      case 11:
         code = 73;
         break;
      case 12:
         code = 51;
         break;
      case 13:
         code = 48;
      }

      return code;
   }

   /**
    * Writes -1 to both ad-info fields first, so they stay defined if the reflective call throws.
    */
   private final void applyAdInfoLongs() throws IllegalAccessException, InvocationTargetException {
      BaseWrapper targetWrapper = this.wrapper;

      targetWrapper.ensure();
      ((SignalProto)targetWrapper.builder).setAdInfoFirst(-1L);
      targetWrapper.ensure();
      ((SignalProto)targetWrapper.builder).setAdInfoSecond(-1L);
      // The returned array needs at least three elements; a shorter one throws
      // ArrayIndexOutOfBoundsException after the -1 defaults are already written.
      int[] data = (int[])this.method.invoke((Object)null, new Object[]{this.task.appContext});
      synchronized(targetWrapper) {
         targetWrapper.ensure();
         ((SignalProto)targetWrapper.builder).setAdInfoFirst((long)data[0]);
         targetWrapper.ensure();
         ((SignalProto)targetWrapper.builder).setAdInfoSecond((long)data[1]);
         int third = data[2];
         // Integer.MIN_VALUE in the third slot leaves the third field untouched.
         if (third != Integer.MIN_VALUE) {
            targetWrapper.ensure();
            ((SignalProto)targetWrapper.builder).setAdInfoThird(third);
         }

         return;
      }
   }

   private final void applyCachedString() throws IllegalAccessException, InvocationTargetException {
      if (cachedStringValue == null) {
         Object lock = stringLock;
         synchronized(lock) {
            // This second null check, made under the lock, stops a thread that waited on
            // stringLock from invoking the method again after another thread filled the cache.
            if (cachedStringValue == null) {
               cachedStringValue = (String)this.method.invoke((Object)null, (Object[])null);
            }
         }
      }

      BaseWrapper target = this.wrapper;
      synchronized(target) {
         String value = cachedStringValue;
         target.ensure();
         ((SignalProto)target.builder).setCachedString(value);
      }
   }

   private final void applyCachedLong() throws IllegalAccessException, InvocationTargetException {
      if (cachedSecondLong == null) {
         Object lock = secondLock;
         synchronized(lock) {
            if (cachedSecondLong == null) {
               cachedSecondLong = (Long)this.method.invoke((Object)null, (Object[])null);
            }
         }
      }

      BaseWrapper target = this.wrapper;
      synchronized(target) {
         // Unboxing reads the cached Long. If the method returned null, the cache stays null, this
         // line throws NullPointerException, and the next call invokes the method again.
         long longValue = cachedSecondLong;
         target.ensure();
         ((SignalProto)target.builder).setCachedLong(longValue);
      }
   }

   private final void applyCachedStringOther() throws IllegalAccessException, InvocationTargetException {
      BaseWrapper target = this.wrapper;

      // "" is written first, so the field is set even if the method call below throws.
      target.ensure();
      ((SignalProto)target.builder).setOtherString("");
      if (cachedSecondString == null) {
         Object lock = secondStringLock;
         synchronized(lock) {
            if (cachedSecondString == null) {
               cachedSecondString = (String)this.method.invoke((Object)null, (Object[])null);
            }
         }
      }

      BaseWrapper current = this.wrapper;
      synchronized(current) {
         String value = cachedSecondString;
         current.ensure();
         ((SignalProto)current.builder).setOtherString(value);
      }
   }

   /**
    * Invokes the method with the app context and the current TIMING_FLAG value, then parses the
    * returned string into a map. Entries 0 and 1 are copied into the two timing fields; both keep
    * -1 when the parser returns null.
    */
   private final void applyTimingFromMap() throws IllegalAccessException, InvocationTargetException {
      String raw = (String)this.method.invoke((Object)null, new Object[]{this.task.appContext, (Boolean)zzbd.zzc().a(Flags.TIMING_FLAG)});
      TimingPair timing = new TimingPair(20);
      timing.first = -1L;
      timing.second = -1L;
      HashMap times = KeyValueParser.parse(raw);
      if (times != null) {
         timing.first = (Long)times.get(0);
         timing.second = (Long)times.get(1);
      }

      BaseWrapper targetWrapper = this.wrapper;
      synchronized(targetWrapper) {
         long first = timing.first;
         targetWrapper.ensure();
         ((SignalProto)targetWrapper.builder).setMapTimingFirst(first);
         long second = timing.second;
         targetWrapper.ensure();
         ((SignalProto)targetWrapper.builder).setMapTimingSecond(second);
      }
   }

   /**
    * Unlike applyTimingFromMap, the reflective call and the parsing both run while holding the
    * wrapper lock, and no -1 defaults are set. A null parse result therefore writes whatever
    * values TimingValues(20) starts with.
    */
   private final void applyTimingFromString() throws IllegalAccessException, InvocationTargetException {
      BaseWrapper target = this.wrapper;
      synchronized(target) {
         String raw = (String)this.method.invoke((Object)null, (Object[])null);
         TimingValues timing = new TimingValues(20);
         HashMap times = KeyValueParser.parse(raw);
         if (times != null) {
            timing.first = (Long)times.get(0);
            timing.second = (Long)times.get(1);
         }

         long first = timing.first;
         target.ensure();
         ((SignalProto)target.builder).setStringTimingFirst(first);
         long second = timing.second;
         target.ensure();
         ((SignalProto)target.builder).setStringTimingSecond(second);
      }
   }

   private final void applyCachedLongThird() throws IllegalAccessException, InvocationTargetException {
      if (cachedThirdLong == null) {
         Object lock = thirdLock;
         synchronized(lock) {
            if (cachedThirdLong == null) {
               cachedThirdLong = (Long)this.method.invoke((Object)null, (Object[])null);
            }
         }
      }

      BaseWrapper target = this.wrapper;
      synchronized(target) {
         long longValue = cachedThirdLong;
         target.ensure();
         ((SignalProto)target.builder).setThirdLong(longValue);
      }
   }

   @Override
   public final void collect() throws IllegalAccessException, InvocationTargetException {
      Object lock;
      BaseWrapper target;
      int value;
      long longValue;
      switch(this.mode) {
      case 0:
         // Same double-checked caching as the helper methods, using cachedFirstLong and firstLock.
         if (cachedFirstLong == null) {
            lock = firstLock;
            synchronized(lock) {
               if (cachedFirstLong == null) {
                  cachedFirstLong = (Long)this.method.invoke((Object)null, (Object[])null);
               }
            }
         }

         target = this.wrapper;
         synchronized(target) {
            longValue = cachedFirstLong;
            target.ensure();
            ((SignalProto)target.builder).setFirstLong(longValue);
            break;
         }
      case 1:
         this.applyCachedString();
         break;
      case 2:
         this.applyCachedLong();
         break;
      case 3:
         this.applyCachedStringOther();
         break;
      case 4:
         this.applyCachedLongThird();
         break;
      case 5:
         // Mode 5 invokes the method on every collection without caching. The call runs outside
         // the lock, and only the write happens under it.
         String result = (String)this.method.invoke((Object)null, (Object[])null);
         target = this.wrapper;
         synchronized(target) {
            target.ensure();
            ((SignalProto)target.builder).setDirectString(result);
            break;
         }
      case 6:
         target = this.wrapper;
         target.ensure();
         ((SignalProto)target.builder).setSettingState(3);
         value = 1;

         try {
            if (true == (Boolean)this.method.invoke((Object)null, this.task.appContext)) {
               value = 2;
            }

            target.ensure();
            ((SignalProto)target.builder).setSettingState(value);
         } catch (InvocationTargetException e) {
            if (!(e.getTargetException() instanceof Settings.SettingNotFoundException)) {
               throw e;
            }
         }
         break;
      case 7:
         this.applyAdInfoLongs();
         break;
      case 8:
         // Mode 8 writes no fallback: true gives 2, false gives 1, and a failing call writes
         // nothing.
         value = 1;
         if (true == (Boolean)this.method.invoke((Object)null, this.task.appContext)) {
            value = 2;
         }

         target = this.wrapper;
         target.ensure();
         ((SignalProto)target.builder).setFlagState(value);
         break;
      case 9:
         target = this.wrapper;
         target.ensure();
         ((SignalProto)target.builder).setLongValue(-1L);
         longValue = (Long)this.method.invoke((Object)null, this.task.appContext);
         target.ensure();
         ((SignalProto)target.builder).setLongValue(longValue);
         break;
      case 10:
         this.applyTimingFromMap();
         break;
      case 11:
         // Mode 11 maps true to 2 and false to 1. An InvocationTargetException with any cause
         // writes 3 and is not rethrown.
         value = 1;
         target = this.wrapper;

         try {
            if (true == (Boolean)this.method.invoke((Object)null, this.task.appContext)) {
               value = 2;
            }

            target.ensure();
            ((SignalProto)target.builder).setCheckState(value);
         } catch (InvocationTargetException e) {
            target.ensure();
            ((SignalProto)target.builder).setCheckState(3);
         }
         break;
      case 12:
         this.applyTimingFromString();
         break;
      default:
         // Mode 13 and any other value set a status on wrapper itself rather than on its builder.
         // The status is 3 before the call and then 2 or 1 by the boolean result, so a failing
         // call leaves 3.
         ExecutionPolicy policy = this.wrapper;
         policy.setStatus(3);
         boolean enabled = (Boolean)this.method.invoke((Object)null, this.task.appContext);
         synchronized(policy) {
            if (enabled) {
               policy.setStatus(2);
            } else {
               policy.setStatus(1);
            }
         }
      }

   }

   public SignalCollector(TaskContext context, ExecutionPolicy policy, int index, int mode) {
      // Uses empty primary and secondary names and the timeout from timeoutFor(mode); mode 3, for
      // example, gets 1.
      this(context, "", "", policy, index, timeoutFor(mode), mode);
   }

   public SignalCollector(TaskContext context, String primaryName, String secondaryName, ExecutionPolicy policy, int index, int timeout, int mode) {
      super(context, primaryName, secondaryName, policy, index, timeout);
      this.mode = mode;
   }
}
