/*
 * Keeps per-ad show counts in shared preferences, under the app's store name. Each list is a
 * string of "id_count" entries joined by ";". The daily variant uses a separate list, so the two
 * counts never mix. Adding an id starts its count at 1, adding it again raises the count by one,
 * and unlimited ads always store 999999.
 */
package com.melveren.sdk.android.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

public class AdvertiseUtil {
    /**
     * Updates the regular, non-daily list.
     */
    public static void updateAdvertise(Activity activity, long advertiseId, boolean isUnlimited) throws PackageManager.NameNotFoundException {
        updateAdvertise(activity, advertiseId, isUnlimited, false);
    }

    /**
     * Updates the daily list, which is stored apart from the regular one.
     */
    public static void updateDailyAdvertise(Activity activity, long advertiseId, boolean isUnlimited) throws PackageManager.NameNotFoundException {
        updateAdvertise(activity, advertiseId, isUnlimited, true);
    }

    public static void updateLastAdvertiseShow(Activity activity) throws PackageManager.NameNotFoundException {
        String storeName = CommonUtil.getStoreName(activity);
        // Hands the work to the preferences helper under the same store name that the ad lists
        // use.
        SharedPreferencesUtil.setLastAdvertiseShow(activity, storeName);
    }

    public static void updateAdvertise(Activity activity, long advertiseId, boolean isUnlimited, boolean allowDailyRefresh) throws PackageManager.NameNotFoundException {
        // Ids of zero or below are ignored and leave the stored list unchanged.
        if (advertiseId > 0) {
            String storeName = CommonUtil.getStoreName(activity);
            String advertiseList = allowDailyRefresh ? SharedPreferencesUtil.getDailyAdvertiseList(activity, storeName) : SharedPreferencesUtil.getAdvertiseList(activity, storeName);

            if (Validations.isEmpty(advertiseList)) {
                // Ilk reklam
                int showTime = isUnlimited ? 999999 : 1;

                if (allowDailyRefresh) {
                    SharedPreferencesUtil.setDailyAdvertiseList(activity, storeName, advertiseId + "_" + showTime);
                } else {
                    SharedPreferencesUtil.setAdvertiseList(activity, storeName, advertiseId + "_" + showTime);
                }

            } else if (!advertiseList.contains(";") && advertiseList.contains("_")) {
                // Sadece bir reklam yuklu durumdaysa buraya girer
                String[] advertises = advertiseList.split("_");
                long existingAdvId = Long.parseLong(advertises[0]);
                int existingShowTimes = Integer.parseInt(advertises[1]);

                if (existingAdvId == advertiseId) {
                    // Ayni reklam tekrar yukleniyor, arttir
                    int showTime = isUnlimited ? 999999 : existingShowTimes + 1;

                    if (allowDailyRefresh) {
                        SharedPreferencesUtil.setDailyAdvertiseList(activity, storeName, advertiseId + "_" + showTime);
                    } else {
                        SharedPreferencesUtil.setAdvertiseList(activity, storeName, advertiseId + "_" + showTime);
                    }

                } else {
                    // Farkli bir reklam yuklu, bunu da ekle
                    int showTime = isUnlimited ? 999999 : 1;

                    if (allowDailyRefresh) {
                        // A different id is appended; for example, "42_3" plus id 7 gives
                        // "42_3;7_1".
                        SharedPreferencesUtil.setDailyAdvertiseList(activity, storeName, advertiseList + ";" + advertiseId + "_" + showTime);
                    } else {
                        SharedPreferencesUtil.setAdvertiseList(activity, storeName, advertiseList + ";" + advertiseId + "_" + showTime);
                    }
                }
            } else {
                // Birden fazla reklam var, yuklenmis olanlari parcalara ayir
                StringBuffer allAdvs = new StringBuffer();
                // Each entry is parsed and written back in its original order; a part that is not
                // numeric throws NumberFormatException from the parse calls.
                String[] advertises = advertiseList.split(";");
                boolean exists = false;

                // Trace: with "5_2;42_3" and id 42, the loop rebuilds "5_2;42_4" and sets exists,
                // so nothing is appended.
                for (String advIdTimeStr : advertises) {
                    String[] advIdTime = advIdTimeStr.split("_");
                    long existingAdvId = Long.parseLong(advIdTime[0]);
                    int existingShowTimes = Integer.parseInt(advIdTime[1]);

                    if (existingAdvId == advertiseId) {
                        // Varolan reklamin gosterim sayisini arttir
                        existingShowTimes = isUnlimited ? 999999 : existingShowTimes + 1;
                        exists = true;
                    }

                    if (allAdvs.length() > 0) {
                        allAdvs.append(";");
                    }

                    allAdvs.append(existingAdvId + "_" + existingShowTimes);
                }

                // An id not found in the list is appended with a count of 1, or 999999 when
                // unlimited.
                if (!exists) {
                    // Yeni reklam
                    int showTime = isUnlimited ? 999999 : 1;

                    allAdvs.append(";");
                    allAdvs.append(advertiseId + "_" + showTime);
                }

                if (allowDailyRefresh) {
                    SharedPreferencesUtil.setDailyAdvertiseList(activity, storeName, allAdvs.toString());
                } else {
                    SharedPreferencesUtil.setAdvertiseList(activity, storeName, allAdvs.toString());
                }
            }
        }
    }
}
