/*
 * Records a time with a string value, resets, and exposes a key.
 */
package unnamed;

public interface Tracker {
   void record(long time, String value);

   void reset();

   String getKey();
}
