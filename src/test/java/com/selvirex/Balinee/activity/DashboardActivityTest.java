package com.selvirex.Balinee.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;
import com.nex3z.notificationbadge.NotificationBadge;
import com.selvirex.Balinee.AppTestBase;
import com.selvirex.Balinee.R;
import com.selvirex.Balinee.room.DBHelper;
import com.selvirex.Balinee.room.DBHelperMCC;
import com.selvirex.Balinee.room.DBHelperMPP;
import com.selvirex.Balinee.room.OfflineData;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DashboardActivityTest extends AppTestBase {

    private final Context app = RuntimeEnvironment.getApplication();
    private DBHelper locations;
    private DBHelperMCC mccs;
    private DBHelperMPP mpps;

    @Before
    public void device() {
        // A device with free space (StatFs reports none unless told, which would raise the low-storage dialog)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000);
        mccs = new DBHelperMCC(app);
        mpps = new DBHelperMPP(app);
    }

    /** J3: counts, the three badges and one banner per rejected form, whose tap opens the rejected list. */
    @Test
    public void officerSeesCountsBadgesAndRejectedAlerts() throws Exception {
        // Two more approved forms and one more rejected, so every count differs: 3 approved, 2 rejected, 1 pending
        reseed(seed -> {
            for (String stage : new String[]{"final_approval_status", "final_approval_status", "lo_approval_status"}) {
                JsonObject m = new JsonObject();
                m.addProperty("user_id", "1");
                m.addProperty(stage, stage.startsWith("final") ? "Approved" : "Rejected");
                seed.getAsJsonArray("members").add(m);
            }
        });
        loggedIn("tok-officer1", "1");

        // Frames advance no time, so the banners stay for their 2 s while the test looks at them
        ShadowChoreographer.setPaused(true);
        DashboardActivity a = open();
        ViewGroup content = a.findViewById(android.R.id.content);
        waitFor(() -> text(a, R.id.totalprocessing).equals("Total : 6") && content.getChildCount() == 3);
        assertEquals("Approved : 3", text(a, R.id.txtallform));
        assertEquals("Rejected : 2", text(a, R.id.txtallrejected));
        assertEquals("Pending : 1", text(a, R.id.txtallpeending));
        assertEquals("2", badge(a, R.id.badge));
        assertEquals("3", badge(a, R.id.badge1));
        assertEquals("1", badge(a, R.id.badge2));
        ViewGroup banner = (ViewGroup) content.getChildAt(1);
        assertEquals("You Have (2) Rejected Forms\n", text(banner.getChildAt(1)));

        banner.performClick();
        Intent list = nextStarted(a);
        assertEquals(ListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("reject", list.getStringExtra("type"));
    }

    /** J3, role "4": the counts, badges and sync part are hidden and nothing is asked of the server. */
    @Test
    public void viewerSeesNoCountsAndMakesNoCalls() {
        loggedIn("tok-viewer4", "4");
        DashboardActivity a = open();
        settle(1000);
        for (int id : new int[]{R.id.layoutdata, R.id.layoutdata1, R.id.layoutdata2, R.id.layoutsync, R.id.txtformlayout, R.id.txtsyn}) {
            assertEquals(View.GONE, a.findViewById(id).getVisibility());
        }
        // Answers would have shown the badges and filled the tables
        assertEquals(View.GONE, a.findViewById(R.id.badge).getVisibility());
        assertTrue(mccs.getAllMcc().isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** J4: a server that knows a newer version asks for the update and opens its url. */
    @Test
    public void olderVersionGetsTheForcedUpdateDialog() {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.1.7";
        loggedIn("tok-officer1", "1");
        DashboardActivity a = open();
        assertEquals("Version: 1.1.7", text(a, R.id.txtversion));

        Dialog update = dialogWith(R.id.txtmsg, "A new version (1.1.8)");
        assertFalse(shadowOf(update).isCancelable());
        update.findViewById(R.id.btnSubmit).performClick();
        Intent view = nextStarted(a);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.selvirex.Balinee", view.getDataString());
        assertTrue(prefs().getAll().isEmpty());
    }

    /** J5: empty masters sync on their own, the Sync Now card syncs again, and a later start skips it. */
    @Test
    public void emptyMastersSyncAndSyncNowFillsThemAgain() {
        loggedIn("tok-officer1", "1");
        DashboardActivity a = open();
        locations = new DBHelper(a, new ProgressDialog(a));
        waitFor(() -> mpps.getAllMPP().size() == 3);
        assertSynced(a);

        locations.deleteAllData();
        mccs.deleteAllData();
        mpps.deleteAllData();
        click(a, R.id.sybback);
        waitFor(() -> mpps.getAllMPP().size() == 3);
        assertSynced(a);

        DashboardActivity again = open();
        assertTrue(again.findViewById(R.id.addfarmer).isEnabled());
        assertEquals("Tap Sync Now to sync the MCC and MPP masters", text(again, R.id.txtsyn));
    }

    private void assertSynced(DashboardActivity a) {
        assertEquals(4, locations.getAllData().size());
        OfflineData jagner = null;
        for (OfflineData d : locations.getAllData()) if ("1001002".equals(d.getMppCode())) jagner = d;
        assertEquals("Jagner MPP", jagner.getMppName());
        assertEquals("Agra MCC", jagner.getMccName());
        assertEquals("Jagner Khas", jagner.getHamletName());
        assertEquals("Kheragarh", jagner.getTehsilName());
        assertEquals(2, mccs.getAllMcc().size());
        assertEquals("Baldeo MPP", mpps.getMppByMcc("1002").get(0).getMpp_name());
        for (int id : new int[]{R.id.farmerlist, R.id.rejectedfarmer, R.id.farmerAprroveList, R.id.savelist, R.id.addfarmer}) {
            assertTrue(a.findViewById(id).isEnabled());
        }
        assertTrue(text(a, R.id.txtsyn).startsWith("Last Sync at : "));
    }

    /** J5: an officer without an MCC gets the no-MCC dialog, whose OK starts the dashboard afresh. */
    @Test
    public void noMccAllottedShowsItsDialog() {
        loggedIn("tok-officer2", "1");
        DashboardActivity a = open();
        Dialog d = dialogWith(R.id.tvNointernet, a.getString(R.string.no_mcc_bmc_allotted_please_allot_and_then_proceed));
        assertTrue(mccs.getAllMcc().isEmpty());
        d.findViewById(R.id.button_ok).performClick();
        assertEquals(DashboardActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    /** J6: the allotted MCC/MPP dialog lists the local MCCs; choosing one lists its MPPs. */
    @Test
    public void allottedDialogListsMccsAndTheChosenMccsMpps() {
        loggedIn("tok-officer1", "1");
        DashboardActivity a = open();
        waitFor(() -> mpps.getAllMPP().size() == 3);
        click(a, R.id.btnsempp);
        Dialog d = ShadowDialog.getLatestDialog();
        Spinner mcc = d.findViewById(R.id.mccSpinner);
        Spinner mpp = d.findViewById(R.id.mppSpinner);
        assertEquals(2, mcc.getAdapter().getCount());
        assertEquals("Agra MCC(1001)", mcc.getAdapter().getItem(0));
        mcc.setSelection(1);
        waitFor(() -> mpp.getAdapter() != null && mpp.getAdapter().getCount() == 1);
        assertEquals("Baldeo MPP(1002001)", mpp.getAdapter().getItem(0));
    }

    /** J7: logout asks first; Cancel keeps the session, Logout clears the preferences and opens login. */
    @Test
    public void logoutAsksThenClearsAndOpensLogin() {
        loggedIn("tok-viewer4", "4");
        DashboardActivity a = open();
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.logout1, 0);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to Logout ?", text(ask.findViewById(R.id.txtmsg)));
        ask.findViewById(R.id.btnCancel).performClick();
        assertFalse(ask.isShowing());
        assertEquals("tok-viewer4", prefs().getString("api_token", ""));

        toolbar.getMenu().performIdentifierAction(R.id.logout1, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        assertTrue(prefs().getAll().isEmpty());
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    /** J18: a token the server no longer knows clears the preferences and opens login, with no sync after it. */
    @Test
    public void expiredTokenSendsToLogin() {
        loggedIn("tok-expired", "1");
        DashboardActivity a = open();
        // One login per answer that told of the expiry: rejected list, counts and master data; none after them
        List<String> started = new ArrayList<>();
        Runnable collect = () -> {
            for (Intent i = nextStarted(a); i != null; i = nextStarted(a)) {
                if (i.getComponent() != null) started.add(i.getComponent().getClassName());
            }
        };
        waitFor(() -> {
            collect.run();
            return started.size() >= 3;
        });
        shadowOf(Looper.getMainLooper()).idle();
        collect.run();
        assertEquals(Collections.nCopies(3, LoginActivity.class.getName()), started);
        assertTrue(a.isFinishing());
        assertTrue(prefs().getAll().isEmpty());
        // The MCC step must not run on the dead token (it answered "no MCC allotted")
        assertNull(findDialog(R.id.tvNointernet, ""));
    }

    /** J19: offline, the start and Sync Now only toast; nothing is asked of the server. */
    @Test
    public void offlineStartAndSyncOnlyToast() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        loggedIn("tok-officer1", "1");
        DashboardActivity a = open();
        String offline = a.getString(R.string.no_internet_connectivity);
        assertTrue(ShadowToast.showedToast(offline));
        int shown = ShadowToast.shownToastCount();
        click(a, R.id.sybback);
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals(offline, ShadowToast.getTextOfLatestToast());
        settle(500);
        assertEquals(View.GONE, a.findViewById(R.id.badge).getVisibility());
        assertTrue(mccs.getAllMcc().isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The dashboard as the splash screen opens it. */
    private DashboardActivity open() {
        Intent i = new Intent(app, DashboardActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return Robolectric.buildActivity(DashboardActivity.class, i).setup().get();
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    private static String badge(DashboardActivity a, int id) {
        NotificationBadge b = a.findViewById(id);
        assertEquals(View.VISIBLE, b.getVisibility());
        return b.getTextView().getText().toString();
    }

    /** Waits for a shown dialog whose view id holds text starting with the given one. */
    private static Dialog dialogWith(int id, String start) {
        waitFor(() -> findDialog(id, start) != null);
        return findDialog(id, start);
    }

    private static Dialog findDialog(int id, String start) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView t = d.findViewById(id);
            if (d.isShowing() && t != null && t.getText().toString().startsWith(start)) return d;
        }
        return null;
    }

    /** Lets server answers that may come arrive for the given real time. */
    private static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    /** J3, J5: replies the dashboard cannot read (notifications, counts without totals, MCC) are passed over, and the sync they stop is not reported done. */
    @Test
    public void unreadableRepliesAreSkippedAndTheStoppedSyncIsNotDone() {
        server.fixed.put("get-rejected-form-list", "Service Unavailable");
        server.fixed.put("get-count-form-list", "{\"status\":\"0\",\"message\":\"No Forms\"}");
        server.fixed.put("get-mcc-master", "Service Unavailable");
        loggedIn("tok-officer1", "1");
        DashboardActivity a = open();
        waitFor(() -> ShadowToast.showedToast("Something went wrong! Please try again.") && ShadowLog.getLogsForTag("ContentValues").stream()
                .filter(l -> l.msg.equals("onResponse2: Success") || l.msg.equals("onResponse: Success")).count() == 2);
        assertFalse(ShadowToast.showedToast("Sync Successful"));
        assertFalse(a.findViewById(R.id.addfarmer).isEnabled());
        assertFalse(prefs().contains("synDate"));
        assertTrue(mpps.getAllMPP().isEmpty());
    }
}
