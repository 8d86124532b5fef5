// Stand-in for the Play Install Referrer library (obfuscated ReferrerDetails, Google Maven only):
// the install referrer, install begin and referrer click times (seconds).
package com.android.a.a;

public class d_2 {
    private final String referrer;
    private final long installBeginSeconds;
    private final long clickSeconds;

    public d_2(String referrer, long installBeginSeconds, long clickSeconds) {
        this.referrer = referrer;
        this.installBeginSeconds = installBeginSeconds;
        this.clickSeconds = clickSeconds;
    }

    public String a() {
        return referrer;
    }

    public long b() {
        return installBeginSeconds;
    }

    public long c() {
        return clickSeconds;
    }
}
