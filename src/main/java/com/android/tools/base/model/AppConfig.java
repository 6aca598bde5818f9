/*
 * JSON-mapped app configuration holding agreement and recommendation fields; every string field
 * defaults to empty except recommendPackageName, which stays null when the JSON omits it.
 */
package com.android.tools.base.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.android.app.lib.model.legacy.LegacyOption;

public class AppConfig extends LegacyOption {

    @JSONField(name = "privacyAgreementUrl")
    public String privacyAgreementUrl = "";
    @JSONField(name = "userAgreementUrl")
    public String userAgreementUrl = "";

    @JSONField(name = "recommendPackageName")
    public String recommendPackageName;
    @JSONField(name = "recommendUrl")
    public String recommendUrl = "";
    @JSONField(name = "recommendFilePath")
    public String recommendFilePath = "";
}
