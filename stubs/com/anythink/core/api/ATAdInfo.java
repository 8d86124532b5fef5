// Stand-in for the TopOn/Anythink ad SDK (com.anythink): facts about a shown ad.
package com.anythink.core.api;

public class ATAdInfo {
    private final String topOnPlacementId;

    public ATAdInfo(String topOnPlacementId) {
        this.topOnPlacementId = topOnPlacementId;
    }

    public String getTopOnPlacementId() {
        return topOnPlacementId;
    }
}
