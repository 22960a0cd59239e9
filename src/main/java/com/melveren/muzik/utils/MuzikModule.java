package com.melveren.muzik.utils;

import app.module.BaseModule;

/**
 * Declares no members of its own; all behaviour comes from BaseModule.
 */
public final class MuzikModule extends BaseModule
{
}
