package sequences

import java.util.concurrent.atomic.AtomicReference

/**
 * A wrapper around another [Sequence] that ensures that the underlying sequence is iterated at most once.
 */
internal class ConsumableSequence<out T>(sequence: Sequence<T>) : Sequence<T> {

/**
 * Holds the source until the first iterator() call, after which it is null.
 */
private val sourceRef = AtomicReference<Sequence<T>?>(sequence)
override fun iterator(): Iterator<T> {
    // getAndSet makes the hand-off atomic, so only one caller ever gets the source, even when
    // several race; every later call throws.
    val sequence = sourceRef.getAndSet(null) ?: throw IllegalStateException("This sequence can be consumed only once.")
    return sequence.iterator()
}
}
