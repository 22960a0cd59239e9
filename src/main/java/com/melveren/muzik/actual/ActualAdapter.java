/*
 * Reuses the explore news adapter unchanged for the news and activities list, passing the activity
 * and the items straight through.
 */
package com.melveren.muzik.actual;

import com.melveren.muzik.explore.adapter.ExploreNewsAdapter;
import com.melveren.muzik.models.News;

import java.util.List;

import app.base.BaseActivity;

/**
 * The list of news or activities: one card per item, a tap opens its content.
 */
public class ActualAdapter extends ExploreNewsAdapter {

    public ActualAdapter(BaseActivity activity, List<News> news) {
        super(activity, news);
    }
}
