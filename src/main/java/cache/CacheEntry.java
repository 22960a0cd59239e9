/*
 * A cached row as CacheStore.query reads it back, giving its data text and the milliseconds left
 * until its stored absolute expiry time, which is negative once that time has passed.
 */
package cache;

public class CacheEntry extends CacheSchema {

    public String getDataValue() {
        return (String) getDataColumn().getDefaultValue();
    }

    /**
     * Get the remaining time left in milliseconds.
     */
    public long getRemainingTime() {
        TimeUtils timeUtils = new TimeUtils();
        return timeUtils.toRelativeTime((Long) getExpireTimeColumn().getDefaultValue());
    }
}
