package com.selvirex.Balinee.save_form_database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.selvirex.Balinee.AppTestBase;
import com.selvirex.Balinee.R;
import com.selvirex.Balinee.activity.SaveFormUpdateActivity;
import com.selvirex.Balinee.activity.SyncFormSubmitActivity;
import com.selvirex.Balinee.util.RoomUploadService;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

/** J14: saved forms listed, opened, deleted, synced one by one or all at once, and downloaded back. */
public class OfflineSaveActivityTest extends AppTestBase {

    private File pic;

    @Before
    public void setUp() throws Exception {
        loggedIn("tok-officer1", "1");
        pic = File.createTempFile("farmer", ".jpg");
        Files.write(pic.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
    }

    @After
    public void deletePicture() {
        pic.delete();
    }

    /** Newest first; a tap opens an unsynced form for editing and a synced one for submitting;
     * Download is refused while a form is unsynced. */
    @Test
    public void listsNewestFirstOpensTheRightScreenAndRefusesDownloadWhileUnsynced() throws Exception {
        save(form("Asha Devi", "567890123456", true), form("Bina Kumari", "678901234567", false));
        OfflineSaveActivity a = open();
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        assertEquals("Bina Kumari", text(rv, 0, R.id.formNo));
        assertEquals("Asha Devi", text(rv, 1, R.id.formNo));
        assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.openForm).getVisibility());
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.openForm).getVisibility());

        row(rv, 0).performClick();
        assertOpened(a, SaveFormUpdateActivity.class, 0);
        row(rv, 1).performClick();
        assertOpened(a, SyncFormSubmitActivity.class, 1);
        row(rv, 1).findViewById(R.id.openForm).performClick();
        assertOpened(a, SyncFormSubmitActivity.class, 1);

        menu(a, R.id.download);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> "Please sync all forms before downloading.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, forms().size());
    }

    /** A swipe asks first: Cancel keeps the form, OK deletes it. */
    @Test
    public void swipeAsksThenDeletes() throws Exception {
        save(form("Asha Devi", "567890123456", false));
        OfflineSaveActivity a = open();
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        swipe(rv);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, forms().size());

        swipe(rv);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> a.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
        assertEquals(0, forms().size());
    }

    /** The row's sync icon sends that form and marks it synced; Download then brings it back as synced,
     * with the family member's relation code (not the gender code) where it was; no Aadhaar number is logged. */
    @Test
    public void rowSyncSendsTheFormAndDownloadRestoresIt() throws Exception {
        save(form("Asha Devi", "567890123456", false));
        OfflineSaveActivity a = open();
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        row(rv, 0).findViewById(R.id.next).performClick();
        waitFor(() -> "Form Synced Successfully".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> forms().get(0).isSync_status());
        assertEquals("Asha Devi", serverForms().getJSONObject(0).getString("applicant_name"));

        menu(a, R.id.download);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        String served = System.getProperty("balinee.server") + "member_image/";
        waitFor(() -> forms().size() == 1 && forms().stream().allMatch(f -> f.getFarmer_pic().startsWith(served)));
        FormModel back = forms().get(0);
        assertEquals("Asha Devi", back.getFarmer_name());
        assertTrue(back.isSync_status());
        assertEquals(1, back.getStrg1());
        assertEquals(3, back.getStrr1());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(a.isFinishing());
        Intent again = nextStarted(a);
        assertEquals(OfflineSaveActivity.class.getName(), again.getComponent().getClassName());
        OfflineSaveActivity b = Robolectric.buildActivity(OfflineSaveActivity.class, again).setup().get();
        RecyclerView rv2 = b.findViewById(R.id.recyclerview);
        waitFor(() -> rv2.getChildCount() == 1);
        row(rv2, 0).performClick();
        assertOpened(b, SyncFormSubmitActivity.class, 0);
        assertTrue(ShadowLog.getLogs().stream().noneMatch(l -> l.msg.contains("567890123456")));
    }

    /** The menu's Sync starts RoomUploadService, which sends every unsynced form, skips synced ones and keeps each sent one as synced. */
    @Test
    public void menuSyncSendsEveryUnsyncedForm() throws Exception {
        save(form("Asha Devi", "567890123456", false), form("Bina Kumari", "678901234567", false),
                form("Chitra Devi", "789012345678", true));
        OfflineSaveActivity a = open();
        menu(a, R.id.sync);
        Intent started = shadowOf(a).getNextStartedService();
        assertEquals(RoomUploadService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(RoomUploadService.class, started).create().startCommand(0, 1);

        waitFor(() -> forms().stream().allMatch(FormModel::isSync_status));
        assertEquals(3, forms().size());
        JSONArray sent = serverForms();
        assertEquals(2, sent.length());
        for (int i = 0; i < 2; i++) assertEquals("Ann,1,30,3,Nom", sent.getJSONObject(i).getString("relation1"));
    }

    // ---------------------------------------------------------------- helpers

    /** A complete form as the member form saves it: every text field filled, real picture files,
     * and a family member with gender 1 and relation 3. */
    private FormModel form(String name, String aadhar, boolean synced) throws Exception {
        FormModel f = new FormModel();
        for (Field field : FormModel.class.getDeclaredFields()) {
            if (field.getType() == String.class && !Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                field.set(f, "1");
            }
        }
        f.setFarmer_name(name);
        f.setAadharCard_No(aadhar);
        f.setFarmer_pic(pic.getPath());
        f.setAadhar_cardFront(pic.getPath());
        f.setAadhar_cardBack(pic.getPath());
        f.setBank_Passbook(pic.getPath());
        f.setFarmer_sign(pic.getPath());
        f.setPayment_slip_img(pic.getPath());
        f.setStrname1("Ann");
        f.setStrage1("30");
        f.setN1("Nom");
        f.setStrg1(1);
        f.setStrr1(3);
        f.setSync_status(synced);
        return f;
    }

    /** Saves through the app's own ViewModal, in order, and waits for the rows. */
    private void save(FormModel... models) throws Exception {
        ViewModal vm = new ViewModal(RuntimeEnvironment.getApplication());
        for (FormModel m : models) vm.insert(m);
        waitFor(() -> forms().size() == models.length);
    }

    private OfflineSaveActivity open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OfflineSaveActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        OfflineSaveActivity a = Robolectric.buildActivity(OfflineSaveActivity.class, i).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        waitFor(() -> rv.getChildCount() > 0);
        return a;
    }

    private static List<FormModel> forms() {
        return off(() -> FormDatabse.getInstance(RuntimeEnvironment.getApplication()).Dao().getAllform());
    }

    /** What the server lists for officer1 in sync-member-list-byid. */
    private static JSONArray serverForms() throws Exception {
        return call("sync-member-list-byid", "id=1").getJSONArray("data");
    }

    private static View row(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView rv, int position, int id) {
        return text(row(rv, position), id);
    }

    private static void menu(OfflineSaveActivity a, int id) {
        ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertOpened(OfflineSaveActivity a, Class<?> screen, int id) {
        Intent next = nextStarted(a);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getIntExtra("id", -1));
        assertEquals("offline", next.getStringExtra("mode"));
    }

    /** Sync sends a form saved without a payment slip or signature without those pictures, not
     * with the previous form's signature. */
    @Test
    public void menuSyncSendsAFormWithoutSomePictures() throws Exception {
        FormModel cash = form("Bina Kumari", "678901234567", false);
        cash.setPayment_slip_img(null);
        cash.setFarmer_sign(null);
        cash.setFarmer_thumb(null);
        save(form("Asha Devi", "567890123456", false), cash);
        OfflineSaveActivity a = open();
        menu(a, R.id.sync);
        Robolectric.buildService(RoomUploadService.class, shadowOf(a).getNextStartedService()).create().startCommand(0, 1);

        waitFor(() -> forms().stream().allMatch(FormModel::isSync_status));
        JSONArray sent = serverForms();
        assertEquals(2, sent.length());
        for (int i = 0; i < 2; i++) {
            boolean isCash = sent.getJSONObject(i).getString("applicant_name").equals("Bina Kumari");
            assertEquals(isCash, sent.getJSONObject(i).isNull("Signature"));
            assertEquals(isCash, sent.getJSONObject(i).isNull("payment_receipt"));
        }
    }

    /** A reply that is not JSON leaves the form saved and unsynced for the next Sync. */
    @Test
    public void menuSyncKeepsTheFormOnAReplyThatIsNotJson() throws Exception {
        server.fixed.put("sync-member", "<html>Service Unavailable</html>");
        save(form("Asha Devi", "567890123456", false));
        OfflineSaveActivity a = open();
        menu(a, R.id.sync);
        Robolectric.buildService(RoomUploadService.class, shadowOf(a).getNextStartedService()).create().startCommand(0, 1);

        waitFor(() -> ShadowLog.getLogsForTag("RoomUploadService").stream().anyMatch(l -> l.msg.equals("onHandleIntent: failed")));
        assertEquals(1, forms().size());
        assertFalse(forms().get(0).isSync_status());
    }

    /** A form with neither signature nor thumb is not sent, and says so. */
    @Test
    public void unsignedFormIsNotSent() throws Exception {
        FormModel f = form("Asha Devi", "567890123456", false);
        f.setFarmer_sign(null);
        f.setFarmer_thumb(null);
        save(f);
        row(open().findViewById(R.id.recyclerview), 0).findViewById(R.id.next).performClick();
        assertEquals("No Signature/Thumb Found", ShadowToast.getTextOfLatestToast());
        assertEquals("0", call("sync-member-list-byid", "id=1").getString("status"));
    }

    /** Download restarts the screen only after the rows have come, even when they come 3 s late; a family
     * member sent without gender and relation comes back with 0 for both. */
    @Test
    public void downloadWaitsForTheRowsAndTakesBlankCodes() throws Exception {
        call("sync-member", "strAadharNo=567890123456", "strApplicantName=Asha Devi", "strRelation1=Ann,,30,,Nom");
        save(form("Bina Kumari", "678901234567", true));
        OfflineSaveActivity a = open();
        synchronized (server) { // the server answers once this block ends
            menu(a, R.id.download);
            ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
            runUntilToast("Download Start");
            ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        }
        waitFor(() -> forms().size() == 1 && "Asha Devi".equals(forms().get(0).getFarmer_name()));
        assertFalse(a.isFinishing());
        FormModel back = forms().get(0);
        assertEquals("Ann 0 30 0", back.getStrname1() + " " + back.getStrg1() + " " + back.getStrage1() + " " + back.getStrr1());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(a.isFinishing());
    }

    /** A Download that the server answers with an error status closes its progress dialog and says so. */
    @Test
    public void downloadErrorStatusClosesTheDialog() throws Exception {
        save(form("Asha Devi", "567890123456", true));
        OfflineSaveActivity a = open();
        System.setProperty("balinee.server", System.getProperty("balinee.server") + "gone/");
        menu(a, R.id.download);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        runUntilToast("Unable to Connect Server");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Once swiped empty, the list shows again for the next saved form, with its farmer's picture. */
    @Test
    public void emptiedListShowsTheNextFormWithItsPicture() throws Exception {
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", pic);
        save(form("Asha Devi", "567890123456", false));
        OfflineSaveActivity a = open();
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        swipe(rv);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> a.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
        save(form("Bina Kumari", "678901234567", false));
        waitFor(() -> rv.getVisibility() == View.VISIBLE && rv.getChildCount() == 1);
        waitFor(() -> loaded(row(rv, 0).findViewById(R.id.profilePic), R.drawable.farmer));
        assertEquals(View.GONE, a.findViewById(R.id.nodata).getVisibility());
    }

    /** Runs the main looper's tasks one by one until the toast shows: idling spins while the progress dialog animates. */
    private static void runUntilToast(String text) {
        long end = System.currentTimeMillis() + 15000;
        while (!text.equals(ShadowToast.getTextOfLatestToast())) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }
}
