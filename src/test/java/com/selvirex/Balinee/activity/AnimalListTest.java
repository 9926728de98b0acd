package com.selvirex.Balinee.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Filterable;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selvirex.Balinee.AppTestBase;
import com.selvirex.Balinee.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** J18 and J19 on the animal list and the animal details (J16/J17 themselves: AnimalRegistrationActivityTest). */
public class AnimalListTest extends AppTestBase {

    /** The list as DashboardActivity's farmerAnimalList card starts it, or the details as its "Submitted" row does. */
    static Activity open(boolean details) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), details ? AnimalDetailsActivity.class : AnimalList.class);
        if (details) {
            i.putExtra("aadharNo", "234567890123");
        }
        i.setFlags(details ? Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK : Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return details ? Robolectric.buildActivity(AnimalDetailsActivity.class, i).setup().get()
                : Robolectric.buildActivity(AnimalList.class, i).setup().get();
    }

    /** A row whose animals are not all "Submitted" reopens registration for that member. */
    @Test
    public void otherRowReopensRegistration() {
        loggedIn("tok-officer1", "1");
        AnimalList l = (AnimalList) open(false);
        RecyclerView rows = l.findViewById(R.id.recyclerview);
        waitFor(() -> listLoads() == 2 && rows.getChildCount() == 2);
        View pending = rows.getChildAt(0);
        assertEquals("Pending", text(pending, R.id.status));
        pending.findViewById(R.id.next).performClick();
        Intent registration = nextStarted(l);
        assertEquals(AnimalRegistrationActivity.class.getName(), registration.getComponent().getClassName());
        assertEquals("345678901234", registration.getStringExtra("aadharNo"));
    }

    @Test
    public void expiredSessionClearsThePrefsAndOpensLogin() {
        for (boolean details : new boolean[]{false, true}) {
            loggedIn("tok-expired", "1");
            ShadowToast.reset();
            Activity a = open(details);
            assertEquals(LoginActivity.class.getName(), awaitStarted(a).getComponent().getClassName());
            assertEquals("Session Expired.", ShadowToast.getTextOfLatestToast());
            assertTrue(PreferenceManager.getDefaultSharedPreferences(a).getAll().isEmpty());
        }
    }

    @Test
    public void offlineShowsTheNoInternetDialogWhoseOkOpensTheDashboard() {
        loggedIn("tok-officer1", "1");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        for (boolean details : new boolean[]{false, true}) {
            Activity a = open(details);
            Dialog d = ShadowDialog.getLatestDialog();
            assertEquals("Kindly connect to a network and try again.", text(d.findViewById(R.id.tvNointernet)));
            d.findViewById(R.id.button_ok).performClick();
            Intent dashboard = nextStarted(a);
            assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
            assertTrue((dashboard.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        }
    }

    /** A cleared search leaves the rows shown alone until its result is shown (the filter's first step runs off the UI thread). */
    @Test
    public void clearedSearchLeavesShownRowsUntilItsResult() {
        loggedIn("tok-officer1", "1");
        for (boolean details : new boolean[]{false, true}) {
            ShadowLog.reset();
            Activity a = open(details);
            RecyclerView rv = a.findViewById(R.id.recyclerview);
            waitFor(() -> listLoads() == (details ? 3 : 2) && rv.getChildCount() == (details ? 1 : 2));
            ((SearchView) a.findViewById(R.id.searchView)).setQuery("2345", false);
            waitFor(() -> rv.getChildCount() == 1);
            // Robolectric runs both steps of a filter at once: here the worker's step runs alone
            ReflectionHelpers.callInstanceMethod(((Filterable) rv.getAdapter()).getFilter(), "performFiltering", ClassParameter.from(CharSequence.class, ""));
            assertEquals(1, rv.getAdapter().getItemCount());
        }
    }

    /** Animals whose type or breed is no master id show their own values, also in a card that showed another animal's names. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void detailsShowAnimalsWithoutTypeOrBreedIds() throws Exception {
        reseed(seed -> {
            for (String[] typeBreedTag : new String[][]{{"2", "", "100000000003"}, {"", "", "100000000004"}}) {
                JsonObject animal = new JsonObject();
                animal.addProperty("user_id", "1");
                animal.addProperty("member_aadhar", "234567890123");
                animal.addProperty("animal_type", typeBreedTag[0]);
                animal.addProperty("animal_breed", typeBreedTag[1]);
                animal.addProperty("animal_tag_no", typeBreedTag[2]);
                seed.getAsJsonArray("animals").add(animal);
            }
        });
        loggedIn("tok-officer1", "1");
        Activity d = open(true);
        RecyclerView rv = d.findViewById(R.id.recyclerview);
        waitFor(() -> listLoads() == 3 && rv.getChildCount() == 3 && text(rv.getChildAt(0), R.id.txtanimaltypeSpinner).equals("Indigenous Cow")
                && text(rv.getChildAt(0), R.id.txtanimalBreedSpinner).equals("Gir") && text(rv.getChildAt(1), R.id.txtanimaltypeSpinner).equals("Cross Breed Cow"));
        ((SearchView) d.findViewById(R.id.searchView)).setQuery("100000000003", false);
        waitFor(() -> rv.getChildCount() == 1 && text(rv.getChildAt(0), R.id.txtanimaltypeSpinner).equals("Cross Breed Cow"));
        assertEquals("", text(rv.getChildAt(0), R.id.txtanimalBreedSpinner));
    }
}
