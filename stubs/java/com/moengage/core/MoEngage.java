// Stand-in for the MoEngage SDK (not served by any registry here): the configured instance, kept as the default one.
package com.moengage.core;

import android.app.Application;

import com.moengage.core.config.LogConfig;
import com.moengage.core.config.NotificationConfig;

public class MoEngage {

    private static MoEngage defaultInstance;

    /**
     * Stored here but never read back; in the MoEngage SDK the data centre, notification and log
     * settings decide where data goes and how pushes and logs behave.
     */
    private final Application application;
    private final String appId;
    private final DataCenter dataCenter;
    private final NotificationConfig notificationConfig;
    private final LogConfig logConfig;

    private MoEngage(Builder builder) {
        this.application = builder.application;
        this.appId = builder.appId;
        this.dataCenter = builder.dataCenter;
        this.notificationConfig = builder.notificationConfig;
        this.logConfig = builder.logConfig;
    }

    /** Keeps the instance as the default one; nothing is sent anywhere. */
    public static void initialiseDefaultInstance(MoEngage moEngage) {
        defaultInstance = moEngage;
    }

    public static class Builder {
        private final Application application;
        private final String appId;
        private DataCenter dataCenter;
        private NotificationConfig notificationConfig;
        private LogConfig logConfig;

        public Builder(Application application, String appId) {
            this.application = application;
            this.appId = appId;
        }

        public Builder setDataCenter(DataCenter dataCenter) {
            this.dataCenter = dataCenter;
            return this;
        }

        public Builder configureNotificationMetaData(NotificationConfig notificationConfig) {
            this.notificationConfig = notificationConfig;
            return this;
        }

        public Builder configureLogs(LogConfig logConfig) {
            this.logConfig = logConfig;
            return this;
        }

        public MoEngage build() {
            return new MoEngage(this);
        }
    }
}
