/*
 * Changes the signed-in user's password. The form checks the current, new and confirm fields in
 * turn, posts them to the server, and on success stores the new password, sends an UPDATE_PASSWORD
 * event and pops itself. initViews wires the back arrow and a submit button whose checks stop at
 * the first failure; only when all pass does it call updateProfile. updateProfile posts to the SSO
 * base URL plus Constants.FORGOT_PASSWORD on a Volley queue created on first use and kept in
 * mRequestQueue. onStop cancels requests tagged TAG, and onDestroy stops and drops the queue.
 */
package com.zalsalio.android.fragment;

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
import com.zalsalio.android.utility.ClevertapEvents;
import com.zalsalio.android.utility.Constants;
import com.zalsalio.android.utility.SharedPrefManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangepasswordFragment extends Fragment {
    private View rootView;
    TextView tvHeader;
    TextView tvSubmit;
    ImageView ivBack;
    ProgressBar progressBar;
    private HomeActivity homeActivity;
    EditText etCurrentpassword;
    EditText etNewpassword;
    EditText etConfirmnewpassword;
    StringRequest stringRequest;
    RequestQueue mRequestQueue;
    /**
     * Tags each request so onStop can cancel them through this fragment's own queue.
     */
    public static final String TAG = "MyTag";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup rootContainer, Bundle savedInstance) {
        // Inflated without a parent, so the container's layout params are not applied; the
        // fragment manager attaches the view.
        rootView = inflater.inflate(R.layout.change_password_fragment, null, false);
        if (getActivity() instanceof HomeActivity) {
            homeActivity = ((HomeActivity) getActivity());
            ((HomeActivity) getActivity()).showBackButton(false);
        }
        initViews();
        return rootView;
    }

    void initViews() {
        ivBack = rootView.findViewById(R.id.ivBack);
        // The pop only happens when the host is HomeActivity.
        ivBack.setOnClickListener(view -> {
            if (getActivity() instanceof HomeActivity) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        tvHeader = rootView.findViewById(R.id.tvHeader);
        progressBar = rootView.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);

        tvSubmit = rootView.findViewById(R.id.tvSubmit);
        etCurrentpassword = rootView.findViewById(R.id.etCurrentpassword);
        etNewpassword = rootView.findViewById(R.id.etNewpassword);
        etConfirmnewpassword = rootView.findViewById(R.id.etConfirmnewpassword);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: current, new, confirm, then match. Only the first
                // failing check shows its toast, so blank current and new fields report only the
                // current one.
                if (etCurrentpassword.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), getString(R.string.enter_your_current_password),
                            Toast.LENGTH_SHORT).show();
                } else if (etNewpassword.getText().toString().trim().equalsIgnoreCase("")){
                   Toast.makeText(getActivity(), getString(R.string.enter_your_new_password),
                            Toast.LENGTH_SHORT).show();
                }else if (etConfirmnewpassword.getText().toString().trim().equalsIgnoreCase("")){
                    Toast.makeText(getActivity(), getString(R.string.confirm_your_new_password),
                            Toast.LENGTH_SHORT).show();
                }else if (!etNewpassword.getText().toString().trim().equals(etConfirmnewpassword.getText().
                        toString().trim())){
                        Toast.makeText(getActivity(), getString(R.string.match_your_new_password),
                                Toast.LENGTH_SHORT).show();
                }else{
                    updateProfile();
                }
            }
        });
    }

    private void updateProfile() {
        progressBar.setVisibility(View.VISIBLE);
        // Posts to Constants.FORGOT_PASSWORD appended to the SSO base URL read at call time.
        stringRequest = new StringRequest(Request.Method.POST, SharedPrefManager.read("sso_login_url","")+ Constants.FORGOT_PASSWORD,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressBar.setVisibility(View.GONE);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Any JSON body with display_msg is treated as success. A body that is
                            // not JSON, or one without that key, only prints the stack trace, so
                            // the screen stays open with the spinner hidden and no toast.
                            String message = jsonObject.getString("display_msg");
                            Toast.makeText(getActivity(),message, Toast.LENGTH_SHORT).show();
                            // Stores the untrimmed new-password text exactly as typed, read from
                            // the field when the response arrives.
                            SharedPrefManager.write("user_password",
                                    etNewpassword.getText().toString());

                            // Exceptions from sending the event are swallowed so that the pop
                            // below still runs.
                            try {
                                ClevertapEvents.getInstance().sendEvent(getActivity(), "UPDATE_PASSWORD");
                            }catch (Exception e){

                            }

                            // Pops without checking getActivity(), so this path expects the
                            // fragment to still be attached when the response is delivered.
                            getActivity().getSupportFragmentManager().popBackStack();

                        } catch (JSONException e) {
                            //Json conversion error
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                // Every Volley failure, including timeouts and error status codes, shows this
                // message, and the form stays filled for a retry.
                Toast.makeText(getActivity(), "Unable to change password. Please try again.",
                        Toast.LENGTH_SHORT).show();
            }
        })
        {
            //adding parameters to send
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> parameters = new HashMap<>();
                // Volley builds the body from these fields when the request is sent, not at click
                // time, and sends the untrimmed text the checks above compared after trimming.
                parameters.put("current_password", etCurrentpassword.getText().toString());
                parameters.put("new_password", etNewpassword.getText().toString());
                // A fixed JSON string is sent as the loginwith form value, alongside the two
                // passwords.
                parameters.put("loginwith", "{\"source\":\"com.financialexpress.android\",\"source_key\":\"a\",\"source_type\":\"aos\"}");
                return parameters;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("X-API-KEY", Constants.API_HEADER);
                // The token is read from SharedPrefManager whenever Volley builds the headers.
                headers.put("Authorization", "Bearer "+SharedPrefManager.read("login_token",""));
                return headers;
            }
        };

        // Created on the first submit and reused for later ones until onDestroy clears it.
        if (mRequestQueue == null)
            mRequestQueue = Volley.newRequestQueue(getActivity());
        int socketTimeout = 500000;
        // First attempt waits 500000 ms; with one retry and multiplier 1 the retry waits 500000 +
        // 500000 × 1 = 1000000 ms.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        stringRequest.setRetryPolicy(policy);
        stringRequest.setTag(TAG);
        //adding the string request to request queue
        mRequestQueue.add(stringRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the HomeActivity header settings every time the fragment resumes.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showHomeHeader(false);
            ((HomeActivity) getActivity()).setSubHeader("Edit profile");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling by TAG means a password change still in flight when the screen stops gets
        // neither callback, so neither the stored password nor the event is updated. Any exception
        // from the cancel is swallowed.
        try {
            if (mRequestQueue != null)
                mRequestQueue.cancelAll(TAG);
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping halts the queue's threads, and clearing the field makes any later updateProfile
        // create a new queue.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
            mRequestQueue = null;
        }
    }
}
