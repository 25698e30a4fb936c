/*
 * Gives typed, final references to the views of the fragment_login layout, so sign-in code can
 * reach its text fields, checkboxes and rows without its own lookups. inflate creates the layout
 * without attaching it, adds it to the parent only on request, and passes the root to bind. bind
 * checks each required id in one fixed order and stops at the first missing one, which it reports
 * by name. Otherwise it builds the object through the private constructor. One field,
 * parentLayout, is not looked up by id but is the root view itself, so it and getRoot return the
 * same object.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLoginBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView accept;

    /**
     * The password field is a plain EditText. The email side has both a TextInputLayout
     * (inputLayoutEmail) and an EditText (loginEmailid), kept as separate fields with no link
     * between them in this class.
     */
    @NonNull
    public final EditText edittextPassword;

    @NonNull
    public final ImageView googleImageview;

    @NonNull
    public final RelativeLayout header;

    /**
     * This type comes from the Material components library, so input_layout_email must be declared
     * with that class in the layout.
     */
    @NonNull
    public final TextInputLayout inputLayoutEmail;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivExit;

    @NonNull
    public final LinearLayout llForgetPassword;

    @NonNull
    public final LinearLayout llSignInOr;

    @NonNull
    public final LinearLayout llSignInWithEmail;

    /**
     * Declared as RelativeLayout, as are llSignInWithGoogle and llTCOrPAndP. The typed lookups in
     * bind require the views with these ids to be RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout llSignInWithFacebook;

    @NonNull
    public final RelativeLayout llSignInWithGoogle;

    @NonNull
    public final LinearLayout llSignInWithSocialAccount;

    @NonNull
    public final RelativeLayout llTCOrPAndP;

    @NonNull
    public final EditText loginEmailid;

    @NonNull
    public final CheckBox newsletterCheckbox;

    @NonNull
    public final RelativeLayout newsletterLayout;

    @NonNull
    public final TextView newsletterTextview;

    /**
     * Not found by id: bind sets it to the root view cast to RelativeLayout, so it is the same
     * object that getRoot returns.
     */
    @NonNull
    public final RelativeLayout parentLayout;

    /**
     * policyCheckbox and newsletterCheckbox are distinct CheckBox fields. This class keeps no
     * checked state of its own, so reading either one means asking the view.
     */
    @NonNull
    public final CheckBox policyCheckbox;

    @NonNull
    public final RelativeLayout policyLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout relativeLayoutEmail;

    @NonNull
    public final RelativeLayout relativeLayoutPassword;

    @NonNull
    public final TextView textviewForgetPassword;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tvButtonLogin;

    /**
     * Declared as ImageView, so the view with id tvHeader must be an ImageView. A TextView there
     * would make the lookup in bind throw ClassCastException.
     */
    @NonNull
    public final ImageView tvHeader;

    @NonNull
    public final TextView tvPrivacyPolicy;

    @NonNull
    public final TextView tvSignInWithFacebook;

    @NonNull
    public final TextView tvSignInWithGoogle;

    @NonNull
    public final TextView tvTermsAndConditions;

    /**
     * Private and positional, with many parameters of the same type (TextView, RelativeLayout,
     * LinearLayout, ImageView). The call in bind must list its arguments in exactly this order,
     * because swapping two TextViews would compile and bind each field to the other's view.
     */
    private FragmentLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView accept,
            @NonNull EditText edittextPassword, @NonNull ImageView googleImageview, @NonNull RelativeLayout header,
            @NonNull TextInputLayout inputLayoutEmail, @NonNull ImageView ivBack, @NonNull ImageView ivExit,
            @NonNull LinearLayout llForgetPassword, @NonNull LinearLayout llSignInOr,
            @NonNull LinearLayout llSignInWithEmail, @NonNull RelativeLayout llSignInWithFacebook,
            @NonNull RelativeLayout llSignInWithGoogle, @NonNull LinearLayout llSignInWithSocialAccount,
            @NonNull RelativeLayout llTCOrPAndP, @NonNull EditText loginEmailid, @NonNull CheckBox newsletterCheckbox,
            @NonNull RelativeLayout newsletterLayout, @NonNull TextView newsletterTextview,
            @NonNull RelativeLayout parentLayout, @NonNull CheckBox policyCheckbox,
            @NonNull RelativeLayout policyLayout, @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout relativeLayoutEmail, @NonNull RelativeLayout relativeLayoutPassword,
            @NonNull TextView textviewForgetPassword, @NonNull TextView tv1, @NonNull TextView tv2,
            @NonNull TextView tv3, @NonNull TextView tvButtonLogin, @NonNull ImageView tvHeader,
            @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvSignInWithFacebook,
            @NonNull TextView tvSignInWithGoogle, @NonNull TextView tvTermsAndConditions) {
        this.rootView = rootView;
        this.accept = accept;
        this.edittextPassword = edittextPassword;
        this.googleImageview = googleImageview;
        this.header = header;
        this.inputLayoutEmail = inputLayoutEmail;
        this.ivBack = ivBack;
        this.ivExit = ivExit;
        this.llForgetPassword = llForgetPassword;
        this.llSignInOr = llSignInOr;
        this.llSignInWithEmail = llSignInWithEmail;
        this.llSignInWithFacebook = llSignInWithFacebook;
        this.llSignInWithGoogle = llSignInWithGoogle;
        this.llSignInWithSocialAccount = llSignInWithSocialAccount;
        this.llTCOrPAndP = llTCOrPAndP;
        this.loginEmailid = loginEmailid;
        this.newsletterCheckbox = newsletterCheckbox;
        this.newsletterLayout = newsletterLayout;
        this.newsletterTextview = newsletterTextview;
        this.parentLayout = parentLayout;
        this.policyCheckbox = policyCheckbox;
        this.policyLayout = policyLayout;
        this.progressBar = progressBar;
        this.relativeLayoutEmail = relativeLayoutEmail;
        this.relativeLayoutPassword = relativeLayoutPassword;
        this.textviewForgetPassword = textviewForgetPassword;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvButtonLogin = tvButtonLogin;
        this.tvHeader = tvHeader;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvSignInWithFacebook = tvSignInWithFacebook;
        this.tvSignInWithGoogle = tvSignInWithGoogle;
        this.tvTermsAndConditions = tvTermsAndConditions;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The return type narrows ViewBinding's View to RelativeLayout, so callers get
        // layout-specific methods without a cast.
        return rootView;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent for layout parameters and nothing
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only shapes layout parameters. Attaching is done by hand below
        // so that bind always receives the layout's own root; with attachToRoot true, inflate
        // would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this call throws NullPointerException
            // before any lookup.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the first missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.accept;
            // The order of the lookups decides which id is reported when several are missing.
            // accept is checked first, so with both accept and tv3 absent the message names
            // accept.
            TextView accept = ViewBindings.findChildViewById(rootView, id);
            if (accept == null) {
                break missingId;
            }

            id = R.id.edittext_password;
            EditText edittextPassword = ViewBindings.findChildViewById(rootView, id);
            if (edittextPassword == null) {
                break missingId;
            }

            id = R.id.google_imageview;
            ImageView googleImageview = ViewBindings.findChildViewById(rootView, id);
            if (googleImageview == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.input_layout_email;
            // The typed assignment casts the found view, so a view with id input_layout_email of
            // another class throws ClassCastException instead of breaking to the missing-id path.
            TextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutEmail == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivExit;
            ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
            if (ivExit == null) {
                break missingId;
            }

            id = R.id.ll_forget_password;
            LinearLayout llForgetPassword = ViewBindings.findChildViewById(rootView, id);
            if (llForgetPassword == null) {
                break missingId;
            }

            id = R.id.llSignInOr;
            LinearLayout llSignInOr = ViewBindings.findChildViewById(rootView, id);
            if (llSignInOr == null) {
                break missingId;
            }

            id = R.id.llSignInWithEmail;
            LinearLayout llSignInWithEmail = ViewBindings.findChildViewById(rootView, id);
            if (llSignInWithEmail == null) {
                break missingId;
            }

            id = R.id.llSignInWithFacebook;
            RelativeLayout llSignInWithFacebook = ViewBindings.findChildViewById(rootView, id);
            if (llSignInWithFacebook == null) {
                break missingId;
            }

            id = R.id.llSignInWithGoogle;
            RelativeLayout llSignInWithGoogle = ViewBindings.findChildViewById(rootView, id);
            if (llSignInWithGoogle == null) {
                break missingId;
            }

            id = R.id.llSignInWithSocialAccount;
            LinearLayout llSignInWithSocialAccount = ViewBindings.findChildViewById(rootView, id);
            if (llSignInWithSocialAccount == null) {
                break missingId;
            }

            id = R.id.ll_t_c_or_p_and_p;
            RelativeLayout llTCOrPAndP = ViewBindings.findChildViewById(rootView, id);
            if (llTCOrPAndP == null) {
                break missingId;
            }

            id = R.id.login_emailid;
            EditText loginEmailid = ViewBindings.findChildViewById(rootView, id);
            if (loginEmailid == null) {
                break missingId;
            }

            id = R.id.newsletter_checkbox;
            CheckBox newsletterCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (newsletterCheckbox == null) {
                break missingId;
            }

            id = R.id.newsletter_layout;
            RelativeLayout newsletterLayout = ViewBindings.findChildViewById(rootView, id);
            if (newsletterLayout == null) {
                break missingId;
            }

            id = R.id.newsletter_textview;
            TextView newsletterTextview = ViewBindings.findChildViewById(rootView, id);
            if (newsletterTextview == null) {
                break missingId;
            }

            // This cast sits between lookups. A root that is not a RelativeLayout throws
            // ClassCastException here, after the newsletter ids pass and before policy_checkbox is
            // checked. No id is involved, so the exception message names no view.
            RelativeLayout parentLayout = (RelativeLayout) rootView;

            id = R.id.policy_checkbox;
            CheckBox policyCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (policyCheckbox == null) {
                break missingId;
            }

            id = R.id.policy_layout;
            RelativeLayout policyLayout = ViewBindings.findChildViewById(rootView, id);
            if (policyLayout == null) {
                break missingId;
            }

            // progress_bar and header are ids also used by fragment_home_list. Each binding
            // searches only below the root it is given, so the two bindings resolve them within
            // their own trees.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.relative_layout_email;
            RelativeLayout relativeLayoutEmail = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutEmail == null) {
                break missingId;
            }

            id = R.id.relative_layout_password;
            RelativeLayout relativeLayoutPassword = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutPassword == null) {
                break missingId;
            }

            id = R.id.textview_forget_password;
            TextView textviewForgetPassword = ViewBindings.findChildViewById(rootView, id);
            if (textviewForgetPassword == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            // Example: if tv_button_login is absent while every earlier id exists, control breaks
            // with id equal to R.id.tv_button_login. The ids from tvHeader to tvTermsAndConditions
            // are then never checked.
            id = R.id.tv_button_login;
            TextView tvButtonLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvButtonLogin == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            ImageView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.tvPrivacyPolicy;
            TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.tvSignInWithFacebook;
            TextView tvSignInWithFacebook = ViewBindings.findChildViewById(rootView, id);
            if (tvSignInWithFacebook == null) {
                break missingId;
            }

            id = R.id.tvSignInWithGoogle;
            TextView tvSignInWithGoogle = ViewBindings.findChildViewById(rootView, id);
            if (tvSignInWithGoogle == null) {
                break missingId;
            }

            id = R.id.tvTermsAndConditions;
            TextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsAndConditions == null) {
                break missingId;
            }

            // Reached only when every lookup found its view. The root is cast again here, which
            // cannot fail because the same cast for parentLayout already succeeded.
            return new FragmentLoginBinding((RelativeLayout) rootView, accept, edittextPassword, googleImageview,
                    header, inputLayoutEmail, ivBack, ivExit, llForgetPassword, llSignInOr, llSignInWithEmail,
                    llSignInWithFacebook, llSignInWithGoogle, llSignInWithSocialAccount, llTCOrPAndP, loginEmailid,
                    newsletterCheckbox, newsletterLayout, newsletterTextview, parentLayout, policyCheckbox,
                    policyLayout, progressBar, relativeLayoutEmail, relativeLayoutPassword, textviewForgetPassword, tv1,
                    tv2, tv3, tvButtonLogin, tvHeader, tvPrivacyPolicy, tvSignInWithFacebook, tvSignInWithGoogle,
                    tvTermsAndConditions);
        }
        // The message names only the first absent view, for example "Missing required view with
        // ID: com.zalsalio.android:id/ivExit". It is thrown as a NullPointerException, so
        // callers catching a layout mismatch must catch that type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
