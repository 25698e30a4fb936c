/*
 * Lets the user edit a postal address. The country and state spinners are filled from a bundled
 * JSON asset, and the text fields are prefilled from SharedPrefManager. Submit validates the input
 * and sends it to the server in a Volley PUT request. Spinner picks are held in selectedCountry
 * and selectedState, which the validation, the request body and the success handler all read.
 * Values are written back to SharedPrefManager and the fragment popped only after a response
 * carrying display_msg. The request queue is created on first submit, cancelled by tag in onStop,
 * and stopped and dropped in onDestroy.
 */
package com.zalsalio.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressFragment extends Fragment {

    private View rootView;

    //For Header
    ImageView ivBack;
    TextView tvHeader, tvSubmit;

    //For Progressbar
    ProgressBar progressBar;

    //For Api Calling
    StringRequest stringRequest;
    RequestQueue mRequestQueue;

    EditText etCity, etPincode, etStreetaddress;
    Spinner spinnerCountry, spinnerState;
    /**
     * Empty means nothing picked yet. The spinner listeners fill these, and the submit check
     * treats a blank value as missing.
     */
    String selectedCountry = "", selectedState = "";
    private HomeActivity homeActivity;

    LinearLayout stateLayout;

    /**
     * Attached to every request built here so that onStop can cancel all of them with a single
     * cancelAll call.
     */
    public static final String TAG = "MyTag";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to a parent, because the fragment manager attaches the
        // returned view itself.
        rootView = inflater.inflate(R.layout.add_address, null, false);

        // Header calls run only when the host is HomeActivity. Under any other host, homeActivity
        // stays null.
        if (getActivity() instanceof HomeActivity) {
            homeActivity = (HomeActivity) getActivity();
            ((HomeActivity) getActivity()).showBackButton(false);
        }
        initViews();
        return rootView;
    }

    void initViews() {
        //For Header
        ivBack = rootView.findViewById(R.id.ivBack);
        // The back arrow pops the activity's fragment back stack, and does so only under
        // HomeActivity.
        ivBack.setOnClickListener(view -> {
            if (getActivity() instanceof HomeActivity) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        tvHeader = rootView.findViewById(R.id.tvHeader);
        tvHeader.setText("Add Address");

        progressBar = rootView.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);

        tvSubmit = rootView.findViewById(R.id.tvSubmit);
        etCity = rootView.findViewById(R.id.etCity);
        etPincode = rootView.findViewById(R.id.etPincode);
        etStreetaddress = rootView.findViewById(R.id.etStreetAddress);

        // Prefills the values saved by the last successful update. Keys that are missing give
        // empty fields.
        etCity.setText(SharedPrefManager.read("user_cityname", ""));
        etPincode.setText(SharedPrefManager.read("user_pincode", ""));
        etStreetaddress.setText(SharedPrefManager.read("user_streetaddress", ""));

        // Places the cursor after the prefilled text so typing appends to it.
        etCity.setSelection(etCity.getText().length());
        etPincode.setSelection(etPincode.getText().length());
        etStreetaddress.setSelection(etStreetaddress.getText().length());

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first failure, so at most one toast shows.
                // State is required only when the country is India, ignoring case, which is the
                // same case that shows the state row.
                if (selectedCountry.trim().equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "Select your country", Toast.LENGTH_SHORT).show();
                } else if (selectedCountry.trim().equalsIgnoreCase("india") && selectedState.trim().equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "Select your state", Toast.LENGTH_SHORT).show();
                } else if (etCity.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "Enter your city", Toast.LENGTH_SHORT).show();
                } else if (etPincode.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "Enter your pincode", Toast.LENGTH_SHORT).show();
                } else if (etStreetaddress.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "Enter your address", Toast.LENGTH_SHORT).show();
                } else {
                    // Connectivity is checked only after every field passes. When offline, a toast
                    // shows and nothing is sent.
                    if (AppUtil.isNetworkAvailable(getActivity())) {
                        updateProfile();
                    } else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        spinnerCountry = rootView.findViewById(R.id.spinnerCountry);
        spinnerState = rootView.findViewById(R.id.spinnerState);

        stateLayout = rootView.findViewById(R.id.stateLayout);

        // The spinners must be looked up before this call, since it attaches adapters and
        // listeners to them.
        setCountryList();
    }

    /**
     * Both lists come from the same asset: country names from the "data" array and state names
     * from the "states" array. A JSON error stops a list at the entries read so far, leaving that
     * spinner partly filled or empty.
     */
    private void setCountryList() {
        List<String> countryList = new ArrayList<>();
        List<String> stateList = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(readJSONFromAsset());
            JSONArray jsonArray = jsonObject.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject country = jsonArray.getJSONObject(i);
                countryList.add(country.getString("name"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObject = new JSONObject(readJSONFromAsset());
            JSONArray jsonArray = jsonObject.getJSONArray("states");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject state = jsonArray.getJSONObject(i);
                stateList.add(state.getString("name"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ArrayAdapter countryAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_text, countryList);
        countryAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
        spinnerCountry.setAdapter(countryAdapter);

        spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes countryList directly, because the adapter was built from
                // that same list.
                selectedCountry = countryList.get(position);
                SharedPrefManager.writeInt("selected_country_position", position);
                // INVISIBLE hides the state row but keeps its space in the layout. selectedState
                // is not cleared here; updateProfile clears it for non-India countries.
                if (selectedCountry.trim().equalsIgnoreCase("india")) {
                    stateLayout.setVisibility(View.VISIBLE);
                } else {
                    stateLayout.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ArrayAdapter stateAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_text, stateList);
        stateAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
        spinnerState.setAdapter(stateAdapter);

        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedState = stateList.get(position);
                SharedPrefManager.writeInt("selected_state_position", position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Restores the saved country and state by name. When the spinners report these selections,
        // the listeners set selectedCountry and selectedState from them.
        try {
            spinnerCountry.setSelection(selectedPosition(countryList, SharedPrefManager.read("user_country", "")));
            spinnerState.setSelection(selectedPosition(stateList, SharedPrefManager.read("user_state", "")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Case-insensitive linear search that returns the first match. A name that is absent returns
     * 0, so the first entry is selected. Example: with [Afghanistan, India], "INDIA" gives 1 and
     * "Nepal" gives 0.
     */
    private int selectedPosition(List<String> names, String name) {
        int position = 0;
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).equalsIgnoreCase(name)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Sizes the buffer from available(), reads the whole countryList.json asset into it, and
     * decodes it as UTF-8. Returns null on IOException.
     */
    private String readJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("countryList.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    private void updateProfile() {

        // For any country other than India, this clears the state and resets the saved state
        // position to 0. The server and the preferences then keep no state left over from an
        // earlier India pick.
        if (!selectedCountry.equalsIgnoreCase("india")) {
            selectedState = "";
            SharedPrefManager.writeInt("selected_state_position", 0);
        }
        // Stays visible until either the success listener or the error listener hides it.
        progressBar.setVisibility(View.VISIBLE);

        // The URL is the base stored under sso_login_url followed by the Constants.CREATE_USER
        // path.
        stringRequest = new StringRequest(Request.Method.PUT, SharedPrefManager.read("sso_login_url", "") + Constants.CREATE_USER,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressBar.setVisibility(View.GONE);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Success requires display_msg in the response. If it is missing, a
                            // JSONException leads to the failure toast, nothing is saved, and the
                            // screen stays open.
                            String message = jsonObject.getString("display_msg");
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            // The field values are read when the response arrives, not when Submit
                            // was tapped.
                            SharedPrefManager.write("user_country", selectedCountry);
                            SharedPrefManager.write("user_cityname", etCity.getText().toString());
                            SharedPrefManager.write("user_state", selectedState);
                            SharedPrefManager.write("user_pincode", etPincode.getText().toString());
                            SharedPrefManager.write("user_streetaddress", etStreetaddress.getText().toString());

                            // A failure in the analytics call is swallowed, so it cannot stop the
                            // back-stack pop below.
                            try {
                                ClevertapEvents.getInstance().sendEvent(getActivity(), "UPDATE_ADDRESS");
                            } catch (Exception e) {
                            }

                            getActivity().getSupportFragmentManager().popBackStack();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getActivity(), "Unable to update address, please try again", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On any error the progress bar is hidden and a message is shown. Nothing is
                // saved.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "Unable to update address, please try again", Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Volley sends these as the form-encoded body of the PUT. The values are read when
                // the request is sent, not when it was built.
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_country", selectedCountry);
                params.put("user_state", selectedState);
                params.put("user_city", etCity.getText().toString());
                params.put("user_zip", etPincode.getText().toString());
                params.put("user_location", etStreetaddress.getText().toString());
                params.put("user_fingerprint", AppUtil.getDeviceId(getActivity()));
                // Sent as a fixed JSON-formatted string rather than as separate form fields.
                params.put("loginwith", "{\"source\":\"com.financialexpress.android\",\"source_key\":\"a\",\"source_type\":\"aos\"}");

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                // Each request carries the static API key and a bearer token read from
                // login_token. If no token is stored, the header is just "Bearer ".
                HashMap<String, String> headers = new HashMap<>();
                headers.put("X-API-KEY", Constants.API_HEADER);
                headers.put("Authorization", "Bearer " + SharedPrefManager.read("login_token", ""));
                return headers;
            }
        };

        //Setting up volly
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getActivity());
        }
        // Sets an initial timeout of 500000 ms per attempt, with Volley's default retry count and
        // backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                500000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        stringRequest.setTag(TAG);
        mRequestQueue.add(stringRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so the header is set again each time the
        // fragment returns to view.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showHomeHeader(false);
            ((HomeActivity) getActivity()).setSubHeader("Edit profile");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Cancel all the requests that are in the volley queue.
            if (mRequestQueue != null) {
                // A cancelled request gets no listener callback, so leaving mid-request saves
                // nothing and leaves the progress bar as it was.
                mRequestQueue.cancelAll(TAG);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRequestQueue != null) {
            // Stops the queue's dispatcher threads. Setting the field to null makes onStop skip
            // cancelAll and lets a later submit build a new queue.
            mRequestQueue.stop();
            mRequestQueue = null;
        }
    }
}
