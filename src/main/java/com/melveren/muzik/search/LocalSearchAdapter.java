/*
 * Lists saved search keywords, one row each with the keyword text and a delete button. Tapping the
 * text copies the keyword into the search field of the owning SearchFragment. Tapping delete
 * removes the row from the SearchDataHelper database by its id, removes the item from keywordItems
 * and redraws every row.
 */
package com.melveren.muzik.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import app.base.BaseActivity;
import com.melveren.muzik.models.SearchKeywordItem;

import java.util.List;

public class LocalSearchAdapter extends RecyclerView.Adapter<LocalSearchAdapter.LocalSearchViewHolder> {

    /**
     * Held by reference, so deletions made here also shrink the list the caller passed in or set.
     */
    public List<SearchKeywordItem> keywordItems;
    public BaseActivity activity;
    public SearchFragment fragment;

    public LocalSearchAdapter(BaseActivity activity,SearchFragment fragment,List<SearchKeywordItem> keywordItems) {
        this.activity = activity;
        this.keywordItems = keywordItems;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        if(keywordItems == null){
            return 0;
        }
        return keywordItems.size();
    }

    /**
     * Only swaps the reference, so the caller must call notifyDataSetChanged for the rows to
     * change.
     */
    public void setSearchKeywordItemList(List<SearchKeywordItem> keywordItems){
        this.keywordItems = keywordItems;
    }


    public static class LocalSearchViewHolder extends RecyclerView.ViewHolder{
        public TextView keywordText;
        public ImageButton deleteButton;

        public LocalSearchViewHolder(View view){
            super(view);
            keywordText = view.findViewById(R.id.tv_local_search);
            deleteButton = view.findViewById(R.id.ibtn_delete);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull final LocalSearchViewHolder holder, final int position) {
        SearchKeywordItem keywordItem = keywordItems.get(position);

        // The listeners close over the item bound here, not the position, so each one acts on its
        // own keyword even after the list shifts.
        final SearchKeywordItem finalKeywordItem = keywordItem;
        holder.keywordText.setText(keywordItem.getKeyword());
        holder.keywordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.searchResultView.searchEText.setText(finalKeywordItem.getKeyword());
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The database row is deleted first, using the id the item was read with.
                SearchDataHelper.getDataHelper(activity).deleteKeyword(finalKeywordItem.getKeywordId());
                // remove(Object) drops the first element equal to this item.
                keywordItems.remove(finalKeywordItem);
                // Redraws every row, because each position after the removed one moves up by one.
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public LocalSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.rv_local_seach_item,parent,false);
        LocalSearchViewHolder viewHolder = new LocalSearchViewHolder(view);
        return viewHolder;
    }



}
