// Stand-in for the MoEngage SDK (not served by any registry here): the data-centre choice the app names.
package com.moengage.core;

public enum DataCenter {
    DATA_CENTER_3
}
