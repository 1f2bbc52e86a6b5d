/*
 * Checks that starting the app under Robolectric posts the app's identity form, and that each
 * later reload of FreeEncryUtils switches isUseVip to match the server's answer. A MockWebServer
 * set as the HTTP proxy receives every plain-HTTP request, so a reply must be queued before each
 * load.
 */
package projectdemo.smsf.com.projecttemplate;

import static org.junit.Assert.*;

import okhttp3.mockwebserver.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import projectdemo.smsf.com.projecttemplate.utils.FreeEncryUtils;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static MockWebServer server = new MockWebServer();

    @BeforeClass
    public static void serve() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"data\":{\"isLogin\":false,\"isOpen\":true}}"));
        // Set before the app starts, so the request from App.onCreate already goes through the
        // proxy.
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", "" + server.getPort());
    }

    @Test(timeout = 20000)
    public void startStoresServerSwitches() throws Exception {
        // takeRequest blocks until the post from App.onCreate arrives.
        assertEquals("AppName=ProjectTemplate&AppVersion=1.0&PackageName=projectdemo.smsf.com.projecttemplate",
                server.takeRequest().getBody().readUtf8());
        while (!FreeEncryUtils.isUseVip()) Thread.sleep(50);
        assertFalse(FreeEncryUtils.isShowVip());
        // A reply with no data object turns isUseVip off, and a reply with only isOpen turns it
        // back on.
        server.enqueue(new MockResponse().setBody("{}"));
        FreeEncryUtils.loadIsFreeEncry();
        while (FreeEncryUtils.isUseVip()) Thread.sleep(50);
        server.enqueue(new MockResponse().setBody("{\"data\":{\"isOpen\":true}}"));
        FreeEncryUtils.loadIsFreeEncry();
        while (!FreeEncryUtils.isUseVip()) Thread.sleep(50);
        // Once the server is down the load fails, and a failed load must also leave isUseVip off.
        server.shutdown();
        FreeEncryUtils.loadIsFreeEncry();
        while (FreeEncryUtils.isUseVip()) Thread.sleep(50);
    }
}
