// Stand-in for the MoEngage SDK (not served by any registry here): the log level the app hands over.
package com.moengage.core.config;

public class LogConfig {

    private final int level;

    public LogConfig(int level, boolean option) {
        this.level = level;
    }
}
