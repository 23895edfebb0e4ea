/*
 * Shows a spinning loading indicator, then after 1500 ms starts `IbtadaActivity` and closes
 * itself, so the splash screen is not left on the back stack. The two click methods show or hide
 * the same indicator.
 */
package com.melrora.files.zipper.compressor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.melrora.files.zipper.compressor.R;
import com.wang.avi.AVLoadingIndicatorView;

public class SplashScreenActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);


        // The indicator type is chosen by its class name in the AVLoadingIndicatorView library.
        String indicator = "BallSpinFadeLoaderIndicator";
        loadingIndicator = findViewById(R.id.avi);
        loadingIndicator.setIndicator(indicator);

        loadingIndicator.show();

        // A `Handler` made without a `Looper` binds to the current thread, here the main thread,
        // so the runnable may start activities and touch views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getApplicationContext(), IbtadaActivity.class);
                startActivity(intent);
                finish();
                loadingIndicator.hide();
            }
        }, 1500);


    }

    @Override
    public void onResume() {
        super.onResume();
    }




    /**
     * animation control
     */

    public AVLoadingIndicatorView loadingIndicator;

    public void hideClick(View view) {
        loadingIndicator.hide();
    }


    public void showClick(View view) {
        loadingIndicator.show();
    }
}
