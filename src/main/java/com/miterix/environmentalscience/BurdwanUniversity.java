/*
 * Lists fifteen topic titles for BurdwanUniversity, five from each of three groups of string
 * resources, and opens the HTML page for a tapped title in TopicDetails. onCreate builds the
 * titles into allItems and copies them into displayedItems, the list that the ListView's
 * TopicAdapter is bound to. It then installs a click listener that maps the tapped title back to
 * an asset path. Without a network connection, only a non-cancelable offline dialog is shown and
 * no list or ad is set up. Lifecycle callbacks forward to MoPub, and onDestroy releases the
 * banner.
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

import app.ui.ItemListHelper;
import app.ui.NetworkUtils;
import app.ui.FinishOrOfflineListener;
import app.ui.TopicAdapter;
import app.ui.Topic;

public class BurdwanUniversity extends AppCompatActivity{

    /***********************************************************************************************
     * STATIC VARIABLES
     **********************************************************************************************/
    public static final int DEFAULT_VALUE = 0;

    /***********************************************************************************************
     * GLOBAL VARIABLES
     **********************************************************************************************/
    public ArrayList<Topic> allItems;
    /**
     * allItems holds every built topic, while displayedItems is the list instance handed to the
     * adapter. The screen changes only when displayedItems changes and the adapter is notified.
     */
    public ArrayList<Topic> displayedItems;
    public TopicAdapter adapter;

    /***********************************************************************************************
     * WIDGETS
     **********************************************************************************************/
    public ListView listView;
    public MoPubView bannerAd;


    /***********************************************************************************************
     * ANDROID OVERRIDDEN METHODS
     **********************************************************************************************/
    @Override
    public void onBackPressed() {
        // Calling finish after the default back handling ends this activity explicitly.
        // onSupportNavigateUp routes the toolbar up button here as well.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_view);

        // The offline branch skips all list and ad setup, which leaves bannerAd null for the null
        // check in onDestroy.
        if (NetworkUtils.isOnline(this)) {
            // Banner AD.
            bannerAd = findViewById(R.id.adview);
            bannerAd.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
            if (bannerAd != null) {
                bannerAd.loadAd();
            }


            // Initializing component.
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);


            // Showing the up button.
            if (getSupportActionBar() != null)
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            listView = findViewById(R.id.lv_list);
            displayedItems = new ArrayList<>();
            // The adapter is given displayedItems while it is still empty; rows appear only after
            // that list is filled and notifyDataSetChanged runs below.
            adapter = new TopicAdapter(this, R.layout.list_item_row, displayedItems);
            listView.setAdapter(adapter);


            // Adding element to array and set to array adapter.
            allItems = new ArrayList<>();
            // Each title is set on the current Topic and handed to ItemListHelper.addTopic. The
            // Topic it returns is the one whose name is set next, so the assignment back to topic
            // must be kept.
            Topic topic = new Topic();

            //KalaBivag  KalaBivag  KalaBivag  KalaBivag  KalaBivag  KalaBivag  KalaBivag  KalaBivag
            topic.name = getResources().getString(R.string.burdwan_kalabivag_2001);
            // The first group uses the kalabivag resources suffixed 2001 to 2005. Their order here
            // is their row order on screen, positions 0 to 4, because displayedItems copies
            // allItems in sequence.
            topic = ItemListHelper.addTopic(allItems, topic);

            topic.name = getResources().getString(R.string.burdwan_kalabivag_2002);
            topic = ItemListHelper.addTopic(allItems, topic);

            topic.name = getResources().getString(R.string.burdwan_kalabivag_2003);
            topic = ItemListHelper.addTopic(allItems, topic);

            topic.name = getResources().getString(R.string.burdwan_kalabivag_2004);
            topic = ItemListHelper.addTopic(allItems, topic);

            topic.name = getResources().getString(R.string.burdwan_kalabivag_2005);
            topic = ItemListHelper.addTopic(allItems, topic);


            //BanijyaBivag  BanijyaBivag  BanijyaBivag  BanijyaBivag  BanijyaBivag  BanijyaBivag
            topic.name = getResources().getString(R.string.burdwan_banijyabivag_2001);
            // The banijyabivag group comes second, so its five rows take positions 5 to 9.
            topic = ItemListHelper.addTopic(allItems, topic);

            topic.name = getResources().getString(R.string.burdwan_banijyabivag_2002);
            topic = ItemListHelper.addTopic(allItems, topic);

            topic.name = getResources().getString(R.string.burdwan_banijyabivag_2003);
            topic = ItemListHelper.addTopic(allItems, topic);

            topic.name = getResources().getString(R.string.burdwan_banijyabivag_2004);
            topic = ItemListHelper.addTopic(allItems, topic);

            topic.name = getResources().getString(R.string.burdwan_banijyabivag_2005);
            topic = ItemListHelper.addTopic(allItems, topic);


            //BijnganBivag  BijnganBivag  BijnganBivag  BijnganBivag  BijnganBivag  BijnganBivag
            topic.name = getResources().getString(R.string.burdwan_bijnganbivag_2001);
            // The bijnganbivag group comes last, taking positions 10 to 14.
            topic = ItemListHelper.addTopic(allItems, topic);

            topic.name = getResources().getString(R.string.burdwan_bijnganbivag_2002);
            topic = ItemListHelper.addTopic(allItems, topic);

            topic.name = getResources().getString(R.string.burdwan_bijnganbivag_2003);
            topic = ItemListHelper.addTopic(allItems, topic);

            topic.name = getResources().getString(R.string.burdwan_bijnganbivag_2004);
            topic = ItemListHelper.addTopic(allItems, topic);

            topic.name = getResources().getString(R.string.burdwan_bijnganbivag_2005);
            // The last title goes straight into the list with allItems.add, so addTopic is called
            // fourteen times in all and the fifteenth Topic is added directly.
            allItems.add(topic);


            // All fifteen topics are copied into displayedItems in order, so a row's position
            // equals its index in allItems; notifyDataSetChanged then redraws the ListView from
            // the filled list.
            if (allItems != null || listView.getCount() > 0) {
                // Injecting all element to displayed items.
                displayedItems.addAll(allItems);

                // Displaying content title.
                adapter.notifyDataSetChanged();
            }

            // The listener picks the page by comparing the tapped row's title with each title
            // resource in turn, not by position, so reordering rows does not change which page
            // opens. The first matching branch wins, and a title that matches none of them does
            // nothing.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // String.matches treats the resource string as a regular expression, so the
                    // test equals plain equality only while titles contain no regex
                    // metacharacters. If two titles were identical, the earlier branch would
                    // always be taken. Each branch reads its resource again with getString, so a
                    // tap on the last row costs up to fifteen lookups.
                    if (displayedItems.get(position).name.matches(getResources().getString(R.string.burdwan_kalabivag_2001))) {
                        // Each branch starts TopicDetails with an explicit Intent and passes the
                        // page as an android_asset file URL under the extra key FILE_PATH. The
                        // file name is the resource name followed by _details.html, inside the
                        // html/burdwan_university asset folder.
                        Intent intent = new Intent(BurdwanUniversity.this, TopicDetails.class);
                        intent.putExtra("FILE_PATH", "file:///android_asset/html/burdwan_university/burdwan_kalabivag_2001_details.html");
                        startActivity(intent);
                    }
                    else if (displayedItems.get(position).name.matches(getResources().getString(R.string.burdwan_kalabivag_2002))) {
                        Intent intent = new Intent(BurdwanUniversity.this, TopicDetails.class);
                        intent.putExtra("FILE_PATH", "file:///android_asset/html/burdwan_university/burdwan_kalabivag_2002_details.html");
                        startActivity(intent);
                    }
                    else if (displayedItems.get(position).name.matches(getResources().getString(R.string.burdwan_kalabivag_2003))) {
                        Intent intent = new Intent(BurdwanUniversity.this, TopicDetails.class);
                        intent.putExtra("FILE_PATH", "file:///android_asset/html/burdwan_university/burdwan_kalabivag_2003_details.html");
                        startActivity(intent);
                    }
                    else if (displayedItems.get(position).name.matches(getResources().getString(R.string.burdwan_kalabivag_2004))) {
                        Intent intent = new Intent(BurdwanUniversity.this, TopicDetails.class);
                        intent.putExtra("FILE_PATH", "file:///android_asset/html/burdwan_university/burdwan_kalabivag_2004_details.html");
                        startActivity(intent);
                    }
                    else if (displayedItems.get(position).name.matches(getResources().getString(R.string.burdwan_kalabivag_2005))) {
                        Intent intent = new Intent(BurdwanUniversity.this, TopicDetails.class);
                        intent.putExtra("FILE_PATH", "file:///android_asset/html/burdwan_university/burdwan_kalabivag_2005_details.html");
                        startActivity(intent);
                    }
                    else if (displayedItems.get(position).name.matches(getResources().getString(R.string.burdwan_banijyabivag_2001))) {
                        // The banijyabivag branches follow the same naming rule, resource name
                        // plus _details.html, in the same folder.
                        Intent intent = new Intent(BurdwanUniversity.this, TopicDetails.class);
                        intent.putExtra("FILE_PATH", "file:///android_asset/html/burdwan_university/burdwan_banijyabivag_2001_details.html");
                        startActivity(intent);
                    }
                    else if (displayedItems.get(position).name.matches(getResources().getString(R.string.burdwan_banijyabivag_2002))) {
                        Intent intent = new Intent(BurdwanUniversity.this, TopicDetails.class);
                        intent.putExtra("FILE_PATH", "file:///android_asset/html/burdwan_university/burdwan_banijyabivag_2002_details.html");
                        startActivity(intent);
                    }
                    else if (displayedItems.get(position).name.matches(getResources().getString(R.string.burdwan_banijyabivag_2003))) {
                        Intent intent = new Intent(BurdwanUniversity.this, TopicDetails.class);
                        intent.putExtra("FILE_PATH", "file:///android_asset/html/burdwan_university/burdwan_banijyabivag_2003_details.html");
                        startActivity(intent);
                    }
                    else if (displayedItems.get(position).name.matches(getResources().getString(R.string.burdwan_banijyabivag_2004))) {
                        Intent intent = new Intent(BurdwanUniversity.this, TopicDetails.class);
                        intent.putExtra("FILE_PATH", "file:///android_asset/html/burdwan_university/burdwan_banijyabivag_2004_details.html");
                        startActivity(intent);
                    }
                    else if (displayedItems.get(position).name.matches(getResources().getString(R.string.burdwan_banijyabivag_2005))) {
                        Intent intent = new Intent(BurdwanUniversity.this, TopicDetails.class);
                        intent.putExtra("FILE_PATH", "file:///android_asset/html/burdwan_university/burdwan_banijyabivag_2005_details.html");
                        startActivity(intent);
                    }
                    else if (displayedItems.get(position).name.matches(getResources().getString(R.string.burdwan_bijnganbivag_2001))) {
                        // The bijnganbivag branches close the chain. A new title needs both a
                        // resource added in onCreate and a branch here; without the branch its row
                        // shows but does nothing when tapped.
                        Intent intent = new Intent(BurdwanUniversity.this, TopicDetails.class);
                        intent.putExtra("FILE_PATH", "file:///android_asset/html/burdwan_university/burdwan_bijnganbivag_2001_details.html");
                        startActivity(intent);
                    }
                    else if (displayedItems.get(position).name.matches(getResources().getString(R.string.burdwan_bijnganbivag_2002))) {
                        Intent intent = new Intent(BurdwanUniversity.this, TopicDetails.class);
                        intent.putExtra("FILE_PATH", "file:///android_asset/html/burdwan_university/burdwan_bijnganbivag_2002_details.html");
                        startActivity(intent);
                    }
                    else if (displayedItems.get(position).name.matches(getResources().getString(R.string.burdwan_bijnganbivag_2003))) {
                        Intent intent = new Intent(BurdwanUniversity.this, TopicDetails.class);
                        intent.putExtra("FILE_PATH", "file:///android_asset/html/burdwan_university/burdwan_bijnganbivag_2003_details.html");
                        startActivity(intent);
                    }
                    else if (displayedItems.get(position).name.matches(getResources().getString(R.string.burdwan_bijnganbivag_2004))) {
                        Intent intent = new Intent(BurdwanUniversity.this, TopicDetails.class);
                        intent.putExtra("FILE_PATH", "file:///android_asset/html/burdwan_university/burdwan_bijnganbivag_2004_details.html");
                        startActivity(intent);
                    }
                    else if (displayedItems.get(position).name.matches(getResources().getString(R.string.burdwan_bijnganbivag_2005))) {
                        Intent intent = new Intent(BurdwanUniversity.this, TopicDetails.class);
                        intent.putExtra("FILE_PATH", "file:///android_asset/html/burdwan_university/burdwan_bijnganbivag_2005_details.html");
                        // startActivity places TopicDetails on top and does not finish this list,
                        // so back returns to it.
                        startActivity(intent);
                    }
                }
            });
        }
        else {
            // Showing the offline dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Offline!");
            builder.setMessage("Seems you are not connected to internet. Please enable data connection then run the application.");
            builder.setIcon(R.drawable.ic_alert);
            // Being non-cancelable, the dialog can be dismissed only through the Ok button and
            // FinishOrOfflineListener; no list is built behind it.
            builder.setCancelable(false);
            builder.setPositiveButton("Ok", new FinishOrOfflineListener(this));
            builder.show();
        }
    }

    @Override
    public void onDestroy() {
        // MoPub.onDestroy runs first; then the banner, which exists only if the online branch ran,
        // is destroyed and its field is cleared.
        super.onDestroy();

        // Destroy MoPub Ad.
        MoPub.onDestroy(this);

        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    /**
     * Each lifecycle callback below calls the base method first and then the MoPub method of the
     * same name for this activity, keeping the SDK in step with the screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Pause MoPub Ad.
        MoPub.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume MoPub Ad.
        MoPub.onResume(this);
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
        // The up button is routed through onBackPressed, and true is returned to mark it handled.
        onBackPressed();
        return true;
    }
}
