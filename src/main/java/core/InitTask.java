/*
 * Runs one initialization pass for a tagged analytics instance. If the tag is already initialized
 * and its region is unchanged, it returns at once; otherwise it loads the services options into
 * the shared collector config and settings, unless the config is already marked loaded. It then
 * binds the tag to a region that has collector URLs. Loading reads many values from the
 * "global_v2" preferences, prunes expired campaign entries and sets the loaded flag, so later
 * tasks only resolve the region. On success the tag is marked ready, cached policies may be
 * applied for the openness tag and an app-update event may be recorded; any exception marks the
 * tag not ready.
 */
package core;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.analytics.g_2;
import com.huawei.hms.analytics.i_2;
import com.huawei.hms.analytics.n_2;

import config.ServicesOptions;
import log.Logger;
import state.InitRecorder;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All work happens in run(); the fields carry the inputs, and the region is updated while run()
 * resolves it.
 */
public final class InitTask implements Runnable {
    public final Context context;
    public final ConfigReader configReader;
    /**
     * "UNKNOWN" acts as a sentinel meaning the region from the loaded collector config should be
     * used; run() overwrites this field with the resolved value.
     */
    public String region;
    /**
     * Optional; when set and its instance is an n_2, run() calls v() on it and may record an
     * app-update event after a successful bind.
     */
    public InstanceHolder instanceCallback;
    public final InstanceSettings settings;
    public final String tag;
    public final String instanceId;
    /**
     * Optional; on failure its errorCode is overwritten with "SE-001:001" and it is passed to
     * ErrorReporter.
     */
    public ErrorEvent errorInfo;

    public InitTask(Context context, ConfigReader agentconnectOptionsDeserializer, String tag, String region, String instanceId) {
        this.context = context;
        this.configReader = agentconnectOptionsDeserializer;
        // Captured from the runtime singleton at construction; run() writes the loaded values here
        // but also reads back through AnalyticsRuntime.getInstance().settings.
        this.settings = AnalyticsRuntime.getInstance().settings;
        this.tag = tag;
        this.region = region;
        this.instanceId = instanceId;
    }

    // Keeps only the cached campaign entries whose expiry time "t" lies in the future.
    public final void filterCampInfo() {
        JSONArray validCamps;
        // A missing or empty cache leaves the preferences untouched.
        String campInfo = PreferencesUtils.getString(context, "global_v2", "camp_info", "");
        if (TextUtils.isEmpty(campInfo)) {
            return;
        }
        try {
            validCamps = new JSONArray();
            JSONArray campArray = new JSONArray(campInfo);
            long currentTimeMillis = System.currentTimeMillis();
            for (int i = 0; i < campArray.length(); i++) {
                long expiredTime;
                try {
                    // A non-numeric "t" becomes -1 and the entry is dropped; a missing "t" or a
                    // non-object element throws JSONException and discards the whole cache.
                    // Example: t "1000" with the clock at 2000 is dropped, while t "3000" is kept.
                    expiredTime = Long.parseLong(campArray.getJSONObject(i).getString("t"));
                } catch (NumberFormatException e) {
                    Logger.warn("InitTask", "Exception: camp info number format");
                    expiredTime = -1L;
                }
                if (expiredTime > currentTimeMillis) {
                    validCamps.put(campArray.getJSONObject(i));
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is removed rather than rewritten, so the next pass starts with no
            // cache.
            PreferencesUtils.remove(context, "global_v2", "camp_info");
            return;
        }
        // Only the surviving entries are written back; if none survive, an empty JSON array is
        // stored.
        PreferencesUtils.putString(context, "global_v2", "camp_info", validCamps.toString());
    }

    public final void setReady(boolean ready) {
        // Readiness is recorded per tag, and run() checks the same store before doing any work.
        ConverterUtils.setInitResult(tag, ready);
    }

    @Override
    public final void run() {
        // An already initialized tag is processed again only when RegionMonitor reports, after a
        // refresh, that its region differs.
        if (ConverterUtils.isInitialized(tag)) {
            RegionMonitor.refresh();
            if (!RegionMonitor.isRegionChanged(region, tag)) {
                Logger.info("InitTask", tag + " init complete ,region is not change");
                return;
            }
        }
        // From this point the finally block always reports finish for the same instance id,
        // whether the pass succeeds or throws.
        InitRecorder.getInstance().start(instanceId);
        try {
            if (ConverterUtils.isConfigLoaded()) {
                // Config was already parsed; only the region has to be resolved.
                if (region.equals("UNKNOWN")) {
                    // Resolves the "UNKNOWN" sentinel from the config that an earlier task loaded.
                    region = AnalyticsRuntime.getInstance().settings.collectorConfig.region;
                }
            } else {
                String zone;
                ConfigReader configReader = this.configReader;
                ServicesOptions optionsCard = ConfigReader.loadOptions(this.context);
                if (optionsCard == null) {
                    // This and the other checked exceptions below are caught by the catch-all, so
                    // the tag ends up not ready and the loaded flag stays unset.
                    throw new IllegalAccessException("options is null");
                }
                String appId = optionsCard.getValue("client/app_id");
                String productId = optionsCard.getString("client/product_id", "");
                String resourceId = optionsCard.getString("service/analytics/resource_id", "");
                String clientId = optionsCard.getString("client/client_id", "");
                String configRegion = optionsCard.getString("region", "");
                // The product id is mandatory; the app id, client id and resource id are stored
                // even when empty.
                if (TextUtils.isEmpty(productId)) {
                    Logger.error("jsonParses", "CE-001", "Cannot find productId from agconnect-services.json");
                    throw new IllegalAccessException("config params is error");
                }
                SkipAnnotation skipAnnotation = new SkipAnnotation();
                boolean routePolicy = configReader.routePolicyEnabled;
                String collectorUrl = optionsCard.getValue("service/analytics/collector_url");
                String cnUrl = optionsCard.getString("service/analytics/collector_url_cn", "");
                String deUrl = optionsCard.getString("service/analytics/collector_url_de", "");
                String ruUrl = optionsCard.getString("service/analytics/collector_url_ru", "");
                String sgUrl = optionsCard.getString("service/analytics/collector_url_sg", "");
                // The default collector URL list is filed under the config's own region key, next
                // to the fixed CN, DE, RU and SG lists.
                String[] urls = ConfigReader.splitUrls(collectorUrl);
                HashMap hashMap = new HashMap();
                ConfigReader.putUrls(hashMap, "CN", ConfigReader.splitUrls(cnUrl));
                ConfigReader.putUrls(hashMap, "DE", ConfigReader.splitUrls(deUrl));
                ConfigReader.putUrls(hashMap, "RU", ConfigReader.splitUrls(ruUrl));
                ConfigReader.putUrls(hashMap, "SG", ConfigReader.splitUrls(sgUrl));
                ConfigReader.putUrls(hashMap, configRegion, urls);
                // Without route policy the default URL list must be non-empty; with route policy
                // the configured route region must be a key of the URL map.
                if (!routePolicy && urls.length == 0) {
                    throw new IllegalAccessException("collect urls check failed");
                } else if (routePolicy && !hashMap.containsKey(configReader.routeRegion)) {
                    throw new IllegalAccessException("RoutePolicy collect urls check failed, please update agconnect-services.json");
                } else {
                    skipAnnotation.collectUrls = hashMap;
                    skipAnnotation.appId = appId;
                    skipAnnotation.region = configRegion;
                    skipAnnotation.productId = productId;
                    skipAnnotation.clientId = clientId;
                    skipAnnotation.resourceId = resourceId;
                    // Published before the region fallback below, so that fallback reads this
                    // newly built config.
                    this.settings.collectorConfig = skipAnnotation;
                    if (!this.region.equals("UNKNOWN")) {
                        zone = this.region;
                    } else {
                        zone = AnalyticsRuntime.getInstance().settings.collectorConfig.region;
                    }
                    this.region = zone;
                    String appVersion = AppInfoUtils.getAppVersion(this.context);
                    String abInfo = PreferencesUtils.getString(this.context, "global_v2", "ab_info", "");
                    // Read before the overwrite on the next line, so lastAppVersion holds the
                    // previous launch's version, or is empty on the first launch.
                    String lastAppVersion = PreferencesUtils.getString(this.context, "global_v2", "app_ver", "");
                    PreferencesUtils.putString(this.context, "global_v2", "app_ver", appVersion);
                    boolean analyticsEnabled = PreferencesUtils.getBoolean(this.context, "global_v2", "is_analytics_enabled", true);
                    // By default restriction is the inverse of the analytics flag; an explicitly
                    // stored restriction value takes precedence.
                    boolean restrictionEnabled = true ^ analyticsEnabled;
                    if (PreferencesUtils.contains(this.context, "global_v2", "is_restriction_enabled")) {
                        restrictionEnabled = PreferencesUtils.getBoolean(this.context, "global_v2", "is_restriction_enabled", false);
                    }
                    boolean restrictionShared = PreferencesUtils.getBoolean(this.context, "global_v2", "is_restriction_shared", false);
                    String wAppId = PreferencesUtils.getString(this.context, "global_v2", "w_app_id", "");
                    // Campaign pruning runs once per config load, not on every pass.
                    filterCampInfo();
                    // The device identifier is saved only while no "dis_pros" key exists; it is
                    // upper-cased in an English locale and skipped if it is empty or fails the 256
                    // length check.
                    if (!PreferencesUtils.contains(this.context, "global_v2", "dis_pros")) {
                        Context context = this.context;
                        String deviceId = AppInfoUtils.getDeviceIdentifier(context);
                        if (!TextUtils.isEmpty(deviceId) && ParamChecker.checkLength(deviceId, 256)) {
                            IdentifierStore.save(context, IdentifierStore.encode(deviceId.toUpperCase(Locale.ENGLISH)));
                        }
                    }
                    this.settings.appVersion = appVersion;
                    this.settings.lastAppVersion = lastAppVersion;
                    String channel = AppInfoUtils.getChannel(this.context);
                    String apiChannel = PreferencesUtils.getString(this.context, "global_v2", "api_channel", "");
                    this.settings.apiChannel = apiChannel;
                    // A non-empty channel clears any stored API channel, both in preferences and
                    // in settings.
                    if (!TextUtils.isEmpty(channel)) {
                        if (!TextUtils.isEmpty(apiChannel)) {
                            PreferencesUtils.putString(this.context, "global_v2", "api_channel", "");
                            this.settings.apiChannel = "";
                        }
                        this.settings.channel = channel;
                    }
                    this.settings.abInfo = abInfo;
                    if (!PreferencesUtils.contains(this.context, "global_v2", "push_token_collection_enable")) {
                        // A stored preference value takes precedence; manifest metadata is used
                        // only when none has been stored.
                        this.settings.pushTokenCollectionEnabled = AppInfoUtils.getMetaDataBoolean(this.context, "analyticskit_pushtoken_collection_enabled");
                    } else {
                        this.settings.pushTokenCollectionEnabled = PreferencesUtils.getBoolean(this.context, "global_v2", "push_token_collection_enable", true);
                    }
                    if (!PreferencesUtils.contains(this.context, "global_v2", "is_enabled_adsid")) {
                        this.settings.adsIdCollectionEnabled = AppInfoUtils.getMetaDataBoolean(this.context, "analyticskit_adsid_collection_enabled");
                    } else {
                        this.settings.adsIdCollectionEnabled = PreferencesUtils.getBoolean(this.context, "global_v2", "is_enabled_adsid", true);
                    }
                    this.settings.analyticsEnabled = analyticsEnabled;
                    this.settings.restrictionEnabled = restrictionEnabled;
                    this.settings.restrictionShared = restrictionShared;
                    this.settings.wAppId = wAppId;
                    AppContextManager.getInstance().init(this.context);
                    // Starts work on a new thread, then runs RegionTask on this thread before
                    // marking the config loaded, so later tasks take the short branch above.
                    new Thread(new i_2(this.context)).start();
                    new RegionTask(this.tag, this.region).run();
                    ConverterUtils.markConfigLoaded();
                }
            }
            SongUtils regionStore = SongUtils.get(this.context, this.tag);
            // The resolved region must be a key of the collector URL map; otherwise the store is
            // reset and an exception makes the tag not ready.
            if (AnalyticsRuntime.getInstance().settings.collectorConfig.collectUrls.containsKey(this.region)) {
                // On a region change the per-tag store is reset, and g_2.f is called with the new
                // region and the current time.
                if (regionStore.isRegionChanged(this.region)) {
                    Logger.debug("InitTask", "change region: " + this.region);
                    regionStore.reset();
                    g_2.f(this.context, this.region, System.currentTimeMillis());
                }
                regionStore.region = this.region;
                // The tag-to-region binding is kept in memory and persisted as "<key>_region" in
                // the "Privacy_MY" preferences.
                AnalyticsRuntime.getInstance().settings.collectorConfig.tagRegions.put(regionStore.key, this.region);
                PreferencesUtils.putString(AnalyticsRuntime.getInstance().settings.appContext, "Privacy_MY", regionStore.key + "_region", this.region);
                setReady(true);
                // The policy restore runs only for the openness tag.
                if ("_openness_config_tag".equals(this.tag)) {
                    PolicyCommander commander = PolicyCommander.getInstance();
                    if (!commander.loaded) {
                        // Set before parsing, so a commander instance restores policies at most
                        // once, even when parsing fails.
                        commander.loaded = true;
                        Context appContext = AnalyticsRuntime.getInstance().settings.appContext;
                        String cachedPolicies = PreferencesUtils.getString(appContext, "global_v2", "policies", "");
                        boolean applied = false;
                        if (!cachedPolicies.isEmpty()) {
                            try {
                                commander.policies = new JSONObject(cachedPolicies);
                                if (commander.policies.has("onAppLaunch")) {
                                    commander.applyAppLaunchPolicy();
                                }
                                if (!commander.policies.has("onMoveBackgroundPolicy")) {
                                    // A missing background-policy entry disables the
                                    // move-background trigger.
                                    PolicyCommander.setMoveBackgroundEnabled(false);
                                }
                                if (commander.policies.has("onScheduledTime")) {
                                    // optLong returns the fallback (60 here, 30 below) when the
                                    // value cannot be read as a long.
                                    commander.scheduleReport(commander.policies.optLong("onScheduledTime", 60L));
                                }
                                if (commander.policies.has("onCacheThreshold")) {
                                    PolicyCommander.setCacheThreshold(commander.policies.optLong("onCacheThreshold", 30L));
                                }
                                applied = true;
                            } catch (JSONException e) {
                                Logger.warn("PoliceCommander", "cache policies is error, begin clear it");
                                // Corrupt cached policies are deleted; applied stays false, so the
                                // default policies are applied instead.
                                PreferencesUtils.remove(appContext, "global_v2", "policies");
                            }
                        }
                        // Fall back to the default policies when none could be restored from cache.
                        if (!applied) {
                            commander.applyDefaultPolicies();
                        }
                    }
                }
                if (this.instanceCallback != null) {
                    BaseInstance timerManager = this.instanceCallback.instance;
                    // instanceof is false for null, so only an n_2 instance continues.
                    if (timerManager != null && (timerManager instanceof n_2)) {
                        n_2 instance = (n_2) timerManager;
                        instance.v();
                        if (AnalyticsRuntime.getInstance().settings.analyticsEnabled) {
                            String currVersion = AnalyticsRuntime.getInstance().settings.appVersion;
                            String lastVersion = AnalyticsRuntime.getInstance().settings.lastAppVersion;
                            // Example: lastVersion "1.0" and currVersion "1.1" logs $UpdateApp
                            // with both values; on a first launch lastVersion is empty and no
                            // event is sent.
                            if (!TextUtils.isEmpty(lastVersion) && !currVersion.equals(lastVersion)) {
                                Logger.info("instanceimpl", "app version changed");
                                Bundle bundle = new Bundle();
                                bundle.putString("$PrevVersion", lastVersion);
                                bundle.putString("$CurrVersion", currVersion);
                                instance.c("$UpdateApp", new EventRecord("$UpdateApp", bundle), System.currentTimeMillis());
                            }
                        }
                    }
                }
                Logger.info("InitTask", "Instance config init success. tag: " + this.tag);
                return;
            }
            // Reached only when the resolved region has no collector URLs.
            regionStore.reset();
            throw new IllegalArgumentException("Config json error, please check collector url from region: " + this.region);
        } catch (Exception e) {
            // Every failure path, including the checked exceptions thrown during loading, ends
            // here with the tag marked not ready.
            Logger.error("InitTask", "SE-001", this.tag + " instance config init failed! " + e.getMessage());
            if (this.errorInfo != null) {
                ErrorEvent errorEvent = this.errorInfo;
                // The error code is written onto the shared object before it is reported.
                this.errorInfo.errorCode = "SE-001:001";
                ErrorReporter.report(errorEvent);
            }
            setReady(false);
        } finally {
            // Runs after both success and failure, but not after the early return before
            // InitRecorder.start.
            PreferencesUtils.putString(this.context, "global_v2", "lib_ver", "6.5.0.300");
            InitRecorder.getInstance().finish(this.instanceId);
        }
    }
}
