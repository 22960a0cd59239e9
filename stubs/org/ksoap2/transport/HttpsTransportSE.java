// Stand-in for ksoap2-android's HttpsTransportSE (not served): HttpTransportSE to https://host:port/file (HttpsURLConnection, with its default socket factory and host name check).
package org.ksoap2.transport;

public class HttpsTransportSE extends HttpTransportSE {
    public HttpsTransportSE(String host, int port, String file, int timeout) {
        super("https://" + host + ":" + port + file, timeout);
    }
}
