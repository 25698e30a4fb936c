/*
 * Shows the user's stored profile as a form, checks the required fields, and sends name, gender
 * and date of birth to the account server with a PUT. setData fills the fields from shared
 * preferences on every resume. It runs again after a successful update, once the form values have
 * been written back to preferences. Mobile, email, address and password are changed in separate
 * screens opened through HomeActivity. One Volley queue is created on the first submit; onStop
 * cancels its requests by tag, and onDestroy stops and drops it.
 */
package com.zalsalio.android.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zalsalio.android.R;
import com.zalsalio.android.activity.HomeActivity;
import com.zalsalio.android.utility.AppUtil;
import com.zalsalio.android.utility.ClevertapEvents;
import com.zalsalio.android.utility.Constants;
import com.zalsalio.android.utility.SharedPrefManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditprofileFragment extends Fragment {
    /**
     * Tag put on every update request, so that onStop can cancel them all with one call.
     */
    public static final String TAG = "MyTag";
    RequestQueue mRequestQueue;
    StringRequest stringRequest;
    private HomeActivity homeActivity;
    private Calendar mcalendar;
    /**
     * Today's date, refreshed each time the picker opens and used as its starting date.
     */
    private int year, month, day;
    EditText etFirstname, etLastname, etDOB, etMobile, etEmail, etAddress, etPassword;
    LinearLayout changePasswordLayout;

    Spinner spinnerGender;
    /**
     * Starts as the stored gender and is replaced by the spinner's label whenever an item is
     * reported selected. It is sent in the request and saved on success.
     */
    String selectedGender;
    TextView tvSubmit, tvEditMobile, tvEditEmail, tvEditAddress, tvEditPassword;

    ImageView ivBack;
    TextView tvHeader;
    ProgressBar progressBar;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.edit_profile, null, false);
        if (getActivity() instanceof HomeActivity) {
            homeActivity = (HomeActivity) getActivity();
            ((HomeActivity) getActivity()).showBackButton(false);
        }
        initViews();

        return rootView;

    }

    void initViews() {
        ivBack = rootView.findViewById(R.id.ivBack);
        ivBack.setOnClickListener(view -> {
            if (getActivity() instanceof HomeActivity) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        tvHeader = rootView.findViewById(R.id.tvHeader);
        tvHeader.setText("Edit profile");
        progressBar = rootView.findViewById(R.id.progress_bar);
        // Hidden until a request is in flight; updateProfile shows it, and the success, error and
        // onStop paths hide it again.
        progressBar.setVisibility(View.GONE);
        changePasswordLayout = rootView.findViewById(R.id.changePasswordLayout);

        tvSubmit = rootView.findViewById(R.id.tvSubmit);
        tvEditMobile = rootView.findViewById(R.id.tvEditMobile);
        tvEditEmail = rootView.findViewById(R.id.tvEditEmail);
        tvEditAddress = rootView.findViewById(R.id.tvEditAddress);
        tvEditPassword = rootView.findViewById(R.id.tvEditPassword);

        etFirstname = rootView.findViewById(R.id.etFirstname);
        etLastname = rootView.findViewById(R.id.etLastname);
        etDOB = rootView.findViewById(R.id.etDOB);

        // Tapping the date field opens the date picker.
        etDOB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateDialog();

            }
        });
        etMobile = rootView.findViewById(R.id.etMobile);
        etEmail = rootView.findViewById(R.id.etEmail);
        etAddress = rootView.findViewById(R.id.etAddress);
        etPassword = rootView.findViewById(R.id.etChangepassword);

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and only the first empty field is reported. Each value is
                // trimmed, so whitespace-only text counts as empty.
                if (etFirstname.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "enter your first name", Toast.LENGTH_SHORT).show();
                } else if (etLastname.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "enter your last name", Toast.LENGTH_SHORT).show();
                } else if (etDOB.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "enter your date of birth", Toast.LENGTH_SHORT).show();
                } else {

                    // The request is only sent when a network is available; otherwise a toast
                    // shows and nothing changes.
                    if (AppUtil.isNetworkAvailable(getActivity()))
                        updateProfile();
                    else
                        Toast.makeText(getActivity(), getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();

                }
            }
        });

        tvEditAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each edit link pushes a new screen. Its result shows up here when onResume calls
                // setData on return.
                AddressFragment addressFragment = new AddressFragment();
                if (getActivity() != null)
                    ((HomeActivity) getActivity()).loadFragment(addressFragment, null);
            }
        });


        tvEditPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChangepasswordFragment changepasswordFragment = new ChangepasswordFragment();
                if (getActivity() != null)
                    ((HomeActivity) getActivity()).loadFragment(changepasswordFragment, null);
            }
        });
        tvEditMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChangeMobileFragment changeMobileFragment = new ChangeMobileFragment();
                if (getActivity() != null)
                    ((HomeActivity) getActivity()).loadFragment(changeMobileFragment, null);
            }
        });
        tvEditEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChangeEmailFragment changeEmailFragment = new ChangeEmailFragment();
                if (getActivity() != null)
                    ((HomeActivity) getActivity()).loadFragment(changeEmailFragment, null);
            }
        });


        spinnerGender = rootView.findViewById(R.id.spinnerGender);
        List<String> genderList = new ArrayList<String>();
        // Order matters: index 0 is Male and index 1 is Female, matching the selection logic
        // below.
        genderList.add("Male");
        genderList.add("Female");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_text, genderList);
        dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
        spinnerGender.setAdapter(dataAdapter);
        // A stored "male" in any case selects index 0, any other non-empty value selects index 1,
        // and an empty value leaves the spinner's default.
        if (!SharedPrefManager.read("user_gender", "").equalsIgnoreCase("")) {
            if (SharedPrefManager.read("user_gender", "").equalsIgnoreCase("male")) {
                spinnerGender.setSelection(0);
            } else {
                spinnerGender.setSelection(1);
            }
        }
        spinnerGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                selectedGender = genderList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Set after the listener is attached, so the stored value is what gets sent until the
        // spinner reports a selection.
        selectedGender = SharedPrefManager.read("user_gender", "");


    }

    /**
     * Opens a date picker that starts at today and uses today as its maximum, so a future birth
     * date can't be chosen.
     */
    public void DateDialog() {

        mcalendar = Calendar.getInstance();

        //Current Day
        day = mcalendar.get(Calendar.DAY_OF_MONTH);
        //Current Year
        year = mcalendar.get(Calendar.YEAR);
        //Current Month
        month = mcalendar.get(Calendar.MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // The picker's month is zero-based, hence the +1, and no zero padding is added.
                // Example: 5 March 2001 arrives as 5, 2, 2001 and is shown as "5/3/2001".
                etDOB.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
            }
        }, year, month, day);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();

    }

    /**
     * Fills the form from shared preferences. It is called from onResume and after a successful
     * update, so it relies on initViews having already found the views.
     */
    void setData() {

        // Password change is hidden for the two social login sources and shown for any other
        // source, including none.
        if(SharedPrefManager.read("login_source","").equalsIgnoreCase("Logged in via Google") || SharedPrefManager.read("login_source","").equalsIgnoreCase("Logged in via Facebook")){
          changePasswordLayout.setVisibility(View.GONE);
        }else {
            changePasswordLayout.setVisibility(View.VISIBLE);
        }

        // Email and mobile are only set when a value is stored, so an empty preference leaves the
        // field's current text.
        if(!SharedPrefManager.read("user_email", "").equalsIgnoreCase("")) {
            etEmail.setText(SharedPrefManager.read("user_email", ""));
        }

        if(!SharedPrefManager.read("user_mobile", "").equalsIgnoreCase("")) {
            etMobile.setText(SharedPrefManager.read("user_mobile", ""));
        }

        etFirstname.setText(SharedPrefManager.read("user_first_name", ""));
        etLastname.setText(SharedPrefManager.read("user_last_name", ""));
        etDOB.setText(SharedPrefManager.read("user_dob", ""));
        etPassword.setText(SharedPrefManager.read("user_password", ""));
        // Each non-empty part is followed by ", " except the pincode. Example: street "12 Main"
        // and city "Pune" with nothing else give "12 Main, Pune, ".
        String address = "";
        if (!SharedPrefManager.read("user_streetaddress", "").equalsIgnoreCase("")) {
            address = address + SharedPrefManager.read("user_streetaddress", "") + ", ";
        }
        if (!SharedPrefManager.read("user_cityname", "").equalsIgnoreCase("")) {
            address = address + SharedPrefManager.read("user_cityname", "") + ", ";
        }
        if (!SharedPrefManager.read("user_state", "").equalsIgnoreCase("")) {
            address = address + SharedPrefManager.read("user_state", "") + ", ";
        }
        if (!SharedPrefManager.read("user_country", "").equalsIgnoreCase("")) {
            address = address + SharedPrefManager.read("user_country", "") + ", ";
        }

        if (!SharedPrefManager.read("user_pincode", "").equalsIgnoreCase("")) {
            address = address + SharedPrefManager.read("user_pincode", "");
        }

        etAddress.setText(address);
        // Puts the cursor at the end of each filled field.
        etFirstname.setSelection(etFirstname.getText().length());
        etLastname.setSelection(etLastname.getText().length());
        etDOB.setSelection(etDOB.getText().length());

    }


    private void updateProfile() {
        progressBar.setVisibility(View.VISIBLE);
        // The target URL is built at submit time, so a changed stored base URL applies to the next
        // update.
        stringRequest = new StringRequest(Request.Method.PUT, SharedPrefManager.read("sso_login_url", "") + Constants.CREATE_USER,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressBar.setVisibility(View.GONE);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A response without display_msg throws here, which skips the toast
                            // and leaves preferences unchanged; the catch only prints the trace.
                            String display_msg = jsonObject.getString("display_msg");

                            Toast.makeText(getActivity(), display_msg, Toast.LENGTH_SHORT).show();

                            // Saves the values from the form, not from the response, so
                            // preferences reflect what was sent.
                            SharedPrefManager.write("user_first_name", etFirstname.getText().toString());
                            SharedPrefManager.write("user_last_name", etLastname.getText().toString());
                            SharedPrefManager.write("user_dob", etDOB.getText().toString());
                            SharedPrefManager.write("user_gender", selectedGender);
                            // Wrapped in its own try so that a failing analytics call can't stop
                            // setData from refreshing the form.
                            try {
                                ClevertapEvents.getInstance().sendEvent(getActivity(),"UPDATE_PROFILE");
                            }catch (Exception e){}
                            setData();
                        } catch (JSONException e) {


                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures only hide the progress bar; no message is shown and preferences keep
                // their old values.
                progressBar.setVisibility(View.GONE);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Form body of the PUT, read from the views when Volley builds the body rather
                // than when the request is created.
                Map<String, String> params = new HashMap<String, String>();
                params.put("first_name", etFirstname.getText().toString());
                params.put("last_name", etLastname.getText().toString());
                params.put("user_gender", selectedGender);
                params.put("user_dob", etDOB.getText().toString());
                params.put("user_fingerprint", AppUtil.getDeviceId(getActivity()));
                String login_with = "{\"source\":\"com.financialexpress.android\",\"source_key\":\"a\",\"source_type\":\"aos\"}";
                params.put("loginwith", login_with);


                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // Every request carries the API key header and a bearer token taken from the
                // stored login_token.
                headers.put("X-API-KEY", Constants.API_HEADER);
                headers.put("Authorization", "Bearer " + SharedPrefManager.read("login_token", ""));
                return headers;
            }
        };
        // The queue is made on the first submit and reused. The tag lets onStop cancel this request.
        if (mRequestQueue == null)
            mRequestQueue = Volley.newRequestQueue(getActivity());
        // The first argument is the initial timeout in milliseconds, here 500000 ms (about 8
        // minutes), with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(500000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setTag(TAG);
        mRequestQueue.add(stringRequest);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the header title is restored and the form shows changes made in
        // the child edit screens.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showHomeHeader(false);
            ((HomeActivity) getActivity()).setSubHeader("Edit profile");

        }
        setData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling here keeps pending responses from firing after the screen has stopped; the
        // catch swallows any error from the queue or the views.
        try {
            if (mRequestQueue != null) {
                mRequestQueue.cancelAll(TAG);
                progressBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the queue makes the next updateProfile build a fresh one.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
            mRequestQueue = null;
        }
    }
}
