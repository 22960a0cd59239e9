package app.binding;

/**
 * The registry: the program's layout binder mapper first, then the older one. Both are loaded by
 * name on the first lookup, so where both bind a layout the program's binding wins.
 */
public class DefaultViewMapper extends CompositeViewMapper {

    public DefaultViewMapper() {
        pendingMapperNames.add("app.databinding2.LayoutDataBinderMapper");
        pendingMapperNames.add("com.melveren.muzik.DataBinderMapperImpl");
    }
}
