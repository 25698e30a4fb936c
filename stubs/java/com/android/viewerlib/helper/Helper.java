// Stand-in for the e-paper viewer library's helper: the User-Agent its requests send.
package com.android.viewerlib.helper;

public class Helper {
    public static String getDefaultUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null || agent.isEmpty() ? "Viewerlib" : agent;
    }
}
