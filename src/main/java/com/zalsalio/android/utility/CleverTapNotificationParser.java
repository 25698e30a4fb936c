/*
 * Turns a received push's extras Bundle into a CleverTapBean by reading nine string keys. Some
 * keys carry the wzrk_ prefix and others are post_id, type and redirection_screen. Absent keys
 * become empty strings through getKeyValueFromBundle. A null Bundle returns null instead of a
 * bean.
 */
package com.zalsalio.android.utility;

import android.os.Bundle;

public class CleverTapNotificationParser {

    public CleverTapBean parseNotificationData(Bundle extras){
        CleverTapBean cleverTapBean = null;
        if (extras != null){
            try{
                // The bean exists before any key is read. If a later step throws, the exception is
                // printed and a partly filled bean is still returned rather than null.
                cleverTapBean = new CleverTapBean();
                String cleverTap = getKeyValueFromBundle(extras, "wzrk_pn"); //fromCleverTap
                String title = getKeyValueFromBundle(extras, "nt"); //title
                String body = getKeyValueFromBundle(extras, "nm"); //body
                String imageUrl = getKeyValueFromBundle(extras, "wzrk_bp"); //imageUrl
                String postId = getKeyValueFromBundle(extras, "post_id"); //postId
                String externalUrl = getKeyValueFromBundle(extras, "wzrk_dl"); //externalUrl
                String sound = getKeyValueFromBundle(extras, "wzrk_sound"); //sound
                String type = getKeyValueFromBundle(extras, "type"); //type
                String redirection = getKeyValueFromBundle(extras, "redirection_screen"); //redirection_screen

                cleverTapBean.setFromCleverTap(cleverTap);
                cleverTapBean.setTitle(title);
                cleverTapBean.setBody(body);
                cleverTapBean.setImageUrl(imageUrl);
                cleverTapBean.setPostId(postId);
                cleverTapBean.setExternalUrl(externalUrl);
                cleverTapBean.setSound(sound);
                cleverTapBean.setType(type);
                cleverTapBean.setRedirection(redirection);
            }
            catch (Exception exp){
                exp.printStackTrace();
            }

        }
        return cleverTapBean;
    }

    /**
     * Get key value(String) from Bundle for key name
     *
     * @param bundle bundle
     * @param key name to fetch
     * @return empty if no such key in bundle, else return key value
     */
    private String getKeyValueFromBundle(Bundle bundle, String key) {
        // A key that is present but holds a non-String value makes Bundle.getString return null,
        // not an empty string.
        return bundle != null && bundle.containsKey(key) ? bundle.getString(key) : "";
    }
}
