/*
 * Holds two lazily built Volley request queues and sends each request to one of them according to
 * a shared mode flag. getInstance keeps one instance bound to the application context, and
 * setBasicMode sets the flag. addRequest tags the request and adds it to the basic queue when the
 * flag is true, or to the pinned queue otherwise. Each queue gets its own 50 MB disk cache and is
 * started on first use.
 */
package app.request;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import app.data.Logger;

import java.io.File;

public class PinnedRequestQueue {

    static PinnedRequestQueue instance;
    Context context;
    private RequestQueue pinnedQueue;
    private RequestQueue basicQueue;
    /**
     * Starts true, so requests go to the basic queue until setBasicMode(false) is called.
     */
    private boolean basicMode = true;


    private PinnedRequestQueue(Context newcontext) {
        this.context = newcontext;

    }


    public RequestQueue getBasicQueue() {

        // Built on the first call, with a cache of 1024 × 1024 × 50 = 52,428,800 bytes in the
        // "pinned_basic" subdirectory, kept apart from the pinned queue's "pinned_ssl".
        if (basicQueue == null) {

            // 50 MB cache
            DiskBasedCache cache = new DiskBasedCache(new File(context.getApplicationContext().getCacheDir(), "pinned_basic"), 1024 * 1024 * 50);
            Logger.error("api ", "in basic");

            BasicNetwork network = new BasicNetwork(new HurlStack());


            basicQueue = new RequestQueue(cache, network);

            // start launches the queue's dispatcher threads; without it, added requests would
            // never be sent.
            basicQueue.start();
        }

        return basicQueue;
    }

    public void addRequest(final Request<?> request, String tag) {
        // TextUtils.isEmpty counts null as empty, so a null or empty tag becomes "AllRequest".
        request.setTag(TextUtils.isEmpty(tag) ? "AllRequest" : tag);

        if (basicMode) {
            getBasicQueue().add(request);

        } else {
            getPinnedQueue().add(request);

        }
    }


    public RequestQueue getPinnedQueue() {

        if (pinnedQueue == null) {

            // 50 MB cache
            DiskBasedCache cache = new DiskBasedCache(new File(context.getApplicationContext().getCacheDir(), "pinned_ssl"), 1024 * 1024 * 50);
            Logger.error("api ", "in security pinning");

            BasicNetwork network = new BasicNetwork(new HurlStack(null));


            pinnedQueue = new RequestQueue(cache, network);

            pinnedQueue.start();
        }

        return pinnedQueue;
    }


    public void setBasicMode(boolean decision) {
        this.basicMode = decision;

        Logger.error("api ", basicMode ? "will not pin simple work " : "will pin ssl");
    }


    public static synchronized PinnedRequestQueue getInstance(Context context) {

        if (instance == null) {
            // Storing the application context keeps the long-lived singleton from holding on to an
            // Activity.
            instance = new PinnedRequestQueue(context.getApplicationContext());
        }

        return instance;
    }


}
