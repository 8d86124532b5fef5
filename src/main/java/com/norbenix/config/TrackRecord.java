/*
 * Holds one record of 37 fields, 22 strings and 15 numbers (int or long), and converts it to and
 * from a Thrift protocol stream and an org.json JSONObject. A string counts as present when it is
 * non-null. A number counts as present when its slot in presenceBits is true, and the setters,
 * constructors, readers and clear keep those slots in step with the values. read(TProtocol)
 * dispatches on each incoming field id and flags every number it stores, while write(TProtocol)
 * emits the non-null strings and every number, in ascending id order, using the static
 * descriptors. The JSON pair uses each descriptor's name as the object key, and the copy
 * constructor, deepEquals and compareTo all walk the fields in the same declaration order.
 */
package com.norbenix.config;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.json.JSONObject;

 /**
  * Implements the raw TBase type, so compareTo receives a plain Object and has to check the class
  * before casting; the instance state is the 37 value fields plus the presenceBits array.
  */
 public class TrackRecord  implements TBase {
  /**
   * ID_0 through ID_14 index presenceBits, one slot per numeric field in declaration order: ID_0
   * trackNumber, ID_1 discNumber, ID_2 duration, ID_3 sizeBytes, ID_4 rating, ID_5 version, ID_6
   * width, ID_7 height, ID_8 priority, ID_9 startOffset, ID_10 endOffset, ID_11 bitrate, ID_12
   * sampleRate, ID_13 channels, ID_14 frameCount.
   */
  private static final int ID_3 = 3;
private static final int ID_4 = 4;
private static final int ID_5 = 5;
private static final int ID_6 = 6;
private static final int ID_7 = 7;
private static final int ID_8 = 8;
private static final int ID_9 = 9;
private static final int ID_10 = 10;
private static final int ID_11 = 11;
private static final int ID_12 = 12;
private static final int ID_13 = 13;
private static final int ID_14 = 14;

/**
 * Slot 0, owned by trackNumber; the constants are declared out of numeric order, but each value is
 * used by the methods of exactly one field.
 */
private static final int ID_0 = 0;

private static final int ID_1 = 1;

private static final int ID_2 = 2;

 /**
  * Struct descriptor handed to writeStructBegin in write; it carries an empty name, and the
  * per-field descriptors below describe the layout.
  */
 private static final TStruct STRUCT_DESC = new TStruct("");
  /**
   * Each descriptor pairs a name, a wire type and a field id, and is built with the value of
   * SecretCrypter.getInstance(). write passes it to writeFieldBegin as the field header, and the
   * JSON methods use its name() as the object key. Changing a name therefore changes the JSON
   * keys, while changing an id or type has to be mirrored in the matching case of read.
   */
  public static final TField TITLE_FIELD = new TField("72FBC2657F0221B864952F4D6ECEACEC", TType.STRING, (short)1, SecretCrypter.getInstance());
  public static final TField ARTIST_FIELD = new TField("55355972BEA065A19B5B4D17096B2AE9", TType.STRING, (short)2, SecretCrypter.getInstance());
  public static final TField ALBUM_FIELD = new TField("AC236416046A1CD552EA4FC7B597E070", TType.STRING, (short)3, SecretCrypter.getInstance());
  /**
   * I32 on the wire, matching the int trackNumber; read accepts id 4 only with type I32 and skips
   * it otherwise.
   */
  public static final TField TRACK_NUMBER_FIELD = new TField("1576FF5C535C5E36B6A0FA404A5B5F13", TType.I32, (short)4, SecretCrypter.getInstance());
  public static final TField GENRE_FIELD = new TField("280B924BBF05D172E4DE0A5B3240C4AD", TType.STRING, (short)5, SecretCrypter.getInstance());
  public static final TField DISC_NUMBER_FIELD = new TField("CEE07CFE0AFDAF478A4CBE204632D0C3", TType.I32, (short)6, SecretCrypter.getInstance());
  public static final TField COMMENT_FIELD = new TField("11A00A376BC604C2C9D7F774AEA7B11C", TType.STRING, (short)7, SecretCrypter.getInstance());
  /**
   * DURATION and SIZE_BYTES are the only I64 descriptors, matching the long members and the
   * readI64 and writeI64 calls.
   */
  public static final TField DURATION_FIELD = new TField("6ABB9BF9550F649CF9A05CE0C1BC7F55", TType.I64, (short)8, SecretCrypter.getInstance());
  public static final TField SIZE_BYTES_FIELD = new TField("41312C0BD7A17B11CCEE5EE1952A483A", TType.I64, (short)9, SecretCrypter.getInstance());
  public static final TField PATH_FIELD = new TField("F14FC7557F922AFCA3030A806C772201", TType.STRING, (short)10, SecretCrypter.getInstance());
  /**
   * Ids are not contiguous: 11 is unused, so an incoming field 11 falls to the default branch of
   * read and is skipped.
   */
  public static final TField RATING_FIELD = new TField("2E696399557C0F980921E49C2B4E50B0", TType.I32, (short)12, SecretCrypter.getInstance());
  public static final TField LYRICS_FIELD = new TField("BA09C14BBE57116668726E592EF433CCB58D5AB48EA1BDDF595F151DA9D8E6E4", TType.STRING, (short)13, SecretCrypter.getInstance());
  /**
   * Ids jump from 13 to 24 here; ids 14 to 23 have no descriptor, and read skips them.
   */
  public static final TField DESCRIPTION_FIELD = new TField("3E1D7E6243FF69541A8FA3C5F0782C0E", TType.STRING, (short)24, SecretCrypter.getInstance());
  public static final TField CREDITS_FIELD = new TField("5C4679CE54C65F8BAEC468CE3CBA39E9", TType.STRING, (short)25, SecretCrypter.getInstance());
  public static final TField VERSION_FIELD = new TField("583F9DE5BAC723758E8BBB748E560DB3", TType.I32, (short)26, SecretCrypter.getInstance());
  public static final TField OWNER_ID_FIELD = new TField("D70583D6D100577ECA656566E391A8CB", TType.STRING, (short)27, SecretCrypter.getInstance());
  public static final TField OWNER_NAME_FIELD = new TField("43B1F7085B995A7FBCA095E3737E84DE", TType.STRING, (short)28, SecretCrypter.getInstance());
  public static final TField AVATAR_URL_FIELD = new TField("0A4F40FE134F23022874BD805181480A", TType.STRING, (short)29, SecretCrypter.getInstance());
  public static final TField THUMBNAIL_URL_FIELD = new TField("6C7E7F43472394EABE15D8F081E73438", TType.STRING, (short)30, SecretCrypter.getInstance());
  public static final TField WIDTH_FIELD = new TField("CCB61516C2290E4EE39CB1DADC75FE19", TType.I32, (short)31, SecretCrypter.getInstance());
  public static final TField HEIGHT_FIELD = new TField("A24AA107BF7AF0BFF0F99CF4B59C2466", TType.I32, (short)32, SecretCrypter.getInstance());
  public static final TField CHECKSUM_FIELD = new TField("5297B13741B27DA22E26293E448672C7", TType.STRING, (short)40, SecretCrypter.getInstance());
  public static final TField SIGNATURE_FIELD = new TField("76FA7D33F78496EA2C3BAC1316D169CF", TType.STRING, (short)47, SecretCrypter.getInstance());
  public static final TField PRIORITY_FIELD = new TField("F6F2E00D435149DC3877E5E113090C1E", TType.I32, (short)60, SecretCrypter.getInstance());
  public static final TField REGION_FIELD = new TField("F981B9DE79355E967EEE6EDE49072EB1", TType.STRING, (short)61, SecretCrypter.getInstance());
  public static final TField START_OFFSET_FIELD = new TField("02888714ED6E26A87872CBC0E09603A1", TType.I32, (short)62, SecretCrypter.getInstance());
  public static final TField END_OFFSET_FIELD = new TField("63BF4C2AFACB61DF26030751F1E6BF6B", TType.I32, (short)63, SecretCrypter.getInstance());
  public static final TField BITRATE_FIELD = new TField("93A2FF0DB8549BF4B5BC7D2A10C238BA", TType.I32, (short)64, SecretCrypter.getInstance());
  public static final TField SAMPLE_RATE_FIELD = new TField("0F7E1CDF0B6435D17406CF7E8260F012", TType.I32, (short)70, SecretCrypter.getInstance());
  public static final TField CHANNELS_FIELD = new TField("43B3A3945FD754F34148C79DBD1394DE", TType.I32, (short)71, SecretCrypter.getInstance());
  public static final TField FRAME_COUNT_FIELD = new TField("12A9A102EC4B7A3DE7C5DB360846919E", TType.I32, (short)80, SecretCrypter.getInstance());
  public static final TField EXTRA1_FIELD = new TField("B54F4D24B14996D9B979EF19E2A0D1EF", TType.STRING, (short)81, SecretCrypter.getInstance());
  public static final TField EXTRA2_FIELD = new TField("310B00A232F333DE5B39905AC6AE7EB3", TType.STRING, (short)82, SecretCrypter.getInstance());
  /**
   * EXTRA3 to EXTRA6 use ids 100 to 103, after a gap from 82.
   */
  public static final TField EXTRA3_FIELD = new TField("11B22C48A84603C80B67A3B5E4203149", TType.STRING, (short)100, SecretCrypter.getInstance());
  public static final TField EXTRA4_FIELD = new TField("2C9B7D8C387DC1F6A3E43FD5CDCA16DB", TType.STRING, (short)101, SecretCrypter.getInstance());
  public static final TField EXTRA5_FIELD = new TField("A66115813DBA567B5A2AB770402E9D0B", TType.STRING, (short)102, SecretCrypter.getInstance());
  public static final TField EXTRA6_FIELD = new TField("66C4E074B37696E44D8C3C1D38A65C06", TType.STRING, (short)103, SecretCrypter.getInstance());
/**
 * One flag per numeric field, because an int or long can't be null; the fifteen slots match ID_0
 * to ID_14. All start false, so a new record reports every number as unset while holding 0.
 * Strings have no slot and use null instead.
 */
private boolean[] presenceBits = new boolean[15];
  /**
   * String fields: null means absent for hasX, deepEquals, compareTo and both write methods.
   */
  private String title;
  private String artist;
  private String album;
  /**
   * Numeric fields keep a value even when their flag is false; unsetting a number keeps the value,
   * and some methods below read it without checking the flag.
   */
  private int trackNumber;
  private String genre;
  private int discNumber;
  private String comment;
  private long duration;
  private long sizeBytes;
  private String path;
  private int rating;
  private String lyrics;
  private String description;
  private String credits;
  private int version;
  private String ownerId;
  private String ownerName;
  private String avatarUrl;
  private String thumbnailUrl;
  private int width;
  private int height;
  private String checksum;
  private String signature;
  private int priority;
  private String region;
  private int startOffset;
  private int endOffset;
  private int bitrate;
  private int sampleRate;
  private int channels;
  private int frameCount;
  private String extra1;
  private String extra2;
  private String extra3;
  private String extra4;
  private String extra5;
  private String extra6;

 /**
  * Leaves every string null, every number 0 and every flag false, which is the same state clear
  * produces.
  */
 public TrackRecord() {
   }

 /**
  * Builds a separate record with the same field values and flags; a null other fails at the first
  * access. presenceBits is a fresh array per instance, so copying its contents rather than the
  * reference keeps later flag changes on either record from reaching the other. String values are
  * shared, which is harmless because String is immutable.
  */
 public TrackRecord(TrackRecord other) {
    System.arraycopy(other.presenceBits, 0, this.presenceBits, 0, other.presenceBits.length); 
          // A string is copied only when present; when it is absent, this field keeps its initial
          // null, so the result matches a plain assignment.
          if (other.hasTitle()) {
      this.title = other.title;
    }
          if (other.hasArtist()) {
      this.artist = other.artist;
    }
          if (other.hasAlbum()) {
      this.album = other.album;
    }
    // Numbers are copied without looking at the flag, so an unset number carries its stored value
    // into the copy along with the false flag taken from the array copy above.
    this.trackNumber = other.trackNumber;

          if (other.hasGenre()) {
      this.genre = other.genre;
    }
    this.discNumber = other.discNumber;

          if (other.hasComment()) {
      this.comment = other.comment;
    }
    this.duration = other.duration;

    this.sizeBytes = other.sizeBytes;

          if (other.hasPath()) {
      this.path = other.path;
    }
    this.rating = other.rating;

          if (other.hasLyrics()) {
      this.lyrics = other.lyrics;
    }
          if (other.hasDescription()) {
      this.description = other.description;
    }
          if (other.hasCredits()) {
      this.credits = other.credits;
    }
    this.version = other.version;

          if (other.hasOwnerId()) {
      this.ownerId = other.ownerId;
    }
          if (other.hasOwnerName()) {
      this.ownerName = other.ownerName;
    }
          if (other.hasAvatarUrl()) {
      this.avatarUrl = other.avatarUrl;
    }
          if (other.hasThumbnailUrl()) {
      this.thumbnailUrl = other.thumbnailUrl;
    }
    this.width = other.width;

    this.height = other.height;

          if (other.hasChecksum()) {
      this.checksum = other.checksum;
    }
          if (other.hasSignature()) {
      this.signature = other.signature;
    }
    this.priority = other.priority;

          if (other.hasRegion()) {
      this.region = other.region;
    }
    this.startOffset = other.startOffset;

    this.endOffset = other.endOffset;

    this.bitrate = other.bitrate;

    this.sampleRate = other.sampleRate;

    this.channels = other.channels;

    this.frameCount = other.frameCount;

          if (other.hasExtra1()) {
      this.extra1 = other.extra1;
    }
          if (other.hasExtra2()) {
      this.extra2 = other.extra2;
    }
          if (other.hasExtra3()) {
      this.extra3 = other.extra3;
    }
          if (other.hasExtra4()) {
      this.extra4 = other.extra4;
    }
          if (other.hasExtra5()) {
      this.extra5 = other.extra5;
    }
          if (other.hasExtra6()) {
      this.extra6 = other.extra6;
    }
        }

 /**
  * Sets all 37 fields at once. Every numeric flag is raised, even for 0, while a string is present
  * only when its argument is non-null. For example, passing a null title and a trackNumber of 0
  * yields hasTitle false but isTrackNumberSet true.
  */
 public TrackRecord(
      String title,
      String artist,
      String album,
      int trackNumber,
      String genre,
      int discNumber,
      String comment,
      long duration,
      long sizeBytes,
      String path,
      int rating,
      String lyrics,
      String description,
      String credits,
      int version,
      String ownerId,
      String ownerName,
      String avatarUrl,
      String thumbnailUrl,
      int width,
      int height,
      String checksum,
      String signature,
      int priority,
      String region,
      int startOffset,
      int endOffset,
      int bitrate,
      int sampleRate,
      int channels,
      int frameCount,
      String extra1,
      String extra2,
      String extra3,
      String extra4,
      String extra5,
      String extra6) {
       // Runs the no-arg constructor first, so presenceBits is the fresh all-false array before
       // the flags are raised below.
       this();
     this.title = title;
    
         this.artist = artist;
    
         this.album = album;
    
         this.trackNumber = trackNumber;
     // Each number's flag is raised right after its assignment, so every numeric flag ends true
     // whatever value was passed.
     setTrackNumberSet(true);
     this.genre = genre;
    
         this.discNumber = discNumber;
     setDiscNumberSet(true);
     this.comment = comment;
    
         this.duration = duration;
     setDurationSet(true);
     this.sizeBytes = sizeBytes;
     setSizeBytesSet(true);
     this.path = path;
    
         this.rating = rating;
     setRatingSet(true);
     this.lyrics = lyrics;
    
         this.description = description;
    
         this.credits = credits;
    
         this.version = version;
     setVersionSet(true);
     this.ownerId = ownerId;
    
         this.ownerName = ownerName;
    
         this.avatarUrl = avatarUrl;
    
         this.thumbnailUrl = thumbnailUrl;
    
         this.width = width;
     setWidthSet(true);
     this.height = height;
     setHeightSet(true);
     this.checksum = checksum;
    
         this.signature = signature;
    
         this.priority = priority;
     setPrioritySet(true);
     this.region = region;
    
         this.startOffset = startOffset;
     setStartOffsetSet(true);
     this.endOffset = endOffset;
     setEndOffsetSet(true);
     this.bitrate = bitrate;
     setBitrateSet(true);
     this.sampleRate = sampleRate;
     setSampleRateSet(true);
     this.channels = channels;
     setChannelsSet(true);
     this.frameCount = frameCount;
     setFrameCountSet(true);
     this.extra1 = extra1;
    
         this.extra2 = extra2;
    
         this.extra3 = extra3;
    
         this.extra4 = extra4;
    
         this.extra5 = extra5;
    
         this.extra6 = extra6;
      }

 /**
  * Same as the copy constructor: a new record with this one's values and flags and its own
  * presenceBits array.
  */
 public TrackRecord copy() {
  return new TrackRecord(this);
}

/**
 * Resets the record to the no-arg constructor's state: strings to null, and for each number both
 * the flag to false and the value to 0. Zeroing the value matters because write, write(JSONObject)
 * and deepEquals use numeric values without checking flags, so lowering only the flag would leave
 * the old number visible there.
 */
public void clear() {
  this.title = null;
  this.artist = null;
  this.album = null;
  setTrackNumberSet(false);
  this.trackNumber = 0;
  this.genre = null;
  setDiscNumberSet(false);
  this.discNumber = 0;
  this.comment = null;
  setDurationSet(false);
  this.duration = 0;
  setSizeBytesSet(false);
  this.sizeBytes = 0;
  this.path = null;
  setRatingSet(false);
  this.rating = 0;
  this.lyrics = null;
  this.description = null;
  this.credits = null;
  setVersionSet(false);
  this.version = 0;
  this.ownerId = null;
  this.ownerName = null;
  this.avatarUrl = null;
  this.thumbnailUrl = null;
  setWidthSet(false);
  this.width = 0;
  setHeightSet(false);
  this.height = 0;
  this.checksum = null;
  this.signature = null;
  setPrioritySet(false);
  this.priority = 0;
  this.region = null;
  setStartOffsetSet(false);
  this.startOffset = 0;
  setEndOffsetSet(false);
  this.endOffset = 0;
  setBitrateSet(false);
  this.bitrate = 0;
  setSampleRateSet(false);
  this.sampleRate = 0;
  setChannelsSet(false);
  this.channels = 0;
  setFrameCountSet(false);
  this.frameCount = 0;
  this.extra1 = null;
  this.extra2 = null;
  this.extra3 = null;
  this.extra4 = null;
  this.extra5 = null;
  this.extra6 = null;
}

/**
 * Returns null when no title is present; hasTitle tells the two cases apart.
 */
public  String getTitle() {
  return this.title;
}

/**
 * Passing null does the same as clearTitle, because presence follows the value and there is no
 * separate flag.
 */
public  void setTitle(String title) {
  this.title = title;
}

public  void clearTitle() {
  this.title = null;
}

/**
 * Presence test for a string field: true exactly when the value is non-null, including an empty
 * string.
 */
public boolean hasTitle() {
  return this.title != null;
}

/**
 * Only the false case acts, nulling the title. True changes nothing, because a string is present
 * only by holding a value and this method has none to store.
 */
public void setTitleSet(boolean value) {
  if (!value) {
    this.title = null;
  }
}

public  String getArtist() {
  return this.artist;
}

/**
 * setArtist(null) marks the artist absent; any non-null value, even an empty one, makes it present
 * and written out.
 */
public  void setArtist(String artist) {
  this.artist = artist;
}

public  void clearArtist() {
  this.artist = null;
}

public boolean hasArtist() {
  return this.artist != null;
}

/**
 * setArtistSet(true) does nothing; setArtistSet(false) behaves like clearArtist.
 */
public void setArtistSet(boolean value) {
  if (!value) {
    this.artist = null;
  }
}

public  String getAlbum() {
  return this.album;
}

public  void setAlbum(String album) {
  this.album = album;
}

public  void clearAlbum() {
  this.album = null;
}

/**
 * hasAlbum drives the conditional copy in the copy constructor and the presence checks in
 * deepEquals and compareTo.
 */
public boolean hasAlbum() {
  return this.album != null;
}

/**
 * false nulls the album; true leaves it as it is.
 */
public void setAlbumSet(boolean value) {
  if (!value) {
    this.album = null;
  }
}

/**
 * Returns the stored value even when the flag is down, so after unsetTrackNumber it still reports
 * the last number. It is 0 only on a new or cleared record, or after 0 was set.
 */
public  int getTrackNumber() {
  return this.trackNumber;
}

/**
 * Stores the number and raises slot ID_0, so even setTrackNumber(0) marks it present, which a
 * fresh record holding the same 0 is not.
 */
public  void setTrackNumber(int trackNumber) {
  this.trackNumber = trackNumber;
   setTrackNumberSet(true);
}

/**
 * Lowers only slot ID_0; the stored number remains, is still written by both write methods and is
 * still compared by deepEquals.
 */
public  void unsetTrackNumber() {
   this.presenceBits[ID_0] = false;
}

/**
 * Reads slot ID_0; compareTo uses this flag to decide whether the trackNumber values are compared
 * at all.
 */
public boolean isTrackNumberSet() {
  return this.presenceBits[ID_0];
}

/**
 * Writes slot ID_0 without touching the value; clear, both read methods and the constructors use
 * it to keep the flag in step.
 */
public void setTrackNumberSet(boolean value) {
  this.presenceBits[ID_0] = value;
}

public  String getGenre() {
  return this.genre;
}

/**
 * null makes the genre absent; strings keep no flag.
 */
public  void setGenre(String genre) {
  this.genre = genre;
}

public  void clearGenre() {
  this.genre = null;
}

public boolean hasGenre() {
  return this.genre != null;
}

/**
 * setGenreSet(false) nulls the genre; true does nothing.
 */
public void setGenreSet(boolean value) {
  if (!value) {
    this.genre = null;
  }
}

public  int getDiscNumber() {
  return this.discNumber;
}

/**
 * Assigns the value and raises slot ID_1; read and read(JSONObject) follow the same two steps for
 * incoming values.
 */
public  void setDiscNumber(int discNumber) {
  this.discNumber = discNumber;
   setDiscNumberSet(true);
}

/**
 * Clears slot ID_1 only; getDiscNumber keeps returning the old value.
 */
public  void unsetDiscNumber() {
   this.presenceBits[ID_1] = false;
}

public boolean isDiscNumberSet() {
  return this.presenceBits[ID_1];
}

/**
 * Sets slot ID_1 directly; setDiscNumberSet(true) on a new record marks its 0 as a present disc
 * number.
 */
public void setDiscNumberSet(boolean value) {
  this.presenceBits[ID_1] = value;
}

public  String getComment() {
  return this.comment;
}

public  void setComment(String comment) {
  this.comment = comment;
}

public  void clearComment() {
  this.comment = null;
}

/**
 * True whenever comment is non-null; write then emits field id 7.
 */
public boolean hasComment() {
  return this.comment != null;
}

/**
 * false nulls the comment; true is ignored.
 */
public void setCommentSet(boolean value) {
  if (!value) {
    this.comment = null;
  }
}

/**
 * Long value; the flag in slot ID_2 is separate and is not checked here.
 */
public  long getDuration() {
  return this.duration;
}

/**
 * Stores the long and raises slot ID_2.
 */
public  void setDuration(long duration) {
  this.duration = duration;
   setDurationSet(true);
}

/**
 * Lowers slot ID_2 while leaving the value in place.
 */
public  void unsetDuration() {
   this.presenceBits[ID_2] = false;
}

public boolean isDurationSet() {
  return this.presenceBits[ID_2];
}

/**
 * Direct write to slot ID_2, used by the constructors, clear and both readers.
 */
public void setDurationSet(boolean value) {
  this.presenceBits[ID_2] = value;
}

public  long getSizeBytes() {
  return this.sizeBytes;
}

/**
 * Stores the long and raises slot ID_3. After that, compareTo orders this record after any whose
 * sizeBytes is unset, all earlier fields being equal.
 */
public  void setSizeBytes(long sizeBytes) {
  this.sizeBytes = sizeBytes;
   setSizeBytesSet(true);
}

/**
 * Only slot ID_3 drops; sizeBytes itself is untouched.
 */
public  void unsetSizeBytes() {
   this.presenceBits[ID_3] = false;
}

public boolean isSizeBytesSet() {
  return this.presenceBits[ID_3];
}

/**
 * Direct write to slot ID_3.
 */
public void setSizeBytesSet(boolean value) {
  this.presenceBits[ID_3] = value;
}

public  String getPath() {
  return this.path;
}

/**
 * Passing null removes the path from the output of both write methods.
 */
public  void setPath(String path) {
  this.path = path;
}

public  void clearPath() {
  this.path = null;
}

public boolean hasPath() {
  return this.path != null;
}

/**
 * false nulls the path; true is ignored.
 */
public void setPathSet(boolean value) {
  if (!value) {
    this.path = null;
  }
}

public  int getRating() {
  return this.rating;
}

/**
 * Assigns the value and raises slot ID_4; write sends rating as field id 12.
 */
public  void setRating(int rating) {
  this.rating = rating;
   setRatingSet(true);
}

/**
 * Lowers slot ID_4 only.
 */
public  void unsetRating() {
   this.presenceBits[ID_4] = false;
}

public boolean isRatingSet() {
  return this.presenceBits[ID_4];
}

/**
 * Sets slot ID_4 directly, leaving rating as stored.
 */
public void setRatingSet(boolean value) {
  this.presenceBits[ID_4] = value;
}

public  String getLyrics() {
  return this.lyrics;
}

public  void setLyrics(String lyrics) {
  this.lyrics = lyrics;
}

public  void clearLyrics() {
  this.lyrics = null;
}

/**
 * Non-null lyrics are written under field id 13.
 */
public boolean hasLyrics() {
  return this.lyrics != null;
}

public void setLyricsSet(boolean value) {
  if (!value) {
    this.lyrics = null;
  }
}

public  String getDescription() {
  return this.description;
}

public  void setDescription(String description) {
  this.description = description;
}

public  void clearDescription() {
  this.description = null;
}

/**
 * A non-null description is written under field id 24.
 */
public boolean hasDescription() {
  return this.description != null;
}

public void setDescriptionSet(boolean value) {
  if (!value) {
    this.description = null;
  }
}

public  String getCredits() {
  return this.credits;
}

public  void setCredits(String credits) {
  this.credits = credits;
}

public  void clearCredits() {
  this.credits = null;
}

/**
 * Credits count as present when non-null and are written under id 25.
 */
public boolean hasCredits() {
  return this.credits != null;
}

public void setCreditsSet(boolean value) {
  if (!value) {
    this.credits = null;
  }
}

public  int getVersion() {
  return this.version;
}

/**
 * Assigns the value and raises slot ID_5.
 */
public  void setVersion(int version) {
  this.version = version;
   setVersionSet(true);
}

/**
 * Lowers slot ID_5; version keeps its value.
 */
public  void unsetVersion() {
   this.presenceBits[ID_5] = false;
}

public boolean isVersionSet() {
  return this.presenceBits[ID_5];
}

/**
 * Direct access to slot ID_5.
 */
public void setVersionSet(boolean value) {
  this.presenceBits[ID_5] = value;
}

public  String getOwnerId() {
  return this.ownerId;
}

public  void setOwnerId(String ownerId) {
  this.ownerId = ownerId;
}

public  void clearOwnerId() {
  this.ownerId = null;
}

/**
 * A non-null ownerId is present and written under id 27.
 */
public boolean hasOwnerId() {
  return this.ownerId != null;
}

public void setOwnerIdSet(boolean value) {
  if (!value) {
    this.ownerId = null;
  }
}

public  String getOwnerName() {
  return this.ownerName;
}

public  void setOwnerName(String ownerName) {
  this.ownerName = ownerName;
}

public  void clearOwnerName() {
  this.ownerName = null;
}

/**
 * A non-null ownerName is present and written under id 28.
 */
public boolean hasOwnerName() {
  return this.ownerName != null;
}

public void setOwnerNameSet(boolean value) {
  if (!value) {
    this.ownerName = null;
  }
}

public  String getAvatarUrl() {
  return this.avatarUrl;
}

public  void setAvatarUrl(String avatarUrl) {
  this.avatarUrl = avatarUrl;
}

public  void clearAvatarUrl() {
  this.avatarUrl = null;
}

/**
 * A non-null avatarUrl is present and written under id 29.
 */
public boolean hasAvatarUrl() {
  return this.avatarUrl != null;
}

public void setAvatarUrlSet(boolean value) {
  if (!value) {
    this.avatarUrl = null;
  }
}

public  String getThumbnailUrl() {
  return this.thumbnailUrl;
}

public  void setThumbnailUrl(String thumbnailUrl) {
  this.thumbnailUrl = thumbnailUrl;
}

public  void clearThumbnailUrl() {
  this.thumbnailUrl = null;
}

/**
 * A non-null thumbnailUrl is present and written under id 30.
 */
public boolean hasThumbnailUrl() {
  return this.thumbnailUrl != null;
}

public void setThumbnailUrlSet(boolean value) {
  if (!value) {
    this.thumbnailUrl = null;
  }
}

public  int getWidth() {
  return this.width;
}

/**
 * Assigns the value and raises slot ID_6.
 */
public  void setWidth(int width) {
  this.width = width;
   setWidthSet(true);
}

/**
 * Lowers slot ID_6 and keeps width.
 */
public  void unsetWidth() {
   this.presenceBits[ID_6] = false;
}

public boolean isWidthSet() {
  return this.presenceBits[ID_6];
}

public void setWidthSet(boolean value) {
  this.presenceBits[ID_6] = value;
}

public  int getHeight() {
  return this.height;
}

/**
 * Assigns the value and raises slot ID_7.
 */
public  void setHeight(int height) {
  this.height = height;
   setHeightSet(true);
}

/**
 * Lowers slot ID_7 and keeps height.
 */
public  void unsetHeight() {
   this.presenceBits[ID_7] = false;
}

public boolean isHeightSet() {
  return this.presenceBits[ID_7];
}

public void setHeightSet(boolean value) {
  this.presenceBits[ID_7] = value;
}

public  String getChecksum() {
  return this.checksum;
}

public  void setChecksum(String checksum) {
  this.checksum = checksum;
}

public  void clearChecksum() {
  this.checksum = null;
}

/**
 * A non-null checksum is present and written under id 40.
 */
public boolean hasChecksum() {
  return this.checksum != null;
}

public void setChecksumSet(boolean value) {
  if (!value) {
    this.checksum = null;
  }
}

public  String getSignature() {
  return this.signature;
}

public  void setSignature(String signature) {
  this.signature = signature;
}

public  void clearSignature() {
  this.signature = null;
}

/**
 * A non-null signature is present and written under id 47.
 */
public boolean hasSignature() {
  return this.signature != null;
}

public void setSignatureSet(boolean value) {
  if (!value) {
    this.signature = null;
  }
}

public  int getPriority() {
  return this.priority;
}

/**
 * Assigns the value and raises slot ID_8.
 */
public  void setPriority(int priority) {
  this.priority = priority;
   setPrioritySet(true);
}

/**
 * Lowers slot ID_8 and keeps priority.
 */
public  void unsetPriority() {
   this.presenceBits[ID_8] = false;
}

public boolean isPrioritySet() {
  return this.presenceBits[ID_8];
}

public void setPrioritySet(boolean value) {
  this.presenceBits[ID_8] = value;
}

public  String getRegion() {
  return this.region;
}

public  void setRegion(String region) {
  this.region = region;
}

public  void clearRegion() {
  this.region = null;
}

/**
 * A non-null region is present and written under id 61.
 */
public boolean hasRegion() {
  return this.region != null;
}

public void setRegionSet(boolean value) {
  if (!value) {
    this.region = null;
  }
}

public  int getStartOffset() {
  return this.startOffset;
}

/**
 * Assigns the value and raises slot ID_9.
 */
public  void setStartOffset(int startOffset) {
  this.startOffset = startOffset;
   setStartOffsetSet(true);
}

/**
 * Lowers slot ID_9 and keeps startOffset.
 */
public  void unsetStartOffset() {
   this.presenceBits[ID_9] = false;
}

public boolean isStartOffsetSet() {
  return this.presenceBits[ID_9];
}

public void setStartOffsetSet(boolean value) {
  this.presenceBits[ID_9] = value;
}

public  int getEndOffset() {
  return this.endOffset;
}

/**
 * Assigns the value and raises slot ID_10.
 */
public  void setEndOffset(int endOffset) {
  this.endOffset = endOffset;
   setEndOffsetSet(true);
}

/**
 * Lowers slot ID_10 and keeps endOffset.
 */
public  void unsetEndOffset() {
   this.presenceBits[ID_10] = false;
}

public boolean isEndOffsetSet() {
  return this.presenceBits[ID_10];
}

public void setEndOffsetSet(boolean value) {
  this.presenceBits[ID_10] = value;
}

public  int getBitrate() {
  return this.bitrate;
}

/**
 * Assigns the value and raises slot ID_11.
 */
public  void setBitrate(int bitrate) {
  this.bitrate = bitrate;
   setBitrateSet(true);
}

/**
 * Lowers slot ID_11 and keeps bitrate.
 */
public  void unsetBitrate() {
   this.presenceBits[ID_11] = false;
}

public boolean isBitrateSet() {
  return this.presenceBits[ID_11];
}

public void setBitrateSet(boolean value) {
  this.presenceBits[ID_11] = value;
}

public  int getSampleRate() {
  return this.sampleRate;
}

/**
 * Assigns the value and raises slot ID_12.
 */
public  void setSampleRate(int sampleRate) {
  this.sampleRate = sampleRate;
   setSampleRateSet(true);
}

/**
 * Lowers slot ID_12 and keeps sampleRate.
 */
public  void unsetSampleRate() {
   this.presenceBits[ID_12] = false;
}

public boolean isSampleRateSet() {
  return this.presenceBits[ID_12];
}

public void setSampleRateSet(boolean value) {
  this.presenceBits[ID_12] = value;
}

public  int getChannels() {
  return this.channels;
}

/**
 * Assigns the value and raises slot ID_13.
 */
public  void setChannels(int channels) {
  this.channels = channels;
   setChannelsSet(true);
}

/**
 * Lowers slot ID_13 and keeps channels.
 */
public  void unsetChannels() {
   this.presenceBits[ID_13] = false;
}

public boolean isChannelsSet() {
  return this.presenceBits[ID_13];
}

public void setChannelsSet(boolean value) {
  this.presenceBits[ID_13] = value;
}

public  int getFrameCount() {
  return this.frameCount;
}

/**
 * Assigns the value and raises slot ID_14, the last slot presenceBits has room for.
 */
public  void setFrameCount(int frameCount) {
  this.frameCount = frameCount;
   setFrameCountSet(true);
}

/**
 * Lowers slot ID_14 and keeps frameCount.
 */
public  void unsetFrameCount() {
   this.presenceBits[ID_14] = false;
}

public boolean isFrameCountSet() {
  return this.presenceBits[ID_14];
}

public void setFrameCountSet(boolean value) {
  this.presenceBits[ID_14] = value;
}

public  String getExtra1() {
  return this.extra1;
}

public  void setExtra1(String extra1) {
  this.extra1 = extra1;
}

public  void clearExtra1() {
  this.extra1 = null;
}

/**
 * A non-null extra1 is present and written under id 81.
 */
public boolean hasExtra1() {
  return this.extra1 != null;
}

public void setExtra1Set(boolean value) {
  if (!value) {
    this.extra1 = null;
  }
}

public  String getExtra2() {
  return this.extra2;
}

public  void setExtra2(String extra2) {
  this.extra2 = extra2;
}

public  void clearExtra2() {
  this.extra2 = null;
}

/**
 * A non-null extra2 is present and written under id 82.
 */
public boolean hasExtra2() {
  return this.extra2 != null;
}

public void setExtra2Set(boolean value) {
  if (!value) {
    this.extra2 = null;
  }
}

public  String getExtra3() {
  return this.extra3;
}

public  void setExtra3(String extra3) {
  this.extra3 = extra3;
}

public  void clearExtra3() {
  this.extra3 = null;
}

/**
 * A non-null extra3 is present and written under id 100.
 */
public boolean hasExtra3() {
  return this.extra3 != null;
}

public void setExtra3Set(boolean value) {
  if (!value) {
    this.extra3 = null;
  }
}

public  String getExtra4() {
  return this.extra4;
}

public  void setExtra4(String extra4) {
  this.extra4 = extra4;
}

public  void clearExtra4() {
  this.extra4 = null;
}

/**
 * A non-null extra4 is present and written under id 101.
 */
public boolean hasExtra4() {
  return this.extra4 != null;
}

public void setExtra4Set(boolean value) {
  if (!value) {
    this.extra4 = null;
  }
}

public  String getExtra5() {
  return this.extra5;
}

public  void setExtra5(String extra5) {
  this.extra5 = extra5;
}

public  void clearExtra5() {
  this.extra5 = null;
}

/**
 * A non-null extra5 is present and written under id 102.
 */
public boolean hasExtra5() {
  return this.extra5 != null;
}

public void setExtra5Set(boolean value) {
  if (!value) {
    this.extra5 = null;
  }
}

public  String getExtra6() {
  return this.extra6;
}

public  void setExtra6(String extra6) {
  this.extra6 = extra6;
}

public  void clearExtra6() {
  this.extra6 = null;
}

/**
 * A non-null extra6 is present and written under id 103.
 */
public boolean hasExtra6() {
  return this.extra6 != null;
}

/**
 * false nulls extra6; true changes nothing, as with every string field's setXSet.
 */
public void setExtra6Set(boolean value) {
  if (!value) {
    this.extra6 = null;
  }
}

  /**
   * Delegates to deepEquals for any TrackRecord, including subclasses accepted by instanceof; null
   * and other types give false.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof TrackRecord)
      return this.deepEquals((TrackRecord)that);
    return false;
  }

  /**
   * Compares field by field in declaration order and returns false at the first difference. Two
   * strings match when both are absent, or when both are present and String.equals agrees; one
   * present and one absent is a mismatch. Numbers are compared by raw value with their flags
   * ignored, so a new record and one after setTrackNumber(0) compare equal here, although
   * compareTo puts the new one first because its flag is down.
   */
  public boolean deepEquals(TrackRecord that) {
    if (that == null)
      return false;
                        // Both absent skips the block, and exactly one present fails the && test,
                        // so equals is called only when both titles are non-null.
                        boolean this_present_title = true && this.hasTitle();
        boolean that_present_title = true && that.hasTitle();
        if (this_present_title || that_present_title) {
          if (!(this_present_title && that_present_title))
            return false;
          if (!this.title.equals(that.title))
            return false;
        }
            boolean this_present_artist = true && this.hasArtist();
        boolean that_present_artist = true && that.hasArtist();
        if (this_present_artist || that_present_artist) {
          if (!(this_present_artist && that_present_artist))
            return false;
          if (!this.artist.equals(that.artist))
            return false;
        }
            boolean this_present_album = true && this.hasAlbum();
        boolean that_present_album = true && that.hasAlbum();
        if (this_present_album || that_present_album) {
          if (!(this_present_album && that_present_album))
            return false;
          if (!this.album.equals(that.album))
            return false;
        }
            // Plain value comparison; isTrackNumberSet is not consulted.
            if (this.trackNumber != that.trackNumber)
        return false;
            boolean this_present_genre = true && this.hasGenre();
        boolean that_present_genre = true && that.hasGenre();
        if (this_present_genre || that_present_genre) {
          if (!(this_present_genre && that_present_genre))
            return false;
          if (!this.genre.equals(that.genre))
            return false;
        }
            if (this.discNumber != that.discNumber)
        return false;
            boolean this_present_comment = true && this.hasComment();
        boolean that_present_comment = true && that.hasComment();
        if (this_present_comment || that_present_comment) {
          if (!(this_present_comment && that_present_comment))
            return false;
          if (!this.comment.equals(that.comment))
            return false;
        }
            // The long fields are compared with != just like the int fields.
            if (this.duration != that.duration)
        return false;
            if (this.sizeBytes != that.sizeBytes)
        return false;
            boolean this_present_path = true && this.hasPath();
        boolean that_present_path = true && that.hasPath();
        if (this_present_path || that_present_path) {
          if (!(this_present_path && that_present_path))
            return false;
          if (!this.path.equals(that.path))
            return false;
        }
            if (this.rating != that.rating)
        return false;
            boolean this_present_lyrics = true && this.hasLyrics();
        boolean that_present_lyrics = true && that.hasLyrics();
        if (this_present_lyrics || that_present_lyrics) {
          if (!(this_present_lyrics && that_present_lyrics))
            return false;
          if (!this.lyrics.equals(that.lyrics))
            return false;
        }
            boolean this_present_description = true && this.hasDescription();
        boolean that_present_description = true && that.hasDescription();
        if (this_present_description || that_present_description) {
          if (!(this_present_description && that_present_description))
            return false;
          if (!this.description.equals(that.description))
            return false;
        }
            boolean this_present_credits = true && this.hasCredits();
        boolean that_present_credits = true && that.hasCredits();
        if (this_present_credits || that_present_credits) {
          if (!(this_present_credits && that_present_credits))
            return false;
          if (!this.credits.equals(that.credits))
            return false;
        }
            if (this.version != that.version)
        return false;
            boolean this_present_ownerId = true && this.hasOwnerId();
        boolean that_present_ownerId = true && that.hasOwnerId();
        if (this_present_ownerId || that_present_ownerId) {
          if (!(this_present_ownerId && that_present_ownerId))
            return false;
          if (!this.ownerId.equals(that.ownerId))
            return false;
        }
            boolean this_present_ownerName = true && this.hasOwnerName();
        boolean that_present_ownerName = true && that.hasOwnerName();
        if (this_present_ownerName || that_present_ownerName) {
          if (!(this_present_ownerName && that_present_ownerName))
            return false;
          if (!this.ownerName.equals(that.ownerName))
            return false;
        }
            boolean this_present_avatarUrl = true && this.hasAvatarUrl();
        boolean that_present_avatarUrl = true && that.hasAvatarUrl();
        if (this_present_avatarUrl || that_present_avatarUrl) {
          if (!(this_present_avatarUrl && that_present_avatarUrl))
            return false;
          if (!this.avatarUrl.equals(that.avatarUrl))
            return false;
        }
            boolean this_present_thumbnailUrl = true && this.hasThumbnailUrl();
        boolean that_present_thumbnailUrl = true && that.hasThumbnailUrl();
        if (this_present_thumbnailUrl || that_present_thumbnailUrl) {
          if (!(this_present_thumbnailUrl && that_present_thumbnailUrl))
            return false;
          if (!this.thumbnailUrl.equals(that.thumbnailUrl))
            return false;
        }
            if (this.width != that.width)
        return false;
            if (this.height != that.height)
        return false;
            boolean this_present_checksum = true && this.hasChecksum();
        boolean that_present_checksum = true && that.hasChecksum();
        if (this_present_checksum || that_present_checksum) {
          if (!(this_present_checksum && that_present_checksum))
            return false;
          if (!this.checksum.equals(that.checksum))
            return false;
        }
            boolean this_present_signature = true && this.hasSignature();
        boolean that_present_signature = true && that.hasSignature();
        if (this_present_signature || that_present_signature) {
          if (!(this_present_signature && that_present_signature))
            return false;
          if (!this.signature.equals(that.signature))
            return false;
        }
            if (this.priority != that.priority)
        return false;
            boolean this_present_region = true && this.hasRegion();
        boolean that_present_region = true && that.hasRegion();
        if (this_present_region || that_present_region) {
          if (!(this_present_region && that_present_region))
            return false;
          if (!this.region.equals(that.region))
            return false;
        }
            if (this.startOffset != that.startOffset)
        return false;
            if (this.endOffset != that.endOffset)
        return false;
            if (this.bitrate != that.bitrate)
        return false;
            if (this.sampleRate != that.sampleRate)
        return false;
            if (this.channels != that.channels)
        return false;
            if (this.frameCount != that.frameCount)
        return false;
            boolean this_present_extra1 = true && this.hasExtra1();
        boolean that_present_extra1 = true && that.hasExtra1();
        if (this_present_extra1 || that_present_extra1) {
          if (!(this_present_extra1 && that_present_extra1))
            return false;
          if (!this.extra1.equals(that.extra1))
            return false;
        }
            boolean this_present_extra2 = true && this.hasExtra2();
        boolean that_present_extra2 = true && that.hasExtra2();
        if (this_present_extra2 || that_present_extra2) {
          if (!(this_present_extra2 && that_present_extra2))
            return false;
          if (!this.extra2.equals(that.extra2))
            return false;
        }
            boolean this_present_extra3 = true && this.hasExtra3();
        boolean that_present_extra3 = true && that.hasExtra3();
        if (this_present_extra3 || that_present_extra3) {
          if (!(this_present_extra3 && that_present_extra3))
            return false;
          if (!this.extra3.equals(that.extra3))
            return false;
        }
            boolean this_present_extra4 = true && this.hasExtra4();
        boolean that_present_extra4 = true && that.hasExtra4();
        if (this_present_extra4 || that_present_extra4) {
          if (!(this_present_extra4 && that_present_extra4))
            return false;
          if (!this.extra4.equals(that.extra4))
            return false;
        }
            boolean this_present_extra5 = true && this.hasExtra5();
        boolean that_present_extra5 = true && that.hasExtra5();
        if (this_present_extra5 || that_present_extra5) {
          if (!(this_present_extra5 && that_present_extra5))
            return false;
          if (!this.extra5.equals(that.extra5))
            return false;
        }
            boolean this_present_extra6 = true && this.hasExtra6();
        boolean that_present_extra6 = true && that.hasExtra6();
        if (this_present_extra6 || that_present_extra6) {
          if (!(this_present_extra6 && that_present_extra6))
            return false;
          if (!this.extra6.equals(that.extra6))
            return false;
        }
          // Reached only when all 37 fields matched.
          return true;
  }

 

  /**
   * Orders records field by field in declaration order. For each field the presence test is
   * compared first, with absent sorting before present, and the values are compared only when both
   * sides have the field. A null argument fails at oth.getClass().
   */
  @Override
  public int compareTo(Object oth) {
    // Records of different classes are ordered by their fully qualified class names, and no field
    // is looked at.
    if (!getClass().equals(oth.getClass())) {
      return getClass().getName().compareTo(oth.getClass().getName());
    }

    int lastComparison = 0;
    TrackRecord typedOther = (TrackRecord)oth;

        // TBaseHelper.compareTo on booleans puts false before true: if this record has no title
        // and the other has one, the result is negative and the scan stops here.
        lastComparison = TBaseHelper.compareTo(hasTitle(), typedOther.hasTitle());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Reaching this point means both sides agree on presence, so testing this side alone is
    // enough; two absent titles fall through to the next field.
    if (hasTitle()) {
      lastComparison = TBaseHelper.compareTo(this.title, typedOther.title);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
        lastComparison = TBaseHelper.compareTo(hasArtist(), typedOther.hasArtist());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasArtist()) {
      lastComparison = TBaseHelper.compareTo(this.artist, typedOther.artist);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
        lastComparison = TBaseHelper.compareTo(hasAlbum(), typedOther.hasAlbum());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasAlbum()) {
      lastComparison = TBaseHelper.compareTo(this.album, typedOther.album);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
        // Numbers use their flags rather than a null check: two records with trackNumber unset
        // compare equal here whatever values they store, for example 5 and 9.
        lastComparison = TBaseHelper.compareTo(isTrackNumberSet(), typedOther.isTrackNumberSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isTrackNumberSet()) {
      // With both flags set, the values are compared numerically; 3 against 7 gives a negative
      // result.
      lastComparison = TBaseHelper.compareTo(this.trackNumber, typedOther.trackNumber);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
        lastComparison = TBaseHelper.compareTo(hasGenre(), typedOther.hasGenre());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasGenre()) {
      lastComparison = TBaseHelper.compareTo(this.genre, typedOther.genre);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
        lastComparison = TBaseHelper.compareTo(isDiscNumberSet(), typedOther.isDiscNumberSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isDiscNumberSet()) {
      lastComparison = TBaseHelper.compareTo(this.discNumber, typedOther.discNumber);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
        lastComparison = TBaseHelper.compareTo(hasComment(), typedOther.hasComment());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasComment()) {
      lastComparison = TBaseHelper.compareTo(this.comment, typedOther.comment);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
        lastComparison = TBaseHelper.compareTo(isDurationSet(), typedOther.isDurationSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isDurationSet()) {
      // The long fields go through the same helper, so a duration of 10 against 20 is negative as
      // well.
      lastComparison = TBaseHelper.compareTo(this.duration, typedOther.duration);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
        lastComparison = TBaseHelper.compareTo(isSizeBytesSet(), typedOther.isSizeBytesSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSizeBytesSet()) {
      lastComparison = TBaseHelper.compareTo(this.sizeBytes, typedOther.sizeBytes);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
        lastComparison = TBaseHelper.compareTo(hasPath(), typedOther.hasPath());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasPath()) {
      lastComparison = TBaseHelper.compareTo(this.path, typedOther.path);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
        lastComparison = TBaseHelper.compareTo(isRatingSet(), typedOther.isRatingSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isRatingSet()) {
      lastComparison = TBaseHelper.compareTo(this.rating, typedOther.rating);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
        lastComparison = TBaseHelper.compareTo(hasLyrics(), typedOther.hasLyrics());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasLyrics()) {
      lastComparison = TBaseHelper.compareTo(this.lyrics, typedOther.lyrics);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
        lastComparison = TBaseHelper.compareTo(hasDescription(), typedOther.hasDescription());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasDescription()) {
      lastComparison = TBaseHelper.compareTo(this.description, typedOther.description);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
        lastComparison = TBaseHelper.compareTo(hasCredits(), typedOther.hasCredits());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasCredits()) {
      lastComparison = TBaseHelper.compareTo(this.credits, typedOther.credits);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
        lastComparison = TBaseHelper.compareTo(isVersionSet(), typedOther.isVersionSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isVersionSet()) {
      lastComparison = TBaseHelper.compareTo(this.version, typedOther.version);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
        lastComparison = TBaseHelper.compareTo(hasOwnerId(), typedOther.hasOwnerId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasOwnerId()) {
      lastComparison = TBaseHelper.compareTo(this.ownerId, typedOther.ownerId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
        lastComparison = TBaseHelper.compareTo(hasOwnerName(), typedOther.hasOwnerName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasOwnerName()) {
      lastComparison = TBaseHelper.compareTo(this.ownerName, typedOther.ownerName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
        lastComparison = TBaseHelper.compareTo(hasAvatarUrl(), typedOther.hasAvatarUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasAvatarUrl()) {
      lastComparison = TBaseHelper.compareTo(this.avatarUrl, typedOther.avatarUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
        lastComparison = TBaseHelper.compareTo(hasThumbnailUrl(), typedOther.hasThumbnailUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasThumbnailUrl()) {
      lastComparison = TBaseHelper.compareTo(this.thumbnailUrl, typedOther.thumbnailUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
        lastComparison = TBaseHelper.compareTo(isWidthSet(), typedOther.isWidthSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isWidthSet()) {
      lastComparison = TBaseHelper.compareTo(this.width, typedOther.width);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
        lastComparison = TBaseHelper.compareTo(isHeightSet(), typedOther.isHeightSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isHeightSet()) {
      lastComparison = TBaseHelper.compareTo(this.height, typedOther.height);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
        lastComparison = TBaseHelper.compareTo(hasChecksum(), typedOther.hasChecksum());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasChecksum()) {
      lastComparison = TBaseHelper.compareTo(this.checksum, typedOther.checksum);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
        lastComparison = TBaseHelper.compareTo(hasSignature(), typedOther.hasSignature());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasSignature()) {
      lastComparison = TBaseHelper.compareTo(this.signature, typedOther.signature);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
        lastComparison = TBaseHelper.compareTo(isPrioritySet(), typedOther.isPrioritySet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isPrioritySet()) {
      lastComparison = TBaseHelper.compareTo(this.priority, typedOther.priority);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
        lastComparison = TBaseHelper.compareTo(hasRegion(), typedOther.hasRegion());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasRegion()) {
      lastComparison = TBaseHelper.compareTo(this.region, typedOther.region);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
        lastComparison = TBaseHelper.compareTo(isStartOffsetSet(), typedOther.isStartOffsetSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isStartOffsetSet()) {
      lastComparison = TBaseHelper.compareTo(this.startOffset, typedOther.startOffset);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
        lastComparison = TBaseHelper.compareTo(isEndOffsetSet(), typedOther.isEndOffsetSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isEndOffsetSet()) {
      lastComparison = TBaseHelper.compareTo(this.endOffset, typedOther.endOffset);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
        lastComparison = TBaseHelper.compareTo(isBitrateSet(), typedOther.isBitrateSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isBitrateSet()) {
      lastComparison = TBaseHelper.compareTo(this.bitrate, typedOther.bitrate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
        lastComparison = TBaseHelper.compareTo(isSampleRateSet(), typedOther.isSampleRateSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSampleRateSet()) {
      lastComparison = TBaseHelper.compareTo(this.sampleRate, typedOther.sampleRate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
        lastComparison = TBaseHelper.compareTo(isChannelsSet(), typedOther.isChannelsSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isChannelsSet()) {
      lastComparison = TBaseHelper.compareTo(this.channels, typedOther.channels);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
        lastComparison = TBaseHelper.compareTo(isFrameCountSet(), typedOther.isFrameCountSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isFrameCountSet()) {
      lastComparison = TBaseHelper.compareTo(this.frameCount, typedOther.frameCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
        lastComparison = TBaseHelper.compareTo(hasExtra1(), typedOther.hasExtra1());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasExtra1()) {
      lastComparison = TBaseHelper.compareTo(this.extra1, typedOther.extra1);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
        lastComparison = TBaseHelper.compareTo(hasExtra2(), typedOther.hasExtra2());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasExtra2()) {
      lastComparison = TBaseHelper.compareTo(this.extra2, typedOther.extra2);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
        lastComparison = TBaseHelper.compareTo(hasExtra3(), typedOther.hasExtra3());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasExtra3()) {
      lastComparison = TBaseHelper.compareTo(this.extra3, typedOther.extra3);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
        lastComparison = TBaseHelper.compareTo(hasExtra4(), typedOther.hasExtra4());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasExtra4()) {
      lastComparison = TBaseHelper.compareTo(this.extra4, typedOther.extra4);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
        lastComparison = TBaseHelper.compareTo(hasExtra5(), typedOther.hasExtra5());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasExtra5()) {
      lastComparison = TBaseHelper.compareTo(this.extra5, typedOther.extra5);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
        lastComparison = TBaseHelper.compareTo(hasExtra6(), typedOther.hasExtra6());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasExtra6()) {
      lastComparison = TBaseHelper.compareTo(this.extra6, typedOther.extra6);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
          // All fields matched on presence and value.
          return 0;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Fills this record from a Thrift stream, field by field, until the STOP marker. Fields missing
   * from the stream are not reset, so reading into a record that already holds data merges the
   * two, with incoming fields winning. Each stored number has its flag raised; strings become
   * present simply by being non-null.
   */
  @Override
  public void read(TProtocol iprot) throws TException {
    TField field;
    iprot.readStructBegin();
    while (true)
    {
      // Each header gives the field id and the wire type; a STOP type ends the loop before any id
      // is examined.
      field = iprot.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      // Dispatches on the numeric id, which has to match the descriptor ids used by write.
      switch (field.id)
      {
        case 1: // TITLE
                        // A known id arriving with the wrong wire type is skipped rather than
                        // read, leaving the title as it was.
                        if (field.type == TType.STRING) {
              this.title = iprot.readString();
              
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        case 2: // ARTIST
                        if (field.type == TType.STRING) {
              this.artist = iprot.readString();
              
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        case 3: // ALBUM
                        if (field.type == TType.STRING) {
              this.album = iprot.readString();
              
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        case 4: // TRACK_NUMBER
                        if (field.type == TType.I32) {
              // The value is stored first and slot ID_0 raised after, the same steps as
              // setTrackNumber.
              this.trackNumber = iprot.readI32();
              setTrackNumberSet(true);
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        case 5: // GENRE
                        if (field.type == TType.STRING) {
              this.genre = iprot.readString();
              
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        case 6: // DISC_NUMBER
                        if (field.type == TType.I32) {
              this.discNumber = iprot.readI32();
              setDiscNumberSet(true);
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        case 7: // COMMENT
                        if (field.type == TType.STRING) {
              this.comment = iprot.readString();
              
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        case 8: // DURATION
                        if (field.type == TType.I64) {
              this.duration = iprot.readI64();
              setDurationSet(true);
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        case 9: // SIZE_BYTES
                        if (field.type == TType.I64) {
              this.sizeBytes = iprot.readI64();
              setSizeBytesSet(true);
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        case 10: // PATH
                        if (field.type == TType.STRING) {
              this.path = iprot.readString();
              
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        // There is no case for id 11; such a field reaches the default branch.
        case 12: // RATING
                        if (field.type == TType.I32) {
              this.rating = iprot.readI32();
              setRatingSet(true);
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        case 13: // LYRICS
                        if (field.type == TType.STRING) {
              this.lyrics = iprot.readString();
              
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        // Ids 14 to 23 have no case and fall to default.
        case 24: // DESCRIPTION
                        if (field.type == TType.STRING) {
              this.description = iprot.readString();
              
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        case 25: // CREDITS
                        if (field.type == TType.STRING) {
              this.credits = iprot.readString();
              
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        case 26: // VERSION
                        if (field.type == TType.I32) {
              this.version = iprot.readI32();
              setVersionSet(true);
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        case 27: // OWNER_ID
                        if (field.type == TType.STRING) {
              this.ownerId = iprot.readString();
              
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        case 28: // OWNER_NAME
                        if (field.type == TType.STRING) {
              this.ownerName = iprot.readString();
              
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        case 29: // AVATAR_URL
                        if (field.type == TType.STRING) {
              this.avatarUrl = iprot.readString();
              
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        case 30: // THUMBNAIL_URL
                        if (field.type == TType.STRING) {
              this.thumbnailUrl = iprot.readString();
              
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        case 31: // WIDTH
                        if (field.type == TType.I32) {
              this.width = iprot.readI32();
              setWidthSet(true);
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        case 32: // HEIGHT
                        if (field.type == TType.I32) {
              this.height = iprot.readI32();
              setHeightSet(true);
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        case 40: // CHECKSUM
                        if (field.type == TType.STRING) {
              this.checksum = iprot.readString();
              
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        case 47: // SIGNATURE
                        if (field.type == TType.STRING) {
              this.signature = iprot.readString();
              
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        case 60: // PRIORITY
                        if (field.type == TType.I32) {
              this.priority = iprot.readI32();
              setPrioritySet(true);
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        case 61: // REGION
                        if (field.type == TType.STRING) {
              this.region = iprot.readString();
              
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        case 62: // START_OFFSET
                        if (field.type == TType.I32) {
              this.startOffset = iprot.readI32();
              setStartOffsetSet(true);
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        case 63: // END_OFFSET
                        if (field.type == TType.I32) {
              this.endOffset = iprot.readI32();
              setEndOffsetSet(true);
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        case 64: // BITRATE
                        if (field.type == TType.I32) {
              this.bitrate = iprot.readI32();
              setBitrateSet(true);
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        case 70: // SAMPLE_RATE
                        if (field.type == TType.I32) {
              this.sampleRate = iprot.readI32();
              setSampleRateSet(true);
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        case 71: // CHANNELS
                        if (field.type == TType.I32) {
              this.channels = iprot.readI32();
              setChannelsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        case 80: // FRAME_COUNT
                        if (field.type == TType.I32) {
              this.frameCount = iprot.readI32();
              setFrameCountSet(true);
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        case 81: // EXTRA1
                        if (field.type == TType.STRING) {
              this.extra1 = iprot.readString();
              
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        case 82: // EXTRA2
                        if (field.type == TType.STRING) {
              this.extra2 = iprot.readString();
              
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        case 100: // EXTRA3
                        if (field.type == TType.STRING) {
              this.extra3 = iprot.readString();
              
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        case 101: // EXTRA4
                        if (field.type == TType.STRING) {
              this.extra4 = iprot.readString();
              
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        case 102: // EXTRA5
                        if (field.type == TType.STRING) {
              this.extra5 = iprot.readString();
              
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        case 103: // EXTRA6
                        if (field.type == TType.STRING) {
              this.extra6 = iprot.readString();
              
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
        // Unknown ids, including those in the gaps between the known ones, are consumed with skip
        // so the stream stays aligned on the next field header.
        default:
          TProtocolUtil.skip(iprot, field.type);
          break;
      }
      // Called for every field, whether read or skipped, to close the header opened by
      // readFieldBegin.
      iprot.readFieldEnd();
    }
    // Closes the struct once STOP has been seen; validate then runs on the filled record.
    iprot.readStructEnd();
    validate();
  }

  /**
   * Writes this record to a Thrift stream in ascending field id order, ending with a STOP marker.
   * A string field is written only when non-null, but every number is written with its stored
   * value regardless of its flag. For example, after clear the trackNumber goes out as 0 under id
   * 4, and reading that stream back raises the flag, so an unset number comes back as a set 0.
   */
  @Override
  public void write(TProtocol oprot) throws TException {
    validate();
    oprot.writeStructBegin(STRUCT_DESC);
          // Absent strings are left out of the stream entirely; read then leaves the matching
          // field untouched.
          if (this.title != null) {
              oprot.writeFieldBegin(TITLE_FIELD);
        oprot.writeString(this.title);
        oprot.writeFieldEnd();
      }
          if (this.artist != null) {
              oprot.writeFieldBegin(ARTIST_FIELD);
        oprot.writeString(this.artist);
        oprot.writeFieldEnd();
      }
          if (this.album != null) {
              oprot.writeFieldBegin(ALBUM_FIELD);
        oprot.writeString(this.album);
        oprot.writeFieldEnd();
      }
    // No presence check for numbers: isTrackNumberSet is not looked at here.
    oprot.writeFieldBegin(TRACK_NUMBER_FIELD);
        oprot.writeI32(this.trackNumber);
        oprot.writeFieldEnd();
          if (this.genre != null) {
              oprot.writeFieldBegin(GENRE_FIELD);
        oprot.writeString(this.genre);
        oprot.writeFieldEnd();
      }
    oprot.writeFieldBegin(DISC_NUMBER_FIELD);
        oprot.writeI32(this.discNumber);
        oprot.writeFieldEnd();
          if (this.comment != null) {
              oprot.writeFieldBegin(COMMENT_FIELD);
        oprot.writeString(this.comment);
        oprot.writeFieldEnd();
      }
    // duration and sizeBytes go out as I64 to match their descriptors.
    oprot.writeFieldBegin(DURATION_FIELD);
        oprot.writeI64(this.duration);
        oprot.writeFieldEnd();
    oprot.writeFieldBegin(SIZE_BYTES_FIELD);
        oprot.writeI64(this.sizeBytes);
        oprot.writeFieldEnd();
          if (this.path != null) {
              oprot.writeFieldBegin(PATH_FIELD);
        oprot.writeString(this.path);
        oprot.writeFieldEnd();
      }
    oprot.writeFieldBegin(RATING_FIELD);
        oprot.writeI32(this.rating);
        oprot.writeFieldEnd();
          if (this.lyrics != null) {
              oprot.writeFieldBegin(LYRICS_FIELD);
        oprot.writeString(this.lyrics);
        oprot.writeFieldEnd();
      }
          if (this.description != null) {
              oprot.writeFieldBegin(DESCRIPTION_FIELD);
        oprot.writeString(this.description);
        oprot.writeFieldEnd();
      }
          if (this.credits != null) {
              oprot.writeFieldBegin(CREDITS_FIELD);
        oprot.writeString(this.credits);
        oprot.writeFieldEnd();
      }
    oprot.writeFieldBegin(VERSION_FIELD);
        oprot.writeI32(this.version);
        oprot.writeFieldEnd();
          if (this.ownerId != null) {
              oprot.writeFieldBegin(OWNER_ID_FIELD);
        oprot.writeString(this.ownerId);
        oprot.writeFieldEnd();
      }
          if (this.ownerName != null) {
              oprot.writeFieldBegin(OWNER_NAME_FIELD);
        oprot.writeString(this.ownerName);
        oprot.writeFieldEnd();
      }
          if (this.avatarUrl != null) {
              oprot.writeFieldBegin(AVATAR_URL_FIELD);
        oprot.writeString(this.avatarUrl);
        oprot.writeFieldEnd();
      }
          if (this.thumbnailUrl != null) {
              oprot.writeFieldBegin(THUMBNAIL_URL_FIELD);
        oprot.writeString(this.thumbnailUrl);
        oprot.writeFieldEnd();
      }
    oprot.writeFieldBegin(WIDTH_FIELD);
        oprot.writeI32(this.width);
        oprot.writeFieldEnd();
    oprot.writeFieldBegin(HEIGHT_FIELD);
        oprot.writeI32(this.height);
        oprot.writeFieldEnd();
          if (this.checksum != null) {
              oprot.writeFieldBegin(CHECKSUM_FIELD);
        oprot.writeString(this.checksum);
        oprot.writeFieldEnd();
      }
          if (this.signature != null) {
              oprot.writeFieldBegin(SIGNATURE_FIELD);
        oprot.writeString(this.signature);
        oprot.writeFieldEnd();
      }
    oprot.writeFieldBegin(PRIORITY_FIELD);
        oprot.writeI32(this.priority);
        oprot.writeFieldEnd();
          if (this.region != null) {
              oprot.writeFieldBegin(REGION_FIELD);
        oprot.writeString(this.region);
        oprot.writeFieldEnd();
      }
    oprot.writeFieldBegin(START_OFFSET_FIELD);
        oprot.writeI32(this.startOffset);
        oprot.writeFieldEnd();
    oprot.writeFieldBegin(END_OFFSET_FIELD);
        oprot.writeI32(this.endOffset);
        oprot.writeFieldEnd();
    oprot.writeFieldBegin(BITRATE_FIELD);
        oprot.writeI32(this.bitrate);
        oprot.writeFieldEnd();
    oprot.writeFieldBegin(SAMPLE_RATE_FIELD);
        oprot.writeI32(this.sampleRate);
        oprot.writeFieldEnd();
    oprot.writeFieldBegin(CHANNELS_FIELD);
        oprot.writeI32(this.channels);
        oprot.writeFieldEnd();
    oprot.writeFieldBegin(FRAME_COUNT_FIELD);
        oprot.writeI32(this.frameCount);
        oprot.writeFieldEnd();
          if (this.extra1 != null) {
              oprot.writeFieldBegin(EXTRA1_FIELD);
        oprot.writeString(this.extra1);
        oprot.writeFieldEnd();
      }
          if (this.extra2 != null) {
              oprot.writeFieldBegin(EXTRA2_FIELD);
        oprot.writeString(this.extra2);
        oprot.writeFieldEnd();
      }
          if (this.extra3 != null) {
              oprot.writeFieldBegin(EXTRA3_FIELD);
        oprot.writeString(this.extra3);
        oprot.writeFieldEnd();
      }
          if (this.extra4 != null) {
              oprot.writeFieldBegin(EXTRA4_FIELD);
        oprot.writeString(this.extra4);
        oprot.writeFieldEnd();
      }
          if (this.extra5 != null) {
              oprot.writeFieldBegin(EXTRA5_FIELD);
        oprot.writeString(this.extra5);
        oprot.writeFieldEnd();
      }
          if (this.extra6 != null) {
              oprot.writeFieldBegin(EXTRA6_FIELD);
        oprot.writeString(this.extra6);
        oprot.writeFieldEnd();
      }
      // This STOP marker is what ends the loop in read.
      oprot.writeFieldStop();
    oprot.writeStructEnd();
  }



  /**
   * Copies values from a JSONObject whose keys are the descriptor names. A missing key leaves the
   * field as it was, while a present key overwrites it and, for numbers, also raises the flag. Any
   * exception thrown while reading is wrapped in a TException with the original as its cause.
   */
  @Override
  public void read(JSONObject jsonObject) throws TException {
    validate();
    try {
                      // has is checked first so that a missing key doesn't overwrite the field
                      // with a default from optString.
                      if (jsonObject.has(TITLE_FIELD.name())) {
          this.title = jsonObject.optString(TITLE_FIELD.name());
        }
              if (jsonObject.has(ARTIST_FIELD.name())) {
          this.artist = jsonObject.optString(ARTIST_FIELD.name());
        }
              if (jsonObject.has(ALBUM_FIELD.name())) {
          this.album = jsonObject.optString(ALBUM_FIELD.name());
        }
            // optInt returns 0 when the value can't be converted to an int, and the flag is raised
            // in that case too.
            if (jsonObject.has(TRACK_NUMBER_FIELD.name())) {
          this.trackNumber = jsonObject.optInt(TRACK_NUMBER_FIELD.name());
          setTrackNumberSet(true);
        }
              if (jsonObject.has(GENRE_FIELD.name())) {
          this.genre = jsonObject.optString(GENRE_FIELD.name());
        }
            if (jsonObject.has(DISC_NUMBER_FIELD.name())) {
          this.discNumber = jsonObject.optInt(DISC_NUMBER_FIELD.name());
          setDiscNumberSet(true);
        }
              if (jsonObject.has(COMMENT_FIELD.name())) {
          this.comment = jsonObject.optString(COMMENT_FIELD.name());
        }
            if (jsonObject.has(DURATION_FIELD.name())) {
          // optLong is used for the two I64 fields, mirroring readI64.
          this.duration = jsonObject.optLong(DURATION_FIELD.name());
          setDurationSet(true);
        }
            if (jsonObject.has(SIZE_BYTES_FIELD.name())) {
          this.sizeBytes = jsonObject.optLong(SIZE_BYTES_FIELD.name());
          setSizeBytesSet(true);
        }
              if (jsonObject.has(PATH_FIELD.name())) {
          this.path = jsonObject.optString(PATH_FIELD.name());
        }
            if (jsonObject.has(RATING_FIELD.name())) {
          this.rating = jsonObject.optInt(RATING_FIELD.name());
          setRatingSet(true);
        }
              if (jsonObject.has(LYRICS_FIELD.name())) {
          this.lyrics = jsonObject.optString(LYRICS_FIELD.name());
        }
              if (jsonObject.has(DESCRIPTION_FIELD.name())) {
          this.description = jsonObject.optString(DESCRIPTION_FIELD.name());
        }
              if (jsonObject.has(CREDITS_FIELD.name())) {
          this.credits = jsonObject.optString(CREDITS_FIELD.name());
        }
            if (jsonObject.has(VERSION_FIELD.name())) {
          this.version = jsonObject.optInt(VERSION_FIELD.name());
          setVersionSet(true);
        }
              if (jsonObject.has(OWNER_ID_FIELD.name())) {
          this.ownerId = jsonObject.optString(OWNER_ID_FIELD.name());
        }
              if (jsonObject.has(OWNER_NAME_FIELD.name())) {
          this.ownerName = jsonObject.optString(OWNER_NAME_FIELD.name());
        }
              if (jsonObject.has(AVATAR_URL_FIELD.name())) {
          this.avatarUrl = jsonObject.optString(AVATAR_URL_FIELD.name());
        }
              if (jsonObject.has(THUMBNAIL_URL_FIELD.name())) {
          this.thumbnailUrl = jsonObject.optString(THUMBNAIL_URL_FIELD.name());
        }
            if (jsonObject.has(WIDTH_FIELD.name())) {
          this.width = jsonObject.optInt(WIDTH_FIELD.name());
          setWidthSet(true);
        }
            if (jsonObject.has(HEIGHT_FIELD.name())) {
          this.height = jsonObject.optInt(HEIGHT_FIELD.name());
          setHeightSet(true);
        }
              if (jsonObject.has(CHECKSUM_FIELD.name())) {
          this.checksum = jsonObject.optString(CHECKSUM_FIELD.name());
        }
              if (jsonObject.has(SIGNATURE_FIELD.name())) {
          this.signature = jsonObject.optString(SIGNATURE_FIELD.name());
        }
            if (jsonObject.has(PRIORITY_FIELD.name())) {
          this.priority = jsonObject.optInt(PRIORITY_FIELD.name());
          setPrioritySet(true);
        }
              if (jsonObject.has(REGION_FIELD.name())) {
          this.region = jsonObject.optString(REGION_FIELD.name());
        }
            if (jsonObject.has(START_OFFSET_FIELD.name())) {
          this.startOffset = jsonObject.optInt(START_OFFSET_FIELD.name());
          setStartOffsetSet(true);
        }
            if (jsonObject.has(END_OFFSET_FIELD.name())) {
          this.endOffset = jsonObject.optInt(END_OFFSET_FIELD.name());
          setEndOffsetSet(true);
        }
            if (jsonObject.has(BITRATE_FIELD.name())) {
          this.bitrate = jsonObject.optInt(BITRATE_FIELD.name());
          setBitrateSet(true);
        }
            if (jsonObject.has(SAMPLE_RATE_FIELD.name())) {
          this.sampleRate = jsonObject.optInt(SAMPLE_RATE_FIELD.name());
          setSampleRateSet(true);
        }
            if (jsonObject.has(CHANNELS_FIELD.name())) {
          this.channels = jsonObject.optInt(CHANNELS_FIELD.name());
          setChannelsSet(true);
        }
            if (jsonObject.has(FRAME_COUNT_FIELD.name())) {
          this.frameCount = jsonObject.optInt(FRAME_COUNT_FIELD.name());
          setFrameCountSet(true);
        }
              if (jsonObject.has(EXTRA1_FIELD.name())) {
          this.extra1 = jsonObject.optString(EXTRA1_FIELD.name());
        }
              if (jsonObject.has(EXTRA2_FIELD.name())) {
          this.extra2 = jsonObject.optString(EXTRA2_FIELD.name());
        }
              if (jsonObject.has(EXTRA3_FIELD.name())) {
          this.extra3 = jsonObject.optString(EXTRA3_FIELD.name());
        }
              if (jsonObject.has(EXTRA4_FIELD.name())) {
          this.extra4 = jsonObject.optString(EXTRA4_FIELD.name());
        }
              if (jsonObject.has(EXTRA5_FIELD.name())) {
          this.extra5 = jsonObject.optString(EXTRA5_FIELD.name());
        }
              if (jsonObject.has(EXTRA6_FIELD.name())) {
          this.extra6 = jsonObject.optString(EXTRA6_FIELD.name());
        }
              } catch (Exception e) {
      // Wraps any failure, for example one from the org.json calls, so callers see only
      // TException.
      throw new TException(e);
    }
  }

  /**
   * Adds this record's fields to the given JSONObject under the descriptor names; keys already
   * present with those names are overwritten, and other keys are left alone. Strings are added
   * only when non-null, and every number is added with its stored value, so writing and then
   * reading back raises every numeric flag.
   */
  @Override
  public void write(JSONObject jsonObject) throws TException {
    validate();
    try {
                      // Null strings are skipped, so read(JSONObject) finds no key and leaves that
                      // field as it was.
                      if (this.title != null) {
                      jsonObject.put(TITLE_FIELD.name(), this.title);
      }
                    if (this.artist != null) {
                      jsonObject.put(ARTIST_FIELD.name(), this.artist);
      }
                    if (this.album != null) {
                      jsonObject.put(ALBUM_FIELD.name(), this.album);
      }
                  // Numbers are put unconditionally, as in write(TProtocol).
                  jsonObject.put(TRACK_NUMBER_FIELD.name(), this.trackNumber);
                    if (this.genre != null) {
                      jsonObject.put(GENRE_FIELD.name(), this.genre);
      }
                  jsonObject.put(DISC_NUMBER_FIELD.name(), this.discNumber);
                    if (this.comment != null) {
                      jsonObject.put(COMMENT_FIELD.name(), this.comment);
      }
                  // duration and sizeBytes are put as long values, which optLong reads back.
                  jsonObject.put(DURATION_FIELD.name(), this.duration);
                  jsonObject.put(SIZE_BYTES_FIELD.name(), this.sizeBytes);
                    if (this.path != null) {
                      jsonObject.put(PATH_FIELD.name(), this.path);
      }
                  jsonObject.put(RATING_FIELD.name(), this.rating);
                    if (this.lyrics != null) {
                      jsonObject.put(LYRICS_FIELD.name(), this.lyrics);
      }
                    if (this.description != null) {
                      jsonObject.put(DESCRIPTION_FIELD.name(), this.description);
      }
                    if (this.credits != null) {
                      jsonObject.put(CREDITS_FIELD.name(), this.credits);
      }
                  jsonObject.put(VERSION_FIELD.name(), this.version);
                    if (this.ownerId != null) {
                      jsonObject.put(OWNER_ID_FIELD.name(), this.ownerId);
      }
                    if (this.ownerName != null) {
                      jsonObject.put(OWNER_NAME_FIELD.name(), this.ownerName);
      }
                    if (this.avatarUrl != null) {
                      jsonObject.put(AVATAR_URL_FIELD.name(), this.avatarUrl);
      }
                    if (this.thumbnailUrl != null) {
                      jsonObject.put(THUMBNAIL_URL_FIELD.name(), this.thumbnailUrl);
      }
                  jsonObject.put(WIDTH_FIELD.name(), this.width);
                  jsonObject.put(HEIGHT_FIELD.name(), this.height);
                    if (this.checksum != null) {
                      jsonObject.put(CHECKSUM_FIELD.name(), this.checksum);
      }
                    if (this.signature != null) {
                      jsonObject.put(SIGNATURE_FIELD.name(), this.signature);
      }
                  jsonObject.put(PRIORITY_FIELD.name(), this.priority);
                    if (this.region != null) {
                      jsonObject.put(REGION_FIELD.name(), this.region);
      }
                  jsonObject.put(START_OFFSET_FIELD.name(), this.startOffset);
                  jsonObject.put(END_OFFSET_FIELD.name(), this.endOffset);
                  jsonObject.put(BITRATE_FIELD.name(), this.bitrate);
                  jsonObject.put(SAMPLE_RATE_FIELD.name(), this.sampleRate);
                  jsonObject.put(CHANNELS_FIELD.name(), this.channels);
                  jsonObject.put(FRAME_COUNT_FIELD.name(), this.frameCount);
                    if (this.extra1 != null) {
                      jsonObject.put(EXTRA1_FIELD.name(), this.extra1);
      }
                    if (this.extra2 != null) {
                      jsonObject.put(EXTRA2_FIELD.name(), this.extra2);
      }
                    if (this.extra3 != null) {
                      jsonObject.put(EXTRA3_FIELD.name(), this.extra3);
      }
                    if (this.extra4 != null) {
                      jsonObject.put(EXTRA4_FIELD.name(), this.extra4);
      }
                    if (this.extra5 != null) {
                      jsonObject.put(EXTRA5_FIELD.name(), this.extra5);
      }
                    if (this.extra6 != null) {
                      jsonObject.put(EXTRA6_FIELD.name(), this.extra6);
      }
                      } catch (Exception e) {
      // Failures from put are rethrown as TException with the original cause.
      throw new TException(e);
    }
  }

  public void validate() throws TException {
      }

}
