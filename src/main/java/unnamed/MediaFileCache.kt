/*
 * Keeps a directory of cached media files, names each file by hashing its key, and records which
 * objects listen to which file paths. Preparing files, loading files and saving settings are moved
 * onto the IO dispatcher through withContext. Settings writes also pass through a coroutine mutex.
 * The listener map is guarded separately by a plain monitor lock. downloadFile waits on a task's
 * job and turns a missing result or missing file into a failure.
 */
package unnamed

import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class MediaFileCache {
    private val cacheDir: File

    /**
     * Volatile, so a settings object assigned on one thread is seen by readers on other threads
     * without taking a lock.
     */
    @Volatile
    var settings = DEFAULT_SETTINGS

    private val lazySettingsHolder = lazy(CacheCallback(this, 2))

    /**
     * The initializer runs on first access only, and the default lazy mode synchronizes it, so it
     * runs once.
     */
    private val lazyState = lazy(CacheCallback(this, 0))

    /**
     * The mutex serves suspending code (settings writes), while lock guards the listener map from
     * ordinary calls.
     */
    private val mutex = Mutex()
    private val lock = Any()
    /**
     * Keyed by File.path, so two File objects with the same path share one listener set.
     */
    private val listenersByPath = mutableMapOf<String, MutableSet<Any>>()
    private val logger: DebugLog
    private val appScope: AppScope
    private val dispatchers: DispatcherProvider
    private val storage: StorageProvider

    constructor(
        cacheDir: File,
        storage: StorageProvider,
        appScope: AppScope,
        dispatchers: DispatcherProvider,
        logger: DebugLog,
    ) {
        this.cacheDir = cacheDir
        this.storage = storage
        this.appScope = appScope
        this.dispatchers = dispatchers
        this.logger = logger
    }

    /**
     * First access triggers the lazy initializer, and the result is cast to CacheHolder.
     */
    internal val state: CacheHolder
        get() = lazyState.value as CacheHolder

    internal suspend fun prepareFiles(filesToDownload: List<File>): Result<List<File>> {
        return withContext(dispatchers.io(), CacheSuspendBlock(filesToDownload, this, null, 10))
    }

    suspend fun downloadFile(
        task: DownloadTask,
        callback: (suspend (DownloadResult) -> Unit)?
    ): Result<File> {
        val url = task.url
        // Suspends until the task's job has finished.
        val result = task.job.awaitResult()
        if (result.isFailure) {
            // Passes on the job's own exception, or a generic one when the failure carries none.
            return Result.failure(
                result.exceptionOrNull()
                    ?: Exception("Unknown error while download $url")
            )
        }
        val downloadResult = result.getOrNull()
        // A successful job still fails here if it produced no result or its file has since been
        // deleted.
        if (downloadResult == null || !downloadResult.file.exists()) {
            return Result.failure(
                Exception("Download task ($url) completed, but file not found")
            )
        }
        // Runs only after the file is known to exist, and any exception it throws propagates to
        // the caller.
        callback?.invoke(downloadResult)
        return Result.success(downloadResult.file)
    }

    suspend fun writeSettings(newSettings: CacheSettings) {
        // The save block is wrapped with the shared mutex and runs on the IO dispatcher.
        withContext(
            dispatchers.io(),
            LockedBlock(mutex, SaveSettingsBlock(newSettings, this, null), null)
        )
    }

    suspend fun loadFiles(filesToLoad: List<File>): Result<List<File>> {
        return withContext(dispatchers.io(), CacheSuspendBlock(this, filesToLoad, null, 8))
    }

    // The file name is the MD5 of the key in base 36; null when MD5 is unavailable.
    fun getFileForKey(key: String): File? {
        // Encoding as UTF-8 makes the same key give the same name whatever the platform's default
        // charset.
        val bytes = key.toByteArray(Charsets.UTF_8)
        val md5 = try {
            // Any failure to obtain or run MD5 is caught and yields null.
            MessageDigest.getInstance("MD5").also { it.update(bytes) }.digest()
        } catch (e: Throwable) {
            null
        }

        // BigInteger reads the 16 digest bytes as a signed number, so abs() removes a leading
        // minus when the top bit is set. Leading zero bytes vanish, so names vary in length, up to
        // 25 base-36 digits.
        val name = md5?.let { digest ->
            BigInteger(digest).abs().toString(36)
        }
        return name?.let { File(cacheDir, it) }
    }

    fun addListener(file: File, obj: Any) {
        logger.log("MediaFileCacheManager", FileLogMessage(file, 6, obj))

        synchronized(lock) {
            // Each new path gets an insertion-ordered set, and adding an object that is already
            // equal to a member changes nothing.
            listenersByPath.getOrPut(file.path) { LinkedHashSet() }.add(obj)
        }

        logger.log("MediaFileCacheManager", CacheCallback(this, 1))
    }

    fun removeListener(obj: Any) {
        logger.log("MediaFileCacheManager", ObjectLogMessage(8, obj))

        synchronized(lock) {
            // The keys are copied to a list first, so entries can be removed during the loop
            // without a ConcurrentModificationException.
            listenersByPath.keys.toList().forEach { path ->
                val listeners = listenersByPath[path]
                listeners?.remove(obj)
                // Empty sets are dropped, so paths with no listeners do not stay in the map.
                if (listeners != null && listeners.isEmpty()) {
                    listenersByPath.remove(path)
                }
            }
        }

        logger.log("MediaFileCacheManager", CacheCallback(this, 1))
    }

    companion object {
        /**
         * Three days here becomes 259,200,000 milliseconds through inWholeMilliseconds.
         */
        val DEFAULT_SETTINGS = CacheSettings(
            CacheFlags(true, true, true),
            CacheTimeouts(
                10.toDuration(DurationUnit.SECONDS),
                10.toDuration(DurationUnit.MINUTES)
            ),
            CacheSpec(
                false,
                LimitPair(
                    CacheLimit(500L, 0.8),
                    CacheLimit(5242880L, 0.4)
                ),
                listOf(
                    CachePolicy(
                        0.1,
                        0.0,
                        1.0,
                        CacheLimit(3.toDuration(DurationUnit.DAYS).inWholeMilliseconds, 1.0),
                        CacheLimit(0L, 0.0),
                        CacheLimit(0L, 0.0),
                        CacheLimit(0L, 0.0)
                    )
                )
            )
        )
    }
}
