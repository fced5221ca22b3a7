/*
 * Static helpers for the Cocos2d-x side: one returns a random UUID string and logs it, the other
 * reports the kind of active network using the context held by Cocos2dxActivity.
 */
package org.vellavik.lib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;

public class VellavikHelper
{
    /**
     * UUID.randomUUID gives a random version 4 value; toString yields the 36-character hyphenated
     * form.
     */
    public static String generateUuid(){
        String uuid=UUID.randomUUID().toString();
        Log.v("showhand",uuid);
        return uuid;
    }
    
    // Returns 2 for wifi, 1 for mobile data, 0 when there is no usable connection
    public static int isReachability(){
		   int mobileNetStatus=1;
	       int  notReachable=0;
	       int  reachableForWifi=2;
		   // Needs the Cocos2dxActivity context to be set before this is called.
		   ConnectivityManager connectivityManager=(ConnectivityManager)Cocos2dxActivity.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		   // A null active network means no connection, so control falls through to 0; any active
		   // type other than wifi or mobile also ends there.
		   if(connectivityManager.getActiveNetworkInfo()!=null){
		                  if(connectivityManager.getActiveNetworkInfo().getType()==ConnectivityManager.TYPE_WIFI){
		                     Log.w("tag1","wifi link...");
		                     return reachableForWifi;
		                   }
		                 else if(connectivityManager.getActiveNetworkInfo().getType()==ConnectivityManager.TYPE_MOBILE){
		            	     Log.w("tag1","3G link...");
                             return mobileNetStatus;
                              }
		           }
		   
		   Log.w("tag1","No link....");
		   return notReachable;
	   }
}
