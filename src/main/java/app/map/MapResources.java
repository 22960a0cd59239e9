/*
 * Holds integer layout resource identifiers used by the map fragment code.
 */
package app.map;

public final class MapResources
{
    public final static int empty_layout;

    public final static int activity_endisable_service=2131558438;

    static
    {
        empty_layout = 2131558504;
    }
}
