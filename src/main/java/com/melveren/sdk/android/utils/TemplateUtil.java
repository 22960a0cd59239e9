/*
 * Builds a text of device and app details picked by a Template. Each TemplateDetail with a known
 * parameter name adds a "Label:value" pair, and pairs are joined with "&". The values come from
 * Build, the secure Android ID, CommonUtil, and optionally the last stored cell location.
 */
package com.melveren.sdk.android.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.melveren.sdk.android.exceptions.PresentationException;
import com.melveren.sdk.android.models.Template;
import com.melveren.sdk.android.models.TemplateDetail;
import com.melveren.sdk.android.models.UserLocation;

public class TemplateUtil {

    public static String getTemplateParams(Activity activity, Template template, boolean sendLocation) throws PackageManager.NameNotFoundException, PresentationException {

        // A null template is an error, while a template with no details quietly yields "".
        if (template == null)
            throw new PresentationException("TemplateUtil.getPostParams: template null olamaz.");

        if (template.getTemplateDetail() == null)
            return "";

        if (template.getTemplateDetail().size() == 0)
            return "";

        String appKey = CommonUtil.getAppKey(activity);
        String version = CommonUtil.getAppVersion(activity);

        StringBuffer stringBuffer = new StringBuffer();

        // These defaults are sent only when sendLocation is false.
        String latitude = "0.000000";
        String longitude = "0.000000";

        if (sendLocation) {

            UserLocation lastLocation = SharedPreferencesUtil.getLastLocation(activity,
                    CommonUtil.getStoreName(activity), "TYPE_CELL");

            // getLastLocation supplies a new UserLocation when nothing is stored. So this check
            // passes, and the values come from that object's defaults rather than the strings
            // above.
            if (lastLocation != null) {
                latitude = lastLocation.getLatitude() + "";
                longitude = lastLocation.getLongitude() + "";
            }
        }

        for (TemplateDetail templateDetail : template.getTemplateDetail()) {

            String paramName = templateDetail.getParamName();

            if (Validations.isEmpty(paramName))
                continue;

            // The separator goes in before the name is matched. For example, the details "brand"
            // then "os" give "Brand:<Build.BRAND>&OS:<release>".
            if (stringBuffer.length() > 0)
                stringBuffer.append("&");

            if (paramName.equals("brand")) {
                String brand = "Brand:" + Build.BRAND;
                stringBuffer.append(brand);
            }

            if (paramName.equals("model")) {
                String model = "Model:" + Build.DEVICE;
                stringBuffer.append(model);
            }

            if (paramName.equals("os")) {
                String os = "OS:" + Build.VERSION.RELEASE;
                stringBuffer.append(os);
            }

            if (paramName.equals("deviceId")) {
                // This reads the ANDROID_ID value from Settings.Secure through the activity's
                // content resolver.
                String deviceIdParam = "Device ID:" + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                stringBuffer.append(deviceIdParam);
            }

            if (paramName.equals("appKey")) {
                String appKeyParam = "AppKey:" + appKey;
                stringBuffer.append(appKeyParam);
            }

            if (paramName.equals("version")) {
                String versionParam = "Version:" + version;
                stringBuffer.append(versionParam);
            }

            if (paramName.equals("latitude"))
                stringBuffer.append("Latitude:" + latitude);

            if (paramName.equals("longitude"))
                stringBuffer.append("Longitude:" + longitude);
        }

        return stringBuffer.toString();
    }

}
