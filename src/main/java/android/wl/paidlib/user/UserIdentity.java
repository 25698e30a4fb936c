/*
 * Holds the host app's sign-in provider and access token, which stay fixed after construction, and
 * lets them pass between components as a Parcelable.
 */
package android.wl.paidlib.user;

import android.os.Parcel;
import android.os.Parcelable;

/** Who the host app says the user is: the sign-in provider and its access token. */
public class UserIdentity implements Parcelable {

    private final String provider, access_token;

    public UserIdentity(String provider, String access_token) {
        this.provider = provider;
        this.access_token = access_token;
    }

    public String getProvider() { return provider; }
    public String getAccess_token() { return access_token; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The provider is written before the token, and createFromParcel reads them in that order
        // because Java evaluates constructor arguments left to right. Swapping either side would
        // swap the two fields.
        out.writeString(provider);
        out.writeString(access_token);
    }

    public static final Creator<UserIdentity> CREATOR = new Creator<UserIdentity>() {
        public UserIdentity createFromParcel(Parcel in) { return new UserIdentity(in.readString(), in.readString()); }
        public UserIdentity[] newArray(int size) { return new UserIdentity[size]; }
    };
}
