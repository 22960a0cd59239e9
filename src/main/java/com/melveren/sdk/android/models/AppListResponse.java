package com.melveren.sdk.android.models;

import java.util.ArrayList;

/**
 * The server's app list, read from a JSON array.
 */
public class AppListResponse extends ArrayList<AppScheme> {
}
