/*
 * Entry splash screen that initializes the SDK and then branches on connectivity. With an active,
 * connected and available network, it queues a DownloadRequest whose ResponseListener and
 * ErrorListener both receive this activity. Otherwise it shows a dialog offering Close or Reload,
 * through listeners that also hold this activity. scheduleHomeNavigation is the public step that
 * moves on to HomeActivity after a fixed delay.
 */
package com.valtatro.frmncrftpe.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.valtatro.frmncrftpe.R;

import sdk.SdkInitializer;

import network.DownloadRequest;
import network.RequestQueue;

import splash.CloseListener;
import splash.ErrorListener;
import listener.ReloadDialogListener;
import splash.ResponseListener;

public class SplashActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        SdkInitializer.initialize(this);

        ConnectivityManager cm = (ConnectivityManager) SplashActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        boolean connected;
        // A null NetworkInfo means there is no active network at all, so the check short-circuits
        // before calling any method on it and the dialog branch runs.
        connected = netInfo != null && netInfo.isConnected() && netInfo.isAvailable();
        if (connected) {
            DownloadRequest request = new DownloadRequest(new ResponseListener(SplashActivity.this),
                    new ErrorListener(SplashActivity.this));

            // Access the RequestQueue through your singleton class.
            RequestQueue.getInstance(this).add(request);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
            builder.setCancelable(true);
            builder.setIcon(R.drawable.ic_baseline_network_check_24);
            builder.setTitle("Bad Connection");
            builder.setMessage("No internet access, please activate the internet to use the app!");
            builder.setInverseBackgroundForced(true);
            builder.setPositiveButton("Close", new CloseListener(SplashActivity.this));
            builder.setNegativeButton("Reload", new ReloadDialogListener(SplashActivity.this));
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    public final void scheduleHomeNavigation() {
        // Runs onFinish once after 3000 ms; the 1000 ms tick interval has no effect because onTick
        // is empty. finish() removes the splash from the back stack, so back from HomeActivity
        // does not return here.
        new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                startActivity(intent);
                finish();
            }
        }.start();
    }
}
