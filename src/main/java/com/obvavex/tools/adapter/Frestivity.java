/*
 * Shows a list of three entries built from string resources under a 320x50 banner ad, and opens
 * the detail screen for a tapped entry after an interstitial ad. A tap checks connectivity, then
 * loads an interstitial. If the load fails, or after the ad is dismissed, the tap destroys the
 * banner, starts FrestivityOne with a numeric key and finishes. The list is hidden for the first
 * two seconds after creation. The banner reference is the shared state: it is set only when its
 * load succeeds, and back press and destroy also release it.
 */
package com.obvavex.tools.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.obvavex.tools.BaseData;
import com.obvavex.tools.GameEntity;
import com.obvavex.tools.ListAdapterr;
import com.obvavex.tools.OnClickListener;
import com.obvavex.tools.R;

import java.util.ArrayList;
import java.util.List;

public class Frestivity extends AppCompatActivity {
    private RecyclerView listView;
    private ListAdapterr iconsAdapter;
    private FrameLayout bannerContainer;
    /**
     * Stays null until the banner load succeeds, so every destroy call checks for null first.
     */
    private PAGBannerAd bannerAd;
    /**
     * Set on the first connected tap and not cleared in this class, since each path that ends the
     * tap finishes the activity.
     */
    private boolean adLoading;
    /**
     * Navigation happens in both the load-error path and the dismiss path, so a failed ad load
     * still opens the next screen; once a tap has started the ad, further taps are ignored.
     */
    private OnClickListener onClickListener = (data, pos) -> {
        if (connected()) {
            if (adLoading) {
                return;
            }
            adLoading = true;
            PAGInterstitialRequest request = new PAGInterstitialRequest();
            PAGInterstitialAd.loadAd(getResources().getString(R.string.brand5int), request, new PAGInterstitialAdLoadListener() {
                @Override
                public void onError(int code, String message) {
                    if (bannerAd != null) {
                        bannerAd.destroy();
                    }
                    Intent intent = new Intent(Frestivity.this, FrestivityOne.class);
                    // The key is the tapped position plus one, as a string; for example, pos 1
                    // gives "2", and FrestivityOne switches on "1" to "3".
                    intent.putExtra("sharedtools", String.valueOf(pos + 1));
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onAdLoaded(PAGInterstitialAd pagInterstitialAd) {
                    pagInterstitialAd.setAdInteractionListener(new PAGInterstitialAdInteractionListener() {
                        @Override
                        public void onAdShowed() {
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdDismissed() {
                            if (bannerAd != null) {
                                bannerAd.destroy();
                            }
                            Intent intent = new Intent(Frestivity.this, FrestivityOne.class);
                            intent.putExtra("sharedtools", String.valueOf(pos + 1));
                            startActivity(intent);
                            finish();
                        }
                    });
                    // The ad is shown straight from the load callback; the dismiss listener above
                    // carries on the navigation.
                    pagInterstitialAd.show(Frestivity.this);
                }
            });
        } else {
            Toast.makeText(this, "Internet problem", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frestivity);
        listView = findViewById(R.id.ereyrweuii);
        List<GameEntity> listContent = new ArrayList<>();
        listContent.add(new GameEntity(1, 1, getResources().getString(R.string.brand2)));
        listContent.add(new GameEntity(2, 2, getResources().getString(R.string.brand3)));
        listContent.add(new GameEntity(3, 3, getResources().getString(R.string.brand4)));
        // The adapter gets the ad-gated listener above, so each row tap runs through the
        // connectivity check and interstitial.
        iconsAdapter = new ListAdapterr(this, onClickListener);
        iconsAdapter.setList(listContent);
        listView.setAdapter(iconsAdapter);
        bannerContainer = findViewById(R.id.ooeoeoro);
        PAGBannerSize pagBannerSize = PAGBannerSize.BANNER_W_320_H_50;
        PAGBannerRequest request = new PAGBannerRequest(pagBannerSize);
        // On a load error the container stays empty and bannerAd stays null.
        PAGBannerAd.loadAd(getResources().getString(R.string.brand5ban50), request, new PAGBannerAdLoadListener() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onAdLoaded(PAGBannerAd pagBannerAd) {
                bannerAd = pagBannerAd;
                bannerContainer.addView(bannerAd.getBannerView());
            }
        });
        // Hidden here and shown 2000 ms later by a Handler bound to the main looper, because
        // onCreate runs on the main thread.
        listView.setVisibility(View.GONE);
        new Handler().postDelayed(() -> {
            listView.setVisibility(View.VISIBLE);
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    private boolean connected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as not
        // connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // After the default back handling, the BaseData screen is opened explicitly and this one
        // finishes.
        Intent intent = new Intent(this, BaseData.class);
        startActivity(intent);
        finish();
    }
}
