/*
 * Immutable font settings read by `TypefaceInjector`: a default font path, the attribute id that
 * carries a per-view font path, an enabled flag, excluded classes, and a map from TextView class
 * to the default style attribute searched in the theme. `Builder` collects values, `build`
 * recomputes whether a path is set, and the constructor overlays the builder's custom styles on
 * the static defaults. Lookups against the map and the exclusion set use the view's exact class,
 * so subclasses do not match their parent's entry.
 */
package app.calligraphy;

import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class FontConfig {

    /**
     * Filled once in the static initializer and shared by every instance. Each config copies it
     * rather than changing it. MultiAutoCompleteTextView deliberately reuses the auto-complete
     * style attribute.
     */
    public static final Map<Class<? extends TextView>, Integer> defaultStyleAttrs = new HashMap<>();

    static {
        // Add default attributes first
        defaultStyleAttrs.put(TextView.class, android.R.attr.textViewStyle);
        defaultStyleAttrs.put(Button.class, android.R.attr.buttonStyle);
        defaultStyleAttrs.put(EditText.class, android.R.attr.editTextStyle);
        defaultStyleAttrs.put(AutoCompleteTextView.class, android.R.attr.autoCompleteTextViewStyle);
        defaultStyleAttrs.put(MultiAutoCompleteTextView.class, android.R.attr.autoCompleteTextViewStyle);
        defaultStyleAttrs.put(CheckBox.class, android.R.attr.checkboxStyle);
        defaultStyleAttrs.put(RadioButton.class, android.R.attr.radioButtonStyle);
        defaultStyleAttrs.put(ToggleButton.class, android.R.attr.buttonStyleToggle);

        // Add AppCompat widget styles only if AppCompat is available
        if (FontResolver.hasAppCompat())
            addAppCompatStyles();
    }

    /**
     * AppCompat classes are referenced only here, and this runs only when
     * `FontResolver.hasAppCompat` reports them present.
     */
    public static void addAppCompatStyles() {
        defaultStyleAttrs.put(AppCompatTextView.class, android.R.attr.textViewStyle);
        defaultStyleAttrs.put(AppCompatButton.class, android.R.attr.buttonStyle);
        defaultStyleAttrs.put(AppCompatEditText.class, android.R.attr.editTextStyle);
        defaultStyleAttrs.put(AppCompatAutoCompleteTextView.class, android.R.attr.autoCompleteTextViewStyle);
        defaultStyleAttrs.put(AppCompatMultiAutoCompleteTextView.class, android.R.attr.autoCompleteTextViewStyle);
        defaultStyleAttrs.put(AppCompatCheckBox.class, android.R.attr.checkboxStyle);
        defaultStyleAttrs.put(AppCompatRadioButton.class, android.R.attr.radioButtonStyle);
        defaultStyleAttrs.put(AppCompatCheckedTextView.class, android.R.attr.checkedTextViewStyle);
    }

    public final Map<Class<? extends TextView>, Integer> customStyles;
    public final Set<Class<?>> excludedClasses;
    public final String fontPath;
    public final int fontPathAttrId;
    public final boolean enabled;
    public final boolean fontPathSet;

    public FontConfig(final Builder builder) {
        this.fontPathSet = builder.fontPathSet;
        this.fontPath = builder.fontPath;
        this.fontPathAttrId = builder.fontPathAttrId;
        this.enabled = builder.enabled;

        // Defaults are copied first and builder entries are put on top, so a custom entry wins.
        // For example, mapping Button.class to another attribute replaces buttonStyle for that
        // config only.
        final Map<Class<? extends TextView>, Integer> tmpMap = new HashMap<>(defaultStyleAttrs);

        for (final Map.Entry<Class<? extends TextView>, Integer> entry : builder.customStyles.entrySet()) {
            tmpMap.put(entry.getKey(), entry.getValue());
        }
        this.customStyles = Collections.unmodifiableMap(tmpMap);
        // This is a read-only view over the builder's own set, so later changes to that set still
        // show through.
        this.excludedClasses = Collections.unmodifiableSet(builder.excludedClasses);
    }

    public int getFontPathAttrId() {
        return fontPathAttrId;
    }

    public Map<Class<? extends TextView>, Integer> getCustomStyles() {
        return customStyles;
    }

    /**
     * Always returns null, and `TypefaceInjector.preprocessText` calls it and discards the result.
     */
    public TextTransformer getTransformer() {
        return null;
    }

    public String getFontPath() {
        return fontPath;
    }

    /**
     * Exact class match: a subclass of an excluded class is not excluded.
     */
    public boolean isExcluded(final View view) {
        return excludedClasses.contains(view.getClass());
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isFontPathSet() {
        return fontPathSet;
    }

    /**
     * All fields are public, so they can also be set directly. `build` rechecks the path either
     * way.
     */
    public static class Builder {

        public Map<Class<? extends TextView>, Integer> customStyles = new HashMap<>();
        public Set<Class<?>> excludedClasses = new HashSet<>();
        /**
         * Starts false, and the exclusion path in `TypefaceInjector` runs only when this is true.
         */
        public boolean enabled = false;
        public int fontPathAttrId = FontAttrs.fontPath;

        public boolean fontPathSet = false;
        public String fontPath = null;

        public Builder setFontPath(String fontFilePath) {
            // An empty or null path counts as not set, for example `setFontPath("")` leaves
            // `fontPathSet` false.
            fontPathSet = !TextUtils.isEmpty(fontFilePath);
            fontPath = fontFilePath;
            return this;
        }

        public Builder setFontPathAttrId(int fontPathAttrId) {
            this.fontPathAttrId = fontPathAttrId;
            return this;
        }

        public FontConfig build() {
            // Recomputed here so a `fontPath` assigned directly to the public field is still
            // counted.
            this.fontPathSet = !TextUtils.isEmpty(fontPath);
            return new FontConfig(this);
        }
    }

}
