package standin;

import static org.junit.Assert.fail;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvalia.BasePage;
import com.norvalia.RequestBuilder;
import com.norvalia.data.AppData;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test support: one stand-in service per JVM (the setting {@code service.base.url} pointed at it),
 * a login that fills AppData from the stand-in's reply, and a wait that runs the main looper.
 */
public final class TestService {

    public static final String MOBILE_NO = "9999999999";
    public static final String PASSWORD = "1234";
    private static StandInService service;

    private TestService() {
    }

    /**
     * Also drops androidx's LocalBroadcastManager: Robolectric makes a new Application per test but
     * keeps that singleton, which would hand a test's broadcasts to the screens of earlier tests.
     */
    public static synchronized StandInService start() {
        try {
            Field localBroadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
            localBroadcasts.setAccessible(true);
            localBroadcasts.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (service == null) {
            service = StandInService.start(0, MOBILE_NO, PASSWORD);
        }
        System.setProperty("service.base.url", service.baseUrl());
        return service;
    }

    /** Logs the default account in on the stand-in and fills AppData as the login does. */
    public static void login() {
        String envelope = BasePage.buildSoapRequest(
                RequestBuilder.buildLoginRequest(MOBILE_NO, PASSWORD, "test", "test", "14", 0), "GetLogin");
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(start().baseUrl() + "service.asmx").openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/soap+xml; charset=utf-8");
            try (OutputStream out = http.getOutputStream()) {
                out.write(envelope.getBytes(StandardCharsets.UTF_8));
            }
            String reply = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject resp = BasePage.readReply(reply);
            if (!resp.getString("STCODE").equals("0")) {
                fail("login refused: " + resp.getString("STMSG"));
            }
            AppData.setMobileNo(resp.getString("MOBILENO"));
            AppData.setSmsPassword(resp.getString("SMSPWD"));
            AppData.setUserId(resp.getString("USERID"));
            AppData.setLoginLogId(resp.getString("LOGINLOGID"));
            AppData.setRegisterBy(resp.getString("REGBY"));
            AppData.setSmsPin(resp.getString("SMSPIN"));
            AppData.setBalance(resp.getString("BALANCE"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper until the condition holds; fails the test after about 10 s (counted in
     * sleeps: Robolectric's clock does not run by itself).
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        fail("condition not met within 10 s");
    }
}
