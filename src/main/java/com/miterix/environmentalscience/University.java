/*
 * Lists universities in a ListView through TopicAdapter and opens BurdwanUniversity when its row
 * is tapped, with a MoPub banner on screen; all of it is set up only when NetworkUtils.isOnline is
 * true, and otherwise a non-cancelable offline dialog is shown instead. The list holds a single
 * Topic built from the burdwan_university string. Lifecycle methods forward each event to MoPub
 * and pause, resume or destroy the banner, skipping it when the offline branch left it null.
 */
package com.miterix.environmentalscience;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;

import app.ui.FacebookOrFinishListener;
import app.ui.NetworkUtils;
import app.ui.Topic;
import app.ui.TopicAdapter;

/**
 * This class prompt lists of "List of universities" in an array list
 */
public class University extends AppCompatActivity {

    /**
     * universities backs the adapter; selectedUniversities is filled first and then copied into
     * it.
     */
    public ArrayList<Topic> universities;
    public ArrayList<Topic> selectedUniversities;
    public ListView listView;
    public TopicAdapter universityAdapter;
    public MoPubView bannerAd;

    public static final int NO_FLAGS = 0;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_view);

        if (NetworkUtils.isOnline(this)){
            bannerAd = findViewById(R.id.adview);
            bannerAd.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
            if (bannerAd != null) {
                bannerAd.loadAd();
            }



            // Find the Toolbar and make it the action bar
            Toolbar toolbar =  findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            // Enabling Up / Back navigation
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }

            // List of topics view
            listView = findViewById(R.id.lv_list);

            universities = new ArrayList<>();
            // The adapter is given the universities list while it is still empty; rows appear only
            // after entries are added to that same list and notifyDataSetChanged is called.
            universityAdapter = new TopicAdapter(this, R.layout.list_item_row, universities);

            listView.setAdapter(universityAdapter);

            selectedUniversities = new ArrayList<>();


            // Only the name field of the Topic is set, and it is the value the click handler
            // compares.
            Topic university_1 = new Topic();
            university_1.name = getResources().getString(R.string.burdwan_university);
            selectedUniversities.add(university_1);



            if (selectedUniversities != null || listView.getCount() > 0){
                // Copying into the list the adapter already holds, then notifying, makes the
                // ListView redraw with the new row.
                universities.addAll(selectedUniversities);
                universityAdapter.notifyDataSetChanged();
            }

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // matches() reads the resource text as a regular expression that must cover
                    // the whole name, so the tapped row opens BurdwanUniversity only when its name
                    // fits that pattern; any other row does nothing.
                    if (universities.get(position).name.matches(
                            getResources().getString(R.string.burdwan_university))){
                        Intent burdwanUniversity = new Intent(University.this,
                                BurdwanUniversity.class);
                        startActivity(burdwanUniversity);
                    }
                }
            });

        }

        else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Offline!");
            builder.setMessage("Seems you are not connected to internet. Please enable data connection then run the application.");
            builder.setIcon(R.drawable.ic_alert);
            builder.setCancelable(false);
            // With setCancelable(false), Ok is the only way out of the dialog; what happens then
            // is up to FacebookOrFinishListener, given this activity.
            builder.setPositiveButton("Ok", new FacebookOrFinishListener(this));
            builder.show();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        MoPub.onDestroy(this);

        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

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
        // The Up arrow is handled as back, finishing this activity; true marks the navigation
        // handled.
        onBackPressed();
        return true;
    }

}
