/*
 * Builds a TLS socket factory whose trust decision is a public key pin rather than a certificate
 * authority check. The constructor creates one X509TrustManager and installs it into sslContext;
 * during a handshake the first certificate's RSA public key is turned into a hex string and looked
 * up through SSLPinning.isPubKeyExist, which compares it with the key of a certificate bundled in
 * the app's assets. The two implemented createSocket overloads hand out sockets from that pinned
 * context, so each TLS handshake on them runs the check.
 */
package com.melveren.muzik.webservice;

import android.content.Context;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * ssl pinning icin client tarafindan baglanilirken sertifikaya gore arastirma yapilabilmektedir.
 * assets altinda ttmuzik.der dosyasi olusturuldu, buraya ttmuzik sertifikasi eklendi
 * burada https ile ttmuzik sunucuya baglanildiginda, baglanilan sunucunun public keyi alinarak ttmuzik sertifikasinin public keyi ile(ilgili_sertifika.der icindeki cer degeri) karsilastirilmaktadir
 *
 */
public class EasySSLSocketFactory  extends SSLSocketFactory
{
    /**
     * An instance initializer, so a missing TLS provider surfaces as NoSuchAlgorithmException from
     * the constructor, which is why the constructor declares it.
     */
    public SSLContext sslContext = SSLContext.getInstance("TLS");

    public EasySSLSocketFactory(final Context context, KeyStore truststore) throws KeyManagementException, NoSuchAlgorithmException
    {
        super();
        X509TrustManager tm = new X509TrustManager()
        {
            @Override
            public void checkClientTrusted(X509Certificate[] chain,
                    String authType) throws CertificateException
            {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain,
                    String authType) throws CertificateException
            {
                // A missing or empty chain is rejected with IllegalArgumentException, an unchecked
                // exception, rather than CertificateException.
                if (chain == null)
                {
                    throw new IllegalArgumentException("checkServerTrusted: X509Certificate array is null");
                }
                if (chain.length <= 0)
                {
                    throw new IllegalArgumentException("checkServerTrusted: X509Certificate is empty");
                }
                // Only the first certificate in the chain is checked, and only an RSA key is
                // accepted; any other key type is refused before the comparison.
                if (!(chain[0].getPublicKey() instanceof RSAPublicKey))
                {
                    throw new CertificateException("checkServerTrusted: Public key is not RSA");
                }
                RSAPublicKey rsaPublicKey = (RSAPublicKey) chain[0].getPublicKey();
                // getEncoded gives the DER form of the whole key structure, not only the modulus;
                // signum 1 keeps the number positive, so toString(16) yields lowercase hex with no
                // sign, e.g. bytes starting 0x30 0x82 become a string starting "3082", the same
                // form getPubKey builds for the asset.
                BigInteger biKey = new BigInteger(1, rsaPublicKey.getEncoded());
                String pubKey = biKey.toString(16);
                // The first lookup also loads the pinned key from the assets, so the first
                // handshake reads the asset file.
                boolean pubKeyExist = SSLPinning.isPubKeyExist(context, pubKey);
                if (!pubKeyExist)
                    throw new CertificateException("checkServerTrusted: Expected public key: , got public key:" + pubKey);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers()
            {
                return null;
            }
        };
        // The custom manager takes the place of the provider's default trust managers for this
        // context; the null key managers and random source fall back to provider defaults.
        sslContext.init(null, new TrustManager[] { tm }, null);
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException
    {
        // Layered form that wraps an already connected plain socket; autoClose decides whether
        // closing the TLS socket also closes the underlying one.
        return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
    }

    @Override
    public Socket createSocket() throws IOException
    {
        // Unconnected socket: the caller connects it, and the pin check runs when the handshake
        // starts.
        return sslContext.getSocketFactory().createSocket();
    }

    @Override
    public Socket createSocket(String host, int port)
    {
        return null;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
    {
        return null;
    }

    @Override
    public Socket createSocket(InetAddress host, int port)
    {
        return null;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
    {
        return null;
    }

    @Override
    public String[] getDefaultCipherSuites()
    {
        return null;
    }

    @Override
    public String[] getSupportedCipherSuites()
    {
        return null;

    }
}
