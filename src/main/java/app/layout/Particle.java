/*
 * Stores one particle's state as public mutable fields: int slot, group, kind and tag; mass and
 * drag; position, velocity and acceleration as separate x, y and z doubles; spin through weight as
 * doubles; and int frame, steps and lifetime. Instances come from the nested builder, whose
 * with-calls stage values and whose build() pushes each value through a static setter. Lifetime is
 * the one field that also has an instance getter.
 */
package app.layout;

public class Particle {
  /**
   * These are plain ints with no range checks here, so any int, including a negative one, is
   * accepted.
   */
  public int slot;
  public int group;
  public int kind;
  public int tag;
  public double mass;
  public double drag;
  /**
   * Each axis of position, velocity and acceleration is its own double, set and read
   * independently.
   */
  public double posX;
  public double posY;
  public double posZ;
  public double velX;
  public double velY;
  public double velZ;
  public double accelX;
  public double accelY;
  public double accelZ;
  /**
   * Stored without any checks, so NaN or infinite values pass through build() unchanged.
   */
  public double spin;
  public double life;
  public double fade;
  public double radius;
  public double size;
  public double hue;
  public double alpha;
  public double weight;
  public int frame;
  public int steps;
  public int lifetime;

  public Particle() {
  }

  /**
   * Returns the raw lifetime field. No other field in this class has a getter, so the rest are
   * read directly.
   */
  public int getLifetime() {
    return lifetime;
  }

  /**
   * Mirrors every Particle field one to one. A value never passed to a with-call keeps its
   * default: a particle built with only withMass(2.0) has mass 2.0 and every other field 0 or 0.0.
   */
  public static final class ParticleBuilder {
    public int slot;
    public int group;
    public int kind;
    public int tag;
    public double mass;
    public double drag;
    public double posX;
    public double posY;
    public double posZ;
    public double velX;
    public double velY;
    public double velZ;
    public double accelX;
    public double accelY;
    public double accelZ;
    public double spin;
    public double life;
    public double fade;
    public double radius;
    public double size;
    public double hue;
    public double alpha;
    public double weight;
    public int frame;
    public int steps;
    public int lifetime;

    /**
     * Every call returns a fresh builder, so staged values are never shared between two chains.
     */
    public static ParticleBuilder create() {
      return new ParticleBuilder();
    }

    public ParticleBuilder withSlot(final int slot) {
      this.slot = slot;
      return this;
    }

    public ParticleBuilder withGroup(final int group) {
      this.group = group;
      return this;
    }

    public ParticleBuilder withKind(final int kind) {
      this.kind = kind;
      return this;
    }

    public ParticleBuilder withTag(final int tag) {
      this.tag = tag;
      return this;
    }

    public ParticleBuilder withMass(final double mass) {
      this.mass = mass;
      return this;
    }

    public ParticleBuilder withDrag(final double drag) {
      this.drag = drag;
      return this;
    }

    public ParticleBuilder withPosX(final double posX) {
      this.posX = posX;
      return this;
    }

    public ParticleBuilder withPosY(final double posY) {
      this.posY = posY;
      return this;
    }

    public ParticleBuilder withPosZ(final double posZ) {
      this.posZ = posZ;
      return this;
    }

    public ParticleBuilder withVelX(final double velX) {
      this.velX = velX;
      return this;
    }

    public ParticleBuilder withVelY(final double velY) {
      this.velY = velY;
      return this;
    }

    public ParticleBuilder withVelZ(final double velZ) {
      this.velZ = velZ;
      return this;
    }

    public ParticleBuilder withAccelX(final double accelX) {
      this.accelX = accelX;
      return this;
    }

    public ParticleBuilder withAccelY(final double accelY) {
      this.accelY = accelY;
      return this;
    }

    public ParticleBuilder withAccelZ(final double accelZ) {
      this.accelZ = accelZ;
      return this;
    }

    public ParticleBuilder withSpin(final double spin) {
      this.spin = spin;
      return this;
    }

    public ParticleBuilder withLife(final double life) {
      this.life = life;
      return this;
    }

    public ParticleBuilder withFade(final double fade) {
      this.fade = fade;
      return this;
    }

    public ParticleBuilder withRadius(final double radius) {
      this.radius = radius;
      return this;
    }

    public ParticleBuilder withSize(final double size) {
      this.size = size;
      return this;
    }

    public ParticleBuilder withHue(final double hue) {
      this.hue = hue;
      return this;
    }

    public ParticleBuilder withAlpha(final double alpha) {
      this.alpha = alpha;
      return this;
    }

    public ParticleBuilder withWeight(final double weight) {
      this.weight = weight;
      return this;
    }

    public ParticleBuilder withFrame(final int frame) {
      this.frame = frame;
      return this;
    }

    public ParticleBuilder withSteps(final int steps) {
      this.steps = steps;
      return this;
    }

    /**
     * Like every with-method here, a repeat call overwrites: withLifetime(5).withLifetime(8)
     * leaves 8.
     */
    public ParticleBuilder withLifetime(final int lifetime) {
      this.lifetime = lifetime;
      return this;
    }

    /**
     * All 26 fields are written, in an order unrelated to the declarations. Each setter writes
     * only its own field, so the order has no effect on the result. Every field is a primitive
     * copied by value, so calling build() again yields a separate Particle with equal values.
     */
    public Particle build() {
      final Particle inst = new Particle();
      setHue(inst, this.hue);
      setVelY(inst, this.velY);
      setSpin(inst, this.spin);
      setGroup(inst, this.group);
      setFrame(inst, this.frame);
      setKind(inst, this.kind);
      setLifetime(inst, this.lifetime);
      setAlpha(inst, this.alpha);
      setFade(inst, this.fade);
      setVelX(inst, this.velX);
      setVelZ(inst, this.velZ);
      setAccelZ(inst, this.accelZ);
      setSteps(inst, this.steps);
      setAccelX(inst, this.accelX);
      setSize(inst, this.size);
      setAccelY(inst, this.accelY);
      setPosX(inst, this.posX);
      setPosZ(inst, this.posZ);
      setWeight(inst, this.weight);
      setDrag(inst, this.drag);
      setSlot(inst, this.slot);
      setTag(inst, this.tag);
      setRadius(inst, this.radius);
      setLife(inst, this.life);
      setMass(inst, this.mass);
      setPosY(inst, this.posY);
      return inst;
    }
  }

  /**
   * Each static setter stores the value and returns it as the assignment's result; setHue(p, 0.5)
   * returns 0.5. The setters also overwrite fields of an already built Particle, and a null inst
   * throws NullPointerException.
   */
  public static double setHue(final Particle inst, final double value) {
    return inst.hue = value;
  }

  public static double setVelZ(final Particle inst, final double value) {
    return inst.velZ = value;
  }

  public static double setVelY(final Particle inst, final double value) {
    return inst.velY = value;
  }

  public static double setAccelZ(final Particle inst, final double value) {
    return inst.accelZ = value;
  }

  public static int setSteps(final Particle inst, final int value) {
    return inst.steps = value;
  }

  public static double setAccelX(final Particle inst, final double value) {
    return inst.accelX = value;
  }

  public static double setSize(final Particle inst, final double value) {
    return inst.size = value;
  }

  public static double setAccelY(final Particle inst, final double value) {
    return inst.accelY = value;
  }

  public static double setPosX(final Particle inst, final double value) {
    return inst.posX = value;
  }

  public static double setPosZ(final Particle inst, final double value) {
    return inst.posZ = value;
  }

  public static double setWeight(final Particle inst, final double value) {
    return inst.weight = value;
  }

  public static double setDrag(final Particle inst, final double value) {
    return inst.drag = value;
  }

  public static int setSlot(final Particle inst, final int value) {
    return inst.slot = value;
  }

  public static double setSpin(final Particle inst, final double value) {
    return inst.spin = value;
  }

  public static int setTag(final Particle inst, final int value) {
    return inst.tag = value;
  }

  public static double setRadius(final Particle inst, final double value) {
    return inst.radius = value;
  }

  public static double setLife(final Particle inst, final double value) {
    return inst.life = value;
  }

  public static double setMass(final Particle inst, final double value) {
    return inst.mass = value;
  }

  public static double setPosY(final Particle inst, final double value) {
    return inst.posY = value;
  }

  public static int setGroup(final Particle inst, final int value) {
    return inst.group = value;
  }

  public static int setFrame(final Particle inst, final int value) {
    return inst.frame = value;
  }

  public static int setKind(final Particle inst, final int value) {
    return inst.kind = value;
  }

  /**
   * Writes the int field that getLifetime() reads back.
   */
  public static int setLifetime(final Particle inst, final int value) {
    return inst.lifetime = value;
  }

  public static double setAlpha(final Particle inst, final double value) {
    return inst.alpha = value;
  }

  public static double setFade(final Particle inst, final double value) {
    return inst.fade = value;
  }

  public static double setVelX(final Particle inst, final double value) {
    return inst.velX = value;
  }
}
