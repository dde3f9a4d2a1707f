/*
 * Shows a 300x250 Pangle banner while the Continue button stays locked for six seconds, then sends
 * the user on to Frestivity if a network connection is active. onCreate starts the ad load without
 * waiting for it. When the load succeeds, the callback stores the ad in pagBannerAd, which onClick
 * and onDestroy both read to release it. The button unlocks on a timer whether or not the ad has
 * loaded.
 */
package com.obvavex.tools;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.obvavex.tools.adapter.Frestivity;

public class BaseData extends AppCompatActivity implements View.OnClickListener {

    /**
     * Starts disabled and is hidden once a connected click hands off to Frestivity.
     */
    private Button contBut;
    // Ad container view
    private FrameLayout bannerContainer;
    // Pangle banner ad object
    private PAGBannerAd pagBannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_data);

        contBut = findViewById(R.id.wttryyuuy);
        contBut.setOnClickListener(this::onClick);

        bannerContainer = findViewById(R.id.ooeoeoro);

        // Fixed 300x250 size; the ad unit id comes from the brand5ban300 string resource.
        PAGBannerSize bannerSize = PAGBannerSize.BANNER_W_300_H_250;
        PAGBannerRequest request = new PAGBannerRequest(bannerSize);

        PAGBannerAd.loadAd(getResources().getString(R.string.brand5ban300), request,
                new PAGBannerAdLoadListener() {
                    // A failed load is ignored, so pagBannerAd stays null, the container stays
                    // empty, and both destroy calls are skipped.
                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onAdLoaded(PAGBannerAd ad) {
                        // The callback may arrive after the user has already pressed Continue;
                        // onDestroy releases the ad unless it arrives only after that.
                        pagBannerAd = ad;
                        // Add the ad View to the container in the success callback
                        bannerContainer.addView(pagBannerAd.getBannerView());
                    }

                });

        // Both setClickable and setEnabled are turned off so no tap gets through while the text
        // reads "Loading...".
        contBut.setText("Loading...");
        contBut.setClickable(false);
        contBut.setEnabled(false);

        // The no-argument Handler is bound to the thread running onCreate, the main thread, so the
        // lambda may touch the button; after 6000 ms it re-enables the button even if the ad never
        // loaded.
        new Handler().postDelayed(() -> {
            contBut.setText("Continue");
            contBut.setClickable(true);
            contBut.setEnabled(true);
        }, 6000);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.wttryyuuy) {

            if (connected()) {
                // A GONE view receives no clicks, so a second tap can't start Frestivity again
                // before finish runs.
                contBut.setVisibility(View.GONE);

                if (pagBannerAd != null) {
                   pagBannerAd.destroy();
                }

                startActivity(new Intent(BaseData.this, Frestivity.class));
                // Finishing removes this screen from the back stack, so Back from Frestivity does
                // not return here.
                finish();
            } else {
                // When offline the user stays on this screen and can tap Continue again.
                Toast.makeText(this, "Internet problem", Toast.LENGTH_SHORT).show();
                contBut.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pagBannerAd != null) {
            pagBannerAd.destroy();
        }
    }

    /**
     * Returns false when there is no active network (getActiveNetworkInfo gives null) or when that
     * network is not connected.
     */
    private boolean connected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
