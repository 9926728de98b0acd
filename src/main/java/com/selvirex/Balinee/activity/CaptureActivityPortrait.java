/*
 * Inherits the barcode scanner's CaptureActivity unchanged, adding no code.
 */
package com.selvirex.Balinee.activity;

import com.journeyapps.barcodescanner.CaptureActivity;

public class CaptureActivityPortrait extends CaptureActivity {
}
