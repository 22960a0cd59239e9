/*
 * Shows a bottom-sheet share dialog for a song, an album or a titled set of images, lists the
 * installed share targets in a four-column grid, and hands the share text to the system chooser or
 * to a story-share flow. showShareDialog and showMultiImageShareDialog store the content in
 * instance fields (shareText, song, album, title, imageUrl, imageUrls). shareToTarget and
 * shareToChooser read those fields later, when a grid item or the share button is tapped, so a
 * show call must come before any share call. For chooser shares, a PendingIntent broadcast to
 * ShareChooserReceiver carries the song or album in a bundle. getInstance hands out one shared
 * helper that keeps the Context from its first call.
 */
package app.share;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melveren.muzik.R;
import com.melveren.muzik.main.ShareChooserReceiver;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.Song;

import java.util.ArrayList;
import java.util.List;

public class ShareDialogHelper {

    /**
     * Used for every PackageManager query made by this helper. Through getInstance it is the
     * Context from the first call, even when later calls pass another.
     */
    public Context context;
    public String mimeTypeText = "text/plain";
    public String mimeTypeImage = "image/*";
    public String mimeTypeVideo = "video/*";
    /**
     * Sent as EXTRA_TEXT by both share paths, and stays empty until a show method sets it.
     */
    public String shareText = "";
    /**
     * In every branch below, a non-null song takes precedence over album.
     */
    public Song song = null;
    public Album album = null;
    /**
     * Holds the last target passed to shareToTarget, as returned by getResolveInfo.
     */
    public ResolveInfo resolveInfo = null;
    public String title = null;
    public String imageUrl = null;
    /**
     * Read only by the story-share branch of shareToTarget, when a title is set and imageUrl is
     * null.
     */
    public ArrayList<String> imageUrls = null;
    public int shareCount = 0;

    /**
     * Created lazily by getInstance and never reset here.
     */
    public static ShareDialogHelper instance;
    /**
     * Replaced by a new adapter on each setupTargetList call.
     */
    public ShareAppAdapter adapter;

    public ShareDialogHelper(Context context) {
        this.context = context;
    }

    public static ShareDialogHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ShareDialogHelper(context);
        }
        return instance;
    }

    /**
     * Returns null instead of throwing when the package is not installed.
     */
    public Drawable getAppIcon(String appPackageName) {
        Drawable icon;
        try {
            PackageManager pm = this.context.getPackageManager();
            icon = pm.getApplicationIcon(appPackageName);
        } catch (PackageManager.NameNotFoundException e) {
            icon = null;
        }
        return icon;
    }

    /**
     * Returns an empty string when the package is not found.
     */
    public String getAppLabel(String appPackageName) {
        String appName = "";
        try {
            PackageManager packageManager = this.context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appPackageName, 0x80);
            appName = (String) packageManager.getApplicationLabel(applicationInfo);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return appName;
    }

    /**
     * Keeps at most one activity per ShareTarget, ordered as ShareTarget.values(). Any exception
     * ends the loops early, so the partial list built so far is returned.
     */
    public final List<ResolveInfo> getShareTargets() {
        List<ResolveInfo> shareTargets = new ArrayList<>();
        try {

            // The handler lists for text, video and image are concatenated in that order, so an
            // app that handles both text and images contributes its text handler first. The break
            // below then keeps that first match and skips the duplicates from the other MIME
            // types.
            List<ResolveInfo> adsList = new ArrayList<>();
            adsList.addAll(queryShareActivities(mimeTypeText));
            adsList.addAll(queryShareActivities(mimeTypeVideo));
            adsList.addAll(queryShareActivities(mimeTypeImage));

            // One installed activity per known share target, in the targets' order
            for (ShareTarget shareTarget : ShareTarget.values()) {
                for (ResolveInfo info : adsList) {
                    // The test is a substring match, so any package whose name contains the
                    // target's package name also counts as that target.
                    if (info.activityInfo.packageName.contains(shareTarget.getPackageName())) {
                        shareTargets.add(info);
                        break;
                    }
                }
            }
        } catch (Exception ignored) {

        }

        return shareTargets;
    }

    /**
     * The result comes from the resources' display metrics. The context must be an Activity, or
     * the cast throws.
     */
    public int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public ResolveInfo getResolveInfo() {
        return resolveInfo;
    }

    /**
     * Lists the activities that accept ACTION_SEND for one MIME type, or returns an empty list if
     * the query throws.
     */
    public final List<ResolveInfo> queryShareActivities(String type) {
        List<ResolveInfo> activities = new ArrayList<>();
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType(type);
            PackageManager pm = context.getPackageManager();
            activities = pm.queryIntentActivities(intent, 0);

        } catch (Exception ignored) {
        }
        return activities;
    }

    /**
     * Builds a fresh adapter from getShareTargets and shows it in four columns. If this throws,
     * the RecyclerView is left as it was.
     */
    public final void setupTargetList(Context context, RecyclerView rvApps) {
        try {
            adapter = new ShareAppAdapter(context, getShareTargets());
            rvApps.setAdapter(adapter);
            rvApps.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
        } catch (Exception ignored) {
        }
    }

    public void shareToTarget(Context context, ResolveInfo info) {
        try {
            // Stored before branching, so getResolveInfo reflects this target even when the share
            // itself fails.
            resolveInfo = info;

            // Instagram and TikTok are shared through the story share flow
            if (resolveInfo.activityInfo.packageName.contains("instagram") || resolveInfo.activityInfo.packageName.contains("zhiliaoapp.musically")) {
                StoryShare shareContent = new StoryShare();
                // The launch flag is reset before each story share.
                StoryShare.setShareLaunched(false);

                if (song != null) shareContent.shareSong(context, song);
                else if (album != null) shareContent.shareAlbum(context, album);
                else {
                    if (title != null && imageUrl != null)
                        shareContent.shareText(context, title, imageUrl);
                    else if (title != null)
                        shareContent.shareImages(context, title, imageUrls);
                }
            } else {
                // Explicit broadcast to the receiver. The bundle holds the song under
                // SHARE_TYPE_SINGLE or the album under SHARE_TYPE_ALBUM, and is empty for
                // title-only shares.
                Intent piIntent = new Intent(context, ShareChooserReceiver.class);

                Bundle bundle = new Bundle();

                if (song != null)
                    bundle.putParcelable("SHARE_TYPE_SINGLE", song);
                else if (album != null)
                    bundle.putParcelable("SHARE_TYPE_ALBUM", album);

                piIntent.putExtra("SHARE_BUNDLE", bundle);

                PendingIntent pIntent;
                // From Android 12 a PendingIntent must state its mutability. FLAG_MUTABLE lets the
                // chooser add the picked component to the broadcast sent to ShareChooserReceiver.
                // On every version, FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent
                // with the same request code (0) and intent, so the newest bundle is delivered.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pIntent = PendingIntent.getBroadcast(context, 0, piIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pIntent = PendingIntent.getBroadcast(context, 0, piIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                Intent sendIntent = new Intent();
                // Addressing the send intent to the tapped activity makes the chooser wrap that
                // single target.
                sendIntent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_full_name));
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sendIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                Intent chooserIntent;
                // On API 22 and up, the three-argument createChooser reports the pick to the
                // IntentSender, which fires the broadcast. Older versions show a titled chooser
                // without that callback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
                    chooserIntent = Intent.createChooser(sendIntent, null, pIntent.getIntentSender());
                else
                    chooserIntent = Intent.createChooser(sendIntent, context.getString(R.string.song_share_choices));
                context.startActivity(chooserIntent);
            }
        } catch (Exception e) {
            // Any failure is only printed, and no chooser or story share starts.
            e.printStackTrace();
        }
    }

    /**
     * The fields are set before the views are built, so tap handlers read this call's content.
     * imageUrls is not reset here, and link is used only by the copy button.
     */
    public void showShareDialog(Context context, String text, Song song, Album album, String title, String imageUrl, String link) {
        try {
            this.shareText = text;
            this.song = song;
            this.album = album;
            this.title = title;
            this.imageUrl = imageUrl;

            BottomSheetDialog share = new BottomSheetDialog(context);
            share.setContentView(R.layout.share);
            // Opening expanded shows the target grid without dragging the sheet up.
            share.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

            TextView contentTitleText = share.findViewById(R.id.textView_title);
            TextView contentContentText = share.findViewById(R.id.textView_content);
            TextView btnCopyLink = share.findViewById(R.id.textView);
            TextView btnShare = share.findViewById(R.id.textView2);
            RecyclerView recyclerView = share.findViewById(R.id.recyclerView);
            SimpleDraweeView mImageView = share.findViewById(R.id.img);
            ImageView btnCancel = share.findViewById(R.id.imageView2);

            setupTargetList(context, recyclerView);

            // With a title, an empty imageUrl shows the bundled logo through a res: URI whose path
            // is the drawable's resource id. The subtitle is filled only when a song is given.
            if (title != null) {
                contentTitleText.setText(title);
                if (this.imageUrl.isEmpty())
                    mImageView.setImageURI(new Uri.Builder().scheme("res")
                            .path(String.valueOf(R.drawable.muud_d_logo)).build());
                else mImageView.setImageURI(imageUrl);
                if (song != null)
                    contentContentText.setText(song.getPerformer().getName());
            } else {
                // Without a title, the artwork and texts come from the song, else the album. If
                // neither is set, the views keep their layout defaults.
                if (song != null) {
                    mImageView.setImageURI(Uri.parse(song.getAlbum().getImage().getPathMaxi()));
                    contentTitleText.setText(song.getName());
                    contentContentText.setText(song.getPerformer().getName());
                } else if (album != null) {
                    mImageView.setImageURI(Uri.parse(album.getImage().getPathMaxi()));
                    contentTitleText.setText(album.getName());
                    contentContentText.setText(album.getPerformer().getName());
                }
            }

            try {
                // Integer division runs before the float conversion, so a width of 1081 px gives a
                // 540 px square image.
                float width = getScreenWidth(context) / 2;
                mImageView.getLayoutParams().width = (int) width;
                mImageView.getLayoutParams().height = (int) width;
            } catch (Exception ignored) {
            }

            btnCancel.setOnClickListener(v -> share.dismiss());

            // Copies link as plain text labelled "text", then confirms with a long toast.
            btnCopyLink.setOnClickListener(v -> {
                try {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text", link);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, context.getString(R.string.copied_link), Toast.LENGTH_LONG).show();
                } catch (Exception ignored) {
                }
            });

            btnShare.setOnClickListener(view -> {
                // Goes through the unfiltered chooser, not a grid target, then closes the sheet.
                shareFromDialog(this, context);
                share.dismiss();
            });

            // Any exception while building the dialog is swallowed, and then no sheet appears.
            share.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Unlike shareToTarget, no component is set, so the system chooser lists every app that
     * accepts text/plain. The receiver callback and bundle are built the same way.
     */
    public final void shareToChooser(Context context) {
        try {
            List<Intent> targetShareIntents = new ArrayList<>();

            List<ResolveInfo> adsList = new ArrayList<>();
            adsList.addAll(queryShareActivities(mimeTypeText));

            Intent chooserIntent = new Intent();
            chooserIntent.setAction(Intent.ACTION_SEND);
            chooserIntent.setType("text/plain");
            chooserIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            chooserIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_full_name));
            // The list always holds exactly this one intent, so the branch below always runs.
            targetShareIntents.add(chooserIntent);

            if (!targetShareIntents.isEmpty()) {
                Intent piIntent = new Intent(context, ShareChooserReceiver.class);
                Bundle bundle = new Bundle();

                if (song != null)
                    bundle.putParcelable("SHARE_TYPE_SINGLE", song);
                else if (album != null)
                    bundle.putParcelable("SHARE_TYPE_ALBUM", album);

                piIntent.putExtra("SHARE_BUNDLE", bundle);

                PendingIntent pIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pIntent = PendingIntent.getBroadcast(context, 0, piIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pIntent = PendingIntent.getBroadcast(context, 0, piIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                Intent shareChooser;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
                    shareChooser = Intent.createChooser(targetShareIntents.remove(0), null, pIntent.getIntentSender());
                else
                    shareChooser = Intent.createChooser(targetShareIntents.remove(0), context.getString(R.string.song_share_choices));
                context.startActivity(shareChooser);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * song, album and imageUrl are cleared here, so values from an earlier showShareDialog are not
     * bundled by shareToChooser.
     */
    public void showMultiImageShareDialog(Context context, String text, String title, ArrayList<String> imageUrls, String link) {
        // Keeps title so that a later shareToTarget call with a story-share package takes the
        // title-only path and shares imageUrls.
        try {
            this.shareText = text;
            this.song = null;
            this.album = null;
            this.imageUrl = null;
            this.title = title;
            this.imageUrls = imageUrls;

            BottomSheetDialog share = new BottomSheetDialog(context);
            share.setContentView(R.layout.share_multiple_images);
            share.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

            TextView contentTitleText = share.findViewById(R.id.textView_title);
            TextView btnCopyLink = share.findViewById(R.id.textView);
            TextView btnShare = share.findViewById(R.id.textView2);
            RecyclerView recyclerView = share.findViewById(R.id.recyclerView);
            ImageView btnCancel = share.findViewById(R.id.btn_cancel);
            SimpleDraweeView list_mini_image_1 = share.findViewById(R.id.list_mini_image_1);
            SimpleDraweeView list_mini_image_2 = share.findViewById(R.id.list_mini_image_2);
            SimpleDraweeView list_mini_image_3 = share.findViewById(R.id.list_mini_image_3);
            SimpleDraweeView list_mini_image_4 = share.findViewById(R.id.list_mini_image_4);

            ArrayList<SimpleDraweeView> images = new ArrayList<>();
            images.add(list_mini_image_1);
            images.add(list_mini_image_2);
            images.add(list_mini_image_3);
            images.add(list_mini_image_4);

            setupTargetList(context, recyclerView);

            if (title != null) {
                contentTitleText.setText(title);
                // Fill all four slots, falling back to the app logo
                for (int i = 0; i < 4; i++) {
                    if (i < imageUrls.size())
                        if (imageUrls.get(i) != null) {
                            images.get(i).setImageURI(Uri.parse(imageUrls.get(i)));
                        } else {
                            Uri imageUri = new Uri.Builder().scheme("res")
                                    .path(String.valueOf(R.drawable.muud_d_logo)).build();
                            images.get(i).setImageURI(imageUri);
                        }
                    else {
                        Uri imageUri = new Uri.Builder().scheme("res")
                                .path(String.valueOf(R.drawable.muud_d_logo)).build();
                        images.get(i).setImageURI(imageUri);
                    }
                }
            }

            // The click handlers call the static helpers below. The share button starts the
            // chooser before it dismisses the sheet.
            btnCancel.setOnClickListener(view -> dismissDialog(share, view));
            btnCopyLink.setOnClickListener(view -> copyLink(context, link, view));
            btnShare.setOnClickListener(view -> shareAndDismiss(context, share, view));

            share.show();
        } catch (Exception e) {
            // Only the message is printed, and the sheet is not shown.
            System.out.println(e.getMessage());
        }
    }

    /**
     * Static entry point that runs shareToChooser on the given helper, using whatever content that
     * helper last stored.
     */
    public static void shareFromDialog(ShareDialogHelper shareDialogHelper, Context context) {
        shareDialogHelper.shareToChooser(context);
    }

    public static void dismissDialog(BottomSheetDialog share, View btnCancel) {
        share.dismiss();
    }

    /**
     * Starts the chooser first and then dismisses the sheet, matching the order in
     * showShareDialog.
     */
    private void shareAndDismiss(Context context, BottomSheetDialog share, View view) {
        shareToChooser(context);
        share.dismiss();
    }

    /**
     * Same copy behaviour as the inline handler in showShareDialog. If any step throws, nothing is
     * reported and no toast is shown.
     */
    public static void copyLink(Context context, String link, View btnShare) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", link);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, context.getString(R.string.copied_link), Toast.LENGTH_LONG).show();
        } catch (Exception ignored) {
        }
    }
}
