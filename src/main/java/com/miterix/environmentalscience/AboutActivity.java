/*
 * Shows the about screen only when NetworkUtils.isOnline reports a connection: a banner and an
 * interstitial ad, a toolbar with an up button, a fixed version label and a tappable page link.
 * Offline it shows a non-cancelable dialog instead and sets none of that up. Back and up presses
 * both go through onBackPressed, which shows a ready interstitial first; the interstitial's
 * dismiss callback then calls onBackPressed again to finish leaving. The lifecycle callbacks
 * forward each stage to MoPub, and onDestroy releases both ads and clears their fields.
 */
package com.miterix.environmentalscience;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import listeners.FacebookPageLinkListener;

import app.ui.FinishOrOfflineListener;
import app.ui.NetworkUtils;

public class AboutActivity extends AppCompatActivity {

    /***********************************************************************************************
     * STATIC VARIABLES
     **********************************************************************************************/
    public static final int DEFAULT_VALUE = 0;


    /***********************************************************************************************
     * WIDGETS
     **********************************************************************************************/
    public MoPubView bannerAd;
    public MoPubInterstitial interstitialAd;


    /***********************************************************************************************
     * ANDROID OVERRIDDEN METHODS
     **********************************************************************************************/
    @Override
    public void onBackPressed() {
        // If an interstitial is ready, show it. otherwise, exit towards back.
        if (interstitialAd.isReady()) {
            // When an ad is ready, showing it consumes the press and the activity stays open.
            // Leaving happens only in the else branch, either on a later press or through
            // onInterstitialDismissed.
            interstitialAd.show();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Ads, toolbar, version text and link listener are set up only in this branch. Offline,
        // bannerAd and interstitialAd stay null, which the null checks in onDestroy allow for.
        if (NetworkUtils.isOnline(this)) {
            // Banner AD.
            bannerAd = findViewById(R.id.adview);
            bannerAd.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
            if (bannerAd != null) {
                bannerAd.loadAd();
            }

            final String adUnitId = getResources().getString(R.string.interstitial_ad_unit_id);
            // The interstitial is created for this activity and starts loading at once, so it can
            // become ready while the user reads the screen. The listener is attached right after
            // load is called.
            interstitialAd = new MoPubInterstitial(AboutActivity.this, adUnitId);
            interstitialAd.load();
            interstitialAd.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {

                @Override
                public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {
                    // The interstitial has loaded.
                }

                @Override
                public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode moPubErrorCode) {
                    // The interstitial has failed to load.
                }

                @Override
                public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {
                    // The interstitial has been shown.
                }

                @Override
                public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {
                    // The interstitial has been clicked.
                }

                // Calling onBackPressed on dismissal makes the ad one step of leaving: the back
                // press that showed it continues once it closes, and exits when isReady is then
                // false.
                @Override
                public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {
                    // The interstitial has been dismissed.
                    onBackPressed();
                }
            });

            // Setting custom toolbar as action toolbar.
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);


            // Showing the up button.
            if (getSupportActionBar() != null)
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);


            // Setting version name.
            final TextView versionNameTextView = findViewById(R.id.tv_version_name);
            // The version label is a literal string, not read from the package, so it has to be
            // changed here by hand.
            versionNameTextView.setText("3.0");


            // Setting click listener for text view.
            TextView fbPageLinkTextView = findViewById(R.id.tv_fb_page_link);
            fbPageLinkTextView.setOnClickListener(new FacebookPageLinkListener(this));
        }
        else {
            // Showing the offline dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Offline!");
            builder.setMessage("Seems you are not connected to internet. Please enable data connection then run the application.");
            builder.setIcon(R.drawable.ic_alert);
            // Being non-cancelable, the dialog cannot be closed by the back key or by a tap
            // outside it; only the Ok button, handled by FinishOrOfflineListener, ends it.
            builder.setCancelable(false);
            builder.setPositiveButton("Ok", new FinishOrOfflineListener(this));
            builder.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Destroy MoPub Ad.
        MoPub.onDestroy(this);

        // After MoPub.onDestroy, each ad that exists is destroyed and its field is set to null.
        // Offline the fields were never assigned, so both checks skip them.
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
        // Each of onPause, onResume, onStart and onStop calls the base method and then the
        // matching MoPub method, so the SDK follows this activity's lifecycle.
        MoPub.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MoPub.onResume(this);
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
    public boolean onSupportNavigateUp() {
        // The toolbar up button reuses onBackPressed, so it passes through the same interstitial
        // check; returning true marks the navigation as handled.
        onBackPressed();
        return true;
    }
}
