/*
 * Custom view with two agreement rows, each holding a checkbox, an alert text and a tappable link
 * text that opens the agreement page in a WebViewActivity. Whether each row is required comes from
 * layout attributes, and rows that are not required are hidden when the view is built. Checkbox
 * changes are reported to the agreement listener, while validateAgreements checks the boxes on
 * demand and shows or hides each row's alert when error messages are enabled. setAgreementListener
 * must be called before any box can be toggled, since both change handlers call the listener
 * without a null check.
 */
package com.melveren.muzik.components;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.listener.ToggleListener;
import app.settings.WebPageFragment;

import com.melveren.muzik.R;
import com.melveren.muzik.main.ListenerFragment;
import com.melveren.muzik.webview.WebViewActivity;

/**
 * Two agreement rows with checkboxes. The listener hears true only while every shown box is checked.
 */
public class AgreementsComponent extends LinearLayout {

    /**
     * Whether each row is shown and must be checked; read once in the constructor, defaulting to
     * true.
     */
    public Boolean    endUserRequired;
    public Boolean    infoFormRequired;
    /**
     * When false, validateAgreements still computes its result but leaves every alert's visibility
     * unchanged.
     */
    public Boolean    errorMessageEnabled = true;

    public CheckBox   endUserCheckbox;
    public CheckBox   infoFormCheckbox;

    public TextView   endUserAlert;
    public TextView   infoFormAlert;

    public TextView   endUserLink;
    public TextView   infoFormLink;

    public Context context;
    public ToggleListener agreementListener;
    public LinearLayout agreementsLayout;
    public LinearLayout endUserLayout;
    public LinearLayout infoFormLayout;

    public BaseActivity    baseActivity;
    public ListenerFragment.Host navigation;


    public AgreementsComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.AgreementsComponent,
                0, 0);
        // Read by index within the AgreementsComponent styleable; an attribute left out of the
        // layout makes its row required.
        endUserRequired = a.getBoolean(0, true);
        infoFormRequired = a.getBoolean(1, true);

        LayoutInflater.from(getContext()).inflate(R.layout.view_agreement_component, this, true);

        agreementsLayout  = findViewById(R.id.ll_agreements);
        endUserLayout = findViewById(R.id.ll_end_user_licence_agreement);
        infoFormLayout = findViewById(R.id.ll_read_information_form_and_agreement);
        endUserAlert = findViewById(R.id.tv_end_user_licence_agreement_alert);
        // Alerts start INVISIBLE rather than GONE, so they keep their space and showing them later
        // does not shift the layout.
        endUserAlert.setVisibility(View.INVISIBLE);
        endUserLink = findViewById(R.id.tv_end_user_licence_agreement_link);
        infoFormAlert = findViewById(R.id.tv_read_information_form_and_agreement_alert);
        infoFormAlert.setVisibility(View.INVISIBLE);

        // Only characters 0 to 33 of the string get the link colour and underline; the string must
        // be at least that long or substring throws.
        endUserLink.setText(buildLinkText(context.getResources().getString(R.string.end_user_licence_agreement_text), context.getResources().getColor(R.color.angreement_color), 0, 33));
        endUserLink.setOnClickListener(view -> {
            openEndUserLicence(context, view);

        });

        infoFormLink = findViewById(R.id.tv_read_information_form_and_agreement_link);
        // Same styling as the end-user link, with characters 0 to 57 highlighted.
        infoFormLink.setText(buildLinkText(context.getResources().getString(R.string.read_information_form_and_agreement_text), context.getResources().getColor(R.color.angreement_color), 0, 57));
        infoFormLink.setOnClickListener(view -> openInfoFormAgreement(context, view));
        infoFormCheckbox = findViewById(R.id.checkbox_information_form_and_agreement);

        endUserCheckbox = findViewById(R.id.checkbox_end_user_licence_agreement);
        // Handlers are attached after both checkboxes are found, because each handler reads the
        // other box's state.
        endUserCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> onEndUserChecked(buttonView,isChecked));
        infoFormCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> onInfoFormChecked(buttonView,isChecked));
        updateVisibility();
    }

    /**
     * son kullanıcı sözleşmesi sayfasını açar
     */
    private void openEndUserLicence (Context context, View view){
        // URL and title travel inside a Bundle stored under the URL extra, with ACTIVITY set to
        // true, the same shape openInfoFormAgreement builds.
        Bundle bundle = new Bundle();
        bundle.putString("URL", getEndUserUrl());
        bundle.putString("TITLE","Son Kullanıcı Lisans Sözleşmesi");
        bundle.putBoolean("ACTIVITY", true);
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", bundle);
        context.startActivity(intent);
    }

    /**
     * son kullanıcı sözleşmesi URL'i döndürür.
     */
    private String getEndUserUrl(){
        String link = "https://tonix.example/license-agreement";
        return link;
    }

    /**
     * Ön bilgilendirme formu ve sözleşmesi URL'i döndürür.
     */
    private String getReadInformationUrl(){
        String link = "https://tonix.example/info-sales-agreement";
        return link;
    }

    /**
     * Ön bilgilendirme formu ve sözleşmesi sayfasını açar
     */
    private void openInfoFormAgreement(Context context , View view) {
        WebPageFragment webPageFragment = new WebPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("URL", getReadInformationUrl());
        bundle.putString("TITLE","Tonix Üyelik-Ön Bilgilendirme Formu ve Sözleşmesi");
        bundle.putBoolean("ACTIVITY", true);
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", bundle);
        context.startActivity(intent);
    }

    private void onInfoFormChecked(CompoundButton buttonView, boolean isChecked) {
        // A row that is not required is hidden and counts as accepted.
        if ((!endUserRequired || endUserCheckbox.isChecked()) && isChecked){
            // Example: end-user row required and already checked, info box just checked: the
            // listener gets true; unchecking either box sends false.
            agreementListener.onChanged(isChecked);
        }else{
            agreementListener.onChanged(false);
        }
    }

    private void onEndUserChecked(CompoundButton buttonView, boolean isChecked) {
        // Mirror of onInfoFormChecked: true only when this box is checked and the info-form row is
        // either not required or already checked.
        if ((!infoFormRequired || infoFormCheckbox.isChecked()) && isChecked){
            agreementListener.onChanged(isChecked);
        }else{
            agreementListener.onChanged(false);
        }
    }

    /**
     * sözleşmeleri denetler
     */
    public Boolean validateAgreements(){
        // Each required row is checked on its own, so a single call updates both alerts instead of
        // stopping at the first failure.
        Boolean res = true;
        if(endUserRequired){
            if (!endUserCheckbox.isChecked()){
                if(errorMessageEnabled) {
                    endUserAlert.setVisibility(View.VISIBLE);
                }
                res = false;
            }else{
                if(errorMessageEnabled) {
                    endUserAlert.setVisibility(View.INVISIBLE);
                }
            }
        }
        if(infoFormRequired){
            if (!infoFormCheckbox.isChecked()){
                if(errorMessageEnabled) {
                    infoFormAlert.setVisibility(View.VISIBLE);
                }
                res = false;
            }else{
                if(errorMessageEnabled) {
                    infoFormAlert.setVisibility(View.INVISIBLE);
                }
            }
        }
        // With neither row required, res stays true but the method still returns false.
        return res && (endUserRequired || infoFormRequired);
    }

    /**
     * gerekmeyen sözleşme satırlarını gizler
     */
    public final void updateVisibility(){
        // GONE removes the row from layout; nothing here makes a hidden row visible again if the
        // flags change later.
        if (!endUserRequired)
            endUserLayout.setVisibility(View.GONE);
        if (!infoFormRequired)
            infoFormLayout.setVisibility(View.GONE);
    }

    /**
     * Builds text whose linkStartIndex to linkEndIndex part is coloured and underlined, followed
     * by the rest of the string unstyled; characters before linkStartIndex are dropped. Spans
     * start at linkStartIndex in a builder that begins with the link, so with the start of 0 both
     * callers pass they cover the whole link.
     */
    public final SpannableStringBuilder buildLinkText(CharSequence stringText, int linkHighlightColor, int linkStartIndex, int linkEndIndex) {
        String spantext = String.valueOf(stringText);
        String link = spantext.substring(linkStartIndex, linkEndIndex);
        String extra = spantext.substring(linkEndIndex);

        SpannableStringBuilder spanText = new SpannableStringBuilder(link);

        spanText.setSpan(new ForegroundColorSpan(linkHighlightColor), linkStartIndex, link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new UnderlineSpan(), linkStartIndex, link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanText.append(extra);

        return spanText;
    }

    public void setAgreementListener(ToggleListener listener) {
        this.agreementListener = listener;
    }

    public void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public void setErrorMessage(boolean status) {
        errorMessageEnabled = status;
    }

    public void setNavigation(ListenerFragment.Host navigation) {
        this.navigation = navigation;
    }

    /**
     * Any value other than GONE, VISIBLE or INVISIBLE is ignored and the current visibility kept.
     */
    public void setVisible(int flag) {
        if (flag == View.GONE || flag == View.VISIBLE || flag == View.INVISIBLE){
            agreementsLayout.setVisibility(flag);
        }

    }
}
