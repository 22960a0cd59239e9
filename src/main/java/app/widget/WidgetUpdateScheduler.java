package app.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.melveren.muzik.widget.MusicWidgetProvider;

import java.util.Calendar;

/**
 * Drives periodic widget refreshes through AlarmManager. cancel must build the same intent and
 * request code as schedule, or the alarm stays set.
 */
public class WidgetUpdateScheduler {
    public final int intervalMillis;
    public final int requestCode;
    public Context context;

    public WidgetUpdateScheduler(Context context) {
        this.requestCode = 324;
        this.intervalMillis = 60000;
        this.context = context;
    }

    public void schedule() {
        Calendar cal = Calendar.getInstance();
        // The first update fires one minute from now.
        cal.add(Calendar.MILLISECOND, 60000);
        int[] ids = MusicWidgetProvider.getWidgetIds(this.context);
        Intent intent = new Intent(this.context, MusicWidgetProvider.class);
        intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        intent.putExtra("appWidgetIds", ids);
        // From API 31 a mutability flag is required; older versions use FLAG_UPDATE_CURRENT.
        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= 31 ? PendingIntent.getBroadcast(this.context, 324, intent, PendingIntent.FLAG_IMMUTABLE) : PendingIntent.getBroadcast(this.context, 324, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) this.context.getSystemService("alarm")).setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), 60000L, pendingIntent);
    }

    public void cancel() {
        int[] ids = MusicWidgetProvider.getWidgetIds(this.context);
        Intent intent = new Intent(this.context, MusicWidgetProvider.class);
        intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        intent.putExtra("appWidgetIds", ids);
        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= 31 ? PendingIntent.getBroadcast(this.context, 324, intent, 67108864) : PendingIntent.getBroadcast(this.context, 324, intent, 268435456);
        ((AlarmManager) this.context.getSystemService("alarm")).cancel(pendingIntent);
    }
}
