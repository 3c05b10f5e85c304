/*
 * Recognises and reads a framed audio stream. sniff skips any leading ID3 tags, records where the
 * frames begin, and then checks that consecutive frame headers line up. init must run first: it
 * gives read its sink and declares the stream's tracks there. Each read copies up to 2048 bytes of
 * input into dataBuffer and hands that chunk to sampleReader. seek resets the stream reader and
 * sets the start time that the next read applies.
 */
package unnamed;

import java.io.IOException;

public final class AacExtractor implements MediaExtractor{
    /**
     * Reads bits from headerBuffer's own byte array, so whatever sniff peeks into headerBuffer can
     * be read here bit by bit.
     */
    public final BitReader adtsReader;
    public final AacStreamReader sampleReader;
    public final ByteReader dataBuffer;
    public final ByteReader headerBuffer;
    public boolean outputStarted;
    public boolean seekMapSent;
    /**
     * Offset of the first frame after any ID3 tags. It stays -1 until the first sniff sets it;
     * later sniffs leave it unchanged.
     */
    public long firstFrameOffset;
    /**
     * Start time in microseconds, handed to sampleReader on the first read after construction or
     * after a seek.
     */
    public long timeUs;
    public ExtractorSink output;

    static {
        int flag = AdUtils.initFlag;
    }

    public AacExtractor(){
        this.sampleReader = new AacStreamReader(0, 1, null, "audio/mp4a-latm", true);
        this.dataBuffer = new ByteReader(2048);
        this.firstFrameOffset = -1;
        this.headerBuffer = new ByteReader(10);
        final byte[] bytes = headerBuffer.data;
        adtsReader = new BitReader(bytes, bytes.length, 5, (byte) 0);
    }

    @Override
    public final boolean sniff(final MediaInput input) throws IOException{
        int startPos = 0;
        DefaultMediaInput peekInput = (DefaultMediaInput) input;
        // skip ID3 tags ("ID3" header)
        while(true){
            ByteReader buffer = headerBuffer;
            peekInput.peekFully(buffer.data, 0, 10, false);
            buffer.setPosition(0);
            if(buffer.readUnsignedInt24() != 4801587) break;
            // After the three tag bytes, skipping three more reaches the size field. Each tag adds
            // its size plus its 10-byte header to startPos; for example, a 1000-byte tag moves
            // startPos to 1010.
            buffer.skipBytes(3);
            final int i = buffer.readSynchSafeInt();
            startPos += i + 10;
            peekInput.advancePeekPosition(i, false);
        }
        // The last tag check peeked 10 bytes past startPos, so peeking restarts from the beginning
        // and jumps to startPos.
        peekInput.peekPosition = 0;
        peekInput.advancePeekPosition(startPos, false);
        if(firstFrameOffset == -1){
            this.firstFrameOffset = startPos;
        }
        int frameStartPosition = startPos;
        int validFrameCount = 0;
        int totalFrameLength = 0;
        // A rejected start moves frameStartPosition forward by one byte and resets both counters.
        // A match instead advances the peek to where the next header should be.
        while(true){
            peekInput.peekFully(headerBuffer.data, 0, 2, false);
            headerBuffer.setPosition(0);
            // The first two bytes must match a fixed pattern under the mask to count as a header.
            if((headerBuffer.readUnsignedShort() & 65526) != 65520){
                validFrameCount = 0;
                totalFrameLength = 0;
                frameStartPosition++;
                peekInput.peekPosition = 0;
                peekInput.advancePeekPosition(frameStartPosition, false);
            } else {
                // Success needs a fourth matching header after frames totalling more than 188
                // bytes. For example, three 100-byte frames total 300, so the fourth header
                // returns true.
                if(++validFrameCount >= 4 && totalFrameLength > 188){
                    return true;
                }
                // These four bytes follow the two already peeked. Bits 14 to 26 of them hold the
                // frame length in bytes.
                peekInput.peekFully(headerBuffer.data, 0, 4, false);
                adtsReader.setPosition(14);
                final int frameSize = adtsReader.readBits(13);
                // A length of 6 or less cannot reach past the six bytes already peeked, so this
                // start is rejected like a bad header.
                if(frameSize <= 6){
                    frameStartPosition++;
                    peekInput.peekPosition = 0;
                    peekInput.advancePeekPosition(frameStartPosition, false);
                    validFrameCount = 0;
                    totalFrameLength = 0;
                } else {
                    // Six bytes of this frame have already been peeked, so skipping the rest lands
                    // on the next frame's first byte.
                    peekInput.advancePeekPosition(frameSize - 6, false);
                    totalFrameLength += frameSize;
                }
            }
            // Only rejections move frameStartPosition, so the search gives up once it has slid
            // 8192 bytes past the tags.
            if(frameStartPosition - startPos < 8192){
                continue;
            }
            break;
        }
        return false;
    }

    @Override
    public final int read(final MediaInput input, final PositionHolder seekPosition) throws IOException{
        // Throws NullPointerException if init has not yet set output.
        output.getClass();
        ByteReader buffer = dataBuffer;
        final byte[] deed = buffer.data;
        final int read = ((DefaultMediaInput) input).read(deed, 0, 2048);
        // The seek map is sent before the end-of-input check, so even an empty input gets one.
        if(!seekMapSent){
            output.seekMap(new UnseekableMap(-9223372036854775807L, 0));
            seekMapSent = true;
        }
        // -1 tells the caller the input has ended; the 0 below asks for another call.
        if(read == -1){
            return -1;
        }
        buffer.setPosition(0);
        buffer.setLimit(read);
        if(!outputStarted){
            sampleReader.sampleTimeUs = timeUs;
            this.outputStarted = true;
        }
        sampleReader.consume(buffer);
        return 0;
    }

    @Override
    public final void seek(final long position, final long timeUs){
        // Clearing the flag makes the next read apply the new timeUs to sampleReader.
        outputStarted = false;
        sampleReader.seek();
        this.timeUs = timeUs;
    }

    @Override
    public final void init(final ExtractorSink output){
        this.output = output;
        final AacStreamReader mediaExtractor = sampleReader;
        final TrainChallengeStore i = new TrainChallengeStore(Integer.MIN_VALUE, 0, 1, 1);
        mediaExtractor.createTracks(output, i);
        output.endTracks();
    }
}
