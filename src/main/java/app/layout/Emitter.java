/*
 * Describes an emitter as integer kind and rate, a point in x, y and z, and integer count and
 * duration, all public and mutable. The nested builder records each value through a chained
 * with-call. build() writes the values into a fresh instance through static setters, each of which
 * assigns one field and returns the stored value.
 */
package app.layout;

public class Emitter {
  public int kind;
  public int rate;
  public double x;
  public double y;
  public double z;
  public int count;
  public int duration;

  public Emitter() {
  }

  public static final class EmitterBuilder {
    public int kind;
    public int rate;
    public double x;
    public double y;
    public double z;
    public int count;
    public int duration;

    public static EmitterBuilder create() {
      return new EmitterBuilder();
    }

    public EmitterBuilder withKind(final int kind) {
      this.kind = kind;
      return this;
    }

    public EmitterBuilder withRate(final int rate) {
      this.rate = rate;
      return this;
    }

    public EmitterBuilder withX(final double x) {
      this.x = x;
      return this;
    }

    public EmitterBuilder withY(final double y) {
      this.y = y;
      return this;
    }

    public EmitterBuilder withZ(final double z) {
      this.z = z;
      return this;
    }

    public EmitterBuilder withCount(final int count) {
      this.count = count;
      return this;
    }

    public EmitterBuilder withDuration(final int duration) {
      this.duration = duration;
      return this;
    }

    /**
     * The setters run in an order unlike the field order, but each touches only its own field, so
     * reordering these calls changes nothing. Unset builder values arrive as 0 or 0.0.
     */
    public Emitter build() {
      final Emitter inst = new Emitter();
      setX(inst, this.x);
      setKind(inst, this.kind);
      setZ(inst, this.z);
      setCount(inst, this.count);
      setRate(inst, this.rate);
      setDuration(inst, this.duration);
      setY(inst, this.y);
      return inst;
    }
  }

  /**
   * Returns the assigned value, so the call can sit inside a larger expression. A null inst throws
   * NullPointerException.
   */
  public static double setX(final Emitter inst, final double value) {
    return inst.x = value;
  }

  public static int setKind(final Emitter inst, final int value) {
    return inst.kind = value;
  }

  public static double setZ(final Emitter inst, final double value) {
    return inst.z = value;
  }

  public static int setCount(final Emitter inst, final int value) {
    return inst.count = value;
  }

  public static int setRate(final Emitter inst, final int value) {
    return inst.rate = value;
  }

  public static int setDuration(final Emitter inst, final int value) {
    return inst.duration = value;
  }

  public static double setY(final Emitter inst, final double value) {
    return inst.y = value;
  }
}
