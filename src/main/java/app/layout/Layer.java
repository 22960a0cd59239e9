/*
 * Bundles an index, an integer flag word, an array of Transform cells and a Metrics header into
 * one mutable record. It is built through the nested builder, whose build() hands each staged
 * value to the matching static setter.
 */
package app.layout;

import java.util.Arrays;

public class Layer {
  public int index;
  public int flags;
  public Transform[] cells;
  public Metrics header;

  public Layer() {
  }

  public static final class LayerBuilder {
    public int index;
    public int flags;
    public Transform[] cells;
    public Metrics header;

    public static LayerBuilder create() {
      return new LayerBuilder();
    }

    public LayerBuilder withIndex(final int index) {
      this.index = index;
      return this;
    }

    public LayerBuilder withFlags(final int flags) {
      this.flags = flags;
      return this;
    }

    /**
     * Copies the cells array shallowly with Arrays.copyOf, so the builder keeps its own slots
     * while the Transform objects stay shared. Passing null fails with NullPointerException.
     */
    public LayerBuilder withCells(final Transform[] cells) {
      this.cells = Arrays.copyOf(cells, cells.length);
      return this;
    }

    public LayerBuilder withHeader(final Metrics header) {
      this.header = header;
      return this;
    }

    /**
     * Each call yields a new Layer, yet repeated builds share the builder's single cells array and
     * header reference.
     */
    public Layer build() {
      final Layer inst = new Layer();
      setHeader(inst, this.header);
      setCells(inst, this.cells);
      setFlags(inst, this.flags);
      setIndex(inst, this.index);
      return inst;
    }
  }

  public static Metrics setHeader(final Layer inst, final Metrics value) {
    return inst.header = value;
  }

  public static Transform[] setCells(final Layer inst, final Transform[] value) {
    return inst.cells = value;
  }

  public static int setFlags(final Layer inst, final int value) {
    return inst.flags = value;
  }

  public static int setIndex(final Layer inst, final int value) {
    return inst.index = value;
  }
}
