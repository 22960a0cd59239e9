/*
 * Contract for a shown UI element: report visibility and heartbeat role, and react to
 * configuration changes.
 */
package com.melveren.sdk.android.library;

import android.content.res.Configuration;

import com.melveren.sdk.android.exceptions.PresentationException;

public abstract class Presenter {
  public abstract boolean isVisible();
  public abstract boolean isHeartbeatPresenter();
  public abstract void onConfigurationChanged(Configuration newConfig) throws PresentationException;
}
