/*
 * Maps this module's resources to int ids, grouped into nested holder classes by resource kind,
 * with each id reached by kind and letter. Every field is a constant variable with a literal
 * initializer, so javac copies its number into each caller. Changing a value here therefore
 * reaches only callers that are recompiled, and older callers keep the previous number. Nothing is
 * computed or mutable, so the holders need no setup and no call order.
 */
package com.f.a.bytedance;

/**
 * Resource ids of the Bytedance ad module.
 */
public final class AdBytedanceResources {
    /**
     * Private, so the outer class is never instantiated and serves only as a namespace for the
     * nested holders.
     */
    private AdBytedanceResources() {
    }

    /**
     * String ids b through X count up by one with no gaps, so a field equals b plus its offset;
     * for example e is 2131820967 plus 3, giving 2131820970, and X is b plus 48, giving
     * 2131821015, while a stands apart from that run.
     */
    public static final class AdBytedanceString {
        /**
         * Holds the same number as AdGdtStringAlt.a in the other ad module, so code using either
         * constant gets the same id.
         */
        public static final int a = 2131820586;
        public static final int b = 2131820967;
        public static final int c = 2131820968;
        public static final int d = 2131820969;
        public static final int e = 2131820970;
        public static final int f = 2131820971;
        public static final int g = 2131820972;
        public static final int h = 2131820973;
        public static final int i = 2131820974;
        public static final int j = 2131820975;
        public static final int k = 2131820976;
        public static final int l = 2131820977;
        public static final int m = 2131820978;
        public static final int n = 2131820979;
        public static final int o = 2131820980;
        public static final int p = 2131820981;
        public static final int q = 2131820982;
        public static final int r = 2131820983;
        public static final int s = 2131820984;
        public static final int t = 2131820985;
        public static final int u = 2131820986;
        public static final int v = 2131820987;
        public static final int w = 2131820988;
        public static final int x = 2131820989;
        public static final int y = 2131820990;
        public static final int z = 2131820991;
        public static final int A = 2131820992;
        public static final int B = 2131820993;
        public static final int C = 2131820994;
        public static final int D = 2131820995;
        public static final int E = 2131820996;
        public static final int F = 2131820997;
        public static final int G = 2131820998;
        public static final int H = 2131820999;
        public static final int I = 2131821000;
        public static final int J = 2131821001;
        public static final int K = 2131821002;
        public static final int L = 2131821003;
        public static final int M = 2131821004;
        public static final int N = 2131821005;
        public static final int O = 2131821006;
        public static final int P = 2131821007;
        public static final int Q = 2131821008;
        public static final int R = 2131821009;
        public static final int S = 2131821010;
        public static final int T = 2131821011;
        public static final int U = 2131821012;
        public static final int V = 2131821013;
        public static final int W = 2131821014;
        public static final int X = 2131821015;

        private AdBytedanceString() {
        }
    }

    /**
     * The eight color ids a to h are consecutive, from 2131099966 to 2131099973. Like every int
     * here they are constant expressions, so callers may use them as switch case labels, and that
     * use would stop compiling if a field lost its final modifier.
     */
    public static final class AdBytedanceColor {
        public static final int a = 2131099966;
        public static final int b = 2131099967;
        public static final int c = 2131099968;
        public static final int d = 2131099969;
        public static final int e = 2131099970;
        public static final int f = 2131099971;
        public static final int g = 2131099972;
        public static final int h = 2131099973;

        private AdBytedanceColor() {
        }
    }

    /**
     * Drawable ids a through r are 18 consecutive values starting at 2131232105, so r is that
     * start plus 17, giving 2131232122.
     */
    public static final class AdBytedanceDrawable {
        public static final int a = 2131232105;
        public static final int b = 2131232106;
        public static final int c = 2131232107;
        public static final int d = 2131232108;
        public static final int e = 2131232109;
        public static final int f = 2131232110;
        public static final int g = 2131232111;
        public static final int h = 2131232112;
        public static final int i = 2131232113;
        public static final int j = 2131232114;
        public static final int k = 2131232115;
        public static final int l = 2131232116;
        public static final int m = 2131232117;
        public static final int n = 2131232118;
        public static final int o = 2131232119;
        public static final int p = 2131232120;
        public static final int q = 2131232121;
        public static final int r = 2131232122;

        private AdBytedanceDrawable() {
        }
    }

    /**
     * Holds one xml id, a number different from AdGdtXml.a in the other module, so the two
     * constants are not interchangeable.
     */
    public static final class AdBytedanceXml {
        public static final int a = 2132017166;

        private AdBytedanceXml() {
        }
    }

    /**
     * Unlike the other holders, view ids are not one unbroken run: a to l jump between values, m
     * through x are twelve consecutive ids from 2131363328, and y through G are nine more from
     * 2131363548. A value cannot be worked out from its neighbour across those gaps.
     */
    public static final class AdBytedanceId {
        public static final int a = 2131361948;
        public static final int b = 2131361982;
        public static final int c = 2131362013;
        public static final int d = 2131362365;
        public static final int e = 2131362366;
        public static final int f = 2131362367;
        public static final int g = 2131362769;
        public static final int h = 2131362873;
        public static final int i = 2131362908;
        public static final int j = 2131362986;
        public static final int k = 2131362996;
        public static final int l = 2131363309;
        public static final int m = 2131363328;
        public static final int n = 2131363329;
        public static final int o = 2131363330;
        public static final int p = 2131363331;
        public static final int q = 2131363332;
        public static final int r = 2131363333;
        public static final int s = 2131363334;
        public static final int t = 2131363335;
        public static final int u = 2131363336;
        public static final int v = 2131363337;
        public static final int w = 2131363338;
        public static final int x = 2131363339;
        public static final int y = 2131363548;
        public static final int z = 2131363549;
        public static final int A = 2131363550;
        public static final int B = 2131363551;
        public static final int C = 2131363552;
        public static final int D = 2131363553;
        public static final int E = 2131363554;
        public static final int F = 2131363555;
        public static final int G = 2131363556;

        private AdBytedanceId() {
        }
    }

    /**
     * Layout ids a to f count up by one, from 2131558832 to 2131558837.
     */
    public static final class AdBytedanceLayout {
        public static final int a = 2131558832;
        public static final int b = 2131558833;
        public static final int c = 2131558834;
        public static final int d = 2131558835;
        public static final int e = 2131558836;
        public static final int f = 2131558837;

        private AdBytedanceLayout() {
        }
    }

    /**
     * Style ids a to f count up by one, from 2131886867 to 2131886872.
     */
    public static final class AdBytedanceStyle {
        public static final int a = 2131886867;
        public static final int b = 2131886868;
        public static final int c = 2131886869;
        public static final int d = 2131886870;
        public static final int e = 2131886871;
        public static final int f = 2131886872;

        private AdBytedanceStyle() {
        }
    }
}
