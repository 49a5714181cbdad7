/*
 * Contract a settings screen fulfils so that version, account info, errors and the incentive
 * toggle can be pushed into it.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.settings_model.AccountInfo;

public interface SettingsView extends BaseView {
    void init();
    void setAppVersion(String appVersion);
    void setAccountInfo(AccountInfo accountInfo);
    void showErrorMessage();
    void enableIncentiveSupportProgram(boolean isEnabled);
}
