package app.map;

/**
 * A callback interface for accessing the HuaweiMap once it is ready to be used.
 */
public interface OnMapReadyCallback2
{
    
    /**
     *
     * @param huaweiMap  the map that is ready to be used
     */
    void onMapReady(HuaweiMap huaweiMap);
    
}
