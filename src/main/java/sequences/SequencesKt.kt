package sequences

/**
 * Creates a sequence that returns all elements from this iterator. The sequence is constrained to be iterated only once.
 *
 * The resulting sequence can be iterated only one time.
 */
fun <T> Iterator<T>.asSequence(): Sequence<T> {
    // The lambda hands back this same iterator on every call, so a second pass would only see what
    // the first pass left behind.
    val iterator = this
    // constrainOnce turns that silent second pass into an IllegalStateException.
    return Sequence<T> { iterator }.constrainOnce()
}

/**
 * Returns a sequence which allows to consume this sequence only once.
 * Any attempt to consume it again will result in [IllegalStateException] to be thrown.
 */
public fun <T> Sequence<T>.constrainOnce(): Sequence<T> {
// A sequence that is already one-shot is returned as is, so wrapping twice adds no layer.
return if (this is ConsumableSequence<T>) this else ConsumableSequence<T>(this)
}
