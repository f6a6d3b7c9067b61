/*
 * Shows the bundled dmca.pdf asset in a swipeable PDFView. Leaving with Back opens a new
 * HomeActivity, because the home screen finishes itself when it opens this one.
 */
package com.valtatro.frmncrftpe.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.github.barteksc.pdfviewer.PDFView;
import com.valtatro.frmncrftpe.R;

import pdf.PdfAssetSource;

public class ActivityDMCA extends Activity {
   @Override
   public final void onBackPressed() {
      super.onBackPressed();
      this.startActivity(new Intent(this, HomeActivity.class));
      this.finish();
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.activity_dmca);
      PDFView pdfView = (PDFView)this.findViewById(R.id.pdfView);
      PdfAssetSource source = new PdfAssetSource("dmca.pdf");
      PDFView.Configurator configurator = pdfView.fromSource(source);
      configurator.enableSwipe(true);
      // Nothing is rendered until load() runs on the configured builder.
      configurator.load();
   }
}
