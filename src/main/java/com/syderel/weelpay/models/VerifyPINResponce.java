/*
 * Holds one int config version, which reads 0 until the setter stores a value.
 */
package com.syderel.weelpay.models;

public class VerifyPINResponce {

    int configVersion;

    public int getConfigVersion() {
        return configVersion;
    }

    public void setConfigVersion(int configVersion) {
        this.configVersion = configVersion;
    }
}
