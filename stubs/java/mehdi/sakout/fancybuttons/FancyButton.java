// Stand-in for FancyButtons (not served by any registry here): a button-like LinearLayout holding one TextView, drawn with the colours it is given.
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FancyButton extends LinearLayout {

    /** android:textColor and android:text, in the ascending id order obtainStyledAttributes needs. */
    private static final int[] TEXT_ATTRS = {android.R.attr.textColor, android.R.attr.text};

    /**
     * Unlike the library's button, which can also show an icon beside its text, this stub holds
     * only a text view.
     */
    private final TextView textView;
    private int backgroundColor = Color.TRANSPARENT;
    private Integer focusBackgroundColor;
    private int borderColor = Color.TRANSPARENT;
    private int borderWidth;
    private int radius;

    public FancyButton(Context context) {
        this(context, null);
    }

    /** A layout may give android:text, android:textColor and a colour android:background to start with. */
    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setFocusable(true);
        if (getBackground() instanceof ColorDrawable) {
            backgroundColor = ((ColorDrawable) getBackground()).getColor();
        }
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // Only android:text and android:textColor are read; the library's own attributes such as
        // fb_text, fb_textColor, fb_defaultColor, fb_focusColor, fb_borderWidth and fb_radius are
        // ignored by this stub.
        TypedArray values = context.obtainStyledAttributes(attrs, TEXT_ATTRS);
        if (values.hasValue(0)) {
            textView.setTextColor(values.getColorStateList(0));
        }
        textView.setText(values.getText(1));
        values.recycle();
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        applyBackground();
    }

    /** The colour shown while the button is pressed or focused. */
    public void setFocusBackgroundColor(int color) {
        focusBackgroundColor = color;
        applyBackground();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        applyBackground();
    }

    /** Width in dp. */
    public void setBorderWidth(int width) {
        borderWidth = width;
        applyBackground();
    }

    /** Corner radius in dp. */
    public void setRadius(int radius) {
        this.radius = radius;
        applyBackground();
    }

    private void applyBackground() {
        GradientDrawable normal = shape(backgroundColor);
        if (focusBackgroundColor == null) {
            setBackground(normal);
            return;
        }
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, shape(focusBackgroundColor));
        states.addState(new int[]{android.R.attr.state_focused}, shape(focusBackgroundColor));
        states.addState(new int[]{}, normal);
        setBackground(states);
    }

    private GradientDrawable shape(int color) {
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius * density);
        if (borderWidth > 0) {
            drawable.setStroke(Math.round(borderWidth * density), borderColor);
        }
        return drawable;
    }
}
