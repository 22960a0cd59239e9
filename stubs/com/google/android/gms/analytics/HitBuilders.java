// Stand-in for Google Analytics v4's hit builders (com.google.android.gms.analytics.HitBuilders, not served).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    public static class EventBuilder {
        private final Map<String, String> hit = new HashMap<>();

        public EventBuilder setCategory(String category) { hit.put("category", category); return this; }

        public EventBuilder setAction(String action) { hit.put("action", action); return this; }

        public EventBuilder setLabel(String label) { hit.put("label", label); return this; }

        public Map<String, String> build() { return hit; }
    }

    public static class ScreenViewBuilder {
        /**
         * Returns an empty map, where the real builder marks the hit as a screen view.
         */
        public Map<String, String> build() { return new HashMap<>(); }
    }
}
