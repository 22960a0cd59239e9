/*
 * Converts a count between two TimeUnit2 units by calling convert on the target's timeUnit with
 * the source's timeUnit. Both methods do the same thing.
 */
package app.time

object TimeUnitConverter {

  @JvmStatic
  fun convertFrom(duration: Long, sourceUnit: TimeUnit2, targetUnit: TimeUnit2): Long {
    val sourceTimeUnit = sourceUnit.timeUnit
    val targetTimeUnit = targetUnit.timeUnit
    return targetTimeUnit.convert(duration, sourceTimeUnit)
  }

  @JvmStatic
  fun convertValue(value: Long, sourceUnit: TimeUnit2, targetUnit: TimeUnit2): Long {
    val sourceTimeUnit = sourceUnit.timeUnit
    val targetTimeUnit = targetUnit.timeUnit
    return targetTimeUnit.convert(value, sourceTimeUnit)
  }
}
