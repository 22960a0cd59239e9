/*
 * Builds a shareable story image: inflates a share layout, fills its text, loads artwork with
 * Glide, renders the view offscreen to a bitmap, saves it as a JPEG in the cache and opens a
 * system chooser. The shareAlbum, shareSong, shareText and shareImages entry points first show a
 * non-cancelable loading dialog and then call the matching *Story method. The render, write and
 * chooser steps run inside Glide's onResourceReady callback. The loadingDialog field is the shared
 * state those callbacks and launchChooser dismiss. launchChooser picks the target intent from
 * ShareDialogHelper's resolve info and attaches a broadcast PendingIntent to ShareChooserReceiver
 * carrying the song or album.
 */
package app.share;

import app.util.EventStubs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.melveren.muzik.R;
import com.melveren.muzik.main.ShareChooserReceiver;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.Song;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class StoryShare {
    /**
     * Created by showLoadingDialog, and each call replaces it. It is dismissed by the Glide
     * failure callbacks, some success callbacks and launchChooser's finally block.
     */
    public Dialog loadingDialog;
    /**
     * Cleared after the first share on this instance whose resolved package contains "instagram".
     * Later such shares skip the ADD_TO_STORY setup, and the chooser gets a bare Intent.
     */
    public Boolean firstInstagramShare = true;
    /**
     * Static, so it is shared by every instance. launchChooser sets it true only after
     * startActivity returns without throwing, and setShareLaunched lets other code reset it.
     */
    public static boolean shareLaunched = false;

    public static void setShareLaunched(boolean shareLaunched) {
        StoryShare.shareLaunched = shareLaunched;
    }

    /**
     * Blocks the calling thread for two seconds, then measures the view with no size limits, lays
     * it out at the origin and draws it into a bitmap of exactly the measured size. ARGB_8888 uses
     * four bytes per pixel, so a 1080x1920 view needs about 8.3 MB.
     */
    public final Bitmap renderViewToBitmap(View view) {
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The view was inflated with a null root and has no layout params, so WRAP_CONTENT params
        // are given before measuring.
        view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // This will cause layout to be done.
        view.measure(
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));
        // Places the view at (0,0) with its measured size, so the bounds reused on the later
        // layout call are these same values.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        // This call creates a blank Bitmap
        Bitmap bmp = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        // Drawing into the canvas writes the pixels into bmp, which is then returned.
        view.draw(canvas);
        return bmp;
    }

    /**
     * Fills the title and performer text from the album and loads the album's largest image. Once
     * the image is ready, it renders, saves and opens the chooser with the album, so the receiver
     * bundle holds SHARE_TYPE_ALBUM. submit() has no target, so the result is only used through
     * the listener.
     */
    public final void shareAlbumStory(Context context, Album album) {
        String albumImageUrl = album.getImage().getPathMaxi();
        LayoutInflater layoutInflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") final View view = layoutInflater.inflate(R.layout.activity_share_story, null);
        TextView songName = view.findViewById(R.id.song_name_text);
        songName.setText(album.getName());
        TextView performerName = view.findViewById(R.id.performer_name_text);
        performerName.setText(album.getPerformer().getName());
        ImageView share_logo = view.findViewById(R.id.share_logo);
        share_logo.setImageResource(R.drawable.muud_logo);
        ImageView performerImage = view.findViewById(R.id.performer_image);

        Glide.with(context).load(albumImageUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // The dialog exists only if showLoadingDialog ran first, as the shareAlbum entry
                // point does.
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                // Returning false leaves Glide's default failure handling in place.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                performerImage.setImageDrawable(resource);
                Bitmap shareBitmap = renderViewToBitmap(view);
                Uri uriToImage = writeBitmapToCache(context, shareBitmap);
                launchChooser(context, uriToImage, null, album);
                return false;
            }
        }).submit();
    }


    /**
     * Same flow as shareAlbumStory, but the image comes from the song's album and the song itself
     * is passed on, so the receiver bundle holds SHARE_TYPE_SINGLE.
     */
    public final void shareSongStory(Context context, Song song) {
        String songImageUrl = song.getAlbum().getImage().getPathMaxi();
        LayoutInflater layoutInflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") final View view = layoutInflater.inflate(R.layout.activity_share_story, null);
        TextView songName = view.findViewById(R.id.song_name_text);
        songName.setText(song.getName());
        TextView performerName = view.findViewById(R.id.performer_name_text);
        performerName.setText(song.getPerformer().getName());
        ImageView share_logo = view.findViewById(R.id.share_logo);
        share_logo.setImageResource(R.drawable.muud_logo);

        ImageView performerImage = view.findViewById(R.id.performer_image);

        Glide.with(context).load(songImageUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                performerImage.setImageDrawable(resource);
                Bitmap shareBitmap = renderViewToBitmap(view);
                Uri uriToImage = writeBitmapToCache(context, shareBitmap);
                launchChooser(context, uriToImage, song, null);
                return false;
            }
        }).submit();
    }

    /**
     * Sets only the title, so the performer text keeps its layout default. The shareText argument
     * is used as the image source, not as text. Besides launchChooser's own dismissal, this method
     * also dismisses the dialog after the chooser opens.
     */
    public final void shareTextStory(Context context, String titleText, String shareText) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") final View view = layoutInflater.inflate(R.layout.activity_share_story, null);
        TextView songName = view.findViewById(R.id.song_name_text);
        songName.setText(titleText);
        ImageView share_logo = view.findViewById(R.id.share_logo);
        share_logo.setImageResource(R.drawable.muud_logo);

        ImageView performerImage = view.findViewById(R.id.performer_image);

        // An empty string loads the bundled drawable by resource id; anything else is passed to
        // Glide as a string model. Boxing the id keeps both branches as Objects for load(Object).
        Glide.with(context).load(shareText.isEmpty() ? Integer.valueOf(R.drawable.muud_d_logo) : shareText).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                loadingDialog.dismiss();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                performerImage.setImageDrawable(resource);
                Bitmap shareBitmap = renderViewToBitmap(view);
                Uri uriToImage = writeBitmapToCache(context, shareBitmap);
                launchChooser(context, uriToImage, null, null);
                loadingDialog.dismiss();
                return false;
            }
        }).submit();
    }

    /**
     * Loads every entry into one shared listener and places each result in the ImageView at the
     * same index. The layout provides four slots, so entry i goes to list_mini_image_(i+1).
     * Rendering waits for the last entry's load, not for all loads.
     */
    public final void shareImagesStory(Context context, String titleText, ArrayList<String> images) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") final View view = layoutInflater.inflate(R.layout.activity_share_multiple_images_story, null);
        TextView textView = view.findViewById(R.id.txtlistTitle);
        textView.setText(titleText);
        ImageView share_logo = view.findViewById(R.id.share_logo);
        share_logo.setImageResource(R.drawable.muud_logo);

        ImageView performerImage1 = view.findViewById(R.id.list_mini_image_1);
        ImageView performerImage2 = view.findViewById(R.id.list_mini_image_2);
        ImageView performerImage3 = view.findViewById(R.id.list_mini_image_3);
        ImageView performerImage4 = view.findViewById(R.id.list_mini_image_4);
        ArrayList<ImageView> imageViewList = new ArrayList<>();
        imageViewList.add(performerImage1);
        imageViewList.add(performerImage2);
        imageViewList.add(performerImage3);
        imageViewList.add(performerImage4);

        RequestListener<Drawable> listener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                loadingDialog.dismiss();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                // Matches the finished load to its slot by comparing Glide's model with each
                // entry. Duplicate entries therefore fill every matching slot. An empty entry was
                // loaded by Integer resource id, which never equals the empty string, so its slot
                // is not set here.
                for (int i = 0; i < images.size(); i++) {
                    if (model.equals(images.get(i))) {
                        imageViewList.get(i).setImageDrawable(resource);
                    }
                }
                // Render and share once the last image has been loaded
                String lastImage = images.get(images.size() - 1);
                // The model is recomputed the same way the load used, so the trigger still matches
                // when the last entry is empty. For example, with images ["a","b",""], it fires
                // when the model equals the boxed id. The loads run independently, so an earlier
                // entry that finishes after the last one is not in the bitmap.
                if (model.equals(lastImage.isEmpty() ? Integer.valueOf(R.drawable.muud_d_logo) : lastImage)) {
                    Bitmap shareBitmap = renderViewToBitmap(view);
                    Uri uriToImage = writeBitmapToCache(context, shareBitmap);
                    launchChooser(context, uriToImage, null, null);
                    loadingDialog.dismiss();
                }
                return false;
            }
        };
        // Starts one Glide request per entry. With an empty list no request starts, so nothing
        // here dismisses the loading dialog.
        for (int i = 0; i < images.size(); i++) {
            Glide.with(context).load(images.get(i).isEmpty() ? Integer.valueOf(R.drawable.muud_d_logo) : images.get(i)).listener(listener).submit();
        }
    }

    /**
     * Not cancelable, so only code can close it: the Glide failure callbacks or launchChooser. The
     * transparent background shows just the loading layout.
     */
    public final void showLoadingDialog(Context context) {
        loadingDialog = new Dialog(context);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.share_story_loading);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 to cache/images/shared_image.jpeg, so each share
     * overwrites the previous file. It returns a FileProvider content URI whose authority is the
     * package name, which must match a provider declared for that path. On IOException it returns
     * null.
     */
    public final Uri writeBitmapToCache(Context context, Bitmap bitmap) {
        File folder = new File(context.getApplicationContext().getCacheDir(), "images");
        Uri uri = null;
        try {
            // The return value is ignored; when the folder already exists, mkdirs returns false
            // and writing proceeds.
            folder.mkdirs();
            File file = new File(folder, "shared_image.jpeg");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            uri = FileProvider.getUriForFile(context.getApplicationContext(), context.getApplicationContext().getPackageName(), file);
        } catch (IOException e) {
        }
        return uri;
    }

    /**
     * Builds the target intent from the app ShareDialogHelper resolved. For a package containing
     * "instagram", the first share uses the ADD_TO_STORY action with the image as data. For a
     * package containing "zhiliaoapp.musically", it sends ACTION_SEND with the image as
     * EXTRA_STREAM. For any other package, shareIntent stays empty. The chooser always carries the
     * result PendingIntent when the API level allows.
     */
    public final void launchChooser(Context context, Uri uri, Song song, Album album) {
        try {
            Intent shareIntent = new Intent();

            if (ShareDialogHelper.getInstance(context).getResolveInfo().activityInfo.packageName.contains("instagram")) {
                if (firstInstagramShare) {
                    shareIntent = new Intent("com.instagram.share.ADD_TO_STORY");
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    shareIntent.setDataAndType(uri, "image/jpeg");
                    firstInstagramShare = false;
                }
            } else if (ShareDialogHelper.getInstance(context).getResolveInfo().activityInfo.packageName.contains("zhiliaoapp.musically")) {
                // An explicit component sends the intent straight to the resolved activity instead
                // of any matching app.
                shareIntent.setComponent(new ComponentName(ShareDialogHelper.getInstance(context).getResolveInfo().activityInfo.packageName, ShareDialogHelper.getInstance(context).getResolveInfo().activityInfo.name));
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.setType("image/*");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            Intent receiverIntent = new Intent(context, ShareChooserReceiver.class);
            Bundle bundle = new Bundle();
            // A song takes precedence over an album; text and image shares pass neither, so the
            // bundle is empty.
            if (song != null)
                bundle.putParcelable("SHARE_TYPE_SINGLE", song);
            else if (album != null)
                bundle.putParcelable("SHARE_TYPE_ALBUM", album);
            receiverIntent.putExtra("SHARE_BUNDLE", bundle);
            PendingIntent pendingIntent;
            // From API 31, a PendingIntent must declare its mutability. Request code 0 with
            // FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras on each share.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                pendingIntent = PendingIntent.getBroadcast(context, 0, receiverIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            else
                pendingIntent = PendingIntent.getBroadcast(context, 0, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Intent chooserIntent;
            // The IntentSender overload exists from API 22 and notifies ShareChooserReceiver of
            // the chosen component. Older versions get a titled chooser with no callback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
                chooserIntent = Intent.createChooser(shareIntent, null, pendingIntent.getIntentSender());
            else
                chooserIntent = Intent.createChooser(shareIntent, context.getString(R.string.song_share_choices));
            context.startActivity(chooserIntent);
            shareLaunched = true;
        } catch (ActivityNotFoundException exception) {
            // Only a non-null message is logged.
            if (exception.getMessage() != null)
                EventStubs.logEvent(exception.getMessage());
        } finally {
            // Runs on success and on failure, so the dialog closes whichever way the chooser
            // attempt ends.
            if (loadingDialog != null)
                loadingDialog.dismiss();
        }
    }

    /**
     * Each entry point shows the dialog before loading starts, so the asynchronous callbacks have
     * a dialog to dismiss.
     */
    public void shareAlbum(Context context, Album album) {
        showLoadingDialog(context);
        shareAlbumStory(context, album);
    }

    public void shareSong(Context context, Song song) {
        showLoadingDialog(context);
        shareSongStory(context, song);
    }

    public void shareText(Context context, String title, String text) {
        showLoadingDialog(context);
        shareTextStory(context, title, text);
    }

    public void shareImages(Context context, String title, ArrayList<String> images) {
        showLoadingDialog(context);
        shareImagesStory(context, title, images);
    }
}
