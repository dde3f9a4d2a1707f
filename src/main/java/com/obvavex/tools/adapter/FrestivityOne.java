/*
 * Shows one add-on screen and moves the user through its parts and final step, with an
 * interstitial ad before each move. The add-on key comes from saved state or the launching intent
 * and sets the title, subtitle and logo. Each part or final click stores a number in pendingStep
 * and calls loadInterstitialAd, whose end calls runPendingStep. runPendingStep opens a dialog with
 * a native ad for steps 1 to 3, opens FrestivityOneB for step 4, and for steps 5 to 7 marks a part
 * done after a 2900 ms progress display. Steps 5 to 7 reuse the dialog views saved by an earlier
 * step 1 to 3, so that order must hold.
 */
package com.obvavex.tools.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGImageItem;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGVideoAdListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGVideoMediaView;
import com.obvavex.tools.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen for one add-on key ("1" to "3"). Parts 1 to 3 each go through an ad, then a dialog;
 * the final button needs all three done flags, and they exist only in memory.
 */
public class FrestivityOne extends AppCompatActivity implements View.OnClickListener {
    private Button part1Button, part2Button, part3Button, nextButton, finalButton;
    private TextView titleView, subtitleView;
    private ImageView logoView, adIconView, adDislikeView;
    private String toolType;
    /**
     * Start false for each new instance, are not saved in onSaveInstanceState, and are set only in
     * the delayed callback for steps 5, 6 and 7.
     */
    private boolean part1Done = false, part2Done = false, part3Done = false;
    /**
     * loadingDialog is rebuilt for each part's step 1 to 3; completeDialog is built only when step
     * 7 finishes.
     */
    private Dialog loadingDialog, completeDialog;
    // 1-3: part chosen, 4: final step, 5-7: part being obtained
    private int pendingStep;
    private TextView adTitleView, adDescView;
    /**
     * dialogButton belongs to the current loadingDialog; its click listener is swapped as the step
     * advances.
     */
    private Button adCreativeButton, dialogButton;
    private RelativeLayout adLogoContainer;
    private FrameLayout adVideoContainer;
    /**
     * Set in runPendingStep when a loadingDialog is built; steps 5 to 7 read it and need that
     * earlier assignment.
     */
    private ProgressBar progressBar;
    /**
     * The native ad's included layout in the loading dialog; loadNativeAd shows it on success and
     * hides it on failure.
     */
    private View adIncludeView;
    /**
     * Cleared by both interstitial callbacks, so a new ad flow can start once the previous one
     * ends.
     */
    private boolean adLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frestivity_one);
        part1Button = findViewById(R.id.rtetywrt1);
        part2Button = findViewById(R.id.uwueuurut2);
        part3Button = findViewById(R.id.uuyyouupp3);
        nextButton = findViewById(R.id.trieytiti);
        finalButton = findViewById(R.id.yterretryt);
        titleView = findViewById(R.id.uiiuui);
        subtitleView = findViewById(R.id.rerwerw);
        logoView = findViewById(R.id.yoi);
        part1Button.setOnClickListener(this::onClick);
        part2Button.setOnClickListener(this::onClick);
        part3Button.setOnClickListener(this::onClick);
        nextButton.setOnClickListener(this::onClick);
        finalButton.setOnClickListener(this::onClick);
        // Restored state reads "sharedtools", which onSaveInstanceState writes.
        if (savedInstanceState != null) {
            toolType = (String) savedInstanceState.getSerializable("sharedtools");
        } else {
            Bundle bundle = getIntent().getExtras();
            if (bundle == null) {
                // With no extras the screen falls back to add-on key "1".
                toolType = "1";
            } else {
                toolType = bundle.getString("sharedtools");
            }
        }
        // A key outside "1" to "3" matches no case, so the title, subtitle and logo keep their
        // layout defaults.
        switch (toolType) {
            case "1":
                titleView.setText(getResources().getText(R.string.brand2));
                subtitleView.setText(getResources().getText(R.string.brand2));
                logoView.setImageResource(R.drawable.mylogoq);
                break;
            case "2":
                titleView.setText(getResources().getText(R.string.brand3));
                subtitleView.setText(getResources().getText(R.string.brand3));
                logoView.setImageResource(R.drawable.mylogow);
                break;
            case "3":
                titleView.setText(getResources().getText(R.string.brand4));
                subtitleView.setText(getResources().getText(R.string.brand4));
                logoView.setImageResource(R.drawable.mylogoe);
                break;
        }
    }

    /**
     * Loads an interstitial and then runs runPendingStep() whether the ad fails or is dismissed, so
     * a step always moves on once the ad flow ends. A call while an ad flow runs starts no second
     * one.
     */
    private void loadInterstitialAd() {
        if (adLoading) {
            return;
        }
        adLoading = true;
        PAGInterstitialRequest request = new PAGInterstitialRequest();
        PAGInterstitialAd.loadAd(getResources().getString(R.string.brand5int), request, new PAGInterstitialAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                adLoading = false;
                runPendingStep();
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
                        adLoading = false;
                        runPendingStep();
                    }
                });
                pagInterstitialAd.show(FrestivityOne.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The next button moves on to FrestivityTwo with the same key, with no ad and no check
            // of the part flags; it needs only a connection.
            case R.id.trieytiti:
                if (isNetworkConnected()) {
                    Intent intent = new Intent(FrestivityOne.this, FrestivityTwo.class);
                    intent.putExtra("sharedtools", toolType);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(this, "Internet problem", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rtetywrt1:
                if (isNetworkConnected()) {
                    // pendingStep is stored before the ad loads, because the ad callback reads it
                    // later through runPendingStep.
                    pendingStep = 1;
                    loadInterstitialAd();
                } else {
                    Toast.makeText(this, "Internet problem", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.uuyyouupp3:
                if (isNetworkConnected()) {
                    pendingStep = 3;
                    loadInterstitialAd();
                } else {
                    Toast.makeText(this, "Internet problem", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.yterretryt:
                if (isNetworkConnected()) {
                    // All three flags must be set in this instance; otherwise no ad loads and the
                    // user sees a prompt.
                    if (part1Done && part2Done && part3Done) {
                        pendingStep = 4;
                        loadInterstitialAd();
                    } else {
                        Toast.makeText(this, "Obtain all the parts", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "Internet problem", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.uwueuurut2:
                if (isNetworkConnected()) {
                    pendingStep = 2;
                    loadInterstitialAd();
                } else {
                    Toast.makeText(this, "Internet problem", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Runs after each interstitial and advances by pendingStep. Example for part 2: the click sets
     * 2, the ad ends and case 2 builds the dialog, the dialog button sets 6 and loads another ad,
     * then case 6 marks part 2 done after 2900 ms.
     */
    private void runPendingStep() {
        switch (pendingStep) {
            case 1:
            case 2:
            case 3:
                // A new, non-cancelable dialog is built on each visit, so the user can leave it
                // only through its button.
                loadingDialog = new Dialog(this);
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(R.layout.frestivity_one_dialoga);
                loadingDialog.setCancelable(false);
                progressBar = loadingDialog.findViewById(R.id.diaProg);
                dialogButton = loadingDialog.findViewById(R.id.diaBut);
                adIncludeView = loadingDialog.findViewById(R.id.includeincludeinclude);
                progressBar.setVisibility(View.GONE);
                dialogButton.setVisibility(View.VISIBLE);
                // Called after the dialog's content is set and adIncludeView is looked up, because
                // loadNativeAd finds its views in loadingDialog and toggles adIncludeView.
                loadNativeAd();
                // Part 1 goes to step 5 without another ad; parts 2 and 3 show a second
                // interstitial first, reaching runPendingStep() again with 6 or 7.
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        switch (pendingStep) {
                            case 1:
                                pendingStep = 5;
                                runPendingStep();
                                break;
                            case 2:
                                pendingStep = 6;
                                loadInterstitialAd();
                                break;
                            case 3:
                                pendingStep = 7;
                                loadInterstitialAd();
                                break;
                        }
                    }
                });
                // The listener is already attached, but setClickable(false) blocks taps until the
                // Handler re-enables the button 3000 ms later.
                dialogButton.setText("Loading...");
                dialogButton.setClickable(false);
                new Handler().postDelayed(() -> {
                    dialogButton.setText("Obtain Mod");
                    dialogButton.setClickable(true);
                }, 3000);
                loadingDialog.show();
                break;
            case 4:
                Intent intent = new Intent(FrestivityOne.this, FrestivityOneB.class);
                intent.putExtra("sharedtools", toolType);
                startActivity(intent);
                finish();
                break;
            case 5:
            case 6:
            case 7:
                // Hides the button behind a progress bar for 2900 ms; the delayed switch reads
                // pendingStep when it runs, not when it was posted.
                progressBar.setVisibility(View.VISIBLE);
                dialogButton.setVisibility(View.GONE);
                new Handler().postDelayed(() -> {
                    progressBar.setVisibility(View.GONE);
                    dialogButton.setVisibility(View.VISIBLE);
                    switch (pendingStep) {
                        case 5:
                            progressBar.setVisibility(View.GONE);
                            dialogButton.setVisibility(View.VISIBLE);
                            dialogButton.setText("Close");
                            // The button's earlier step listener is replaced, so a later tap only
                            // closes the dialog and does not start another step.
                            dialogButton.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    loadingDialog.dismiss();
                                }
                            });
                            part1Done = true;
                            part1Button.setText("Completed");
                            part1Button.setBackgroundColor(Color.parseColor("#D8D8D8"));
                            break;
                        case 6:
                            progressBar.setVisibility(View.GONE);
                            dialogButton.setVisibility(View.VISIBLE);
                            dialogButton.setText("Close");
                            dialogButton.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    loadingDialog.dismiss();
                                }
                            });
                            part2Done = true;
                            part2Button.setText("Completed");
                            part2Button.setBackgroundColor(Color.parseColor("#D8D8D8"));
                            break;
                        case 7:
                            // Part 3 closes the loading dialog and shows the second dialog layout
                            // in its place.
                            loadingDialog.dismiss();
                            completeDialog = new Dialog(this);
                            completeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            completeDialog.setContentView(R.layout.frestivity_one_dialogb);
                            // Two of the dialog's three views only dismiss it; the third also
                            // opens the store page.
                            completeDialog.findViewById(R.id.yiewtr).setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    completeDialog.dismiss();
                                }
                            });
                            completeDialog.setCancelable(false);
                            completeDialog.findViewById(R.id.iuyutytiuy).setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    completeDialog.dismiss();
                                }
                            });
                            completeDialog.findViewById(R.id.ioppii).setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    completeDialog.dismiss();
                                    final String appPackageName = getPackageName();
                                    // The market scheme targets an installed store app. If no
                                    // activity can handle it, startActivity throws, and the catch
                                    // opens the web store page for the same package.
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                                    // NO_HISTORY keeps the store activity off the back stack, and
                                    // NEW_DOCUMENT with MULTIPLE_TASK opens it in a separate task.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                                            | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                    try {
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                                    }
                                }
                            });
                            completeDialog.show();
                            // The flag is set when the dialog appears, not when the user closes
                            // it.
                            part3Done = true;
                            part3Button.setText("Completed");
                            part3Button.setBackgroundColor(Color.parseColor("#D8D8D8"));
                            break;
                    }
                }, 2900);
        }
    }

    private void loadNativeAd() {
        // Looks up views in the current loadingDialog, so it must run after that dialog's content
        // view is set and before another dialog replaces it.
        adTitleView = loadingDialog.findViewById(R.id.tv_listitem_ad_title);
        adDescView = loadingDialog.findViewById(R.id.tv_listitem_ad_desc);
        adIconView = loadingDialog.findViewById(R.id.iv_listitem_icon);
        adDislikeView = loadingDialog.findViewById(R.id.iv_listitem_dislike);
        adCreativeButton = loadingDialog.findViewById(R.id.tt_creative_btn);
        adLogoContainer = loadingDialog.findViewById(R.id.tt_ad_logo);
        adVideoContainer = loadingDialog.findViewById(R.id.iv_listitem_video);
        PAGNativeRequest request = new PAGNativeRequest();
        PAGNativeAd.loadAd(getResources().getString(R.string.brand5nat), request, new PAGNativeAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load hides the whole included ad layout instead of leaving empty
                // placeholders.
                adIncludeView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(PAGNativeAd pagNativeAd) {
                adIncludeView.setVisibility(View.VISIBLE);
                adTitleView.setText(pagNativeAd.getNativeAdData().getTitle());
                adDescView.setText(pagNativeAd.getNativeAdData().getDescription());
                PAGImageItem icon = pagNativeAd.getNativeAdData().getIcon();
                // The icon is loaded with Glide only when both the item and its URL are present;
                // otherwise the image view keeps its layout default.
                if (icon != null && icon.getImageUrl() != null) {
                    Glide.with(FrestivityOne.this).load(icon.getImageUrl()).into(adIconView);
                }
                // When the ad gives no button text, "Download" is used.
                adCreativeButton.setText(TextUtils.isEmpty(pagNativeAd.getNativeAdData().getButtonText())
                        ? "Download" : pagNativeAd.getNativeAdData().getButtonText());
                ImageView adLogo = (ImageView) pagNativeAd.getNativeAdData().getAdLogoView();
                // The logo fills its container.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The logo is added to the container inside the dialog just built.
                adLogoContainer.addView(adLogo, layoutParams);
                List<View> clickViews = new ArrayList<>();
                // A media view is attached only when it has no parent yet, because adding a view
                // that already has a parent throws IllegalStateException.
                if (adVideoContainer != null) {
                    View mediaView = pagNativeAd.getNativeAdData().getMediaView();
                    if (mediaView instanceof PAGVideoMediaView) {
                        ((PAGVideoMediaView) mediaView).setVideoAdListener(new PAGVideoAdListener() {
                            @Override
                            public void onVideoError() {
                            }

                            @Override
                            public void onVideoAdComplete() {
                            }

                            @Override
                            public void onVideoAdPaused() {
                            }

                            @Override
                            public void onVideoAdPlay() {
                            }
                        });
                    }
                    if (mediaView != null && mediaView.getParent() == null) {
                        adVideoContainer.removeAllViews();
                        adVideoContainer.addView(mediaView);
                    }
                }
                // Button, icon and title are registered as creative views; only the button is also
                // in the click list, and adIncludeView is the container given to the SDK.
                List<View> creativeViews = new ArrayList<>();
                creativeViews.add(adCreativeButton);
                creativeViews.add(adIconView);
                creativeViews.add(adTitleView);
                clickViews.add(adCreativeButton);
                pagNativeAd.registerViewForInteraction((ViewGroup) adIncludeView, creativeViews,
                        clickViews, adDislikeView, new PAGNativeAdInteractionListener() {

                            @Override
                            public void onAdShowed() {
                            }

                            @Override
                            public void onAdClicked() {
                            }

                            @Override
                            public void onAdDismissed() {
                            }
                        });
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key is saved under the same name that onCreate reads back on re-creation.
        outState.putString("sharedtools", toolType);
    }

    /**
     * Returns false when there is no active network, or when the active network is not connected.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    @Override
    public void onBackPressed() {
        // Back always returns to the Frestivity list screen and finishes this one, dropping any
        // part progress.
        super.onBackPressed();
        Intent intent = new Intent(this, Frestivity.class);
        startActivity(intent);
        finish();
    }
}
