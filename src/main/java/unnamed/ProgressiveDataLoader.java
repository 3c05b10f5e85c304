/*
 * Runs a blocking, restartable load of one uri. Each pass opens the wrapped data source at the
 * offset in positionHolder, sets up an extractor over it through extractorHolder, and reads until
 * the extractor returns a non-zero result or cancelLoad sets canceled. Reading is gated by
 * loadCondition: the loop closes it whenever the extractor gets more than owner.seekOffset past
 * the last reported position, and posts owner.updateTask to the owner's handler. After every pass
 * the finally block saves the reached offset and closes the source, so a result of 1 makes the
 * outer loop reopen from positionHolder.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Collections;
import java.util.Map;

/** Loads progressive media from a uri and extracts from it as it loads. */
public final class ProgressiveDataLoader implements Loadable {

  public final MediaSourceHost owner;
  public final Uri uri;
  public final DataSourceWrapper dataSource;
  public final RateViews extractorHolder;
  public final MediaSourceHost eventDispatcher;
  public final ConditionVariable loadCondition;
  /**
   * Shared with the extractor: read receives it, and the finally block writes the last known
   * extractor offset into it, so the next pass resumes there.
   */
  public final PositionHolder positionHolder;

  /**
   * Cleared after the first pass, so the extractor seek with startOffset happens only once per
   * loader.
   */
  public boolean isFirstLoad;
  public DataSpec dataSpec;

  public long startOffset;

  /**
   * Volatile because cancelLoad runs on another thread while load polls this flag between reads.
   */
  public volatile boolean canceled;

  public boolean isLoading;

  /**
   * Assigned only on passes whose chunk info has an index other than -1, and left untouched
   * otherwise.
   */
  public TrackOutput trackOutput;

  public ProgressiveDataLoader(
      MediaSourceHost owner,
      Uri uri,
      DataSource dataSource,
      RateViews extractorHolder,
      MediaSourceHost eventDispatcher,
      ConditionVariable loadCondition) {
    this.owner = owner;
    this.uri = uri;
    // Wrapped so that, after open, upstream.getUri() supplies the uri actually opened for chunk
    // info and extractor setup.
    this.dataSource = new DataSourceWrapper(dataSource);
    this.extractorHolder = extractorHolder;
    this.eventDispatcher = eventDispatcher;
    this.loadCondition = loadCondition;
    positionHolder = new PositionHolder(0);
    isFirstLoad = true;
    Stats.loadCount.getAndIncrement();
    // Offset 0 so dataSpec holds a valid request before the first load pass replaces it.
    dataSpec = buildDataSpec(0);
  }

  /** Performs the load, returning on completion or cancellation. */
  @Override
  public final void load() throws IOException {
    int result = 0;
    while (result == 0 && !canceled) {
      try {
        long position = positionHolder.position;

        dataSpec = buildDataSpec(position);
        // The returned length is -1 when unknown; otherwise it counts bytes from position.
        long length = dataSource.open(dataSpec);
        // Checked right after open, because open can block and a cancel may arrive meanwhile.
        if (canceled) {
          break;
        }
        // Turns the length into an absolute end offset: a pass starting at 1000 with 500 bytes
        // gives 1500.
        if (length != -1L) {
          length += position;
          MediaSourceHost mediaSourceHost = owner;
          mediaSourceHost.handler.post(new ViewUpdateTask(owner, 2));
        }

        owner.chunkInfo = ChunkInfo.fromUri(dataSource.upstream.getUri());

        DataSourceWrapper nonTargetedDataSource = dataSource;
        ChunkInfo chunkInfo = owner.chunkInfo;
        DataSource input;
        int index;
        // With a valid index, the input is wrapped in a ProgressReportingSource that reports back
        // to this loader, and a track output with the default format is created for it.
        if (chunkInfo != null && (index = chunkInfo.index) != -1) {
          input = new ProgressReportingSource(
              nonTargetedDataSource,
              index,
              this);

          trackOutput = owner.createTrackOutput(new TrackSpec(0, true));
          trackOutput.setFormat(MediaSourceHost.DEFAULT_FORMAT);
        } else {
          input = nonTargetedDataSource;
        }
        extractorHolder.init(
            input,
            uri,
            dataSource.upstream.getUri(),
            position,
            length,
            eventDispatcher);

        if (owner.chunkInfo != null) {
          Extractor extractor = (Extractor) extractorHolder.extractor;
          if (extractor != null && extractor instanceof SeekableExtractor) {
            ((SeekableExtractor) extractor).seekRequested = true;
          }
        }

        if (isFirstLoad) {
          Extractor extractor = (Extractor) extractorHolder.extractor;
          extractor.seek(
              position,
              startOffset);
          isFirstLoad = false;
        }
        // Each read waits for loadCondition first, so the owner can hold the loader back until it
        // reopens the gate.
        while (result == 0 && !canceled) {
          try {
            // Blocks until the condition is opened.
            synchronized (loadCondition) {
              while (!loadCondition.isOpen) {
                loadCondition.wait();
              }
            }
          } catch (InterruptedException e) {
            // Converted so the interrupt leaves load through its declared IOException.
            throw new InterruptedIOException();
          }
          Extractor extractor = (Extractor) extractorHolder.extractor;
          result =
              extractor.read((ExtractorInput) extractorHolder.input, positionHolder);
          long loadPosition = extractorHolder.getPosition();
          // Example: position 0 and seekOffset 1000, with the extractor now at 1200, moves
          // position to 1200 and closes the gate. The next report then needs more than 2200.
          if (loadPosition > position + owner.seekOffset) {
            position = loadPosition;
            synchronized (loadCondition) {
              loadCondition.isOpen = false;
            }
            MediaSourceHost mediaSourceHost = owner;
            mediaSourceHost.handler.post(mediaSourceHost.updateTask);
          }
        }
      } finally {
        // A result of 1 is reset to 0 so the outer loop runs another pass. Any other result keeps
        // the outer loop from running again, after saving the extractor offset if it is known (not
        // -1).
        if (result == 1) {
          result = 0;
        } else if (extractorHolder.getPosition() != -1L) {
          positionHolder.position = extractorHolder.getPosition();
        }
        // Runs on success, cancel and exception alike, so each pass's open is matched by a close.
        ReflectionInit.closeQuietly(dataSource);
      }
    }
  }

  /** Builds the request for the uri starting at the given position. */
  public final DataSpec buildDataSpec(long position) {
    Map emptyHeaders = Collections.EMPTY_MAP;
    Map headers = MediaSourceHost.DEFAULT_HEADERS;
    Uri uri = this.uri;
    // Fails with this message if the uri is null, before any request is built.
    CommonUtils.checkNotNull(uri, "The uri must be set.");
    // Length -1 leaves the request open-ended from position to the end of the resource.
    return new DataSpec(uri, 1, null, headers, position, -1L, null, 6);
  }

  /** Cancels the current load. */
  @Override
  public final void cancelLoad() {
    // Only stops load at its checks: after open and between reads. A read or open already in
    // progress finishes first.
    canceled = true;
  }
}
