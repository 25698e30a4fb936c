/*
 * Downloads the text at a URL over HTTP and writes it to a file in the app's storage directory.
 * The file is located by passing the URL to StorageHelper. download fetches the whole body into a
 * string with fetchContent, copies its bytes to the file in 1024-byte chunks and records whether
 * that succeeded.
 */
package app.data;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {

    private Context context;
    private String url;
    private boolean downloaded;
    private String filePath;

    public FileDownloader(String url, Context context) {
        Logger.debug("Downloader.Downloader() :: start");
        this.url = url;
        // The URL itself is the name that StorageHelper resolves to the target file.
        this.filePath = url;
        this.downloaded = false;
        this.context = context;
        Logger.debug("Donloader.Downloader() :: end");
    }

    public boolean download() {
        try {
            String downloadFile = StorageHelper.getFile(StorageHelper.getDir(context), filePath).toString();

            // Only '>' and spaces are percent-encoded, and every other character is left as given.
            String actualUrl = this.url.replace(">", "%3E").replace(" ", "%20");
            Logger.debug("Downloader : url " + actualUrl);
            Logger.debug("Downloader : NetworkManager starts");
            new NetworkMonitor(context) {
                @Override
                public void onNoConnection() {
                    Logger.debug("Downloader : No Network Available ");
                }
            };
            // fetchContent returns null on any network failure. length() then throws, and the
            // catch below turns that into a false result.
            String HTML = fetchContent(actualUrl);
            long lenghtOfFile = HTML.length();
            InputStream input = new ByteArrayInputStream(HTML.getBytes());

            int bytesRead = 0;
            long total = 0, percent = 0, lastPercent = 0;
            byte data[] = new byte[1024];
            FileOutputStream output = new FileOutputStream(downloadFile);
            try {
            // the percentage is tracked in steps of ten but not reported anywhere
            while ((bytesRead = input.read(data)) != -1) {
                total += bytesRead;
                // For example, a 2500-character body read in chunks of 1024, 1024 and 452 gives
                // 40, 81 and 100 percent. lastPercent changes to 40 and then to 100.
                percent = total * 100 / lenghtOfFile;
                if (percent % 10 == 0 && lastPercent != percent) {
                    lastPercent = percent;
                }
                output.write(data, 0, bytesRead);
            }
            } finally {
                // Closes the file even when a write throws.
                output.close();
            }
            input.close();
            this.downloaded = true;
        } catch (Exception e) {
            // Any failure, from resolving the file through fetching to writing, ends as false.
            this.downloaded = false;
        }
        Logger.debug("Downloader : Download status " + downloaded);
        return this.downloaded;
    }

    /**
     * Returns the response body, or null if connecting or reading fails. readLine drops line
     * terminators, so the lines are joined with nothing between them: "a\nb" is returned as "ab".
     * Bytes are decoded with the platform's default charset.
     */
    private String fetchContent(String url) {
        BufferedInputStream in = null;
        String html = null;
        try {
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
            urlConnection.connect();
            in = new BufferedInputStream(urlConnection.getInputStream());

            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
            StringBuffer strBuffer = new StringBuffer();
            String line = "";
            while ((line = bufferedReader.readLine()) != null) {
                strBuffer.append(line);
            }
            html = strBuffer.toString();
        } catch (Exception e) {
        } finally {
            try {
                if (in != null) in.close();
            } catch (IOException e) {
            }
        }
        return html;
    }
}
