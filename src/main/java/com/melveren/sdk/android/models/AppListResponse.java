package com.melveren.sdk.android.models;

import java.util.ArrayList;

/**
 * The vendor's app list, read by Gson from a JSON array.
 */
public class AppListResponse extends ArrayList<AppScheme> {
}
