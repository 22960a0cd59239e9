/*
 * Represents a sprite as public mutable fields: int layer, index, width and height; double
 * rotation and paired scale, origin, offset and skew values; a four-part tint; a clip rectangle;
 * blur and glow; and int mode, priority, flags and state. The nested builder stages each value
 * through chained with-calls, and build() copies them into a new Sprite through static one-field
 * setters. Priority alone has an instance getter, so every other field is read directly.
 */
package app.layout;

public class Sprite {
  /**
   * Width and height here are ints, unlike the double width and height of Bounds, so they cannot
   * carry fractional sizes.
   */
  public int layer;
  public int index;
  public int width;
  public int height;
  /**
   * Rotation, scale, origin, offset and skew are doubles held per axis, each set independently.
   */
  public double rotation;
  public double scaleX;
  public double scaleY;
  public double originX;
  public double originY;
  public double offsetX;
  public double offsetY;
  public double skewX;
  public double skewY;
  /**
   * The tint channels are four independent doubles with no clamping, so any double, including a
   * negative one, is stored as given.
   */
  public double tintR;
  public double tintG;
  public double tintB;
  public double tintA;
  /**
   * The clip rectangle is four separate doubles, and nothing here checks that clipW or clipH is
   * non-negative.
   */
  public double clipX;
  public double clipY;
  public double clipW;
  public double clipH;
  /**
   * Blur and glow are stored unchecked, so NaN passes through build() unchanged.
   */
  public double blur;
  public double glow;
  /**
   * These are raw ints, so any int, including a negative one, is accepted.
   */
  public int mode;
  public int priority;
  public int flags;
  public int state;

  public Sprite() {
  }

  /**
   * Returns the priority field as stored; it is the only getter on Sprite.
   */
  public int getPriority() {
    return priority;
  }

  /**
   * Holds one staged value per Sprite field, and unstaged values default to 0 or 0.0. A sprite
   * built without withScaleX and withScaleY therefore has a scale of 0.0 on both axes, not 1.0.
   */
  public static final class SpriteBuilder {
    public int layer;
    public int index;
    public int width;
    public int height;
    public double rotation;
    public double scaleX;
    public double scaleY;
    public double originX;
    public double originY;
    public double offsetX;
    public double offsetY;
    public double skewX;
    public double skewY;
    public double tintR;
    public double tintG;
    public double tintB;
    public double tintA;
    public double clipX;
    public double clipY;
    public double clipW;
    public double clipH;
    public double blur;
    public double glow;
    public int mode;
    public int priority;
    public int flags;
    public int state;

    /**
     * Returns a new builder every time, so two chains never share staged state.
     */
    public static SpriteBuilder create() {
      return new SpriteBuilder();
    }

    public SpriteBuilder withLayer(final int layer) {
      this.layer = layer;
      return this;
    }

    public SpriteBuilder withIndex(final int index) {
      this.index = index;
      return this;
    }

    public SpriteBuilder withWidth(final int width) {
      this.width = width;
      return this;
    }

    public SpriteBuilder withHeight(final int height) {
      this.height = height;
      return this;
    }

    public SpriteBuilder withRotation(final double rotation) {
      this.rotation = rotation;
      return this;
    }

    public SpriteBuilder withScaleX(final double scaleX) {
      this.scaleX = scaleX;
      return this;
    }

    public SpriteBuilder withScaleY(final double scaleY) {
      this.scaleY = scaleY;
      return this;
    }

    public SpriteBuilder withOriginX(final double originX) {
      this.originX = originX;
      return this;
    }

    public SpriteBuilder withOriginY(final double originY) {
      this.originY = originY;
      return this;
    }

    public SpriteBuilder withOffsetX(final double offsetX) {
      this.offsetX = offsetX;
      return this;
    }

    public SpriteBuilder withOffsetY(final double offsetY) {
      this.offsetY = offsetY;
      return this;
    }

    public SpriteBuilder withSkewX(final double skewX) {
      this.skewX = skewX;
      return this;
    }

    public SpriteBuilder withSkewY(final double skewY) {
      this.skewY = skewY;
      return this;
    }

    public SpriteBuilder withTintR(final double tintR) {
      this.tintR = tintR;
      return this;
    }

    public SpriteBuilder withTintG(final double tintG) {
      this.tintG = tintG;
      return this;
    }

    public SpriteBuilder withTintB(final double tintB) {
      this.tintB = tintB;
      return this;
    }

    public SpriteBuilder withTintA(final double tintA) {
      this.tintA = tintA;
      return this;
    }

    public SpriteBuilder withClipX(final double clipX) {
      this.clipX = clipX;
      return this;
    }

    public SpriteBuilder withClipY(final double clipY) {
      this.clipY = clipY;
      return this;
    }

    public SpriteBuilder withClipW(final double clipW) {
      this.clipW = clipW;
      return this;
    }

    public SpriteBuilder withClipH(final double clipH) {
      this.clipH = clipH;
      return this;
    }

    public SpriteBuilder withBlur(final double blur) {
      this.blur = blur;
      return this;
    }

    public SpriteBuilder withGlow(final double glow) {
      this.glow = glow;
      return this;
    }

    /**
     * Like the other with-methods, a second call overwrites the first: withMode(1).withMode(3)
     * leaves mode 3.
     */
    public SpriteBuilder withMode(final int mode) {
      this.mode = mode;
      return this;
    }

    public SpriteBuilder withPriority(final int priority) {
      this.priority = priority;
      return this;
    }

    public SpriteBuilder withFlags(final int flags) {
      this.flags = flags;
      return this;
    }

    public SpriteBuilder withState(final int state) {
      this.state = state;
      return this;
    }

    /**
     * All 27 fields are assigned, in an order unrelated to the declarations. Each setter writes a
     * single distinct field, so reordering these calls cannot change the result. A new field needs
     * both a with-method and a setter call here, or it stays at its default.
     */
    public Sprite build() {
      final Sprite inst = new Sprite();
      setClipW(inst, this.clipW);
      setBlur(inst, this.blur);
      setScaleY(inst, this.scaleY);
      setOffsetX(inst, this.offsetX);
      setClipX(inst, this.clipX);
      setSkewY(inst, this.skewY);
      setTintA(inst, this.tintA);
      setSkewX(inst, this.skewX);
      setOriginY(inst, this.originY);
      setClipY(inst, this.clipY);
      setFlags(inst, this.flags);
      setTintR(inst, this.tintR);
      setOffsetY(inst, this.offsetY);
      setTintB(inst, this.tintB);
      setScaleX(inst, this.scaleX);
      setRotation(inst, this.rotation);
      setMode(inst, this.mode);
      setOriginX(inst, this.originX);
      setTintG(inst, this.tintG);
      setIndex(inst, this.index);
      setWidth(inst, this.width);
      setClipH(inst, this.clipH);
      setPriority(inst, this.priority);
      setGlow(inst, this.glow);
      setHeight(inst, this.height);
      setState(inst, this.state);
      setLayer(inst, this.layer);
      return inst;
    }
  }

  /**
   * Each static setter assigns one field and returns the stored value, so setClipY(s, 4.5) sets
   * clipY and yields 4.5. The setters work on a built Sprite as well, and a null inst throws
   * NullPointerException.
   */
  public static double setClipY(final Sprite inst, final double value) {
    return inst.clipY = value;
  }

  public static double setClipW(final Sprite inst, final double value) {
    return inst.clipW = value;
  }

  public static int setFlags(final Sprite inst, final int value) {
    return inst.flags = value;
  }

  public static double setBlur(final Sprite inst, final double value) {
    return inst.blur = value;
  }

  public static double setTintR(final Sprite inst, final double value) {
    return inst.tintR = value;
  }

  public static double setOffsetY(final Sprite inst, final double value) {
    return inst.offsetY = value;
  }

  public static double setTintB(final Sprite inst, final double value) {
    return inst.tintB = value;
  }

  public static double setScaleX(final Sprite inst, final double value) {
    return inst.scaleX = value;
  }

  public static double setRotation(final Sprite inst, final double value) {
    return inst.rotation = value;
  }

  public static int setMode(final Sprite inst, final int value) {
    return inst.mode = value;
  }

  public static double setOriginX(final Sprite inst, final double value) {
    return inst.originX = value;
  }

  public static double setTintG(final Sprite inst, final double value) {
    return inst.tintG = value;
  }

  public static int setIndex(final Sprite inst, final int value) {
    return inst.index = value;
  }

  /**
   * Takes an int, so passing a double width needs an explicit cast that drops the fraction.
   */
  public static int setWidth(final Sprite inst, final int value) {
    return inst.width = value;
  }

  public static double setScaleY(final Sprite inst, final double value) {
    return inst.scaleY = value;
  }

  public static double setClipH(final Sprite inst, final double value) {
    return inst.clipH = value;
  }

  /**
   * Sets the value that getPriority() later returns.
   */
  public static int setPriority(final Sprite inst, final int value) {
    return inst.priority = value;
  }

  public static double setGlow(final Sprite inst, final double value) {
    return inst.glow = value;
  }

  public static int setHeight(final Sprite inst, final int value) {
    return inst.height = value;
  }

  public static int setState(final Sprite inst, final int value) {
    return inst.state = value;
  }

  public static int setLayer(final Sprite inst, final int value) {
    return inst.layer = value;
  }

  public static double setOffsetX(final Sprite inst, final double value) {
    return inst.offsetX = value;
  }

  public static double setClipX(final Sprite inst, final double value) {
    return inst.clipX = value;
  }

  public static double setSkewY(final Sprite inst, final double value) {
    return inst.skewY = value;
  }

  public static double setTintA(final Sprite inst, final double value) {
    return inst.tintA = value;
  }

  public static double setSkewX(final Sprite inst, final double value) {
    return inst.skewX = value;
  }

  public static double setOriginY(final Sprite inst, final double value) {
    return inst.originY = value;
  }
}
