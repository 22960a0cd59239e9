package com.melveren.muzik.songs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.squareup.picasso.Picasso;
import com.melveren.muzik.R;
import app.base.BaseActivity;
import com.melveren.muzik.models.Song;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Draws a song card into a JPEG and passes it to Instagram's add-to-story action.
 */
public class ShareStoryActivity extends BaseActivity {

    /**
     * True if there is an error occours while trying to share via
     * application that do not installed on device otherwise False.
     */
    public static boolean PACKAGE_ERROR_MESSAGE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_story);
    }

    /**
     * Create an {@link Bitmap} containing the {@link View} data.
     * The {@link View} is measured and laid out before it is drawn.
     */
    public Bitmap createBitmapFromView(View view) {

        view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // UNSPECIFIED specs let the view take its natural size. If it measures 0 in either
        // direction, Bitmap.createBitmap throws IllegalArgumentException.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        // Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(canvas);

        return returnedBitmap;
    }

    /**
     * Inflate LayoutInflater special for Instagram-Story
     *
     * @param baseActivity {@link BaseActivity} Activity that called from
     * @param song         {@link Song} Audio class containing the audio data
     * @return {@link View} nView
     */
    public View inflateNewLayout(BaseActivity baseActivity, Song song) {

        String imagePath = song.getAlbum().getImage().getPathMaxi();
        LayoutInflater inflator = (LayoutInflater) baseActivity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent drops the root's XML layout params, so createBitmapFromView
        // sets its own.
        View nView = inflator.inflate(R.layout.activity_share_story, null);

        TextView songText = nView.findViewById(R.id.song_name_text);
        songText.setText(song.getName());

        TextView performerNameText = nView.findViewById(R.id.performer_name_text);
        performerNameText.setText(song.getPerformer().getName());

        ImageView shareLogoImageView = nView.findViewById(R.id.share_logo);
        shareLogoImageView.setImageResource(R.drawable.muud_logo);

        ImageView performerImageView = nView.findViewById(R.id.performer_image);
        // Picasso may load asynchronously, so the image might not be in the view yet when it is
        // drawn right after inflation.
        Picasso.get().load(imagePath).error(R.mipmap.app_icon).into(performerImageView);

        return nView;
    }

    /**
     * Inflates the share layout five times in advance; the results are discarded.
     *
     * @param baseActivity {@link BaseActivity} Activity that called from
     * @param song         {@link Song} Audio class containing the audio data
     */
    public void powerVLayout(BaseActivity baseActivity, Song song) {

        // Each pass starts a Picasso load for the same image path; the inflated views themselves
        // are not kept.
        for (int t = 0; t < 5; t++) {//5times!!
            inflateNewLayout(baseActivity, song);
        }
    }

    /**
     * Inflates the share layout and draws it to a bitmap five times in advance;
     * the results are discarded.
     *
     * @param baseActivity {@link BaseActivity} Activity that called from
     * @param song         {@link Song} Audio class containing the audio data
     */
    public void powerVBitmap(BaseActivity baseActivity, Song song) {

        for (int t = 0; t < 5; t++) {//5 times!!
            Bitmap b = createBitmapFromView(inflateNewLayout(baseActivity, song));
        }
    }

    /**
     * Applies all layout preparations, saving the image as {@link Uri} and
     * start intent functions
     *
     * @param baseActivity {@link BaseActivity} Activity that called from
     * @param song         {@link Song} Audio class containing the audio data
     */
    public void shareStoryAction(BaseActivity baseActivity, Song song) {

        // This runs ten warm-up passes before the final inflate, all on the calling thread.
        powerVLayout(baseActivity, song);
        powerVBitmap(baseActivity, song);
        //Saving the image as Uri
        Uri path = saveImage(createBitmapFromView(inflateNewLayout(baseActivity, song)), baseActivity);
        //Start intent with given Uri
        shareImageUri(path, baseActivity);
    }

    /**
     * Setter for {@link  ShareStoryActivity#PACKAGE_ERROR_MESSAGE}
     *
     * @param bool True or False
     */
    public static void setPackageErrorMessage(boolean bool) {

        PACKAGE_ERROR_MESSAGE = bool;
    }

    /**
     * Save given bitmap as a JPEG file in the cache folder
     *
     * @param bitmap       bitmap of the view to share
     * @param baseActivity {@link BaseActivity}
     * @return {@link Uri} of saving, or null on failure
     */
    private Uri saveImage(Bitmap bitmap, BaseActivity baseActivity) {

        File imagesFolder = new File(baseActivity.getApplicationContext().getCacheDir(), "images");
        Uri uri = null;
        try {
            imagesFolder.mkdirs();
            // The file name is fixed, so each share overwrites the previous image.
            File file = new File(imagesFolder, "shared_image.jpeg");

            FileOutputStream stream = new FileOutputStream(file);
            // JPEG quality is 90 on a 0–100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            stream.flush();
            stream.close();

            // The authority is the package name. It must match a declared FileProvider authority,
            // or getUriForFile throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(baseActivity.getApplicationContext(), baseActivity.getApplicationContext().getPackageName(), file);

        } catch (IOException e) {

        }
        // Returns null when writing fails, because the IOException is swallowed.
        return uri;
    }

    /**
     * Start intent for share
     * Tries to open Instagram story sharing with the given image
     *
     * @param uri          {@link Uri} containing image
     * @param baseActivity {@link BaseActivity}
     */
    private void shareImageUri(Uri uri, BaseActivity baseActivity) {

        Intent intent = new Intent("com.instagram.share.ADD_TO_STORY");
        // The read grant lets the receiving app open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/jpeg");

        try {
            baseActivity.startActivity(intent);
        } catch (ActivityNotFoundException exception) {

            // ActivityNotFoundException means no app handles the action. The toast shows at most
            // once per process.
            if (!PACKAGE_ERROR_MESSAGE) {//shown only one time!
                Toast.makeText(baseActivity.getApplicationContext(), baseActivity.getResources().getString(R.string.no_instagram_installed), Toast.LENGTH_LONG).show();
            }
            setPackageErrorMessage(true);
        }
    }
}
