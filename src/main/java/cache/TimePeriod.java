package cache;

/**
 * Enum used to set a time period for the caching.
 */
public enum TimePeriod {
    /**
     * CacheManager counts MONTH as 30 days and YEAR as 365.
     */
    DAY,
    WEEK,
    MONTH,
    YEAR;
}
