/*
 * Draws all bytes and ints from the Random that impl.get() returns on each call.
 */
package random

import java.util.Random

class ThreadLocalRandomSource : AbstractRandomSource() {
    private val impl = ThreadLocalRandomStorage()

    override fun getRandom(): Random = impl.get()
}
