package sequences

/**
 * A sequence which returns the results of applying the given [transformer] function to the underlying [sequence].
 */
internal class TransformingSequence<T, R>(
private val sequence: Sequence<T>,
private val transformer: (T) -> R
) : Sequence<R> {
override fun iterator(): Iterator<R> = object : Iterator<R> {
    // Each iterator() call opens its own underlying iterator, so separate passes do not share
    // position.
    val iterator = sequence.iterator()
    override fun next(): R {
        // The transformer runs on every next() call and results are not cached.
        return transformer(iterator.next())
    }

    // Never calls the transformer, so checking for more elements has no side effects.
    override fun hasNext(): Boolean {
        return iterator.hasNext()
    }
}
}
