/*
 * Subclass of Glide's RequestBuilder whose every override calls the parent method and casts the
 * result back to GlideRequestBuilder. This lets chained request calls keep this type and its
 * TranscodeType, and no override changes arguments or adds work. GlideRequests.j builds these with
 * the manager itself as requestManager. The casts hold only when the parent hands back a
 * GlideRequestBuilder, such as this builder, and throw ClassCastException otherwise.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import b3.e_2;
import b3.f_2;
import b3.k_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import u3.g_2;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    /**
     * Passes every argument on unchanged; transcodeClass fixes TranscodeType, for example
     * Bitmap.class for a GlideRequestBuilder<Bitmap>.
     */
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Takes a listener typed to TranscodeType, as x0 below does; both return the narrowed builder
     * for further chaining.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> k0(g_2<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.k0(requestListener);
    }

    /**
     * Accepts options of the broader u3.a_2 type, so a GlideOptions or any other subclass can be
     * passed.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> a(u3.a_2<?> requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> c() {
        return (GlideRequestBuilder<TranscodeType>) super.c();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> d() {
        return (GlideRequestBuilder<TranscodeType>) super.d();
    }

    /**
     * The cast depends on the parent's copy keeping the runtime class GlideRequestBuilder.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * This override and the two below cast to the raw type, so the compiler checks nothing about
     * TranscodeType here and reports an unchecked conversion on return.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> f(Class<?> resourceClass) {
        return (GlideRequestBuilder) super.f(resourceClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> g(e3.j_2 diskCacheStrategy) {
        return (GlideRequestBuilder) super.g(diskCacheStrategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> h(l3.n_2 strategy) {
        return (GlideRequestBuilder) super.h(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> i() {
        return (GlideRequestBuilder<TranscodeType>) super.i();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> x0(g_2<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.x0(requestListener);
    }

    /**
     * y0, z0, A0 and B0 take a Drawable, a Uri, any Object and a String respectively, and each
     * keeps TranscodeType on the builder it returns.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> y0(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.y0(drawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> z0(Uri uri) {
        return (GlideRequestBuilder<TranscodeType>) super.z0(uri);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> A0(Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.A0(model);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> B0(String string) {
        return (GlideRequestBuilder<TranscodeType>) super.B0(string);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> N() {
        return (GlideRequestBuilder<TranscodeType>) super.N();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> O() {
        return (GlideRequestBuilder<TranscodeType>) super.O();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> P() {
        return (GlideRequestBuilder<TranscodeType>) super.P();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> S(int w, int h) {
        return (GlideRequestBuilder<TranscodeType>) super.S(w, h);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> T(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.T(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> U(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.U(drawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> V(Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.V(priority);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> a0(f_2<Y> option, Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.a0(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> b0(e_2 key) {
        return (GlideRequestBuilder<TranscodeType>) super.b0(key);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> c0(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.c0(sizeMultiplier);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> d0(boolean skipMemoryCache) {
        return (GlideRequestBuilder<TranscodeType>) super.d0(skipMemoryCache);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> e0(int value) {
        return (GlideRequestBuilder<TranscodeType>) super.e0(value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> f0(k_2<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.f0(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> j0(boolean b) {
        return (GlideRequestBuilder<TranscodeType>) super.j0(b);
    }
}
