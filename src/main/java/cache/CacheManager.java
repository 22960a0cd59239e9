package cache;

import android.content.Context;

import app.sql.Column;
import app.sql.Value;

import java.util.ArrayList;

/**
 * A Key-value store for caching data.
 */
public class CacheManager {

    public static CacheManager instance;
    public String userId;
    /**
     * -1 means unset for saved and cacheGroup. Unset fields are left out of writes and lookups.
     */
    public int saved = -1;
    public int cacheGroup = -1;
    public Context context;
    public CacheSchema schema;
    public CacheStore dao;

    public CacheManager(Context context) {
        this.context = context;
        schema = new CacheSchema();
        dao = new CacheStore(context, schema);
    }

    /**
     * Get an instance of Cache
     *
     * @return {@link CacheManager}
     */
    public static CacheManager getInstance(Context context) {
        // The first call creates the instance. Every later call reuses it, ignores its Context and
        // clears the defaults in the shared schema instead.
        if (instance == null) {
            synchronized (CacheManager.class) {
                instance = new CacheManager(context);
            }
        } else {
            instance.clearAll();
        }
        return instance;
    }

    /**
     * Used to save any type of data.
     * NOTE: The data will becomes an infinite time frame.
     *
     * @param key
     * @param data
     */
    public void put(String key, String data) {
        // Each call adds a row through dao.delete, which inserts. Because infinity is true, the
        // stored expiry (now plus 1 ms) is never checked on reads.
        TimeUtils timeUtils = new TimeUtils();
        // A fresh schema per call keeps these values out of the shared schema that clearAll
        // resets.
        CacheSchema schema = new CacheSchema();
        schema.getKeyColumn().setDefaultValue(new Value<>(key));
        schema.getDataColumn().setDefaultValue(new Value<>(data));
        schema.getInfinityColumn().setDefaultValue(new Value<>(true));
        schema.getExpireTimeColumn().setDefaultValue(new Value<>(timeUtils.toAbsoluteTime(1)));
        if (userId != null) {
            schema.getUserIdColumn().setDefaultValue(new Value<>(userId));
        }

        if (cacheGroup != -1) {
            schema.getCacheGroupColumn().setDefaultValue(new Value<>(cacheGroup));
        }

        if (saved != -1) {
            schema.getSavedColumn().setDefaultValue(new Value<>(saved));
        }
        dao.delete(schema);
    }

    /**
     * Used to save any type of data for a specific time period.
     * <p>
     * Weekly = 1 * 7 days = 7
     *
     * @param key
     * @param data
     * @param qty
     */
    public void putForPeriod(String key, String data, int qty, TimePeriod period) {
        // The expiry is now plus qty periods in milliseconds, with a month counted as 30 days and
        // a year as 365. For example, qty 2 with WEEK gives 2*7*86,400,000 = 1,209,600,000 ms. The
        // long cast comes before the multiplications so that large qty values do not overflow int.
        // Infinity keeps its column value 0, so reads check this expiry.
        TimeUtils timeUtils = new TimeUtils();
        CacheSchema schema = new CacheSchema();
        schema.getKeyColumn().setDefaultValue(new Value<>(key));
        schema.getDataColumn().setDefaultValue(new Value<>(data));
        switch (period) {
            case DAY:
                schema.getExpireTimeColumn().setDefaultValue(new Value<>(timeUtils.toAbsoluteTime((long) qty * 24 * 60 * 60 * 1000)));
                break;
            case WEEK:
                schema.getExpireTimeColumn().setDefaultValue(new Value<>(timeUtils.toAbsoluteTime((long) qty * 7 * 24 * 60 * 60 * 1000)));
                break;
            case MONTH:
                schema.getExpireTimeColumn().setDefaultValue(new Value<>(timeUtils.toAbsoluteTime((long) qty * 30 * 24 * 60 * 60 * 1000)));
                break;
            case YEAR:
                schema.getExpireTimeColumn().setDefaultValue(new Value<>(timeUtils.toAbsoluteTime((long) qty * 365 * 24 * 60 * 60 * 1000)));
                break;
        }
        if (userId != null) {
            schema.getUserIdColumn().setDefaultValue(new Value<>(userId));
        }

        if (cacheGroup != -1) {
            schema.getCacheGroupColumn().setDefaultValue(new Value<>(cacheGroup));
        }

        if (saved != -1) {
            schema.getSavedColumn().setDefaultValue(new Value<>(saved));
        }
        dao.delete(schema);

    }

    /**
     * Deletes the given key
     *
     * @param key
     */
    public void remove(String key) {
        // insertKey deletes every row with this key, whatever its user, group or saved flag.
        dao.insertKey(key);
    }

    /**
     * The query filters on the key, and also on user id, group and saved when they are set.
     * CacheStore.query leaves expired rows out of the result.
     */
    public ArrayList<CacheEntry> get(String key) {
        CacheSchema schema = new CacheSchema();
        schema.getKeyColumn().setDefaultValue(new Value<>(key));
        if (userId != null) {
            schema.getUserIdColumn().setDefaultValue(new Value<>(userId));
        }

        if (cacheGroup != -1) {
            schema.getCacheGroupColumn().setDefaultValue(new Value<>(cacheGroup));
        }

        if (saved != -1) {
            schema.getSavedColumn().setDefaultValue(new Value<>(saved));
        }
        return dao.query(schema);

    }

    /**
     * Empty all default values in the schema.
     */
    public void clearAll() {
        // Only columns whose getValue is non-null have their defaults reset. This affects the
        // manager's own schema, not the per-call schemas.
        ArrayList<Column> columns = schema.getColumns();
        for (Column column : columns) {
            if (column.getValue() != null) {
                column.setDefaultValue(null);
            }
        }
    }

    /**
     * Setup a cache group for the cached data.
     *
     * @param cacheGroup
     */
    public CacheManager setCacheGroup(int cacheGroup) {
        // The group applies to every later put and get until it is changed. Returns this so calls
        // can be chained.
        this.cacheGroup = cacheGroup;
        return this;
    }

    /**
     * Setup a userId for the cached data.
     *
     * @param userId
     */
    public CacheManager setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /**
     * Updates the data column of the given ID
     *
     * @param uid
     * @param data
     */
    public void update(int uid, String data) {
        // Rewrites only the data of the row with this uid; its expiry is unchanged.
        dao.updateData(uid, data);
    }

}
