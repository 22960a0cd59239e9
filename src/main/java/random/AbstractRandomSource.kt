package random

import java.util.Random

abstract class AbstractRandomSource : RandomSource() {
    /**
     * Fills in place and returns the same array. An empty array comes back unchanged.
     */
    override fun fillBytes(array: ByteArray): ByteArray {
        getRandom().nextBytes(array)
        return array
    }

    override fun nextInt(): Int {
        return getRandom().nextInt()
    }

    /**
     * Access to the internal Random instance
     * @return The random instance
     * to use for actual generation
     */
    abstract fun getRandom(): Random
}
