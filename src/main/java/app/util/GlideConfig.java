/*
 * Plugs an OkHttp client into Glide so image URLs are fetched through it. registerComponents
 * builds the client through ClientFactory and registers it for GlideUrl-to-InputStream loading.
 * The client gets a 60-second connect timeout and 120-second read and write timeouts. When
 * BooleanFlags.trueFlag is set, it also gets certificate pins for one wildcard host pattern.
 */
package app.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import app.databinding2.BooleanFlags;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

public class GlideConfig extends AppGlideModule {

    public static class ClientFactory {
        public static OkHttpClient createClient(Context context) {
            // Every pin is on the same host pattern. OkHttp accepts a matching host if any one of
            // the listed hashes matches a certificate in its chain, and rejects the connection
            // otherwise; hosts outside the pattern are not checked. The leading wildcard covers
            // exactly one subdomain label.
            CertificatePinner certificatePinner = new CertificatePinner.Builder()
                    .add("*.streaming.example", "sha256/i7WTqTvh0OioIruIfFR4kMPnBqrS2rdiVPl/s2uC/CY=")
                    .add("*.streaming.example", "sha256/SDG5orEv8iX6MNenIAxa8nQFNpROB/6+llsZdXHZNqs=")
                    .add("*.streaming.example", "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E=")
                    .add("*.streaming.example", "sha256/uUwZgwDOxcBXrQcntwu+kYFpkiVkOaezL0WYEZ3anJc=")
                    .add("*.streaming.example", "sha256/oC+voZLIy4HLE0FVT5wFtxzKKokLDRKY1oNkfJYe+98=")
                    .add("*.streaming.example", "sha256/ape1HIIZ6T5d7GS61YBs3rD4NVvkfnVwELcCRW4Bqv0=")
                    .add("*.streaming.example", "sha256/A0W8sBH3jBrKa3ukj8kse0jYSSeQM5e5tb8obnMQvak=")
                    .add("*.streaming.example", "sha256/JGfTNIFHMkgQHavA89Uv6HkQpInX2z7goI1CbZYyReI=")
                    .add("*.streaming.example", "sha256/wGQDAGF3i3+kzCeCWjjReM5gy3jaEbG+RB+IpVmNIS8=")
                    .add("*.streaming.example", "sha256/zUIraRNo+4JoAYA7ROeWjARtIoN4rIEbCpfCRQT6N6A=")
                    .add("*.streaming.example", "sha256/5UDBgr/RVcJyUuNCNmS5AenhQ6TpdPBpf6CAGjUnD10=")
                    .build();
            // Both branches share the same timeouts and differ only in pinning, so a timeout
            // change has to be made in both.
            return BooleanFlags.trueFlag
                    ? new OkHttpClient.Builder()
                    .certificatePinner(certificatePinner)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .build()
                    : new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .build();
        }
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient okHttpClient = ClientFactory.createClient(context);
        // replace drops any loaders already registered for this model and data pair, so every
        // GlideUrl load goes through this client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }
}
