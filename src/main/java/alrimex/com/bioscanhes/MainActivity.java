/*
 * Shows a login form and, on the login click, stores the username and password through
 * SessionManager only when both fields hold text. Otherwise it shows a toast asking for both.
 */
package alrimex.com.bioscanhes;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import alrimex.com.bioscanhes.session.SessionManager;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A SessionManager is built on every create, before the click handler can call its static
        // setUserDetails.
        new SessionManager(this);
        final EditText username = findViewById(R.id.username);
        final EditText password = findViewById(R.id.password);
        findViewById(R.id.login).setOnClickListener(v -> {
            String strUsername = username.getText().toString();
            String strPassword = password.getText().toString();
            // Either empty field returns here before anything is stored. For example, "asha" with
            // an empty password only shows the fill_both toast.
            if (strUsername.isEmpty() || strPassword.isEmpty()) {
                Toast.makeText(this, R.string.fill_both, Toast.LENGTH_SHORT).show();
                return;
            }
            SessionManager.setUserDetails(strUsername, strPassword);
            Toast.makeText(this, R.string.logged_in, Toast.LENGTH_SHORT).show();
        });
    }
}
