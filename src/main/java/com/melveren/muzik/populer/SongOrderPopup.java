/*
 * Shows a small popup listing three periods (last week, last month, all times) beside an anchor
 * view. It highlights the current period and reports a tap to a SongOrderPopupListener. The
 * constructor inflates and wires the views, and show then creates the PopupWindow, places it next
 * to the anchor and dims the window behind. A tap calls the listener and closes the popup, except
 * in offline mode, where taps are ignored.
 */
package com.melveren.muzik.populer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melveren.muzik.R;
import app.base.BaseActivity;
import com.melveren.muzik.offline.OfflineController;

public class SongOrderPopup {

    /**
     * MostStreamedFragment also sends these codes to the server as its order parameter.
     */
    public static final int LAST_WEEK_ORDER = 1;
    public static final int LAST_MONTH_ORDER = 2;
    public static final int ALL_TIMES_ORDER = 3;

    public View anchorView, popupView;
    public BaseActivity activity;
    public SongOrderPopupListener listener;
    public PopupWindow popupWindow;

    public TextView lastWeekTextView, lastMonthTextView, allTimesTextView;

    /**
     * This is used only to highlight the matching row; a tap does not update it.
     */
    public int selectedOrder;

    public interface SongOrderPopupListener {
        void setOrder(int order);
    }

    /**
     * Only the views are built here. show must be called before dismiss, because popupWindow is
     * created in show.
     */
    public SongOrderPopup(BaseActivity activity, View anchorView, SongOrderPopupListener listener, int selectedOrder) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.listener = listener;
        this.selectedOrder = selectedOrder;
        setPopupView();
    }

    @SuppressLint("InflateParams")
    private void setPopupView() {
        popupView = LayoutInflater.from(activity).inflate(R.layout.song_order, null);

        lastWeekTextView = (TextView) popupView.findViewById(R.id.tv_last_week);
        lastMonthTextView = (TextView) popupView.findViewById(R.id.tv_last_month);
        allTimesTextView = (TextView) popupView.findViewById(R.id.tv_all_times);
        lastWeekTextView.setOnClickListener(clickListener);
        lastMonthTextView.setOnClickListener(clickListener);
        allTimesTextView.setOnClickListener(clickListener);

        setSelectedOrder();
    }

    private void setSelectedOrder() {
        int selectedColor = ContextCompat.getColor(activity, R.color.home_purple);
        // Only the matching row is recolored. Any other value leaves all three rows in their
        // layout color.
        switch (selectedOrder) {
            case LAST_WEEK_ORDER:
                lastWeekTextView.setTextColor(selectedColor);
                break;
            case LAST_MONTH_ORDER:
                lastMonthTextView.setTextColor(selectedColor);
                break;
            case ALL_TIMES_ORDER:
                allTimesTextView.setTextColor(selectedColor);
                break;
        }
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * setPopupView attaches it.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // In offline mode the tap is ignored, and the popup stays open.
            if (OfflineController.isOfflineModeOn(activity)) {
                return;
            }

            switch (view.getId()) {
                case R.id.tv_last_week:
                    listener.setOrder(LAST_WEEK_ORDER);
                    break;
                case R.id.tv_last_month:
                    listener.setOrder(LAST_MONTH_ORDER);
                    break;
                case R.id.tv_all_times:
                    listener.setOrder(ALL_TIMES_ORDER);
                    break;
            }

            // The popup closes after any tap, even on a view outside the three cases.
            dismiss();
        }
    };


    public void show() {

        // A focusable popup with outside touch enabled and a background set closes when the user
        // touches outside it.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);

        // The content is measured before it is shown so its size can be used to place it.
        popupView.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int popupViewWidth = popupView.getMeasuredWidth();
        int popupViewHeight = popupView.getMeasuredHeight();

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int screenHeight = point.y;

        // get anchor button rectangle
        Rect anchorRect = new Rect(location[0], location[1], location[0] + anchorView.getWidth(), location[1]
                + anchorView.getHeight());

        float density = activity.getResources().getDisplayMetrics().density;

        // The x position puts the popup's right edge at the anchor's horizontal centre, so it
        // opens to the left of the anchor.
        int popupXOffset = (int) (anchorRect.centerX() - popupViewWidth - 0 * density);
        int popupYOffset = anchorRect.centerY() - popupViewHeight / 2;

        // The popup is first centred vertically on the anchor and then kept 30dp from the screen
        // edges. For example, with density 2 the margin is 60px; with a screen height of 1920, a
        // popup height of 400 and an anchor centre at 1850, the offset of 1650 would end at 2050,
        // beyond 1860, so it becomes 1920 - 400 - 60 = 1460.
        int popupMargin = (int) (30 * density);

        // when the popup is out of the top side
        if (popupYOffset < popupMargin) {
            popupYOffset = popupMargin;
        }

        // when the popup is out of the bottom side
        if (popupYOffset + popupViewHeight > screenHeight - popupMargin) {
            popupYOffset = screenHeight - popupViewHeight - popupMargin;
        }

        // show popup at the given point
        popupWindow.showAtLocation(popupView, Gravity.NO_GRAVITY, popupXOffset, popupYOffset);

        // get popup wrapper view
        View popupWrapperView = (View) popupWindow.getContentView().getParent();

        // from API 23 on, the wrapper is one parent further up
        if (Build.VERSION.SDK_INT >= 23) {
            popupWrapperView = (View) popupWrapperView.getParent();
        }

        // set dim color
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

        // This must run after showAtLocation, because the wrapper gets its window layout params
        // only once the popup is shown. The flags are replaced by FLAG_DIM_BEHIND with a dim
        // amount of 0.3, and updateViewLayout applies this so the screen behind darkens while the
        // popup is open.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) popupWrapperView.getLayoutParams();
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.3f;

        windowManager.updateViewLayout(popupWrapperView, params);
    }

}
