/*
 * Drives the member form screens end to end under Robolectric. Each test opens a screen with the
 * intent its caller would send: the new-member form through the dashboard's addfarmer card, or an
 * edit screen with its id extra. It then types values, takes the six pictures and submits, saves
 * offline or saves a draft. Outcomes are checked in three places: the activity started next, the
 * Room tables of saved and draft forms, and the backend record read back through call. The tests
 * expect the next form number to be BAL000004 and the new member's id to be 4.
 */
package com.selvirex.Balinee.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.client.android.Intents;
import com.selvirex.Balinee.AppTestBase;
import com.selvirex.Balinee.R;
import com.selvirex.Balinee.draft_form_database.FormDatabseRunning;
import com.selvirex.Balinee.draft_form_database.RunningFormActivity;
import com.selvirex.Balinee.room.DBHelperMPP;
import com.selvirex.Balinee.save_form_database.FormDatabse;
import com.selvirex.Balinee.save_form_database.FormModel;
import com.selvirex.Balinee.save_form_database.OfflineSaveActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** The member form screens, each opened as its caller opens it, against the stand-in server. */
public class MemberFormTest extends AppTestBase {

    /**
     * Shared by the helpers for building intents and reaching the saved-forms database.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so every screen opens with officer 1's token stored and with camera
     * and storage granted before any picture is taken.
     */
    @Before
    public void setUp() throws Exception {
        loggedIn("tok-officer1", "1");
        cameraAndStorage();
    }

    /**
     * setup() takes the activity through create, start and resume, so onCreate reads the same
     * extras the real caller puts in the intent.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The new-member form as the dashboard's addfarmer card opens it, once the dashboard has synced the masters. */
    private MainActivity newForm() {
        DashboardActivity d = open(DashboardActivity.class, new Intent(app, DashboardActivity.class));
        // Waits until the dashboard's sync has stored MPP rows and enabled the card, which is the
        // state a user would tap it in.
        waitFor(() -> !new DBHelperMPP(d).getAllMPP().isEmpty() && d.findViewById(R.id.addfarmer).isEnabled());
        // Drains every intent the dashboard started while loading, so that the nextStarted call
        // after the click returns the form's intent and not an earlier one.
        while (nextStarted(d) != null) { }
        click(d, R.id.addfarmer);
        // Opens the form with exactly the intent the dashboard sent, extras included.
        return open(MainActivity.class, nextStarted(d));
    }

    /**
     * setText still notifies the field's text watchers, so any checks the screen runs on input see
     * the typed value.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Fills the required fields and takes the six pictures with the camera. */
    private static void fill(MainActivity a, String aadhar) throws Exception {
        // The Aadhaar passed in also forms both bank account fields ("55" + aadhar). Two forms in
        // one test therefore get distinct matching accounts; for example, 567890123456 gives
        // 55567890123456 in the account field and in the re-entered field.
        type(a, R.id.editAddharNo, aadhar);
        type(a, R.id.editApplicationName, "Kamla Devi");
        type(a, R.id.editHusband_father, "Mohan Lal");
        // The date of birth is typed in dd-MM-yyyy form, the same form the QR scan test expects
        // the form to fill in.
        type(a, R.id.editAge, "05-06-1980");
        type(a, R.id.editMobile, "9876543210");
        type(a, R.id.editAccountHolderName, "Kamla Devi");
        type(a, R.id.editBankAccountNo, "55" + aadhar);
        type(a, R.id.editReBankAccountNo, "55" + aadhar);
        type(a, R.id.editIFSCcode, "SBIN0001234");
        type(a, R.id.editBankName, "SBI");
        type(a, R.id.editNomineeName, "Suresh");
        // The six picture views carry the tags "0" to "5". Each click starts the camera, and
        // answerCamera answers that request before the next picture is asked for.
        for (int i = 0; i < 6; i++) {
            a.getWindow().getDecorView().findViewWithTag(String.valueOf(i)).performClick();
            answerCamera(a);
        }
    }

    /** Clicks Submit and waits for the dialog that shows the new form number. */
    private static String submit(MainActivity a) {
        click(a, R.id.btnSubmit);
        // a.dialog is the form's own dialog and is skipped. The wait ends only on a different
        // AlertDialog, whose title carries the result, such as "Form No: BAL000004".
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof AlertDialog && ShadowAlertDialog.getLatestAlertDialog() != a.dialog);
        return shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    /** The list's rows once it shows n of them. */
    private static RecyclerView rows(Activity list, int n) {
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        // Both the adapter count and a laid-out child are awaited. The count can reach n before
        // any row is bound, and getChildAt would then return null.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n && rv.getChildCount() > 0);
        return rv;
    }

    private List<FormModel> savedForms() {
        // Returns the table rows in the DAO's order. That order is not the list's: the saved-forms
        // screen shows the newest first.
        return off(() -> FormDatabse.getInstance(app).Dao().getAllform());
    }

    /** J8: a member submitted online, with the location granted once the form is open, gets a form number, back to the dashboard, and shows first in the submitted list. */
    @Test
    public void addsMemberOnline() throws Exception {
        // The last known GPS fix is set before the form opens, so the location read after the
        // grant is 27.18, 78.02, which the lat and long check below expects.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(27.18);
        here.setLongitude(78.02);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        MainActivity a = newForm();
        // The form asks for location when it opens, and fine location must be the first permission
        // requested.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        // The grant is stored in the shadow application, and the result is then delivered by hand,
        // because the shadow only records the request. The results array holds two grants for the
        // two permissions requested.
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        fill(a, "567890123456");
        assertEquals("Form No: BAL000004", submit(a));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Pressing OK on the result dialog finishes the form; the next intent must lead back to
        // the dashboard.
        waitFor(a::isFinishing);
        assertEquals(DashboardActivity.class.getName(), nextStarted(a).getComponent().getClassName());

        // The backend record for id 4 is the member just added. Its name, Aadhaar, MPP code, both
        // picture file names and the granted location must all have been sent.
        JSONObject m = call("member-list-byid", "id=4").getJSONObject("data");
        assertEquals("567890123456 Kamla Devi 1001001", m.getString("aadhar_card") + " " + m.getString("applicant_name") + " " + m.getString("mpp_code"));
        assertTrue(m.getString("pic_file").endsWith(".jpg") && m.getString("payment_receipt").endsWith(".jpg"));
        assertEquals("27.18 78.02", m.getString("lat") + " " + m.getString("long"));
        // The list opened with type "submit" shows four members, and the new form number is in the
        // top row.
        ListActivity list = open(ListActivity.class, new Intent(app, ListActivity.class).putExtra("type", "submit"));
        assertEquals("BAL000004", text(rows(list, 4).getChildAt(0), R.id.formNo));
    }

    /** J9 and J14: forms saved offline show in the saved-forms list, newest first; the one tapped opens for editing and saves back to its row. */
    @Test
    public void savesOfflineAndEditsIt() throws Exception {
        // Two forms are saved offline. Finishing is checked without waiting, so the Save Offline
        // click must finish the form at once.
        for (String aadhar : new String[]{"567890123456", "678901234567"}) {
            MainActivity a = newForm();
            fill(a, aadhar);
            click(a, R.id.save_button);
            assertTrue(a.isFinishing());
        }
        OfflineSaveActivity list = open(OfflineSaveActivity.class, new Intent(app, OfflineSaveActivity.class));
        // Rows are newest first, so the first form saved (567890123456) is at position 1.
        View row = rows(list, 2).getChildAt(1);
        assertEquals("567890123456", text(row, R.id.aadharNo));
        row.performClick();
        SaveFormUpdateActivity edit = open(SaveFormUpdateActivity.class, nextStarted(list));
        // The edit screen fills its fields from the stored row, so the test waits for the Aadhaar
        // before editing the name.
        waitFor(() -> text(edit, R.id.editAddharNo).equals("567890123456"));
        type(edit, R.id.editApplicationName, "Kamla Kumari");
        click(edit, R.id.save_button);
        // The edit must update the existing row. The table keeps two rows, the edited one at index
        // 0 (the first saved), and the other keeps "Kamla Devi".
        waitFor(() -> savedForms().get(0).getFarmer_name().equals("Kamla Kumari"));
        assertEquals(2, savedForms().size());
        assertEquals("Kamla Devi", savedForms().get(1).getFarmer_name());
    }

    /** J10 and J15: a draft saved without its Aadhaar shows in the drafts list; tapped, it opens, gets the Aadhaar, is submitted (add-member) and leaves the list. */
    @Test
    public void savesDraftAndSubmitsIt() throws Exception {
        MainActivity a = newForm();
        fill(a, "567890123456");
        // The Aadhaar is cleared after filling, so the draft is stored without it. Save_button
        // (capital S) is the draft save, not the offline save_button.
        type(a, R.id.editAddharNo, "");
        click(a, R.id.Save_button);
        assertTrue(a.isFinishing());

        RunningFormActivity list = open(RunningFormActivity.class, new Intent(app, RunningFormActivity.class));
        View row = rows(list, 1).getChildAt(0);
        // The draft's row shows its Aadhaar as empty.
        assertEquals("", text(row, R.id.aadharNo));
        row.performClick();
        Open_Draft_Form_Activity draft = open(Open_Draft_Form_Activity.class, nextStarted(list));
        // The draft loads into the form asynchronously; the name shows once it has.
        waitFor(() -> text(draft, R.id.editApplicationName).equals("Kamla Devi"));
        type(draft, R.id.editAddharNo, "567890123456");
        // Nothing was added earlier in this test, so the submitted draft gets the same next number
        // as the online case.
        assertEquals("Form No: BAL000004", submit(draft));
        // Submitting a draft removes it from the drafts table.
        waitFor(() -> off(() -> FormDatabseRunning.getInstance(app).Dao().getAllform()).isEmpty());
        assertEquals("Kamla Devi", call("member-list-byid", "id=4").getJSONObject("data").getString("applicant_name"));
    }

    /** J14: a saved form synced from its row and downloaded back opens from the list and is submitted with add-sync-member after the new form's checks (its transaction ID passes, so it is paid), which removes the row. */
    @Test
    public void submitsSyncedSavedForm() throws Exception {
        MainActivity a = newForm();
        fill(a, "567890123456");
        // A transaction ID is entered so that, when this form is later submitted with
        // add-sync-member, it is recorded as paid.
        type(a, R.id.edittransId, "TXN912345678901");
        click(a, R.id.save_button);
        OfflineSaveActivity list = open(OfflineSaveActivity.class, new Intent(app, OfflineSaveActivity.class));
        // The row's next button syncs that form; the test waits until the stored row is marked
        // synced.
        rows(list, 1).getChildAt(0).findViewById(R.id.next).performClick();
        waitFor(() -> savedForms().get(0).isSync_status());
        ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.download, 0);
        // Confirms the download dialog; the table must be left holding one form.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> savedForms().size() == 1);
        // Advances the main looper 3 s so the list's delayed restart runs; the intent it starts is
        // used to reopen the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        list = open(OfflineSaveActivity.class, nextStarted(list));
        rows(list, 1).getChildAt(0).performClick();
        SyncFormSubmitActivity sync = open(SyncFormSubmitActivity.class, nextStarted(list));
        // Waits for the Aadhaar and the sixth picture, so all six pictures are in place before
        // submitting.
        waitFor(() -> text(sync, R.id.editAddharNo).equals("567890123456") && sync.pictures[5] != null);
        assertEquals("Form No: BAL000004", submit(sync));
        waitFor(() -> savedForms().isEmpty());
        JSONObject m = call("member-list-byid", "id=4").getJSONObject("data");
        // payment_status "Yes" shows that the transaction ID given before the sync was accepted.
        assertEquals("567890123456 Yes", m.getString("aadhar_card") + " " + m.getString("payment_status"));
    }

    /** J13: the rejected member, opened as the rejected list opens it, is corrected, sent to update-member, and back to the rejected list. */
    @Test
    public void resubmitsRejectedForm() throws Exception {
        // UpdateActivity takes the member id as a String extra, here the rejected seed member 2.
        UpdateActivity a = open(UpdateActivity.class, new Intent(app, UpdateActivity.class).putExtra("id", "2"));
        // Waits for the record's name and its first picture to load before anything is edited.
        waitFor(() -> text(a, R.id.editApplicationName).equals("Ramesh Yadav") && a.pictures[0] != null);
        type(a, R.id.editMobile, "9000000002");
        click(a, R.id.btnSubmit);
        waitFor(a::isFinishing);
        // After the update the screen returns to ListActivity with type "reject".
        Intent back = nextStarted(a);
        assertEquals(ListActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("reject", back.getStringExtra("type"));
        JSONObject m = call("member-list-byid", "id=2").getJSONObject("data");
        // Only the edited field changes on the backend; the name sent back is the loaded one.
        assertEquals("9000000002", m.getString("mobile_no"));
        assertEquals("Ramesh Yadav", m.getString("applicant_name"));
        // Status "0" from reject-member-list shows that no rejected member is left.
        assertEquals("0", call("reject-member-list").getString("status"));
    }

    /** An Aadhaar already registered is refused on its field, and nothing is added. */
    @Test
    public void refusesRegisteredAadhar() throws Exception {
        MainActivity a = newForm();
        // 234567890123 is already a registered member's Aadhaar, so the submit must be refused.
        fill(a, "234567890123");
        click(a, R.id.btnSubmit);
        EditText aadhar = a.findViewById(R.id.editAddharNo);
        waitFor(() -> aadhar.getError() != null);
        assertEquals("This Aadhaar number is already registered", aadhar.getError().toString());
        // No member with id 4 exists afterwards, so nothing was added.
        assertEquals("0", call("member-list-byid", "id=4").getString("status"));
    }

    /** A required field left empty gets the error, and neither Submit nor Save Offline goes on. */
    @Test
    public void requiredFieldStopsSubmitAndSave() throws Exception {
        MainActivity a = newForm();
        fill(a, "567890123456");
        // One required field is emptied after filling, and both Submit and Save Offline are
        // clicked.
        type(a, R.id.editNomineeName, "");
        click(a, R.id.btnSubmit);
        click(a, R.id.save_button);
        assertEquals("Required", ((EditText) a.findViewById(R.id.editNomineeName)).getError().toString());
        // The checks stop both actions: no dialog, no finish and no saved row.
        assertTrue(!a.dialog.isShowing() && !a.isFinishing() && savedForms().isEmpty());
    }

    /** The Aadhaar QR scan's XML fills the form. */
    @Test
    public void scannedAadharFillsForm() throws Exception {
        MainActivity a = newForm();
        click(a, R.id.scanAadharQr);
        // The scan button starts the portrait capture screen for a result.
        Intent scan = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivityPortrait.class.getName(), scan.getComponent().getClassName());
        String qr = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><PrintLetterBarcodeData uid=\"678901234567\" name=\"Kamla Devi\""
                + " gender=\"F\" yob=\"1980\" co=\"W/O: Mohan Lal\" house=\"12\" street=\"Main Road\" loc=\"Nagla\" vtc=\"Bhau\""
                + " po=\"Kheragarh\" dist=\"Agra\" subdist=\"Kheragarh\" state=\"Uttar Pradesh\" pc=\"283122\"/>";
        // The QR's XML is delivered as the ZXing scan result extra, as the capture screen would
        // return it.
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, qr));
        assertEquals("678901234567", text(a, R.id.editAddharNo));
        assertEquals("Kamla Devi", text(a, R.id.editApplicationName));
        // Gender "F" selects position 2. The "W/O: " prefix of co selects position 1 of sSpinner
        // and leaves "Mohan Lal" as the husband or father name.
        assertEquals(2, ((Spinner) a.findViewById(R.id.genderSpinner)).getSelectedItemPosition());
        assertEquals(1, ((Spinner) a.findViewById(R.id.sSpinner)).getSelectedItemPosition());
        assertEquals("Mohan Lal", text(a, R.id.editHusband_father));
        // Only the year of birth is in the QR, so 1980 becomes 01-01-1980.
        assertEquals("01-01-1980", text(a, R.id.editAge));
        // House and street are joined with ", ", and subdist fills the tehsil field.
        assertEquals("12, Main Road", text(a, R.id.editHouseno));
        assertEquals("Kheragarh", text(a, R.id.editTeshsil));
        assertEquals("283122", text(a, R.id.editPincode));
    }
}
