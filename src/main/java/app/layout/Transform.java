/*
 * Describes a transform through 19 public values: scale, offset and shear for X, Y and Z, pitch,
 * yaw and roll as doubles, and seven ints from order to index. The nested TransformBuilder has one
 * chained setter per field, and build() copies all 19 into a new Transform. Only type has a
 * getter; the other values are read through public fields.
 */
package app.layout;

public class Transform {
    /**
     * Scale fields start at 0.0 like every numeric field, not 1.0, so a Transform built without
     * the three scale setters has zero scale on each axis.
     */
    public double scaleX;
    public double scaleY;
    public double scaleZ;
    public double pitch;
    public double yaw;
    public double roll;
    public double offsetX;
    public double offsetY;
    public double offsetZ;
    public double shearX;
    public double shearY;
    public double shearZ;
    /**
     * These seven ints are stored as given; nothing in this class bounds order, layer or index, or
     * requires width, height and depth to be positive.
     */
    public int order;
    public int layer;
    public int type;
    public int width;
    public int height;
    public int depth;
    public int index;

    public int getType() {
        return type;
    }

    /**
     * Holds the same 19 fields as Transform and changes them only through its setters or direct
     * public writes until build() copies them.
     */
    public static final class TransformBuilder {
        public double scaleX;
        public double scaleY;
        public double scaleZ;
        public double pitch;
        public double yaw;
        public double roll;
        public double offsetX;
        public double offsetY;
        public double offsetZ;
        public double shearX;
        public double shearY;
        public double shearZ;
        public int order;
        public int layer;
        public int type;
        public int width;
        public int height;
        public int depth;
        public int index;

        /**
         * Each setter touches only its own field, so a chain gives the same result in any order,
         * and a repeated setter keeps its last value.
         */
        public TransformBuilder withShearY(double shearY) {
            this.shearY = shearY;
            return this;
        }

        public TransformBuilder withShearX(double shearX) {
            this.shearX = shearX;
            return this;
        }

        public TransformBuilder withOffsetY(double offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public TransformBuilder withRoll(double roll) {
            this.roll = roll;
            return this;
        }

        public TransformBuilder withOffsetZ(double offsetZ) {
            this.offsetZ = offsetZ;
            return this;
        }


        public TransformBuilder withPitch(double pitch) {
            this.pitch = pitch;
            return this;
        }

        public TransformBuilder withYaw(double yaw) {
            this.yaw = yaw;
            return this;
        }

        public TransformBuilder withScaleY(double scaleY) {
            this.scaleY = scaleY;
            return this;
        }

        public TransformBuilder withOffsetX(double offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public TransformBuilder withScaleZ(double scaleZ) {
            this.scaleZ = scaleZ;
            return this;
        }


        public TransformBuilder withOrder(int order) {
            this.order = order;
            return this;
        }


        public TransformBuilder withScaleX(double scaleX) {
            this.scaleX = scaleX;
            return this;
        }

        public TransformBuilder withShearZ(double shearZ) {
            this.shearZ = shearZ;
            return this;
        }

        public TransformBuilder withLayer(int layer) {
            this.layer = layer;
            return this;
        }

        public TransformBuilder withType(int type) {
            this.type = type;
            return this;
        }

        public TransformBuilder withWidth(int width) {
            this.width = width;
            return this;
        }

        public TransformBuilder withHeight(int height) {
            this.height = height;
            return this;
        }

        public TransformBuilder withDepth(int depth) {
            this.depth = depth;
            return this;
        }

        public TransformBuilder withIndex(int index) {
            this.index = index;
            return this;
        }



        /**
         * Returns a builder with all fields at zero; build() leaves it unchanged, so one builder
         * can produce several equal Transforms.
         */
        public static TransformBuilder create() {
            return new TransformBuilder();
        }

        /**
         * For example, create().withScaleX(2).withWidth(640).build() gives scaleX 2.0 and width
         * 640 with 0 or 0.0 in the other 17 fields; each call makes a separate object, since every
         * field is a primitive.
         */
        public Transform build() {
            Transform transform = new Transform();
            transform.scaleX = this.scaleX;
            transform.scaleY = this.scaleY;
            transform.scaleZ = this.scaleZ;
            transform.pitch = this.pitch;
            transform.yaw = this.yaw;
            transform.roll = this.roll;
            transform.offsetX = this.offsetX;
            transform.offsetY = this.offsetY;
            transform.offsetZ = this.offsetZ;
            transform.shearX = this.shearX;
            transform.shearY = this.shearY;
            transform.shearZ = this.shearZ;
            transform.order = this.order;
            transform.layer = this.layer;
            transform.type = this.type;
            transform.width = this.width;
            transform.height = this.height;
            transform.depth = this.depth;
            transform.index = this.index;
            return transform;
        }
    }
}
