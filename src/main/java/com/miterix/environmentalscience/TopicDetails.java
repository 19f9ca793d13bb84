/*
 * Shows one HTML page, whose URL comes from the FILE_PATH intent extra, in a WebView with a MoPub
 * banner and interstitial, but only when NetworkUtils.isOnline reports a connection; otherwise it
 * shows a non-cancelable offline dialog and sets up nothing else. A WebViewClient swaps a progress
 * bar and the WebView while each page loads. Back and the toolbar Up arrow both go through
 * onBackPressed, which shows the interstitial first when one is ready. The remaining lifecycle
 * methods forward each event to MoPub and pause, resume or destroy the ads, skipping them when the
 * offline branch left them null.
 */
package com.miterix.environmentalscience;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import listeners.LongClickBlocker;

import app.ui.FinishOrOfflineListener;
import app.ui.NetworkUtils;

/**
 * This activity prompt html file in web view
 */
public class TopicDetails extends AppCompatActivity {

    public WebView webView;
    public WebSettings webSettings;
    public ProgressBar progressBar;

    /**
     * Both ad fields are assigned only in the online branch of onCreate, so they stay null when
     * the device is offline.
     */
    public MoPubView bannerAd;
    public MoPubInterstitial interstitialAd;

    public static final int NO_FLAGS = 0;

    /**
     * Back first shows a ready interstitial instead of leaving. Its dismiss callback calls this
     * method again, which then finishes through super.onBackPressed().
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd.isReady()){
            interstitialAd.show();
        }
        else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_topic_details);


        if (NetworkUtils.isOnline(this)){
            bannerAd = findViewById(R.id.adview);
            bannerAd.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
            bannerAd.loadAd();


            interstitialAd = new MoPubInterstitial(this, getResources().getString(R.string.interstitial_ad_unit_id));

            interstitialAd.load();

            // Loaded, failed, shown and clicked events are ignored; a failed load just leaves
            // isReady() false, so back then leaves the screen directly.
            interstitialAd.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                @Override
                public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {
                }

                @Override
                public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode moPubErrorCode) {
                }

                @Override
                public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {

                }

                @Override
                public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {

                }

                @Override
                public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {
                    onBackPressed();
                }
            });


            // Find the Toolbar and make it the action bar
            Toolbar toolbar = findViewById(R.id.toolbar);
            // The layout's Toolbar becomes the action bar so that setTitle and the Up arrow below
            // act on it.
            setSupportActionBar(toolbar);

            // Enabling Up / Back navigation
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }

            // Passed unchanged to loadUrl, so the extra must hold a URL the WebView can open.
            String filePath = getIntent().getStringExtra("FILE_PATH");

            webView = findViewById(R.id.wv_topic_details);
            progressBar = findViewById(R.id.progressBar);

            // onPageStarted hides the WebView behind the progress bar and titles the screen
            // Loading..., and onPageFinished reverses both and restores the title from the
            // app_name_in_bengali string.
            webView.setWebViewClient(new WebViewClient() {
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    progressBar.setVisibility(View.INVISIBLE);
                    webView.setVisibility(View.VISIBLE);
                    setTitle(getResources().getString(R.string.app_name_in_bengali));

                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);

                    webView.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    setTitle("Loading...");
                }
            });

            // Load the file path passed in the intent
            webView.loadUrl(filePath);

            webSettings = webView.getSettings();
            // Activate the zoom tools
            webSettings.setBuiltInZoomControls(true);

            // Hide the default zoom control
            webSettings.setDisplayZoomControls(false);

            // To disable text copy
            webView.setOnLongClickListener(new LongClickBlocker(this));
            webView.setLongClickable(false);

            // Block screenshots and screen recording
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        else {
            // Because setCancelable(false) keeps back presses and outside taps from closing the
            // dialog, Ok, handled by FinishOrOfflineListener with this activity, is the only way
            // out.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Offline!");
            builder.setMessage("Seems you are not connected to internet. Please enable data connection then run the application.");
            builder.setIcon(R.drawable.ic_alert);
            builder.setCancelable(false);
            builder.setPositiveButton("Ok", new FinishOrOfflineListener(this));
            builder.show();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // MoPub is told the activity is going away before each ad is destroyed; the fields are
        // then nulled so later calls skip them.
        MoPub.onDestroy(this);

        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }

        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Banner refresh pauses while the screen is not in the foreground and resumes in onResume;
        // both are skipped offline because bannerAd is null.
        MoPub.onPause(this);

        if (bannerAd != null) {
            bannerAd.pauseAutoRefresh();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        MoPub.onResume(this);

        if (bannerAd != null) {
            bannerAd.resumeAutoRefresh();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        MoPub.onStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        MoPub.onStop(this);
    }

    @Override
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }

}
