/*
 * Checks for a usable network and asks the manager for an ad, retrying every second on failure. A
 * failed attempt is either no connection or an exception from requestAd. Each one decrements
 * remainingRequestTries; at zero it reports a loading failure and stops. Otherwise a fresh task
 * replaces serverRequestTask and is posted on requestHandler.
 */
package com.quanorel.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import com.yoc.visx.sdk.VisxAdSDKManager;

public class ServerRequestTask implements Runnable {
	public final VisxAdSDKManager sdkManager;

	public ServerRequestTask(VisxAdSDKManager sdkManager) {
		this.sdkManager = sdkManager;
	}

	@Override
	public void run() {
		boolean connected = false;
		ConnectivityManager conMgr = (ConnectivityManager) sdkManager.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// From Android M onward, the active network counts as connected only with a Wi-Fi,
		// cellular, Ethernet or Bluetooth transport. Older versions fall back to
		// NetworkInfo.isConnected.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			//noinspection ConstantConditions
			Network activeNetwork = conMgr.getActiveNetwork();
			if (activeNetwork != null) {
				NetworkCapabilities nc = conMgr.getNetworkCapabilities(activeNetwork);
				connected = nc != null && (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
						nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
						nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
						nc.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH));
			}
		} else {
			@SuppressWarnings("deprecation") NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
			connected = netInfo != null && netInfo.isConnected();
		}
		if (connected) {
			try {
				sdkManager.requestAd();
			} catch (Exception e) {
				Log.e("VISX-SDK", "Fatal error occurred on requesting server" +
						" with message: " + e.getMessage() + ". Next try in 1 seconds.");
				// Pending posts of the current task are removed first, so only the new task stays
				// queued.
				sdkManager.requestHandler.removeCallbacks(sdkManager.serverRequestTask);
				// Example: starting with 3 tries, the first two failures leave 2 and 1 and
				// schedule retries. The third failure reaches 0 and reports onAdLoadingFailed, so
				// the counter bounds the total number of runs.
				sdkManager.remainingRequestTries--;
				if (sdkManager.remainingRequestTries <= 0) {
					Log.e("VISX-SDK", "Maximum number of request tries exceeded, aborting.");
					sdkManager.actionTracker.onAdLoadingFailed(sdkManager, e.getMessage(), true);
					return;
				}
				sdkManager.serverRequestTask = new ServerRequestTask(sdkManager);
				sdkManager.requestHandler.postDelayed(sdkManager.serverRequestTask, 1000L);
			}
		} else {
			Log.v("VISX-SDK", "No internet connection in ServerRequestTask.run(), " +
					"next try in 1 seconds.");
			// Same countdown as the exception path, but the failure message reports that no
			// network was found.
			sdkManager.requestHandler.removeCallbacks(sdkManager.serverRequestTask);
			sdkManager.remainingRequestTries--;
			if (sdkManager.remainingRequestTries <= 0) {
				Log.e("VISX-SDK", "Maximum number of request tries exceeded, aborting.");
				sdkManager.actionTracker.onAdLoadingFailed(sdkManager, "No network connection found.", true);
				return;
			}
			sdkManager.serverRequestTask = new ServerRequestTask(sdkManager);
			sdkManager.requestHandler.postDelayed(sdkManager.serverRequestTask, 1000L);
		}
	}
}
