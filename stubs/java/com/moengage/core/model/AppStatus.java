// Stand-in for the MoEngage SDK (not served by any registry here): the install/update status the app reports.
package com.moengage.core.model;

public enum AppStatus {
    INSTALL,
    UPDATE
}
