/*
 * Shows a picker for the sleep timer. Each choice enqueues a delayed one-time ProgressWorker job
 * under a single unique work name, replacing any earlier job, and tags it with the id of the
 * tapped row. The activity observes that unique work through LiveData. While the job is enqueued
 * or running, the matching row gets a checkmark, and once the job reaches a finished state every
 * checkmark is cleared. Ending the timer cancels the unique work, and the observer then sees it as
 * finished.
 */
package com.melveren.muzik.player.sleepmode;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.melveren.muzik.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.base.BaseActivity;

import app.databinding.ActionButtonsBinding;

import app.util.BlurHelper;

import app.binding.ViewBindings;

import work.ProgressWorker;

public class SleepDialogActivity extends BaseActivity {
    /**
     * WorkManager adds the worker class's fully qualified name as a tag to every request, so
     * applyWorkInfo skips this value to reach the tag holding the view id.
     */
    private static final String TAG_WORK = ProgressWorker.class.getName();
    /**
     * Unique work name shared by scheduleSleep, the cancel branch and the observer; with REPLACE
     * there is at most one sleep job under it at a time.
     */
    private static final String TAG_WORK_UNIQUE = "TAG_WORK_UNIQUE_SLEEP_MODE";

    public OneTimeWorkRequest.Builder workRequestBuilder;
    public OneTimeWorkRequest workRequest;
    public ActionButtonsBinding binding;

    /**
     * Acts only on the first non-null entry of the list. A finished state clears the marks,
     * enqueued or running marks a row, and any other state just returns. An empty list changes
     * nothing.
     */
    private void applyWorkInfo(List<WorkInfo> workInfoList) {
        for (WorkInfo workInfo : workInfoList) {
            if (workInfo == null) {
                continue;
            }
            if (workInfo.getState().isFinished()) {
                clearCheckmarks();
                return;
            }
            if (workInfo.getState() == WorkInfo.State.ENQUEUED
                    || workInfo.getState() == WorkInfo.State.RUNNING) {
                // Every tag except the worker's class name holds the id of the selected view
                for (String tag : workInfo.getTags()) {
                    if (tag.equals(TAG_WORK)) {
                        continue;
                    }
                    // The tag reached here is the view id that scheduleSleep wrote with
                    // String.valueOf, so parsing it back gives the id to look up.
                    View view = findViewById(Integer.parseInt(tag));
                    if (view instanceof AppCompatTextView) {
                        ((AppCompatTextView) view).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_white_24dp, 0);
                    }
                    // Stops after the first non-worker tag, so at most one row is marked.
                    break;
                }
            }
            return;
        }
    }

    private void onDismissClick(View v) {
        dismissDialog();
    }

    /**
     * Passing 0 for every position removes all compound drawables, which takes the checkmark off
     * each of the six bound text rows.
     */
    public final void clearCheckmarks() {
        binding.secondText.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 0, 0);
        binding.sixthText.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 0, 0);
        binding.firstText.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 0, 0);
        binding.seventhText.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 0, 0);
        binding.fourthText.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 0, 0);
        binding.thirdText.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 0, 0);
    }

    public final void dismissDialog() {
        finish();
        // The transition is set right after finish so that it applies to this activity's exit.
        overridePendingTransition(R.anim.scale_in, R.anim.bottom_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling so that the custom exit animation is applied.
        dismissDialog();
    }

    public void onClickItem(View view) {
        // Marks are cleared first, and the observer puts the checkmark back on the new row once
        // its work shows as enqueued. For example, tapping the fifteen-minute row enqueues work
        // delayed by 15 minutes and tagged with that row's id.
        clearCheckmarks();
        switch (view.getId()) {
            case R.id.five_minute_text_view:
                scheduleSleep(5, R.id.five_minute_text_view);
                break;
            case R.id.ten_minute_text_view:
                scheduleSleep(10, R.id.ten_minute_text_view);
                break;
            case R.id.fifteen_minute_text_view:
                scheduleSleep(15, R.id.fifteen_minute_text_view);
                break;
            case R.id.thirty_minute_text_view:
                scheduleSleep(30, R.id.thirty_minute_text_view);
                break;
            case R.id.fourty_five_minute_text_view:
                scheduleSleep(45, R.id.fourty_five_minute_text_view);
                break;
            case R.id.one_hour_text_view:
                scheduleSleep(60, R.id.one_hour_text_view);
                break;
            case R.id.sleep_mode_end_text_view:
                /*
                 * kapat *
                 */
                WorkManager.getInstance(this).cancelUniqueWork(TAG_WORK_UNIQUE);
                break;
            case R.id.close_button:
                dismissDialog();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_layout_sleep);

        // The binding is taken from the same layout that was just set as the content view.
        binding = ViewBindings.bindActivity(this, R.layout.dialog_layout_sleep);

        // When the intent carries a TAG_SONG extra, its value is handed to BlurHelper.loadBlurred
        // for the icon; without it the icon is left unchanged.
        String resId = getIntent().getExtras() != null ? getIntent().getExtras().getString("TAG_SONG") : null;
        if (resId != null) {
            BlurHelper.loadBlurred(this, binding.icon, resId);
        }
        binding.actionButton.setOnClickListener(this::onDismissClick);
        observeSleepWork();
    }

    public final void observeSleepWork() {
        // The observer is tied to this activity's lifecycle, so updates stop once it is destroyed.
        WorkManager.getInstance(this).getWorkInfosForUniqueWorkLiveData(TAG_WORK_UNIQUE).observe(this, this::applyWorkInfo);
    }

    /**
     * minute is the delay and view is the row id stored as the tag. REPLACE drops any pending job,
     * so switching from 30 to 10 minutes leaves only the 10-minute job. The builder and request
     * fields are overwritten on every call.
     */
    public final void scheduleSleep(int minute, int view) {
        workRequestBuilder = new OneTimeWorkRequest.Builder(ProgressWorker.class);
        workRequestBuilder.setInitialDelay(minute, TimeUnit.MINUTES);
        workRequestBuilder.addTag(String.valueOf(view));
        workRequest = workRequestBuilder.build();
        WorkManager.getInstance(this).enqueueUniqueWork(TAG_WORK_UNIQUE, ExistingWorkPolicy.REPLACE, workRequest);
    }
}
