/*
 * Robolectric tests that drive MainActivity the way a user would. start() checks that the
 * package's launcher intent resolves to MainActivity and builds the activity from that intent.
 * login() types into both fields and clicks the button. The tests check that the form's three
 * views exist and that a click stores credentials only when both fields are filled.
 */
package alrimex.com.bioscanhes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import alrimex.com.bioscanhes.session.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails early if the manifest launches some other activity, so every test really exercises
        // the entry screen.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() drives the activity through create, start and resume, so the views exist and the
        // click listener is attached before any test touches them.
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    private void login(MainActivity activity, String username, String password) {
        ((EditText) activity.findViewById(R.id.username)).setText(username);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        // performClick runs the listener synchronously, so the toast and stored values can be
        // asserted right after this returns.
        activity.findViewById(R.id.login).performClick();
    }

    @Test
    public void launcherOpensLoginForm() {
        MainActivity activity = start();
        assertNotNull(activity.findViewById(R.id.username));
        assertNotNull(activity.findViewById(R.id.password));
        assertNotNull(activity.findViewById(R.id.login));
    }

    @Test
    public void loginStoresUserDetailsUnlessAFieldIsEmpty() {
        MainActivity activity = start();
        // An empty password must produce the fill_both toast as the latest toast.
        login(activity, "asha", "");
        assertEquals(activity.getString(R.string.fill_both), ShadowToast.getTextOfLatestToast());
        login(activity, "", "secret");
        // After two rejected attempts, the name and password getters must still return empty
        // strings, which shows that neither attempt wrote anything.
        assertEquals("", SessionManager.getUserName());
        assertEquals("", SessionManager.getPassword());

        login(activity, "asha", "secret");
        assertEquals(activity.getString(R.string.logged_in), ShadowToast.getTextOfLatestToast());
        // Building a fresh SessionManager before reading checks that the stored values survive a
        // new construction, not just the setter call.
        new SessionManager(activity);
        assertEquals("asha", SessionManager.getUserName());
        assertEquals("secret", SessionManager.getPassword());
    }
}
