package app.radio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.main.ListenerFragment;
import com.melveren.muzik.models.Radios;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.home2.RadioListAdapter;

/**
 * Every radio of the home radio row, in a grid; a radio opens its song list.
 */
public class AllRadiosFragment extends ListenerFragment {
    public RecyclerView recyclerView;
    public ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.browse_list, container, false);
        ((TextView) view.findViewById(R.id.tvBrowseTitle)).setText(R.string.all_radios_title);
        progressBar = view.findViewById(R.id.pbBrowse);
        recyclerView = view.findViewById(R.id.rvBrowse);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        loadRadios();
        return view;
    }

    public final void loadRadios() {
        ApiRequest request = new ApiRequest(activity, new ResultListener() {
            @Override
            public void success(JsonObject response) {
                progressBar.setVisibility(View.GONE);
                recyclerView.setAdapter(new RadioListAdapter(activity, new Radios(response).getRadioList()));
            }

            @Override
            public void fail(JsonObject response, int code) {
                progressBar.setVisibility(View.GONE);
                ErrorMessageHelper.showError(activity, response, code);
            }
        });
        request.setShowDialog(false);
        // the same radio type as the home row, without its limit of 10
        request.send(RequestBodies.radioList(3, 100, 0), ApiEndpoints.radioList);
    }
}
