/*
 * Exercises the drafts list against the draft Room table. Drafts are inserted through
 * ViewModalRunning, the list is opened, and its rows are tapped and swiped. Each check waits on
 * both the table, read through drafts(), and the RecyclerView, since inserts and deletes reach the
 * list asynchronously. A tap starts the draft form with an id and the mode "offline"; a swipe
 * deletes one draft, and an empty list shows the nodata view.
 */
package com.selvirex.Balinee.draft_form_database;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvirex.Balinee.AppTestBase;
import com.selvirex.Balinee.R;
import com.selvirex.Balinee.activity.Open_Draft_Form_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

/** J15: drafts listed, opened and deleted. */
public class RunningFormActivityTest extends AppTestBase {

    /** Drafts show in the order saved; a tap opens that draft; each swipe deletes one. */
    @Test
    public void listsOpensAndSwipeDeletesDrafts() {
        loggedIn("tok-officer1", "1");
        ViewModalRunning vm = new ViewModalRunning(RuntimeEnvironment.getApplication());
        // Two drafts are inserted, and the wait holds until the table returns both.
        vm.insert(draft("Asha Devi", "567890123456"));
        vm.insert(draft("Bina Kumari", "678901234567"));
        waitFor(() -> drafts().size() == 2);

        Intent i = new Intent(RuntimeEnvironment.getApplication(), RunningFormActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        RunningFormActivity a = Robolectric.buildActivity(RunningFormActivity.class, i).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        // Two children means both rows are bound, in the order the drafts were inserted.
        waitFor(() -> rv.getChildCount() == 2);
        assertEquals("Asha Devi", name(rv, 0));
        assertEquals("Bina Kumari", name(rv, 1));

        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = nextStarted(a);
        assertEquals(Open_Draft_Form_Activity.class.getName(), next.getComponent().getClassName());
        // The second row starts the draft form with id extra 1 and mode "offline", and a toast
        // shows the tapped draft's name.
        assertEquals(1, next.getIntExtra("id", -1));
        assertEquals("offline", next.getStringExtra("mode"));
        assertEquals("Bina Kumari", ShadowToast.getTextOfLatestToast());

        // The first swipe removes the top row (Asha Devi), leaving Bina Kumari at position 0.
        swipe(rv);
        waitFor(() -> drafts().size() == 1 && rv.getChildCount() == 1);
        assertEquals("form deleted", ShadowToast.getTextOfLatestToast());
        assertEquals("Bina Kumari", name(rv, 0));
        swipe(rv);
        // After the second swipe the table is empty and the list shows its nodata view.
        waitFor(() -> a.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
        assertEquals(0, drafts().size());
    }

    /**
     * Only name, Aadhaar, date of birth and village are set; every other field keeps the model's
     * default.
     */
    private static FormModelRunning draft(String name, String aadhar) {
        FormModelRunning d = new FormModelRunning();
        d.setFarmer_name(name);
        d.setAadharCard_No(aadhar);
        d.setFarmer_DOB("01-01-1990");
        d.setVillage("Bhau");
        return d;
    }

    private static List<FormModelRunning> drafts() {
        return off(() -> FormDatabseRunning.getInstance(RuntimeEnvironment.getApplication()).Dao().getAllform());
    }

    private static String name(RecyclerView rv, int position) {
        // In this list the formNo view shows the farmer's name.
        return text(rv.findViewHolderForAdapterPosition(position).itemView, R.id.formNo);
    }

    /** Rows show the farmer's picture; once swiped empty, the list shows again for a new draft, whose
     * (recycled) row shows none of the receipts of the drafts before. */
    @Test
    public void rowsShowPictureAndEmptiedListShowsNextDraftWithoutOldReceipt() throws Exception {
        loggedIn("tok-officer1", "1");
        File pic = File.createTempFile("farmer", ".jpg");
        // A 4×4 JPEG is written to a temporary file, so each draft has a real picture path.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", pic);
        ViewModalRunning vm = new ViewModalRunning(RuntimeEnvironment.getApplication());
        for (int i = 1; i <= 2; i++) {
            FormModelRunning d = draft("Asha Devi", "56789012345" + i);
            d.setFarmer_pic(pic.getPath());
            // The receipt numbers R-1 and R-2 would show up if a recycled row kept an earlier
            // draft's receipt.
            d.setRecipt_no("R-" + i);
            vm.insert(d);
        }
        waitFor(() -> drafts().size() == 2);
        RunningFormActivity a = Robolectric.buildActivity(RunningFormActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RunningFormActivity.class)).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        // Waits until both rows are bound and the first row's picture has loaded.
        waitFor(() -> rv.getChildCount() == 2 && loaded(rv.getChildAt(0).findViewById(R.id.profilePic), R.drawable.farmer));
        swipe(rv);
        waitFor(() -> drafts().size() == 1 && rv.getChildCount() == 1);
        swipe(rv);
        waitFor(() -> a.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
        // The new draft has no receipt, so its row's utr_number must be empty even if a recycled
        // row view is reused.
        vm.insert(draft("Chitra Devi", "789012345678"));
        waitFor(() -> rv.getVisibility() == View.VISIBLE && rv.getChildCount() == 1);
        assertEquals("", text(rv.getChildAt(0), R.id.utr_number));
        // Removes the temporary picture file.
        pic.delete();
    }
}
