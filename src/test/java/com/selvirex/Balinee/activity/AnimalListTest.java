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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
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

import java.lang.reflect.Field;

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

    /** Search before any rows came (the member has none): nothing to filter yet. */
    @Test
    public void searchWithNoRowsYet() {
        loggedIn("tok-officer2", "1");
        Activity l = open(false);
        waitFor(() -> listLoads() == 2);
        ((SearchView) l.findViewById(R.id.searchView)).setQuery("2345", false);
        assertEquals(View.VISIBLE, l.findViewById(R.id.nodata).getVisibility());
    }

    /** A 200 answer that is not JSON (an error page) is shown as an error. */
    @Test
    public void unreadableAnswerIsShownAsAnError() throws Exception {
        server.fixed.put("all-submitted-animal", "<html>Bad Gateway</html>");
        loggedIn("tok-officer1", "1");
        for (boolean details : new boolean[]{false, true}) {
            ShadowToast.reset();
            Activity a = open(details);
            waitFor(() -> "Something went wrong! Please try again.".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.VISIBLE, a.findViewById(R.id.nodata).getVisibility());
        }
    }

    /** Empty at first; once an animal is registered, pulling to refresh shows it in place of the no-data image. */
    @Test
    public void refreshAfterAnEmptyLoadShowsTheRows() throws Exception {
        reseed(s -> s.add("animals", new JsonArray()));
        loggedIn("tok-officer1", "1");
        Activity[] screens = {open(false), open(true)};
        waitFor(() -> listLoads() == 5);
        call("add-animal", "code=234567890123", "animalDataList=[{\"strAnimalType\":\"1\",\"strAnimalBreed\":\"10\",\"strAnimalTag\":\"NA\"}]");
        for (Activity a : screens) {
            assertEquals(View.VISIBLE, a.findViewById(R.id.nodata).getVisibility());
            pull(a.findViewById(R.id.swipeRefreshTbr));
            RecyclerView rows = a.findViewById(R.id.recyclerview);
            waitFor(() -> rows.getChildCount() == 1);
            assertEquals(View.GONE, a.findViewById(R.id.nodata).getVisibility());
            assertEquals(View.VISIBLE, a.findViewById(R.id.searchView).getVisibility());
        }
    }

    /** What a pull to refresh calls once its spinner has settled (Robolectric draws no frames to animate it). */
    private static void pull(SwipeRefreshLayout v) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(v)).onRefresh();
    }
}
