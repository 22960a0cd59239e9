/*
 * Subclass of the options type whose overrides each call the parent method and cast the result to
 * GlideOptions, so chains of option calls keep this type. None of them adds behaviour. Each cast
 * holds only when the parent returns a GlideOptions, such as this same object, and throws
 * ClassCastException otherwise.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import b3.e_2;
import b3.f_2;
import b3.k_2;

import com.bumptech.glide.Priority;

import u3.h_2;

public final class GlideOptions extends h_2 {
    @Override
    public GlideOptions V(Priority priority) {
        return (GlideOptions) super.V(priority);
    }

    @Override
    public <Y> GlideOptions a0(f_2<Y> option, Y y) {
        return (GlideOptions) super.a0(option, y);
    }

    @Override
    public GlideOptions b0(e_2 key) {
        return (GlideOptions) super.b0(key);
    }

    @Override
    public GlideOptions c0(float sizeMultiplier) {
        return (GlideOptions) super.c0(sizeMultiplier);
    }

    @Override
    public GlideOptions d0(boolean b) {
        return (GlideOptions) super.d0(b);
    }

    @Override
    public GlideOptions f0(k_2<Bitmap> transformation) {
        return (GlideOptions) super.f0(transformation);
    }

    @Override
    public GlideOptions j0(boolean flag) {
        return (GlideOptions) super.j0(flag);
    }

    /**
     * GlideRequests.A calls this on a fresh GlideOptions to copy in options of another class, so
     * they can be stored as GlideOptions.
     */
    @Override
    public GlideOptions a(u3.a_2<?> other) {
        return (GlideOptions) super.a(other);
    }

    @Override
    public GlideOptions b() {
        return (GlideOptions) super.b();
    }

    /**
     * The cast needs the parent's copy to keep the runtime class GlideOptions.
     */
    @Override
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    @Override
    public GlideOptions f(Class<?> resourceClass) {
        return (GlideOptions) super.f(resourceClass);
    }

    @Override
    public GlideOptions g(e3.j_2 diskCacheStrategy) {
        return (GlideOptions) super.g(diskCacheStrategy);
    }

    @Override
    public GlideOptions h(l3.n_2 strategy) {
        return (GlideOptions) super.h(strategy);
    }

    @Override
    public GlideOptions M() {
        return (GlideOptions) super.M();
    }

    @Override
    public GlideOptions N() {
        return (GlideOptions) super.N();
    }

    @Override
    public GlideOptions O() {
        return (GlideOptions) super.O();
    }

    @Override
    public GlideOptions P() {
        return (GlideOptions) super.P();
    }

    @Override
    public GlideOptions S(int w, int h) {
        return (GlideOptions) super.S(w, h);
    }

    @Override
    public GlideOptions T(int id) {
        return (GlideOptions) super.T(id);
    }

    @Override
    public GlideOptions U(Drawable value) {
        return (GlideOptions) super.U(value);
    }
}
