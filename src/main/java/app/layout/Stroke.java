/*
 * Records a stroke as integer order and color, a double start point, double scale and opacity, and
 * integer layer, priority, segments and style, all public and mutable. The nested builder stages
 * values through chained with-calls. build() writes each value into a fresh Stroke through a
 * static setter that assigns one field and returns it.
 */
package app.layout;

public class Stroke {
  public int order;
  /**
   * Color is a single int with no decoding here; it is stored and returned exactly as given.
   */
  public int color;
  public double startX;
  public double startY;
  public double scale;
  public double opacity;
  public int layer;
  /**
   * Unlike Sprite's priority, this one has no getter, so callers read the field directly.
   */
  public int priority;
  public int segments;
  public int style;

  public Stroke() {
  }

  /**
   * A builder that never sees withOpacity or withScale yields a stroke with both at 0.0. One
   * without withSegments yields 0 segments.
   */
  public static final class StrokeBuilder {
    public int order;
    public int color;
    public double startX;
    public double startY;
    public double scale;
    public double opacity;
    public int layer;
    public int priority;
    public int segments;
    public int style;

    public static StrokeBuilder create() {
      return new StrokeBuilder();
    }

    public StrokeBuilder withOrder(final int order) {
      this.order = order;
      return this;
    }

    public StrokeBuilder withColor(final int color) {
      this.color = color;
      return this;
    }

    public StrokeBuilder withStartX(final double startX) {
      this.startX = startX;
      return this;
    }

    public StrokeBuilder withStartY(final double startY) {
      this.startY = startY;
      return this;
    }

    public StrokeBuilder withScale(final double scale) {
      this.scale = scale;
      return this;
    }

    public StrokeBuilder withOpacity(final double opacity) {
      this.opacity = opacity;
      return this;
    }

    public StrokeBuilder withLayer(final int layer) {
      this.layer = layer;
      return this;
    }

    public StrokeBuilder withPriority(final int priority) {
      this.priority = priority;
      return this;
    }

    public StrokeBuilder withSegments(final int segments) {
      this.segments = segments;
      return this;
    }

    public StrokeBuilder withStyle(final int style) {
      this.style = style;
      return this;
    }

    /**
     * All ten fields are written. The order differs from the declarations, but each setter touches
     * only its own field, so the order does not matter. Only primitives are copied, so two builds
     * give independent strokes with equal values.
     */
    public Stroke build() {
      final Stroke inst = new Stroke();
      setOrder(inst, this.order);
      setScale(inst, this.scale);
      setSegments(inst, this.segments);
      setStartX(inst, this.startX);
      setStartY(inst, this.startY);
      setOpacity(inst, this.opacity);
      setLayer(inst, this.layer);
      setPriority(inst, this.priority);
      setStyle(inst, this.style);
      setColor(inst, this.color);
      return inst;
    }
  }

  /**
   * Returns the assigned value, so setColor(s, 7) returns 7. A null inst throws
   * NullPointerException.
   */
  public static int setColor(final Stroke inst, final int value) {
    return inst.color = value;
  }

  public static double setStartX(final Stroke inst, final double value) {
    return inst.startX = value;
  }

  public static double setStartY(final Stroke inst, final double value) {
    return inst.startY = value;
  }

  public static int setStyle(final Stroke inst, final int value) {
    return inst.style = value;
  }

  public static double setOpacity(final Stroke inst, final double value) {
    return inst.opacity = value;
  }

  public static int setOrder(final Stroke inst, final int value) {
    return inst.order = value;
  }

  public static int setLayer(final Stroke inst, final int value) {
    return inst.layer = value;
  }

  public static int setSegments(final Stroke inst, final int value) {
    return inst.segments = value;
  }

  public static double setScale(final Stroke inst, final double value) {
    return inst.scale = value;
  }

  public static int setPriority(final Stroke inst, final int value) {
    return inst.priority = value;
  }
}
