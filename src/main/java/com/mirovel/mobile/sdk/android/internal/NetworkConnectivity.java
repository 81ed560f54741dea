/*
 * Reports whether the device currently has a connected active network, using the
 * ConnectivityManager obtained from the context.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkConnectivity {

  private final Context context;

  public NetworkConnectivity(Context context) {
    this.context = context;
  }

  public final boolean isNetworkConnected() {
    NetworkInfo networkInfo = ((ConnectivityManager) this.context.getSystemService("connectivity")).getActiveNetworkInfo();

    // A null active network, such as when no network is up, counts as disconnected.
    return networkInfo != null && networkInfo.isConnected();
  }
}
