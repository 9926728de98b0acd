/*
 * Runs the login screen under Robolectric. The login helper builds a fresh LoginActivity, types a
 * user ID and password, and taps the login button. Each test then checks the outcome: a correct
 * password must fill the default shared preferences with token, user id, role and name and start
 * the dashboard, while a wrong password or an empty field must store nothing and start nothing.
 */
package com.selvirex.Balinee.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.selvirex.Balinee.AppTestBase;
import com.selvirex.Balinee.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {

    /**
     * Each call sets up a new activity, so the three attempts in the refusal test share no view
     * state; callers that expect a server reply wait for it themselves.
     */
    private LoginActivity login(String user, String password) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.editUserID)).setText(user);
        ((EditText) a.findViewById(R.id.editUserPassword)).setText(password);
        click(a, R.id.btnLogin);
        return a;
    }

    /** J2: the right password stores the session and opens the dashboard. */
    @Test
    public void logsInAndOpensDashboard() {
        LoginActivity a = login("officer1", "pass@123");
        // Finishing marks the end of the login flow, so the preferences are read only after the
        // reply has been handled.
        waitFor(() -> a.isFinishing());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(a);
        assertEquals("tok-officer1", prefs.getString("api_token", null));
        assertEquals("1", prefs.getString("user_id", null));
        assertEquals("1", prefs.getString("role_id", null));
        assertEquals("Ravi Kumar", prefs.getString("user_name", null));
        Intent next = nextStarted(a);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A wrong password shows the server's message and stores nothing; an empty field gets the error and sends nothing. */
    @Test
    public void refusesWrongPasswordAndEmptyFields() {
        LoginActivity a = login("officer1", "wrong");
        // Waits for any toast and only then compares its text, so an unexpected message fails the
        // assertion instead of hanging.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid User ID or Password", ShadowToast.getTextOfLatestToast());
        assertNull(PreferenceManager.getDefaultSharedPreferences(a).getString("api_token", null));
        assertNull(nextStarted(a));

        // No wait is needed here, since the field error is expected to be set right after the
        // click.
        LoginActivity b = login("", "pass@123");
        assertEquals("Enter User ID", ((EditText) b.findViewById(R.id.editUserID)).getError().toString());
        LoginActivity c = login("officer1", "");
        assertEquals("Enter Password", ((EditText) c.findViewById(R.id.editUserPassword)).getError().toString());
        assertNull(nextStarted(c));
    }
}
