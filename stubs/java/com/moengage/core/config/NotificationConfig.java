// Stand-in for the MoEngage SDK (not served by any registry here): the notification icons and colour the app hands over.
package com.moengage.core.config;

public class NotificationConfig {

    private final int smallIcon;
    private final int largeIcon;
    private final int color;

    /** The three switches are taken as given; nothing here shows notifications. */
    public NotificationConfig(int smallIcon, int largeIcon, int color,
                              boolean option1, boolean option2, boolean option3) {
        this.smallIcon = smallIcon;
        this.largeIcon = largeIcon;
        this.color = color;
    }
}
