package com.melveren.muzik.models;

import com.google.gson.g_2;
import com.google.gson.j_2;

import java.util.ArrayList;
import java.util.List;

public class OfflineDeviceList {
    /**
     * Has no initializer, so it stays null when the "offlineDevices" key is skipped. Callers must
     * check for null before iterating.
     */
    List<OfflineDevice> offlineDevices;
    public OfflineDeviceList(j_2 offlineDeviceListJson) {
        if (offlineDeviceListJson.t("offlineDevices")) {
            if (!offlineDeviceListJson.q("offlineDevices").j()) {
                setOfflineDevices(offlineDeviceListJson.q("offlineDevices").d());
            }
        }
    }

    public List<OfflineDevice> getOfflineDevices() {
        return offlineDevices;
    }

    public void setOfflineDevices(g_2 offline_devices) {
        List<OfflineDevice> offlineDevices = new ArrayList<OfflineDevice>();;
        for (int i = 0; i < offline_devices.size(); i++) {
            OfflineDevice offlineDevice = new OfflineDevice(offline_devices.p(i).e());
            offlineDevices.add(offlineDevice);
        }
        this.offlineDevices = offlineDevices;
    }
}
