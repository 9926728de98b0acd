/*
 * Drives the saved-form and draft stores through their ViewModels and DAOs under Robolectric,
 * checking insert, update, delete, list order and sync flags. A ViewModel write is not assumed to
 * have landed when it returns. Each check therefore waits, either on a LiveData through await or
 * by polling the DAO through the inherited off and waitFor helpers.
 */
package com.selvirex.Balinee.save_form_database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.selvirex.Balinee.AppTestBase;
import com.selvirex.Balinee.draft_form_database.FormDatabseRunning;
import com.selvirex.Balinee.draft_form_database.FormModelRunning;
import com.selvirex.Balinee.draft_form_database.ViewModalRunning;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.Predicate;

/** The saved-forms and drafts stores, reached through the ViewModels as the screens reach them. */
public class FormStoresTest extends AppTestBase {

    /**
     * Robolectric's application context, on which each ViewModel and database instance in these
     * tests is built.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void savedFormsInsertUpdateDeleteNewestFirstAndSyncState() throws Exception {
        ViewModal modal = new ViewModal(app);
        FormDao dao = FormDatabse.getInstance(app).Dao();
        modal.insert(form("111111111111", "Asha"));
        modal.insert(form("222222222222", "Bela"));
        // Bela was inserted second yet comes first, so getAllform lists newest first; the wait
        // ends only once both rows have arrived.
        List<FormModel> rows = await(modal.getAllform(), l -> l.size() == 2);
        assertEquals("Bela", rows.get(0).getFarmer_name());
        assertEquals("111111111111", rows.get(1).getAadharCard_No());
        // Neither form set a sync flag, so both count as unsynced.
        assertEquals(2, (int) off(dao::countUnsyncedForms));

        FormModel first = rows.get(1);
        first.setFarmer_name("Asha Devi");
        modal.update(first);
        // update gives no callback, so the DAO is polled until the new name shows; the size check
        // then proves the row was changed in place, not inserted again.
        waitFor(() -> off(dao::getAllform).stream().anyMatch(f -> "Asha Devi".equals(f.getFarmer_name())));
        assertEquals(2, off(dao::getAllform).size());

        // The void DAO call is wrapped as a value-returning call for off, hence the null.
        off(() -> { dao.updateSyncStatusToTrue(first.getId()); return null; });
        // Index 1 is the older form, the one just marked; the newer stays unsynced, and the count
        // falls from 2 to 1.
        rows = await(modal.getAllform(), l -> l.get(1).isSync_status());
        assertFalse(rows.get(0).isSync_status());
        assertEquals(1, (int) off(dao::countUnsyncedForms));

        // Deleting the newest form must leave only the renamed one.
        modal.delete(rows.get(0));
        rows = await(modal.getAllform(), l -> l.size() == 1);
        assertEquals("Asha Devi", rows.get(0).getFarmer_name());
    }

    @Test
    public void draftsInsertUpdateDeleteAndThumbFilter() throws Exception {
        ViewModalRunning modal = new ViewModalRunning(app);
        // Three thumb values follow: a file name, the text "null" and a real null. Only the first
        // passes the filter, so both kinds of null count as no thumb.
        modal.insert(draft("333333333333", "thumb.jpg"));
        modal.insert(draft("444444444444", "null"));
        modal.insert(draft("555555555555", null));
        List<FormModelRunning> withThumb = await(modal.getFilteredFormsWithThumb(), l -> l.size() == 1);
        assertEquals("333333333333", withThumb.get(0).getAadharCard_No());

        List<FormModelRunning> all = await(modal.getAllform(), l -> l.size() == 3);
        // The list is newest first, so index 1 is the 444444444444 draft with thumb "null"; giving
        // it a real file raises the filtered count from 1 to 2.
        FormModelRunning second = all.get(1);
        second.setFarmer_thumb("t2.jpg");
        modal.update(second);
        await(modal.getFilteredFormsWithThumb(), l -> l.size() == 2);

        // Index 0 is the newest draft, 555555555555, so after the delete 444444444444 leads the
        // list.
        modal.delete(all.get(0));
        all = await(modal.getAllform(), l -> l.size() == 2);
        assertEquals("444444444444", all.get(0).getAadharCard_No());

        FormDatabseRunning db = FormDatabseRunning.getInstance(app);
        // Marking by Aadhaar number flips only that draft; 333333333333, now at index 1, stays
        // unsynced.
        off(() -> { db.Dao().updateSyncStatusToTrueByAddharBumber("444444444444"); return null; });
        all = await(modal.getAllform(), l -> l.get(0).isSync_status());
        assertFalse(all.get(1).isSync_status());
    }

    private static FormModel form(String aadhar, String name) {
        FormModel m = new FormModel();
        m.setAadharCard_No(aadhar);
        m.setFarmer_name(name);
        return m;
    }

    private static FormModelRunning draft(String aadhar, String thumb) {
        FormModelRunning m = new FormModelRunning();
        m.setAadharCard_No(aadhar);
        m.setFarmer_thumb(thumb);
        return m;
    }

    /** Observes the LiveData until its value satisfies the condition. */
    private static <T> T await(LiveData<T> data, Predicate<T> condition) {
        // LiveData delivers values only while it has an active observer, so an empty one is
        // attached.
        data.observeForever(v -> { });
        long end = System.currentTimeMillis() + 15000;
        // Loops until a value exists and passes the condition, failing after 15 seconds. Each pass
        // runs the main looper's queued tasks so posted updates land, then yields to other
        // threads.
        while (data.getValue() == null || !condition.test(data.getValue())) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return data.getValue();
    }
}
