/*
 * Static helpers for a progress dialog, for string storage in one private SharedPreferences file
 * named "Pref-Values", and for number formatting. savePref, loadPref and removePref all open that
 * same file, so they share one key space.
 */
package com.mibetec.sahayogchits.models;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import java.text.DecimalFormat;

public class Utilities {

    public static final String PREF_USERNAME = "prefsusername";
    public static final String PREF_PASSWORD = "prefspasswrd";

    private static final DecimalFormat twoDForm = new DecimalFormat("#.##");

    /**
     * Returns the dialog without showing it. The back key can cancel it; a touch outside cannot.
     */
    public static ProgressDialog progressDialog(Context context, String message)
    {

        ProgressDialog progressdialog = new ProgressDialog(context);
        progressdialog.setMessage(message);
        progressdialog.setIndeterminate(false);
        progressdialog.setCancelable(true);
        progressdialog.setCanceledOnTouchOutside(false);

       return progressdialog;
    }
    
    public static void savePref(Context context, String key, String value) 
    {
        
        SharedPreferences sharedPreferences = context.getSharedPreferences("Pref-Values", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }
    
    public static String loadPref(Context context, String key, String defValue) 
    {
        
        SharedPreferences sharedPreferences = context.getSharedPreferences("Pref-Values", Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, defValue);
    }
    
    // The preference key is looked up from a string resource id
    public static void removePref(Context context, int key) 
    {
        
        SharedPreferences sharedPreferences = context.getSharedPreferences("Pref-Values", Context.MODE_PRIVATE);
        Resources res = context.getResources();
        String resKey = res.getString(key);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(resKey);
        editor.commit();
    }


    /**
     * Keeps at most two decimals and drops trailing zeros, so 3.456 gives "3.46" and 2.0 gives
     * "2".
     */
    public static String getDecimalFormat(double number){

        return twoDForm.format(number);
    }

    /**
     * DecimalFormat uses only the group size after the last comma, so every group has three digits
     * and decimals are rounded off: 1234567.6 gives "1,234,568". Separators follow the default
     * locale.
     */
    public static String getFormatedDecimalNumber(double number){
        DecimalFormat formatter = new DecimalFormat("##,##,###");

        return formatter.format(number);

    }

}
