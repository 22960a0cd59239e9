/*
 * Contract for a mapper that turns one view or a view array plus a layout id into a ScreenBinding;
 * getChildMappers defaults to an empty list.
 */
package app.binding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class ViewMapper {

    public abstract ScreenBinding bindView(ComponentFactory componentFactory, View view, int layoutId);

    public abstract ScreenBinding bindViews(ComponentFactory componentFactory, View[] views, int layoutId);

    public List<ViewMapper> getChildMappers() {
        return Collections.emptyList();
    }
}
