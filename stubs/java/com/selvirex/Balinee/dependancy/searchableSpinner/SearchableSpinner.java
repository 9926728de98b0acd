// Stand-in for the searchable spinner library that the app kept under
// dependancy.searchableSpinner (its source is not part of the first commit). Written from the
// app's calls only: setAdapter and setOnItemSelectedListener work as on Spinner.
package com.selvirex.Balinee.dependancy.searchableSpinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class SearchableSpinner extends Spinner {

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
