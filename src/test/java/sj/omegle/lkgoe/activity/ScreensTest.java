/*
 * Robolectric tests that build each screen directly and check what it shows and which activity it
 * starts next. Helpers read the next started activity's short class name, the layout's root view,
 * the shared "PREFS" auth flag and the drawable id behind an ImageView. getNextStartedActivity
 * consumes the intent, so tests peek first when they still need its extras. MainActivity's tabs
 * are chosen through the bottom navigation and then found by fragment tag.
 */
package sj.omegle.lkgoe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import sj.omegle.lkgoe.Hub;
import sj.omegle.lkgoe.R;
import sj.omegle.lkgoe.obj.Obj;

/** Jobs J2 to J10: each screen as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Same address as SplashActivityTest's server; here the WebView shadow only records the URL.
     */
    static final String URL = "http://localhost:8089/page";

    /**
     * Names come relative to the package, for example ".activity.MainActivity"; if nothing was
     * started the chained call fails with a null pointer.
     */
    static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName();
    }

    /**
     * The first child of the content frame is the root view the activity set with setContentView.
     */
    static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Clicks the child at index button of the root, which must be a ViewGroup, and requires the
     * screen to finish before reporting where it went.
     */
    static String click(Activity activity, int button) {
        ((ViewGroup) content(activity)).getChildAt(button).performClick();
        assertTrue(activity.isFinishing());
        return started(activity);
    }

    /**
     * Mode 0 is MODE_PRIVATE; a missing "auth" key reads as signed out.
     */
    static boolean signedIn(Activity activity) {
        return activity.getSharedPreferences("PREFS", 0).getBoolean("auth", false);
    }

    static int photo(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pageShowsWhenLoadedBackStaysInItErrorOpensMain() {
        PageActivity page = Robolectric.buildActivity(PageActivity.class, new Intent().putExtra("url", URL)).setup().get();
        WebView browser = page.findViewById(R.id.browser);
        ShadowWebView web = shadowOf(browser);
        assertEquals(URL, web.getLastLoadedUrl());
        assertEquals(View.INVISIBLE, browser.getVisibility());
        // The shadow never finishes a load by itself, so the client's callback is called directly,
        // and only then must the page become visible.
        web.getWebViewClient().onPageFinished(browser, URL);
        assertEquals(View.VISIBLE, browser.getVisibility());

        web.pushEntryToHistory(URL);
        web.pushEntryToHistory(URL + "/next");
        web.pushEntryToHistory(URL + "/last");
        // With three history entries, back steps to the previous entry and the activity stays open
        // because the web view still had history.
        page.onBackPressed();
        assertEquals(URL + "/next", browser.getOriginalUrl());
        assertFalse(page.isFinishing());

        // A load error leaves the page and falls back to MainActivity.
        web.getWebViewClient().onReceivedError(browser, -2, "host not found", URL);
        assertTrue(page.isFinishing());
        assertEquals(".activity.MainActivity", started(page));
    }

    @Test
    public void welcomeAndSignInButtons() {
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        assertEquals(".activity.AuthActivity", click(welcome, 0));
        assertFalse(signedIn(welcome));
        AuthActivity auth = Robolectric.setupActivity(AuthActivity.class);
        assertEquals(".activity.MainActivity", click(auth, 0));
        assertTrue(signedIn(auth));

        // commit writes synchronously, so the new WelcomeActivity starts signed out and button 1
        // alone must set the flag.
        welcome.getSharedPreferences("PREFS", 0).edit().clear().commit();
        welcome = Robolectric.setupActivity(WelcomeActivity.class);
        assertEquals(".activity.MainActivity", click(welcome, 1));
        assertTrue(signedIn(welcome));
    }

    @Test
    public void loadingShowsPhotoKeepsItWhenRecreatedAndUpGoesBack() {
        ActivityController<LoadingActivity> controller = Robolectric.buildActivity(LoadingActivity.class,
                new Intent().putExtra("img", R.drawable.photo3)).setup();
        assertEquals(R.drawable.photo3, photo(controller.get().findViewById(R.id.img)));
        // Removing the extra first proves the recreated screen takes the photo from saved state,
        // not from its intent.
        controller.get().getIntent().removeExtra("img");
        LoadingActivity loading = controller.recreate().get();
        assertEquals(R.drawable.photo3, photo(loading.findViewById(R.id.img)));

        shadowOf(loading).clickMenuItem(android.R.id.home);
        assertTrue(loading.isFinishing());
    }

    static View select(MainActivity main, int item, int title, String tab) {
        ((BottomNavigationView) main.findViewById(R.id.menu)).setSelectedItemId(item);
        // Idling lets the fragment transaction started by the selection run before the checks.
        ShadowLooper.idleMainLooper();
        assertEquals(main.getString(title), ((TextView) main.findViewById(R.id.title)).getText().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(tab).isVisible());
        return main.getSupportFragmentManager().findFragmentByTag(tab).getView();
    }

    @Test
    public void menuSwitchesTabsAndTitleAfterRecreateAboutOpensPrivacy() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        select(controller.get(), R.id.action3, R.string.menu3, "3");
        MainActivity main = controller.recreate().get();
        // Recreating must restore the three tab fragments rather than add a second set.
        assertEquals(3, main.getSupportFragmentManager().getFragments().size());
        select(main, R.id.action1, R.string.menu1, "1");
        // The second tab's root view is a TextView with some text.
        assertTrue(((TextView) select(main, R.id.action2, R.string.menu2, "2")).getText().length() > 0);
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("1").isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("3").isVisible());

        View about = select(main, R.id.action3, R.string.menu3, "3");
        assertEquals(main.getString(R.string.app_name) + " version 3.1.12", ((TextView) about.findViewById(R.id.intro)).getText().toString());
        about.findViewById(R.id.privacy_btn).performClick();
        // Peeking keeps the intent so it can start PrivacyActivity after started consumes it.
        Intent next = shadowOf(main).peekNextStartedActivity();
        assertEquals(".activity.PrivacyActivity", started(main));
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, next).setup().get();
        assertEquals(privacy.getString(R.string.privacy_text), ((TextView) content(privacy)).getText().toString());
    }

    @Test
    public void profilesListHubAndOpenLoadingWithPhoto() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView list = (ListView) select(main, R.id.action1, R.string.menu1, "1");
        Set<String> names = new HashSet<>();
        for (Obj obj : Hub.getItems())
            names.add(obj.name);
        // Removing each name proves the first six rows are distinct Hub items; the count then
        // shows there are no more.
        for (int i = 0; i < 6; i++)
            assertTrue(names.remove(((Obj) list.getItemAtPosition(i)).name));
        assertEquals(6, list.getCount());

        Obj obj = (Obj) list.getItemAtPosition(2);
        // A null convertView makes the adapter inflate a new row, which is then checked field by
        // field.
        View row = list.getAdapter().getView(2, null, list);
        assertEquals(obj.name, ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals(obj.text, ((TextView) row.findViewById(R.id.text)).getText().toString());
        assertEquals(obj.photo, photo(row.findViewById(R.id.photo)));

        list.performItemClick(row, 2, 2);
        assertEquals(obj.photo, shadowOf(main).peekNextStartedActivity().getIntExtra("img", 0));
        assertEquals(".activity.LoadingActivity", started(main));
    }
}
