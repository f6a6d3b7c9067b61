package com.valtatro.frmncrftpe.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.valtatro.frmncrftpe.R;

import sdk.SdkInitializer;

import network.DownloadRequest;
import network.RequestQueueSingleton;

import splash.CloseListener;
import splash.ErrorListener;
import splash.ReloadListener;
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
        // All three checks must pass. A null NetworkInfo means there is no active network at all.
        connected = netInfo != null && netInfo.isConnected() && netInfo.isAvailable();
        if (connected) {
            DownloadRequest request = new DownloadRequest(new ResponseListener(SplashActivity.this),
                    new ErrorListener(SplashActivity.this));

            // Access the RequestQueue through your singleton class.
            RequestQueueSingleton.getInstance(this).add(request);
        } else {
            // Offline: no request is sent, and from here only the dialog's Close and Reload
            // handlers act.
            AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
            final AlertController.AlertParams params = builder.a;
            params.l = true;
            params.c = R.drawable.ic_baseline_network_check_24;
            params.e = "Bad Connection";
            params.g = "No internet access, please activate the internet to use the app!";
            builder.b();
            builder.d("Close", new CloseListener(SplashActivity.this));
            builder.c("Reload", new ReloadListener(SplashActivity.this));
            AlertDialog alertDialog = builder.a();
            alertDialog.show();
        }
    }

    /**
     * Waits 3000 ms before opening HomeActivity; the 1000 ms ticks do nothing. finish() drops the
     * splash so Back does not return to it.
     */
    public final void scheduleHomeNavigation() {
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
