package com.selvirex.Balinee.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.selvirex.Balinee.AppTestBase;
import com.selvirex.Balinee.R;
import com.selvirex.Balinee.dependancy.cropImage.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J16 (and J18 on this screen): the owner, the row from the server's masters, photos, the tag check, uploads. */
public class AnimalRegistrationActivityTest extends AppTestBase {

    @Before
    public void setUp() throws Exception {
        cameraAndStorage();
        loggedIn("tok-officer1", "1");
    }

    /** As DashboardActivity's farmerAnimalReg card starts it. */
    static AnimalRegistrationActivity open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AnimalRegistrationActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return Robolectric.buildActivity(AnimalRegistrationActivity.class, i).setup().get();
    }

    static void type(View v, String text) {
        ((EditText) v).setText(text);
    }

    /** The add button's first tap adds a row; its type and breed spinners fill from the server. */
    static View addRow(AnimalRegistrationActivity a) {
        click(a, R.id.button_add_animal);
        View row = ((ViewGroup) a.findViewById(R.id.layout_list_animal)).getChildAt(0);
        Spinner breed = row.findViewById(R.id.animalBreedSpinner);
        waitFor(() -> breed.getAdapter() != null && breed.getAdapter().getCount() > 0);
        return row;
    }

    /** Taps a photo box, answers for the camera with a JPEG in EXTRA_OUTPUT, and confirms the cropper. */
    void photo(AnimalRegistrationActivity a, View row, int box) throws Exception {
        row.findViewById(box).performClick();
        answerCamera(a);
        Intent crop = nextStarted(a);
        CropImageActivity c = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) c.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(1).performClick();
        shadowOf(a).receiveResult(crop, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void registersByAadhaarWithPhotosThenListAndDetailsShowIt() throws Exception {
        AnimalRegistrationActivity a = open();
        type(a.findViewById(R.id.editAddharNo), "456789012345");
        waitFor(() -> a.findViewById(R.id.btnsubmit).getVisibility() == View.VISIBLE);
        assertEquals("Geeta Kumari", text(a, R.id.editName));
        View row = addRow(a);
        Spinner kind = row.findViewById(R.id.animaltypeSpinner);
        Spinner breed = row.findViewById(R.id.animalBreedSpinner);
        assertEquals(3, kind.getCount());
        kind.setSelection(2);
        waitFor(() -> "Murrah".equals(breed.getSelectedItem()));
        type(row.findViewById(R.id.editanimalAge), "36");
        ((Spinner) row.findViewById(R.id.animalMilkSpinner)).setSelection(1);
        shadowOf(getMainLooper()).idle(); // "In Milk" clears the milk field first
        type(row.findViewById(R.id.editMilkProduction), "9");
        ((Spinner) row.findViewById(R.id.animalpragnentmonthSpinner)).setSelection(5);
        photo(a, row, R.id.ainmaltPics);
        photo(a, row, R.id.ainmaltagPics);
        click(a, R.id.btnsubmit);
        Intent list = awaitStarted(a);
        assertEquals(AnimalList.class.getName(), list.getComponent().getClassName());

        // J17: one row per member (Geeta's new animal, Sita's and Ramesh's seed animals), search, then the details
        AnimalList l = Robolectric.buildActivity(AnimalList.class, list).setup().get();
        RecyclerView rows = l.findViewById(R.id.recyclerview);
        // it loads twice (onCreate and once laid out): the search waits for both
        waitFor(() -> listLoads() == 2 && rows.getChildCount() == 3);
        ((SearchView) l.findViewById(R.id.searchView)).setQuery("012345", false);
        waitFor(() -> rows.getChildCount() == 1);
        View member = rows.getChildAt(0);
        assertEquals("456789012345", text(member, R.id.aadharNo));
        member.findViewById(R.id.next).performClick();
        Intent details = nextStarted(l);
        assertEquals(AnimalDetailsActivity.class.getName(), details.getComponent().getClassName());
        AnimalDetailsActivity d = Robolectric.buildActivity(AnimalDetailsActivity.class, details).setup().get();
        RecyclerView animals = d.findViewById(R.id.recyclerview);
        waitFor(() -> listLoads() == 5 && animals.getChildCount() == 1);   // the details load three times
        View card = animals.getChildAt(0);
        waitFor(() -> text(card, R.id.txtanimalBreedSpinner).equals("Murrah"));
        assertEquals("Buffalo", text(card, R.id.txtanimaltypeSpinner));
        assertEquals("5", text(card, R.id.txteditpmonth));
        // both photos load from the server's copies of the uploads
        waitFor(() -> loaded(card.findViewById(R.id.ainmaltPics), R.drawable.animal_barcode)
                && loaded(card.findViewById(R.id.ainmaltagPics), R.drawable.animal_barcode));
    }

    /** Owner by MPP + member code; the add button uploads its row only once a field and both photos are there. */
    @Test
    public void addButtonUploadsTheRowOnlyWithOwnerAndAnimalPhoto() throws Exception {
        AnimalRegistrationActivity a = open();
        click(a, R.id.txtauniqueCode);
        View row = addRow(a);
        click(a, R.id.button_add_animal);
        assertEquals("Enter MPP Code", ((EditText) a.findViewById(R.id.editMppCode)).getError().toString());

        type(a.findViewById(R.id.editMppCode), "1001001");
        type(a.findViewById(R.id.editMemberCode), "0001");
        waitFor(() -> a.findViewById(R.id.btnsubmit).getVisibility() == View.VISIBLE);
        assertEquals("Sita Devi", text(a, R.id.editName));
        type(row.findViewById(R.id.editanimalAge), "12");
        photo(a, row, R.id.ainmaltagPics);
        click(a, R.id.button_add_animal);
        assertEquals("Select Animal Images", ShadowToast.getTextOfLatestToast());

        photo(a, row, R.id.ainmaltPics);
        click(a, R.id.button_add_animal);
        waitFor(() -> "Animal Data Uploaded".equals(ShadowToast.getTextOfLatestToast()));
        // the uploaded row and its photos give way to a blank row
        assertTrue(a.animalImageList.isEmpty() && a.animalTagImageList.isEmpty());
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.layout_list_animal)).getChildCount());
        assertEquals("", text(((ViewGroup) a.findViewById(R.id.layout_list_animal)).getChildAt(0).findViewById(R.id.editanimalAge)));
    }

    @Test
    public void usedTagIsReportedAndCanBeDeactivated() {
        AnimalRegistrationActivity a = open();
        View row = addRow(a);
        EditText tag = row.findViewById(R.id.editAnimalTagNo);
        type(tag, "100000000001");
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnActive) != null);
        Dialog used = ShadowDialog.getLatestDialog();
        assertEquals("Tag Already Registered", text(used.findViewById(R.id.txtmsg)));
        assertEquals("Aadhar No:234567890123", text(used.findViewById(R.id.txtaadhar)));
        assertEquals("Already Exist", tag.getError().toString());

        used.findViewById(R.id.btnActive).performClick();
        waitFor(() -> "Tag Deactivated Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!used.isShowing() && tag.getError() == null);
        // checked again, the tag is free: no dialog stays open
        type(tag, "");
        type(tag, "100000000001");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(tag.getError());
    }

    /** J18: the screen sends an expired session to the login screen (it keeps the stored prefs). */
    @Test
    public void expiredTokenOpensLogin() {
        loggedIn("tok-expired", "1");
        AnimalRegistrationActivity a = open();
        type(a.findViewById(R.id.editAddharNo), "234567890123");
        Intent login = awaitStarted(a);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(View.GONE, a.findViewById(R.id.btnsubmit).getVisibility());
    }

    /** A type with no breeds (the lookup answers status 0): the submit asks for the type. */
    @Test
    public void typeWithoutBreedsIsAskedForOnSubmit() throws Exception {
        reseed(s -> s.add("animal_breeds", new JsonArray()));
        AnimalRegistrationActivity a = open();
        type(a.findViewById(R.id.editAddharNo), "456789012345");
        waitFor(() -> a.findViewById(R.id.btnsubmit).getVisibility() == View.VISIBLE);
        click(a, R.id.button_add_animal);
        View row = ((ViewGroup) a.findViewById(R.id.layout_list_animal)).getChildAt(0);
        waitFor(() -> row.findViewById(R.id.breedLayout).getVisibility() == View.GONE);
        click(a, R.id.btnsubmit);
        assertEquals("Enter Animal type", ShadowToast.getTextOfLatestToast());
    }

    /** A member code changed to one the lookup doesn't find no longer uploads to the owner found before. */
    @Test
    public void changedMemberCodeDoesNotKeepTheEarlierOwner() throws Exception {
        AnimalRegistrationActivity a = open();
        click(a, R.id.txtauniqueCode);
        View row = addRow(a);
        type(a.findViewById(R.id.editMppCode), "1001001");
        type(a.findViewById(R.id.editMemberCode), "0001");
        waitFor(() -> a.findViewById(R.id.btnsubmit).getVisibility() == View.VISIBLE);
        photo(a, row, R.id.ainmaltagPics);
        photo(a, row, R.id.ainmaltPics);
        type(a.findViewById(R.id.editMemberCode), "0009");
        waitFor(() -> a.findViewById(R.id.btnsubmit).getVisibility() == View.GONE);
        click(a, R.id.button_add_animal);
        assertEquals("Enter Member Code", ((EditText) a.findViewById(R.id.editMemberCode)).getError().toString());
    }

    /** An upload answered with an error page in place of JSON is reported as failed. */
    @Test
    public void unreadableUploadAnswerIsReported() throws Exception {
        server.fixed.put("add-animal", "<html>Bad Gateway</html>");
        AnimalRegistrationActivity a = open();
        type(a.findViewById(R.id.editAddharNo), "456789012345");
        waitFor(() -> a.findViewById(R.id.btnsubmit).getVisibility() == View.VISIBLE);
        View row = addRow(a);
        photo(a, row, R.id.ainmaltagPics);
        photo(a, row, R.id.ainmaltPics);
        click(a, R.id.button_add_animal);
        waitFor(() -> "Something Went Wrong. Please Try Again.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
