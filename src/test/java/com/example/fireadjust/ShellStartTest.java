package com.example.fireadjust;

import static com.example.fireadjust.PageHost.PRIMARY;
import static com.example.fireadjust.PageHost.SECOND;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** The start: MainActivity as the launcher starts it, the WebView clients and the session. */
@RunWith(RobolectricTestRunner.class)
public class ShellStartTest {
    @Before
    public void setUp() throws Exception {
        PageHost.backend(8443, 8444, 8445);
        PageHost.online(true);
    }

    @After
    public void tearDown() {
        PageHost.stopBackend();
    }

    @Test
    public void launchLoadsTheStartUrl() throws Exception {
        new PageHost().awaitLoad(PRIMARY + "/");
    }

    @Test
    public void linksOpenInTheAppInTheBrowserOrNotAtAll() {
        PageHost shell = new PageHost();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertFalse(shell.click(SECOND + "/offers"));
        assertNull(app.getNextStartedActivity());
        assertTrue(shell.click("https://example.org/help"));
        Intent browser = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/help", browser.getDataString());
        assertTrue(shell.click("intent://pay#Intent;scheme=upi;end"));
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void popupsNeedAGestureAreCappedAtFourAndClose() throws Exception {
        PageHost shell = new PageHost();
        shell.awaitLoad(PRIMARY + "/");
        assertFalse(shell.windowOpen(false));
        for (int i = 0; i < 4; i++) {
            assertTrue(shell.windowOpen(true));
        }
        assertFalse(shell.windowOpen(true));
        // window.close
        WebView first = shell.activity.runnablesByView.keySet().iterator().next();
        shadowOf(first).getWebChromeClient().onCloseWindow(first);
        assertEquals(3, shell.activity.runnablesByView.size());
        // A popup going to an allowed page hands it to the main view and closes.
        WebView second = shell.activity.runnablesByView.keySet().iterator().next();
        assertTrue(shadowOf(second).getWebViewClient().shouldOverrideUrlLoading(second, StartCommand.request(SECOND + "/terms", true)));
        shell.awaitLoad(SECOND + "/terms");
        assertEquals(2, shell.activity.runnablesByView.size());
        // The rest close after two minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(119_999));
        assertEquals(2, shell.activity.runnablesByView.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(shell.activity.runnablesByView.isEmpty());
    }

    @Test
    public void appassetsPagesAreServedFromAssets() throws Exception {
        PageHost shell = new PageHost();
        WebResourceResponse page = shell.client().shouldInterceptRequest(shell.view,
                StartCommand.request("https://appassets.androidplatform.net/assets/web/index.html", true));
        assertEquals("text/html", page.getMimeType());
        assertArrayEquals(shell.activity.getAssets().open("web/index.html").readAllBytes(), page.getData().readAllBytes());
        assertNull(shell.client().shouldInterceptRequest(shell.view, StartCommand.request(PRIMARY + "/assets/web/index.html", true)));
    }

    @Test
    public void pauseAndResumeReachTheSession() throws Exception {
        PageHost shell = new PageHost();
        shell.awaitLoad(PRIMARY + "/");
        // The start page loads: while resumed, the guard checks its origin.
        shell.client().onPageStarted(shell.view, PRIMARY + "/", null);
        shell.awaitRequest("GET " + PRIMARY + "/health");
        shell.flushGuard();
        shell.controller.pause();
        PageHost.backend.takeReceived();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        shell.flushGuard();
        assertEquals("[]", PageHost.requests().toString());
        shell.controller.resume();
        shell.awaitRequest("GET " + PRIMARY + "/health");
    }

    @Test
    public void backGoesToASubscribedPageElseHistoryElseOut() throws Exception {
        PageHost shell = new PageHost();
        shell.awaitLoad(PRIMARY + "/");
        shadowOf(shell.view).pushEntryToHistory(PRIMARY + "/");
        shadowOf(shell.view).pushEntryToHistory(PRIMARY + "/offers");
        shell.call("system.subscribeEvents", "{}");
        shell.activity.onBackPressed();
        shell.await("backPressed event", () -> !shell.events("backPressed").isEmpty());
        assertEquals(0, shadowOf(shell.view).getGoBackInvocations());
        shell.call("system.unsubscribeEvents", "{}");
        shell.activity.onBackPressed();
        assertEquals(1, shadowOf(shell.view).getGoBackInvocations());
        assertFalse(shell.activity.isFinishing());
        shell.activity.onBackPressed();
        assertTrue(shell.activity.isFinishing());
    }
}
