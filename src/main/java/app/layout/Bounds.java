/*
 * Holds a width, a height and a long timestamp as public mutable fields. They are filled directly
 * or through the nested builder, whose build() copies its staged values in through the static
 * setters.
 */
package app.layout;

public class Bounds {
  public double width;
  public double height;
  public long timestamp;

  public Bounds() {
  }

  /**
   * Stages values across chained with-calls. Any field that is never set keeps Java's default, so
   * an unset width or timestamp reaches the built object as zero.
   */
  public static final class BoundsBuilder {
    public double width;
    public double height;
    public long timestamp;

    public static BoundsBuilder create() {
      return new BoundsBuilder();
    }

    public BoundsBuilder withWidth(final double width) {
      this.width = width;
      return this;
    }

    public BoundsBuilder withHeight(final double height) {
      this.height = height;
      return this;
    }

    public BoundsBuilder withTimestamp(final long timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    public Bounds build() {
      final Bounds inst = new Bounds();
      setWidth(inst, this.width);
      setHeight(inst, this.height);
      setTimestamp(inst, this.timestamp);
      return inst;
    }
  }

  public static double setWidth(final Bounds inst, final double value) {
    return inst.width = value;
  }

  public static double setHeight(final Bounds inst, final double value) {
    return inst.height = value;
  }

  public static long setTimestamp(final Bounds inst, final long value) {
    return inst.timestamp = value;
  }
}
