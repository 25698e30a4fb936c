package parser;

import android.content.Context;

import org.json.JSONObject;

import data.FileUtils;

/** Reads a publisher's content counts (newspapers, magazines, ...) out of the publisher detail answer. */
public class PublisherDetailParser {

    private FileUtils result;

    public PublisherDetailParser(Context context) {
    }

    /** A null answer, a false status or no data leaves the result null. */
    public void parse(JSONObject json) {
        if (json != null && json.optBoolean("status") && json.optJSONObject("data") != null) {
            result = new FileUtils(json.optJSONObject("data").toString());
        }
    }

    public FileUtils getResult() {
        return result;
    }
}
