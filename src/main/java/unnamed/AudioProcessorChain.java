/*
 * Runs audio through a chain of sample processors and tracks each active stage's latest output.
 * resolveOutputFormat passes the input format through every processor's configure in list order.
 * initialize flushes all processors, keeps only the active ones in outputs, and gives each a slot
 * in outputBuffers. queueInput and isEnded work on those two parallel structures, so initialize
 * must run before them. Data moves forward stage by stage: each stage reads the previous stage's
 * output buffer, and the first stage reads the caller's buffer.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class AudioProcessorChain {
    /**
     * Slot i holds the output buffer of outputs[i]; initialize sizes this array to the number of
     * active stages.
     */
    public ByteBuffer[] outputBuffers;
    public final ArrayList outputs;
    public boolean ended = false;
    /**
     * Full list of processors, active or not; resolveOutputFormat and initialize walk all of it,
     * while queueInput uses only the active subset.
     */
    public final Flows processors;

    public AudioProcessorChain(Flows flows) {
        this.processors = flows;
        ArrayList arrayList = new ArrayList();
        this.outputs = arrayList;
        this.outputBuffers = new ByteBuffer[0];
    }

    /**
     * True once initialize has kept at least one active stage.
     */
    public final boolean hasOutput() {
        return !this.outputs.isEmpty();
    }

    /**
     * Rebuilds the active stage list from scratch and clears the ended flag, so it can be called
     * again to restart the chain.
     */
    public final void initialize(StreamInfo info) {
        ArrayList arrayList = this.outputs;
        arrayList.clear();
        this.ended = false;
        long duration = info.durationUs;
        int i = 0;
        while (true) {
            Flows flows = this.processors;
            if (i >= flows.size()) {
                break;
            }
            SampleProcessor processor = (SampleProcessor) flows.get(i);
            new StreamInfo(duration);
            processor.flush();
            if (processor.isActive()) {
                // Each active stage may change the stream duration, and the changed value feeds
                // the next active stage; a negative result fails the state check.
                duration = processor.adjustDuration(duration);
                Guards.checkState(duration >= 0);
                arrayList.add(processor);
            }
            i++;
        }
        // With no active stage the array is empty, lastIndex returns -1, and the loops over stages
        // do nothing.
        this.outputBuffers = new ByteBuffer[arrayList.size()];
        for (int i2 = 0; i2 <= lastIndex(); i2++) {
            this.outputBuffers[i2] = ((SampleProcessor) arrayList.get(i2)).getOutput();
        }
    }

    public final boolean isEnded() {
        // The chain counts as ended only when the ended flag is set, the last stage reports ended
        // and its output has been fully read.
        return this.ended && ((SampleProcessor) this.outputs.get(lastIndex())).isEnded() && !this.outputBuffers[lastIndex()].hasRemaining();
    }

    public final int lastIndex() {
        return this.outputBuffers.length - 1;
    }

    /**
     * Pumps the whole chain from one caller buffer; whatever the stages do not consume stays in
     * that buffer.
     */
    public final void queueInput(ByteBuffer byteBuffer) {
        int progressed;
        // Keep feeding the stages until none of them consumes or produces data
        do {
            progressed = 0;
            for (int i2 = 0; i2 <= lastIndex(); i2++) {
                // A stage gets new input only after its previous output has been fully drained,
                // which keeps data from piling up between stages.
                if (!this.outputBuffers[i2].hasRemaining()) {
                    ArrayList arrayList = this.outputs;
                    SampleProcessor processor = (SampleProcessor) arrayList.get(i2);
                    if (processor.isEnded()) {
                        // Once an ended stage's output is drained, end-of-stream is passed on to
                        // the next stage; the last stage has no successor.
                        if (!this.outputBuffers[i2].hasRemaining() && i2 < lastIndex()) {
                            ((SampleProcessor) arrayList.get(i2 + 1)).queueEndOfStream();
                        }
                    } else {
                        // After the caller's buffer runs dry, stage 0 is still called with an
                        // empty buffer so it can keep flushing output.
                        ByteBuffer input = i2 > 0 ? this.outputBuffers[i2 - 1] : byteBuffer.hasRemaining() ? byteBuffer : SampleProcessor.EMPTY_BUFFER;
                        long remainingBefore = input.remaining();
                        processor.queueInput(input);
                        this.outputBuffers[i2] = processor.getOutput();
                        long consumed = remainingBefore - input.remaining();
                        // For example, if a stage consumes 0 bytes but produces 256, that still
                        // counts as progress and the outer loop makes another pass.
                        progressed |= (consumed > 0 || this.outputBuffers[i2].hasRemaining()) ? 1 : 0;
                    }
                }
            }
        } while (progressed != 0);
    }

    /**
     * Each processor is configured in order. Only active ones replace the format, so a chain of
     * active A (F1 to F2) and inactive B returns F2.
     */
    public final StreamFormat resolveOutputFormat(StreamFormat format) throws UnhandledFormatException {
        if (format.equals(StreamFormat.NOT_SET)) {
            throw new UnhandledFormatException("Unhandled input format:", format);
        }
        int i = 0;
        while (true) {
            Flows flows = this.processors;
            if (i >= flows.size()) {
                return format;
            }
            SampleProcessor processor = (SampleProcessor) flows.get(i);
            StreamFormat outputFormat = processor.configure(format);
            if (processor.isActive()) {
                Guards.checkState(!outputFormat.equals(StreamFormat.NOT_SET));
                format = outputFormat;
            }
            i++;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AudioProcessorChain)) {
            return false;
        }
        AudioProcessorChain other = (AudioProcessorChain) o;
        Flows flows = this.processors;
        int size = flows.size();
        Flows otherFlows = other.processors;
        // Chains are equal when they hold the same processor instances in the same order; hashCode
        // uses the list's own hash.
        if (size == otherFlows.size()) {
            for (int i = 0; i < flows.size(); i++) {
                if (flows.get(i) != otherFlows.get(i)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.processors.hashCode();
    }
}
