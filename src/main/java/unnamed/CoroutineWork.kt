/*
 * A suspend block for a coroutine scope that writes the given cache settings through the owner;
 * both variant branches make the same call.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class CoroutineWork(
    val owner: MediaFileCache,
    val request: CacheSettings,
    val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                owner.writeSettings(request)
            }
            else -> {
                owner.writeSettings(request)
            }
        }
    }
}
