// Stand-in for the MoEngage push SDK (not served by any registry here): the navigation target a push carries.
package com.moengage.pushbase.model.action;

import android.os.Bundle;

import java.io.Serializable;

public class NavigationAction implements Serializable {

    private final String navigationUrl;
    private final Bundle keyValuePair;

    public NavigationAction(String navigationUrl, Bundle keyValuePair) {
        this.navigationUrl = navigationUrl;
        this.keyValuePair = keyValuePair;
    }

    public String getNavigationUrl() {
        return navigationUrl;
    }

    public Bundle getKeyValuePair() {
        return keyValuePair;
    }
}
