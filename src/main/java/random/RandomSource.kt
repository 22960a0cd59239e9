package random

import java.io.Serializable
import platform.Platforms

/**
 * Source of random bytes and integers.
 */
abstract class RandomSource {
    /**
     * Creates an array of random bytes of a specific size.
     * @param size Number of bytes to generate.
     * @return A new array filled with random bytes
     */
    open fun getBytes(size: Int): ByteArray = fillBytes(ByteArray(size))

    /**
     * Fill an existing array with random bytes.
     * @param array The array to fill with bytes
     * @return The given array, filled with randomized bytes.
     */
    abstract fun fillBytes(array: ByteArray): ByteArray

    /**
     * For cases where you need to generate a random integer.
     * @return A random int
     */
    abstract fun nextInt(): Int

    /**
     * Default source that hands every call to the platform's random instance.
     */
    companion object DefaultSource : RandomSource(), Serializable {
        /**
         * Resolved once, when the companion is first used, so every later call reaches the same
         * platform instance.
         */
        private val INSTANCE: RandomSource = Platforms.current.defaultRandom()
        fun getInstance(): RandomSource = INSTANCE

        /**
         * The companion is itself a RandomSource, so it can be passed wherever one is expected
         * while forwarding each call to INSTANCE.
         */
        override fun getBytes(size: Int): ByteArray = INSTANCE.getBytes(size)
        override fun fillBytes(array: ByteArray): ByteArray = INSTANCE.fillBytes(array)
        override fun nextInt(): Int = INSTANCE.nextInt()
    }
}
