/*
 * Shares one subscription to a source Single among concurrent subscribers and caches only a
 * successful result. Later subscribers get the stored value at once. An error goes to the waiting
 * subscribers and resets the cache, so the next subscriber subscribes to the source again. Waiting
 * subscribers live in a copy-on-write array held in an AtomicReference, with two separate empty
 * arrays, compared by reference, marking "none waiting" and "success arrived".
 */
package com.philips.cl.daconnect.extensions.custom

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

internal class SingleCacheSuccess<T : Any> private constructor(private val source: Single<T>) :
    Single<T>(), SingleObserver<T> {

    private var value: T? = null
    private val empty = emptyArray<CacheDisposable<T>>() // array singleton
    private val terminated = emptyArray<CacheDisposable<T>>() // array singleton
    /**
     * Swapped to terminated on success, so add refuses new entries and those subscribers read
     * value instead.
     */
    private val observers = AtomicReference(empty) // one of: empty, a non-empty array, terminated
    /**
     * Set while a source subscription is in flight; cleared on error to allow a new attempt.
     */
    private val wip = AtomicBoolean()

    override fun subscribeActual(observer: SingleObserver<in T>) {
        val observerDisposable = CacheDisposable(observer, this)
        observer.onSubscribe(observerDisposable)
        if (add(observerDisposable)) {
            // A subscriber that disposed inside onSubscribe is dropped again so it is not
            // signalled.
            if (observerDisposable.isDisposed) remove(observerDisposable)
            // Only the first waiting subscriber triggers the source subscription.
            if (!wip.getAndSet(true)) {
                source.subscribe(this)
            }
        } else {
            val valueCopy = value
            if (valueCopy != null) {
                observer.onSuccess(valueCopy)
            } else {
                observer.onError(RuntimeException("Emitting null value"))
            }
        }
    }

    private fun add(observerDisposable: CacheDisposable<T>): Boolean {
        do {
            val a = observers.get()
            if (a == terminated) return false
            val n = a.size
            // Copy-on-write: the array read by onSuccess or onError is never mutated, and a lost
            // CAS race retries.
            val b = arrayOfNulls<CacheDisposable<T>>(n + 1) as Array<CacheDisposable<T>>
            System.arraycopy(a, 0, b, 0, n)
            b[n] = observerDisposable
            if (observers.compareAndSet(a, b)) return true
        } while (true)
    }

    private fun remove(observerDisposable: CacheDisposable<T>) {
        do {
            val a = observers.get()
            val n = a.size
            if (n == 0)
                return

            // Example: n=3, j=1 copies a[0] and then a[2] into a two-slot array.
            val j = (0 until n).firstOrNull { a[it] == observerDisposable }
                ?: return
            val b: Array<CacheDisposable<T>>
            if (n == 1) {
                b = empty
            } else {
                b = arrayOfNulls<CacheDisposable<T>>(n - 1) as Array<CacheDisposable<T>>
                System.arraycopy(a, 0, b, 0, j)
                System.arraycopy(a, j + 1, b, j, n - j - 1)
            }
            if (observers.compareAndSet(a, b)) return
        } while (true)
    }

    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(value: T) {
        // Stored before the swap so subscribers that find terminated can read it.
        this.value = value
        observers.getAndSet(terminated).forEach {
            if (!it.isDisposed) {
                it.actual.onSuccess(value)
            }
        }
    }

    override fun onError(e: Throwable) {
        wip.set(false)
        observers.getAndSet(empty).forEach {
            if (!it.isDisposed) {
                it.actual.onError(e)
            }
        }
    }

    class CacheDisposable<T : Any>(
        val actual: SingleObserver<in T>,
        private val parent: SingleCacheSuccess<T>
    ) : AtomicBoolean(), Disposable {

        companion object {
            private const val serialVersionUID = 4746876330948546833L
        }

        override fun dispose() {
            // Only the first dispose removes this entry from the parent.
            if (compareAndSet(false, true)) {
                parent.remove(this)
            }
        }

        override fun isDisposed(): Boolean = get()

    }

    companion object {
        fun <T : Any> create(source: Single<T>): Single<T> = SingleCacheSuccess(source)
    }
}
