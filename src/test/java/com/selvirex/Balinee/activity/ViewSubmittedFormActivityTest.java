/*
 * Opens the read-only view of a submitted form with the same extras as the submitted list and
 * checks it against seed member 1. The view shows one of nine section forms at a time. The NEXT
 * buttons step forward one section, and assertOpen checks that exactly that section is visible.
 * Fields are found by their resource id name, so each section's expected values can be listed as
 * "name=value" strings. Other tests cover the declaration and signature dialogs, an unknown token
 * leading to login, and records with blank counts, a missing key or an unreadable reply.
 */
package com.selvirex.Balinee.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.selvirex.Balinee.AppTestBase;
import com.selvirex.Balinee.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The read-only view of a submitted form (J11), opened as the submitted list's arrow opens it. */
public class ViewSubmittedFormActivityTest extends AppTestBase {

    /**
     * The sections in display order: index n is what assertOpen(a, n) expects to be visible, and
     * its failure message numbers it n + 1.
     */
    private static final int[] FORMS = {R.id.documentForm, R.id.memberform, R.id.villagedetailForm, R.id.addresDetailform,
            R.id.milkProductionform, R.id.accountDetailForm, R.id.memberdetailForm, R.id.nomineeDetailForm, R.id.memberfeeForm};
    /**
     * NEXT[s] moves from section s to s + 1: eight buttons link the nine sections.
     */
    private static final int[] NEXT = {R.id.btnNext1, R.id.btnNext2, R.id.btnNext3, R.id.btnNext4, R.id.btnNext5,
            R.id.btnNext6, R.id.btnNext7, R.id.btnNext8};

    /** Seed member 1 (Sita Devi): each section in turn, with its values in place. */
    @Test
    public void showsTheFormSectionBySection() {
        loggedIn("tok-officer1", "1");
        ViewSubmittedFormActivity a = open("1");
        // The form number appears once the record has loaded.
        waitFor(() -> "BAL000001".equals(text(a, "editFormNo")));
        // All four document pictures must be loaded with their expected drawables before the
        // sections are checked.
        waitFor(() -> loaded(a.findViewById(R.id.docPassAadharFrontImg), R.drawable.aadhar_front)
                && loaded(a.findViewById(R.id.docPassAadharBackImg), R.drawable.aadhar_back)
                && loaded(a.findViewById(R.id.docPassImge), R.drawable.bankpassbook) && loaded(a.findViewById(R.id.docFarmerImg), R.drawable.farmer));
        assertOpen(a, 0);
        // values[s] holds the fields of the section that NEXT[s] opens. For example, values[0] is
        // checked after btnNext1, in the member section at index 1.
        String[][] values = {
                {"editAddharNo=234567890123", "editApplicationName=Sita Devi", "sTextView=1", "editHusband_father=Mohan Lal",
                        "genderTextView=2", "castTextView=2", "educationTextView=3", "editAge=12-05-1985"},
                {"editProducerName=Sita Devi", "mccNameTextView=Agra MCC", "editmccCode=1001", "mppNameTextView=Nagla Bhau MPP",
                        "editMPPCode=1001001", "editrevName=Nagla Bhau", "editrevCode=125301", "editPDistricts=Agra"},
                {"editHouseno=12", "editHelmet=Purva Bhau", "editVillage=Nagla Bhau", "editPostoffice=Kheragarh",
                        "editState=Uttar Pradesh", "editPincode=283119", "editMobile=9876500001", "editEmail="},
                {"editMilkdateno=01-01-2024", "h1=2", "d1=1", "m1=8", "h2=1", "m2=6", "h3=", "h4=3", "d4=1", "m4=14",
                        "editMilkProduction=14", "editMarketSurplus=12"},
                {"editAccountHolderName=Sita Devi", "editBankAccountNo=11112222333", "editReBankAccountNo=11112222333",
                        "editIFSCcode=SBIN0001234", "editBankName=State Bank of India", "btnverifyname=Verify Name Status: Yes"},
                {"editName1=Mohan Lal", "genderTextView1=1", "editAge1=40", "relationTextView1=1", "editName2="},
                {"editNomineeName=Mohan Lal", "relationTextView=1", "editNAddressName=Nagla Bhau, Agra", "editNomineeDOB=01-01-1980"},
                {"editAdmissionFee=50", "editShareQuantity=1", "editRecieveAmount=150", "editFAmount=150", "cashTextView=1",
                        "editReciptNo=UTR000000001", "utr_idTextView=UTR000000001", "editReciptDate=02-01-2024",
                        "transactionIdTextView=TXN000000001", "editFBankName=State Bank of India", "shgTextView=1"}};
        for (int s = 0; s < NEXT.length; s++) {
            click(a, NEXT[s]);
            assertOpen(a, s + 1);
            for (String kv : values[s]) {
                // Each pair is split at its first '='. "editEmail=" therefore expects an empty
                // string, and the whole pair serves as the failure message.
                assertEquals(kv, kv.substring(kv.indexOf('=') + 1), text(a, kv.substring(0, kv.indexOf('='))));
            }
        }
        // When the record's count is ",,", h3 is left empty and shows the hint "0".
        assertEquals("0", ((TextView) a.findViewById(R.id.h3)).getHint().toString());   // buffalo ",,"
        assertTrue(((CompoundButton) a.findViewById(R.id.radioN1)).isChecked());
        assertEquals(View.VISIBLE, a.findViewById(R.id.nomineeCheck).getVisibility());

        click(a, R.id.btnPrev8);                  // back to the nominee section
        assertOpen(a, 7);
        click(a, R.id.nomineeCollaps);            // its arrow goes on again
        assertOpen(a, 8);
        click(a, R.id.btnPrev1);                  // the member section's back goes to the documents
        assertEquals(View.VISIBLE, a.findViewById(R.id.documentForm).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.memberform).getVisibility());
    }

    /** The self-declaration text is built from the form; the member-fee arrow shows the signature. */
    @Test
    public void declarationAndSignatureDialogs() {
        loggedIn("tok-officer1", "1");
        ViewSubmittedFormActivity a = open("1");
        waitFor(() -> "BAL000001".equals(text(a, "editFormNo")));

        // The declaration dialog is built from the loaded form. Its checkbox is hidden and the
        // proceed button reads "Self declaration: Yes", and pressing it closes the dialog.
        click(a, R.id.btnverifyname);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("नाम: Sita Devi", text(d.findViewById(R.id.txtappname)));
        assertEquals("एमसीसी: Agra MCC", text(d.findViewById(R.id.textmccname)));
        assertEquals("एमपीपी: Nagla Bhau MPP", text(d.findViewById(R.id.textmpp)));
        assertTrue(text(d.findViewById(R.id.txtapplicationmsg)).contains("Sita Devi 1 Mohan Lal गांव  Nagla Bhau"));
        assertEquals(View.GONE, d.findViewById(R.id.btncheckBox).getVisibility());
        TextView proceed = d.findViewById(R.id.btnprocced);
        assertEquals("Self declaration: Yes", text(proceed));
        proceed.performClick();
        assertFalse(d.isShowing());

        // The signature dialog shows only the loaded signature and an OK button; the message and
        // Cancel are hidden.
        click(a, R.id.memberfeeCollaps);
        Dialog sign = ShadowDialog.getLatestDialog();
        assertTrue(sign.isShowing());
        assertEquals(View.GONE, sign.findViewById(R.id.txtmsg).getVisibility());
        assertEquals(View.GONE, sign.findViewById(R.id.btnCancel).getVisibility());
        waitFor(() -> loaded(sign.findViewById(R.id.imageView3), R.drawable.slogo));
        TextView ok = sign.findViewById(R.id.btnSubmit);
        assertEquals("OK", text(ok));
        ok.performClick();
        assertFalse(sign.isShowing());
    }

    /** J18: an unknown token gets " Session Expired"; the view clears the preferences and opens login. */
    @Test
    public void expiredToken_clearsPrefsAndOpensLogin() {
        loggedIn("tok-unknown", "1");
        ViewSubmittedFormActivity a = open("1");
        // awaitStarted waits for the view to react to the rejected token by starting login.
        assertEquals(LoginActivity.class.getName(), awaitStarted(a).getComponent().getClassName());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(a).contains("api_token"));
        // The record never loaded, so the form number stays empty.
        assertEquals("", text(a, "editFormNo"));
    }

    /** As ListAdapter's arrow starts it: extra "id" (String), NEW_TASK. */
    private static ViewSubmittedFormActivity open(String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ViewSubmittedFormActivity.class);
        i.putExtra("id", id);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return Robolectric.buildActivity(ViewSubmittedFormActivity.class, i).setup().get();
    }

    private static String text(ViewSubmittedFormActivity a, String idName) {
        // getIdentifier returns 0 for a name with no matching id, so a misspelt name in the value
        // table is passed on as id 0.
        return text(a, a.getResources().getIdentifier(idName, "id", a.getPackageName()));
    }

    /** Only section n's form is open. */
    private static void assertOpen(ViewSubmittedFormActivity a, int n) {
        for (int i = 0; i < FORMS.length; i++) {
            // Every section is checked, not just n, so a section left open by mistake also fails.
            assertEquals("section " + (i + 1), i == n ? View.VISIBLE : View.GONE, a.findViewById(FORMS[i]).getVisibility());
        }
    }

    /** A record with blank counts and no location shows whole; one lacking a key, or a reply cut off, leaves the app running. */
    @Test
    public void blankCountsNoLocationMissingKeyAndCutOffReply() throws Exception {
        // The first seeded member is changed so that desiCow has an empty third part, total is all
        // blank, lat is empty and long is JSON null.
        reseed(seed -> {
            JsonObject sita = seed.getAsJsonArray("members").get(0).getAsJsonObject();
            sita.addProperty("desiCow", "2,1,");
            sita.addProperty("total", ",,");
            sita.addProperty("lat", "");
            sita.add("long", JsonNull.INSTANCE);
        });
        loggedIn("tok-officer1", "1");
        ViewSubmittedFormActivity a = open("1");
        waitFor(() -> "BAL000001".equals(text(a, "editFormNo")));
        // "2,1," still gives d1 "1", while its empty third part leaves m1 empty; the ",," total
        // leaves h4 empty.
        assertEquals("1", text(a, "d1"));
        assertEquals("", text(a, "m1") + text(a, "h4"));
        assertEquals("1", text(a, "shgTextView"));

        JSONObject record = call("member-list-byid", "id=1");
        // The live record minus its email key is set as the fixed reply, and the view must still
        // fill its later fields, such as the mobile number.
        record.getJSONObject("data").remove("email");
        server.fixed.put("member-list-byid", record.toString());
        ViewSubmittedFormActivity b = open("1");
        waitFor(() -> "9876500001".equals(text(b, "editMobile")));

        server.fixed.put("member-list-byid", "\u001f");   // a gzip reply cut off: a failure with no message
        ViewSubmittedFormActivity c = open("1");
        // Failing to read the reply shows a toast and closes the dialog the view opened.
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
