/*
 * Background work that toggles the player's play button when the player reports it is playing,
 * then reports progress 100 and succeeds. Progress is kept under the "PROGRESS" key and starts at
 * 0 in the constructor.
 */
package work;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.player.PlayerManager;

import com.google.common.util.concurrent.ListenableFuture;


public class ProgressWorker extends Worker {

    public ProgressWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.setProgressAsync(new Data.Builder().putInt(progressKey, 0).build());
    }

    /**
     * Field initializers run before the constructor body, so this key is already set when the
     * constructor reports progress 0.
     */
    public String progressKey = "PROGRESS";

    @Override
    public Result doWork() {
        PlayerManager playerManager = PlayerManager.getInstance(this.getApplicationContext());
        if (playerManager != null && playerManager.isPlaying()) {
            // The toggle runs on the main thread (the player and its listeners live there), so
            // success may be reported before it takes effect.
            new Handler(Looper.getMainLooper()).post(() -> {
                playerManager.onPlayButton();
            });
        }
        this.setProgressAsync(new Data.Builder().putInt(progressKey, 100).build());
        return Result.success();
    }

    /**
     * Only delegates; nothing extra happens when the work is stopped.
     */
    @Override
    public void onStopped() {
        super.onStopped();
    }

    @Override
    public ListenableFuture<Void> setProgressAsync(Data data) {
        return super.setProgressAsync(data);
    }
}
