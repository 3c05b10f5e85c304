/*
 * Two-value enum: Idle or Processing.
 */
package unnamed;

public enum ProcessingState {
    Idle,
    Processing
}
