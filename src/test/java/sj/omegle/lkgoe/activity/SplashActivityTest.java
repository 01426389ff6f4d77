/*
 * Runs SplashActivity against a MockWebServer on port 8089 and checks where it goes. A 200
 * response whose body is the URL opens PageActivity with that URL, and a 500 opens
 * WelcomeActivity. Once the "auth" flag is set, the body "maintenance" opens MainActivity.
 */
package sj.omegle.lkgoe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job J1: the launcher asks the config server (MockWebServer on the strings' port) where to go. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    static final String URL = "http://localhost:8089/page";
    MockWebServer server = new MockWebServer();

    String launch(MockResponse response) throws Exception {
        server.enqueue(response);
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        // The answer arrives asynchronously, so the main looper is idled every 10 ms, up to 500
        // times, until an activity was started and the splash is finishing.
        for (int i = 0; i < 500 && (shadowOf(activity).peekNextStartedActivity() == null || !activity.isFinishing()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getClassName() + " " + next.getStringExtra("url");
    }

    @Test
    public void opensServersPageElseWelcomeOrMain() throws Exception {
        // The client must send this property as its User-Agent, which the next assertion reads
        // from the recorded request.
        System.setProperty("http.agent", "TestAgent/1.0"); // as Android's runtime does
        server.start(8089);
        try {
            assertEquals(PageActivity.class.getName() + " " + URL, launch(new MockResponse().setBody(URL)));
            assertEquals("TestAgent/1.0", server.takeRequest().getHeader("User-Agent"));
            assertEquals(WelcomeActivity.class.getName() + " null", launch(new MockResponse().setResponseCode(500).setBody(URL)));

            RuntimeEnvironment.getApplication().getSharedPreferences("PREFS", 0).edit().putBoolean("auth", true).apply();
            assertEquals(MainActivity.class.getName() + " null", launch(new MockResponse().setBody("maintenance")));
        } finally {
            // finally frees the port even when an assertion fails.
            server.shutdown();
        }
    }
}
