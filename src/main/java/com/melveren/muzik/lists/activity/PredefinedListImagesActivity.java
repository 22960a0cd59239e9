/*
 * Lets the user pick one of a set of server-provided list images and hands it back to the calling
 * screen. showImages does one of two things: with no images it asks the API for them, and with
 * images it shows them in a three-column grid. The request's success callback stores the parsed
 * list and calls showImages again, which then takes the display branch. Because images is static,
 * a list fetched once is reused by later openings of this screen in the same process. Tapping a
 * cell returns that Image under "list_image" with RESULT_OK and finishes.
 */
package com.melveren.muzik.lists.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;
import app.base.BaseActivity;
import com.melveren.muzik.models.Image;
import com.melveren.muzik.models.PredefinedListImages;


import java.util.List;

import app.util.DeviceUtils;

import com.google.gson.JsonObject;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;

public class PredefinedListImagesActivity extends BaseActivity
{
    public RecyclerView imageList;

    /**
     * Static, so it outlives this activity. It is shared by the callback, showImages and the
     * adapter.
     */
    public static List<Image> images;

    /**
     * On failure the server error is shown through ErrorMessageHelper. On success images is
     * replaced by the parsed list, and a null or empty result leaves the grid without an adapter
     * and makes no new request.
     */
    public ResultListener imageCallback = new ResultListener() {

        @Override
        public void fail(JsonObject response, int requestCode) {
            ErrorMessageHelper.showError(baseActivity, response, requestCode);
        }

        @Override
        public void success(JsonObject response) {

            images = new PredefinedListImages(response).getPredefinedImageList();
            if (images != null && images.size() > 0) {
                showImages();
            }

        }
    };

    /**
     * Sends a request with no parameters to the predefined list images endpoint, and the answer
     * arrives in imageCallback.
     */
    public final void requestImages() {
        new ApiRequest(this, imageCallback).request(RequestBodies.noParamsRequest(), ApiEndpoints.predefinedListImages);
    }

    public final void setupToolbar()
    {
        // Setup toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.list_images));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    public final void showImages()
    {
        // A null or empty list means nothing has been fetched yet. The callback re-enters here
        // only with a non-empty list, so at most one round trip happens per call.
        if (images == null || images.size() == 0) {
            requestImages();

        } else {
            ImageAdapter adapter = new ImageAdapter();
            imageList.setAdapter(adapter);
            // Three columns, matching the cell width of one third of the screen set in
            // onCreateViewHolder.
            GridLayoutManager layoutManager = new GridLayoutManager(baseActivity, 3);
            imageList.setLayoutManager(layoutManager);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_predefined_images);
        // Setup toolbar
        setupToolbar();
        // Find views
        imageList = findViewById(R.id.rv_predefined_images);
        // Setup data source
        showImages();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();

            return true;

        }
        else {

            return super.onOptionsItemSelected(item);

        }
    }

    public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder>
    {
        public ImageAdapter()
        {
        }

        @Override
        public ImageAdapter.ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // Cells are square and one third of the screen width. For example, a 1080 px wide
            // screen gives 360 x 360 cells, three per row, and integer division drops any
            // remainder.
            int size = DeviceUtils.getScreenWidth(baseActivity) / 3;
            SimpleDraweeView view = new SimpleDraweeView(baseActivity);
            view.setLayoutParams(new ViewGroup.LayoutParams(size, size));

            return new ImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ImageAdapter.ImageViewHolder holder, int position)
        {
            Image image = images.get(position);
            // Loads the large variant of each image from its path, parsed as a URI.
            holder.imageView.setImageURI(Uri.parse(image.getPathLarge()));
            // Set click listener
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // The caller receives the chosen Image under the "list_image" extra together
                    // with RESULT_OK.
                    Intent i = new Intent();
                    i.putExtra("list_image", image);
                    setResult(RESULT_OK, i);
                    finish();
                }
            });
        }

        @Override
        public int getItemCount()
        {
            // Reads the static list. The adapter is only installed once that list is non-empty.
            return images.size();
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder
        {
            public SimpleDraweeView imageView;

            public ImageViewHolder(View itemView)
            {
                super(itemView);
                // The cast holds because onCreateViewHolder builds every item view as a
                // SimpleDraweeView.
                imageView = (SimpleDraweeView)itemView;

            }
        }
    }
}
