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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import sj.omegle.lkgoe.R;

/** Jobs J2 to J4: the web page, welcome and sign-in screens as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    static final String URL = "http://localhost:8089/page";

    static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName();
    }

    static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static String click(Activity activity, int button) {
        ((ViewGroup) content(activity)).getChildAt(button).performClick();
        assertTrue(activity.isFinishing());
        return started(activity);
    }

    static boolean signedIn(Activity activity) {
        return activity.getSharedPreferences("PREFS", 0).getBoolean("auth", false);
    }

    @Test
    public void pageShowsWhenLoadedBackStaysInItErrorOpensMain() {
        PageActivity page = Robolectric.buildActivity(PageActivity.class, new Intent().putExtra("url", URL)).setup().get();
        WebView browser = page.findViewById(R.id.browser);
        ShadowWebView web = shadowOf(browser);
        assertEquals(URL, web.getLastLoadedUrl());
        assertEquals(View.INVISIBLE, browser.getVisibility());
        web.getWebViewClient().onPageFinished(browser, URL);
        assertEquals(View.VISIBLE, browser.getVisibility());

        web.pushEntryToHistory(URL);
        web.pushEntryToHistory(URL + "/next");
        page.onBackPressed();
        assertEquals(URL, browser.getOriginalUrl());
        assertFalse(page.isFinishing());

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

        welcome.getSharedPreferences("PREFS", 0).edit().clear().commit();
        welcome = Robolectric.setupActivity(WelcomeActivity.class);
        assertEquals(".activity.MainActivity", click(welcome, 1));
        assertTrue(signedIn(welcome));
    }
}
