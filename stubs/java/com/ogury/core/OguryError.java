// Stand-in for the Ogury ads SDK (not served by any registry here): the error a thumbnail ad reports.
package com.ogury.core;

public class OguryError extends Exception {

    public OguryError(String message) {
        super(message);
    }
}
