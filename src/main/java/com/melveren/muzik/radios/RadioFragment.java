/*
 * Shows one radio type (performer, genre or mode), chosen by the RADIO_TYPE argument read in
 * onViewCreated. Category lists are cached in static fields shared by every instance and by
 * RadiosFragment. If this type's cache is null or empty, a SOAP request is sent and
 * responseListener stores the parsed list and builds the adapter; otherwise the cached list is
 * shown at once. The adapter is registered with Player as its list adapter only while the page is
 * visible, tracked in userVisible from setUserVisibleHint and checked again in onResume. Search
 * text from SearchResultView filters the current adapter.
 */
package com.melveren.muzik.radios;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.main.BaseFragment;
import com.melveren.muzik.models.RadioCategory;
import com.melveren.muzik.models.RadioCategoryList;
import com.melveren.muzik.player.Player;
import session.SpacingDecoration;
import com.melveren.muzik.view.search.SearchListener;
import com.melveren.muzik.view.search.SearchResultView;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class RadioFragment extends BaseFragment
{
    public static final String RADIO_TYPE = "radio_type";

    /**
     * These values are the type codes sent to Soap.getRadioCategories and labelled by
     * RadioAdapter.getRadioType; they differ from the pager's tab positions.
     */
    public static final int PERFORMER_RADIOS = 3;
    public static final int GENRE_RADIOS = 2;
    public static final int MODE_RADIOS = 1;

    /**
     * Static, so a list loaded once survives fragment recreation and is reused by every page of
     * the same type.
     */
    public static List<RadioCategory> performerRadioCategoryList;
    public static List<RadioCategory> genreRadioCategoryList;
    public static List<RadioCategory> modeRadioCategoryList;

    public ProgressBar progressBar;

    public RecyclerView recyclerView;
    public RadioAdapter radioAdapter;

    public int radioType;

    public SearchResultView searchResultView;

    /**
     * Set from setUserVisibleHint; pages the pager creates off screen stay false until swiped to.
     */
    public boolean userVisible = false;

    public SoapResponseListener responseListener = new SoapResponseListener() {

        @Override
        public void success(SoapObject result) {

            // The response is converted to JSON and parsed into categories; the radioType field
            // read below decides which cache receives them.
            RadioCategoryList radioCategories = new RadioCategoryList(SoapJson.toJson(result));
            if (radioType==PERFORMER_RADIOS) {
                performerRadioCategoryList = radioCategories.getRadioCategoryList();
                setRadioCategories(performerRadioCategoryList);
            } else if (radioType==GENRE_RADIOS) {
                genreRadioCategoryList = radioCategories.getRadioCategoryList();
                setRadioCategories(genreRadioCategoryList);
            } else if (radioType==MODE_RADIOS) {
                modeRadioCategoryList = radioCategories.getRadioCategoryList();
                setRadioCategories(modeRadioCategoryList);
            }

            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void fail(SoapObject result, int error) {
            // On failure the cache stays unset, so the next view creation for this type sends the
            // request again.
            progressBar.setVisibility(View.GONE);
        }
    };

    private void getRadioCategories (int radioType) {

        SoapRequestAsync soapRequestAsync = new SoapRequestAsync(baseActivity, responseListener);
        SoapObject getRadioCategories = Soap.getRadioCategories(radioType);
        // No dialog is shown; the inline progressBar made visible by the caller is the only
        // loading indicator.
        soapRequestAsync.showDialog(false);
        soapRequestAsync.execute(getRadioCategories);
    }

    private void setGenreRadios() {
        // An empty list counts as not loaded, so a reply with zero categories leads to a new
        // request each time the view is created.
        if (genreRadioCategoryList==null || genreRadioCategoryList.size()==0) {
            progressBar.setVisibility(View.VISIBLE);
            getRadioCategories(radioType);
        } else {
            setRadioCategories(genreRadioCategoryList);
        }
    }

    private void setModeRadios() {
        if (modeRadioCategoryList==null || modeRadioCategoryList.size()==0) {
            progressBar.setVisibility(View.VISIBLE);
            getRadioCategories(radioType);
        } else {
            setRadioCategories(modeRadioCategoryList);
        }
    }

    private void setPerformerRadios() {
        if (performerRadioCategoryList==null || performerRadioCategoryList.size()==0) {
            progressBar.setVisibility(View.VISIBLE);
            getRadioCategories(radioType);
        } else {
            setRadioCategories(performerRadioCategoryList);
        }
    }

    private void setRadioCategories() {
        if (radioType==PERFORMER_RADIOS) {
            setPerformerRadios();
        } else if (radioType==GENRE_RADIOS) {
            setGenreRadios();
        } else if (radioType==MODE_RADIOS) {
            setModeRadios();
        }
    }

    private void setRadioSearchResultView() {
        searchResultView.setSearchListener(new SearchListener() {
            @Override
            public void search(String text) {
                // Typing before the categories arrive does nothing, since there is no adapter yet.
                if (radioAdapter == null) return;

                // Empty or null text becomes filter(""), which matches every category and restores
                // the full list.
                if (TextUtils.isEmpty(text)) {
                    radioAdapter.filter("");
                } else {
                    radioAdapter.filter(text);
                }

                // Matches hide the no-result view; otherwise it is handed the search text to
                // report.
                if (radioAdapter.filteredCategories!=null && radioAdapter.filteredCategories.size()!=0) {
                    searchResultView.setSearchResultVisibility(View.GONE);
                } else {
                    searchResultView.setSearchResult(text);
                }
            }

            @Override
            public void searchActionResult(String text) {

            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.radio, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-registers on return from the background, since another screen may have replaced
        // Player's list adapter.
        if (userVisible && radioAdapter !=null) Player.getPlayer( baseActivity).setSongListAdapter(radioAdapter);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_radio);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_loading);

        searchResultView = (SearchResultView) view.findViewById(R.id.srv_radio);

        setRadioSearchResultView();

        Bundle args = getArguments();
        // Bundle.getInt returns 0 for a missing key, which matches no type, so nothing would load.
        radioType = args.getInt(RADIO_TYPE);
        setRadioCategories();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (userVisible && radioAdapter !=null) Player.getPlayer( baseActivity).setSongListAdapter(radioAdapter);
    }

    private void setRadioCategories(List<RadioCategory> radios)
    {
        // A new adapter is built on each call, so any earlier filter is dropped and Player is
        // given the new one when visible.
        radioAdapter = new RadioAdapter(baseActivity, radios);
        recyclerView.setAdapter(radioAdapter);
        if (userVisible) Player.getPlayer( baseActivity).setSongListAdapter(radioAdapter);
        // Lays categories out in two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(baseActivity,2);
        SpacingDecoration itemOffsetDecoration = new SpacingDecoration(baseActivity, R.dimen.radio_divider);
        recyclerView.addItemDecoration(itemOffsetDecoration);

        recyclerView.setLayoutManager(gridLayoutManager);
    }
}
