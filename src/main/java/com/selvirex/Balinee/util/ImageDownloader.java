/*
 * Downloads one image from a URL into a temporary file on a background thread and hands the result
 * to a listener on the UI thread. doInBackground streams the response body into a new temp file
 * and returns that file; on an I/O error it deletes any partial file and returns null.
 * onPostExecute shows an error toast when the result is null and then passes the result, null
 * included, to the listener.
 */
package com.selvirex.Balinee.util;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageDownloader extends AsyncTask<String, Void, File> {
    private static final String TAG = "ImageDownloader";

    private Context context;
    private ImageDownloadListener listener;

    public ImageDownloader(Context context, ImageDownloadListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected File doInBackground(String... params) {
        // Only the first argument is read, so execute must be given at least one URL or this index
        // throws.
        String imageUrl = params[0];
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        File imageFile = null;

        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            // The seconds-since-epoch value only prefixes the name; createTempFile still appends
            // its own generated characters, so two downloads in the same second get distinct
            // files.
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            inputStream = connection.getInputStream();
            imageFile = File.createTempFile("temp_image_" + timestamp, ".jpg");
            outputStream = new FileOutputStream(imageFile);

            // Copies in 4 KB chunks; read returns -1 at end of stream, and only the first
            // bytesRead bytes of each chunk are written.
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }

            outputStream.flush();

            return imageFile;
        } catch (IOException e) {
            Log.e(TAG, "Error downloading image: " + e.getMessage());
            // Deleting the partly written file means a failed download leaves no truncated image
            // behind.
            if (imageFile != null) {
                imageFile.delete();
            }
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(File imageFile) {
        if (imageFile == null) {
            showToast("Error downloading image");
        }

        // The listener is called on failure too, so it receives null and must handle it.
        if (listener != null) {
            listener.onImageDownloaded(imageFile);
        }
    }

    private void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public interface ImageDownloadListener {
        void onImageDownloaded(File imageFile);
    }
}
