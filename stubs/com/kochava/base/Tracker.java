// Stand-in for Kochava's Tracker (attribution service, not rebuilt): configure keeps the
// configuration it is given and sends nothing anywhere.
package com.kochava.base;

import android.content.Context;

public class Tracker {
    private static Configuration configuration;

    public static void configure(Configuration configuration) {
        Tracker.configuration = configuration;
    }

    public static class Configuration {
        private final Context context;
        private String appGuid;
        private int logLevel;

        public Configuration(Context context) {
            this.context = context;
        }

        public Configuration setAppGuid(String appGuid) {
            this.appGuid = appGuid;
            return this;
        }

        public Configuration setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }
    }
}
