/*
 * Holds the parsed reply of a version check: Gson maps the JSON keys named in @SerializedName onto
 * private fields, and callers read the Android entry and the results block through getters. The
 * results block carries a login flag and an update object that is itself of this same class, so
 * version data can arrive at the top level or nested one level down under results. Keys absent
 * from the JSON leave object fields null and int fields 0.
 */
package co.brivedex.omidcomputer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import core.mvp.base.network.MessageResponse;

public class AppVersionResponse extends MessageResponse {

    @SerializedName("results")
    @Expose
    private VersionResults results;

    @SerializedName("ios")
    @Expose
    private IosVersion ios;

    @SerializedName("android")
    @Expose
    private AndroidVersion android;

    @SerializedName("worker_ios")
    @Expose
    private WorkerIosVersion workerIos;

    @SerializedName("worker_android")
    @Expose
    private WorkerAndroidVersion workerAndroid;

    /**
     * Null when the JSON has no android key, so callers must check before reading links or the
     * version.
     */
    public AndroidVersion getAndroid() {
        return android;
    }

    public VersionResults getResults() {
        return results;
    }

    /**
     * @see AppVersionResponse
     */
    public static class IosVersion {
        @SerializedName("app_store_link")
        @Expose
        private String appStoreLink;
        @SerializedName("last_version")
        @Expose
        private String lastVersion;

    }

    /**
     * @see AppVersionResponse
     */
    public static class AndroidVersion {
        @SerializedName("market_link")
        @Expose
        private String marketLink;
        @SerializedName("direct_link")
        @Expose
        private String directLink;
        @SerializedName("last_version")
        @Expose
        private String lastVersion;

        /**
         * Each link and the version string stay null if their key is absent; no format is imposed
         * on them here.
         */
        public String getDirectLink() {
            return directLink;
        }

        public String getLastVersion() {
            return lastVersion;
        }

        public String getMarketLink() {
            return marketLink;
        }
    }

    /**
     * @see AppVersionResponse
     */
    public static class WorkerIosVersion {
        @SerializedName("app_store_link")
        @Expose
        private String appStoreLink;
        @SerializedName("last_version")
        @Expose
        private String lastVersion;

    }

    /**
     * @see AppVersionResponse
     */
    public static class WorkerAndroidVersion {
        @SerializedName("market_link")
        @Expose
        private String marketLink;
        @SerializedName("direct_link")
        @Expose
        private String directLink;
        @SerializedName("last_version")
        @Expose
        private String lastVersion;
    }

    /**
     * @see AppVersionResponse
     */
    public static class VersionResults {
        /**
         * Read from user_login as an int; stays 0 when the key is missing.
         */
        @SerializedName("user_login")
        @Expose
        private int userLogin;

        /**
         * Same type as the enclosing response, so getUpdate().getAndroid() reaches a nested
         * Android entry; it is null when update is absent.
         */
        @SerializedName("update")
        @Expose
        private AppVersionResponse update;

        public AppVersionResponse getUpdate() {
            return update;
        }

        public int getUserLogin() {
            return userLogin;
        }
    }
}
