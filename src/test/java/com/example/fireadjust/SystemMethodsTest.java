/*
 * Tests the page's system.* methods end to end under Robolectric. Each test first sets up shadowed
 * device state: battery, settings, content resolver, package manager, location or remote config.
 * It then builds a PageHost and checks replies, error codes, started intents or MediaStore rows.
 * Interactive calls such as the image pick, location and notification permission are sent with
 * post and PageHost.PRIMARY, which returns an id at once. Their reply is read only after the test
 * feeds back an activity result or a permission answer. The After hook closes the page and puts
 * the static SDK and system-bar state back, so each test starts from the same device.
 */
package com.example.fireadjust;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.provider.MediaStore;
import android.provider.Settings;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The page's system.* device methods, each group through MainActivity and page messages. */
@RunWith(RobolectricTestRunner.class)
public class SystemMethodsTest {
    /**
     * Each test sets this itself; it stays null when a test fails before building its PageHost.
     */
    PageHost page;

    @After
    public void close() throws Exception {
        // A test that throws before constructing PageHost leaves nothing to close, but the static
        // resets below must still run.
        if (page != null) {
            page.close();
        }
        PageHost.resetSdks();
        // The bar behaviour is set on the default display's SystemUi, not on the page. It is put
        // back to no bars after every test, because deviceFactsComeFromTheHost changes it for its
        // safe-area check.
        systemBars("NO_STATUS_BAR", "NO_NAVIGATION_BAR");
    }

    /** The device's system bars (Robolectric's SystemUi, not public in 4.18). */
    private static void systemBars(String statusBar, String navigationBar) throws Exception {
        // The names passed in are constants of the nested StatusBarBehavior and
        // NavigationBarBehavior enums; an unknown name fails in getStaticField before setBehavior
        // is called.
        Class<?> systemUi = Class.forName("org.robolectric.shadows.SystemUi");
        Object status = ReflectionHelpers.getStaticField(systemUi, statusBar);
        Object navigation = ReflectionHelpers.getStaticField(systemUi, navigationBar);
        // Both behaviours go in one setBehavior call, and each ClassParameter carries its nested
        // enum class so the reflective lookup matches the declared parameter types.
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.callStaticMethod(systemUi, "systemUiForDefaultDisplay"), "setBehavior",
                ClassParameter.from(Class.forName(systemUi.getName() + "$StatusBarBehavior"), status),
                ClassParameter.from(Class.forName(systemUi.getName() + "$NavigationBarBehavior"), navigation));
    }

    @Test
    public void deviceFactsComeFromTheHost() throws Exception {
        // All device facts (network, the battery broadcast, ANDROID_ID and the bars) are set up
        // before the PageHost is built.
        PageHost.online(true);
        // Level 40 on a scale of 80 must come back as 40 / 80 = 0.5, and the CHARGING status as
        // charging true. The broadcast is sticky, so it is still there for a later battery query.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 80)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        // Written into the shadow secure settings; getDeviceId must echo this exact value as
        // androidId.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        systemBars("STANDARD_STATUS_BAR", "THREE_BUTTON_NAVIGATION");
        page = new PageHost();

        // The reported package name must be the activity's own.
        JSONObject app = page.data("system.getAppInfo", "{}");
        assertEquals(page.activity.getPackageName(), app.getString("packageName"));
        assertEquals(35, app.getInt("sdkInt"));
        JSONObject net = page.data("system.getNetworkInfo", "{}");
        // With online(true) set earlier, the page must see a connected wifi network.
        assertEquals("wifi", net.getString("type"));
        assertTrue(net.getBoolean("connected"));
        JSONObject battery = page.data("system.getBatteryInfo", "{}");
        // 40 / 80 = 0.5, compared with a tolerance of 1e-9.
        assertEquals(0.5, battery.getDouble("level"), 1e-9);
        assertTrue(battery.getBoolean("charging"));
        // Left and right stay 0 because neither bar sits at a side. The four insets are joined
        // into one string so that a failure shows all sides at once.
        JSONObject safeArea = page.data("system.getSafeArea", "{}");
        // The status bar (24 dp) and the three-button navigation bar (48 dp), at mdpi.
        assertEquals("0 24 0 48", safeArea.getInt("left") + " " + safeArea.getInt("top") + " " + safeArea.getInt("right")
                + " " + safeArea.getInt("bottom"));
        assertEquals("a1b2c3", page.data("system.getDeviceId", "{}").getString("androidId"));
    }

    @Test
    public void clipboardKeepsCopiedText() throws Exception {
        page = new PageHost();
        // Copy and read go through the same page, so the text must survive in the clipboard
        // between the two calls.
        page.data("system.copyText", "{\"text\":\"hello page\"}");
        assertEquals("hello page", page.data("system.readClipboard", "{}").getString("text"));
    }

    @Test
    public void openingThingsStartsTheirIntents() throws Exception {
        page = new PageHost();
        ShadowActivity shadow = shadowOf(page.activity);
        // This drops anything started while the activity came up, so each getNextStartedActivity
        // below returns the intent of the call just made, in call order.
        shadow.clearNextStartedActivities();

        page.data("system.openUrl", "{\"url\":\"https://example.org/terms\"}");
        Intent browser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/terms", browser.getDataString());
        // Besides the action and the URL, the view intent must carry the browsable category.
        assertTrue(browser.hasCategory(Intent.CATEGORY_BROWSABLE));

        // The send intent is wrapped in a chooser; the shared text is on the inner intent, read
        // from EXTRA_INTENT.
        page.data("system.shareText", "{\"text\":\"look\"}");
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("look", send.getStringExtra(Intent.EXTRA_TEXT));

        page.data("system.openAppSettings", "{}");
        Intent settings = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings screen is opened for the app's own package, as a package: data URI.
        assertEquals("package:" + page.activity.getPackageName(), settings.getDataString());
    }

    @Test
    public void pickedGalleryImageComesBackAsScaledJpeg() throws Exception {
        // With maxDimension 320, the longer side 640 scales to 320 and the height to 480 × 320 /
        // 640 = 240, keeping 4:3.
        BufferedImage image = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        image.setRGB(10, 10, 0xff0000);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpeg);
        // The URI only has to resolve through the shadow content resolver. The supplier builds a
        // new stream over the same JPEG bytes on every open, so the image can be read more than
        // once.
        Uri picked = Uri.parse("content://media/picker/0/images/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(jpeg.toByteArray()));
        page = new PageHost();

        // post returns the call's id without waiting; the reply only arrives once the picker
        // result comes back.
        String pick = page.post("system.pickImage", "{\"source\":\"gallery\",\"maxDimension\":320}", PageHost.PRIMARY);
        // The pick starts the system photo picker for a result; its intent is kept so the result
        // can be fed back to it.
        ShadowActivity.IntentForResult picker = shadowOf(page.activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.intent.getAction());
        // While the picker is open, other interactive calls wait their turn.
        assertEquals("operation_in_progress", page.error("system.pickImage", "{}"));
        assertEquals("operation_in_progress", page.error("system.getLocation", "{}"));
        // The refused calls did not cancel or answer the open pick; it is still waiting.
        assertFalse(page.answered(pick));

        // A successful result carrying the registered URI completes the pick.
        shadowOf(page.activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        JSONObject reply = page.reply(pick);
        // The whole reply is the failure message, so a failed pick shows its error.
        assertTrue(String.valueOf(reply), reply.getBoolean("ok"));
        JSONObject data = reply.getJSONObject("data");
        assertEquals(320, data.getInt("width"));
        String dataUrl = data.getString("dataUrl");
        assertTrue(dataUrl.startsWith("data:image/jpeg;base64,"));
        // substring(23) drops the prefix "data:image/jpeg;base64,", which is 23 characters long,
        // before decoding.
        BufferedImage sent = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(dataUrl.substring(23))));
        assertEquals(320, sent.getWidth());
        // 480 × 320 / 640 = 240.
        assertEquals(240, sent.getHeight());
    }

    @Test
    public void locationAfterPermissionGrantAnswersTheFix() throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.2082);
        fix.setLongitude(16.3738);
        fix.setAccuracy(12f);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // The last known GPS fix is set on the shadow LocationManager before the page exists; its
        // coordinates must come back within 1e-6.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        page = new PageHost();

        String id = page.post("system.getLocation", "{}", PageHost.PRIMARY);
        // The location call waits on a permission request, and its reply is read only after the
        // grant.
        page.answerPermissions(true);
        JSONObject reply = page.reply(id);
        assertTrue(String.valueOf(reply), reply.getBoolean("ok"));
        assertEquals(48.2082, reply.getJSONObject("data").getDouble("latitude"), 1e-6);
        assertEquals(16.3738, reply.getJSONObject("data").getDouble("longitude"), 1e-6);
    }

    @Test
    public void savedImageLandsInThePicturesCollection() throws Exception {
        String png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";
        page = new PageHost();
        // The file name contains a space; the stored DISPLAY_NAME is expected as my_dot.png, so
        // the space is replaced by an underscore.
        JSONObject saved = page.data("system.saveImage", "{\"dataUrl\":\"data:image/png;base64," + png + "\",\"fileName\":\"my dot.png\"}");
        Uri entry = Uri.parse(saved.getString("uri"));
        // The returned URI must lie under the primary external images collection, that is, start
        // with its content URI followed by a slash.
        assertTrue(entry.toString().startsWith(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) + "/"));
        ContentResolver resolver = page.activity.getContentResolver();
        try (InputStream stored = resolver.openInputStream(entry)) {
            // The stored bytes must equal the decoded payload exactly, with no re-encoding.
            assertArrayEquals(Base64.getDecoder().decode(png), stored.readAllBytes());
        }
        String[] columns = {MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.IS_PENDING};
        try (Cursor row = resolver.query(entry, columns, null, null, null)) {
            assertTrue(row.moveToFirst());
            // The MIME type comes from the data URL's image/png. IS_PENDING 0 means the entry was
            // published after it was written.
            assertEquals("my_dot.png image/png 0", row.getString(0) + " " + row.getString(1) + " " + row.getInt(2));
        }
    }

    @Test
    public void fcmTokenIsTheOneTheHostGave() throws Exception {
        // The Firebase options come from this config, which the page loads through getRemoteConfig
        // before the token is delivered.
        PageHost.configs.put("default", "{\"firebase\":{\"android\":{\"apiKey\":\"ak\",\"appId\":\"1:2:android:3\",\"projectId\":\"p\",\"messagingSenderId\":\"2\"}}}");
        PageHost.backend(8443);
        page = new PageHost();
        page.call("getRemoteConfig", null);
        FirebaseMessagingService.deliverNewToken(RuntimeEnvironment.getApplication(), "host-token-1");
        // getFcmToken must return exactly the token delivered after the config call.
        assertEquals("host-token-1", page.data("system.getFcmToken", "{}").getString("token"));
    }

    @Test
    public void notificationPermissionIsAskedAndTheAnswerReachesThePage() throws Exception {
        page = new PageHost();
        // The user may be asked again after this denial.
        shadowOf(page.activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true);
        // The first request is denied, and its call ends with the permission_denied error.
        String denied = page.post("system.requestNotificationPermission", "{}", PageHost.PRIMARY);
        page.answerPermissions(false);
        assertEquals("permission_denied", page.error(denied));
        // The second request is granted. The reply then reports enabled and granted, with
        // canRequest false since nothing is left to ask. Comparing toString also fixes the key
        // order, which Android's JSONObject keeps in insertion order.
        String granted = page.post("system.requestNotificationPermission", "{}", PageHost.PRIMARY);
        page.answerPermissions(true);
        assertEquals("{\"enabled\":true,\"permission\":\"granted\",\"canRequest\":false}", page.reply(granted).getJSONObject("data").toString());
    }

    @Test
    public void gpsAdidNeedsConsent() throws Exception {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        playServices.applicationInfo = new ApplicationInfo();
        playServices.applicationInfo.packageName = playServices.packageName;
        // A package named com.google.android.gms is installed in the shadow package manager so
        // that Play services appears present.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
        page = new PageHost();
        // Without consent the call is refused with consent_required.
        assertEquals("consent_required", page.error("system.getGpsAdid", "{}"));
        page.data("setConsent", "{\"granted\":true}");
        // call returns the whole reply rather than just its data, so ok can be asserted.
        JSONObject reply = page.call("system.getGpsAdid", "{}");
        assertTrue(String.valueOf(reply), reply.getBoolean("ok"));
        // The data must contain an id shaped like a UUID: 8 hex digits, a dash, 4 hex digits, a
        // dash.
        assertTrue(reply.toString(), reply.getJSONObject("data").toString().matches(".*[0-9a-f]{8}-[0-9a-f]{4}-.*"));
    }

    @Test
    public void notificationPromptIsRequestedAndAcknowledgedById() throws Exception {
        page = new PageHost();
        // The page subscribes before marking the prompt ready, so the notificationPromptRequested
        // event reaches it.
        page.data("system.subscribeEvents", "{}");
        assertEquals(1, page.data("system.setNotificationPromptReady", "{\"ready\":true}").getInt("protocolVersion"));
        List<JSONObject> prompts = page.events("notificationPromptRequested");
        assertEquals(1, prompts.size());
        // The id from the event is what the acknowledgement must quote.
        String promptId = prompts.get(0).getString("promptId");

        // An id other than the current prompt's is refused with stale_prompt.
        assertEquals("stale_prompt", page.error("system.acknowledgeNotificationPrompt", "{\"promptId\":\"old\",\"action\":\"shown\"}"));
        // An empty error code means the acknowledgement was accepted.
        assertEquals("", page.error("system.acknowledgeNotificationPrompt", "{\"promptId\":\"" + promptId + "\",\"action\":\"shown\"}"));
        // Shown once: no second prompt within the week.
        page.data("system.setNotificationPromptReady", "{\"ready\":true}");
        // Only the first request is in the event list.
        assertEquals(1, page.events("notificationPromptRequested").size());
    }

    @Test
    public void invalidPayloadsAreRefused() throws Exception {
        page = new PageHost();
        // One refused payload per method: text missing, a URL without a scheme, an ftp URL, an
        // unknown orientation, ready given as a string, an end time (1) before the start time (5),
        // and a data URL that is not an image.
        assertEquals("invalid_payload", page.error("system.copyText", "{}"));
        assertEquals("invalid_payload", page.error("system.openUrl", "{\"url\":\"no scheme\"}"));
        assertEquals("invalid_payload", page.error("system.openExternalUrl", "{\"url\":\"ftp://example.org/f\"}"));
        assertEquals("invalid_payload", page.error("system.setOrientation", "{\"orientation\":\"sideways\"}"));
        assertEquals("invalid_payload", page.error("system.setNotificationPromptReady", "{\"ready\":\"yes\"}"));
        assertEquals("invalid_payload", page.error("system.addCalendarEvent", "{\"title\":\"t\",\"startMillis\":5,\"endMillis\":1}"));
        assertEquals("invalid_payload", page.error("system.saveImage", "{\"dataUrl\":\"data:text/plain,hi\"}"));
        // A refused interactive call leaves no operation behind.
        assertEquals("invalid_payload", page.error("system.pickImage", "{\"source\":\"scanner\"}"));
        // Had the refused pick left an operation open, this call would get operation_in_progress
        // and start no picker.
        page.post("system.pickImage", "{\"source\":\"gallery\"}", PageHost.PRIMARY);
        assertNotNull(shadowOf(page.activity).getNextStartedActivityForResult());
    }
}
