/*
 * Performs JSON GET and POST requests over HttpURLConnection and returns each response body as a
 * String. Both get and post build their connection through getConnection, which sets timeouts and
 * headers, then read the reply through openResponseStream and convertStreamToString. Compressed
 * replies are unzipped only when the server marks them as gzip. Failures are handled differently:
 * get prints the error and returns null, while post wraps any failure in an HttpPostException.
 */
package com.melveren.sdk.android.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.melveren.sdk.android.exceptions.HttpPostException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

public class HttpClient {
    public static final String TAG = "HttpClient";

    /**
     * Reads line by line and appends "\n" after every line, so the result always ends with a
     * newline when there is any text. "\r\n" line endings come back as "\n". A read error is
     * printed and the text read so far is returned. The stream is closed here in every case.
     */
    public static String convertStreamToString(InputStream is)
    {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;

        try
        {
            while ((line = reader.readLine()) != null)
            {
                sb.append(line + "\n");
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                is.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        return sb.toString();
    }

    private static InputStream openResponseStream(HttpURLConnection con) throws IOException {
        InputStream is = con.getInputStream();
        // getConnection asks for gzip, but the body is only wrapped when the server's
        // Content-Encoding says gzip, matched without regard to case. For error status codes
        // getInputStream throws, so the caller's catch block handles those responses.
        if ("gzip".equalsIgnoreCase(con.getContentEncoding())) {
            return new GZIPInputStream(is);
        }
        return is;
    }

    public static String get(String location) {
        try {
            // If getConnection returned null, the next line throws NullPointerException, which the
            // catch below turns into a null result.
            HttpURLConnection con = getConnection(location);
            con.setRequestMethod("GET");
            InputStream is = openResponseStream(con);
            String response = convertStreamToString(is);
            is.close();

            Log.d(TAG, "Response: " + response);

            return response;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Only configures the connection and does not open it. It sets a 5000 ms connect timeout, a
     * 3000 ms read timeout and JSON plus gzip headers. A malformed location is printed and gives
     * null.
     */
    public static HttpURLConnection getConnection(String location) {
        try {
            URL url = new URL(location);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();

            con.setConnectTimeout(5000);
            con.setReadTimeout(3000);
            con.setRequestProperty("Accept", "application/json");
            con.setRequestProperty("Content-type", "application/json");
            con.setRequestProperty("Accept-Encoding", "gzip");

            return con;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    public static String post(String location, Object target) throws HttpPostException {
        try {
            HttpURLConnection con = getConnection(location);
            con.setRequestMethod("POST");
            con.setDoOutput(true);

            Gson gson = new Gson();
            // The request body is target serialized to JSON with Gson's defaults. Writing to the
            // output stream is what sends the request, so it must happen before the response is
            // read.
            String body = gson.toJson(target);

            OutputStream os = con.getOutputStream();
            os.write(body.getBytes());
            os.flush();
            os.close();

            InputStream is = openResponseStream(con);
            String response = convertStreamToString(is);
            is.close();

            Log.d(TAG, "Response: " + response);

            return response;
        }
        catch (Exception ex) {
            // Every failure, including an error status or a null connection, reaches the caller as
            // one exception whose text is the location followed by the cause.
            throw new HttpPostException(location + ": " + ex);
        }
    }
}
