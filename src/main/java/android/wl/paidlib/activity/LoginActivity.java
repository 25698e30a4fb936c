/*
 * Acts as a relay around the host app's configured login activity, which it opens with request
 * code 2. The returned result is turned into a viewer-library login, a stored user token, and a
 * RESULT_OK or RESULT_CANCELED result for whichever screen started this one.
 */
package android.wl.paidlib.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;
import android.wl.paidlib.ReadwhereLibrary;
import android.wl.paidlib.user.UserIdentity;

import com.android.viewerlib.Viewerlib;

import model.SessionStore;

public class LoginActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent nextIntent = new Intent(this,
				ReadwhereLibrary.getInstance().mLoginClass);
		startActivityForResult(nextIntent, 2);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		String accessToken;

		// Codes 0 and 1 are ignored, and the activity stays open; only the login screen started
		// with code 2 is handled.
		switch (requestCode) {
		case 0:
		case 1:
			break;
		case 2:
			if (resultCode == RESULT_OK && data != null) {
				// A non-empty user_token extra wins; otherwise the access token is taken from the
				// _user_identity parcelable.
				if (data.hasExtra("user_token")
						&& data.getExtras().getString("user_token") != null
						&& !data.getExtras().getString("user_token").isEmpty()) {

					accessToken = data.getStringExtra("user_token");
					finishWithToken(accessToken);
				} else {
					UserIdentity identity;
					identity = (UserIdentity) data.getExtras().getParcelable(
							"_user_identity");
					String provider = identity.getProvider();
					accessToken = identity.getAccess_token();

					Log.d("arl: paidlib: LoginA:",
							" onActivityResult() access_token received");
					finishWithToken(accessToken);
				}
			} else {
				Toast.makeText(this, "Unable to login.", Toast.LENGTH_SHORT)
						.show();
				setResult(Activity.RESULT_CANCELED, new Intent());
				finish();
			}
		}
	}

	public void finishWithToken(String accessToken) {
		Log.d("arl: paidlib: LoginA:",
		" onSuccessfullLogin() userToken received");
		// Login and token storage are skipped for a null or empty token, but RESULT_OK is still
		// returned with that value under userToken.
		if (accessToken != null && !TextUtils.isEmpty(accessToken)) {
			Viewerlib.getInstance().dologin(this, accessToken);
			SessionStore.saveUserToken(this, accessToken);
		}
		Intent loginIntent = new Intent();
		loginIntent.putExtra("userToken", accessToken);
		setResult(RESULT_OK, loginIntent);
		finish();
	}

}
