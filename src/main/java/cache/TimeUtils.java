package cache;

public class TimeUtils {

    /**
     * Will calculate the absolute time from the system time.
     *
     * @param timeStamp Value in Milli second
     */
    public long toAbsoluteTime(long timeStamp) {
        // Adds a duration in milliseconds to the current wall-clock time. For example, 1000 gives
        // one second from now.
        return timeStamp + System.currentTimeMillis();
    }

    /**
     * Convert the system time to remaining time for finding valid time.
     *
     * @param timeInMillis
     */
    public long toRelativeTime(long timeInMillis) {
        // Returns the time left until the given moment. A negative result means the moment has
        // passed.
        return timeInMillis - System.currentTimeMillis();
    }

}
