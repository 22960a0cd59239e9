/*
 * Groups a row count, a column count, an array of Sprite objects and a Bounds into one mutable
 * record. It is assembled by chaining with-calls on the nested builder and calling build(), which
 * passes each staged value to a static setter.
 */
package app.layout;

import java.util.Arrays;

public class Container {
  public int rows;
  public int cols;
  public Sprite[] sprites;
  public Bounds bounds;

  public Container() {
  }

  public static final class ContainerBuilder {
    public int rows;
    public int cols;
    public Sprite[] sprites;
    public Bounds bounds;

    public static ContainerBuilder create() {
      return new ContainerBuilder();
    }

    public ContainerBuilder withRows(final int rows) {
      this.rows = rows;
      return this;
    }

    public ContainerBuilder withCols(final int cols) {
      this.cols = cols;
      return this;
    }

    /**
     * Arrays.copyOf makes a new array of the same length, so later slot writes to the caller's
     * array don't reach the builder, though the Sprite objects stay shared. A null argument throws
     * NullPointerException at sprites.length.
     */
    public ContainerBuilder withSprites(final Sprite[] sprites) {
      this.sprites = Arrays.copyOf(sprites, sprites.length);
      return this;
    }

    public ContainerBuilder withBounds(final Bounds bounds) {
      this.bounds = bounds;
      return this;
    }

    /**
     * The builder's sprites array and bounds are stored by reference, so repeated builds from one
     * builder share them.
     */
    public Container build() {
      final Container inst = new Container();
      setRows(inst, this.rows);
      setCols(inst, this.cols);
      setSprites(inst, this.sprites);
      setBounds(inst, this.bounds);
      return inst;
    }
  }

  public static int setRows(final Container inst, final int value) {
    return inst.rows = value;
  }

  public static Sprite[] setSprites(final Container inst, final Sprite[] value) {
    return inst.sprites = value;
  }

  public static int setCols(final Container inst, final int value) {
    return inst.cols = value;
  }

  public static Bounds setBounds(final Container inst, final Bounds value) {
    return inst.bounds = value;
  }
}
