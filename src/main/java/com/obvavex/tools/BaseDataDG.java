/*
 * Entry screen that initialises the Pangle SDK, shows an app-open ad and then hands off to
 * BaseData. onCreate and the retry button both run initAndShowAppOpenAd. That method checks
 * connectivity, initialises the SDK, loads the ad with a 3-second timeout and shows it. A failed
 * load or a dismissed ad both start BaseData and finish this screen. No connection or a failed SDK
 * init leaves the user here with a toast and the retry button shown.
 */
package com.obvavex.tools;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest;

public class BaseDataDG extends AppCompatActivity implements View.OnClickListener {

    /**
     * Shown only after a connection or SDK-init failure.
     */
    private Button retryBut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_data_dg);

        retryBut = findViewById(R.id.eireuryewu);
        retryBut.setOnClickListener(this::onClick);
        // Hidden at start, so it appears only when a failure path makes it visible.
        retryBut.setVisibility(View.GONE);

        initAndShowAppOpenAd();

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.eireuryewu) {
            // Reruns the full chain, including PAGSdk.init; the button is not hidden here, so it
            // stays visible while the retry runs.
            initAndShowAppOpenAd();

        }

    }

    /**
     * Each outcome either leaves this screen for BaseData or shows the retry button. The branches
     * are: load error goes to BaseData, dismissal goes to BaseData, init failure or no connection
     * shows retry.
     */
    private void initAndShowAppOpenAd() {
        if (connected()) {
            PAGSdk.init(this, createConfig(this), new PAGSdk.PAGInitCallback() {
                @Override
                public void success() {
                    PAGAppOpenRequest request = new PAGAppOpenRequest();
                    // Caps the ad load at 3000 ms, so a slow ad ends in onError and the user is
                    // not kept here.
                    request.setTimeout(3000);
                    PAGAppOpenAd.loadAd(getResources().getString(R.string.brand5open), request, new PAGAppOpenAdLoadListener() {
                        @Override
                        public void onError(int i, String s) {
                            // A load failure skips the ad entirely and goes to BaseData; the retry
                            // button is not offered in this case.
                            startActivity(new Intent(BaseDataDG.this, BaseData.class));
                            finish();
                        }

                        @Override
                        public void onAdLoaded(PAGAppOpenAd pagAppOpenAd) {
                            // The listener is attached before show so that onAdDismissed is in
                            // place when the user closes the ad.
                            pagAppOpenAd.setAdInteractionListener(new PAGAppOpenAdInteractionListener() {
                                @Override
                                public void onAdShowed() {

                                }

                                @Override
                                public void onAdClicked() {

                                }

                                @Override
                                public void onAdDismissed() {
                                    startActivity(new Intent(BaseDataDG.this, BaseData.class));
                                    // Finishing keeps Back from BaseData from returning to this ad
                                    // screen.
                                    finish();
                                }
                            });

                            pagAppOpenAd.show(BaseDataDG.this);
                        }
                    });

                }

                @Override
                public void fail(int i, String s) {
                    // Any init failure is reported with the same "Internet problem" text, whatever
                    // its code i and message s say.
                    Toast.makeText(BaseDataDG.this, "Internet problem", Toast.LENGTH_SHORT).show();
                    retryBut.setVisibility(View.VISIBLE);
                }
            });
        } else {
            Toast.makeText(this, "Internet problem", Toast.LENGTH_SHORT).show();
            retryBut.setVisibility(View.VISIBLE);
        }
    }

    private boolean connected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Builds the SDK configuration. It uses the app id from the brand5aiid resource and the
     * launcher icon, passes GDPR consent value 1, turns debug logging off and enables
     * multi-process support.
     */
    private PAGConfig createConfig(Context context) {
        return new PAGConfig.Builder()
                .appId(context.getResources().getString(R.string.brand5aiid))
                .appIcon(R.mipmap.ic_launcher)
                .setGDPRConsent(1)
                .debugLog(false)
                .supportMultiProcess(true)
                .build();
    }
}
