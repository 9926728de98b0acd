/*
 * Decides where the app opens after the splash screen, and first offers a Play in-app update.
 * onCreate asks AppUpdateManager for update info. If an update is available and the immediate type
 * is allowed, handleUpdateAvailability registers the install listener and starts the immediate
 * flow. Otherwise, or when the info request, the flow launch, the install or the result seen in
 * onActivityResult does not succeed, navigateToAppropriateActivity waits 2 seconds and opens the
 * dashboard or the login screen. appUpdateManager is created in onCreate and is shared by the
 * listener, the flow and onDestroy.
 */
package com.selvirex.Balinee.activity;

import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.selvirex.Balinee.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SplashActivity extends AppCompatActivity {
    /**
     * Tags the update flow so onActivityResult can tell its result apart from any other.
     */
    private static final int UPDATE_REQUEST_CODE = 100;
    private Handler handler;
    private String api_token;
    private SharedPreferences sharedPref;
    private boolean isUpdateAvailable = false;
    private AppUpdateManager appUpdateManager;

    /**
     * Only DOWNLOADED and FAILED are acted on. Other install states, such as downloading, have no
     * effect, so the splash stays until one of those two arrives.
     */
    private final InstallStateUpdatedListener installStateUpdatedListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(@NonNull InstallState state) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                // Asks Play to install the update that has finished downloading.
                appUpdateManager.completeUpdate();
            } else if (state.installStatus() == InstallStatus.FAILED) {
                Toast.makeText(SplashActivity.this, "Update failed!", Toast.LENGTH_SHORT).show();
                navigateToAppropriateActivity();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        appUpdateManager = AppUpdateManagerFactory.create(this);

        // The single thread only issues the request. Calling shutdown right after lets that one
        // task finish and then frees the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                // Both checks must hold. An available update that allows only another update type
                // goes straight to navigation.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    isUpdateAvailable = true;
                    try {
                        handleUpdateAvailability(appUpdateInfo);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                        navigateToAppropriateActivity();
                    }
                } else {
                    navigateToAppropriateActivity();
                }
            }).addOnFailureListener(e -> {
                e.printStackTrace();
                navigateToAppropriateActivity();
            });
        });
        executor.shutdown();
    }

    /**
     * api_token is read when the 2000 ms delay ends, not at call time. A missing key gives "" and
     * so leads to the login screen. finish removes the splash so that back does not return to it.
     */
    private void navigateToAppropriateActivity() {
        handler = new Handler();
        handler.postDelayed(() -> {
            Intent intent;
            sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
            api_token = sharedPref.getString("api_token", "");
            if (!api_token.isEmpty()) {
                intent = new Intent(SplashActivity.this, DashboardActivity.class);
            } else {
                intent = new Intent(SplashActivity.this, LoginActivity.class);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }, 2000);
    }

    private void handleUpdateAvailability(AppUpdateInfo appUpdateInfo) throws IntentSender.SendIntentException {
        // Registered before the flow starts so that no install state is missed; onDestroy removes
        // it.
        appUpdateManager.registerListener(installStateUpdatedListener);
        appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                this,
                AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                UPDATE_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UPDATE_REQUEST_CODE) {
            // RESULT_OK leaves navigation to the install listener. Any other result falls back to
            // the next screen.
            if (resultCode != RESULT_OK) {
                Toast.makeText(this, "Update failed or cancelled!", Toast.LENGTH_SHORT).show();
                navigateToAppropriateActivity();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(installStateUpdatedListener);
        }
    }
}
