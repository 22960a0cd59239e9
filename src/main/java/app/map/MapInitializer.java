/*
 * Stores the given context, or null to reset it, in MapsInitializer; always returns 0.
 */
package app.map;

import android.content.Context;

import sdk.MapsInitializer;

public final class MapInitializer
{
    
    /**
     *
     * @param context Android context.
     */
    public static synchronized int initialize(Context context)
    {
        MapsInitializer.setContext(context);
        return 0;
    }
    
}
