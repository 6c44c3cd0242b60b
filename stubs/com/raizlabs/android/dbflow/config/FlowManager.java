// Stand-in for DBFlow's FlowManager (com.raizlabs.android.dbflow.config.FlowManager), which no registry serves:
// init(FlowConfig) keeps the configuration and its application context for the app's lifetime. The app
// declares no DBFlow database (no @Database or @Table class), so there is no database to open.
package com.raizlabs.android.dbflow.config;

public final class FlowManager {

    private static FlowConfig config;

    private FlowManager() {
    }

    public static synchronized void init(FlowConfig flowConfig) {
        config = flowConfig;
    }

}
