/*
 * Shows a full-screen page with no title bar and one centred white text taken from the launching
 * intent. When the intent supplies a positive timeout, it finishes with RESULT_OK after that
 * delay. It also copies the "stratford" preference into "vita", which is one of the markers
 * electives.onResume accepts for keeping its screen open.
 */
package com.dalrerio.wallpaper.eagledulalwallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class corpus extends Activity {

    long timeoutMillis;
    SharedPreferences prefs;
    Bundle extras;
    String message;
    String resultKey;
    CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        extras = getIntent().getExtras();

        // Without extras the timeout stays 0, so no timer is created below and the page never
        // finishes on its own.
        if (extras == null) {
            timeoutMillis = 0L;
            message = "";
        } else {
            // getLong returns 0 when "rhode" is absent, which also skips the timer.
            timeoutMillis = extras.getLong("rhode");
            message = extras.getString("corrected");
        }

        prefs = getSharedPreferences("firearm", 0);
        resultKey = prefs.getString("menopause", "");

        prefs.edit().putString("vita", prefs.getString("stratford", "")).apply();

        // Must run before setContentView further down; Android rejects window features requested
        // after content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout rl = new RelativeLayout(this);

        TextView messageView = new TextView(this);

        RelativeLayout.LayoutParams es;

        es = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        rl.setLayoutParams(es);

        messageView.setText(message);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

        messageView.setTextColor(Color.WHITE);

        es = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        es.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);


        rl.addView(messageView, es);

        setContentView(rl);

        if(timeoutMillis > 0){
            // The interval equals the total, so onTick does nothing and only onFinish matters.
            // Example: a "rhode" value of 3000 finishes the page about three seconds after
            // onCreate.
            timer = new CountDownTimer(timeoutMillis, timeoutMillis) {

                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {

                    Intent setIntent = new Intent();
                    // The result carries a single extra, whose key is read from "menopause" and
                    // whose value is an empty string.
                    setIntent.putExtra(resultKey, "");
                    setResult(Activity.RESULT_OK, setIntent);
                    finish();

                }
            }.start();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Cancelling keeps onFinish from calling setResult and finish after the activity is gone;
        // timer stays null when no positive timeout was given.
        if (timer != null) {
            timer.cancel();
        }

    }

    @Override
    protected void onResume()
    {
        super.onResume();

    }

}
