/*
 * Robolectric tests for SessionManager. They call its static setters and instance methods, then
 * read back through its getters after building a fresh instance, or read the raw "SessionPref"
 * preferences directly. The tests cover login gating and the redirect intent, logout clearing
 * storage, and round trips of location, device, date-time, company and Aadhaar fields. They also
 * check how a LinkedHashMap is flattened into int preferences.
 */
package alrimex.com.bioscanhes.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import alrimex.com.bioscanhes.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private final SessionManager session = new SessionManager(context);
    /**
     * Mode 0 is MODE_PRIVATE. This handle lets tests inspect raw stored keys without going through
     * SessionManager's getters.
     */
    private final SharedPreferences pref = context.getSharedPreferences("SessionPref", 0);

    @Test
    public void checkLoginGatesOnLoginState() {
        // With no login stored, checkLogin returns 1 and must start MainActivity on the
        // application context.
        assertEquals(1, session.checkLogin());
        Intent intent = shadowOf(context).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        // Masking with both flags checks that NEW_TASK and CLEAR_TOP are each set, while still
        // allowing any other flags on the intent.
        assertEquals(flags, intent.getFlags() & flags);

        SessionManager.setUserDetails("asha", "secret");
        assertTrue(new SessionManager(context).isLoggedIn());
        // The session field was built before the login, yet it now returns 0 and starts no
        // activity.
        assertEquals(0, session.checkLogin());
        assertNull(shadowOf(context).getNextStartedActivity());

        // logoutUser needs an activity, so a real MainActivity is set up just to pass in.
        SessionManager.logoutUser(Robolectric.setupActivity(MainActivity.class));
        assertFalse(session.isLoggedIn());
    }

    @Test
    public void logoutClearsSessionAndStartsLogin() {
        SessionManager.setUserDetails("asha", "secret");
        SessionManager.setDevice("scanner-1");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        SessionManager.logoutUser(activity);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Every key must be gone after logout, including the device stored on the line above, not
        // only the user details.
        assertTrue(pref.getAll().isEmpty());
    }

    @Test
    public void locationRoundTrips() {
        // A delta of 0 in the asserts below requires the doubles to come back bit-for-bit equal.
        SessionManager.SetLocDist(28.6139, -77.209, 0.25);
        new SessionManager(context);
        assertEquals(28.6139, SessionManager.getLat(), 0);
        assertEquals(-77.209, SessionManager.getlon(), 0);
        assertEquals(0.25, SessionManager.getDist(), 0);
    }

    @Test
    public void deviceAndDateTimeRoundTrip() {
        SessionManager.setDevice("scanner-1");
        SessionManager.setDateTime("17-12-2026 10:30");
        new SessionManager(context);
        assertEquals("scanner-1", SessionManager.getDevice());
        assertEquals("17-12-2026 10:30", SessionManager.getDateTime());
    }

    @Test
    public void companyAndAadhaarAreInSessionDetails() {
        HashMap<String, String> details = session.getSessionDetails();
        // Defaults before anything is stored: the Aadhaar status reads "fail" and the user id
        // reads "0".
        assertEquals("fail", details.get(SessionManager.KEY_ADHAAR_STATUS));
        assertEquals("0", details.get(SessionManager.KEY_USERID));

        // Unlike the other setters, these are instance methods, called on the session field.
        session.setCompanyDetails("7", "Alrimex", "hesdb");
        session.setAadhaarDetailsResponse("ok", "success", "OTP");
        details = new SessionManager(context).getSessionDetails();
        assertEquals("7", details.get(SessionManager.KEY_COMPANY_ID));
        assertEquals("Alrimex", details.get(SessionManager.KEY_COMPANY_NAME));
        assertEquals("hesdb", details.get(SessionManager.KEY_COMPANY_DATABASE));
        assertEquals("ok", details.get(SessionManager.KEY_ADHAAR_RESPONSE));
        assertEquals("success", details.get(SessionManager.KEY_ADHAAR_STATUS));
        assertEquals("OTP", details.get(SessionManager.KEY_ADHAAR_VERIFICAITON_TYPE));
    }

    @Test
    public void linkedHashMapEntriesAreStoredUnderKeyPlusEntryKey() {
        LinkedHashMap<Integer, Integer> map = new LinkedHashMap<>();
        map.put(101, 3);
        map.put(7, 12);
        // Each entry becomes an int stored under the prefix plus the entry key. For example, "att"
        // with key 101 gives "att101", which holds 3.
        SessionManager.setLinkedHashMap("att", map);
        // The stored values 3 and 12 differ from getInt's default of 0, so a missing key would
        // fail the assert instead of passing silently.
        assertEquals(3, pref.getInt("att101", 0));
        assertEquals(12, pref.getInt("att7", 0));
    }
}
