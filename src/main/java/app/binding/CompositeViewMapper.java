/*
 * Resolves a data binding for a layout by asking a list of mappers in order and returning the
 * first non-null result. Mappers arrive either through addMapper, which also registers each
 * mapper's dependencies, or as class names in pendingMapperNames, which loadPendingMappers
 * instantiates lazily when a lookup finds nothing. A lookup that misses runs one load pass and, if
 * any mapper was loaded, repeats the whole search.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class CompositeViewMapper extends DataBinderMapper {
    /**
     * Dedup key for addMapper: a second instance of an already registered class is ignored. The
     * class is recorded before its dependencies are walked, so cyclic dependencies stop.
     */
    public Set<Class<? extends DataBinderMapper>> mappedClasses = new HashSet<>();

    public List<DataBinderMapper> mappers = new CopyOnWriteArrayList<>();

    /**
     * Fully qualified class names not yet loaded; a name leaves this list only when Class.forName
     * finds a DataBinderMapper subclass and instantiates it.
     */
    public List<String> pendingMapperNames = new CopyOnWriteArrayList<>();

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent componentFactory, View view, int layoutId) {
        ViewDataBinding binding;

        for (DataBinderMapper viewMapper : mappers) {
            binding = viewMapper.getDataBinder(componentFactory, view, layoutId);

            if (binding != null) {
                return binding;
            }
        }

        // check to see if any new classes have been loaded
        if (loadPendingMappers()) {
            // try again if something has been loaded
            return getDataBinder(componentFactory, view, layoutId);
        } else {
            // Reached when no mapper binds the layout and the load pass added nothing; the retry
            // above ends because each successful load removes its name from pendingMapperNames.
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent componentFactory, View[] views, int layoutId) {
        ViewDataBinding binding;

        for (DataBinderMapper viewMapper : mappers) {
            binding = viewMapper.getDataBinder(componentFactory, views, layoutId);

            if (binding != null) {
                return binding;
            }
        }

        // check to see if any new classes have been loaded
        if (loadPendingMappers()) {
            // try again if something has been loaded
            return getDataBinder(componentFactory, views, layoutId);
        } else {
            return null;
        }

    }

    public void addMapper(DataBinderMapper mapper) {
        final Class<? extends DataBinderMapper> viewMapperClass = mapper.getClass();

        // Registration is depth-first: a mapper precedes its dependencies in mappers, so
        // getDataBinder consults it before them.
        if (mappedClasses.add(viewMapperClass)) {
            mappers.add(mapper);

            for (DataBinderMapper child : mapper.collectDependencies()) {
                addMapper(child);
            }
        }
    }

    public final boolean loadPendingMappers() {
        boolean newMapperLoaded = false;

        // Removing from a CopyOnWriteArrayList while iterating is allowed; the loop walks a
        // snapshot, so every name present at the start is tried once per pass.
        for (final String pendingMapperName : pendingMapperNames) {
            final Class<?> pendingClass;
            try {
                pendingClass = Class.forName(pendingMapperName);

                // A loaded class that is not a DataBinderMapper stays pending but does not count as
                // loaded.
                if (DataBinderMapper.class.isAssignableFrom(pendingClass)) {
                    final DataBinderMapper viewMapper = (DataBinderMapper) pendingClass.newInstance();
                    addMapper(viewMapper);
                    pendingMapperNames.remove(pendingMapperName);

                    if (!newMapperLoaded) {
                        newMapperLoaded = true;
                    }
                }

            } catch (ClassNotFoundException e) {
                // This is ok
            } catch (IllegalAccessException e) {
                new StringBuilder().append("unable to add feature mapper for ").append(pendingMapperName);
            } catch (InstantiationException e) {
                new StringBuilder().append("unable to add feature mapper for ").append(pendingMapperName);
            }
        }

        return newMapperLoaded;
    }
}
