/*
 * Gates installing a bundled add-on behind three ad steps, then hands the add-on to another app.
 * Each step button sets adStage to 1, 2 or 3 and shows an interstitial. Whether that ad is
 * dismissed or fails to load, showAdFlow opens a dialog with a native ad whose button, after a
 * delay, moves the stage to 5, 6 or 7. Stages 6 and 7 show another interstitial first. The second
 * showAdFlow pass reuses that dialog's views, marks the step done and greys its button. The
 * install button works only when all three step flags are set: it copies the add-on from assets
 * through the files directory into the cache and opens it with an ACTION_VIEW intent.
 */
package com.obvavex.tools.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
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
import androidx.core.content.FileProvider;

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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements OnClickListener so one onClick method routes all six activity buttons by view ID.
 */
public class FrestivityOneB extends AppCompatActivity implements View.OnClickListener {

    private Button firstAdButton;
    private Button secondAdButton;
    private Button thirdAdButton;
    private Button installButton;
    private Button backButton;
    private String toolType;
    private TextView titleView;
    private TextView subtitleView;
    private ImageView logoView;
    private Button developerButton;
    private Button dialogButton;
    private ProgressBar progressBar;
    /**
     * Native ad layout inside the current adDialog; it is found in showAdFlow before loadNativeAd
     * runs, and the load callbacks show or hide it.
     */
    private View adContainer;
    /**
     * Set by the stage 5, 6 and 7 branches of showAdFlow; the install button needs all three to be
     * true.
     */
    private boolean step1Done=false,step2Done=false,step3Done=false;
    /**
     * adDialog is replaced each time showAdFlow runs with stage 1 to 3; completionDialog is
     * created only at stage 7.
     */
    private Dialog adDialog,completionDialog;
    /**
     * 1 to 3 mean a step's ad dialog is about to open, 5 to 7 mean the same step after its
     * Activate click; showAdFlow ignores any other value, including the initial 0.
     */
    private int adStage;
    /**
     * True from the start of an interstitial load until that ad is dismissed or fails;
     * loadInterstitialAd returns at once while it is set.
     */
    private boolean adLoading;

    private TextView adTitleView; // 广告标题
    private TextView adDescView; // 广告描述
    private ImageView iconView; // 广告图标
    private ImageView dislikeIcon; // 自定义dislike icon
    private Button creativeButton; // 广告行动按钮

    private RelativeLayout adLogoContainer; // 广告logo布局
    private FrameLayout  videoContainer; // auto video广告展示布局

    /**
     * Deletes each direct entry of an existing directory, or creates the directory when absent;
     * directory.list() must not be null, so an existing path has to be a listable directory.
     * Results of delete() are not checked.
     */
    private void clearDirectory(File directory) {
        if (directory.exists()) {
            if (Objects.requireNonNull(directory.list()).length > 0) {
                // Listed a second time; the first list() call only feeds the emptiness test.
                String[] files = directory.list();
                for (int i = 0; i < files.length; i++) {
                    File deletedFile = new File(directory, files[i]);
                    deletedFile.delete();
                }
            }

            // Only deleted on the exists branch; when the directory is missing, extraction
            // overwrites any copy left here.
            File mcaddonFile = new File(getFilesDir(), "sharedtools.mcaddon");
            if (mcaddonFile.exists()) {
                mcaddonFile.delete();
            }
        } else {
            directory.mkdirs();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_frestivity_oneb);

        // These IDs are the three step buttons, install, back, title, subtitle, logo and the
        // developer-page button; onClick dispatches on the same IDs.
        firstAdButton = findViewById(R.id.urryete1);
        secondAdButton = findViewById(R.id.yuyyuytu2);
        thirdAdButton = findViewById(R.id.iiooo3);
        installButton = findViewById(R.id.itiywt4);
        backButton = findViewById(R.id.yterretryt);
        titleView = findViewById(R.id.uiiuui);
        subtitleView = findViewById(R.id.rerwerw);
        logoView = findViewById(R.id.yoi);
        developerButton = findViewById(R.id.uioqerre);

        firstAdButton.setOnClickListener(this::onClick);
        secondAdButton.setOnClickListener(this::onClick);
        thirdAdButton.setOnClickListener(this::onClick);
        installButton.setOnClickListener(this::onClick);
        backButton.setOnClickListener(this::onClick);
        developerButton.setOnClickListener(this::onClick);

        // The restore branch reads the key that onSaveInstanceState writes.
        if (savedInstanceState != null) {
            toolType = (String) savedInstanceState.getSerializable("sharedtools");
        } else {
            // A launch without extras falls back to tool type "1".
            Bundle extraData = getIntent().getExtras();
            if (extraData == null) {
                toolType = "1";
            } else {
                toolType = extraData.getString("sharedtools");
            }
        }

        // Only "1", "2" and "3" pick a brand string and logo, and title and subtitle get the same
        // string; any other value keeps the layout's own text and image.
        switch (toolType) {
            case "1" -> {
                titleView.setText(getResources().getText(R.string.brand2));
                subtitleView.setText(getResources().getText(R.string.brand2));
                logoView.setImageResource(R.drawable.mylogoq);
            }
            case "2" -> {
                titleView.setText(getResources().getText(R.string.brand3));
                subtitleView.setText(getResources().getText(R.string.brand3));
                logoView.setImageResource(R.drawable.mylogow);
            }
            case "3" -> {
                titleView.setText(getResources().getText(R.string.brand4));
                subtitleView.setText(getResources().getText(R.string.brand4));
                logoView.setImageResource(R.drawable.mylogoe);
            }
        }
    }

    /**
     * Copies source into destination through channels; a single transferTo call is relied on to
     * move the full size. Streams are not closed if an exception is thrown first.
     */
    public void copyFile(File source, File destination) throws IOException {
        FileInputStream inputStream = new FileInputStream(source);
        // FileOutputStream creates or truncates destination, so an older copy is replaced rather
        // than appended to.
        FileOutputStream outputStream = new FileOutputStream(destination);
        FileChannel inputChannel = inputStream.getChannel();
        FileChannel outputChannel = outputStream.getChannel();
        inputChannel.transferTo(0, inputChannel.size(), outputChannel);
        inputStream.close();
        outputStream.close();
    }

    /**
     * Every outcome, dismissal or load failure, continues to showAdFlow, so the step advances even
     * without network fill for the ad. A call while an ad flow runs starts no second one.
     */
    private void loadInterstitialAd() {
        if (adLoading) {
            return;
        }
        adLoading = true;
        // 创建一个 PAGInterstitialRequest 实例用作加载参数
        PAGInterstitialRequest request = new PAGInterstitialRequest();
        // 加载插屏广告
        PAGInterstitialAd.loadAd(getResources().getString(R.string.brand5int), request, new PAGInterstitialAdLoadListener() {
            // 广告加载成功回调
            @Override
            public void onAdLoaded(PAGInterstitialAd pagInterstitialAd) {
                // 设置广告互动监听回调
                pagInterstitialAd.setAdInteractionListener(new PAGInterstitialAdInteractionListener() {
                    @Override
                    public void onAdShowed() {
                        // 广告展示
                    }

                    @Override
                    public void onAdClicked() {
                        // 广告点击
                    }

                    @Override
                    public void onAdDismissed() {
                        // 广告消失
                        adLoading = false;
                        // The guard is cleared before showAdFlow so the dialog's later Activate
                        // click, which may call loadInterstitialAd again, is not turned away.
                        showAdFlow();
                    }
                });

                // 展示广告
                pagInterstitialAd.show(FrestivityOneB.this);
            }

            // 广告加载失败回调
            @Override
            public void onError(int code, String message) {
                // A failed load takes the same path as a dismissal, with no ad shown.
                adLoading = false;
                showAdFlow();
            }
        });
    }

    /**
     * Binds the ad views of the current adDialog and fills them when a native ad arrives. Must run
     * after showAdFlow has set the dialog's content view and adContainer, because every lookup and
     * callback uses them. The load is asynchronous, so the dialog can be on screen before any ad
     * content appears.
     */
    private void loadNativeAd() {
        adTitleView = adDialog.findViewById(R.id.tv_listitem_ad_title);
        adDescView = adDialog.findViewById(R.id.tv_listitem_ad_desc);
        iconView = adDialog.findViewById(R.id.iv_listitem_icon);
        dislikeIcon = adDialog.findViewById(R.id.iv_listitem_dislike);
        creativeButton = adDialog.findViewById(R.id.tt_creative_btn);
        adLogoContainer = adDialog.findViewById(R.id.tt_ad_logo);
        videoContainer = adDialog.findViewById(R.id.iv_listitem_video);

        // 创建原生广告的加载参数对象
        PAGNativeRequest request = new PAGNativeRequest();
        // 加载原生广告
        PAGNativeAd.loadAd(getResources().getString(R.string.brand5nat), request, new PAGNativeAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                // 广告加载失败
                // 在这里处理广告失败的业务逻辑
                adContainer.setVisibility(View.GONE); // 例如隐藏广告布局
            }

            @Override
            public void onAdLoaded(PAGNativeAd pagNativeAd) {
                adContainer.setVisibility(View.VISIBLE); // 显示广告布局
                adTitleView.setText(pagNativeAd.getNativeAdData().getTitle());
                adDescView.setText(pagNativeAd.getNativeAdData().getDescription());
                // 绑定ICON
                PAGImageItem adIconItem = pagNativeAd.getNativeAdData().getIcon();
                if (adIconItem != null && adIconItem.getImageUrl() != null) {
                    // The icon is loaded only when the SDK supplies a URL; otherwise the layout's
                    // image stays.
                    Glide.with(FrestivityOneB.this).load(adIconItem.getImageUrl()).into(iconView);
                }

                // Null or empty button text falls back to "Download", because TextUtils.isEmpty
                // covers both.
                creativeButton.setText(TextUtils.isEmpty(pagNativeAd.getNativeAdData().getButtonText()) ? "Download" : pagNativeAd.getNativeAdData().getButtonText());

                // The SDK's ad logo view is cast to ImageView and stretched to fill
                // adLogoContainer.
                ImageView adImageView = (ImageView) pagNativeAd.getNativeAdData().getAdLogoView();
                RelativeLayout.LayoutParams adLogoLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                adLogoContainer.addView(adImageView, adLogoLp);

                List<View> videoClickViews = new ArrayList<>();
                videoClickViews.add(videoContainer);
                // 绑定视频view
                if (videoContainer != null) {
                    View mediaView = pagNativeAd.getNativeAdData().getMediaView(); // 获取视频播放View
                    if (mediaView instanceof PAGVideoMediaView) { // 设置视频播放状态回调
                        ((PAGVideoMediaView) mediaView).setVideoAdListener(new PAGVideoAdListener() {
                            @Override
                            public void onVideoError() {
                                // 当播放出错时触发
                            }

                            @Override
                            public void onVideoAdPlay() {
                                // 当广告播放时触发
                            }

                            @Override
                            public void onVideoAdPaused() {
                                // 当广告播放暂停时触发
                            }

                            @Override
                            public void onVideoAdComplete() {
                                // 当广告播放完成时触发
                            }
                        });
                    }
                    // A view can have only one parent, so the media view is attached only when it
                    // has none; removeAllViews first clears anything already in the container.
                    if (mediaView != null && mediaView.getParent() == null) {
                        videoContainer.removeAllViews();
                        videoContainer.addView(mediaView);
                    }
                }

                // 把可点击的view放到clickViews里
                List<View> clickViews = new ArrayList<>();
                clickViews.add(creativeButton);
                clickViews.add(iconView);
                clickViews.add(adTitleView);

                // 把触发创意行为的view放到creativeViews
                List<View> creativeViews = new ArrayList<>();
                creativeViews.add(creativeButton);
                // 绑定view
                pagNativeAd.registerViewForInteraction((ViewGroup) adContainer, clickViews, creativeViews, dislikeIcon, new PAGNativeAdInteractionListener() {
                    @Override
                    public void onAdShowed() {
                        // 广告展示
                    }

                    @Override
                    public void onAdClicked() {
                        // 广告点击
                    }

                    @Override
                    public void onAdDismissed() {
                        // 广告消失回调
                    }
                });
            }
        });
    }

    /**
     * Runs each step's dialog in two passes keyed by adStage. With 1 to 3 it builds a new
     * non-cancelable dialog with a native ad and an Activate button; with 5 to 7 it reuses that
     * dialog's progressBar and dialogButton, so a 5 to 7 call needs an earlier 1 to 3 call.
     * Example, step 2: the button sets 2 and an interstitial closes, then the dialog opens;
     * Activate sets 6 and shows another interstitial; its close calls here again and after 2900 ms
     * step2Done is set.
     */
    private void showAdFlow() {
        if (adStage == 1 || adStage == 2 || adStage == 3) {
            adDialog = new Dialog(this);
            adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adDialog.setContentView(R.layout.frestivity_one_dialoga);
            // Not cancelable, so neither back press nor an outside tap skips the step; only the
            // later Close listener or the stage 7 branch ends it.
            adDialog.setCancelable(false);

            // Initialize dialog-specific views and configure the ad content
            progressBar = adDialog.findViewById(R.id.diaProg);
            dialogButton = adDialog.findViewById(R.id.diaBut);
            adContainer = adDialog.findViewById(R.id.includeincludeinclude);

            // Set initial visibility of progress bar and dialog button
            progressBar.setVisibility(View.GONE);
            dialogButton.setVisibility(View.VISIBLE);

            // Called after adContainer is found, since the native ad callbacks show or hide it.
            loadNativeAd();

            // Set click listener for dialog button
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                        // Stage 1 goes straight to its progress pass; stages 2 and 3 show another
                        // interstitial first, and its dismissal or failure calls showAdFlow with
                        // the new stage. Values 5 to 7 match no case, and the button is hidden
                        // during their progress pass.
                        switch (adStage) {
                            case 1 -> {
                                adStage = 5;
                                showAdFlow();
                            }

                            case 2 -> {
                                adStage = 6;
                                loadInterstitialAd();
                            }

                            case 3 -> {
                                adStage = 7;
                                loadInterstitialAd();
                            }
                        }

                }
            });

            // The listener is attached before setClickable(false) because setOnClickListener makes
            // a view clickable again; in the other order the button would accept clicks during the
            // wait.
            dialogButton.setText("Loading...");
            dialogButton.setClickable(false);
            // After 3000 ms on the main thread the button reads "Activate Mod" and accepts clicks.
            new Handler().postDelayed(() -> {
                dialogButton.setText("Activate Mod");
                dialogButton.setClickable(true);
            }, 3000);
            // Show the custom dialog
            adDialog.show();

        } else if (adStage == 5 || adStage == 6 || adStage == 7) {
            // Uses the views of the dialog opened by the 1 to 3 pass; for stages 6 and 7 that
            // dialog stayed open behind the interstitial.
            progressBar.setVisibility(View.VISIBLE);
            dialogButton.setVisibility(View.GONE);

            // adStage is read when this runnable fires after 2900 ms, not when it is posted.
            new Handler().postDelayed(() -> {

                progressBar.setVisibility(View.GONE);
                dialogButton.setVisibility(View.VISIBLE);

                switch (adStage) {
                    case 5 -> {
                        progressBar.setVisibility(View.GONE);
                        dialogButton.setVisibility(View.VISIBLE);
                        dialogButton.setText("Close");
                        // Replaces the Activate listener, so from now on the button only dismisses
                        // the dialog.
                        dialogButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                adDialog.dismiss();
                            }
                        });
                        // Marks the step done for the install check and greys its button.
                        step1Done = true;
                        firstAdButton.setText("Completed");
                        firstAdButton.setBackgroundColor(Color.parseColor("#D8D8D8"));
                    }

                    case 6 -> {
                        progressBar.setVisibility(View.GONE);
                        dialogButton.setVisibility(View.VISIBLE);
                        dialogButton.setText("Close");
                        dialogButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                adDialog.dismiss();
                            }
                        });
                        step2Done = true;
                        secondAdButton.setText("Completed");
                        secondAdButton.setBackgroundColor(Color.parseColor("#D8D8D8"));
                    }

                    case 7 -> {
                        // Step three has no Close pass: the ad dialog is dismissed and the
                        // completion dialog replaces it. Inside the lambda, this is still the
                        // activity.
                        adDialog.dismiss();
                        completionDialog = new Dialog(this);
                        completionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        completionDialog.setContentView(R.layout.frestivity_one_dialogc);
                        // Cancelable, unlike adDialog; the install flow dismisses it again later.
                        completionDialog.setCancelable(true);
                        completionDialog.findViewById(R.id.dsgfshkbjkhwohdsfiu38838932).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                completionDialog.dismiss();
                            }
                        });
                        completionDialog.show();
                        adDialog.dismiss();
                        step3Done = true;
                        thirdAdButton.setText("Completed");
                        thirdAdButton.setBackgroundColor(Color.parseColor("#D8D8D8"));
                    }
                }
            }, 2900);
        }
    }

    /**
     * Dispatches by view ID. The three step buttons and install need a connection; back and the
     * developer link do not.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the developer's store page in whichever app handles this VIEW URI.
            case R.id.uioqerre -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=SampleDevStudio")));

            case R.id.yterretryt -> onBackPressed();

            case R.id.urryete1 -> {
                if (isNetworkAvailable()) {
                    // Setting adStage before the load tells showAdFlow which step the coming
                    // dialog belongs to.
                    adStage = 1;
                    loadInterstitialAd();
                } else {
                    Toast.makeText(this, "Internet problem", Toast.LENGTH_SHORT).show();
                }
            }

            case R.id.yuyyuytu2 -> {
                if (isNetworkAvailable()) {
                    adStage = 2;
                    loadInterstitialAd();
                } else {
                    Toast.makeText(this, "Internet problem", Toast.LENGTH_SHORT).show();
                }
            }

            case R.id.iiooo3 -> {
                if (isNetworkAvailable()) {
                    adStage = 3;
                    loadInterstitialAd();
                } else {
                    Toast.makeText(this, "Internet problem", Toast.LENGTH_SHORT).show();
                }
            }

            case R.id.itiywt4 -> {
                if (isNetworkAvailable()) {
                    // All three flags must be set; with any step missing only a toast is shown.
                    if (step1Done && step2Done && step3Done) {
                        Toast.makeText(FrestivityOneB.this, "Loading...", Toast.LENGTH_SHORT).show();

                        // Copy the bundled add-on into the cache and hand it to the game
                        File cacheDir = new File(getCacheDir(), "sharedtools");
                        // Clearing first means the cached add-on is absent below, so the copy
                        // steps run whenever deletion succeeded.
                        clearDirectory(cacheDir);

                        // Posted to the main looper, so the copy and launch run after this click
                        // returns, still on the UI thread.
                        new Handler().post(() -> {
                            // cacheDir + "/..." joins the directory's path string and names the
                            // same file as new File(cacheDir, name).
                            File mcaddonFile = new File(cacheDir + "/sharedtools.mcaddon");
                            if (!mcaddonFile.exists()) {
                                File packageFile = new File(getFilesDir(), "sharedtools.mcaddon");
                                AssetManager assetManager = getAssets();
                                try {
                                    // The asset name is packageFile's name. If that asset cannot
                                    // be opened, copyFile below fails, mcaddonFile stays missing
                                    // and no intent is sent.
                                    InputStream inputStream = assetManager.open(packageFile.getName());
                                    // MODE_PRIVATE replaces a copy that clearDirectory left, so
                                    // the add-on is never doubled.
                                    OutputStream outputStream = openFileOutput(packageFile.getName(), Context.MODE_PRIVATE);
                                    copyStream(inputStream, outputStream);
                                    inputStream.close();
                                    outputStream.flush();
                                    outputStream.close();
                                } catch (Exception e) {
                                    // Ignore
                                }
                                // Second hop: the files-directory copy goes into the cache folder
                                // that is shared below.
                                mcaddonFile = new File(cacheDir + "/" + packageFile.getName());
                                try {
                                    copyFile(packageFile, mcaddonFile);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            if (mcaddonFile.exists()) {
                                Intent packageIntent;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    Uri mcaddonUri = FileProvider.getUriForFile(FrestivityOneB.this, getPackageName() + ".provider", mcaddonFile);
                                    packageIntent = new Intent(Intent.ACTION_VIEW).setDataAndType(mcaddonUri, "application/mcaddon").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                } else {
                                    Uri mcaddonUri = Uri.fromFile(mcaddonFile);
                                    packageIntent = new Intent(Intent.ACTION_VIEW).setDataAndType(mcaddonUri, "application/mcaddon");
                                }
                                try {
                                    // Checks that some activity handles an application/mcaddon
                                    // VIEW intent before starting one; no match and any exception
                                    // give the same toast.
                                    int appCount = getPackageManager().queryIntentActivities(packageIntent, 0).size();
                                    if (appCount > 0) {
                                        startActivity(packageIntent);
                                    } else {
                                        Toast.makeText(FrestivityOneB.this, "Minecraft Pocket Edition was not found installed", Toast.LENGTH_LONG).show();
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(FrestivityOneB.this, "Minecraft Pocket Edition was not found installed", Toast.LENGTH_LONG).show();
                                }
                            }
                            // completionDialog is set here, since step3Done is only set right
                            // after stage 7 creates it.
                            completionDialog.dismiss();
                        });
                    } else {
                        Toast.makeText(this, "Activate all the parts", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "Internet problem", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Copies 1024 bytes at a time until read returns -1, writing only the count actually read so a
     * short last read adds no stale bytes. Neither stream is closed; the caller does that.
     */
    private void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[1024];
        while (true) {
            int length = inputStream.read(buffer);
            if (length != -1) {
                outputStream.write(buffer, 0, length);
            } else {
                return;
            }
        }
    }

    /**
     * True only when there is an active network and it reports connected; with no active network
     * the result is false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Saves toolType under the key onCreate reads back; the step flags and adStage are not saved,
     * so a recreated activity starts with every step undone.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("sharedtools", toolType);
    }

    /**
     * After the default back handling, opens Frestivity without the sharedtools extra and finishes
     * this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, Frestivity.class));
        finish();
    }
}
