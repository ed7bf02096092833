/*
 * Sends debug and error messages to the Android log under the tag "AccessoriesLog" while the
 * LOG_ENABLE constant is true.
 */
package com.samsung.accessories.utils;

import android.util.Log;

public class AccessoriesLog {

    private static final boolean LOG_ENABLE = true;
    
    public static void d(String str){
        if(LOG_ENABLE)
            Log.d("AccessoriesLog", str);
    }
    
    public static void e(String str){
        if(LOG_ENABLE)
            Log.e("AccessoriesLog", str);
    }
}
