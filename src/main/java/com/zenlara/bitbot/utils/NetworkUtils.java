/*
 * Singleton that checks network state: isOnline asks the system connectivity service for the
 * active network, and isConnectedToInternet resolves a fixed host name on an AsyncTask and blocks
 * until it finishes. getInstance must be called before isOnline, since it stores the static
 * context that isOnline reads.
 */
package com.zenlara.bitbot.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import java.net.InetAddress;

public class NetworkUtils
{
    private static NetworkUtils instance = new NetworkUtils();
    static Context context;
    ConnectivityManager connectivityManager;
    boolean connected = false;

    /**
     * Keeps the application context, not ctx itself, replacing it on every call.
     */
    public static NetworkUtils getInstance(Context ctx)
    {
        context = ctx.getApplicationContext();
        return instance;
    }

    public boolean isOnline()
    {
        try
        {
            connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = null;
            if (connectivityManager != null)
            {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            }
            // A null info, from no active network or no service, yields false.
            connected = networkInfo != null &&
                    networkInfo.isAvailable() &&
                    networkInfo.isConnected();
            return connected;
        }
        catch (Exception e)
        {
            AppLog.wtf("NetworkUtils", e.toString());
        }
        // Reached only after an exception, so it returns the previous call's result, false if none
        // succeeded.
        return connected;
    }

    public boolean isConnectedToInternet()
    {
        String response = null;

        NetTask task = new NetTask();
        try
        {
            response = task.execute("www.google.com").get();
        }
        catch (Exception e)
        {
        }


        // A failed lookup and a failed wait both leave response null, so both count as offline.
        if (response == null)
        {
            AppLog.wtf(NetworkUtils.class.getSimpleName(), "Internet not available!");
            return false;
        }
        else
        {
            AppLog.wtf(NetworkUtils.class.getSimpleName(), "Internet access");
            return true;
        }
    }

    static final class NetTask extends AsyncTask<String, Integer, String>
    {

        @Override
        protected String doInBackground(String... params)
        {
            InetAddress adress = null;
            try
            {
                adress = InetAddress.getByName(params[0]);
            }
            catch (Exception e)
            {
            }
            // Null signals the lookup failed.
            return adress != null ? adress.getHostAddress() : null;
        }
    }
}
