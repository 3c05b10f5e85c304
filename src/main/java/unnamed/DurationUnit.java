/*
 * Four time units in descending size, from days down to seconds.
 */
package unnamed;

public enum DurationUnit {
    days,
    hours,
    minutes,
    seconds;

    DurationUnit() {}
}
