package com.selvirex.Balinee.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Filterable;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

/** The submitted, approved and rejected lists (J11, J12, J13), opened as the Dashboard tiles open them. */
@Config(qualifiers = "h2000dp")
public class ListActivityTest extends AppTestBase {

    /** Seed order is reversed by the server: row 0 is member 3 (Geeta), row 2 member 1 (Sita). */
    @Test
    public void submittedList_rowsSearchStageDialogArrowAndSwipe() throws Exception {
        loggedIn("tok-officer1", "1");
        ListActivity a = open("submit");
        RecyclerView rv = rows(a, 3);
        assertEquals("Submitted Forms", String.valueOf(((androidx.appcompat.widget.Toolbar) a.findViewById(R.id.toolbar)).getTitle()));
        assertTrue(text(a, R.id.tvTotal).startsWith("Total Forms Submitted on "));
        View geeta = rv.getChildAt(0), sita = rv.getChildAt(2);
        assertEquals("BAL000003", text(geeta, R.id.formNo));
        assertEquals("Geeta Kumari, Baldeo(Baldeo), 281301", text(geeta, R.id.farmerName));
        assertEquals("Pending On Governance Officer", text(geeta, R.id.status));
        assertEquals("Created at : 08/01/2024", text(geeta, R.id.createdAt));
        assertEquals("Updated at : 10/01/2024", text(geeta, R.id.updatedAt));
        assertEquals("0001", text(sita, R.id.member_code));
        assertEquals("UTR000000001", text(sita, R.id.utr_number));
        pictures(rv);

        search(a, rv, "456789012345", 1);                 // Aadhaar
        assertEquals("BAL000003", text(rv.getChildAt(0), R.id.formNo));
        search(a, rv, "bal000001", 1);                    // form number
        assertEquals("Sita Devi, Nagla Bhau(Kheragarh), 283119", text(rv.getChildAt(0), R.id.farmerName));
        search(a, rv, "RAMESH", 1);                       // name
        search(a, rv, "", 3);

        assertEquals("2", stageOf(a, 0));                 // Area approved, Governance pending
        rv.getChildAt(0).findViewById(R.id.next).performClick();
        Intent view = nextStarted(a);
        assertEquals(ViewSubmittedFormActivity.class.getName(), view.getComponent().getClassName());
        assertEquals("3", view.getStringExtra("id"));

        // Another device submits a form; a swipe brings it in as the newest row.
        assertEquals("1", call("add-member", "strAadharNo=567890123456", "strApplicantName=Kamla Devi").getString("status"));
        SwipeRefreshLayout swipe = a.findViewById(R.id.swipeRefreshTbr);
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");   // what a pull-down ends in
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        rows(a, 4);
        assertEquals("Pending On Area Officer", text(rv.getChildAt(0), R.id.status));
        assertFalse(swipe.isRefreshing());
    }

    /** A final stage that is "Pending" is the final stage, as "Processing" there is (form_status 4). */
    @Test
    public void stageDialog_finalPendingMatchesFinalProcessing() throws Exception {
        reseed("1:final_approval_status=Pending", "3:lo_approval_status=Approved",
                "3:fo_approval_status=Approved", "3:final_approval_status=Processing");
        loggedIn("tok-officer1", "1");
        ListActivity a = open("submit");
        RecyclerView rv = rows(a, 3);
        assertEquals("Processing On Legal Officer", text(rv.getChildAt(0), R.id.status));
        assertEquals("Pending On Legal Officer", text(rv.getChildAt(2), R.id.status));
        assertEquals(stageOf(a, 0), stageOf(a, 2));
        assertEquals("4", stageOf(a, 2));
    }

    @Test
    public void approvedList_rowsAndSearch() {
        loggedIn("tok-officer1", "1");
        ListActivity a = open("approve");
        RecyclerView rv = rows(a, 1);
        View sita = rv.getChildAt(0);
        assertEquals("Approved Forms", String.valueOf(((androidx.appcompat.widget.Toolbar) a.findViewById(R.id.toolbar)).getTitle()));
        assertEquals(View.GONE, a.findViewById(R.id.tvTotal).getVisibility());
        assertEquals("BAL000001", text(sita, R.id.formNo));
        assertEquals("Approved", text(sita, R.id.status));
        assertEquals("0001", text(sita, R.id.member_code));
        assertEquals("Updated at : 20/01/2024", text(sita, R.id.updatedAt));
        assertEquals(View.GONE, sita.findViewById(R.id.next).getVisibility());
        pictures(rv);
        search(a, rv, "ramesh", 0);
        search(a, rv, "2345678", 1);
    }

    /** Member 3 is rejected by the Finance Officer without a remark; member 2 by Governance with one. */
    @Test
    public void rejectedList_rowsRemarkDialogsAndArrowToUpdate() throws Exception {
        reseed("3:lo_approval_status=Approved", "3:fo_approval_status=Rejected");
        loggedIn("tok-officer1", "1");
        ListActivity a = open("reject");
        RecyclerView rv = rows(a, 2);
        assertEquals("Rejected Forms", String.valueOf(((androidx.appcompat.widget.Toolbar) a.findViewById(R.id.toolbar)).getTitle()));
        assertEquals("Rejected By Finance Officer", text(rv.getChildAt(0), R.id.status));
        assertEquals("Rejected By Governance Officer", text(rv.getChildAt(1), R.id.status));
        assertEquals("Created at : 05/01/2024", text(rv.getChildAt(1), R.id.createdAt));
        pictures(rv);

        assertEquals("No Remark Added!", remark(rv.getChildAt(0)));
        assertEquals("IFSC code does not match the passbook", remark(rv.getChildAt(1)));

        search(a, rv, "ramesh", 1);
        rv.getChildAt(0).findViewById(R.id.next).performClick();
        Intent update = nextStarted(a);
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("2", update.getStringExtra("id"));
    }

    /** J18: the server does not know the token, so the list clears the preferences and goes to login. */
    @Test
    public void expiredToken_clearsPrefsAndOpensLogin() {
        loggedIn("tok-unknown", "1");
        ListActivity a = open("approve");
        assertEquals(LoginActivity.class.getName(), awaitStarted(a).getComponent().getClassName());
        assertEquals("Session Expired.", ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(a).contains("api_token"));
    }

    /** J19: without a network the list shows its no-internet dialog, whose OK goes to the Dashboard. */
    @Test
    public void noNetwork_showsDialogThatLeadsToDashboard() {
        loggedIn("tok-officer1", "1");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        ListActivity a = open("submit");
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("Kindly connect to a network and try again.", text(d.findViewById(R.id.tvNointernet)));
        d.findViewById(R.id.button_ok).performClick();
        assertEquals(DashboardActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertEquals(null, ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter());
    }

    // ---------------------------------------------------------------- helpers

    /** As DashboardActivity starts the list: extra "type", CLEAR_TOP. */
    private static ListActivity open(String type) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ListActivity.class);
        i.putExtra("type", type);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return Robolectric.buildActivity(ListActivity.class, i).setup().get();
    }

    private static RecyclerView rows(ListActivity a, int n) {
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        // the list loads twice (onCreate and once laid out): a search waits for both
        waitFor(() -> listLoads() >= 2 && rv.getAdapter() != null && rv.getAdapter().getItemCount() == n && rv.getChildCount() == n);
        return rv;
    }

    private static void search(ListActivity a, RecyclerView rv, String query, int n) {
        ((SearchView) a.findViewById(R.id.searchView)).setQuery(query, false);
        waitFor(() -> rv.getAdapter().getItemCount() == n && rv.getChildCount() == n);
    }

    /** Each row's picture is replaced by the one the server holds (the placeholder goes). */
    private static void pictures(RecyclerView rv) {
        waitFor(() -> {
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (!loaded(rv.getChildAt(i).findViewById(R.id.profilePic), R.drawable.farmer)) return false;
            }
            return true;
        });
    }

    /** Taps the row's card (its stage dialog shows) and returns the row's form_status, the step that dialog selects. */
    private static String stageOf(ListActivity a, int row) {
        ((RecyclerView) a.findViewById(R.id.recyclerview)).getChildAt(row).findViewById(R.id.layoutCard).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.dismiss();
        return a.datalist.get(row).getForm_status();
    }

    private static String remark(View row) {
        row.findViewById(R.id.layoutCard).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        String message = text(d.findViewById(android.R.id.message));
        d.dismiss();
        return message;
    }

    /** The seed with "memberId:key=value" changes. */
    private void reseed(String... edits) throws Exception {
        reseed(seed -> {
            for (String e : edits) {
                String[] p = e.split("[:=]");
                seed.getAsJsonArray("members").get(Integer.parseInt(p[0]) - 1).getAsJsonObject().addProperty(p[1], p[2]);
            }
        });
    }

    /** A cleared search leaves the rows shown alone until its result is shown (the filter's first step runs off the UI thread). */
    @Test
    public void clearedSearch_leavesShownRowsUntilItsResult() {
        loggedIn("tok-officer1", "1");
        for (String type : new String[]{"submit", "approve"}) {
            ShadowLog.reset();
            ListActivity a = open(type);
            RecyclerView rv = rows(a, type.equals("submit") ? 3 : 1);
            search(a, rv, "bal000001", 1);
            // Robolectric runs both steps of a filter at once: here the worker's step runs alone
            ReflectionHelpers.callInstanceMethod(((Filterable) rv.getAdapter()).getFilter(), "performFiltering", ClassParameter.from(CharSequence.class, ""));
            assertEquals(1, rv.getAdapter().getItemCount());
        }
    }

    /** A form without a member code shows none, also in a row that showed another form's code. */
    @Test
    public void rowWithoutMemberCode_showsNoOtherFormsCode() {
        loggedIn("tok-officer1", "1");
        ListActivity a = open("submit");
        RecyclerView rv = rows(a, 3);
        search(a, rv, "bal000001", 1);
        assertEquals("0001", text(rv.getChildAt(0), R.id.member_code));
        search(a, rv, "bal000003", 1);
        assertEquals("", text(rv.getChildAt(0), R.id.member_code));
    }

    /** J11: a reply that is not JSON shows the no-data image; a swipe that then loads the rows hides it and shows search. */
    @Test
    public void badReplyShowsNoDataUntilASwipeLoadsTheRows() throws Exception {
        server.fixed.put("member-list", "Service Unavailable");
        loggedIn("tok-officer1", "1");
        ListActivity a = open("submit");
        waitFor(() -> listLoads() >= 2);
        assertEquals("Something went wrong! Please try again.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.nodata).getVisibility());
        server.fixed.clear();
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(a.findViewById(R.id.swipeRefreshTbr))).onRefresh();
        rows(a, 3);
        assertEquals(View.GONE, a.findViewById(R.id.nodata).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.searchView).getVisibility());
    }
}
