/*
 * Shows a scrollable list of countries with their dial codes, read from a bundled JSON file, and
 * returns the tapped one to the calling screen. onCreate sets up the toolbar and finds the
 * recycler view, then calls loadCountries. loadCountries parses the JSON with Gson into countries
 * and installs the adapter, which reads that list for both the row count and the row contents.
 * loadCountries must run after countryList is found, because it sets the layout manager and
 * adapter on it. Selecting a row puts that Country under "country" with RESULT_OK and finishes.
 */
package com.melveren.muzik.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melveren.muzik.R;
import com.melveren.muzik.main.BaseActivity;
import com.melveren.muzik.models.Country;

import java.lang.reflect.Type;
import java.util.List;

import utils.AppUtils;

public class CountryCodeActivity extends BaseActivity
{
    public List<Country> countries;

    public RecyclerView countryList;

    public final void loadCountries()
    {
        String json = AppUtils.loadJsonFile("country_codes", activity);
        // The anonymous TypeToken subclass keeps the generic element type. Without it, Gson would
        // only see a raw List and could not build Country objects.
        Type listType = new TypeToken<List<Country>>(){}.getType();
        Gson gson = new Gson();
        countries = gson.fromJson(json, listType);
        // Set list adapter
        countryList.setLayoutManager(new LinearLayoutManager(this));
        countryList.setAdapter(new CountryAdapter());
    }

    /**
     * An empty override, so the BaseActivity version of this method does not run for this screen.
     */
    @Override
    public void setupCommonViews()
    {

    }

    public void setupToolbar()
    {
        // Setup toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title goes into a TextView inside the toolbar layout rather than the action bar
        // title.
        TextView titleView = toolbar.findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.select_country));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation click goes straight to onBackPressed, so no onOptionsItemSelected
        // override is needed here.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        setupWindow();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.country_code);
        // Setup toolbar
        setupToolbar();
        // Find views
        countryList = findViewById(R.id.rv_country_code);
        // Load countries
        loadCountries();
    }

    public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder>
    {
        public CountryAdapter()
        {
        }

        @Override
        public CountryAdapter.CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(activity).inflate(R.layout.rv_country_item, parent, false);

            return new CountryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CountryAdapter.CountryViewHolder holder, int position)
        {
            // Declared final so the anonymous listener can capture it. Each bind installs a fresh
            // listener, so a recycled row never keeps the previous country.
            final Country country = countries.get(position);
            // Fill views
            holder.nameView.setText(country.getName());
            holder.codeView.setText(country.getDialCode());
            // Set the click listener
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    Intent i = new Intent();
                    i.putExtra("country", country);
                    setResult(RESULT_OK, i);
                    finish();
                }
            });
        }

        @Override
        public int getItemCount()
        {
            return countries.size();
        }

        public class CountryViewHolder extends RecyclerView.ViewHolder
        {
            /**
             * This field hides the ViewHolder's own itemView. After the constructor runs, both
             * hold the same view.
             */
            public View itemView;
            public TextView nameView;
            public TextView codeView;

            public CountryViewHolder(View itemView)
            {
                super(itemView);
                this.itemView = itemView;
                nameView = itemView.findViewById(R.id.tv_country_name);
                codeView = this.itemView.findViewById(R.id.tv_country_code);

            }
        }
    }
}
