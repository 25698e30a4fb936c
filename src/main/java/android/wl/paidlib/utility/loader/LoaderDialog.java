/*
 * Wraps a Dialog that uses the kprogresshud_hud layout, set up through chained setters that each
 * return this same object and shown or hidden with show and dismiss. setStyle and setTheme accept
 * a value but change nothing, so the HUD always looks the same.
 */
package android.wl.paidlib.utility.loader;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.wl.paidlib.R;

/** A small progress HUD: a spinner with an optional title and message over a dimmed screen. */
public class LoaderDialog {

    public enum LoaderStyle { SPIN_INDETERMINATE }

    private final Dialog dialog;

    private LoaderDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is set in the constructor so the label views exist when setTitle or
        // setMessage look them up.
        dialog.setContentView(R.layout.kprogresshud_hud);
    }

    public static LoaderDialog create(Context context) {
        return new LoaderDialog(context);
    }

    public LoaderDialog setStyle(LoaderStyle style) {
        return this;
    }

    private LoaderDialog text(int id, String text) {
        TextView view = dialog.findViewById(id);
        view.setText(text);
        // A null or empty text hides its label, so a HUD with only a title shows no blank message
        // line.
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }

    public LoaderDialog setTitle(String title) {
        return text(R.id.label, title);
    }

    public LoaderDialog setMessage(String message) {
        return text(R.id.details_label, message);
    }

    public LoaderDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /** The HUD has one look, whatever the theme number. */
    public LoaderDialog setTheme(int theme) {
        return this;
    }

    /** How much the screen behind is dimmed (0 to 1). */
    public LoaderDialog setAlpha(float dim) {
        // 0 leaves the screen behind undimmed and 1 dims it fully, for example setAlpha(0.5f) for
        // half.
        dialog.getWindow().setDimAmount(dim);
        return this;
    }

    public void show() { dialog.show(); }
    public void dismiss() { dialog.dismiss(); }
    public boolean isShowing() { return dialog.isShowing(); }
}
