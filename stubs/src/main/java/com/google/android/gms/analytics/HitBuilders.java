/*
 * Stand-in for the analytics library's hit builders: each build gives the hit's fields.
 */
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class HitBuilders {

    public static class AppViewBuilder {
        public Map<String, String> build() {
            Map<String, String> hit = new LinkedHashMap<String, String>();
            hit.put("type", "appview");
            return hit;
        }
    }

    public static class EventBuilder {
        private final Map<String, String> mHit = new LinkedHashMap<String, String>();

        public EventBuilder() {
            mHit.put("type", "event");
        }

        /**
         * Keys are plain names here; the library's builders use parameter keys such as &ec.
         */
        public EventBuilder setCategory(String category) {
            mHit.put("category", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            mHit.put("action", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            mHit.put("label", label);
            return this;
        }

        public Map<String, String> build() {
            return new LinkedHashMap<String, String>(mHit);
        }
    }
}
