/*
 * Runs every pending callback in request.d against one vj0 that shares a lock, a flag and a holder
 * seeded from pk0.f, clears the list, sets the flag under the lock, then returns an ri0 of the
 * holder's value, its hash and owner.g().d().
 */
package unnamed

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.sync.withLock

class SyncedFetchLambda(private val owner: pk0, private val request: rs6) : suspend () -> ri0
{
    override suspend fun invoke(): ri0
    {
        val lock = yp3.a()
        val initialized = Ref.BooleanRef()
        val holder = Ref.ObjectRef<Any?>()
        holder.element = (pk0.f(owner, true) as ri0).b
        val tempRef = vj0(lock, initialized, holder, owner)

        request.d?.forEach {
            @Suppress("UNCHECKED_CAST")
            it as suspend (vj0)->Unit
            it.invoke(tempRef)
        }

        request.d = null
        lock.withLock {
            initialized.element = true
        }
        val cachedResult = holder.element
        // A null value gives hash 0.
        val hashCode = cachedResult?.hashCode() ?: 0
        val intValue = (owner.g().d() as Number).toInt()
        return ri0(cachedResult, hashCode, intValue)
    }
}
