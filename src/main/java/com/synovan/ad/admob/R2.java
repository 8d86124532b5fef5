/*
 * Maps Android resource identifiers to public int constants, one nested class per resource type.
 * Each scalar field holds the decimal form of the hexadecimal id in its own name, so both
 * spellings always agree. The styleable group pairs arrays of attribute ids with INDEX constants
 * that give each attribute's position in its array. Those positions also pick values out of
 * whatever is read back through that array. The class keeps no state and has no behaviour beyond
 * private constructors.
 */
package com.synovan.ad.admob;

/** Resource ids; field names are taken from the hexadecimal id values. */
public final class R2 {
  /**
   * Private so the holder cannot be instantiated from outside; only its static fields are meant to
   * be read.
   */
  private R2() {}

  /**
   * Each nested type repeats the outer pattern. Its static final int fields are compile-time
   * constants, so the Java compiler copies their values into every class that reads them, and a
   * changed value takes effect there only after that class is recompiled.
   */
  public static final class attr {
    private attr() {}

    /**
     * Decimal and name agree: 0x7f040028 is 0x7f000000 (2130706432) plus 0x040028 (262184), giving
     * 2130968616; the next two entries step up by one.
     */
    public static final int ATTR_7F040028 = 2130968616;

    public static final int ATTR_7F040029 = 2130968617;

    public static final int ATTR_7F04002A = 2130968618;

    /**
     * 0x1AA is 426, so this id is 2130968576 plus 426, or 2130969002; gaps in the numbering carry
     * no meaning, since only listed entries are declared.
     */
    public static final int ATTR_7F0401AA = 2130969002;

    public static final int ATTR_7F0401AC = 2130969004;

    public static final int ATTR_7F0401AD = 2130969005;

    public static final int ATTR_7F0401AE = 2130969006;

    public static final int ATTR_7F0401AF = 2130969007;

    public static final int ATTR_7F0401B0 = 2130969008;

    public static final int ATTR_7F0401B1 = 2130969009;

    public static final int ATTR_7F0401B3 = 2130969011;

    public static final int ATTR_7F0401B5 = 2130969013;
  }

  public static final class bool {
    private bool() {}

    /**
     * 0x7f050000 is 2130706432 plus 5 × 65536 (327680), giving 2131034112. The third byte of an id
     * is shared by every field of one nested class and differs between classes.
     */
    public static final int BOOL_7F050000 = 2131034112;
  }

  public static final class color {
    private color() {}

    /**
     * 0x7f06010C works out as 2130706432 + 6 × 65536 + 0x10C (268) = 2131099916.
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
     * Entries need not be contiguous: after 0x7f07009C the numbering resumes at 0x7f07027C
     * (2131165820), and within each run the values rise by one.
     */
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
     * 0x44C is 1100, so 2130706432 + 8 × 65536 + 1100 = 2131231820; the twelve drawables run
     * consecutively up to 0x457.
     */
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
     * Declaration order carries no meaning: these four ids come before 0x7f0a0034, yet each field
     * is read by name, so new ids can go anywhere in the class.
     */
    public static final int ID_7F0A05D7 = 2131363287;

    public static final int ID_7F0A05D8 = 2131363288;

    public static final int ID_7F0A05E8 = 2131363304;

    public static final int ID_7F0A05EB = 2131363307;

    /**
     * 0x34 is 52, giving 2130706432 + 10 × 65536 + 52 = 2131361844.
     */
    public static final int ID_7F0A0034 = 2131361844;

    public static final int ID_7F0A003F = 2131361855;

    public static final int ID_7F0A0041 = 2131361857;

    public static final int ID_7F0A0042 = 2131361858;

    public static final int ID_7F0A0048 = 2131361864;

    public static final int ID_7F0A0049 = 2131361865;

    public static final int ID_7F0A0074 = 2131361908;

    public static final int ID_7F0A0084 = 2131361924;

    public static final int ID_7F0A009A = 2131361946;

    public static final int ID_7F0A00AA = 2131361962;

    public static final int ID_7F0A010B = 2131362059;

    public static final int ID_7F0A0174 = 2131362164;

    public static final int ID_7F0A0191 = 2131362193;

    public static final int ID_7F0A0192 = 2131362194;

    public static final int ID_7F0A019A = 2131362202;

    public static final int ID_7F0A019E = 2131362206;

    public static final int ID_7F0A03D2 = 2131362770;

    public static final int ID_7F0A03D3 = 2131362771;

    public static final int ID_7F0A0459 = 2131362905;

    public static final int ID_7F0A048D = 2131362957;

    public static final int ID_7F0A048F = 2131362959;

    public static final int ID_7F0A0491 = 2131362961;

    public static final int ID_7F0A0492 = 2131362962;

    public static final int ID_7F0A04C7 = 2131363015;

    public static final int ID_7F0A04C8 = 2131363016;

    public static final int ID_7F0A05BE = 2131363262;
  }

  public static final class integer {
    private integer() {}

    /**
     * 0x7f0b0005 = 2130706432 + 11 × 65536 + 5 = 2131427333; the 0x1F entry below adds 31 instead
     * of 5.
     */
    public static final int INTEGER_7F0B0005 = 2131427333;

    public static final int INTEGER_7F0B000B = 2131427339;

    public static final int INTEGER_7F0B001F = 2131427359;
  }

  public static final class layout {
    private layout() {}

    /**
     * Fifteen consecutive layout ids run from 0x186 to 0x194. 0x186 is 390, so the first is
     * 2131558400 + 390 = 2131558790.
     */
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
     * The type byte 0x11 is 17, so 2130706432 + 17 × 65536 + 54 = 2131820598.
     */
    public static final int STRING_7F110036 = 2131820598;

    public static final int STRING_7F110190 = 2131820944;

    public static final int STRING_7F110191 = 2131820945;

    public static final int STRING_7F110192 = 2131820946;

    public static final int STRING_7F110193 = 2131820947;

    public static final int STRING_7F110194 = 2131820948;

    public static final int STRING_7F110195 = 2131820949;

    public static final int STRING_7F110196 = 2131820950;

    public static final int STRING_7F1101A3 = 2131820963;
  }

  public static final class style {
    private style() {}

    /**
     * 0x18F is 399, so 2130706432 + 18 × 65536 + 399 = 2131886479.
     */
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

    public static final int STYLE_7F1201D4 = 2131886548;

    public static final int STYLE_7F120284 = 2131886724;

    public static final int STYLE_7F120285 = 2131886725;
  }

  /** Attribute arrays are named after their last attribute id; the INDEX constants are positions in them. */
  public static final class styleable {
    private styleable() {}

    /**
     * Each array lists attribute ids in ascending order, as Android's obtainStyledAttributes
     * expects. The array is named after its last, and so largest, id. Reordering or inserting an
     * entry would shift every INDEX constant after it.
     */
    public static final int[] ATTRS_7F04002A = new int[] { 0x7f040028, 0x7f040029, 0x7f04002a };

    /**
     * INDEX constants are offsets into the array just above and into the values read back with it;
     * ATTRS_7F04002A_INDEX_2 is 2, the slot of 0x7f04002a.
     */
    public static final int ATTRS_7F04002A_INDEX_0 = 0;

    public static final int ATTRS_7F04002A_INDEX_1 = 1;

    public static final int ATTRS_7F04002A_INDEX_2 = 2;

    /**
     * Seven consecutive app attribute ids, 0x7f0401ac to 0x7f0401b2, take slots 0 to 6 in order.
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
     * Ids with high byte 0x01 belong to the platform's android package and sort before the app's
     * 0x7f ids. The five platform attributes therefore take slots 0 to 4, and 0x7f040473 takes
     * slot 9.
     */
    public static final int[] ATTRS_7F040473 = new int[] { 0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0401aa, 0x7f0401b3, 0x7f0401b4, 0x7f0401b5, 0x7f040473 };

    public static final int ATTRS_7F040473_INDEX_0 = 0;

    public static final int ATTRS_7F040473_INDEX_1 = 1;

    public static final int ATTRS_7F040473_INDEX_2 = 2;

    public static final int ATTRS_7F040473_INDEX_3 = 3;

    public static final int ATTRS_7F040473_INDEX_4 = 4;

    /**
     * INDEX_5 selects 0x7f0401aa, the first app attribute, which follows the five platform ids.
     */
    public static final int ATTRS_7F040473_INDEX_5 = 5;

    public static final int ATTRS_7F040473_INDEX_6 = 6;

    public static final int ATTRS_7F040473_INDEX_7 = 7;

    public static final int ATTRS_7F040473_INDEX_8 = 8;

    /**
     * The last index, 9, is the array length minus one.
     */
    public static final int ATTRS_7F040473_INDEX_9 = 9;
  }
}
