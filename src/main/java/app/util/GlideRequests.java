/*
 * Subclass of Glide's RequestManager that hands out GlideRequestBuilder instead of the plain
 * builder and keeps its default options as GlideOptions. j creates the builders, and the other
 * overrides cast what the parent returns to the matching typed builder.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;

import r3.h_2;

public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, h_2 lifecycle, r3.m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Options that are already GlideOptions pass straight through. Any other kind is first copied
     * onto a new GlideOptions, so the parent always receives this subclass.
     */
    @Override
    public void A(u3.h_2 options) {
        if (options instanceof GlideOptions) {
            super.A(options);
        } else {
            super.A(new GlideOptions().a(options));
        }
    }

    /**
     * Kept synchronized like the parent's version; the cast needs the parent to return a
     * GlideRequests, such as this manager.
     */
    @Override
    public synchronized GlideRequests i(u3.h_2 requestOptions) {
        return (GlideRequests) super.i(requestOptions);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> j(Class<ResourceType> resourceClass) {
        // Each call makes a new builder bound to this manager. The casts in k, l, n, o, s, t, u
        // and v hold only when the parent builds through this method.
        return new GlideRequestBuilder<>(a, this, resourceClass, b);
    }

    @Override
    public GlideRequestBuilder<Bitmap> k() {
        return (GlideRequestBuilder<Bitmap>) super.k();
    }

    @Override
    public GlideRequestBuilder<Drawable> l() {
        return (GlideRequestBuilder<Drawable>) super.l();
    }

    @Override
    public GlideRequestBuilder<File> n(Object model) {
        return (GlideRequestBuilder<File>) super.n(model);
    }

    @Override
    public GlideRequestBuilder<File> o() {
        return (GlideRequestBuilder<File>) super.o();
    }

    @Override
    public GlideRequestBuilder<Drawable> s(Drawable model) {
        return (GlideRequestBuilder<Drawable>) super.s(model);
    }

    @Override
    public GlideRequestBuilder<Drawable> t(Uri model) {
        return (GlideRequestBuilder<Drawable>) super.t(model);
    }

    @Override
    public GlideRequestBuilder<Drawable> u(Object model) {
        return (GlideRequestBuilder<Drawable>) super.u(model);
    }

    @Override
    public GlideRequestBuilder<Drawable> v(String string) {
        return (GlideRequestBuilder<Drawable>) super.v(string);
    }
}
