/*
 * A Picasso transformation that draws the source image without colour onto a new bitmap, then
 * multiplies a tiled overlay image from resourceId over it. The source and the overlay are
 * recycled after drawing, and the new bitmap is returned. key includes resourceId, so results with
 * different overlays are cached separately.
 */
package app.data;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.IOException;

public class GrayscaleTransformation implements Transformation {

    private final Picasso picasso;
    private int resourceId;

    public GrayscaleTransformation(Picasso picasso, int resourceId) {
        this.picasso = picasso;
        this.resourceId = resourceId;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // getConfig can return null, so ARGB_8888 is used in that case to keep the output bitmap
        // valid.
        Bitmap.Config config = (source.getConfig() != null) ? source.getConfig() : Bitmap.Config.ARGB_8888;

        Bitmap finalBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), config);
        Bitmap imageToDraw;

        try {
            // This is a blocking load, which Picasso allows here because transformations run off
            // the main thread. A missing resource becomes an unchecked exception, because
            // transform cannot throw IOException.
            imageToDraw = picasso.load(resourceId).get();
        } catch (IOException e) {
            throw new RuntimeException("Failed to apply transformation! Missing resource.");
        }

        // REPEAT tiles the overlay in both directions when it is smaller than the source.
        BitmapShader shader = new BitmapShader(imageToDraw, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 turns every pixel into its gray level.
        colorMatrix.setSaturation(0);

        ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(colorMatrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(grayColorFilter);

        Canvas canvas = new Canvas(finalBitmap);
        canvas.drawBitmap(source, 0, 0, paint);

        paint.setColorFilter(null);
        paint.setShader(shader);
        // MULTIPLY keeps the gray where the overlay is white and darkens it where the overlay is
        // darker.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), paint);

        // Recycling is safe only because a different bitmap is returned. Picasso requires the
        // source to be recycled in that case, and the caller must not use it afterwards.
        source.recycle();
        imageToDraw.recycle();

        return finalBitmap;
    }

    @Override
    public String key() {
        return "grayscaleTransformation(resourceId=" + resourceId + ")";
    }
}
