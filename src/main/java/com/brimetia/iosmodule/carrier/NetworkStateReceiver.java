/*
 * A single broadcast receiver that tracks Wi-Fi state changes and connectivity changes and
 * forwards them to registered NetworkStateListener objects. getInstance returns the one instance
 * held by ReceiverHolder. register attaches it to a context with a filter for both actions, and
 * unregister detaches it from that context. onReceive sends the Wi-Fi state read from WifiManager
 * for state broadcasts, and a connected flag for connectivity broadcasts about a Wi-Fi network.
 */
package com.brimetia.iosmodule.carrier;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NetworkStateReceiver extends BroadcastReceiver
{
    private Context         context         = null;

    private boolean         registered      = false;

    private List            listeners       = new ArrayList();

    /**
     * The filter starts with the Wi-Fi state action, and the constructor adds the connectivity
     * action, so one registration covers both.
     */
    private IntentFilter    filter          = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);

    /**
     * Protected, which still lets ReceiverHolder in this package build the single instance.
     */
    protected NetworkStateReceiver()
    {
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    public static NetworkStateReceiver getInstance()
    {
        return ReceiverHolder.instance;
    }

    public void register(Context context)
    {
        // A null context returns at once. While registered, later calls leave the first context
        // and registration in place.
        if (context == null) return;
        // The registering context is kept until unregister, which must use that same context.
        if (!registered) {
            this.context = context;
            this.context.registerReceiver(this, filter);
            registered = true;
        }
    }

    public void addListener(NetworkStateListener l)
    {
        if (l == null) return;
        // Duplicates are ignored; a listener stays until removeListener.
        if (!listeners.contains(l)) {
            listeners.add(l);
        }
    }

    public void removeListener(NetworkStateListener l)
    {
        listeners.remove(l);
    }

    public void unregister()
    {
        // Without a prior register this does nothing, since context is still null then.
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
     */
    @Override
    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (!listeners.isEmpty()) {
                // Every listener gets the current Wi-Fi state from WifiManager.
                Iterator it = listeners.iterator();
                while (it.hasNext()) {
                    ((NetworkStateListener) it.next()).onWifiStateChanged(wifiManager.getWifiState());
                }
            }
        } else if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            // Only Wi-Fi networks are forwarded. Other network types, or an empty listener list,
            // end the method without any calls.
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI && !listeners.isEmpty()) {
                if (networkInfo.isConnected()) {
                    Iterator it = listeners.iterator();
                    while (it.hasNext()) {
                        ((NetworkStateListener) it.next()).onConnectivityChanged(true);
                    }
                } else {
                    Iterator it = listeners.iterator();
                    while (it.hasNext()) {
                        ((NetworkStateListener) it.next()).onConnectivityChanged(false);
                    }
                }
            }
        }
    }

}
