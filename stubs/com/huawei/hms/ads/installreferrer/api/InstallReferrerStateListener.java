/*
 * Stand-in for the listener interface of Huawei's install-referrer SDK, which no registry here
 * serves. Branch's Huawei referrer class refers to it, so the class loads only when the interface
 * is there; Branch asks Huawei for a referrer only when the SDK's client class is present, which it
 * is not, so nothing calls this.
 */
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
