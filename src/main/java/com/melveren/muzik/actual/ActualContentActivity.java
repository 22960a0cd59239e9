/*
 * Displays one News item passed as the "actual" intent extra. onCreate binds the views, writes the
 * news date and time with Turkish names, then picks a layout by content type. Type 6 shows event
 * date, time and location cut from "<br/>"-separated segments of the news text, falling back to
 * HTML when those segments are missing; other types show only the HTML body. An app-bar offset
 * listener fades and scales the header and fills the toolbar title once it is collapsed far
 * enough. A redirect button, shown when a redirect title exists, opens type-8 targets in an
 * in-activity WebView and hands other targets to ContentRouter, but only while the network is
 * available.
 */
package com.melveren.muzik.actual;

import app.banner.ContentRouter;
import app.share.ShareHelper;
import app.util.DeviceUtils;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.melveren.muzik.R;
import com.melveren.muzik.models.News;
import com.melveren.muzik.models.RedirectInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.base.BaseActivity;

public class ActualContentActivity extends BaseActivity implements View.OnClickListener {
    public TextView titleText;
    public TextView subtitleText;
    public TextView contentText;
    public TextView locationText;
    public TextView dateText;
    public TextView timeText;
    public TextView toolbarTitleText;
    public TextView timeTitleText;
    public TextView locationTitleText;
    public ImageView headerImage;
    public AppBarLayout appBar;
    public AppCompatImageView shareButton;
    /**
     * Assigned once in onCreate from the "actual" extra; most methods here read it, so they rely
     * on onCreate having run first.
     */
    public News news;
    /**
     * Both map layouts are hidden on every content-type branch of onCreate.
     */
    public LinearLayout googleMapsLayout;
    public LinearLayout hmsMapsLayout;

    // Fades and scales the header as the app bar collapses; shows the title in the toolbar once collapsed far enough.
    private void updateHeaderAlpha(int totalRange, AppBarLayout layout, int offset) {
        // Offset runs from 0 when fully expanded to negative values while collapsing. With
        // totalRange 400, an offset of -100 gives (400 - 100) / 400 = 0.75 and -400 gives 0. A
        // totalRange of 0 makes the ratio NaN or infinite.
        float expandedRatio = (totalRange + offset) * 1.0F / (float)totalRange;
        StringBuilder sb = new StringBuilder();
        sb.append("addAppbarChangeLayout: alpha ->");
        sb.append(expandedRatio);
        this.headerImage.setScaleX(expandedRatio);
        this.headerImage.setScaleY(expandedRatio);
        this.headerImage.setAlpha(expandedRatio);
        this.titleText.setAlpha(expandedRatio);
        this.subtitleText.setAlpha(expandedRatio);
        // The threshold is on the absolute offset and is fixed rather than tied to totalRange:
        // -1000 shows the header, while -999 clears the title.
        if (Math.abs(offset) >= 1000) {
            this.toolbarTitleText.setText(this.news.getHeader());
        } else {
            this.toolbarTitleText.setText("");
        }
    }

    /**
     * Click handler for the redirect button; when offline it only shows the offline toast. Type 8
     * replaces the whole content view with a WebView layout that loads the redirect URL, so the
     * views bound in onCreate leave the screen. Other types go to ContentRouter with the type,
     * target id and URL.
     */
    private void handleRedirect(RedirectInfo redirectInfo, View view) {
        if (DeviceUtils.isNetworkAvailable(this.baseActivity)) {
            if (redirectInfo.getTargetType() == 8) {
                this.setContentView(R.layout.activity_actual_biletix);
                final WebView webView = (WebView) this.findViewById(R.id.webview_biletix);
                webView.getSettings().setJavaScriptEnabled(true);
                // A plain WebViewClient keeps links opening inside this WebView instead of in an
                // external browser.
                webView.setWebViewClient(new WebViewClient());
                webView.loadUrl(redirectInfo.getUrl());
            } else {
                app.banner.ContentRouter.route(this.baseActivity, redirectInfo.getTargetType(), redirectInfo.getTargetId(), redirectInfo.getUrl());
            }
        } else {
            this.checkOffline(true);
        }
    }

    /**
     * Clears the action-bar title because updateHeaderAlpha writes the collapsed title into
     * toolbarTitleText. The up arrow enabled here is handled in onOptionsItemSelected.
     */
    public final void setupToolbar(Toolbar toolbar) {
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setTitle("");
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Must run after headerImage is assigned. Glide loads the maxi image path asynchronously into
     * the header.
     */
    public final void loadHeaderImage() {
        final String pathMaxi = this.news.getImage().getPathMaxi();
        Glide.with(this.baseActivity).load(Uri.parse(pathMaxi)).into(this.headerImage);
    }

    /**
     * getRedirectTitle returns an empty title for null info, and an empty title hides the button
     * before redirectInfo is dereferenced. Otherwise content type 6 still hides the button. Other
     * types show it, give type-8 targets a magenta background and route clicks to handleRedirect.
     */
    public final void bindRedirectButton() {
        LinearLayout redirectButton = (LinearLayout) this.findViewById(R.id.btn_redirect);
        ImageView redirectImage = (ImageView) this.findViewById(R.id.imgRedirect);
        TextView redirectText = (TextView) this.findViewById(R.id.txtRedirect);
        Typeface typeface = DeviceUtils.getPoppinsMedium(this.baseActivity);
        final RedirectInfo redirectInfo = this.news.getRedirectInfo();
        String redirectTitle = this.getRedirectTitle(redirectInfo);
        int contentType = this.news.getContentType();
        if (!TextUtils.isEmpty(redirectTitle)) {
            if (contentType == 6) {
                redirectButton.setVisibility(View.GONE);
            } else {
                redirectButton.setVisibility(View.VISIBLE);
                if (redirectInfo.getTargetType() == 8) {
                    redirectButton.setBackgroundResource(R.drawable.magenta_rounded_25_btn_bg);
                }
                redirectButton.setOnClickListener(view -> handleRedirect(redirectInfo, view));
            }
            // The image and label are filled even when content type 6 hid the button.
            Glide.with(this.baseActivity).load(Uri.parse(this.news.getImage().getPathMaxi())).into(redirectImage);
            redirectText.setTypeface(typeface);
            redirectText.setText(redirectTitle);
        } else {
            redirectButton.setVisibility(View.GONE);
        }
    }

    /**
     * Splits on the literal "<br/>", so "a<br/>b<br/>c" gives three segments. String.split drops
     * trailing empty segments, so "a<br/>" gives one.
     */
    public final String[] splitLines(String text) {
        return text.split("<br/>");
    }

    public final void setupAppBarListener() {
        // Converts 140 dp to pixels and truncates to int, e.g. 420 at density 3.0.
        int toolBarHeight = (int) (getResources().getDisplayMetrics().density * 140.0F);
        StringBuilder sb = new StringBuilder();
        sb.append("addAppbarChangeLayout: toolBarHeight ");
        sb.append(toolBarHeight);
        // The listener's range is the header dimension minus that height. A 1200 px header at
        // density 3.0 gives 780, so the header fades to 0 at offset -780.
        int dark = this.getResources().getDimensionPixelOffset(R.dimen.performer_detail_iv_height) - toolBarHeight;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("addAppbarChangeLayout: dif ");
        stringBuilder.append(dark);
        this.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, offset) -> updateHeaderAlpha(dark, layout, offset));
    }

    /**
     * Returns true when offline, after showing a centered toast if showToast is set, and false
     * when online. handleRedirect calls it with true and ignores the result.
     */
    public final boolean checkOffline(final boolean showToast) {
        if (!DeviceUtils.isNetworkAvailable(this.baseActivity)) {
            final Toast toast;
            if (showToast) {
                toast = Toast.makeText(this.baseActivity, "Bu işlemi internet bağlantısı olmadan gerçekleştiremezsin.", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(final View button) {
        // Only the share button is registered with this listener. Sharing uses the image's large
        // path, whereas the screen shows the maxi path.
        if (button.getId() == R.id.imageViewShare) {
            ShareHelper.shareActual(this.baseActivity, this.news.getHeader(), this.news.getId(), this.news.getImage().getPathLarge());
        }

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.new_activity_actual_content2);
        // Needs extras holding an "actual" News; with no extras, getExtras() returns null and this
        // line throws.
        this.news = getIntent().getExtras().getParcelable("actual");
        final Toolbar toolBar = (Toolbar) this.findViewById(R.id.actualContentToolbar);
        this.titleText = (TextView) this.findViewById(R.id.txtActualTitle);
        this.timeTitleText = (TextView) this.findViewById(R.id.txtTimeTitleText);
        this.subtitleText = (TextView) this.findViewById(R.id.txtActualSubTitle);
        this.locationTitleText = (TextView) this.findViewById(R.id.txtActualLocationTitle);
        this.locationText = (TextView) this.findViewById(R.id.txtActualLocation);
        this.appBar = (AppBarLayout) this.findViewById(R.id.actualContentAppbar);
        this.toolbarTitleText = (TextView) this.findViewById(R.id.txtActualToolbar);
        // The toolbar title starts empty until the collapse listener fills it.
        this.toolbarTitleText.setText("");
        this.titleText.setText(this.news.getHeader());
        // The subtitle shows the category label from getToolbarTitle; for example, content type 5
        // shows the interviews string.
        this.subtitleText.setText(this.getToolbarTitle());
        this.shareButton = (AppCompatImageView) this.findViewById(R.id.imageViewShare);
        this.shareButton.setOnClickListener(this);
        this.setupToolbar(toolBar);
        this.setupAppBarListener();
        this.contentText = (TextView) this.findViewById(R.id.txtActualContent);
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("onCreate: ");
        logBuilder.append(this.news.getEventDate());
        logBuilder = new StringBuilder();
        logBuilder.append("onCreate: ");
        logBuilder.append(this.news.getNewsText());
        this.dateText = (TextView) this.findViewById(R.id.txtActualDate);
        this.timeText = (TextView) this.findViewById(R.id.txtActualTime);
        this.headerImage = (ImageView) this.findViewById(R.id.iv_bg_header);
        this.loadHeaderImage();
        this.googleMapsLayout = (LinearLayout) this.findViewById(R.id.linearLayoutGoogleMaps);
        this.hmsMapsLayout = (LinearLayout) this.findViewById(R.id.linearLayoutHmsMaps);
        logBuilder = new StringBuilder();
        logBuilder.append("onCreate: getNewsDate");
        logBuilder.append(this.news.getNewsDate());
        logBuilder = new StringBuilder();
        logBuilder.append("onCreate: getEventDate");
        logBuilder.append(this.news.getEventDate());
        // News dates are day/month/year with 24-hour time. On a parse failure only the stack trace
        // prints, and the date and time views keep their layout text.
        final SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

        try {
            final Date date = format.parse(this.news.getNewsDate());
            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            final int day = calendar.get(Calendar.DAY_OF_MONTH);
            final String dayOfWeekName = this.dayName(calendar.get(Calendar.DAY_OF_WEEK));
            // Calendar.MONTH is zero-based, matching the JANUARY = 0 checks in monthName.
            final int month = calendar.get(Calendar.MONTH);
            logBuilder = new StringBuilder();
            logBuilder.append("monthToText: ");
            logBuilder.append(month);
            final String monthText = this.monthName(month);
            final int hour = calendar.get(Calendar.HOUR_OF_DAY);
            final int minute = calendar.get(Calendar.MINUTE);
            // The day is not padded: day 5 gives "5 <month>, <weekday>".
            final String dateString = day + " " + monthText + ", " + dayOfWeekName;
            // twoDigits pads both parts, so hour 9 and minute 5 give "09:05".
            final String hourText = this.twoDigits(hour);
            final StringBuilder timeBuilder = new StringBuilder();
            timeBuilder.append(hourText);
            timeBuilder.append(":");
            timeBuilder.append(this.twoDigits(minute));
            final String timeString = timeBuilder.toString();
            this.dateText.setText(dateString);
            this.timeText.setText(timeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Content type 6 is also the value that hides the redirect button and that getToolbarTitle
        // maps to the activities category.
        if (this.news.getContentType() == 6) {
            this.contentText.setVisibility(View.GONE);
            this.subtitleText.setVisibility(View.VISIBLE);
            this.timeTitleText.setVisibility(View.VISIBLE);
            this.dateText.setVisibility(View.VISIBLE);
            // Overwrites the news date written above with the event date, which uses a different,
            // year-first format.
            this.dateText.setText(this.formatEventDate(this.news.getEventDate()));
            String locationTitle = this.extractLocationTitle(this.news.getNewsText());
            // Three or more segments mark structured event text: segment 0 supplies the time from
            // its seventh character, segment 2 the location title and segment 3 the location,
            // which is empty if absent. With fewer segments the location views stay as laid out
            // and the full text shows as HTML.
            if (locationTitle != null) {
                this.locationTitleText.setVisibility(View.VISIBLE);
                this.locationTitleText.setText(this.extractLocationTitle(this.news.getNewsText()));
                this.locationText.setVisibility(View.VISIBLE);
                this.locationText.setText(this.extractLocation(this.news.getNewsText()));
                this.timeText.setVisibility(View.VISIBLE);
                this.timeText.setText(this.extractTime(this.news.getNewsText()));
            } else {
                this.contentText.setVisibility(View.VISIBLE);
                this.contentText.setText(Html.fromHtml(this.news.getNewsText()));
            }

            this.googleMapsLayout.setVisibility(View.GONE);
            this.hmsMapsLayout.setVisibility(View.GONE);
        } else {
            this.googleMapsLayout.setVisibility(View.GONE);
            this.hmsMapsLayout.setVisibility(View.GONE);
            this.subtitleText.setVisibility(View.GONE);
            this.timeTitleText.setVisibility(View.GONE);
            this.dateText.setVisibility(View.GONE);
            this.timeText.setVisibility(View.GONE);
            this.locationTitleText.setVisibility(View.GONE);
            this.locationText.setVisibility(View.GONE);
            this.contentText.setVisibility(View.VISIBLE);
            this.contentText.setText(Html.fromHtml(this.news.getNewsText()));
        }

        this.bindRedirectButton();
        this.showMiniPlayer();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The up arrow enabled in setupToolbar finishes this activity, returning to whatever
        // started it.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Maps Calendar.DAY_OF_WEEK values, SUNDAY = 1 through SATURDAY = 7, to Turkish day names; any
     * other value gives "".
     */
    public final String dayName(int dayOfWeek) {
        return dayOfWeek != Calendar.SUNDAY ? (dayOfWeek != Calendar.MONDAY ? (dayOfWeek != Calendar.TUESDAY ? (dayOfWeek != Calendar.WEDNESDAY ? (dayOfWeek != Calendar.THURSDAY ? (dayOfWeek != Calendar.FRIDAY ? (dayOfWeek != Calendar.SATURDAY ? "" : "Cumartesi") : "Cuma") : "Perşembe") : "Çarşamba") : "Salı") : "Pazartesi") : "Pazar";
    }

    /**
     * Pads only values below 10, so 7 gives "07" and 12 gives "12".
     */
    public final String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * Event dates are year-month-day with 24-hour time, unlike the news date parsed in onCreate.
     * The result has the same "<day> <month>, <weekday>" shape. An unparseable value prints the
     * trace and returns "", which blanks the date view.
     */
    public final String formatEventDate(String eventDate) {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            final Date date = format.parse(eventDate);
            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            final int day = calendar.get(Calendar.DAY_OF_MONTH);
            final String monthText = this.monthName(calendar.get(Calendar.MONTH));
            final String dayOfWeekName = this.dayName(calendar.get(Calendar.DAY_OF_WEEK));
            return day + " " + monthText + ", " + dayOfWeekName;
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    public final String extractLocation(String text) {
        // Reads the fourth segment, and returns "" when the text has fewer than four segments.
        String[] lines = this.splitLines(text);
        return lines.length >= 4 ? lines[3] : "";
    }

    /**
     * Returns the third segment, or null when there are fewer than three; onCreate treats null as
     * unstructured text and shows the HTML body.
     */
    public final String extractLocationTitle(String text) {
        String[] lines = this.splitLines(text);
        return lines.length >= 3 ? lines[2] : null;
    }

    /**
     * Drops the first six characters of the first segment, so "abcdef20:00" gives "20:00". A
     * shorter first segment throws StringIndexOutOfBoundsException.
     */
    public final String extractTime(String text) {
        return this.splitLines(text)[0].substring(6);
    }

    /**
     * Content types 4, 5 and 6 get their own category strings, and any other value gets the
     * generic one. The map activities repeat this mapping for their action-bar titles.
     */
    public final String getToolbarTitle() {
        switch (this.news.getContentType()) {
            case 4:
                return this.getString(R.string.actual_news);
            case 5:
                return this.getString(R.string.actual_interviews);
            case 6:
                return this.getString(R.string.actual_activities);
            default:
                return this.getString(R.string.actuals);
        }
    }

    /**
     * Null info or an empty title gives "", which hides the redirect button. For target types 1,
     * 2, 3 and 7 the label is a fixed resource string, and the info's title only decides
     * visibility. Any other type, including 8, shows the title itself.
     */
    public String getRedirectTitle(RedirectInfo info) {
        if (info != null && !TextUtils.isEmpty(info.getTitle())) {
            switch (info.getTargetType()) {
                case 1:
                    return this.getString(R.string.actual_redirect_song);
                case 2:
                    return this.getString(R.string.actual_redirect_album);
                case 3:
                    return this.getString(R.string.actual_redirect_performer);
                case 7:
                    return this.getString(R.string.actual_redirect_video);
                default:
                    return info.getTitle();
            }
        } else {
            return "";
        }
    }

    /**
     * Expects the zero-based Calendar.MONTH value, JANUARY = 0 through DECEMBER = 11, and returns
     * the Turkish month name, or "" for anything else.
     */
    public final String monthName(int month) {
        return month != Calendar.JANUARY ? (month != Calendar.FEBRUARY ? (month != Calendar.MARCH ? (month != Calendar.APRIL ? (month != Calendar.MAY ? (month != Calendar.JUNE ? (month != Calendar.JULY ? (month != Calendar.AUGUST ? (month != Calendar.SEPTEMBER ? (month != Calendar.OCTOBER ? (month != Calendar.NOVEMBER ? (month != Calendar.DECEMBER ? "" : "Aralık") : "Kasım") : "Ekim") : "Eylül") : "Ağustos") : "Temmuz") : "Haziran") : "Mayıs") : "Nisan") : "Mart") : "Şubat") : "Ocak";
    }
}
