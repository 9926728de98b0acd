/*
 * Checks, under Robolectric, that DBHelper's lookup by MCC and MPP code filters on both codes
 * together. Three OfflineData rows are inserted and only one pairs MCC code 1001 with MPP code
 * 1001001. The lookup must return that one row with its names intact.
 */
package com.selvirex.Balinee.room;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.ProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    /** getDataByMccAndMpp keeps only the rows whose MCC and MPP codes both match, with every column. */
    @Test
    public void readsBackOnlyTheChosenMccAndMpp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DBHelper db = new DBHelper(activity, new ProgressDialog(activity));
        // Row two shares MCC code 1001 but not the MPP code, and row three pairs MPP code 1001001
        // with MCC code 1002, so filtering on either code alone would return two rows.
        db.insertData(Arrays.asList(
                new OfflineData("Agra", "D1", "Bhau", "V1", "Nagla", "H1", "Agra MCC", "1001", "Bhau MPP", "1001001", "UP", "S1", "Kheragarh", "T1"),
                new OfflineData("Agra", "D1", "Jagner", "V2", "Jagner", "H2", "Agra MCC", "1001", "Jagner MPP", "1001002", "UP", "S1", "Kheragarh", "T1"),
                new OfflineData("Mathura", "D2", "Baldeo", "V3", "Baldeo", "H3", "Mathura BMC", "1002", "Bhau MPP", "1001001", "UP", "S1", "Baldeo", "T2")));

        List<OfflineData> rows = db.getDataByMccAndMpp("1001", "1001001");

        assertEquals(1, rows.size());
        OfflineData row = rows.get(0);
        assertEquals("Bhau", row.getVillageName());
        assertEquals("Nagla", row.getHamletName());
        assertEquals("Kheragarh", row.getTehsilName());
        assertEquals("Bhau MPP", row.getMppName());
        // The lookup leaves the stored rows untouched: all three are still there.
        assertEquals(3, db.getAllData().size());
    }
}
