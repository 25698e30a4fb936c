/*
 * Turns connectivity broadcasts into a connection type and reports changes. The inner
 * ConnectivityReceiver reads the NetworkInfo extra of each CONNECTIVITY_ACTION intent. A connected
 * Wi-Fi network, or any other connected network, updates connectionType and notifies Observable
 * observers, while a lost connection goes to the subclass's onNoConnection instead. The
 * constructor only builds the receiver; nothing in this class registers it with the context.
 */
package app.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Observable;

public abstract class NetworkMonitor extends Observable {

    public enum ConnectionType {WIFI, MOBILE, NO_CONNECTION}

    ;
    public String tag = "NetworkManager";
    private Context context;
    private ConnectionType connectionType = ConnectionType.NO_CONNECTION;
    private ConnectivityReceiver receiver;


    public NetworkMonitor(Context c) {
        context = c;
        receiver = new ConnectivityReceiver();
    }


    public abstract void onNoConnection();



    public class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.debug(tag + " :NetworkSwitcher :  onReceive action" + action);
            // Any other action is only logged and leaves connectionType unchanged.
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

                NetworkInfo networkInfo;
                networkInfo = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);

                if (networkInfo.isConnected()) {
                    // Every connected type other than TYPE_WIFI, not only cellular, is recorded as
                    // MOBILE.
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        Logger.debug(tag + " :NetworkSwitcher : TYPE_WIFI");

                        connectionType = ConnectionType.WIFI;
                        // setChanged is required first; without it Observable.notifyObservers does
                        // nothing.
                        setChanged();
                        notifyObservers();

                    } else {

                        Logger.debug(tag + " :NetworkSwitcher : MOBILE");
                        connectionType = ConnectionType.MOBILE;
                        setChanged();
                        notifyObservers();

                    }

                } else {

                    Logger.debug(tag + " :NetworkSwitcher : NO_CONNECTION");
                    // Observers are not notified here; the loss is reported only through
                    // onNoConnection.
                    connectionType = ConnectionType.NO_CONNECTION;

                    onNoConnection();
                }

            } else {
                Logger.debug(tag + " :NetworkSwitcher :  if return");
            }

        }
    }


}
