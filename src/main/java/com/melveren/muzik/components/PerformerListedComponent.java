/*
 * Lets the user build a selection of performers from a paged vertical list, shows the chosen ones
 * in a horizontal strip, and reports the selection on approval. The working selection, performers,
 * is given to both adapters and re-sent after each change. selectedPerformers is a snapshot taken
 * by setPerformerList, and approve is enabled only when the working list differs from it.
 * setBaseActivity must come first, because it builds the views and adapters, and setListener must
 * come before scrolling or approving.
 */
package com.melveren.muzik.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.models.Performer;

import java.util.ArrayList;
import java.util.List;

import app.ads.PerformerListener;
import app.base.BaseActivity;
import app.home2.AddPerformerAdapter;
import app.home2.RemovePerformerAdapter;

public class PerformerListedComponent extends LinearLayout {

    public AddPerformerAdapter performerAdapter;

    // RecyclerView
    public RecyclerView performerRecycler;
    public RecyclerView selectedRecycler;

    // Component Type
    public String listType;

    // Performer List
    public List<Performer> performers = new ArrayList<>();
    /**
     * Snapshot of the initial selection. The add/remove callbacks only compare against it and
     * never edit it.
     */
    public List<Performer> selectedPerformers = new ArrayList<>();

    // RemovePerformerAdapter
    public RemovePerformerAdapter selectedAdapter;

    // Base Activity
    public BaseActivity baseActivity;

    // Performer Listener
    public PerformerListener performerListener;

    public Context context;

    public AppCompatTextView selectedTitle;
    public AppCompatButton approveButton;

    /**
     * loadingMore blocks repeated page requests; only the scroll listener sets it, to true.
     * pageSize is the expected length of a full page.
     */
    public boolean loadingMore = false;
    public int pageSize = 10;
    public int selectedSize = 0;

    public PerformerListedComponent(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ListedComponent,
                0, 0
        );


        // Reads the first attribute of the ListedComponent styleable by index.
        listType = a.getString(0);

        // Children are looked up only later, in initViews, which setBaseActivity triggers.
        LayoutInflater.from(getContext()).inflate(R.layout.view_listed_component, this, true);

    }


    /**
     * Needs baseActivity for the adapters and layout managers. Each call builds fresh adapters and
     * adds another scroll listener.
     */
    public final void initViews() {

        performerRecycler = findViewById(R.id.rvPerformer);
        selectedRecycler = findViewById(R.id.rvSelectedPerformer);
        selectedTitle = findViewById(R.id.txtSelectedPerformerTitle);
        approveButton = findViewById(R.id.btnAprove);
        // Approve starts disabled until the selection differs from the snapshot.
        updateApproveButton(false);

        selectedAdapter = new RemovePerformerAdapter(baseActivity, performers, performer -> {
            removePerformer(performer);
        });

        selectedRecycler.setAdapter(selectedAdapter);
        //Recycler set
        selectedRecycler.setLayoutManager(new LinearLayoutManager(baseActivity, RecyclerView.HORIZONTAL, false));

        // The browse list starts empty and is filled page by page through addPerformers;
        // performers is passed in as the current selection.
        performerAdapter = new AddPerformerAdapter(baseActivity, new ArrayList<>(), performers, new AddPerformerAdapter.PerformerActionListener() {
            @Override
            public void onPerformerAdded(Performer performer) {
                performers.add(performer);
                selectedAdapter.setPerformers(performers);
                performerAdapter.setSelectedPerformers(performers);
                // With snapshot [A,B], adding C gives sizes 3 vs 2, so approve is enabled.
                // Removing C again restores [A,B], so approve is disabled.
                if(isSameList(selectedPerformers,performers)){
                    updateApproveButton(false);
                }else{
                    updateApproveButton(true);
                }
            }

            @Override
            public void onPerformerRemoved(Performer performer) {
                for (int i = 0; i < performers.size(); i++) {
                    if (performer.getId().equals(performers.get(i).getId())) {
                        performers.remove(i);
                    }
                }
                selectedAdapter.setPerformers(performers);
                performerAdapter.setSelectedPerformers(performers);
                if(isSameList(selectedPerformers,performers)){
                    updateApproveButton(false);
                }else{
                    updateApproveButton(true);
                }
            }
        });

        //Recylcer set
        performerRecycler.setAdapter(performerAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false);
        performerRecycler.setLayoutManager(linearLayoutManager);

        performerRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();
                // More is requested only after full pages. With 20 loaded and pageSize 10, 20 % 10
                // == 0 so a request is allowed; 15 means a short last page, so none is made. An
                // empty list (0) also qualifies.
                if (getPerformerSize() % pageSize == 0) {
                    if (!loadingMore) {
                        // Near-end test: with 20 items, 8 attached and the first visible at
                        // position 12, 20 - 8 = 12 <= 12, so the next page is requested from
                        // offset getPerformerSize().
                        if ((totalItemCount - visibleItemCount) <= (pastVisibleItems)) {
                            loadingMore = true;
                            performerListener.onPositionChanged(getPerformerSize(), true);
                        }
                    }
                }
            }
        });

        approveButton.setOnClickListener(v -> {
            onApproveClick(v);
        });

    }

    /**
     * Removal from the strip, matched by id. Approve is enabled after any removal here, with no
     * snapshot comparison.
     */
    private void removePerformer(Performer performer) {
        for (int i = 0; i < performers.size(); i++) {
            if (performer.getId().equals(performers.get(i).getId())) {
                performers.remove(i);
            }
        }
        performerAdapter.setSelectedPerformers(performers);
        updateApproveButton(true);
    }

    /**
     * Order-insensitive comparison by id: it counts id matches and requires the count to equal the
     * size. [A,B] vs [B,A] gives 2 and true. Duplicates count once per match, so [A,A] vs [A,B]
     * also gives 2 and true.
     */
    public final boolean isSameList(List<Performer> firstPerformerList, List<Performer> secondPerformerList) {
        if (firstPerformerList == null && secondPerformerList == null) {
            return true;
        } else if (firstPerformerList == null || secondPerformerList == null) {
            return false;
        } else {
            if (firstPerformerList.size() != secondPerformerList.size()) {
                return false;
            }
            int contactCounter = 0;
            for (int i = 0; i < firstPerformerList.size(); i++) {
                String checkEmail = firstPerformerList.get(i).getId();
                for (int j = 0; j < secondPerformerList.size(); j++) {
                    if (checkEmail.equals(secondPerformerList.get(j).getId())) {
                        contactCounter++;
                    }
                }
            }
            if (contactCounter == firstPerformerList.size()) {
                return true;
            } else {
                return false;
            }
        }
    }


    public final void updateApproveButton(boolean enabled) {
        if (enabled) {
            approveButton.setEnabled(true);
            approveButton.setBackgroundResource(R.drawable.approve_blue_rounded);
        } else {
            approveButton.setEnabled(false);
            approveButton.setBackgroundResource(R.drawable.approve_gray_rounded);
        }
    }

    /**
     * Hands the current working selection, not the snapshot, to the listener.
     */
    private void onApproveClick(View v) {
        performerListener.onPerformersLoaded(performers);
    }

    public void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
        initViews();
    }

    public int getPerformerListCount() {
        return performerAdapter.getItemCount();
    }

    public int getPerformerSize() {
        return performerAdapter.countPerformers();
    }

    public void addPerformers(List<Performer> performers) {
        performerAdapter.addPerformers(performers);
    }

    public void setListener(PerformerListener performerListener) {
        this.performerListener = performerListener;
    }

    /**
     * Loads the same performers into both the working list and the snapshot, so the comparison
     * starts equal and approve stays disabled. selectedSize records the snapshot count.
     */
    public void setPerformerList(List<Performer> performers) {
        this.performers.clear();
        this.selectedPerformers.clear();
        this.performers.addAll(performers);
        selectedAdapter.setPerformers(performers);
        this.selectedPerformers.addAll(performers);
        selectedSize = selectedPerformers.size();
    }

    /**
     * Replaces the browse adapter's contents; the working selection and snapshot are untouched.
     */
    public void refreshSelected(List<Performer> performers) {
        performerAdapter.replacePerformers(performers);
    }

    public void hideSelected() {
        selectedRecycler.setVisibility(GONE);
    }

    public void showSelected() {
        selectedRecycler.setVisibility(VISIBLE);
    }
}
