/*
 * Collects an e-mail address, asks the server to issue a one-time code for a profile update, then
 * hands off to OTPVerfication and closes itself once that screen reports success. onCreateView
 * inflates the layout and calls initViews, which wires the back arrow and the submit button.
 * Submit checks the input and calls generateOTP. generateOTP posts on a Volley queue held in
 * mRequestQueue, created on first use, and its success listener starts OTPVerfication for a
 * result. onActivityResult passes RESULT_OK up to the host activity and pops this fragment, and
 * onDestroy stops the queue.
 */
package com.zalsalio.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zalsalio.android.R;
import com.zalsalio.android.activity.HomeActivity;
import com.zalsalio.android.activity.OTPVerfication;
import com.zalsalio.android.utility.Constants;
import com.zalsalio.android.utility.SharedPrefManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeEmailFragment extends Fragment {
    private View rootView;
    TextView tvHeader;
    ImageView ivBack;
    private HomeActivity homeActivity;
    EditText etEmail;
    TextView tvSubmit;
    ProgressBar progressBar;
    StringRequest stringRequest;
    RequestQueue mRequestQueue;
    /**
     * Every request is tagged with this value so the queue can find requests by tag; each fragment
     * keeps its own queue, so the shared "MyTag" string does not mix their requests.
     */
    public static final String TAG = "MyTag";
    /**
     * Links the startActivityForResult call in generateOTP to the switch in onActivityResult; both
     * must use the same code for the result to be recognised.
     */
    private final int OTP_REQUEST_CODE = 101;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup rootContainer, Bundle savedInstance) {
        // The layout is inflated with no parent, so the container's layout params are not applied
        // here; the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.change_email_fragment, null, false);
        if (getActivity() instanceof HomeActivity) {
            homeActivity = ((HomeActivity) getActivity());
            ((HomeActivity) getActivity()).showBackButton(false);
        }
        initViews();
        return rootView;
    }

    void initViews() {
        ivBack = rootView.findViewById(R.id.ivBack);
        // The pop only runs when the host is HomeActivity; under any other host the arrow does
        // nothing.
        ivBack.setOnClickListener(view -> {
            if (getActivity() instanceof HomeActivity) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        tvHeader = rootView.findViewById(R.id.tvHeader);
        progressBar = rootView.findViewById(R.id.progress_bar);
        // Hidden until generateOTP shows it; both response paths hide it again.
        progressBar.setVisibility(View.GONE);

        tvSubmit = rootView.findViewById(R.id.tvSubmit);
        etEmail = rootView.findViewById(R.id.etEmail);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before the empty check, so whitespace-only input is
                // rejected; there is no format check, so "abc" passes.
                if(etEmail.getText().toString().trim().equalsIgnoreCase("")){
                    Toast.makeText(getActivity(),"Enter your e-mail id", Toast.LENGTH_SHORT).show();
                } else {
                    generateOTP(etEmail.getText().toString(),"","profileupdate");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only code 101 is handled, and only with RESULT_OK; a cancelled OTP screen leaves this
        // fragment showing so the user can retry.
        switch(requestCode) {
            case OTP_REQUEST_CODE:
                if(resultCode == Activity.RESULT_OK){
                    // Sets the host activity's result before popping, so whatever later finishes
                    // that activity reports RESULT_OK.
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().getSupportFragmentManager().popBackStack();
                }
                break;

        }
    }


    private void generateOTP(final String mobile, final String password, final String action_type) {
        progressBar.setVisibility(View.VISIBLE);
        // The base URL is read from SharedPrefManager on every call and Constants.GENERATE_OTP is
        // appended to it.
        stringRequest = new StringRequest(Request.Method.POST, SharedPrefManager.read("sso_login_url","")+  Constants.GENERATE_OTP,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressBar.setVisibility(View.GONE);
                        // If the fragment has already detached, the response is dropped after the
                        // spinner is hidden, before anything that needs an activity runs.
                        if (getActivity() == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Any JSON body with a display_msg string counts as success. A body
                            // that is not JSON, or that lacks display_msg, throws JSONException,
                            // which leads to the generic toast and no OTP screen.
                            String message = jsonObject.getString("display_msg");
                            Toast.makeText(getActivity(),message, Toast.LENGTH_SHORT).show();
                            Intent l = new Intent(getActivity(), OTPVerfication.class);
                            l.putExtra("mobile",mobile);
                            l.putExtra("action",action_type);
                            l.putExtra("pwd",password);
                            // "change_email" tells OTPVerfication which flow started it;
                            // ChangeMobileFragment sends "change_phone" instead.
                            l.putExtra("from","change_email");
                            l.putExtra("loginSource",SharedPrefManager.read("login_source",""));
                            // Started from the fragment rather than the activity, so the result
                            // comes back to this fragment's onActivityResult with code 101.
                            startActivityForResult(l, OTP_REQUEST_CODE);
                            // Passing 0 for both animations switches off the activity transition.
                            getActivity().overridePendingTransition(0, 0);

                        } catch (JSONException e) {
                            //Json conversion error
                            e.printStackTrace();
                            Toast.makeText(getActivity(),"something went wrong, try again later", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                error.printStackTrace();
                // Network errors, timeouts and error status codes all end here with the same
                // message, and no OTP screen opens.
                Toast.makeText(getActivity(),"something went wrong, try again later", Toast.LENGTH_SHORT).show();
            }
        })
        {
            //adding parameters to send
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> parameters = new HashMap<>();
                // The e-mail text is sent under the user_mobile key, because generateOTP receives
                // it as its mobile argument; the password argument is not sent.
                parameters.put("user_mobile", mobile);
                parameters.put("action_type", action_type);
                return parameters;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("X-API-KEY", Constants.API_HEADER);
                // The token is read each time Volley builds the headers, so the value stored at
                // send time is the one used.
                headers.put("Authorization", "Bearer "+SharedPrefManager.read("login_token",""));
                return headers;
            }
        };

        // The queue is created once and reused for later submits; onDestroy clears it, so a later
        // call would build a new one.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getActivity());
        }
        int socketTimeout = 500000;
        // Volley's DefaultRetryPolicy adds timeout × multiplier on each retry: the first attempt
        // waits 500000 ms, and the one retry waits 500000 + 500000 × 1 = 1000000 ms.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        stringRequest.setRetryPolicy(policy);
        stringRequest.setTag(TAG);
        //adding the string request to request queue
        mRequestQueue.add(stringRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts its dispatch threads; setting the field to null makes the next
        // generateOTP build a fresh queue.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
            mRequestQueue = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from OTPVerfication, so the HomeActivity
        // header is set again each time.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showHomeHeader(false);
            ((HomeActivity) getActivity()).setSubHeader("Edit profile");
        }
    }
}
