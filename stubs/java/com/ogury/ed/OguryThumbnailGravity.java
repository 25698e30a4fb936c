// Stand-in for the Ogury ads SDK (not served by any registry here): the screen corner the app names.
package com.ogury.ed;

public enum OguryThumbnailGravity {
    BOTTOM_LEFT
}
