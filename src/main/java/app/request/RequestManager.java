/*
 * Keeps one process-wide Volley queue with a 10 MB disk cache and an HttpURLConnection network.
 * addRequest tags and queues requests on it, and getCachedResponse reads a body back out of the
 * same cache. The first getInstance call supplies the context whose cache dir holds that cache.
 */
package app.request;

import android.content.Context;
import android.text.TextUtils;

import com.android.viewerlib.utility.RWViewerLog;
import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.io.UnsupportedEncodingException;

public class RequestManager {

    private RequestQueue queue;
    /**
     * Static and set only by the first getInstance; contexts passed later are ignored because the
     * instance already exists.
     */
    private static Context appContext;
    private static final String TAG = "arl: "+RequestManager.class.getName() + ": ";
    private static RequestManager instance;

    private RequestManager(Context context){
        appContext = context;
        queue = getRequestQueue();
    }



    public void addRequest(Request<?> request,String tag){
        // A null or empty tag falls back to TAG, so untagged requests share one tag and can be
        // cancelled together.
        request.setTag(TextUtils.isEmpty(tag)?TAG:tag);
        getRequestQueue().add(request);
    }

    public String getCachedResponse(String urlKey, Context context,int keyPrefix){

        try {
            Cache cache = RequestManager.getInstance(context).getRequestQueue().getCache();
            // Looks up keyPrefix, a colon and the URL, e.g. 0 and "u" give "0:u"; an entry stored
            // under any other key is not found.
            Cache.Entry entry = cache.get(keyPrefix+":"+urlKey);
            RWViewerLog.d(TAG, "getCache() entry " + entry);
            if (entry != null) {
                // The body is returned whether or not the entry has expired.
                return new String(entry.data, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }catch (OutOfMemoryError e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public RequestQueue getRequestQueue() {

        if(queue==null){

            //10 MB cache;
            DiskBasedCache cache = new DiskBasedCache(new File(appContext.getCacheDir(), "request_manager2"), 1024*1024*(10));
            BasicNetwork network = new BasicNetwork(new HurlStack());


            queue = new RequestQueue(cache,network);
            // start launches the dispatcher threads that process added requests.
            queue.start();
        }

        return queue;
    }



    public static synchronized RequestManager getInstance(Context context) {

        if (instance == null) {
            instance = new RequestManager(context);
        }

        return instance;
    }

}
