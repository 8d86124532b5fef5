/*
 * Maps this module's resources to int ids, grouped into nested holder classes by kind, and pairs
 * each attribute array with index constants giving the position of each entry. The plain int
 * fields are constant variables with literal initializers, so javac copies their numbers into
 * callers, and a change here reaches only recompiled code. The int arrays are not constants and
 * are read at run time. Beyond some equal values, no data links the holders, and nothing needs to
 * be called in any order.
 */
package com.f.a.gdt;

/**
 * Resource ids of the GDT ad module.
 */
public final class AdGdtResources {
    /**
     * Private, so the outer class stays a namespace and cannot be created.
     */
    private AdGdtResources() {
    }

    /**
     * Its field a holds the same number as AdBytedanceString.a, so the two modules' constants give
     * the same id there; b has no counterpart.
     */
    public static final class AdGdtStringAlt {
        public static final int a = 2131820586;
        public static final int b = 2131820963;

        private AdGdtStringAlt() {
        }
    }

    /**
     * Holds one xml id; AdBytedanceXml.a in the other module is a different number.
     */
    public static final class AdGdtXml {
        public static final int a = 2132017154;

        private AdGdtXml() {
        }
    }

    /**
     * Style ids fall into four runs: a to c count up from 2131886313, d to m count up from
     * 2131886479, n and o are 2131886724 and 2131886725, and p stands alone. A value cannot be
     * inferred from a neighbour across runs.
     */
    public static final class AdGdtStyle {
        public static final int a = 2131886313;
        public static final int b = 2131886314;
        public static final int c = 2131886315;
        public static final int d = 2131886479;
        public static final int e = 2131886480;
        public static final int f = 2131886481;
        public static final int g = 2131886482;
        public static final int h = 2131886483;
        public static final int i = 2131886484;
        public static final int j = 2131886485;
        public static final int k = 2131886486;
        public static final int l = 2131886487;
        public static final int m = 2131886488;
        public static final int n = 2131886724;
        public static final int o = 2131886725;
        public static final int p = 2131886856;

        private AdGdtStyle() {
        }
    }

    /**
     * The two animation ids are adjacent, so b is a plus one.
     */
    public static final class AdGdtAnim {
        public static final int a = 2130772020;
        public static final int b = 2130772021;

        private AdGdtAnim() {
        }
    }

    /**
     * Several attribute ids here reappear in the styleable arrays: a in array a, m and t in array
     * e, n through s in array h, d through i in array p, and c, j, k, l and u in array x.
     * Renumbering one of these fields means updating the matching array entry as well.
     */
    public static final class AdGdtAttr {
        public static final int a = 2130968626;
        public static final int b = 2130968864;
        public static final int c = 2130969002;
        public static final int d = 2130969004;
        public static final int e = 2130969005;
        public static final int f = 2130969006;
        public static final int g = 2130969007;
        public static final int h = 2130969008;
        public static final int i = 2130969009;
        public static final int j = 2130969011;
        public static final int k = 2130969012;
        public static final int l = 2130969013;
        public static final int m = 2130969098;
        public static final int n = 2130969182;
        public static final int o = 2130969183;
        public static final int p = 2130969184;
        public static final int q = 2130969233;
        public static final int r = 2130969243;
        public static final int s = 2130969244;
        public static final int t = 2130969555;
        public static final int u = 2130969715;

        private AdGdtAttr() {
        }
    }

    /**
     * Colors form two runs, a to c and e to g, with d between them on its own; for example f is e
     * plus one, 2131099945.
     */
    public static final class AdGdtColor {
        public static final int a = 2131099916;
        public static final int b = 2131099917;
        public static final int c = 2131099918;
        public static final int d = 2131099934;
        public static final int e = 2131099944;
        public static final int f = 2131099945;
        public static final int g = 2131099946;

        private AdGdtColor() {
        }
    }

    /**
     * Dimension ids run from a to g starting at 2131165336 and from h to v starting at 2131165820,
     * each step adding one. For example t is h plus 12, giving 2131165832.
     */
    public static final class AdGdtDimen {
        public static final int a = 2131165336;
        public static final int b = 2131165337;
        public static final int c = 2131165338;
        public static final int d = 2131165339;
        public static final int e = 2131165340;
        public static final int f = 2131165341;
        public static final int g = 2131165342;
        public static final int h = 2131165820;
        public static final int i = 2131165821;
        public static final int j = 2131165822;
        public static final int k = 2131165823;
        public static final int l = 2131165824;
        public static final int m = 2131165825;
        public static final int n = 2131165826;
        public static final int o = 2131165827;
        public static final int p = 2131165828;
        public static final int q = 2131165829;
        public static final int r = 2131165830;
        public static final int s = 2131165831;
        public static final int t = 2131165832;
        public static final int u = 2131165833;
        public static final int v = 2131165834;

        private AdGdtDimen() {
        }
    }

    /**
     * Drawable ids a through B are 28 consecutive values from 2131231300, and C through N are 12
     * more from 2131231820. For instance B is 2131231300 plus 27, giving 2131231327.
     */
    public static final class AdGdtDrawable {
        public static final int a = 2131231300;
        public static final int b = 2131231301;
        public static final int c = 2131231302;
        public static final int d = 2131231303;
        public static final int e = 2131231304;
        public static final int f = 2131231305;
        public static final int g = 2131231306;
        public static final int h = 2131231307;
        public static final int i = 2131231308;
        public static final int j = 2131231309;
        public static final int k = 2131231310;
        public static final int l = 2131231311;
        public static final int m = 2131231312;
        public static final int n = 2131231313;
        public static final int o = 2131231314;
        public static final int p = 2131231315;
        public static final int q = 2131231316;
        public static final int r = 2131231317;
        public static final int s = 2131231318;
        public static final int t = 2131231319;
        public static final int u = 2131231320;
        public static final int v = 2131231321;
        public static final int w = 2131231322;
        public static final int x = 2131231323;
        public static final int y = 2131231324;
        public static final int z = 2131231325;
        public static final int A = 2131231326;
        public static final int B = 2131231327;
        public static final int C = 2131231820;
        public static final int D = 2131231821;
        public static final int E = 2131231822;
        public static final int F = 2131231823;
        public static final int G = 2131231824;
        public static final int H = 2131231825;
        public static final int I = 2131231826;
        public static final int J = 2131231827;
        public static final int K = 2131231828;
        public static final int L = 2131231829;
        public static final int M = 2131231830;
        public static final int N = 2131231831;

        private AdGdtDrawable() {
        }
    }

    /**
     * View ids follow no single pattern: short runs, such as f after e or Q and R after P, sit
     * among jumps, so each value must be read as written.
     */
    public static final class AdGdtId {
        public static final int a = 2131361844;
        public static final int b = 2131361855;
        public static final int c = 2131361857;
        public static final int d = 2131361858;
        public static final int e = 2131361864;
        public static final int f = 2131361865;
        public static final int g = 2131361898;
        public static final int h = 2131361908;
        public static final int i = 2131361924;
        public static final int j = 2131361926;
        public static final int k = 2131361946;
        public static final int l = 2131361950;
        public static final int m = 2131361951;
        public static final int n = 2131361952;
        public static final int o = 2131361962;
        public static final int p = 2131361966;
        public static final int q = 2131361967;
        public static final int r = 2131362057;
        public static final int s = 2131362059;
        public static final int t = 2131362126;
        public static final int u = 2131362127;
        public static final int v = 2131362128;
        public static final int w = 2131362164;
        public static final int x = 2131362193;
        public static final int y = 2131362194;
        public static final int z = 2131362202;
        public static final int A = 2131362206;
        public static final int B = 2131362765;
        public static final int C = 2131362770;
        public static final int D = 2131362771;
        public static final int E = 2131362905;
        public static final int F = 2131362956;
        public static final int G = 2131362957;
        public static final int H = 2131362959;
        public static final int I = 2131362961;
        public static final int J = 2131362962;
        public static final int K = 2131363013;
        public static final int L = 2131363015;
        public static final int M = 2131363016;
        public static final int N = 2131363256;
        public static final int O = 2131363262;
        public static final int P = 2131363279;
        public static final int Q = 2131363280;
        public static final int R = 2131363281;
        public static final int S = 2131363287;
        public static final int T = 2131363288;
        public static final int U = 2131363304;
        public static final int V = 2131363307;
        public static final int W = 2131363316;

        private AdGdtId() {
        }
    }

    public static final class AdGdtInteger {
        public static final int a = 2131427333;
        public static final int b = 2131427359;

        private AdGdtInteger() {
        }
    }

    /**
     * Fifteen layout ids, a through o, count up by one from 2131558790 to 2131558804.
     */
    public static final class AdGdtLayoutAlt {
        public static final int a = 2131558790;
        public static final int b = 2131558791;
        public static final int c = 2131558792;
        public static final int d = 2131558793;
        public static final int e = 2131558794;
        public static final int f = 2131558795;
        public static final int g = 2131558796;
        public static final int h = 2131558797;
        public static final int i = 2131558798;
        public static final int j = 2131558799;
        public static final int k = 2131558800;
        public static final int l = 2131558801;
        public static final int m = 2131558802;
        public static final int n = 2131558803;
        public static final int o = 2131558804;

        private AdGdtLayoutAlt() {
        }
    }

    /**
     * Attribute arrays and the indexes of their entries.
     */
    public static final class AdGdtStyleable {
        /**
         * Each array in this holder lists its ids in ascending order, and the int constants after
         * it give positions in that array counting from 0. Inserting an entry shifts every later
         * index, so the indexes must be renumbered together with the array. The last entry of a is
         * AdGdtAttr.a.
         */
        public static final int[] a = {16843173, 16843551, 2130968626};
        /**
         * b, c and d are 0, 1 and 2, so reading a at index c gives 16843551.
         */
        public static final int b = 0;
        public static final int c = 1;
        public static final int d = 2;
        /**
         * Both entries come from AdGdtAttr, m first and then t, and are read at f (0) and g (1).
         */
        public static final int[] e = {2130969098, 2130969555};
        public static final int f = 0;
        public static final int g = 1;
        /**
         * One id not in AdGdtAttr comes first, followed by AdGdtAttr.n, o, p, q, r and s in that
         * order, located by the indexes i through o, which are 0 to 6. For example m is 4 and
         * picks 2130969233, which equals AdGdtAttr.q.
         */
        public static final int[] h = {16842931, 2130969182, 2130969183, 2130969184, 2130969233, 2130969243, 2130969244};
        public static final int i = 0;
        public static final int j = 1;
        public static final int k = 2;
        public static final int l = 3;
        public static final int m = 4;
        public static final int n = 5;
        public static final int o = 6;
        /**
         * Entries 0 to 5 equal AdGdtAttr.d through i, and the indexes q to w give 0 to 6, so w
         * reads the last entry, 2130969010.
         */
        public static final int[] p = {2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009,
                2130969010};
        public static final int q = 0;
        public static final int r = 1;
        public static final int s = 2;
        public static final int t = 3;
        public static final int u = 4;
        public static final int v = 5;
        public static final int w = 6;
        /**
         * Ten entries: five ids not in AdGdtAttr, then AdGdtAttr.c, j, k, l and u. The indexes y
         * through H run 0 to 9, so D (5) selects 2130969002, which is AdGdtAttr.c.
         */
        public static final int[] x = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969002, 2130969011,
                2130969012, 2130969013, 2130969715};
        public static final int y = 0;
        public static final int z = 1;
        public static final int A = 2;
        public static final int B = 3;
        public static final int C = 4;
        public static final int D = 5;
        public static final int E = 6;
        public static final int F = 7;
        public static final int G = 8;
        public static final int H = 9;
        /**
         * Twelve entries, none of them from AdGdtAttr, read through the indexes J to U, which are
         * 0 to 11; for example Q (7) picks 16843275.
         */
        public static final int[] I = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051};
        public static final int J = 0;
        public static final int K = 1;
        public static final int L = 2;
        public static final int M = 3;
        public static final int N = 4;
        public static final int O = 5;
        public static final int P = 6;
        public static final int Q = 7;
        public static final int R = 8;
        public static final int S = 9;
        public static final int T = 10;
        public static final int U = 11;
        /**
         * V shares its first id, 16843173, with array a, and W (0) and X (1) index its two
         * entries.
         */
        public static final int[] V = {16843173, 16844052};
        public static final int W = 0;
        public static final int X = 1;

        private AdGdtStyleable() {
        }
    }

    /**
     * Declares no fields, so it adds no ids, and its private constructor still prevents
     * instantiation.
     */
    public static final class AdGdtXmlAlt {
        private AdGdtXmlAlt() {
        }
    }
}
