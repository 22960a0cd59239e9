/*
 * Serves one fixed SOAP login answer from a JDK HttpServer and records the request body it
 * receives. The Soap call is pointed at that server through a system property and the static
 * isProd flag. Both are restored in the finally block so later tests see the defaults.
 */
package com.melveren.muzik.webservice;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.melveren.muzik.R;
import com.melveren.muzik.main.SharedPreference;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.serialization.SoapObject;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.InetSocketAddress;

/**
 * The SOAP layer against a local HTTP server: Soap writes the request with the service
 * credentials ahead of the method's own values, keeps the load balancer cookie of an answer
 * received before login, and SoapResult tells the user what the answer's status means.
 */
@RunWith(RobolectricTestRunner.class)
public class SoapTest {

    @Test
    public void loginBeforeSessionKeepsTheCookieAndShowsTheAnswersStatus() throws Exception {
        // Holds the raw request body written by the server thread, for the regex check after the
        // call.
        String[] request = new String[1];
        // Port 0 lets the system choose a free port; the chosen one is read back for the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context catches every path, including the /ws path used in the URL.
        server.createContext("/", exchange -> {
            request[0] = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            // The status code in this answer is what SoapResult later maps to the connection error
            // message.
            byte[] answer = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                    + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                    + "<ns:loginResponse xmlns:ns=\"http://funcs.example/wsdl/\"><statusCode>503</statusCode>"
                    + "<statusDesc>Invalid username or password</statusDesc></ns:loginResponse>"
                    + "</soap:Body></soap:Envelope>").getBytes(UTF_8);
            // The cookie carries a path attribute; only the name=value part is expected to be
            // stored.
            exchange.getResponseHeaders().add("Set-Cookie", "BIGipServermobilws=1234.5.0000; path=/");
            // The exact body length is sent instead of chunked encoding.
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        System.setProperty("muzik.soap.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/ws");
        // isProd is static, so it must be set back to true in finally even when an assertion
        // fails.
        Soap.isProd = false;
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

            SoapObject response = Soap.call(activity, Soap.login("5550000000", "Muzik2024"));

            // (?s) lets .* run across lines. The body must hold username ttm_android, then any
            // password, then loginUsername, in that order, which shows the service credentials
            // come ahead of the method's own value. The body is the failure message, so a mismatch
            // prints it.
            assertTrue(request[0], request[0].matches("(?s).*<n0:login [^>]*>\\s*<username [^>]*>ttm_android</username>\\s*"
                    + "<password [^>]*>[^<]*</password>\\s*<loginUsername [^>]*>5550000000</loginUsername>.*"));
            // The value "BIGipServermobilws=1234.5.0000" keeps the cookie up to the first
            // semicolon and drops "; path=/".
            assertEquals("BIGipServermobilws=1234.5.0000", SharedPreference.getInstance(activity).getCOOKIE_VALUE());

            // The status arrives as text in the response, so it is parsed before being passed on;
            // here it is 503.
            int status = Integer.parseInt(response.getPropertyAsString("statusCode"));
            SoapResult.setResult(activity, response, status);
            // The shown dialog's message is compared with the app's connection error string, not
            // with the answer's statusDesc.
            assertEquals(activity.getString(R.string.ws_connectionerror_msg),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        } finally {
            Soap.isProd = true;
            System.clearProperty("muzik.soap.url");
            server.stop(0);
        }
    }
}
