/*
 * Decodes an image at reduced size on a background thread, compresses it to PNG and returns it as
 * a Base64 string to the activity that started the task. doInBackground expects four string
 * parameters: a file path that is read only for the image's dimensions, a content URI that is read
 * for the pixels, a camera flag and a target size in pixels. The sample size worked out from the
 * file's dimensions is applied when the URI's stream is decoded. onPostExecute passes the result
 * to the activity's ResultCallback, and that result is null when decoding fails.
 */
package app.data;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class Base64ImageTask extends AsyncTask<String, Void, String> {

    private Activity activity;
    private ResultCallback listener = null;

    public Base64ImageTask(Activity activity) {
        this.activity = activity;
        // The cast throws ClassCastException at construction if the activity does not implement
        // ResultCallback.
        listener = (ResultCallback) activity;
    }

    public interface ResultCallback {
        void onResult(String str);
    }

    /**
     * Returns the largest power of two that still leaves both halved dimensions above the request.
     * For example, 4000x3000 with 500x500 requested: the halves are 2000 and 1500, so the size
     * goes 1 to 2, then to 4 (1000>500 and 750>500), then stops because 500 is not greater than
     * 500, and 4 is returned.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    @Override
    protected String doInBackground(String... param) {
        try {
            String filepath = param[0];
            String imagePath = param[1];
            // Any flag text other than "true" (in any case) gives false. A non-numeric size or
            // fewer than four parameters throws, and the catch below turns that into a null
            // result.
            boolean isCamera = Boolean.valueOf(param[2]);
            int scaleSize = Integer.parseInt(param[3]);

            if (filepath != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A bounds-only decode fills outWidth and outHeight without allocating pixels,
                // which calculateInSampleSize needs.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filepath, options);
                options.inSampleSize = calculateInSampleSize(options, scaleSize, scaleSize);
                options.inJustDecodeBounds = false;

                // The sample size comes from the file at filepath, so it fits this stream only
                // when both name the same image.
                try (InputStream in = activity.getContentResolver().openInputStream(Uri.parse(imagePath))) {
                    if (in != null) {
                        Bitmap originalBitmap = BitmapFactory.decodeStream(in, null, options);
                        if (originalBitmap != null) {
                            return encodeBitmap(originalBitmap, filepath, imagePath, isCamera);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on every failure path: null path, null stream, undecodable data or any
        // exception.
        return null;
    }

    @Override
    protected void onPostExecute(String base64String) {
        super.onPostExecute(base64String);
        try {
            if (listener != null) {
                listener.onResult(base64String);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty string, not null, if compression fails or encoding runs out of memory, so
     * the callback can get either empty or null on failure.
     */
    private String encodeBitmap(Bitmap bitmapImageWithFile, String filepath, String imagePath, boolean isCamera) {
        String encodedImage = "";
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // PNG is lossless, so Android ignores the quality value of 50 for it.
            bitmapImageWithFile.compress(Bitmap.CompressFormat.PNG, 50, outputStream);
            byte[] byteArray = outputStream.toByteArray();
            try {
                // Base64.DEFAULT inserts line breaks into the output.
                encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
        return encodedImage;
    }
}
