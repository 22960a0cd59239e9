/*
 * Carries one record of 29 public values, nine ints and twenty doubles, and is the element type of
 * a Group's members array. Values are set through the nested ProfileBuilder, whose with methods
 * each assign one field and return the builder for chaining. build() then copies all 29 fields
 * into a new Profile. Only rank and size have getters, and every other value is read or written
 * through its public field.
 */
package app.layout;

/**
 * Fields are public and mutable, so any holder, including a Group's members array, can change a
 * Profile after build().
 */
public class Profile {
    public int rank;
    public int size;
    public int mode;
    public double weight;
    public double bias;
    public double spread;
    public double ratio;
    public double gain;
    public double offsetX;
    public double offsetY;
    public double zoom;
    public double hue;
    public double turn;
    public double roll;
    public double pitch;
    public double yaw;
    public double tilt;
    public double fade;
    public int style;
    public int pad;
    public int cols;
    public int rows;
    public int stride;
    public int layers;
    public double tone;
    public double sway;
    public double shift;
    public double heading;
    public double lift;

    /**
     * Returns the rank field unchanged; rank and size are the only fields with getters.
     */
    public int getRank() {
        return rank;
    }

    /**
     * Returns size as stored; like rank, it is whatever the builder or a direct field write last
     * set.
     */
    public int getSize() {
        return size;
    }

    /**
     * Mirrors every Profile field one for one; a field whose with method is never called reaches
     * the built Profile as 0 or 0.0, the Java defaults.
     */
    public static final class ProfileBuilder {
        public int rank;
        public int size;
        public int mode;
        public double weight;
        public double bias;
        public double spread;
        public double ratio;
        public double gain;
        public double offsetX;
        public double offsetY;
        public double zoom;
        public double hue;
        public double turn;
        public double roll;
        public double pitch;
        public double yaw;
        public double tilt;
        public double fade;
        public int style;
        public int pad;
        public int cols;
        public int rows;
        public int stride;
        public int layers;
        public double tone;
        public double sway;
        public double shift;
        /**
         * lift and heading are declared in the reverse order of Profile, which has no effect
         * because build() assigns each field by name.
         */
        public double lift;
        public double heading;

        /**
         * Each with method stores its argument without checks, so negative ints and NaN or
         * infinite doubles pass straight through to the built Profile.
         */
        public ProfileBuilder withOffsetX(double offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public ProfileBuilder withCols(int cols) {
            this.cols = cols;
            return this;
        }

        public ProfileBuilder withStyle(int style) {
            this.style = style;
            return this;
        }

        /**
         * Returns a builder with every field at zero; build() does not reset it, so reusing one
         * builder carries its values into each later Profile.
         */
        public static ProfileBuilder create() {
            return new ProfileBuilder();
        }

        /**
         * Calling the same with method twice keeps only the last value, since each one simply
         * overwrites its field.
         */
        public ProfileBuilder withRank(int rank) {
            this.rank = rank;
            return this;
        }

        public ProfileBuilder withSize(int size) {
            this.size = size;
            return this;
        }

        public ProfileBuilder withRows(int rows) {
            this.rows = rows;
            return this;
        }

        public ProfileBuilder withTone(double tone) {
            this.tone = tone;
            return this;
        }

        public ProfileBuilder withSpread(double spread) {
            this.spread = spread;
            return this;
        }

        public ProfileBuilder withFade(double fade) {
            this.fade = fade;
            return this;
        }

        public ProfileBuilder withPad(int pad) {
            this.pad = pad;
            return this;
        }

        public ProfileBuilder withTurn(double turn) {
            this.turn = turn;
            return this;
        }

        public ProfileBuilder withBias(double bias) {
            this.bias = bias;
            return this;
        }

        public ProfileBuilder withLift(double lift) {
            this.lift = lift;
            return this;
        }

        public ProfileBuilder withSway(double sway) {
            this.sway = sway;
            return this;
        }

        public ProfileBuilder withTilt(double tilt) {
            this.tilt = tilt;
            return this;
        }

        public ProfileBuilder withShift(double shift) {
            this.shift = shift;
            return this;
        }


        public ProfileBuilder withGain(double gain) {
            this.gain = gain;
            return this;
        }



        public ProfileBuilder withOffsetY(double offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public ProfileBuilder withWeight(double weight) {
            this.weight = weight;
            return this;
        }

        public ProfileBuilder withHue(double hue) {
            this.hue = hue;
            return this;
        }

        /**
         * mode is an int like style and layers, and any int is kept as is; nothing here limits it
         * to a set of values.
         */
        public ProfileBuilder withMode(int mode) {
            this.mode = mode;
            return this;
        }

        public ProfileBuilder withPitch(double pitch) {
            this.pitch = pitch;
            return this;
        }

        public ProfileBuilder withZoom(double zoom) {
            this.zoom = zoom;
            return this;
        }


        public ProfileBuilder withLayers(int layers) {
            this.layers = layers;
            return this;
        }

        public ProfileBuilder withStride(int stride) {
            this.stride = stride;
            return this;
        }

        public ProfileBuilder withRatio(double ratio) {
            this.ratio = ratio;
            return this;
        }


        public ProfileBuilder withRoll(double roll) {
            this.roll = roll;
            return this;
        }

        public ProfileBuilder withHeading(double heading) {
            this.heading = heading;
            return this;
        }

        public ProfileBuilder withYaw(double yaw) {
            this.yaw = yaw;
            return this;
        }


        /**
         * Creates a new Profile on every call from the builder's current values; all fields are
         * primitives, so two builds give independent objects. For example,
         * create().withRows(3).withCols(4).build() yields rows 3, cols 4 and 0 or 0.0 in the other
         * 27 fields.
         */
        public Profile build() {
            Profile profile = new Profile();
            profile.rank = this.rank;
            profile.size = this.size;
            profile.mode = this.mode;
            profile.weight = this.weight;
            profile.bias = this.bias;
            profile.spread = this.spread;
            profile.ratio = this.ratio;
            profile.gain = this.gain;
            profile.offsetX = this.offsetX;
            profile.offsetY = this.offsetY;
            profile.zoom = this.zoom;
            profile.hue = this.hue;
            profile.turn = this.turn;
            profile.roll = this.roll;
            profile.pitch = this.pitch;
            profile.yaw = this.yaw;
            profile.tilt = this.tilt;
            profile.fade = this.fade;
            profile.style = this.style;
            profile.pad = this.pad;
            profile.cols = this.cols;
            profile.rows = this.rows;
            profile.stride = this.stride;
            profile.layers = this.layers;
            profile.tone = this.tone;
            profile.sway = this.sway;
            profile.shift = this.shift;
            profile.heading = this.heading;
            profile.lift = this.lift;
            return profile;
        }
    }
}
