/*
 * LiveData of whether the device is online. A default-network callback is registered only while it
 * has active observers, and it posts true when a network becomes available and false when one is
 * lost.
 */
package org.melrara.smartsupport.model.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

/**
 * Whether the device has a usable network connection, following connectivity changes while observed.
 */
class NetworkConnection(context: Context) : LiveData<Boolean>() {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // postValue is used because these callbacks can arrive off the main thread.
            postValue(true)
        }

        override fun onLost(network: Network) {
            postValue(false)
        }
    }

    override fun onActive() {
        super.onActive()
        // Seeds a value before any callback arrives; with no active network the null-safe check
        // gives false.
        postValue(connectivityManager.activeNetworkInfo?.isConnected == true)
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
