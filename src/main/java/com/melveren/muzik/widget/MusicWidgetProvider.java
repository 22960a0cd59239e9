package com.melveren.muzik.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.melveren.muzik.R;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.player.PlayerService;

import app.player.PlayerManager;
import app.widget.WidgetUpdateScheduler;

/**
 * Home-screen widget with the current song and a play/pause button that shows the player's state;
 * redrawn on com.melveren.muzik.refresh (PlayerManager.refreshWidget) and on APPWIDGET_UPDATE,
 * which WidgetUpdateScheduler repeats every minute while a widget is on the home screen.
 */
public class MusicWidgetProvider extends AppWidgetProvider {

    public static int[] getWidgetIds(Context context) {
        return AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, MusicWidgetProvider.class));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.melveren.muzik.refresh".equals(intent.getAction())) {
            onUpdate(context, AppWidgetManager.getInstance(context), getWidgetIds(context));
        } else {
            super.onReceive(context, intent);
        }
    }

    @Override
    public void onEnabled(Context context) {
        new WidgetUpdateScheduler(context).schedule();
    }

    @Override
    public void onDisabled(Context context) {
        new WidgetUpdateScheduler(context).cancel();
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Song song = PlayerManager.instance != null ? PlayerManager.instance.currentSong : null;
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.music_widget);
        views.setTextViewText(R.id.tv_song_name, song != null ? song.getName() : "");
        views.setTextViewText(R.id.tv_performername, song != null && song.getPerformer() != null ? song.getPerformer().getName() : "");
        views.setImageViewResource(R.id.ibtn_play, PlayerManager.instance != null && PlayerManager.instance.isPlaying() ? R.drawable.pause_small : R.drawable.play_small);
        Intent playIntent = new Intent(context, PlayerService.class);
        playIntent.setAction("com.melveren.music.playpause");
        views.setOnClickPendingIntent(R.id.ibtn_play, PendingIntent.getService(context, 325, playIntent, PendingIntent.FLAG_IMMUTABLE));
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }
}
