/*
 * Callbacks for a stream's format record and for its sample data.
 */
package unnamed;

public interface StreamListener {
    void onMediaFormat(TrainingRecord trainingRecord);

    void onSampleData(TimestampSource trackTrainer, StreamOutput output, TrainChallengeStore UmpBuffer);
}
