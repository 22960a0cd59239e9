/*
 * Inflation interceptor: it lets the rest of the chain create the view first, runs it through
 * `TypefaceInjector` to apply a font, and returns a copy of the result carrying that view.
 */
package app.calligraphy;

import android.view.View;

import app.inflation.InflationResult;
import app.inflation.ViewInterceptor;

public class CalligraphyInterceptor implements ViewInterceptor {
    public final TypefaceInjector textInflater;

    public CalligraphyInterceptor(FontConfig config) {
        this.textInflater = new TypefaceInjector(config);
    }

    @Override
    public InflationResult intercept(ViewInterceptor.Chain chain) {
        // The chain must proceed first, because the font can only be applied to a view that
        // already exists.
        final InflationResult response = chain.proceed(chain.request());

        final View view = textInflater.apply(
                response.view(),
                response.context(),
                response.attrs());

        // `apply` returns the view it was given, so the rebuilt result holds the same view with
        // its typeface set.
        return response.toBuilder().view(view).build();
    }
}
