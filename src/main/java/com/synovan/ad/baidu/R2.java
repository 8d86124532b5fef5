/*
 * Holds Android resource ids as public int constants, grouped into one nested class per resource
 * type, including an xml group. Each scalar value is the decimal form of the hexadecimal id named
 * in its field. The styleable group pairs arrays of attribute ids with INDEX constants that give
 * each attribute's position. Values read through an array are picked out by those positions.
 * Nothing here keeps state, and the only code is private constructors that block instantiation.
 */
package com.synovan.ad.baidu;

/** Resource ids; field names are taken from the hexadecimal id values. */
public final class R2 {
  /**
   * Private so the holder cannot be instantiated from outside; callers read only its static
   * constants.
   */
  private R2() {}

  /**
   * The xml type byte is 0x14, the largest in this class: 0x7f140001 is 2130706432 + 20 × 65536 +
   * 1 = 2132017153. Like every int constant here, the value is copied into reading classes at
   * compile time.
   */
  public static final class xml {
    private xml() {}

    public static final int XML_7F140001 = 2132017153;
  }

  public static final class attr {
    private attr() {}

    /**
     * 0x7f040032 = 2130968576 + 0x32 (50) = 2130968626. It is also the last entry of
     * ATTRS_7F040032 in styleable, which is why that array bears its name.
     */
    public static final int ATTR_7F040032 = 2130968626;

    /**
     * 0x120 is 288, giving 2130968864. The jump from 0x032 carries no meaning, since only the
     * listed entries are declared.
     */
    public static final int ATTR_7F040120 = 2130968864;

    public static final int ATTR_7F0401AA = 2130969002;

    public static final int ATTR_7F0401AC = 2130969004;

    public static final int ATTR_7F0401AD = 2130969005;

    public static final int ATTR_7F0401AE = 2130969006;

    public static final int ATTR_7F0401AF = 2130969007;

    public static final int ATTR_7F0401B0 = 2130969008;

    public static final int ATTR_7F0401B1 = 2130969009;

    public static final int ATTR_7F0401B3 = 2130969011;

    /**
     * 0x7f0401B4 (2130969012) is declared here and fills slot 7 of ATTRS_7F040473.
     */
    public static final int ATTR_7F0401B4 = 2130969012;

    public static final int ATTR_7F0401B5 = 2130969013;

    public static final int ATTR_7F04020A = 2130969098;

    public static final int ATTR_7F04025E = 2130969182;

    public static final int ATTR_7F04025F = 2130969183;

    public static final int ATTR_7F040260 = 2130969184;

    public static final int ATTR_7F040291 = 2130969233;

    public static final int ATTR_7F04029B = 2130969243;

    public static final int ATTR_7F04029C = 2130969244;

    public static final int ATTR_7F0403D3 = 2130969555;

    /**
     * 0x473 is 1139, so 2130968576 + 1139 = 2130969715. This is the largest attr id here and the
     * last entry of ATTRS_7F040473.
     */
    public static final int ATTR_7F040473 = 2130969715;
  }

  public static final class color {
    private color() {}

    /**
     * The seven values match the color constants of com.synovan.ad.admob.R2 one for one.
     * 0x7f06012A is 2131099648 + 298 = 2131099946.
     */
    public static final int COLOR_7F06010C = 2131099916;

    public static final int COLOR_7F06010D = 2131099917;

    public static final int COLOR_7F06010E = 2131099918;

    public static final int COLOR_7F06011E = 2131099934;

    public static final int COLOR_7F060128 = 2131099944;

    public static final int COLOR_7F060129 = 2131099945;

    public static final int COLOR_7F06012A = 2131099946;
  }

  public static final class dimen {
    private dimen() {}

    public static final int DIMEN_7F070098 = 2131165336;

    public static final int DIMEN_7F070099 = 2131165337;

    public static final int DIMEN_7F07009A = 2131165338;

    public static final int DIMEN_7F07009B = 2131165339;

    public static final int DIMEN_7F07009C = 2131165340;

    /**
     * 0x9D and 0x9E extend the run that starts at 0x98, so the first dimen block is seven
     * consecutive ids, 2131165336 to 2131165342.
     */
    public static final int DIMEN_7F07009D = 2131165341;

    public static final int DIMEN_7F07009E = 2131165342;

    public static final int DIMEN_7F07027C = 2131165820;

    public static final int DIMEN_7F07027D = 2131165821;

    public static final int DIMEN_7F07027E = 2131165822;

    public static final int DIMEN_7F07027F = 2131165823;

    public static final int DIMEN_7F070280 = 2131165824;

    public static final int DIMEN_7F070281 = 2131165825;

    public static final int DIMEN_7F070282 = 2131165826;

    public static final int DIMEN_7F070283 = 2131165827;

    public static final int DIMEN_7F070284 = 2131165828;

    public static final int DIMEN_7F070285 = 2131165829;

    public static final int DIMEN_7F070286 = 2131165830;

    public static final int DIMEN_7F070287 = 2131165831;

    public static final int DIMEN_7F070288 = 2131165832;

    public static final int DIMEN_7F070289 = 2131165833;

    public static final int DIMEN_7F07028A = 2131165834;
  }

  public static final class drawable {
    private drawable() {}

    /**
     * 0xEE is 238, so 2131230720 + 238 = 2131230958; the 0x28F entry below (655) gives 2131231375.
     */
    public static final int DRAWABLE_7F0800EE = 2131230958;

    public static final int DRAWABLE_7F0800EF = 2131230959;

    public static final int DRAWABLE_7F08028F = 2131231375;

    public static final int DRAWABLE_7F08044C = 2131231820;

    public static final int DRAWABLE_7F08044D = 2131231821;

    public static final int DRAWABLE_7F08044E = 2131231822;

    public static final int DRAWABLE_7F08044F = 2131231823;

    public static final int DRAWABLE_7F080450 = 2131231824;

    public static final int DRAWABLE_7F080451 = 2131231825;

    public static final int DRAWABLE_7F080452 = 2131231826;

    public static final int DRAWABLE_7F080453 = 2131231827;

    public static final int DRAWABLE_7F080454 = 2131231828;

    public static final int DRAWABLE_7F080455 = 2131231829;

    public static final int DRAWABLE_7F080456 = 2131231830;

    public static final int DRAWABLE_7F080457 = 2131231831;
  }

  public static final class id {
    private id() {}

    /**
     * Declaration order is not numeric: 0x7f0a0034 appears only after 0x7f0a05D1. Every field is
     * looked up by name, so order never affects a value.
     */
    public static final int ID_7F0A0174 = 2131362164;

    public static final int ID_7F0A0191 = 2131362193;

    public static final int ID_7F0A0192 = 2131362194;

    public static final int ID_7F0A019A = 2131362202;

    public static final int ID_7F0A019E = 2131362206;

    public static final int ID_7F0A03CD = 2131362765;

    public static final int ID_7F0A03CF = 2131362767;

    public static final int ID_7F0A03D2 = 2131362770;

    public static final int ID_7F0A03D3 = 2131362771;

    public static final int ID_7F0A0459 = 2131362905;

    public static final int ID_7F0A048C = 2131362956;

    public static final int ID_7F0A048D = 2131362957;

    public static final int ID_7F0A048F = 2131362959;

    public static final int ID_7F0A0490 = 2131362960;

    public static final int ID_7F0A0491 = 2131362961;

    public static final int ID_7F0A0492 = 2131362962;

    public static final int ID_7F0A0493 = 2131362963;

    public static final int ID_7F0A04B8 = 2131363000;

    public static final int ID_7F0A04C5 = 2131363013;

    public static final int ID_7F0A04C7 = 2131363015;

    public static final int ID_7F0A04C8 = 2131363016;

    /**
     * 0x5B8 is 1464, so 2131361792 + 1464 = 2131363256.
     */
    public static final int ID_7F0A05B8 = 2131363256;

    public static final int ID_7F0A05BE = 2131363262;

    public static final int ID_7F0A05CF = 2131363279;

    public static final int ID_7F0A05D0 = 2131363280;

    public static final int ID_7F0A05D1 = 2131363281;

    public static final int ID_7F0A0034 = 2131361844;

    public static final int ID_7F0A05D7 = 2131363287;

    public static final int ID_7F0A05D8 = 2131363288;

    public static final int ID_7F0A05E8 = 2131363304;

    public static final int ID_7F0A05EB = 2131363307;

    public static final int ID_7F0A05F4 = 2131363316;

    public static final int ID_7F0A003F = 2131361855;

    public static final int ID_7F0A0041 = 2131361857;

    public static final int ID_7F0A0042 = 2131361858;

    public static final int ID_7F0A0048 = 2131361864;

    public static final int ID_7F0A0049 = 2131361865;

    public static final int ID_7F0A006A = 2131361898;

    public static final int ID_7F0A0074 = 2131361908;

    public static final int ID_7F0A0084 = 2131361924;

    public static final int ID_7F0A0086 = 2131361926;

    public static final int ID_7F0A0093 = 2131361939;

    public static final int ID_7F0A009A = 2131361946;

    public static final int ID_7F0A009E = 2131361950;

    public static final int ID_7F0A009F = 2131361951;

    public static final int ID_7F0A00A0 = 2131361952;

    public static final int ID_7F0A00AA = 2131361962;

    public static final int ID_7F0A00AE = 2131361966;

    public static final int ID_7F0A00AF = 2131361967;

    public static final int ID_7F0A00C5 = 2131361989;

    public static final int ID_7F0A00C6 = 2131361990;

    public static final int ID_7F0A00C7 = 2131361991;

    public static final int ID_7F0A0109 = 2131362057;

    public static final int ID_7F0A010B = 2131362059;

    public static final int ID_7F0A014E = 2131362126;

    public static final int ID_7F0A014F = 2131362127;

    /**
     * 0x150 is 336, so this id is 2131361792 + 336 = 2131362128.
     */
    public static final int ID_7F0A0150 = 2131362128;
  }

  public static final class integer {
    private integer() {}

    public static final int INTEGER_7F0B0005 = 2131427333;

    /**
     * 0x7f0b001F = 2131427328 + 31 = 2131427359.
     */
    public static final int INTEGER_7F0B001F = 2131427359;
  }

  public static final class layout {
    private layout() {}

    /**
     * 0x168 is 360, giving 2131558400 + 360 = 2131558760; the other fifteen layouts run
     * consecutively from 0x186 to 0x194.
     */
    public static final int LAYOUT_7F0D0168 = 2131558760;

    public static final int LAYOUT_7F0D0186 = 2131558790;

    public static final int LAYOUT_7F0D0187 = 2131558791;

    public static final int LAYOUT_7F0D0188 = 2131558792;

    public static final int LAYOUT_7F0D0189 = 2131558793;

    public static final int LAYOUT_7F0D018A = 2131558794;

    public static final int LAYOUT_7F0D018B = 2131558795;

    public static final int LAYOUT_7F0D018C = 2131558796;

    public static final int LAYOUT_7F0D018D = 2131558797;

    public static final int LAYOUT_7F0D018E = 2131558798;

    public static final int LAYOUT_7F0D018F = 2131558799;

    public static final int LAYOUT_7F0D0190 = 2131558800;

    public static final int LAYOUT_7F0D0191 = 2131558801;

    public static final int LAYOUT_7F0D0192 = 2131558802;

    public static final int LAYOUT_7F0D0193 = 2131558803;

    public static final int LAYOUT_7F0D0194 = 2131558804;
  }

  public static final class string {
    private string() {}

    /**
     * 0x2A is 42, so 2131820544 + 42 = 2131820586.
     */
    public static final int STRING_7F11002A = 2131820586;

    public static final int STRING_7F1101A3 = 2131820963;
  }

  public static final class style {
    private style() {}

    public static final int STYLE_7F12018F = 2131886479;

    public static final int STYLE_7F120190 = 2131886480;

    public static final int STYLE_7F120191 = 2131886481;

    public static final int STYLE_7F120192 = 2131886482;

    public static final int STYLE_7F120193 = 2131886483;

    public static final int STYLE_7F120194 = 2131886484;

    public static final int STYLE_7F120195 = 2131886485;

    public static final int STYLE_7F120196 = 2131886486;

    public static final int STYLE_7F120197 = 2131886487;

    public static final int STYLE_7F120198 = 2131886488;

    public static final int STYLE_7F120284 = 2131886724;

    public static final int STYLE_7F120285 = 2131886725;

    /**
     * A second run of five styles covers 0x308 to 0x30C. 0x308 is 776, so 2131886080 + 776 =
     * 2131886856.
     */
    public static final int STYLE_7F120308 = 2131886856;

    public static final int STYLE_7F120309 = 2131886857;

    public static final int STYLE_7F12030A = 2131886858;

    public static final int STYLE_7F12030B = 2131886859;

    public static final int STYLE_7F12030C = 2131886860;
  }

  /** Attribute arrays are named after their last attribute id; the INDEX constants are positions in them. */
  public static final class styleable {
    private styleable() {}

    /**
     * Arrays hold ids in ascending order, as Android's obtainStyledAttributes expects. Two
     * platform ids (high byte 0x01) precede the app's 0x7f040032, so INDEX_2 names it.
     */
    public static final int[] ATTRS_7F040032 = new int[] { 0x010101a5, 0x0101031f, 0x7f040032 };

    public static final int ATTRS_7F040032_INDEX_0 = 0;

    public static final int ATTRS_7F040032_INDEX_1 = 1;

    public static final int ATTRS_7F040032_INDEX_2 = 2;

    /**
     * Both entries are app attributes declared above: index 0 is 0x7f04020a, and index 1 is
     * 0x7f0403d3, the id that names the array.
     */
    public static final int[] ATTRS_7F0403D3 = new int[] { 0x7f04020a, 0x7f0403d3 };

    public static final int ATTRS_7F0403D3_INDEX_0 = 0;

    public static final int ATTRS_7F0403D3_INDEX_1 = 1;

    /**
     * One platform attribute, 0x010100b3, sits at index 0 before six app attributes. Any insertion
     * here would renumber INDEX_1 to INDEX_6.
     */
    public static final int[] ATTRS_7F04029C = new int[] { 0x010100b3, 0x7f04025e, 0x7f04025f, 0x7f040260, 0x7f040291, 0x7f04029b, 0x7f04029c };

    public static final int ATTRS_7F04029C_INDEX_0 = 0;

    public static final int ATTRS_7F04029C_INDEX_1 = 1;

    public static final int ATTRS_7F04029C_INDEX_2 = 2;

    public static final int ATTRS_7F04029C_INDEX_3 = 3;

    public static final int ATTRS_7F04029C_INDEX_4 = 4;

    public static final int ATTRS_7F04029C_INDEX_5 = 5;

    public static final int ATTRS_7F04029C_INDEX_6 = 6;

    /**
     * This array holds the same seven ids as the admob array of the same name, so its INDEX
     * constants point to the same attributes.
     */
    public static final int[] ATTRS_7F0401B2 = new int[] { 0x7f0401ac, 0x7f0401ad, 0x7f0401ae, 0x7f0401af, 0x7f0401b0, 0x7f0401b1, 0x7f0401b2 };

    public static final int ATTRS_7F0401B2_INDEX_0 = 0;

    public static final int ATTRS_7F0401B2_INDEX_1 = 1;

    public static final int ATTRS_7F0401B2_INDEX_2 = 2;

    public static final int ATTRS_7F0401B2_INDEX_3 = 3;

    public static final int ATTRS_7F0401B2_INDEX_4 = 4;

    public static final int ATTRS_7F0401B2_INDEX_5 = 5;

    public static final int ATTRS_7F0401B2_INDEX_6 = 6;

    /**
     * 0x7f0401b4 occupies index 7, between 0x7f0401b3 at 6 and 0x7f0401b5 at 8.
     */
    public static final int[] ATTRS_7F040473 = new int[] { 0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0401aa, 0x7f0401b3, 0x7f0401b4, 0x7f0401b5, 0x7f040473 };

    public static final int ATTRS_7F040473_INDEX_0 = 0;

    public static final int ATTRS_7F040473_INDEX_1 = 1;

    public static final int ATTRS_7F040473_INDEX_2 = 2;

    public static final int ATTRS_7F040473_INDEX_3 = 3;

    public static final int ATTRS_7F040473_INDEX_4 = 4;

    public static final int ATTRS_7F040473_INDEX_5 = 5;

    public static final int ATTRS_7F040473_INDEX_6 = 6;

    public static final int ATTRS_7F040473_INDEX_7 = 7;

    public static final int ATTRS_7F040473_INDEX_8 = 8;

    public static final int ATTRS_7F040473_INDEX_9 = 9;

    /**
     * The array holds only platform ids, so its name takes the 01010513 form. Its twelve entries
     * give INDEX_0 to INDEX_11.
     */
    public static final int[] ATTRS_01010513 = new int[] { 0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513 };

    public static final int ATTRS_01010513_INDEX_0 = 0;

    public static final int ATTRS_01010513_INDEX_1 = 1;

    public static final int ATTRS_01010513_INDEX_2 = 2;

    public static final int ATTRS_01010513_INDEX_3 = 3;

    public static final int ATTRS_01010513_INDEX_4 = 4;

    public static final int ATTRS_01010513_INDEX_5 = 5;

    public static final int ATTRS_01010513_INDEX_6 = 6;

    public static final int ATTRS_01010513_INDEX_7 = 7;

    public static final int ATTRS_01010513_INDEX_8 = 8;

    public static final int ATTRS_01010513_INDEX_9 = 9;

    /**
     * INDEX_10 is 10, which selects 0x01010512, the next to last entry.
     */
    public static final int ATTRS_01010513_INDEX_10 = 10;

    public static final int ATTRS_01010513_INDEX_11 = 11;

    /**
     * Its first id, 0x010101a5, is also the first entry of ATTRS_7F040032. An attribute can appear
     * in several arrays, each with its own index.
     */
    public static final int[] ATTRS_01010514 = new int[] { 0x010101a5, 0x01010514 };

    public static final int ATTRS_01010514_INDEX_0 = 0;

    public static final int ATTRS_01010514_INDEX_1 = 1;
  }
}
