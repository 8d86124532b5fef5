/*
 * Minimal RewardItem holding a reward type and amount, which default to "coin" and 1 when built
 * with no arguments.
 */
package com.norbenix.util;

import com.google.android.gms.ads.reward.RewardItem;

public class Reward implements RewardItem {

    private String type = "coin";
    private int amount = 1;

    public Reward() {
    }

    public Reward(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }
}
