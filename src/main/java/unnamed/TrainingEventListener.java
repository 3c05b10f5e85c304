/*
 * Callback contract for training events: session updates, record changes, count queries and state
 * changes.
 */
package unnamed;

public interface TrainingEventListener {
    void onSessionUpdate(long sessionId, int type, int itemCount, int offset, SessionInfo data);

    void onItemChanged(TrainingRecord record, int format, int position);

    int onCountResult(TrainingFilter training, int length, boolean flag);

    void onStateChanged(TrainingState state);
}
