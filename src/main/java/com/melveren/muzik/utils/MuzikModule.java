package com.melveren.muzik.utils;

import com.bumptech.glide.annotation.GlideModule;

import app.util.GlideConfig;

/**
 * Declares no members of its own; all behaviour comes from GlideConfig. Glide's annotation
 * processor makes GlideApp, GlideRequests, GlideRequest and GlideOptions in this package from it.
 */
@GlideModule
public final class MuzikModule extends GlideConfig
{
}
