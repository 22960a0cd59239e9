package sequences

import qi.l_2

/**
 * Returns this sequence as an [Iterable].
 *
 * The operation is _intermediate_ and _stateless_.
 */
fun <T> Sequence<T>.asIterable(): Iterable<T> {
    // A fresh object on each call; nothing is copied or buffered.
    return object : Iterable<T> {
        /**
         * Each iteration asks the sequence for a new iterator, so a one-shot source throws on the
         * second loop.
         */
        override fun iterator(): Iterator<T> = this@asIterable.iterator()
    }
}

/**
 * Returns a sequence containing the results of applying the given [transform] function
 * to each element in the original sequence.
 *
 * The operation is _intermediate_ and _stateless_.
 */
fun <T, R> Sequence<T>.map(transform: (T) -> R): Sequence<R> {
    // Lazy: transform runs only as elements are pulled, once per element per pass.
    return TransformingSequence(this, transform)
}



/**
 * Appends all elements to the given [destination] collection.
 *
 * The operation is _terminal_.
 */
public fun <T, C : MutableCollection<in T>> Sequence<T>.toCollection(destination: C): C {
// Drains the whole sequence, so an endless sequence never returns. Elements are added in order,
// and duplicates are kept unless the destination drops them.
for (item in this) destination.add(item)
return destination
}




/**
 * Returns a [List] containing all elements of this sequence.
 *
 * The operation is _terminal_.
 */
public fun <T> Sequence<T>.toList(): List<T> {
// Collects into a new ArrayList first, then passes that list to l_2.j.
return l_2.j(this.toMutableList())
}

/**
 * Returns a [MutableList] filled with all elements of this sequence.
 *
 * The operation is _terminal_.
 */
public fun <T> Sequence<T>.toMutableList(): MutableList<T> {
// Always a new ArrayList; an empty sequence gives an empty list.
return toCollection(ArrayList<T>())
}
