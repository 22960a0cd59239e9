package app.binding;

import app.databinding2.LayoutDataBinderMapper;

/**
 * Registers the layout binder mapper at construction, so it is tried first.
 */
public class DefaultViewMapper extends CompositeViewMapper {

    public DefaultViewMapper() {
        addMapper(new LayoutDataBinderMapper());
    }
}
