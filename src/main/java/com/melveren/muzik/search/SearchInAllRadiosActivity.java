/*
 * Shows the radio categories found for a search keyword in a two-column grid. Both the keyword and
 * the result list arrive as intent extras; no search runs here, and onCreate only displays what it
 * was given.
 */
package com.melveren.muzik.search;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.main.BaseActivity;
import com.melveren.muzik.models.RadioCategory;

import java.util.List;

import radio.RadioCategoryAdapter;
import session.SpacingDecoration;

public class SearchInAllRadiosActivity extends BaseActivity  {

    public RecyclerView radioList;
    public ProgressBar progressBar;
    public RadioCategoryAdapter radioAdapter;
    public List<RadioCategory> radioCategories;
    public String searchKeyword;

    public final void setupSearchToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The title is the radios label, a colon and the keyword; for the keyword rock the title
        // ends with " : rock".
        getSupportActionBar().setTitle(getString(R.string.radios) + " : " + searchKeyword);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Must run after radioList and radioCategories are assigned in onCreate; the adapter is built
     * on the list taken from the extras.
     */
    public final void setupRecyclerView() {
        radioAdapter = new RadioCategoryAdapter(this, radioCategories);
        radioList.setAdapter(radioAdapter);


        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,2);
        SpacingDecoration spacingItemDecoration = new SpacingDecoration(context, R.dimen.radio_divider);
        radioList.addItemDecoration(spacingItemDecoration);
        radioList.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_in_all_radios);
        // Extras are required here, since getExtras() is dereferenced without a null check.
        searchKeyword = getIntent().getExtras().getString("search_keyword");
        setupSearchToolbar();

        progressBar = findViewById(R.id.pb_loading);
        radioList = findViewById(R.id.rv_search_all_radios);

        // The radiocategory extra must be a parcelable list, and it is read before
        // setupRecyclerView, which needs it.
        radioCategories = getIntent().getExtras().getParcelableArrayList("radiocategory");
        setupRecyclerView();


        setupCommonViews();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back key.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
