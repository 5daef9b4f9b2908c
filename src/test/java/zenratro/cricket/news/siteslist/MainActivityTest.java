/*
 * Robolectric tests that launch the app's main list of cricket sites and check its toolbar, rows,
 * banner, back-button ad handling and what a tapped row opens. launch() starts the activity from
 * the manifest's launch intent and drains the main looper. tapRow() clicks a row and returns
 * whatever intent that click started. The last test feeds a tap's intent into Main2Activity to
 * check the page title and the URL its WebView loads.
 */
package zenratro.cricket.news.siteslist;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // Starts the manifest's launcher activity as the launcher would.
    private static ActivityController<MainActivity> launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, resume and visible; idling the main looper then runs posted
        // work so views and toasts exist before any assert.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    // Taps a row and returns the intent that the tap started, or null.
    private static Intent tapRow(MainActivity activity, int position) {
        ListView list = activity.findViewById(R.id.list);
        // getChildAt only returns rows already laid out, so the position must be on screen; the
        // row index doubles as the item id.
        list.performItemClick(list.getChildAt(position), position, position);
        // Returns null when the tap started nothing; the next call will not see this intent again.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void startShowsToolbarSitesAndBanner() {
        MainActivity activity = launch().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.app_head), toolbar.getTitle());

        ListView list = activity.findViewById(R.id.list);
        assertEquals(19, list.getChildCount());
        for (int i = 0; i < 19; i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.mytext);
            assertEquals(activity.values[i], row.getText().toString());
        }
        LinearLayout banner = activity.findViewById(R.id.linearLayout1);
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void backFinishesAndDestroyReleasesAds() {
        ActivityController<MainActivity> controller = launch();
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        // With no ad loaded, back finishes the activity; a fresh activity is launched for the
        // loaded-ad case.
        controller.pause().stop().destroy();

        MainActivity activity = launch().get();
        final boolean[] shown = {false};
        // Overrides isAdLoaded to true and records show(), so back must show the ad rather than
        // finish.
        activity.interstitialAd = new InterstitialAd(activity, "") {
            public boolean isAdLoaded() { return true; }
            public void show() { shown[0] = true; }
        };
        activity.onBackPressed();
        assertTrue(shown[0]);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void tapWhileConnectedOpensTheSite() {
        Intent intent = tapRow(launch().get(), 3);
        // Row 3 toasts its site name followed by " site loading... ".
        assertEquals("Cricket World site loading... ", ShadowToast.getTextOfLatestToast());
        assertEquals(Main2Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Cricket World", intent.getStringExtra("title"));
        assertEquals("http://www.cricketworld.com/", intent.getStringExtra("url"));
        // The position travels as the string "3", not an int extra.
        assertEquals("3", intent.getStringExtra("pos"));
    }

    @Test
    public void tapWithoutNetworkOnlyWarns() {
        MainActivity activity = launch().get();
        // With no active network, Datacon.checkInternetConnection returns false, so the tap should
        // start nothing and only warn.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(tapRow(activity, 3));
        assertEquals("Check your Internet Connection!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void siteOpensInMain2ActivityWebView() {
        Main2Activity page = Robolectric.buildActivity(Main2Activity.class, tapRow(launch().get(), 12)).setup().get();
        assertEquals("The Asian Age", page.getSupportActionBar().getTitle());
        // Main2Activity sets its WebView as the whole content view, so it is the first child of
        // the content frame.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://www.asianage.com/cricket", shadowOf(webView).getLastLoadedUrl());
    }
}
