/*
 * Switches the process-wide HttpsURLConnection defaults between the platform's normal TLS checks
 * and a pinned mode, and holds the list of pinned keys. The platform's default socket factory and
 * hostname verifier are captured when the class loads, so disableSSLPinning can restore them after
 * enableSSLPinning has replaced them. In pinned mode sockets come from EasySSLSocketFactory, whose
 * trust manager calls isPubKeyExist; that method fills pubKeyList on first use from a certificate
 * in the assets, using getPubKey to turn its key into the same hex form the handshake produces.
 */
package com.melveren.muzik.webservice;

import android.content.Context;

import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class SSLPinning
{
    /**
     * Shared static set of accepted keys as hex strings; filled from the asset on the first lookup
     * that finds it empty.
     */
    public static List<String> pubKeyList = new ArrayList<>();

    /**
     * Captured at class load, before enableSSLPinning in this class can overwrite the defaults,
     * which is what lets disableSSLPinning restore them.
     */
    private static final SSLSocketFactory platformSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
    private static final HostnameVerifier platformHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    public static void disableSSLPinning()
    {
        // Restore the platform's certificate chain and host name validation

        try
        {
            HttpsURLConnection.setDefaultSSLSocketFactory(platformSocketFactory);
            HttpsURLConnection.setDefaultHostnameVerifier(platformHostnameVerifier);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static void enableSSLPinning(Context context)
    {
        // The wrapper only delegates to the platform verifier, so host name checks stay as they
        // were before pinning.
        HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier()
        {
            @Override
            public boolean verify(String hostname, SSLSession session)
            {
                return platformHostnameVerifier.verify(hostname, session);
            }
        });

        KeyStore keyStore = null;
        try
        {
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());

            // Loading with a null stream initialises an empty keystore.
            keyStore.load(null, null);
            HttpsURLConnection.setDefaultSSLSocketFactory(new EasySSLSocketFactory(context, keyStore));
        }
        catch (Exception e)
        {
            // Any failure is only printed; the new hostname verifier set above stays in place and
            // the previous socket factory is left unchanged.
            e.printStackTrace();
        }
    }

    public static String getPubKey(Context context, String derFileName)
    {
        try
        {
            // The asset stream is parsed as a single X.509 certificate.
            final InputStream inputStream = context.getAssets().open(derFileName);
            final Certificate certificate = CertificateFactory.getInstance("X.509").generateCertificate(inputStream);
            PublicKey pk = ((X509Certificate) certificate).getPublicKey();
            // Same hex conversion as the handshake check, so matching keys give equal strings.
            BigInteger bigInt = new BigInteger(1, pk.getEncoded());

            return bigInt.toString(16);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Failures such as a missing asset are printed, and the method returns an empty string
            // instead of throwing.
            return "";
        }
    }

    public static boolean isPubKeyExist(Context context, String pubKey)
    {
        // The asset is read only while the list is empty, so later lookups reuse the cached key.
        if (pubKeyList.size() == 0)
        {
            String ttmuzikPubKey = SSLPinning.getPubKey(context, "ttmuzik.der");
            pubKeyList.add(ttmuzikPubKey);
        }
        for (String aPubKeyList : pubKeyList)
        {
            // After the load above the list holds at least one entry; the first case-insensitive
            // match returns true.
            if (aPubKeyList.equalsIgnoreCase(pubKey))
                return true;
        }

        return false;
    }
}
