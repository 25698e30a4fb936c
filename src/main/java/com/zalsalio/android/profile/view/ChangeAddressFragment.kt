/*
 * Collects a postal address and submits it as a profile update. Country and state spinners are
 * filled from a bundled JSON asset, the state row shows only for India, and city, pincode and
 * street address come from text fields. onViewCreated wires the submit checks, fills the spinners,
 * restores the saved picks and starts watching the view model's result. On submit, updateProfile
 * sends a ProfileUpdateModel through UserProfileViewModel.updateUser; the observer then saves the
 * fields to FESharedPreference and opens HomeActivity. selectedCountry and selectedState are
 * shared by the spinner listeners, updateProfile and the observer.
 */
package com.zalsalio.android.profile.view

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.zalsalio.android.R
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.databinding.FragmentChangeAddressBinding
import com.zalsalio.android.profile.model.ProfileUpdateModel
import com.zalsalio.android.profile.viewmodel.UserProfileViewModel
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.FESharedPreference
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.nio.charset.Charset
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class ChangeAddressFragment : Hilt_ChangeAddressFragment() {

    /**
     * Holds the saved spinner positions and saved address fields, and supplies the login token and
     * base URL for the request.
     */
    @Inject
    lateinit var feSharedPreference: FESharedPreference
    private var _binding: FragmentChangeAddressBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private val viewModel: UserProfileViewModel by viewModels()
    /**
     * Starts empty and changes only when the state spinner reports a pick or updateProfile clears
     * it for a country other than India.
     */
    private var selectedState: String? = ""
    /**
     * An empty value means no country is chosen, and the first submit check rejects it.
     */
    private var selectedCountry: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChangeAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Checks run in order, and the first failure shows a toast and returns before any request,
        // so only one message appears per tap.
        binding.tvSubmit.setOnClickListener {
            //validations

            //country submit button
            if (selectedCountry.trim().equals("", true)) {
                Toast.makeText(activity, "Select your country", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            //state submit button
            if (selectedCountry.trim().equals("india", true) &&
                selectedState?.trim().equals("", true)
            ) {
                Toast.makeText(activity, "Select your state", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            //city submit button
            if (binding.etCity.text.toString().trim().equals("", true)) {
                Toast.makeText(activity, "Enter your city", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            //pin submit button
            if (binding.etPincode.text.toString().trim().equals("", true)) {
                Toast.makeText(activity, "Enter your pincode", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            //address submit button
            if (binding.etStreetAddress.text.toString().trim().equals("", true)) {
                Toast.makeText(activity, "Enter your address", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            //update profile
            if (AppUtil.NetworkUtils.isNetworkAvailable(requireActivity())) {
                updateProfile()
            } else {
                Toast.makeText(
                    activity,
                    resources.getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Logs a screen view under the name change_address with empty and null extra arguments.
        AppUtil.NetworkUtils.sendScreensGAFirebase(requireActivity(), "", "change_address", null)

        setCountryList()
        observeUpdateUser()
    }

    /**
     * Country names come from the asset's "data" array and state names from its "states" array,
     * and the asset is read and parsed separately for each. A JSONException keeps the names added
     * before the bad entry, and a failed read leaves that list empty.
     */
    private fun setCountryList() {

        val countryListName = ArrayList<String>()
        val stateListName = ArrayList<String>()

        //set up country list
        try {
            var countryListObj = readJSONFromAsset()?.let { JSONObject(it) }
            var jsonArray = countryListObj?.getJSONArray("data")
            if (jsonArray != null) {
                for (i in 0 until jsonArray.length()) {
                    var jsonObj: JSONObject = jsonArray.getJSONObject(i)
                    var item_name = jsonObj.getString("name")
                    countryListName.add(item_name)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        //set up state list
        try {
            var stateListObj = readJSONFromAsset()?.let { JSONObject(it) }
            var jsonArray = stateListObj?.getJSONArray("states")

            if (jsonArray != null) {
                for (i in 0 until jsonArray.length()) {
                    var jsonObj: JSONObject = jsonArray.getJSONObject(i)
                    var item_name = jsonObj.getString("name")
                    stateListName.add(item_name)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        //country spinner
        val adapterCountry =
            ArrayAdapter(requireActivity(), R.layout.spinner_drop_down_day_night, countryListName)
        adapterCountry.setDropDownViewResource(R.layout.spinner_drop_down_day_night)
        binding.spinnerCountry.adapter = adapterCountry
        // Spinners also report a selection on first layout and on setSelection, so selectedCountry
        // and the saved position are set even before the user touches the spinner.
        binding.spinnerCountry.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                selectedCountry = countryListName.get(position)
                feSharedPreference.setAllPreferenceTypeInt(
                    "selected_country_position",
                    position
                )//save position

                // INVISIBLE hides the state row but keeps its space in the layout.
                if (selectedCountry.trim().equals("india", true)) {
                    binding.stateLayout.visibility = View.VISIBLE
                } else {
                    binding.stateLayout.visibility = View.INVISIBLE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        //state spinner
        val adapterState =
            ArrayAdapter(requireActivity(), R.layout.spinner_drop_down_day_night, stateListName)
        adapterState.setDropDownViewResource(R.layout.spinner_drop_down_day_night)
        binding.spinnerState.adapter = adapterState
        binding.spinnerState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The picked state name and its position are kept even while the state row is
                // hidden, and updateProfile clears them when the country is not India.
                selectedState = stateListName.get(position)
                feSharedPreference.setAllPreferenceTypeInt(
                    "selected_state_position",
                    position
                )//save position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        //fetch saved state and country
        try {
            // Restores the spinners by matching the saved user_country and user_state names, so a
            // name missing from the list falls back to the first entry.
            binding.spinnerCountry.setSelection(
                selectedPosition(
                    countryListName,
                    feSharedPreference.getAllPreferenceTypeString("user_country")
                )
            )
            binding.spinnerState.setSelection(
                selectedPosition(
                    stateListName,
                    feSharedPreference.getAllPreferenceTypeString("user_state")
                )
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Finds the first entry equal to selection, ignoring case, or returns 0 when nothing matches
     * or selection is null; for the list [Chile, India], "INDIA" gives 1 and "Peru" gives 0.
     */
    private fun selectedPosition(list: List<String>, selection: String?): Int {
        for (i in list.indices) {
            if (list[i].equals(selection, true)) {
                return i
            }
        }
        return 0
    }

    // Read data from assets
    private fun readJSONFromAsset(): String? {
        // The buffer is sized from available() and filled with one read, then decoded as UTF-8; an
        // IOException returns null so the callers skip parsing.
        return try {
            val inputStream = requireActivity().assets.open("countryList.json")
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            val charset = Charset.forName("UTF-8")
            String(buffer, charset)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
    }

    /**
     * Sends the address, with the state blanked for countries other than India, and leaves the
     * progress bar showing until observeUpdateUser gets a response.
     */
    private fun updateProfile() {

        //if country is not india then no state option is provided
        if (!selectedCountry.equals("india", true)) {
            selectedState = ""
            feSharedPreference.setAllPreferenceTypeInt("selected_state_position", 0)
        }

        binding.progressBar.visibility = View.VISIBLE
        // The device ID is null when the fragment has no activity.
        val uniqueID = activity?.let { AppUtil.NetworkUtils.getDeviceId(it) }

        val city = binding.etCity.text.toString()
        val pincode = binding.etPincode.text.toString()
        val addressline1 = binding.etStreetAddress.text.toString()

        // The fixed first argument and the six nulls are passed as they are, and the last five
        // values are the address from this screen.
        val updateUserRequest = ProfileUpdateModel(
            "{\"source\":\"com.financialexpress.android\",\"source_key\":\"a\",\"source_type\":\"aos\"}",
            uniqueID,
            null,
            null,
            null,
            null,
            null,
            null,
            selectedCountry,
            selectedState,
            city,
            pincode,
            addressline1
        )

        //user info update
        val token: String =
            feSharedPreference.getAllPreferenceTypeString("login_token")
        // The request is posted to the stored sso_login_url with "user" appended, and login_token
        // is passed as the token.
        viewModel.updateUser(
            token,
            feSharedPreference.getAllPreferenceTypeString("sso_login_url") + "user",
            updateUserRequest
        )
    }

    private fun observeUpdateUser() {
        // Bound to viewLifecycleOwner so the callback stops after onDestroyView, when binding
        // would throw.
        viewModel.updateUserLiveData.observe(viewLifecycleOwner, { response ->
            binding.progressBar.visibility = View.GONE
            // A null or unsuccessful response only hides the progress bar, with no message and no
            // saved fields.
            if (response != null && response.isSuccessful) {
                val resObj = response.body()
                if (resObj != null) {
                    // The server's display_msg field is shown as HTML text in the toast.
                    Toast.makeText(
                        activity,
                        Html.fromHtml(resObj.asJsonObject["display_msg"].asString),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                //country, state save
                feSharedPreference.setAllPreferenceTypeString(
                    "user_country",
                    selectedCountry
                )

                // City, pincode and street address are saved from the text fields as they are at
                // response time.
                feSharedPreference.setAllPreferenceTypeString(
                    "user_city",
                    binding.etCity.text.toString()
                )

                // A non-India country saves user_state as the empty string set in updateProfile.
                if(selectedState != null)
                feSharedPreference.setAllPreferenceTypeString(
                    "user_state",
                    selectedState!!
                )

                feSharedPreference.setAllPreferenceTypeString(
                    "user_pincode",
                    binding.etPincode.text.toString()
                )

                feSharedPreference.setAllPreferenceTypeString(
                    "user_streetaddress",
                    binding.etStreetAddress.text.toString()
                )

                // Opens HomeActivity and then finishes the host activity, so Back does not return
                // to this form.
                val home = Intent(activity, HomeActivity::class.java)
                startActivity(home)

                requireActivity().finish()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding, and any later access through binding throws until
        // onCreateView runs again.
        _binding = null
    }
}
