// Stand-in for the Tencent GDT ad SDK (com.qq.e): global settings.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    private static int channel;

    public static void setChannel(int value) {
        channel = value;
    }

    public static int getChannel() {
        return channel;
    }
}
