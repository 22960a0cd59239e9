/*
 * Shows a list of plain keyword strings. Tapping one copies it into the search field of the owning
 * SearchFragment.
 */
package com.melveren.muzik.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import app.base.BaseActivity;

import java.util.List;

public class PopulerSearchAdapter extends RecyclerView.Adapter<PopulerSearchAdapter.PopulerSearchViewHolder> {

    public List<String> keywords;
    public BaseActivity activity;
    public SearchFragment fragment;

    public PopulerSearchAdapter(BaseActivity activity,SearchFragment fragment,List<String> keywords) {
        this.activity = activity;
        this.keywords = keywords;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        if(keywords == null){
            return 0;
        }
        return keywords.size();
    }


    public static class PopulerSearchViewHolder extends RecyclerView.ViewHolder{
        public TextView keywordText;

        public PopulerSearchViewHolder(View view){
            super(view);
            keywordText = view.findViewById(R.id.tv_populer_search);

        }
    }


    @Override
    public void onBindViewHolder(@NonNull final PopulerSearchViewHolder holder, final int position) {
        // The click listener closes over this string, so each rebind replaces it with the keyword
        // now at this position.
        final String keyword = keywords.get(position);
        holder.keywordText.setText(keyword);
        holder.keywordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes into the fragment's search field, so searchResultView must already exist
                // when a row is tapped.
                fragment.searchResultView.searchEText.setText(keyword);
            }
        });
    }

    @NonNull
    @Override
    public PopulerSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the activity's inflater with attachToRoot false, because RecyclerView adds the row
        // view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.rv_populer_seach_item,parent,false);
        PopulerSearchViewHolder viewHolder = new PopulerSearchViewHolder(view);
        return viewHolder;
    }




}
