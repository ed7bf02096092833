/*
 * Static helpers convert density-independent pixels to screen pixels, map a two-digit country
 * number to a short lowercase code, and read a whole text file into a string. The number comes
 * either from the SIM serial or, for testing, from a file on external storage that ReadTextFile
 * loads.
 */
package com.samsung.accessories.utils;

import android.content.Context;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.TypedValue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

public class Utils {
    
    /**
     * applyDimension scales by the display density, so 10 dp on a screen with density 2.0 returns
     * 20.0 pixels.
     */
    public static float dpToPixel(Context context, int dp){
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
    
    public static String getCountryCodeToString(Context context){
        String locale = "default";
        TelephonyManager tel = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        String simSerialNumber = tel.getSimSerialNumber();
        int countryCode = 0;
        if (simSerialNumber != null) {
            try{
                // Characters at indexes 2 and 3 of the serial are parsed, so a serial whose third
                // and fourth characters are "82" gives 82 and the locale "kr". A serial shorter
                // than four characters, or with non-digits there, throws; the catch swallows it
                // and "default" is returned.
                countryCode = Integer.parseInt(simSerialNumber.substring(2, 4));
                AccessoriesLog.d("countryCode : " +countryCode);
                switch (countryCode) {
                    case 82:locale="kr";break;
                    case 33:locale="fr";break;
                    case 49:locale="de";break;
                    case 64:locale="nz";break;
                    case 39:locale="it";break;
                    case 31:locale="nl";break;
                    case 55:locale="br";break;
                    case 34:locale="es";break;
                    case 46:locale="se";break;
                    case 61:locale="au";break;
                    case 86:locale="cn";break;
                    case 44:locale="gb";break;
                    default : locale="default";break;
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        AccessoriesLog.d("code : " +locale);
        return locale; 
    }
    public static String getTestCountryCodeToString(Context context){

        // Unlike the SIM variant, this returns null when the file is missing or its content cannot
        // be parsed, and returns "default" only for a readable number outside the list.
        String locale = null;
        String debugFilePath = Environment.getExternalStorageDirectory().getPath() + "/" + "DebugAccessories.txt";
        File debugFile = new File(debugFilePath);
        if(debugFile.exists()){
            try{
                // Integer.valueOf rejects surrounding whitespace, so a file holding "82" followed
                // by a newline fails to parse and yields null.
                int countryCode = Integer.valueOf(ReadTextFile(debugFile));            
                AccessoriesLog.d("getTestCountryCodeToString : " +countryCode);
                switch (countryCode) {
                    case 82:locale="kr";break;
                    case 33:locale="fr";break;
                    case 49:locale="de";break;
                    case 64:locale="nz";break;
                    case 39:locale="it";break;
                    case 31:locale="nl";break;
                    case 55:locale="br";break;
                    case 34:locale="es";break;
                    case 46:locale="se";break;
                    case 61:locale="au";break;
                    case 86:locale="cn";break;
                    case 44:locale="gb";break;
                    default : locale="default";break;
                }
            }catch(Exception e){
                e.printStackTrace();
                locale = null;
            }
        }
        return locale; 
    }
    
    public static String ReadTextFile(File file){
        String s=null;
        FileInputStream fis;

        try {
            fis = new FileInputStream(file); 
            Reader in = new InputStreamReader(fis);
            int size = fis.available();
            char[] buffer = new char[size];
            in.read(buffer);
            in.close();
            s = new String(buffer);
        } catch (IOException e) {         
            // On an IOException, including a missing file, null is returned and nothing is logged.
            return s;
        }
        AccessoriesLog.d("ReadTextFile : " +s);
        return s;
    }
}
