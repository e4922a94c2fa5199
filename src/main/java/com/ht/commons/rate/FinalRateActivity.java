/*
 * Shows the last rating prompt with a later button and a rate button, and logs analytics events
 * when it appears and for each way it is dismissed. onCreate binds both buttons to onClick.
 * onClick logs the choice, opens the store page for the rate button, then finishes. The back key
 * logs a BackPress dismissal before the default handling runs.
 */
package com.ht.commons.rate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.galrifen.magnifier.R;

import java.util.HashMap;

import l8.EventLogger;

public class FinalRateActivity extends Activity implements View.OnClickListener {
   public void onClick(View v) {
      HashMap params = new HashMap();
      int id = v.getId();
      if (id == R.id.final_rate_later_button) {
         params.put("type", "Later");
         EventLogger.logEvent("Final_Rate_Dialog_Dismissed", params);
      } else if (id == R.id.final_rate_ok_button) {
         params.put("type", "DoRate");
         EventLogger.logEvent("Final_Rate_Dialog_Dismissed", params);
         Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
         Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
         // NO_HISTORY keeps the store screen out of the history stack, and NEW_DOCUMENT with
         // MULTIPLE_TASK opens it as its own task.
         goToMarket.addFlags(
             Intent.FLAG_ACTIVITY_NO_HISTORY |
                 Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                 Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
         try {
            startActivity(goToMarket);
         } catch (ActivityNotFoundException e) {
            // Reached when nothing handles the market scheme; it opens the same details page as a
            // web link.
            startActivity(new Intent(Intent.ACTION_VIEW,
                                     Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
         }
      }
      // Runs for every click, including ids that match neither button.
      this.finish();
   }

   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_final_rate);
      this.findViewById(R.id.final_rate_later_button).setOnClickListener(this);
      this.findViewById(R.id.final_rate_ok_button).setOnClickListener(this);
      EventLogger.logEvent("Final_Rate_Alert_View_Shown");
   }

   public final boolean onKeyDown(int keyCode, KeyEvent event) {
      if (keyCode == KeyEvent.KEYCODE_BACK) {
         HashMap params = new HashMap();
         params.put("type", "BackPress");
         EventLogger.logEvent("Final_Rate_Dialog_Dismissed", params);
      }
      // Calling super keeps the normal back behaviour, so the screen still closes after the event
      // is logged.
      return super.onKeyDown(keyCode, event);
   }
}
