package alrimex.com.bioscanhes.session;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.LinkedHashMap;

import alrimex.com.bioscanhes.MainActivity;

public class SessionManager {

    public static String KEY_ADHAAR_RESPONSE="AadhaarResponse";
    public static String KEY_ADHAAR_VERIFICAITON_TYPE="Adhaar Verification";
    public static String KEY_ADHAAR_STATUS="AdgharResponseStatus";


    public static LinkedHashMap<Integer,Integer> hashMap=new LinkedHashMap<>();
    public static String lhDate="";

    // Shared Preferences
    static SharedPreferences pref;
    // Editor for Shared preferences
    static SharedPreferences.Editor editor;
    // Context
    Context _context;
    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    // Sharedpref file name
    private static final String PREF_NAME = "SessionPref";
    // All Shared Preferences Keys
    private static final String IS_LOGIN = "IsLoggedIn";
    // User name (make variable public to access from outside)
    public static final String KEY_USERNAME = "uerfullname";
    // to get additional user details
    public static final String KEY_USERID = "userid";
    // Password
    public static final String KEY_PASSWORD = "password";
    // Company name
    public static final String KEY_COMPANY_NAME = "CompanyName";
    // Company id
    public static final String KEY_COMPANY_ID = "CompanyId";
    // Company database
    public static final String KEY_COMPANY_DATABASE = "compnayDatabase";
    // User type
    public static final String KEY_USERTYPE = "usertype";


    // Constructor
    public SessionManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public static void setLinkedHashMap(String key,LinkedHashMap<Integer,Integer> lhm)
    {
        for(Integer mapKey:lhm.keySet())
        {
            editor.putInt(key+mapKey,lhm.get(mapKey));
        }
        editor.commit();
    }

public static void SetLocDist(Double llat,Double llon,Double ddist)
{
    editor.putLong("lat",Double.doubleToRawLongBits(llat));
    editor.putLong("lon",Double.doubleToRawLongBits(llon));
    editor.putLong("dist",Double.doubleToRawLongBits(ddist));
    editor.commit();
}
public static void setDevice(String str)
{
    editor.putString("device",str);
    editor.commit();
}

    public static void setDateTime(String str){
        editor.putString("datetime",str);
        editor.commit();
    }

    public static String getDateTime()
    {
        return pref.getString("datetime","");
    }

    public static String getDevice(){
        return pref.getString("device","");
    }

    public static double getLat()
    {
        return Double.longBitsToDouble(pref.getLong("lat", 0));
    }
    public static double getlon()
    {
        return Double.longBitsToDouble(pref.getLong("lon", 0));
    }
    public static double getDist()
    {
        return Double.longBitsToDouble(pref.getLong("dist", 0));
    }
    public static void setUserDetails(String username,String password)
    {
        editor.putString("username",username);
        editor.putString("password",password);
        editor.putBoolean(IS_LOGIN,true);
        editor.commit();
    }

    public static String getUserName()
    {
        return pref.getString("username","");

    }
    public static String getPassword()
    {
        return pref.getString("password","");

    }

    /**
     * Check login method will check user login status
     * If false it will redirect user to login page and return 1
     * Else returns 0
     * */
    public int checkLogin(){
        int i = 0;
        // Check login status
        if(!this.isLoggedIn()){
            // user is not logged in redirect him to Login Activity
            Intent intent = new Intent(_context, MainActivity.class);
            // Closing all the Activities
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Start in a new task
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            _context.startActivity(intent);
            i = 1;
        }
        return i;
    }


    /**
     * Clear session details
     * */
    public static void logoutUser(Context con){
        // Clearing all data from Shared Preferences
        editor.clear();
        editor.commit();

        // After logout redirect user to Login Activity
        Intent i = new Intent(con, MainActivity.class);
        // Closing all the Activities
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Staring Login Activity
        con.startActivity(i);
    }

    public HashMap<String, String> getSessionDetails(){
        HashMap<String, String> user = new HashMap<String, String>();
        // user id and name
        user.put(KEY_USERID, pref.getString(KEY_USERID,"0"));
        user.put(KEY_USERNAME, pref.getString(KEY_USERNAME, ""));
        // password
        user.put(KEY_PASSWORD, pref.getString(KEY_PASSWORD, ""));
        // Company name
        user.put(KEY_COMPANY_NAME, pref.getString(KEY_COMPANY_NAME, ""));
        // Company id
        user.put(KEY_COMPANY_ID, pref.getString(KEY_COMPANY_ID, ""));
        // Company database
        user.put(KEY_COMPANY_DATABASE, pref.getString(KEY_COMPANY_DATABASE, ""));
        // Adhaar Response
        user.put(KEY_ADHAAR_RESPONSE, pref.getString(KEY_ADHAAR_RESPONSE, ""));
        // Adhaar status
        user.put(KEY_ADHAAR_STATUS, pref.getString(KEY_ADHAAR_STATUS, "fail"));
        // Adhaar type
        user.put(KEY_ADHAAR_VERIFICAITON_TYPE, pref.getString(KEY_ADHAAR_VERIFICAITON_TYPE, ""));
        editor.commit();

        return user;
    }

    /**
     * Quick check for login
     * **/
    // Get Login State
    public boolean isLoggedIn() {
        return pref.getBoolean(IS_LOGIN, false);
    }


    /**
     * This function will be used to set the company details in the session
     * @param strCompanyId
     * @param strCompanyName
     * @param strCompnayDatabase
     */

    public void setCompanyDetails(String strCompanyId,String strCompanyName, String strCompnayDatabase){

        // Storing company name in pref
        editor.putString(KEY_COMPANY_NAME, strCompanyName);

        // Storing company id in pref
        editor.putString(KEY_COMPANY_ID, strCompanyId);

        // Storing company db in pref
        editor.putString(KEY_COMPANY_DATABASE, strCompnayDatabase);

        // commit changes
        editor.commit();
    }

    public void setAadhaarDetailsResponse(String strAadhaarResponse,String strAadhaarResponseStatus,String strAadhaarVerification){

        // Storing adhaar response in pref
        editor.putString(KEY_ADHAAR_RESPONSE, strAadhaarResponse);

        // Storing adhaar status in pref
        editor.putString(KEY_ADHAAR_STATUS, strAadhaarResponseStatus);

        // Storing adhaar verification details in pref
        editor.putString(KEY_ADHAAR_VERIFICAITON_TYPE, strAadhaarVerification);

        // commit changes
        editor.commit();
    }



}
