/*
 * Lists the user's registered offline devices from the ManageOfflineDevices singleton and lets the
 * user pick one to remove. Tapping a row stores it in selectedDevice, which the inner adapter also
 * reads to highlight that row. The premium button sends a delete request with operation 2 for the
 * chosen device. On success the dialog closes and the singleton is discarded and rebuilt, which
 * triggers a fresh device fetch and the deleted-device check. On failure the error is passed to
 * SoapResult.
 */
package com.melveren.muzik.offline;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.melveren.muzik.R;
import com.melveren.muzik.main.MusicToast;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.OfflineDevice;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;
import com.melveren.muzik.webservice.SoapResult;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class ManageOfflineDeviceDialog extends DialogFragment {
    /**
     * Written by a row tap, read by getView to mark the row, and sent by manageOfflineDevice; null
     * means no device has been chosen yet.
     */
    public OfflineDevice selectedDevice = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.manageoffline_devices_dialog, container, false);

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the layout's own drawing visible around the
        // list.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ListView offlineDeviceListView = (ListView) rootView.findViewById(R.id.lv_offline_devices);
        // The adapter keeps the singleton's list as it is at this moment.
        // ManageOfflineDevices.isOfflineDeviceAvailable adds this dialog only after walking that
        // list, so the list is non-null on that path.
        ManageOfflineDeviceAdapter manageOfflineDeviceAdapter = new ManageOfflineDeviceAdapter(ManageOfflineDevices.getInstance(getContext()).offlineDevices);
        offlineDeviceListView.setAdapter(manageOfflineDeviceAdapter);

        ImageButton dismissButton = (ImageButton) rootView.findViewById(R.id.ibtn_dismiss_dialog);
        Button premiumButton = (Button) rootView.findViewById(R.id.btn_premium);

        dismissButton.setOnClickListener(clickListener);
        premiumButton.setOnClickListener(clickListener);

        return rootView;
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ibtn_dismiss_dialog:
                    dismiss();
                    break;
                case R.id.btn_premium:
                    manageOfflineDevice();
                    break;
            }
        }
    };

    public void manageOfflineDevice() {
        // With no selection it shows a toast and sends nothing.
        if(selectedDevice == null) {
            MusicToast.getInstance(getContext()).show("Cihaz seçin");
            return;
        }

        SoapRequestAsync soapRequestAsync = new SoapRequestAsync(getContext(), deleteListener);
        // 2: delete the selected device
        SoapObject request = Soap.manageOfflineDevices(Login.getInstance().getUserInfo().getId(), selectedDevice.getDeviceId(), 2,
                selectedDevice.getDescription(),Login.getInstance().getKey());
        soapRequestAsync.showDialog(true);
        soapRequestAsync.setCancelable(false);
        soapRequestAsync.execute(request);
    }

    public SoapResponseListener deleteListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject soapObject) {
            dismiss();
            MusicToast.getInstance(getContext()).show("Cihazınız silindi");
            // Clearing the static field makes getInstance build a new instance. Its constructor
            // looks up the device name and fetches the device list again. If the removed device
            // was this one, that fetch no longer finds it, and the downloaded songs are deleted if
            // they had been saved for this device.
            ManageOfflineDevices.manageOfflineDevices = null;
            ManageOfflineDevices.getInstance(getContext());

        }

        @Override
        public void fail(SoapObject soapObject, int operationCode) {
            // The dialog stays open, and the reply and operation code go to SoapResult.setResult.
            SoapResult.setResult(getContext(),soapObject,operationCode);
        }
    };


    public class ManageOfflineDeviceAdapter extends BaseAdapter {
        public List<OfflineDevice> devices;

        public ManageOfflineDeviceAdapter(List<OfflineDevice> devices) {
            this.devices = devices;
        }

        @Override
        public int getCount() {
            return devices.size();
        }

        @Override
        public Object getItem(int position) {
            return devices.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row and ignores convertView.
            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.offline_device_list_item, null);
            TextView deviceNameTextView = (TextView) rootView.findViewById(R.id.tv_offline_device_name);
            ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_offline_device);
            final OfflineDevice device = devices.get(position);
            deviceNameTextView.setText(device.getDescription());

            // The match is by device id rather than object identity, so the highlight holds even
            // when the list holds a different instance for the same device.
            if(selectedDevice != null && selectedDevice.getDeviceId().equals(device.getDeviceId())) {
                imageView.setSelected(true);
            } else {
                imageView.setSelected(false);
            }

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Redrawing every row moves the highlight, so only rows whose id matches the
                    // new selection stay marked.
                    selectedDevice = device;
                    notifyDataSetChanged();
                }
            });

            return rootView;
        }
    }
}
