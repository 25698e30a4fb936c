/*
 * Returns the text stored for a URL. When the device is offline and a cached file exists, it reads
 * that file. Otherwise it downloads the file again with FileDownloader and reads the result, and
 * it returns null if neither works.
 */
package app.data;

import android.content.Context;
import android.wl.paidlib.helper.Helper;

import java.io.File;

public class JsonDataProvider {
    JsonDataProvider self = this;
    Context context;
    private String data = "";
    private String url;

    public JsonDataProvider(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public String getData() {
        File dataFile = StorageHelper.getFile(context, url);
        // Resets the result on each call, so a failed call returns null rather than an earlier
        // result.
        data = null;
        // When the network is available, the file is downloaded again even if a cached copy
        // exists. When the device is offline and nothing is cached, a download is still attempted.
        if (dataFile != null && !Helper.isNetworkAvailable(context)) {
            data = Helper.readData(dataFile);
        } else {
            FileDownloader downloader = new FileDownloader(url, context);
            if (downloader.download()) {
                Logger.info("JsonDataProvider : getDownloadedData :: success download");
                File requiredFile = StorageHelper.getFile(context, url);
                if (requiredFile != null) {
                    data = Helper.readData(requiredFile);
                }
            }
        }
        return data;
    }
}
