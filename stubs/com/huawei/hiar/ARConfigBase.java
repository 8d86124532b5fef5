package com.huawei.hiar;

/** Stand-in for the Huawei AR Engine (com.huawei.hiar): runs over the stand-in world of com.standin.ar.ArStandIn. */
public class ARConfigBase {
    public enum FocusMode {
        AUTO_FOCUS
    }

    public enum PlaneFindingMode {
        ENABLE
    }

    /** The stand-in world has one focus and plane-finding behaviour: the setting is accepted as is. */
    public void setFocusMode(FocusMode mode) {
    }

    public void setPlaneFindingMode(PlaneFindingMode mode) {
    }
}
