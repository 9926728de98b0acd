/*
 * Signs a field user in: the button handler trims the user ID and password, stops at the first
 * empty one with an inline error, and otherwise hands both to ApiLogin. ApiLogin shows a
 * non-cancelable progress dialog, adds the device's ANDROID_ID, a
 * manufacturer/model/Android-release string and the app's versionName, and queues the login call
 * through Retrofit. The callback always dismisses the dialog first and then reads the body as
 * JSON. A network failure, an HTTP error, an empty body or unparseable JSON each ends in a toast
 * and leaves the user on this screen to retry.
 */
package com.selvirex.Balinee.activity;

import static android.content.ContentValues.TAG;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selvirex.Balinee.R;
import com.selvirex.Balinee.util.ApiClient;
import com.selvirex.Balinee.util.ApiInterface;

import dmax.dialog.SpotsDialog;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login screen. On status "1" the session keys api_token, user_id, user_name and role_id go into
 * the default preferences and the dashboard opens; any other answer shows the server's message.
 */
public class LoginActivity extends AppCompatActivity {
    EditText editUserID, editUserPassword;
    Button btnLogin;
    SharedPreferences sharedPref;
    /**
     * Built with an empty message; ApiLogin sets its text and makes it non-cancelable before each
     * call.
     */
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        editUserID = findViewById(R.id.editUserID);
        editUserPassword = findViewById(R.id.editUserPassword);
        btnLogin = findViewById(R.id.btnLogin);
        dialog = new SpotsDialog(this, "");
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user ID field's text is passed on as the first login value. Both values are
                // trimmed, so input that is only spaces counts as empty.
                String email = editUserID.getText().toString().trim();
                String password = editUserPassword.getText().toString().trim();
                // Only the first empty field gets the error and focus; the request is sent only
                // when both are filled.
                if (email.isEmpty()) {
                    editUserID.setError("Enter User ID");
                    editUserID.requestFocus();
                } else if (password.isEmpty()) {
                    editUserPassword.setError("Enter Password");
                    editUserPassword.requestFocus();
                } else {
                    ApiLogin(email, password);
                }
            }
        });
    }

    private void ApiLogin(String email, String password) {
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        // Each attempt is sent with the device identity and a readable description, for example
        // "Xyz Model1 Android 13".
        String device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String device_details = Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<String> call = apiInterface.login(email, password, device_id, getAppVersion(), device_details);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so they can dismiss the dialog and show toasts directly.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                dialog.dismiss();
                // An unsuccessful HTTP code, a null body and an empty body all get the same
                // "Server Not Respond" toast as a body that is not JSON.
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    Log.d(TAG, "onResponse: " + response.body());
                    try {
                        JSONObject obj = new JSONObject(response.body());
                        if (obj.optString("status").equals("1")) {
                            SharedPreferences.Editor editor = sharedPref.edit();
                            editor.putString("api_token", obj.optString("api_token"));
                            editor.putString("user_id", obj.optString("user_id"));
                            editor.putString("user_name", obj.optString("user_name"));
                            editor.putString("role_id", obj.optString("role_id"));
                            editor.apply();
                            Intent intent = new Intent(LoginActivity.this, DashboardActivity.class);
                            // CLEAR_TOP together with finish() takes the login screen off the
                            // stack, so Back from the dashboard does not return here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(LoginActivity.this, obj.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        Toast.makeText(LoginActivity.this, "Server Not Respond", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(LoginActivity.this, "Server Not Respond", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(LoginActivity.this, "Unable to Connect Server", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns the installed versionName. If the package lookup fails, the fallback "v" is sent
     * instead.
     */
    private String getAppVersion() {
        String appVersion = "v";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appVersion;
    }
}
