/*
 * Shows the bundled privacypolicy.pdf asset in a swipeable PDF view, and on back it returns to
 * HomeActivity instead of just closing.
 */
package com.valtatro.frmncrftpe.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.github.barteksc.pdfviewer.PDFView;
import com.valtatro.frmncrftpe.R;

public class PrivacyPolicyActivity extends Activity {
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed() already finishes this activity by default, so starting
        // HomeActivity here makes it the back destination in place of the previous screen.
        startActivity(new Intent(PrivacyPolicyActivity.this, HomeActivity.class));
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacypolicy);
        com.github.barteksc.pdfviewer.PDFView pdfView = findViewById(R.id.pdfView);
        PDFView.Configurator configuration = pdfView.fromAsset("privacypolicy.pdf");

        configuration.enableSwipe(true);
        configuration.load();
    }
}
