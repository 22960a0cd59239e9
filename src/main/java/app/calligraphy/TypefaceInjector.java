/*
 * Applies a font to each inflated view once, marking it with a tag. For a TextView without a
 * custom typeface, the font path is resolved from the view's attributes, and failing that from a
 * theme style chosen by title, subtitle or class. It is then passed to
 * `FontResolver.applyTypeface`. A Toolbar gets a one-shot layout listener that re-runs `apply` on
 * its children after the next layout. `TypefaceTextView` instances and excluded classes load the
 * typeface themselves and set it directly or through a reflected `setTypeface`. Every
 * `FontResolver` lookup receives `defaultStyleIds`, a one-element array holding the config's
 * font-path attribute id.
 */
package app.calligraphy;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public class TypefaceInjector {

    public final FontConfig config;
    public final int[] defaultStyleIds;

    public TypefaceInjector(FontConfig config) {
        this.config = config;
        this.defaultStyleIds = new int[]{config.getFontPathAttrId()};
    }

    /**
     * A toolbar child is treated as the subtitle when its text equals the toolbar's subtitle.
     * While `ToolbarLayoutListener` is active the subtitle is a single space, which keeps it apart
     * from the title.
     */
    @SuppressLint("NewApi")
    public static boolean isSubtitleView(TextView view) {
        if (hasResourceName(view, "action_bar_subtitle")) {
            return true;
        } else if (isInToolbar(view)) {
            final Toolbar toolbar = (Toolbar) view.getParent();
            return TextUtils.equals(toolbar.getSubtitle(), view.getText());
        }
        return false;
    }

    @SuppressLint("NewApi")
    public static boolean isTitleView(TextView view) {
        if (hasResourceName(view, "action_bar_title")) {
            return true;
        } else if (isInToolbar(view)) {
            final Toolbar toolbar = (Toolbar) view.getParent();
            return TextUtils.equals(toolbar.getTitle(), view.getText());
        }
        return false;
    }

    /**
     * A view with no id never matches, and names are compared ignoring case.
     */
    public static boolean hasResourceName(View view, String resourceName) {
        if (view.getId() == android.view.View.NO_ID) return false;
        String entryName = view.getResources().getResourceEntryName(view.getId());
        return entryName.equalsIgnoreCase(resourceName);
    }

    public static boolean isInToolbar(View view) {
        // `hasToolbarSupport` is checked before the instanceof test on the parent.
        return FontResolver.hasToolbarSupport() && view.getParent() != null && view.getParent() instanceof Toolbar;
    }

    public final String preprocessText(String text) {
        // No transformer is configured, so the path is returned unchanged
        config.getTransformer();
        return text;
    }

    /**
     * An empty `font` falls back to the config's path. If both are empty it returns null,
     * otherwise the font is loaded from assets through `TypefaceLoader`.
     */
    public final Typeface loadTypeface(Context context, String font) {
        if (TextUtils.isEmpty(font)) font = config.getFontPath();

        if (!TextUtils.isEmpty(font)) return TypefaceLoader.load(context.getAssets(), font);
        else return null;
    }

    /**
     * Slot 0 is the outer style attribute. Slot 1 is a nested text-style attribute, or -1 when no
     * nesting applies. A title gives actionBarStyle/titleTextStyle. Otherwise the exact class is
     * looked up, so a Button gets buttonStyle and an unmapped subclass gets textAppearance.
     */
    public int[] getStyleAttrs(TextView textView) {
        int[] styleAttrs = {-1, -1};

        if (TypefaceInjector.isTitleView(textView)) {
            styleAttrs[0] = android.R.attr.actionBarStyle;
            styleAttrs[1] = android.R.attr.titleTextStyle;
        } else if (TypefaceInjector.isSubtitleView(textView)) {
            styleAttrs[0] = android.R.attr.actionBarStyle;
            styleAttrs[1] = android.R.attr.subtitleTextStyle;
        }

        if (styleAttrs[0] == -1) {
            // Set based on class type
            styleAttrs[0] = config.getCustomStyles().containsKey(textView.getClass()) ?
                    config.getCustomStyles().get(textView.getClass()) : android.R.attr.textAppearance;
        }

        return styleAttrs;
    }

    public View apply(View view, Context context, AttributeSet attrs) {
        // The tag stops repeated work when the same view comes through again, as toolbar children
        // do from the layout listener.
        if (view != null && view.getTag(CalligraphyTags.calligraphy_tag_id) != Boolean.TRUE) {
            applyToView(view, context, attrs);
            view.setTag(CalligraphyTags.calligraphy_tag_id, Boolean.TRUE);
        }

        return view;
    }

    public void applyToView(View view, Context context, AttributeSet attrs) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;

            // A view that already has a custom typeface keeps it, so an earlier font always wins.
            if (TypefaceLoader.isCustomTypeface(textView.getTypeface())) return;

            String fontPath = resolveFontPath(context, attrs);

            if (TextUtils.isEmpty(fontPath)) {
                int[] styleAttrs = getStyleAttrs(textView);

                // Only title and subtitle views set slot 1, so they need the nested style lookup.
                // All others read a single style.
                if (styleAttrs[1] != -1) {
                    fontPath = FontResolver.resolveStyleFont(context, styleAttrs[0], styleAttrs[1], defaultStyleIds);
                } else {
                    fontPath = FontResolver.resolveDefaultStyleFont(context, styleAttrs[0], defaultStyleIds);
                }
            }

            fontPath = preprocessText(fontPath);

            // Unlike `isTitleView`, this test uses resource names only, not the toolbar-child text
            // match.
            boolean toolbarTextView = TypefaceInjector.hasResourceName(view, "action_bar_title") || TypefaceInjector.hasResourceName(view, "action_bar_subtitle");

            FontResolver.applyTypeface(context, textView, config, fontPath, toolbarTextView);
        }

        // Toolbar children are styled again after the next layout pass
        if (FontResolver.hasToolbarSupport() && view instanceof Toolbar) {
            Toolbar toolbar = (Toolbar) view;
            // One listener is added per inflated Toolbar, and it removes itself after its first
            // layout pass.
            toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ToolbarLayoutListener(this, context, toolbar));
        }

        if (view instanceof TypefaceTextView) {
            String fontPath = resolveFontPath(context, attrs);
            fontPath = preprocessText(fontPath);

            // This path resolves only from attributes and the config default, not from theme
            // styles.
            Typeface typeface = loadTypeface(context, fontPath);
            if (typeface != null) {
                ((TypefaceTextView) view).applyTypeface(typeface);
            }
        } else if (config.isEnabled() && config.isExcluded(view)) {
            Method setTypeface = ReflectionUtils.findMethod(view.getClass(), "setTypeface");

            String fontPath = resolveFontPath(context, attrs);
            fontPath = preprocessText(fontPath);
            Typeface typeface = loadTypeface(context, fontPath);

            // Both the method and the typeface must exist. If either is missing, the view keeps
            // its current typeface.
            if (setTypeface != null && typeface != null) {
                ReflectionUtils.invokeMethod(view, setTypeface, typeface);
            }
        }
    }

    /**
     * Lookup order: the config's font-path attribute, then fontFamily, then textAppearance. The
     * first non-empty result wins, and the result may still be empty.
     */
    public final String resolveFontPath(Context context, AttributeSet attrs) {
        String fontPath = FontResolver.resolveCustomFont(context, attrs, defaultStyleIds);
        if (TextUtils.isEmpty(fontPath))
            fontPath = FontResolver.resolveFontFamily(context, attrs, defaultStyleIds);
        if (TextUtils.isEmpty(fontPath))
            fontPath = FontResolver.resolveTextAppearance(context, attrs, defaultStyleIds);
        return fontPath;
    }

    /**
     * Weak references keep the listener from holding the toolbar, the context or the injector
     * alive. The constructor swaps in a one-space subtitle so Toolbar creates its subtitle view as
     * a child, where this pass can style it.
     */
    public static class ToolbarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        public static String subtitlePlaceholder = " ";

        public final WeakReference<TypefaceInjector> factoryRef;
        public final WeakReference<Context> contextRef;
        public final WeakReference<Toolbar> toolbarRef;
        public final CharSequence originalSubtitle;

        public ToolbarLayoutListener(TypefaceInjector factory, Context context, Toolbar toolbar) {
            this.factoryRef = new WeakReference<>(factory);
            this.contextRef = new WeakReference<>(context);
            this.toolbarRef = new WeakReference<>(toolbar);
            this.originalSubtitle = toolbar.getSubtitle();

            toolbar.setSubtitle(subtitlePlaceholder);
        }

        public final void removeListener(Toolbar toolbar) {
            toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onGlobalLayout() {
            final Toolbar toolbar = toolbarRef.get();
            final Context context = contextRef.get();
            final TypefaceInjector factory = factoryRef.get();
            // Once the toolbar has been collected there is nothing to detach the listener from.
            if (toolbar == null) return;

            if (factory == null || context == null) {
                // With the injector or context gone, styling is skipped and the listener detaches.
                // The placeholder subtitle is left in place in this case.
                removeListener(toolbar);
                return;
            }

            int count = toolbar.getChildCount();
            if (count != 0) {
                for (int i = 0; i < count; i++) {
                    View view = toolbar.getChildAt(i);
                    // Children are passed with null attributes, so their fonts come from the
                    // config default or theme styles. Children already tagged are skipped.
                    factory.apply(view, context, null);
                }
            }

            removeListener(toolbar);
            // Restores the subtitle captured before the placeholder, which may be null.
            toolbar.setSubtitle(originalSubtitle);
        }

    }

}
