package com.huawei.hiar;

/** Stand-in for the Huawei AR Engine (com.huawei.hiar): runs over the stand-in world of com.standin.ar.ArStandIn. */
public class ARWorldTrackingConfig extends ARConfigBase {
    public ARWorldTrackingConfig(ARSession session) {
    }

    /** No semantic or lighting estimation in the stand-in world: the setting is accepted as is. */
    public void setSemanticMode(int mode) {
    }

    public void setLightingMode(int mode) {
    }
}
