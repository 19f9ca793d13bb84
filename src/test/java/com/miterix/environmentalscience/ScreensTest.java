/*
 * Robolectric tests of the app's other screens and of the paths into them: topic rows and
 * question-paper rows open TopicDetails with an asset page in the FILE_PATH extra, TopicDetails
 * sets up its WebView and window, each screen finishes on back, on up and on the offline dialog's
 * OK, and About asks before opening its external page. The static helpers click list rows and
 * check that the named asset page exists and is not empty, so a path asserted in an intent is also
 * known to resolve to a real file.
 */
package com.miterix.environmentalscience;

import static com.miterix.environmentalscience.Support.click;
import static com.miterix.environmentalscience.Support.goOffline;
import static com.miterix.environmentalscience.Support.latestDialog;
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
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Prefix of WebView URLs that point into the APK's assets folder; stripping it gives the path
     * AssetManager opens.
     */
    static final String ASSETS = "file:///android_asset/";

    /** Clicks row i of the screen's list and returns the intent it started. */
    static Intent clickRow(Activity activity, int i) {
        ListView list = activity.findViewById(R.id.lv_list);
        // Position and id both get i; the intent started by the click is then taken from the
        // shadow.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        return shadowOf(activity).getNextStartedActivity();
    }

    static String rowText(Activity activity, int i) {
        ListView list = activity.findViewById(R.id.lv_list);
        return ((TextView) list.getAdapter().getView(i, null, list)).getText().toString();
    }

    static void assertPageExists(Activity activity, String filePath) throws Exception {
        assertTrue(filePath.startsWith(ASSETS));
        try (InputStream page = activity.getAssets().open(filePath.substring(ASSETS.length()))) {
            // read() returns -1 only at end of stream, so a result of 0 or more shows the page has
            // at least one byte.
            assertTrue(page.read() >= 0);
        }
    }

    @Test
    public void topicRowOpensItsPageWhichLoadsZoomsAndIsProtected() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] files = {"paribesher_upadan", "bastutantra", "sampad_o_shakti", "paribesher_biparjay",
                "paribesher_abakshay_o_dushan", "paribesh_samparkita_samasyabali",
                "sangrakshan_unnyan_o_andolan", "paribesh_o_janaswasthya", "manabadhikar", "paribesh_neeti"};
        // Holds the last row's intent after the loop, which is then used to launch TopicDetails.
        Intent intent = null;
        for (int i = 0; i < files.length; i++) {
            intent = clickRow(home, i);
            assertEquals(TopicDetails.class.getName(), intent.getComponent().getClassName());
            assertEquals(ASSETS + "html/" + files[i] + "_details.html", intent.getStringExtra("FILE_PATH"));
            assertPageExists(home, intent.getStringExtra("FILE_PATH"));
        }

        TopicDetails details = Robolectric.buildActivity(TopicDetails.class, intent).setup().get();
        ShadowWebView webView = shadowOf(details.webView);
        assertEquals(intent.getStringExtra("FILE_PATH"), webView.getLastLoadedUrl());
        WebViewClient client = webView.getWebViewClient();
        // The client's callbacks are called by hand because Robolectric's WebView never loads
        // pages itself.
        client.onPageStarted(details.webView, webView.getLastLoadedUrl(), null);
        // While a page loads the title reads Loading..., and it goes back to the app name once
        // loading finishes.
        assertEquals("Loading...", details.getTitle().toString());
        client.onPageFinished(details.webView, webView.getLastLoadedUrl());
        assertEquals(details.getString(R.string.app_name_in_bengali), details.getTitle().toString());

        assertTrue(details.webView.getSettings().getBuiltInZoomControls());
        // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
        assertFalse(details.webView.getSettings().getDisplayZoomControls());
        assertTrue(webView.getOnLongClickListener().onLongClick(details.webView));
        // The long-click listener consumes the event and long clicks are turned off, so no
        // text-selection menu appears.
        assertFalse(details.webView.isLongClickable());
        int flags = details.getWindow().getAttributes().flags;
        // Masking with FLAG_SECURE checks that bit alone, whatever other window flags are set.
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, flags & WindowManager.LayoutParams.FLAG_SECURE);
        assertNotNull(details.bannerAd);
        assertNotNull(details.interstitialAd);
    }

    @Test
    public void questionPapersLeadThroughTheUniversityToEachPaper() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = clickRow(home, 10);
        assertEquals(University.class.getName(), intent.getComponent().getClassName());

        University university = Robolectric.buildActivity(University.class, intent).setup().get();
        // The university list has a single row, Burdwan University.
        assertEquals(1, ((ListView) university.findViewById(R.id.lv_list)).getCount());
        assertEquals(university.getString(R.string.burdwan_university), rowText(university, 0));
        intent = clickRow(university, 0);
        assertEquals(BurdwanUniversity.class.getName(), intent.getComponent().getClassName());

        BurdwanUniversity papers = Robolectric.buildActivity(BurdwanUniversity.class, intent).setup().get();
        // Fifteen papers: three parts times the five years 2001 to 2005.
        assertEquals(15, ((ListView) papers.findViewById(R.id.lv_list)).getCount());
        int i = 0;
        for (String part : new String[] {"kalabivag", "banijyabivag", "bijnganbivag"}) {
            // i runs through all fifteen rows across both loops, e.g. i = 5 is
            // burdwan_banijyabivag_2001.
            for (int year = 2001; year <= 2005; year++, i++) {
                String name = "burdwan_" + part + "_" + year;
                // Looks up the row's string resource by its built name, so each row label is
                // checked against its own resource.
                int id = papers.getResources().getIdentifier(name, "string", papers.getPackageName());
                assertEquals(papers.getString(id), rowText(papers, i));
                Intent paper = clickRow(papers, i);
                assertEquals(TopicDetails.class.getName(), paper.getComponent().getClassName());
                String path = ASSETS + "html/burdwan_university/" + name + "_details.html";
                assertEquals(path, paper.getStringExtra("FILE_PATH"));
                assertPageExists(papers, path);
            }
        }
    }

    @Test
    public void otherScreensFinishOnBackAndOnUp() {
        // One intent serves every screen; TopicDetails needs the FILE_PATH extra to have a page to
        // load.
        Intent page = new Intent().putExtra("FILE_PATH", ASSETS + "html/bastutantra_details.html");
        Class<?>[] screens = {TopicDetails.class, AboutActivity.class, University.class, BurdwanUniversity.class};
        for (Class<?> screen : screens) {
            // Each screen is built twice because finishing is one-way; the second instance tests
            // up-navigation on its own.
            AppCompatActivity back = (AppCompatActivity) Robolectric.buildActivity(
                    screen.asSubclass(Activity.class), page).setup().get();
            back.onBackPressed();
            // The simple name in the message shows which screen failed.
            assertTrue(screen.getSimpleName(), back.isFinishing());

            AppCompatActivity up = (AppCompatActivity) Robolectric.buildActivity(
                    screen.asSubclass(Activity.class), page).setup().get();
            up.onSupportNavigateUp();
            assertTrue(screen.getSimpleName(), up.isFinishing());
        }
    }

    @Test
    public void offlineEachScreenShowsAFixedDialogWhoseOkFinishesIt() {
        // Set before any screen launches, so each screen finds no network in onCreate.
        goOffline();
        Class<?>[] screens = {MainActivity.class, TopicDetails.class, AboutActivity.class,
                University.class, BurdwanUniversity.class};
        for (Class<?> screen : screens) {
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            AlertDialog dialog = latestDialog();
            assertEquals("Offline!", title(dialog));
            // The dialog cannot be cancelled, so OK is the only way out of it.
            assertFalse(shadowOf(dialog).isCancelable());
            click(dialog, DialogInterface.BUTTON_POSITIVE);
            // Confirming the offline dialog finishes whichever screen showed it.
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }

    @Test
    public void aboutShowsTheVersionAndAsksBeforeOpeningThePage() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("3.0", ((TextView) about.findViewById(R.id.tv_version_name)).getText().toString());
        TextView link = about.findViewById(R.id.tv_fb_page_link);

        link.performClick();
        AlertDialog ask = latestDialog();
        click(ask, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ask.isShowing());
        // Cancelling the question dismisses the dialog and opens nothing.
        assertNull(shadowOf(about).getNextStartedActivity());

        link.performClick();
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent page = shadowOf(about).getNextStartedActivity();
        // Confirming opens the page through an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.facebook.com/example.page", page.getDataString());

        // From here startActivity fails when nothing can handle the intent, as on a device without
        // a browser.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        link.performClick();
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        // The failed start ends in a toast instead of a crash.
        assertEquals("Page not found!!!", ShadowToast.getTextOfLatestToast());

        goOffline();
        link.performClick();
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        AlertDialog offline = latestDialog();
        assertEquals("Offline!", title(offline));
        click(offline, DialogInterface.BUTTON_POSITIVE);
        assertFalse(offline.isShowing());
        // The offline dialog shown from About's link closes on OK without finishing About.
        assertFalse(about.isFinishing());
    }
}
