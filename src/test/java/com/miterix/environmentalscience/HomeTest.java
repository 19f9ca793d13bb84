/*
 * Robolectric tests of the home screen, MainActivity, covering its title and topic list, the
 * banner load once the MoPub SDK is ready, the two-press back exit, the launch-count rate prompt
 * kept in the "app_rater" preferences, the drawer's items and cache removal on destroy. Each test
 * starts a fresh activity through launch() or an ActivityController. The rate helper rewrites the
 * preferences before launching, so whether a prompt appears depends only on the seeded values.
 * Dialog and drawer steps go through Support, which idles the main looper so posted work has run
 * before each assertion.
 */
package com.miterix.environmentalscience;

import static com.miterix.environmentalscience.Support.click;
import static com.miterix.environmentalscience.Support.goOffline;
import static com.miterix.environmentalscience.Support.latestDialog;
import static com.miterix.environmentalscience.Support.settle;
import static com.miterix.environmentalscience.Support.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Menu;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;
import com.mopub.common.MoPub;
import com.mopub.mobileads.AdViewController;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Milliseconds in a day, 24 × 60 × 60 × 1000, used to move the seeded first-launch date back
     * by whole days.
     */
    static final long DAY = 86_400_000L;

    static MainActivity launch() {
        // setup() drives the activity through create, start and resume, so views, drawer, dialogs
        // and ads are in place when it returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static SharedPreferences rater() {
        // The preferences the rate prompt reads and writes; the tests seed them and check what the
        // prompt stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_rater", Activity.MODE_PRIVATE);
    }

    @Test
    public void homeShowsTitleToggleTheRowsAndLoadsTheBannerOnceMoPubIsReady() throws Exception {
        // As in a new process: an earlier test's MoPub start, whose callback a looper reset may
        // have dropped, is forgotten.
        for (String name : new String[] {"sSdkInitialized", "sSdkInitializing"}) {
            Field field = MoPub.class.getDeclaredField(name);
            field.setAccessible(true);
            // The fields are static, so the null receiver is the one to pass.
            field.setBoolean(null, false);
        }
        MainActivity activity = launch();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.app_name_in_bengali), toolbar.getTitle().toString());
        assertNotNull(toolbar.getNavigationIcon());

        ListView list = activity.findViewById(R.id.lv_list);
        int[] names = {R.string.paribesher_upadan, R.string.bastutantra, R.string.sampad_o_shakti,
                R.string.paribesher_biparjay, R.string.paribesher_abakshay_o_dushan,
                R.string.paribesh_samparkita_samasyabali, R.string.sangrakshan_unnyan_o_andolan,
                R.string.paribesh_o_janaswasthya, R.string.manabadhikar, R.string.paribesh_neeti,
                R.string.question_papers};
        // Eleven rows: ten topics, then the question papers row, which ScreensTest opens at index
        // 10.
        assertEquals(names.length, list.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            // Passing a null convertView makes the adapter inflate a fresh row, so the text
            // checked is what the adapter binds for that position.
            TextView row = (TextView) list.getAdapter().getView(i, null, list);
            assertEquals(activity.getString(names[i]), row.getText().toString());
        }

        // MoPub finishes its set-up on a background thread, then calls the listener on the main looper.
        for (int i = 0; i < 50 && !MoPub.isSdkInitialized(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        // One more idle after the flag turns true runs the listener that requests the banner.
        ShadowLooper.idleMainLooper();
        Field loaded = AdViewController.class.getDeclaredField("mAdWasLoaded");
        loaded.setAccessible(true);
        // mAdWasLoaded is private to the controller, so reflection is the only way to see that the
        // banner actually loaded.
        assertTrue(loaded.getBoolean(activity.bannerAd.getAdViewController()));
    }

    @Test
    public void backFinishesOnTheSecondPressWithinThreeSecondsAndFirstClosesAnOpenDrawer() {
        MainActivity activity = launch();
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        settle(activity.drawerLayout);
        // With the drawer open, the first back press only closes it and does not arm the exit, as
        // backPressedOnce shows.
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.backPressedOnce);

        activity.onBackPressed();
        // A first press with the drawer closed arms the exit but must not finish.
        assertFalse(activity.isFinishing());
        // A first press more than 3 s ago no longer counts.
        activity.previousBackPressTime -= 3001;
        activity.onBackPressed();
        // Because the earlier press is moved more than 3 s into the past, this press counts as a
        // new first press.
        assertFalse(activity.isFinishing());
        activity.onSupportNavigateUp();
        // Navigating up right after that fresh first press finishes the activity.
        assertTrue(activity.isFinishing());
    }

    static AlertDialog launchWithRaterPrefs(long launches, long firstLaunchDaysAgo) {
        // clear() drops any don't_show_again flag from an earlier step, so each launch sees only
        // the two seeded values.
        rater().edit().clear()
                .putLong("launch_count", launches)
                .putLong("date_first_launch", System.currentTimeMillis() - firstLaunchDaysAgo * DAY)
                .commit();
        launch();
        // Null when the launch shows no dialog.
        return latestDialog();
    }

    @Test
    public void ratePromptComesOnTheThirdLaunchAfterThreeDaysAndKeepsTheChoice() {
        // Two earlier launches and two days since the first: no prompt, but the launch still
        // raises the count to 3.
        assertNull(launchWithRaterPrefs(2, 2));
        assertEquals(3, rater().getLong("launch_count", 0));

        // Same count but four days since the first launch, so the third launch is past the
        // three-day mark and the prompt appears.
        AlertDialog dialog = launchWithRaterPrefs(2, 4);
        assertEquals("Rate and Review", title(dialog));
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.miterix.environmentalscience", market.getDataString());
        // Rating opens the store page and stops later prompts.
        assertTrue(rater().getBoolean("don't_show_again", false));

        click(launchWithRaterPrefs(2, 4), DialogInterface.BUTTON_NEGATIVE);
        // The negative choice clears every stored value, so counting begins again from nothing.
        assertTrue(rater().getAll().isEmpty());

        // Well past both limits; the neutral choice also stores don't_show_again.
        click(launchWithRaterPrefs(5, 10), DialogInterface.BUTTON_NEUTRAL);
        assertTrue(rater().getBoolean("don't_show_again", false));
    }

    static void select(MainActivity activity, int item) {
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        NavigationView navigation = activity.findViewById(R.id.navigation_view);
        // Opening the drawer without animation and firing the menu action directly mimics a tap on
        // the item.
        navigation.getMenu().performIdentifierAction(item, 0);
        settle(activity.drawerLayout);
        // Every drawer item is expected to close the drawer once its slide has run through
        // settle().
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void drawerItemsOpenAboutRateAndTheDeveloperPage() {
        MainActivity activity = launch();
        select(activity, R.id.nav_about);
        assertEquals(AboutActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        select(activity, R.id.nav_rate);
        AlertDialog rate = latestDialog();
        assertEquals("Rate and Review", title(rate));
        click(rate, DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.miterix.environmentalscience",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // Unlike the launch prompt, rating from the drawer leaves don't_show_again unset.
        assertFalse(rater().contains("don't_show_again"));

        select(activity, R.id.nav_more_apps);
        click(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        // Cancelling the more-apps dialog starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        select(activity, R.id.nav_more_apps);
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://play.google.com/store/apps/developer?id=ALEX+SAMPLE",
                shadowOf(activity).getNextStartedActivity().getDataString());

        goOffline();
        select(activity, R.id.nav_more_apps);
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        // Offline, confirming the dialog starts nothing and shows the Offline! dialog instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        AlertDialog offline = latestDialog();
        assertEquals("Offline!", title(offline));
        click(offline, DialogInterface.BUTTON_POSITIVE);
        assertFalse(offline.isShowing());
        // Here the offline dialog's OK only closes it; the home screen stays open, unlike the
        // launch-time offline dialog in ScreensTest.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void destroyRemovesTheCacheDirectoryWithItsContents() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        File cache = controller.get().getCacheDir();
        File nested = new File(cache, "pages");
        assertTrue(nested.mkdirs());
        // A nested directory holding a file proves the removal is recursive, since a non-empty
        // directory cannot be deleted directly.
        assertTrue(new File(nested, "page.html").createNewFile());

        controller.destroy();
        // The cache directory itself is gone, not just its contents.
        assertFalse(cache.exists());
    }
}
