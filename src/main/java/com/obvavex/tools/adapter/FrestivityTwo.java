/*
 * Shows a screen titled for the chosen tool type with a 300×250 banner ad and a close button that
 * appears after 3000 ms. toolType comes from saved state, then the launch extras, else "1", and is
 * passed back to FrestivityOne when the user leaves. A loaded banner is kept in bannerAd so it can
 * be destroyed on back press and in onDestroy.
 */
package com.obvavex.tools.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.obvavex.tools.R;

public class FrestivityTwo extends AppCompatActivity implements View.OnClickListener {

    private Button closeButton;
    private String toolType;
    private TextView titleView;
    private TextView subtitleView;

    private FrameLayout bannerContainer;
    /**
     * Null until a load succeeds; both destroy calls check for that.
     */
    private PAGBannerAd bannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_frestivity_two);

        closeButton = findViewById(R.id.fdigf38fgowe7uifgs);
        titleView = findViewById(R.id.dsgfiugwo8wfg289892892892);
        subtitleView = findViewById(R.id.skajdd21g80s8h0);

        closeButton.setOnClickListener(FrestivityTwo.this::onClick);

        // As in FrestivityOneB, the restored key is the one onSaveInstanceState writes.
        if (savedInstanceState != null) {
            toolType = (String) savedInstanceState.getSerializable("sharedtools");
        } else {
            Bundle extraData = getIntent().getExtras();
            if (extraData == null) {
                toolType = "1";
            } else {
                toolType = extraData.getString("sharedtools");
            }
        }

        // Same mapping as FrestivityOneB without the logo; other strings keep the layout's text.
        switch (toolType) {
            case "1" -> {
                titleView.setText(getResources().getText(R.string.brand2));
                subtitleView.setText(getResources().getText(R.string.brand2));
            }

            case "2" -> {
                titleView.setText(getResources().getText(R.string.brand3));
                subtitleView.setText(getResources().getText(R.string.brand3));
            }

            case "3" -> {
                titleView.setText(getResources().getText(R.string.brand4));
                subtitleView.setText(getResources().getText(R.string.brand4));
            }
        }


        bannerContainer = findViewById(R.id.ertwtqeet2);

        // 创建 PAGBannerSize 对象用于决定横幅广告的大小
        PAGBannerSize bannerSize = PAGBannerSize.BANNER_W_300_H_250;
        // 创建 PAGBannerRequest 实例用作加载参数
        PAGBannerRequest request = new PAGBannerRequest(bannerSize);
        // 加载横幅广告
        PAGBannerAd.loadAd(getResources().getString(R.string.brand5ban300), request, new PAGBannerAdLoadListener() {
            @Override
            public void onAdLoaded(PAGBannerAd ad) {
                // Keeps the ad so onBackPressed or onDestroy can destroy it; a load finishing
                // after the activity was destroyed is never destroyed.
                bannerAd = ad;
                bannerContainer.addView(bannerAd.getBannerView());
            }

            // A failed load leaves bannerContainer empty and bannerAd null.
            @Override
            public void onError(int code, String message) {
            }
        });

        // Hidden at first, so for 3000 ms only system back leaves this screen.
        closeButton.setVisibility(View.GONE);
        new Handler().postDelayed(() -> {
            closeButton.setVisibility(View.VISIBLE);
        },3000);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.fdigf38fgowe7uifgs -> onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The field is not cleared, so the same bannerAd is destroyed again in onDestroy after
        // finish().
        if (bannerAd != null) {
            bannerAd.destroy();
        }

        // Hands toolType back under the same sharedtools key that onCreate reads.
        startActivity(new Intent(this, FrestivityOne.class).putExtra("sharedtools", toolType));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("sharedtools", toolType);
    }
}
