/*
 * Shows a user avatar clipped to a circle or rounded rectangle with a stroked border. The picture
 * is loaded with Picasso from a network URL or a local file path. While it loads, or when there is
 * no URL, the view shows a placeholder: the user's initials drawn in white on a black shape, or a
 * default drawable when there are no initials. setUserFullName and setUserAvatarUrl both call
 * refreshView, which recomputes the initials, rebuilds the placeholder and starts the load. The
 * bounds set in onMeasure are shared by onDraw's border and clip and by the rounded placeholder.
 */
package android.wl.paidlib.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.wl.paidlib.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

public class AvatarView extends AppCompatImageView {
    Paint fillPaint;
    int cornerRadius;
    RectF bounds;
    Path clipPath;
    private Paint borderPaint;
    private Context hostContext;
    /**
     * initials is recomputed from fullName on every refresh. A null avatarUrl means only the
     * placeholder is shown.
     */
    String initials, fullName, avatarUrl;
    private int avatarSize;
    Drawable placeholderDrawable;
    TextPaint textPaint;
    /**
     * 1 selects rounded-rectangle drawing and clipping, 0 selects a circle. It is set only in
     * readAttributes, so a view built in code stays a circle.
     */
    int shape;

    public AvatarView(final Context context) {
        super(context);
        initView();
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initView();
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initView();
    }

    private void readAttributes(final AttributeSet attrs) {
        final TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.AvatarView, 0, 0);
        try {
            // Any non-null avatar_shape value, whatever its text, selects the rounded shape; only
            // a missing attribute yields the circle.
            if (typedArray.getString(R.styleable.AvatarView_avatar_shape) != null) {
                shape = 1;
            } else
                shape = 0;
        } finally {
            // Recycled in finally so the TypedArray is released even if reading it throws.
            typedArray.recycle();
        }
    }

    protected void initView() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bounds = new RectF();
        clipPath = new Path();
        avatarSize = getResources().getDimensionPixelSize(R.dimen.avatar_size);
        cornerRadius = (int) getResources().getDimension(R.dimen.avatar_corner_radius);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Converts 16 scaled pixels to pixels. With scaledDensity 2.0 the text is 32 px.
        // setTextSize applies the same conversion.
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.WHITE);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        borderPaint.setColor(ContextCompat.getColor(getContext(), R.color.border_color));
        borderPaint.setStrokeWidth(getContext().getResources().getDimension(R.dimen.border_width));
    }

    private void createPlaceholder() {
        // Null or empty initials fall back to the bundled user drawable instead of the
        // text-drawing placeholder.
        if (TextUtils.isEmpty(initials)) {
            placeholderDrawable = getResources().getDrawable(R.drawable.user);
        } else {
            placeholderDrawable = new Drawable() {
                @Override
                public void draw(@NonNull Canvas canvas) {
                    final int centerX = Math.round(canvas.getWidth() * 0.5f);
                    final int centerY = Math.round(canvas.getHeight() * 0.5f);
                    if (initials != null) {
                        // textWidth is half the measured width. Subtracting it from centerX
                        // centers the text: a width of 40 with centerX 50 starts the text at x =
                        // 30.
                        final float textWidth = textPaint.measureText(initials) * 0.5f;
                        // Shift the baseline down by a fraction of the ascent to center the text vertically
                        final float textYOffset = textPaint.getFontMetrics().ascent * -0.4f;
                        if (shape == 1) {
                            // Uses the bounds set in onMeasure, which stay empty until the view
                            // has been measured.
                            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
                        } else {
                            // The radius is the larger of half the height and a quarter of the
                            // text width. The height is halved in integer arithmetic, so a height
                            // of 101 gives 50.
                            canvas.drawCircle(centerX, centerY, Math.max((float) (canvas.getHeight() / 2), textWidth / 2.0f), fillPaint);
                        }
                        canvas.drawText(initials, centerX - textWidth, centerY + textYOffset, textPaint);
                    }
                }

                // Alpha and color filters are ignored, and getOpacity reports UNKNOWN.
                @Override
                public void setAlpha(int alpha) {

                }

                @Override
                public void setColorFilter(@Nullable ColorFilter colorFilter) {

                }

                @Override
                public int getOpacity() {
                    return PixelFormat.UNKNOWN;
                }
            };
        }

    }

    private void refreshView() {
        // Both branches set a black fill. A non-null hostContext only reapplies the white text
        // color.
        if (hostContext != null) {
            fillPaint.setColor(Color.parseColor("#000000"));
            textPaint.setColor(Color.WHITE);
        } else {
            fillPaint.setColor(Color.parseColor("#000000"));
        }
        initials = Helper.getShortName(fullName);
        this.createPlaceholder();
        if (this.avatarUrl != null) {
            // Any URL containing "http" anywhere is loaded from the network. Anything else, such
            // as "/sdcard/a.png", is treated as a file path.
            if (this.avatarUrl.contains("http")) {
                RequestCreator creator = Picasso.get()
                        .load(avatarUrl)
                        .placeholder(placeholderDrawable)
                        .centerCrop();
                // Loads a square of avatarSize pixels, and centerCrop fills it without distortion.
                creator.resize(avatarSize, avatarSize)
                        .into(this);
            } else {
                RequestCreator creator = Picasso.get()
                        .load(new File(avatarUrl))
                        .placeholder(placeholderDrawable)
                        .centerCrop();
                creator.resize(avatarSize, avatarSize)
                        .into(this);
            }

        } else {
            // With no URL, the placeholder is set directly and a redraw is requested.
            this.setImageDrawable(placeholderDrawable);
            this.invalidate();
        }
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // Reset on each draw so the clip shapes from earlier frames do not accumulate.
        clipPath.reset();
        if (shape == 1) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, borderPaint);
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        } else {
            // The border radius is reduced by the border width, but the clip radius is not. With a
            // height of 100 and a width of 2, the border sits at radius 48 and the clip at 50.
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), bounds.height() / 2f - getContext().getResources().getDimension(R.dimen.border_width), borderPaint);
            clipPath.addCircle(bounds.centerX(), bounds.centerY(), bounds.height() / 2f, Path.Direction.CW);
        }
        // The border is drawn before clipping. Only the image drawn by super.onDraw is limited to
        // the clip path.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        // The bounds come from the raw spec sizes, not the measured dimensions, so an AT_MOST spec
        // of 200 gives 200-wide bounds.
        bounds.set(0, 0, width, height);
    }

    /**
     * Only checked for null in refreshView.
     */
    public void setContext(Context context) {
        hostContext = context;
    }

    public void setTextSize(float textSize) {
        textPaint.setTextSize(textSize * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setUserAvatarUrl(String url) {
        this.avatarUrl = url;
        this.refreshView();
    }

    /**
     * Each setter runs a full refresh, so setting both starts two loads. The later call's
     * placeholder reflects both values.
     */
    public void setUserFullName(final String fullName) {
        this.fullName = fullName;

        this.refreshView();
    }
}
