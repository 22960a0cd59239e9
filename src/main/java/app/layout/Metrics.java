/*
 * Holds six statistics, three doubles and three ints, set through a chained builder whose build()
 * copies each value into a new Metrics.
 */
package app.layout;

public class Metrics {
    public double mean;
    public double variance;
    public double deviation;
    public int rank;
    public int bucket;
    public int total;

    /**
     * Each with method overwrites one field and returns this builder, so a repeated call keeps the
     * last value and a field never set stays 0 or 0.0.
     */
    public static final class MetricsBuilder {
        public double mean;
        public double variance;
        public double deviation;
        public int rank;
        public int bucket;
        public int total;


        public MetricsBuilder withRank(int rank) {
            this.rank = rank;
            return this;
        }


        public MetricsBuilder withTotal(int total) {
            this.total = total;
            return this;
        }

        public static MetricsBuilder create() {
            return new MetricsBuilder();
        }

        public MetricsBuilder withBucket(int bucket) {
            this.bucket = bucket;
            return this;
        }

        /**
         * No value is derived: mean, variance and deviation are stored exactly as passed, and a
         * second build() gives another independent Metrics with the same numbers.
         */
        public Metrics build() {
            Metrics metrics = new Metrics();
            metrics.mean = this.mean;
            metrics.variance = this.variance;
            metrics.deviation = this.deviation;
            metrics.rank = this.rank;
            metrics.bucket = this.bucket;
            metrics.total = this.total;
            return metrics;
        }

        public MetricsBuilder withDeviation(double deviation) {
            this.deviation = deviation;
            return this;
        }

        public MetricsBuilder withVariance(double variance) {
            this.variance = variance;
            return this;
        }

        public MetricsBuilder withMean(double mean) {
            this.mean = mean;
            return this;
        }
    }
}
