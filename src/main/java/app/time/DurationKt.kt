/*
 * Builds Long duration values by converting an amount to nanoseconds or milliseconds, shifting it
 * left one bit and putting a unit flag in the low bit before passing it to RawDuration.fromRaw.
 * The Int and Long entry points choose which unit path to take, and the encodeRaw helpers do the
 * shift and flag.
 */
package app.time

import ranges.MathUtils
import ranges.ValueRange

fun durationOfRaw(
  value: Long,
  bit: Int,
): Long = value.encodeRawWithBit(bit)

/**
 * Shifts left and sets the low bit, so a value of 3 gives a raw value of 7.
 */
fun durationOfRawOdd(value: Long): Long = value.encodeRawOdd()

fun Long.millisToNanos(): Long = scaleToNanos()

// The lowest bit of the raw value marks the unit: 0 for nanoseconds, 1 for milliseconds.
fun Long.encodeRawWithBit(bit: Int): Long = RawDuration.fromRaw((this shl 1) + bit)

fun Long.encodeRawOdd(): Long = RawDuration.fromRaw((this shl 1) + 1)

fun Long.encodeRawEven(): Long = RawDuration.fromRaw(this shl 1)

/**
 * Multiplies by one million with no overflow check, so 2 becomes 2_000_000.
 */
fun Long.scaleToNanos() = this * 1_000_000

/**
 * Compares by TimeUnit2's ordering: units up to SECONDS go straight to nanoseconds, so 5 seconds
 * becomes 5_000_000_000 and then a raw value of 10_000_000_000, while larger units are handled by
 * toDurationLong.
 */
fun Int.toDurationInt(unit: TimeUnit2): Long =
  if (unit <= TimeUnit2.SECONDS) {
    TimeUnitConverter
      .convertValue(
        this.toLong(),
        unit,
        TimeUnit2.NANOSECONDS,
      )
      .encodeRawEven()
  } else {
    this.toLong().toDurationLong(unit)
  }

// Values that fit in the nanosecond range are stored as nanoseconds, others as clamped milliseconds.
fun Long.toDurationLong(unit: TimeUnit2): Long {
  // Converts the crossover limit into the caller's unit, so the input can be range-checked before
  // it is converted.
  val maxCrossoverNanos = TimeUnitConverter.convertValue(
    4611686018426999999L,
    sourceUnit = TimeUnit2.NANOSECONDS,
    targetUnit = unit,
  )
  return if (ValueRange(-maxCrossoverNanos, maxCrossoverNanos)
      .contains(this)
  ) {
    TimeUnitConverter
      .convertValue(
        this,
        unit,
        TimeUnit2.NANOSECONDS,
      )
      .encodeRawEven()
  } else {
    // Outside the limit, the value is converted to milliseconds and clamped before it gets the
    // odd-bit encoding.
    MathUtils
      .clamp(
        TimeUnitConverter.convertFrom(
          this,
          unit,
          TimeUnit2.MILLISECONDS,
        ),
        -4611686018427387903L,
        4611686018427387903L,
      )
      .encodeRawOdd()
  }
}
