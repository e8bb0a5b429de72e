// Stand-in for the AppMetrica SDK: its service rejects the placeholder key the app is given, so the
// real SDK cannot start here. Only the members the app calls; nothing is sent anywhere.
package io.appmetrica.analytics;

public class AppMetricaConfig {
    AppMetricaConfig() {
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static class Builder {
        Builder(String apiKey) {
        }

        public AppMetricaConfig build() {
            return new AppMetricaConfig();
        }
    }
}
