// Stand-in for the image cropper library that the app kept under dependancy.cropImage.cropper
// (its source is not part of the first commit). Written from the app's calls only: the builder
// opens CropImageActivity on a picture, and the result gives back a new JPEG file or the error.
package com.selvirex.Balinee.dependancy.cropImage.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {

    /**
     * The result code of a crop that failed; the result then carries the error.
     */
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = Activity.RESULT_FIRST_USER;

    static final String CROP_IMAGE_EXTRA_SOURCE = "source";
    static final String CROP_IMAGE_EXTRA_GUIDELINES = "guidelines";
    static final String CROP_IMAGE_EXTRA_ERROR = "error";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /**
     * Reads the result that CropImageActivity handed back, or null when there is no data.
     */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        return new ActivityResult(data.getData(), (Exception) data.getSerializableExtra(CROP_IMAGE_EXTRA_ERROR));
    }

    public static final class ActivityBuilder {
        private final Uri source;
        private CropImageView.Guidelines guidelines;

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        /**
         * Accepted and ignored: the stand-in has no crop window to pinch.
         */
        public ActivityBuilder setMultiTouchEnabled(boolean multiTouchEnabled) {
            return this;
        }

        public Intent getIntent(Context context) {
            Intent intent = new Intent(context, CropImageActivity.class);
            intent.putExtra(CROP_IMAGE_EXTRA_SOURCE, source);
            intent.putExtra(CROP_IMAGE_EXTRA_GUIDELINES, guidelines);
            return intent;
        }
    }

    public static final class ActivityResult {
        private final Uri uri;
        private final Exception error;

        ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        /**
         * The new JPEG file, or null when the crop failed.
         */
        public Uri getUri() {
            return uri;
        }

        /**
         * Why the crop failed, or null when it succeeded.
         */
        public Exception getError() {
            return error;
        }
    }
}
