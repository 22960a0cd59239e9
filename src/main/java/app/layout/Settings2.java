/*
 * Holds nine public settings, a boolean flag, four ints and four doubles, assembled by the nested
 * SettingsBuilder and used as the header of a Group. Each setter stores one value and returns the
 * builder, and build() copies all nine into a new Settings2.
 */
package app.layout;

public class Settings2 {
    public boolean enabled;
    public int level;
    public int priority;
    public int mode;
    public double alpha;
    public double beta;
    public double gamma;
    public double delta;
    public int limit;

    /**
     * Starts with enabled false and every number at zero, so a Settings2 built without
     * withEnabled(true) has enabled set to false.
     */
    public static final class SettingsBuilder {
        public boolean enabled;
        public int level;
        public int priority;
        public int mode;
        public double alpha;
        public double beta;
        public double gamma;
        public double delta;
        public int limit;

        /**
         * Setters only assign; values such as alpha or limit are kept as given, with no range
         * applied.
         */
        public SettingsBuilder withAlpha(double alpha) {
            this.alpha = alpha;
            return this;
        }

        public SettingsBuilder withBeta(double beta) {
            this.beta = beta;
            return this;
        }

        public SettingsBuilder withGamma(double gamma) {
            this.gamma = gamma;
            return this;
        }

        public SettingsBuilder withDelta(double delta) {
            this.delta = delta;
            return this;
        }


        public SettingsBuilder withMode(int mode) {
            this.mode = mode;
            return this;
        }

        public static SettingsBuilder create() {
            return new SettingsBuilder();
        }

        public SettingsBuilder withLevel(int level) {
            this.level = level;
            return this;
        }

        public SettingsBuilder withLimit(int limit) {
            this.limit = limit;
            return this;
        }


        public SettingsBuilder withPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public SettingsBuilder withEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * Returns a new Settings2 on each call; because Group.withHeader keeps the reference it
         * receives, later edits to one Settings2 show in every Group holding it.
         */
        public Settings2 build() {
            Settings2 settings2 = new Settings2();
            settings2.enabled = this.enabled;
            settings2.level = this.level;
            settings2.priority = this.priority;
            settings2.mode = this.mode;
            settings2.alpha = this.alpha;
            settings2.beta = this.beta;
            settings2.gamma = this.gamma;
            settings2.delta = this.delta;
            settings2.limit = this.limit;
            return settings2;
        }
    }
}
