/*
 * A LinearLayout that shows a package's member phone list and a bottom sheet for entering a new
 * number. The host calls setBaseActivity first, which builds the AddPhoneListAdapter that nearly
 * all other methods read, then setLimit, setPackageName and setAddPhoneListener. A number typed in
 * the sheet is normalised, checked against the adapter's sub list and handed to the
 * AddPhoneCallback. addPhone and removePhone change the adapter and then refresh the
 * remaining-slot text, while addMemberPhoneList holds the row models built by addPhoneItem and
 * addContactPhones.
 */
package com.melveren.muzik.components.addphone;

import addphone.AddPhoneListAdapter;
import addphone.PhoneSubListAdapter;

import app.base.BaseActivity;
import app.util.AlertDialogHelper;
import app.util.BottomSheetAlert;
import app.util.DeviceUtils;
import app.util.PhoneNumberFormatter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.melveren.muzik.R;
import com.melveren.muzik.models.AddPhoneItemModel;
import com.melveren.muzik.models.IdAndMsisdn;

import java.util.ArrayList;
import java.util.List;

import callback.AddPhoneCallback;

public class AddPhoneComponent extends LinearLayout implements PhoneSubListAdapter.ItemClickListener {

    /**
     * Bound as a method reference when the field is initialised, so it is ready when the
     * constructor attaches it to the add button.
     */
    public View.OnClickListener addMemberClickListener = this::showAddPhoneDialog;

    public TextView titleText;
    public RelativeLayout addMemberButton;
    public RecyclerView phoneRecyclerView;
    public AddPhoneListAdapter addPhoneListAdapter;
    public TextView maxLimitText;
    public BaseActivity baseActivity;
    public BottomSheetDialog addPhoneDialog;
    /**
     * Number of member phones that may be added. It stays 0 until setLimit, and while it is 0
     * showAddPhoneDialog always shows the limit alert instead of the sheet, since no count is
     * below 0.
     */
    public int maxMemberCount = 0;
    public LinearLayout lytNewSubScribeSection;
    public ProgressBar pbAddComponent;
    public AddPhoneCallback setAddPhoneListener;
    /**
     * Row models for the adapter: addPhoneItem appends type 0 rows holding one number, and
     * addContactPhones appends a type 1 row holding a list of numbers.
     */
    public ArrayList<AddPhoneItemModel> addMemberPhoneList = new ArrayList();
    /**
     * Package name inserted into the title and the sheet's texts; it is empty until setPackageName
     * runs.
     */
    public String commercialName = "";

    public AddPhoneComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        context.getTheme().obtainStyledAttributes(attrs, R.styleable.AddPhoneComponent, 0, 0);
        // Inflates with attachToRoot true, so the layout's views become children of this component
        // and findViewById on root finds them.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_addphone_component, this, true);
        pbAddComponent = root.findViewById(R.id.PBAddComponent);
        titleText = root.findViewById(R.id.txtComponentTitle);
        addMemberButton = root.findViewById(R.id.btnAddNewFamilyMember);
        addMemberButton.setOnClickListener(addMemberClickListener);
        phoneRecyclerView = root.findViewById(R.id.rvAddPhoneList);
        maxLimitText = root.findViewById(R.id.newPhoneAddMoreTitle);
        lytNewSubScribeSection = root.findViewById(R.id.lytNewSubScribeSection);
    }

    public void setPackageName(String packageName) {
        commercialName = packageName;
        // Reads baseActivity, so setBaseActivity has to come first.
        Typeface poppinsMedium = DeviceUtils.getPoppinsMedium(baseActivity);
        titleText.setTypeface(poppinsMedium);
        titleText.setText(getResources().getString(R.string.member_of_packeges_title, commercialName));
    }

    public void setProgress(boolean isActive) {
        if (isActive) {
            pbAddComponent.setVisibility(View.VISIBLE);
        } else {
            pbAddComponent.setVisibility(View.GONE);
        }
    }

    /**
     * Only empties the model list and does not tell the adapter, so the screen changes only after
     * a later notifyAdapterChanged or addContactPhones call.
     */
    public void clearPhoneItems() {
        addMemberPhoneList.clear();
    }


    public void setPhoneAdapterList(ArrayList<AddPhoneItemModel> itemList) {
        notifyAdapterChanged();
    }

    /**
     * Needs the adapter, which is created only in setBaseActivity.
     */
    public void notifyAdapterChanged(){
        addPhoneListAdapter.notifyDataSetChanged();
    }

    /**
     * The flag lets callers append several rows and redraw once at the end.
     */
    public void addPhoneItem(String phoneNumber,Boolean notifyAdapterChanged){
        addMemberPhoneList.add(new AddPhoneItemModel(0, phoneNumber));
        if(notifyAdapterChanged){
            notifyAdapterChanged();
        }
    }

    /**
     * The change goes through the adapter's sub list, and the remaining-slot text is recomputed
     * from the new count before the list is redrawn.
     */
    public void addPhone(String phone) {
        addPhoneListAdapter.addPhone(phone);
        setUpAddPhoneUi();
        notifyAdapterChanged();
    }

    public void removePhoneAt(int position) {
        addPhoneListAdapter.removePhone(position);
        setUpAddPhoneUi();
        notifyAdapterChanged();
    }

    /**
     * Finds the first exact string match. A number that differs only in spaces or prefix is not
     * found, and nothing happens when the number is absent.
     */
    public void removePhone(String phone) {
        ArrayList<String> subListPhones = addPhoneListAdapter.getSubListData();
        boolean isExist = false;
        int position = -1;
        for (int i = 0; i < subListPhones.size(); i++) {
            if (subListPhones.get(i).equals(phone)) {
                isExist = true;
                position = i;
                break;
            }
        }
        if (isExist) {
            removePhoneAt(position);
        }
    }

    public final boolean isPhoneExist(String phone) {
        ArrayList<String> phones = addPhoneListAdapter.getSubListData();
        for (String item : phones) {
            if (item.equals(phone)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Remaining slots are maxMemberCount minus the sub list count. With setLimit(4),
     * maxMemberCount is 3: one phone shows 2 in the text, and three phones hide the add section.
     */
    public final void setUpAddPhoneUi() {
        int subListCount = addPhoneListAdapter.getSubListCount();
        int maxAddMember = maxMemberCount - subListCount;
        if (maxAddMember == 0) {
            lytNewSubScribeSection.setVisibility(GONE);
        } else {
            lytNewSubScribeSection.setVisibility(VISIBLE);
            maxLimitText.setText(baseActivity.getResources().getString(R.string.add_phone_max_limit_text, String.valueOf(maxAddMember)));
        }
    }

    /**
     * Creates the adapter and wires the RecyclerView, so it must run before setLimit, addPhone,
     * addContactPhones or opening the sheet.
     */
    public void setBaseActivity(BaseActivity activity) {
        baseActivity = activity;
        setupRecyclerview();
    }

    /**
     * Skips contacts already in the sub list, converts the rest to international form and wraps
     * them all in one type 1 row. A null or empty list still appends an empty type 1 row. An
     * exception part way through keeps the numbers collected up to that point.
     */
    public void addContactPhones(List<IdAndMsisdn> contactPhones,Boolean notifyAdapterChanged) {
        ArrayList<String> items = new ArrayList<>();
        phone.PhoneNumberFormatter phoneFormatter = new phone.PhoneNumberFormatter();
        if (contactPhones != null) {
            try {
             if(contactPhones.size()>0){
                 for (IdAndMsisdn item : contactPhones) {
                     if (!isPhoneExist(item.getMsisdn())) {
                         items.add(phoneFormatter.toInternational(item.getMsisdn()));
                     }
                 }
             }
            }catch (Exception e){
            }
        }
        addMemberPhoneList.add(new AddPhoneItemModel(1, items));
        // Hands the whole model list, earlier rows included, to the adapter.
        addPhoneListAdapter.setItems(addMemberPhoneList);
        if(notifyAdapterChanged){
            notifyAdapterChanged();
        }
    }

    public final void setupRecyclerview() {
        addPhoneListAdapter = new AddPhoneListAdapter(baseActivity, this);
        phoneRecyclerView.setAdapter(addPhoneListAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false);
        phoneRecyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Validates the sheet's input when the accept button is pressed. It reads the outer
     * component's baseActivity and isPhoneExist directly, and uses the passed component for the
     * listener and the dialog.
     */
    public class PhoneSubmitListener implements OnClickListener {

        private TextInputLayout textField;
        private EditText editText;
        private AddPhoneComponent component;


        public PhoneSubmitListener(AddPhoneComponent component, TextInputLayout textField, EditText editText) {
            this.component = component;
            this.textField = textField;
            this.editText = editText;
        }

        @Override
        public void onClick(View v) {
            // Empty input shows a bottom alert and leaves the sheet open.
            if (textField.getEditText().getText().length() == 0) {
                BottomSheetAlert.show(baseActivity, 8, null, "Lütfen bir numara ekleyin.", true, null);
            } else {
                // An enabled helper text on the field is treated as an invalid number.
                if (!textField.isHelperTextEnabled()) {
                    // Strips spaces and prepends "90", e.g. "555 123 45 67" becomes
                    // "905551234567", which is the form compared against the sub list.
                    String phone = "90" + editText.getText().toString().replace(" ", "");
                    if (isPhoneExist(phone)) {
                        AlertDialogHelper.showDialog(baseActivity, true, 8, null, "Listede olmayan bir numarayı girmeyi deneyin lütfen.",
                                false, null, null, null, null,
                                "Tamam", new DuplicatePhoneHandler(), false, null);
                    } else {
                        // The component does not add the number itself: the callback receives it,
                        // and the sheet closes.
                        component.setAddPhoneListener.onPhoneAdded(phone);
                        component.addPhoneDialog.dismiss();
                    }
                } else {
                    AlertDialogHelper.showDialog(baseActivity, true, 8, null, "Lütfen doğru bir telefon numarası giriniz.",
                            false, null, null, null, null,
                            "Tamam", new InvalidPhoneHandler(), false, null);
                }
            }
        }

        /**
         * Both handlers only close the alert when its button fires, which leaves the sheet open
         * for another try.
         */
        public class DuplicatePhoneHandler extends Handler {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                AlertDialogHelper.dismissDialog();
            }
        }

        public class InvalidPhoneHandler extends Handler {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                AlertDialogHelper.dismissDialog();
            }
        }
    }


    private void dismissAddDialog(View v) {
        addPhoneDialog.dismiss();
    }

    @Override
    public void onItemClick(int position, String phone) {
        setAddPhoneListener.onPhoneItemClick(position, phone);
    }

    public void setAddPhoneListener(AddPhoneCallback listener) {
        setAddPhoneListener = listener;
    }

    /**
     * Stores one below limit as the maximum, e.g. limit 4 gives 3 addable phones. The adapter's
     * selected position gets that same value before the slot text is refreshed.
     */
    public void setLimit(int limit) {
        maxMemberCount = limit - 1;
        addPhoneListAdapter.setSelectedPosition(limit - 1);//bu adetin pozisyonunu set ediyoruz.
        setUpAddPhoneUi();
    }

    /**
     * Height in pixels of the default display, used to size the sheet's content.
     */
    private int getWindowHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        baseActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Refuses when the sub list already holds maxMemberCount numbers. Otherwise it builds a new
     * BottomSheetDialog on every call, replacing addPhoneDialog.
     */
    private void showAddPhoneDialog(View view) {
        int activeSubCount = addPhoneListAdapter.getSubListCount();
        if (activeSubCount >= maxMemberCount) {
            AlertDialogHelper.showDialog(baseActivity, true, 8, null, "Daha Fazla Kullanıcı Ekleyemezsiniz.",
                    false, null, null, null, null,
                    "Tamam", null, false, null);
        } else {
            addPhoneDialog = new BottomSheetDialog(baseActivity);
            addPhoneDialog.setContentView(R.layout.add_premium_family_member_dialog);
            ConstraintLayout constraintContent = addPhoneDialog.findViewById(R.id.constraintLayoutContent);
            ViewGroup.LayoutParams constraintParams = constraintContent.getLayoutParams();
            int windowHeight = getWindowHeight();
            // Stretches the content to the full display height, and the later STATE_EXPANDED makes
            // the sheet open fully instead of peeking.
            if (constraintParams != null)
                constraintParams.height = windowHeight;
            constraintContent.setLayoutParams(constraintParams);
            TextInputLayout textField = addPhoneDialog.findViewById(R.id.text_field_phone);
            ImageView imgBottomSheetClose = addPhoneDialog.findViewById(R.id.btnAddMemberClose);
            EditText editText = addPhoneDialog.findViewById(R.id.et_phone_number);
            // The formatter is given the text field, whose helper text state PhoneSubmitListener
            // later reads.
            editText.addTextChangedListener(new PhoneNumberFormatter(editText, textField, baseActivity.getString(R.string.phone_format)));
            ImageView imgBottomSheetAccept = addPhoneDialog.findViewById(R.id.buttonAddMemberApprove);
            String description = getResources().getString(R.string.add_family_members_text, commercialName);
            String title = getResources().getString(R.string.premium_multisubscribe_package_text, commercialName);
            TextView textViewDescription = addPhoneDialog.findViewById(R.id.bottomSheetPackageDescription);
            textViewDescription.setText(description);
            TextView textViewTitle = addPhoneDialog.findViewById(R.id.bottomSheetPackageTitle);
            textViewTitle.setText(title);
            imgBottomSheetClose.setOnClickListener(this::dismissAddDialog);
            imgBottomSheetAccept.setOnClickListener(new PhoneSubmitListener(AddPhoneComponent.this, textField, editText));
            addPhoneDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            addPhoneDialog.show();
        }
    }
}
