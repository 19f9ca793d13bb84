/*
 * Runs the main screen. When online, it initializes the MoPub SDK, ties a navigation drawer to the
 * toolbar, lists eleven topic titles whose taps TopicClickListener handles, and counts launches in
 * the app_rater preferences to decide when to show RateDialog. Offline, it shows only a
 * non-cancelable dialog answered by FacebookOrFinishListener. A back press closes an open drawer
 * first; otherwise it takes two presses within 3 seconds to exit. onDestroy releases the banner
 * and deletes the cache directory.
 */
package com.miterix.environmentalscience;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.media2.player.BannerInitListener;

import com.google.android.material.navigation.NavigationView;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubView;

import java.io.File;
import java.util.ArrayList;

import app.ui.DismissOnlyListener;
import app.ui.FacebookOrFinishListener;
import app.ui.FinishOrOfflineListener;
import app.ui.ItemListHelper;
import app.ui.NetworkUtils;
import app.ui.RateDialog;
import app.ui.TopicClickListener;
import app.ui.TopicAdapter;
import app.ui.Topic;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /***********************************************************************************************
     * STATIC VARIABLES
     **********************************************************************************************/
    public static final int DEFAULT_VALUE = 0;

    /***********************************************************************************************
     * GLOBAL VARIABLES
     **********************************************************************************************/
    public boolean backPressedOnce;
    public ArrayList<Topic> allItems;
    public ArrayList<Topic> displayedItems;
    public TopicAdapter adapter;
    /**
     * previousBackPressTime holds the time of the press that showed the exit toast.
     * backPressedOnce marks that a second press within 3 seconds of it will finish. They start at
     * 0 and false.
     */
    public long currentBackPressTime, previousBackPressTime;

    /***********************************************************************************************
     * WIDGETS
     **********************************************************************************************/
    public ListView listView;
    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    public MoPubView bannerAd;


    /***********************************************************************************************
     * ANDROID OVERRIDDEN METHODS
     **********************************************************************************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Checking for network connectivity.
        if (NetworkUtils.isOnline(this)) {
            // Ad unit id used to initialize the MoPub SDK.
            String adUnitId = "YOUR_AD_UNIT_ID";

            // Creating a sdk configuration object. This contains the ad unit id and the Legitimate Interest preference.
            SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(adUnitId)
                    .withLegitimateInterestAllowed(false)
                    .build();

            // Initialize the MoPub SDK.
            bannerAd = findViewById(R.id.adview);
            // The banner receives its ad unit before the SDK is initialized. This class never
            // calls loadAd itself; BannerInitListener is the callback handed to initializeSdk for
            // the end of initialization.
            bannerAd.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));

            MoPub.initializeSdk(this, sdkConfiguration, new BannerInitListener(this));


            // Setting custom toolbar as action toolbar.
            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);


            // Setting Navigation drawer layout list.
            drawerLayout = findViewById(R.id.drawer_layout);

            NavigationView navigationView = findViewById(R.id.navigation_view);
            // This activity receives drawer item taps, which onNavigationItemSelected handles.
            navigationView.setNavigationItemSelectedListener(this);

            // Linking toolbar to navigation drawer layout and vice versa.
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this,
                    drawerLayout,
                    toolbar,
                    R.string.open_navigation_drawer,
                    R.string.close_navigation_drawer);

            // Registering the toggle as drawer listener.
            drawerLayout.addDrawerListener(toggle);

            // Syncing the toggle indicator with the drawer state.
            toggle.syncState();


            // Register component.
            listView = findViewById(R.id.lv_list);
            displayedItems = new ArrayList<>();
            adapter = new TopicAdapter(this, R.layout.list_item_row, displayedItems);
            listView.setAdapter(adapter);


            // Adding element to array and set to array adapter.
            allItems = new ArrayList<>();
            // As in the other topic lists, each name is set on the current Topic, which addTopic
            // receives before returning the Topic to fill next. The final question_papers entry is
            // added with allItems.add after ten addTopic calls, and the add order is the row
            // order.
            Topic topic = new Topic();

            topic.name = getResources().getString(R.string.paribesher_upadan);
            topic = ItemListHelper.addTopic(allItems, topic);

            topic.name = getResources().getString(R.string.bastutantra);
            topic = ItemListHelper.addTopic(allItems, topic);

            topic.name = getResources().getString(R.string.sampad_o_shakti);
            topic = ItemListHelper.addTopic(allItems, topic);

            topic.name = getResources().getString(R.string.paribesher_biparjay);
            topic = ItemListHelper.addTopic(allItems, topic);

            topic.name = getResources().getString(R.string.paribesher_abakshay_o_dushan);
            topic = ItemListHelper.addTopic(allItems, topic);

            topic.name = getResources().getString(R.string.paribesh_samparkita_samasyabali);
            topic = ItemListHelper.addTopic(allItems, topic);

            topic.name = getResources().getString(R.string.sangrakshan_unnyan_o_andolan);
            topic = ItemListHelper.addTopic(allItems, topic);

            topic.name = getResources().getString(R.string.paribesh_o_janaswasthya);
            topic = ItemListHelper.addTopic(allItems, topic);

            topic.name = getResources().getString(R.string.manabadhikar);
            topic = ItemListHelper.addTopic(allItems, topic);

            topic.name = getResources().getString(R.string.paribesh_neeti);
            topic = ItemListHelper.addTopic(allItems, topic);

            topic.name = getResources().getString(R.string.question_papers);
            allItems.add(topic);

            // All eleven topics are copied into displayedItems, the list the adapter was built on,
            // and notifyDataSetChanged redraws the ListView.
            if (allItems != null || listView.getCount() > 0) {
                // Injecting all element to displayed items.
                displayedItems.addAll(allItems);

                // Displaying content title.
                adapter.notifyDataSetChanged();
            }

            // Row taps go to TopicClickListener, which is given this activity.
            listView.setOnItemClickListener(new TopicClickListener(this));



            // Show the rate dialog once the app was launched at least 3 times
            // and at least 3 days passed since the first launch, unless disabled.

            // Get launch count and launch date from preferences.
            SharedPreferences sharedPref = getSharedPreferences("app_rater", Activity.MODE_PRIVATE);
            // Once don't_show_again is true, all counting below is skipped and the stored count
            // and date stay as they are.
            boolean doNotShowAgain = sharedPref.getBoolean("don't_show_again", false);

            if (!doNotShowAgain) {
                // Get the editor.
                SharedPreferences.Editor editor = sharedPref.edit();
                // A missing count reads as DEFAULT_VALUE, 0, so the first counted launch stores 1.
                long appLaunchCount = sharedPref.getLong("launch_count", DEFAULT_VALUE);
                appLaunchCount++;

                // Increment launch count.
                editor.putLong("launch_count", appLaunchCount);

                // Get date of first launch.
                long appLaunchDateMillis = sharedPref.getLong("date_first_launch", DEFAULT_VALUE);
                // A stored 0 means no first launch is recorded, so the current time is saved on
                // the first counted launch and again after each reset below.
                if (appLaunchDateMillis == DEFAULT_VALUE) {
                    appLaunchDateMillis = System.currentTimeMillis();
                    editor.putLong("date_first_launch", appLaunchDateMillis);
                }

                // If the condition is satisfied, call rate dialog.
                if (appLaunchCount >= 3 &&
                        System.currentTimeMillis() >= (appLaunchDateMillis + 259_200_000)) {
                    // Show Rate Dialog.
                    RateDialog.showRateDialog(this, editor);

                    // Reset values.
                    editor.putLong("launch_count", DEFAULT_VALUE);
                    // Both keys return to 0 only when the dialog was shown, so the next launch
                    // counts from 1 again and stores a new first date. Trace: launch 1 on day 0
                    // stores count 1 and the date. Launch 3 on day 1 reaches count 3 but comes
                    // before date plus 259,200,000 ms, which is 3 × 24 × 3600 × 1000. Launch 4 on
                    // day 3 or later passes both tests, shows the dialog and reaches this reset.
                    editor.putLong("date_first_launch", DEFAULT_VALUE);
                }

                // apply commits every staged change together, in the background; without it
                // neither the new count nor the first-launch date would be saved.
                editor.apply();
            }
        }
        else {
            // Showing the offline dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Offline!");
            builder.setMessage("Seems you are not connected to internet. Please enable data connection then run the application.");
            builder.setIcon(R.drawable.ic_alert);
            builder.setCancelable(false);
            // Here Ok is handled by FacebookOrFinishListener, unlike the FinishOrOfflineListener
            // used by the other screens' offline dialogs.
            builder.setPositiveButton("Ok", new FacebookOrFinishListener(this));
            builder.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }

        // Any exception from deleting the cache is printed and onDestroy still returns normally;
        // the boolean from deleteRecursively is ignored.
        try {
            deleteRecursively(getCacheDir());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause MoPub Ad.
        MoPub.onPause(this);

        if (bannerAd != null)
            bannerAd.pauseAutoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume MoPub Ad.
        MoPub.onResume(this);

        if (bannerAd != null)
            bannerAd.resumeAutoRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Start MoPub Ad.
        MoPub.onStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stop MoPub Ad.
        MoPub.onStop(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Drawer items: About opens AboutActivity, Rate shows the rate dialog without saving a choice,
     * More apps asks before opening the developer page. Each closes the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_about) {
            startActivity(new Intent(this, AboutActivity.class));
        }
        else if (id == R.id.nav_rate) {
            RateDialog.showRateDialog(this, null);
        }
        else if (id == R.id.nav_more_apps) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("More apps");
            builder.setMessage("Do you want to see more apps of the developer?");
            builder.setPositiveButton("Yes", new FinishOrOfflineListener(this));
            builder.setNegativeButton("No", DismissOnlyListener.instance);
            builder.show();
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true for every id, matched or not, reports the selection as handled to the
        // NavigationView.
        return true;
    }


    // Deletes the file, or the directory together with all its contents.
    public static boolean deleteRecursively(File file) {
        // Children are deleted before their directory, because File.delete removes only an empty
        // directory. The first failed child stops the walk and returns false, leaving the rest in
        // place. A null file, or a path that is neither a directory nor a file, gives false.
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (String child : children) {
                boolean success = deleteRecursively(new File(file, child));
                if (!success) {
                    return false;
                }
            }
            // When every child is gone the directory itself is removed too, so the call from
            // onDestroy deletes the cache directory, not just its contents.
            return file.delete();
        } else if (file != null && file.isFile()) {
            return file.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // Trace with presses at 10,000 and 12,000 ms: the first, with previousBackPressTime at 0,
        // clears the flag, shows the toast and records 10,000. The second is not past 13,000, so
        // the flag holds and the activity finishes. Had it come at 16,000, the flag would be
        // cleared and the toast shown again.
        currentBackPressTime = System.currentTimeMillis();

        // If more than 3 seconds passed since the previous press,
        // the earlier press no longer counts.
        if (currentBackPressTime > (previousBackPressTime + 3000)) {
            backPressedOnce = false;
        }

        // An open drawer takes the press without setting the flag or previousBackPressTime, though
        // the 3-second reset above has already run.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        else {
            if (backPressedOnce) {
                finish();
                backPressedOnce = false;
            }
            else {
                // Updating time.
                previousBackPressTime = currentBackPressTime;

                Toast.makeText(this, "Tap again to exit", Toast.LENGTH_SHORT).show();
                backPressedOnce = true;
            }
        }
    }
}
