/*
 * Shows a timed splash screen and then hands off to DuaListActivity. onCreate applies the saved
 * language to the resources, inflates the splash layout with a Quran font on its Arabic text, and
 * queues a delayed message. When that message arrives, the handler starts the list screen and
 * finishes the splash.
 */
package com.velberio.mishary.android.duarabbana;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.TextView;

import java.util.Locale;

public class SplashActivity extends Activity {

    // Message sent when the splash screen time has elapsed.
    private static final int STOPSPLASH = 0;
    // splash screen time (in ms).
    private static final long SPLASHTIME = 3000;

    /**
     * Handler for messages.
     */
    private Handler splashHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Calling finish after startActivity removes the splash from the back stack, so
                // Back from the list screen does not return here.
                case STOPSPLASH: {
                    Intent intent = new Intent(getApplicationContext(), DuaListActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;

            }
            super.handleMessage(msg);
        }
    };

    public void applyLocale() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        String language = pref.getString("languagepref", "en");
        // Works on a copy of the current configuration and swaps only its locale; a stored "ar",
        // for example, becomes new Locale("ar"), and with no stored value the default "en" is
        // used.
        Configuration c = new Configuration(getResources().getConfiguration());
        c.locale = new Locale(language);
        getResources().updateConfiguration(c, getResources().getDisplayMetrics());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before setContentView so the layout is inflated with strings for the chosen locale.
        applyLocale();
        Typeface othmanyFont = Typeface.createFromAsset(getAssets(), "me_quran.ttf");

        // requestWindowFeature has to come before setContentView, which would otherwise throw an
        // exception.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_cust);

        TextView txtArabicAyath = (TextView) this.findViewById(R.id.arabicAyaat);
        txtArabicAyath.setTypeface(othmanyFont);
        

        // Sends a message with a what value of STOPSPLASH. This message
        // will be processed after SPLASHTIME elapses.
        Message msg = new Message();
        msg.what = STOPSPLASH;
        // onDestroy removes this message, so a splash left earlier opens nothing.
        splashHandler.sendMessageDelayed(msg, SPLASHTIME);
    }

    @Override
    protected void onDestroy() {
        splashHandler.removeMessages(STOPSPLASH);
        super.onDestroy();
    }
}
