/*
 * Collects a count, an integer flag word and three arrays, of Particle, Stroke and Emitter
 * objects, into one mutable scene record. The nested builder copies each array it is given, and
 * build() stores those copies through the static setters. An instance therefore holds the
 * builder's arrays, never the caller's.
 */
package app.layout;

import java.util.Arrays;

public class Scene {
  /**
   * Count is set independently of the arrays, so nothing here keeps it equal to any array's
   * length.
   */
  public int count;
  public int flags;
  public Particle[] particles;
  public Stroke[] strokes;
  public Emitter[] emitters;

  public Scene() {
  }

  public static final class SceneBuilder {
    public int count;
    public int flags;
    public Particle[] particles;
    public Stroke[] strokes;
    public Emitter[] emitters;

    public static SceneBuilder create() {
      return new SceneBuilder();
    }

    public SceneBuilder withCount(final int count) {
      this.count = count;
      return this;
    }

    public SceneBuilder withFlags(final int flags) {
      this.flags = flags;
      return this;
    }

    /**
     * Makes a shallow copy: replacing an element in the caller's array afterwards leaves the scene
     * untouched, but changes to a shared Particle show in both. Null input throws
     * NullPointerException.
     */
    public SceneBuilder withParticles(final Particle[] particles) {
      this.particles = Arrays.copyOf(particles, particles.length);
      return this;
    }

    public SceneBuilder withStrokes(final Stroke[] strokes) {
      this.strokes = Arrays.copyOf(strokes, strokes.length);
      return this;
    }

    public SceneBuilder withEmitters(final Emitter[] emitters) {
      this.emitters = Arrays.copyOf(emitters, emitters.length);
      return this;
    }

    /**
     * Arrays whose with-call was skipped stay null in the built scene.
     */
    public Scene build() {
      final Scene inst = new Scene();
      setStrokes(inst, this.strokes);
      setFlags(inst, this.flags);
      setCount(inst, this.count);
      setParticles(inst, this.particles);
      setEmitters(inst, this.emitters);
      return inst;
    }
  }

  public static Particle[] setParticles(final Scene inst, final Particle[] value) {
    return inst.particles = value;
  }

  public static Stroke[] setStrokes(final Scene inst, final Stroke[] value) {
    return inst.strokes = value;
  }

  public static int setCount(final Scene inst, final int value) {
    return inst.count = value;
  }

  public static int setFlags(final Scene inst, final int value) {
    return inst.flags = value;
  }

  public static Emitter[] setEmitters(final Scene inst, final Emitter[] value) {
    return inst.emitters = value;
  }
}
