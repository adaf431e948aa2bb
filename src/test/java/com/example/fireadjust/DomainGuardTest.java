/*
 * Robolectric tests of the domain guard, driven through the WebView callbacks by PageHost. The
 * backend listens on ports 8443 to 8445 and backend(...) chooses which of them answer the health
 * path, so a test moves the page by taking origins down or raising load errors, then checks the
 * URL last loaded and the requests the backend saw. setUp makes 8443 and 8444 answer with the
 * network online; tearDown stops the backend.
 */
package com.example.fireadjust;

import static com.example.fireadjust.PageHost.PRIMARY;
import static com.example.fireadjust.PageHost.SECOND;
import static com.example.fireadjust.PageHost.THIRD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.LocalBackend;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The domain guard: its jobs and rules, from MainActivity as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class DomainGuardTest {
    @Before
    public void setUp() throws Exception {
        PageHost.backend(8443, 8444);
        PageHost.online(true);
    }

    @After
    public void tearDown() {
        PageHost.stopBackend();
    }

    // Launched with all answering, the page on the primary.
    private static PageHost onPrimary(String path) throws Exception {
        // Both first origins answer, so the start lands on the primary.
        PageHost shell = new PageHost();
        shell.awaitLoad(PRIMARY + "/");
        // Drops earlier requests so the await below sees only the new page's check.
        PageHost.backend.takeReceived();
        shell.openPage(PRIMARY + path);
        // The guard's check of the new page's origin.
        shell.awaitRequest("GET " + PRIMARY + "/health");
        // Applies the health answer before the test goes on.
        shell.flushGuard();
        return shell;
    }

    @Test
    public void startGoesThroughTheGuard() throws Exception {
        // Only 8444 answers, so the start ends on the second origin.
        PageHost.backend(8444);
        new PageHost().awaitLoad(SECOND + "/");
    }

    @Test
    public void loadErrorMovesThePageAndReportsTheSwitch() throws Exception {
        PageHost shell = onPrimary("/offers?id=7");
        shell.loadError(PRIMARY + "/offers?id=7", -2);
        // Path and query move with the page to the new origin.
        shell.awaitLoad(SECOND + "/offers?id=7");
        shell.awaitRequest("POST " + SECOND + "/domain-switch");
        // The report reaches the new origin with a JSON body naming both.
        LocalBackend.Request report = PageHost.backend.received().stream().filter(r -> r.path.equals("/domain-switch")).findFirst().get();
        JSONObject body = new JSONObject(report.body);
        assertEquals(PRIMARY, body.getString("failed_domain"));
        assertEquals(SECOND, body.getString("success_domain"));
    }

    @Test
    public void loadNotCommittedIn12SecondsMovesThePage() throws Exception {
        PageHost shell = onPrimary("/slow");
        // 11,999 ms is not yet the limit; one more ms reaches 12 s and the page moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(11_999));
        shell.flushGuard();
        // openPage only records history, so the last loadUrl is still the start page.
        assertEquals(PRIMARY + "/", shell.loaded());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        shell.awaitLoad(SECOND + "/slow");
    }

    @Test
    public void healthCheckFindingTheOriginDownMovesThePage() throws Exception {
        PageHost shell = new PageHost();
        shell.awaitLoad(PRIMARY + "/");
        // The primary stops answering after the start.
        PageHost.backend(8444);
        shell.openPage(PRIMARY + "/");
        // Commit and finish of the page trigger the health check that finds it down.
        shell.client().onPageCommitVisible(shell.view, PRIMARY + "/");
        shell.client().onPageFinished(shell.view, PRIMARY + "/");
        shell.awaitLoad(SECOND + "/");
    }

    @Test
    public void anAnswerForAnOlderPageIsDropped() throws Exception {
        PageHost shell = onPrimary("/offers");
        shell.loadError(PRIMARY + "/offers", -2);
        // The user moves on before the guard answers.
        shell.openPage(PRIMARY + "/news");
        shell.flushGuard();
        // The answer for /offers arrives after /news started, so no load happens.
        assertEquals(PRIMARY + "/", shell.loaded());
    }

    @Test
    public void offlineNoSwitchThenRetriedLater() throws Exception {
        PageHost shell = onPrimary("/offers");
        PageHost.online(false);
        PageHost.backend(8444);
        PageHost.backend.takeReceived();
        shell.loadError(PRIMARY + "/offers", -2);
        shell.flushGuard();
        assertEquals(PRIMARY + "/", shell.loaded());
        // While offline the guard sends nothing at all.
        assertEquals("[]", PageHost.requests().toString());
        PageHost.online(true);
        // Three seconds of looper time let the retry run once online.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        shell.awaitLoad(SECOND + "/offers");
    }

    @Test
    public void theRememberedPickIsProbedBeforeTheRest() throws Exception {
        // Only the third answers, so the first launch lands there and remembers it.
        PageHost.backend(8445);
        PageHost first = new PageHost();
        first.awaitLoad(THIRD + "/");
        first.controller.pause().stop().destroy();
        // Its last probes are over.
        first.activity.alneVanSession.nativeSessionBridge.domainPool.executor.awaitTermination(10, TimeUnit.SECONDS);
        PageHost.backend(8444, 8445);
        PageHost.backend.takeReceived();
        new PageHost().awaitLoad(THIRD + "/");
        // The second also answers now, but the remembered third is probed and chosen first.
        assertFalse(PageHost.requests().toString(), PageHost.requests().contains("GET " + SECOND + "/health"));
    }

    @Test
    public void noSwitchWhileAPopupIsOpen() throws Exception {
        PageHost shell = onPrimary("/offers");
        // true means the app opened the popup.
        assertTrue(shell.windowOpen(true));
        shell.loadError(PRIMARY + "/offers", -2);
        shell.flushGuard();
        assertEquals(PRIMARY + "/", shell.loaded());
    }
}
