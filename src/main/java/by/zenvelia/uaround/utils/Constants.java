/*
 * Holds the app's shared literal values: JSON and intent-extra keys, call-signalling words,
 * preference names, request and permission codes with their permission arrays, regex and date
 * patterns, URL parts, size and time limits, and error codes. Static final primitives and strings
 * are compile-time constants that the Java compiler copies into every class that reads them, so a
 * changed value only takes effect in classes rebuilt against it. The few fields that are static
 * but not final can be reassigned at runtime, and every reader then sees the new value.
 */
package by.zenvelia.uaround.utils;

import android.Manifest;

/**
 * Has only static members. Code reads them as Constants.NAME or through a static import, as the
 * referral fragment does for URL_URL_REF_ENG.
 */
public class Constants {

    /**
     * Dotted keys for fields of a push-notification payload; the three share the gcm.notification
     * prefix and differ only in the last part.
     */
    public static final String GCM_NOTIFICATION_BODY = "gcm.notification.body";
    public static final String GCM_NOTIFICATION_TYPE = "gcm.notification.type";
    public static final String GCM_NOTIFICATION_DATA = "gcm.notification.data";

    /**
     * Byte limits that are not final, so code elsewhere can change them at runtime and each later
     * read sees the change. VIDEO_MAX_LTE and VIDEO_MAX_E currently hold the same number.
     */
    public static long FILE_MAX_WIFI_SIZE = 329491200L;
    public static long VIDEO_MAX_LTE = 219660800L;
    public static long VIDEO_MAX_E = 219660800L;
    /**
     * Also mutable. The value carries no unit in this class, so check its readers before changing
     * it.
     */
    public static int VIDEO_MAX_TIME = 30;

    public static final String GROUP = "isGroup";
    public static final String MESSAGE = "message";
    public static final String CHAT = "chat";
    public static final String PREF_NAME = "uaround_pref";
    /**
     * Not final, so unlike the final strings it is read at runtime rather than copied into
     * callers, and an assignment anywhere changes it for all readers.
     */
    public static String EMPTY = "";

    public static final String COL = ";";

    /**
     * Char form of COL, for calls that take a char such as indexOf or a loop comparing characters.
     * Keep it equal to COL.
     */
    public static final char CHAR_COL = ';';

    public static final String CO = ",";

    public static final String SPACE = " ";

    public static final String DOT = ".";

    /**
     * HTTP and HTTPS already end in the :// separator, so a host is appended directly, as in HTTPS
     * + "host/path".
     */
    public static final String HTTP = "http://";

    public static final String DEFAULT_IMAGE = "sex";

    public static final String HTTPS = "https://";

    public static final String LABEL = "label";

    /**
     * Matches an optional minus, one or more digits, then optionally a dot followed by at least
     * one digit. "-12.5" and "7" match fully, while "1.", ".5" and "+3" do not. With no anchors,
     * String.matches tests the whole text, but Matcher.find also accepts a number inside longer
     * text.
     */
    public static final String STRING_NUMBER_REG_EXP = "-?\\d+(\\.\\d+)?";

    public static final String URL_REG_EXP = "^(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";

    public static final String ICON = "icon";

    public static final String IMAGE = "image";

    public static final String JSON_WEBSITE = "website";

    public static final String TITLE = "title";

    /**
     * Plain JSON text with a single type field whose value is the same word as the OPEN constant.
     */
    public static final String PEERJS_REG_EXP = "{\"type\":\"OPEN\"}";

    /**
     * Mutable like EMPTY, so a runtime assignment changes this tag for every later reader.
     */
    public static String MA_LOG_LEVEL = "TAG";
    public static final String JSON_NO_AUTH = "noauth";
    /**
     * Boolean words kept as strings, false here and JSON_TRUE further down. Compare them with
     * equals, or with Boolean.parseBoolean, which ignores case.
     */
    public static final String JSON_FALSE = "false";
    public static final String JSON_SERVER = "server";
    public static final String JSON_TYPE = "type";
    public static final String JSON_ERROR = "error";
    public static final String JSON_ERRORS = "errors";
    public static final String JSON_CODE = "code";
    public static final String JSON_RESULT = "result";
    public static final String JSON_MESSAGE = "message";
    public static final String JSON_ATTACH = "attach";
    public static final String JSON_SETTINGS = "settings";
    public static final String JSON_SMALL_DESCRIPTION = "small_description";
    public static final String JSON_DESCRIPTION = "description";
    public static final String JSON_AVATAR = "avatar";
    public static final String JSON_ABOUT_ME = "aboutMe";
    public static final String JSON_COMMENTS = "comments";
    public static final String JSON_COMMENT = "comment";
    public static final String JSON_IS_MALE = "isMale";
    public static final String JSON_CITY = "city";
    public static final String JSON_CITY_LAT = "city_latitude";
    public static final String JSON_CITY_LON = "city_longitude";
    public static final String JSON_BIRTH_DATE = "birthday";
    public static final String JSON_PLACE_ID = "place_id";
    public static final String JSON_PREDICTIONS = "predictions";
    public static final String JSON_GEOMETRY = "geometry";
    /**
     * This pair uses lng for longitude, where JSON_LON below uses lon, while both latitude keys
     * are lat. Reading one shape of object with the other pair's longitude key finds nothing.
     */
    public static final String JSON_GOOGLE_LAT = "lat";
    public static final String JSON_GOOGLE_LON = "lng";
    public static final String NONE = "none";
    /**
     * Upper-case words naming call-signalling message kinds. JSON_BYE, JSON_VIDEOCALL and
     * JSON_VIDEOCALL_ANSWER further down hold the same text as BYE, VIDEOCALL and VIDEOANSWER
     * here, and changing one does not change its twin.
     */
    public static final String DISCONNECTED = "DISCONNECTED";
    public static final String ANSWER = "ANSWER";
    public static final String OFFER = "OFFER";
    public static final String AUDIOCALL = "AUDIOCALL";
    public static final String AUDIOANSWER = "AUDIOANSWER";
    public static final String VIDEOCALL = "VIDEOCALL";
    public static final String VIDEOANSWER = "VIDEOANSWER";
    public static final String VIDEOMUTE = "VIDEOMUTE";
    public static final String VIDEO = "VIDEO";
    public static final String CHROME = "Chrome";
    public static final String FIREFOX = "Firefox";
    public static final String BROWSER = "browser";
    public static final String OPEN = "OPEN";
    public static final String BYE = "BYE";
    public static final String CANDIDATE = "CANDIDATE";
    public static final String LEAVE = "LEAVE";
    public static final String PEERJS = "PEERJS";
    public static final String JSON_DATA = "data";
    public static final String JSON_CLIENT_ID = "client_id";
    public static final String JSON_TRUE = "true";
    public static final String JSON_SRC = "src";
    public static final String JSON_DST = "dst";
    public static final String JSON_ADD = "initiatePeerConnection";
    public static final String JSON_BYE = "BYE";
    public static final String JSON_VIDEOCALL = "VIDEOCALL";
    public static final String JSON_VIDEOCALL_ANSWER = "VIDEOANSWER";
    public static final String TOP = "top";
    public static final String JSON_MESS = "mess";
    public static final String JSON_PREVIEW = "preview";
    public static final String JSON_LAT = "lat";
    public static final String JSON_LATITUDE = "latitude";
    public static final String JSON_LON = "lon";
    public static final String JSON_LONGITUDE = "longitude";
    public static final String JSON_COORD = "coord";
    public static final String JSON_PICTURE = "picture";
    public static final String JSON_ATTR = "attr";
    public static final String JSON_DIRNAME = "dirname";
    public static final String JSON_FILENAME = "filename";
    public static final String JSON_FILES = "files";
    public static final String JSON_FILE = "file";
    public static final String JSON_FILE_SIZE = "filesize";
    public static final String JSON_ZIP = "zip";
    public static final String JSON_LOCATION = "location";
    public static final String SETTINGS = "SETTINGS";
    public static final String JSON_URL = "url";
    public static final String JSON_DISTANCE = "distance";
    public static final String JSON_GALLERY = "gallery";
    public static final String COL_COMMENTS = ":comments";
    public static final String JSON_EMAIL = "email";
    public static final String JSON_PHONE = "phone";
    public static final String JSON_PHONE2 = "phone2";
    public static final String JSON_CONTACTS = "contacts";
    public static final String JSON_LIMIT = "limit";
    public static final String JSON_OFFSET = "offset";
    public static final String JSON_REQUEST = "request";
    public static final String JSON_REQUEST_TOKEN = "requestToken";
    public static final String JSON_REGISTER = "register";
    /**
     * Server codes kept as strings, so they are compared as text with equals, not numerically.
     * JSON_OK below is the four-digit text 2000.
     */
    public static final String JSON_ERROR_NO_COINS = "402";
    public static final String JSON_ERROR_BANNED = "403";
    public static final String JSON_BALANCE = "cash";
    public static final String JSON_STOLNIK = "100";
    public static final String JSON_TIME = "time";
    public static final String JSON_CREATED = "created";
    public static final String JSON_SEX = "sex";
    public static final String JSON_GROUPS = "groups";
    public static final String GROUPS_COL = "groups:";
    public static final String JSON_USERS = "users";
    public static final String JSON_D = "d";
    /**
     * CHECKSUM and JSON_CHECKSUM hold the same key text as separate fields, so edit both together.
     */
    public static final String CHECKSUM = "checksum";
    public static final String JSON_VERIFICATION_CODE = "verificationCode";
    public static final String JSON_CHECKSUM = "checksum";
    public static final String JSON_LAST_MOD = "last_mod";
    public static final String JSON_OBJECT_ID = "objectID";
    public static final String JSON_PARENT_ID = "parentID";
    public static final String JSON_HASH = "hash";
    public static final String JSON_STORED = "stored";
    public static final String JSON_STORE = "STORE";
    public static final String JSON_OK = "2000";
    public static final String JSON_ABOUT = "about";
    public static final String JSON_TITLE = "title";
    public static final String JSON_COPYRIGHT = "copyright";
    public static final String JSON_APPLICATION_ID = "applicationID";
    public static final String JSON_GALLERY_ID = "galleryID";
    public static final String JSON_EMOJI_ID = "emojiID";
    public static final String JSON_EXTENSION = "extension";
    /**
     * Same text as JSON_FILENAME. Further down, JSON_EXT repeats JSON_EXTENSION and JSON_DIR_NAME
     * repeats JSON_DIRNAME in the same way.
     */
    public static final String JSON_FILE_NAME = "filename";
    public static final String JSON_USER = "user";
    public static final String CURRENT_PAGE_PAGER_TAG = "current_photo_item";
    public static final String PAGE_PAGER_TAG = "photo_item";
    public static final String PAGE_PAGER_CLICK = "click";
    public static final String PAGE_PAGER_ZOOM = "zoom_type";
    /**
     * The keys from EXTRA_LAUNCH to EXTRA_CONTACT are all distinct, so these extras in one Intent
     * never overwrite each other. EXTRA_MESSAGE shares its text with MESSAGE and JSON_MESSAGE,
     * which matters only if those meet in the same Bundle.
     */
    public static final String EXTRA_LAUNCH = "launch";
    public static final String EXTRA_FORCE_CHAT = "force_chat";
    public static final String EXTRA_PROFILE = "profile";
    public static final String EXTRA_PROFILE_2 = "profile.2";
    public static final String EXTRA_PRESENT_POSITION = "present_position";
    public static final String EXTRA_PRESENT_PRICE = "present_price";
    public static final String EXTRA_PROFILE_NAME = "profile_name";
    public static final String EXTRA_PROFILE_AVATAR = "profile_avat";
    public static final String EXTRA_PROFILE_ID = "profile_id";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_STICKER = "sticker";
    public static final String EXTRA_NOTIFICATION = "notification_e";
    public static final String EXTRA_GALLERY = "gallery item extra";
    public static final String EXTRA_PHOTO = "photo";
    public static final String EXTRA_CONTACT = "contact";
    public static final String HASH_TAG_FORMATTER = ".##";
    public static final String IS_MINE_TAG = "is_mine_tag";
    public static final String JSON_TO = "to";
    public static final String JSON_APPLICATION = "application";
    public static final String JSON_MIMES = "mimeType";
    public static final String JSON_TAGS = "tags";
    public static final String JSON_ANDROID_VERSION = "androidVer";
    public static final String JSON_DEVICE_TOKEN = "deviceToken";
    public static final String JSON_DEVICE_MODEL = "deviceModel";
    public static final String JSON_DEVICE_OS_NAME = "deviceOSName";
    public static final String JSON_DEVICE_OS_VERSION = "deviceOSVersion";
    public static final String OS_NAME = "Android";

    /**
     * Case-sensitive result words: RESULT_OK is upper-case OK and RESULT_OK_AUTH is auth, so
     * equals tells them apart.
     */
    public static final String RESULT_OK = "OK";
    public static final String RESULT_OK_AUTH = "auth";

    public static final String GROUP_INVITE = "в группу";

    public static final String ACTION_MESSAGE_DECRIPTION_KEY_SET = "messageKeySet";

    public static final String ACTION_CRYPTO_ENTER_PASSWORD = "PASSWORD";

    public static final String ACTION_CRYPTO_SET_PASSWORD = "set_PASSWORD";

    public static final String DST = "dst";

    public static final String SRC = "src";

    /**
     * Field names of WebRTC signalling messages: sdpMid, sdpMLineIndex and candidate belong to an
     * ICE candidate, and sdp carries an offer or answer body.
     */
    public static final String SDP_MID = "sdpMid";

    public static final String SDP_M_LINE_INDEX = "sdpMLineIndex";

    public static final String SDP = "sdp";

    public static final String TYPE = "type";

    public static final String DATA = "data";

    public static final String BODY = "body";

    public static final String PAYLOAD = "payload";

    public static final String CODE = "code";

    public static final String CANDIDATE_WRT = "candidate";

    public static final String CONNECTION_ID = "connectionId";

    public static final String ATTR = "attr";

    /**
     * Pattern letters follow java.text.SimpleDateFormat: HH is the hour from 0 to 23 and mm the
     * minute, so 9:05 pm formats as 21:05.
     */
    public static final String HH_MM = "HH:mm";

    public static final String ACTION_INCOMING_CALL = "ringringhello";

    public static final String ACTION_MAKE_CALL = "callmemaybe";


    /**
     * The referral registration screen puts URL_URL_REF_ENG into its terms link text and opens it
     * from the terms line whatever the device country.
     */
    public static final String URL_URL_REF_ENG = "https://offers.example/en/offer/";
    public static final String URL_URL_REF_RU = "https://offers.example/en/offer/";
    public static final String URL_TERMS = "https://offers.example/en/terms-of-use/";
    public static final String URL_FAQ = "https://offers.example/en/faq/";
    /**
     * Charset name in the spelling the Java platform accepts, so Charset.forName(REST_UTF8) and
     * String.getBytes(REST_UTF8) both take it.
     */
    public static final String REST_UTF8 = "UTF-8";

    public static final String JSON_ID = "ID";

    public static final String JSON_NAME = "name";

    public static final String JSON_PHONES = "phones";

    public static final String JSON_EXT = "extension";

    public static final String JSON_DIR_NAME = "dirname";

    public static final String JSON_CERT = "cert";
    public static final String SERIALIZATION = "serialization";
    /**
     * Holds file, the same key text as JSON_FILE.
     */
    public static final String JSON_VIDEO_URL = "file";
    public static final String JSON_AGE_FROM = "age_from";
    public static final String JSON_AGE_TO = "age_to";
    public static final String JSON_BACKGROUND = "background";
    /**
     * Profile coordinates use cityLat and cityLng, while JSON_CITY_LAT and JSON_CITY_LON above use
     * city_latitude and city_longitude. The two pairs are not interchangeable.
     */
    public static final String JSON_PROFILE_CITY_LAT = "cityLat";
    public static final String JSON_PROFILE_CITY_LON = "cityLng";
    public static final String JSON_FOLLOWER = "follower";
    public static final String JSON_VIEW_IN_SEARCH = "viewInSearch";
    public static final String JSON_PHOTO = "photo";
    public static final String JSON_ALBUM_ID = "albumID";
    public static final String JSON_HOST = "host";
    public static final String JSON_WEBRTC = "webrtc";
    public static final String JSON_PROTOCOL = "allowProtocol";
    public static final String JSON_STATUS = "status";
    /**
     * JSON_REFERRALS_USERS below holds users, the same text as JSON_USERS.
     */
    public static final String JSON_REFERRALS = "contragents";
    public static final String JSON_REFERRALS_IS_OFFER_ACCEPTED = "offer";
    public static final String JSON_REFERRALS_USERS = "users";

    /**
     * Preference keys. SHARED_PREF_CERT has the same text as JSON_CERT, which matters only if both
     * keys land in one store.
     */
    public static final String SHARED_PREF_PROFILE = "profile_pref";
    public static final String SHARED_PREF_TOKEN = "token";
    public static final String SHARED_PREF_PASSWORD = "password";
    public static final String SHARED_PREF_CERT = "cert";
    public static final String SHARED_PREF_LAST_LADDER = "last_ladder";
    public static final String SHARED_PREF_FIRST_REG = "freg";
    public static final String SHARED_PREF_LADDER_TIME = "ladder";



    public static final String OPERATION = "operation";
    public static final String OBJECT_TYPE = "objecttype";
    public static final String SLASH = "/";
    /**
     * SimpleDateFormat-style patterns: yyyy gives the full year and yy only its last two digits.
     * The first pattern joins fields with dashes and the second with slashes.
     */
    public static final String DD_MM_YYYY = "dd-MM-yyyy";
    public static final String DD_MM_YY = "dd/MM/yy";


    /**
     * Millisecond durations: MINUTE is 1000*60 = 60000, ONE_HOUR is 3600000 and TWO_HOURS is
     * 7200000. Only MINUTE multiplies two ints before widening to long; the later ones multiply a
     * long, so they are computed in long arithmetic. An int-only product beyond about 24.8 days in
     * milliseconds would overflow before widening.
     */
    public static final long MINUTE = 1000*60;
    public static final long ONE_HOUR = MINUTE*60;
    public static final long TWO_HOURS = ONE_HOUR*2;
    public static final long SECOND = 1000;
    public static final String TIME = "time";
    public static final String MEDIA = "media";
    public static final String AUDIO_CALL = "audioCall";
    /**
     * Request code 9, paired with the COMBINED_COARSE_LOCATION_AND_DEVICE_STATE array below. It
     * does not clash with the PERMISSION_* codes further down, which take 1, 2 and 4 to 8.
     */
    public static final int PERMISSION_COMBINED_COARSE_LOCATION_AND_DEVICE_STATE = 9;
    public static final String NOTIFICATION = "notification";
    public static final String BINARY = "binary";
    public static final String MP3 = ".mp3";
    public static final String JPEG = ".jpeg";
    public static final String SUBSCRIBE_RTC = "subscribe";
    public static final String SUBSCRIBE = "SUBSCRIBE";
    public static final String UNSUBSCRIBE = "UNSUBSCRIBE";
    public static final String AVATAR = "avatar";
    public static final String TOP_LAST_MODIFY = "topLastModify";
    public static final String GROUPS = "groups";
    public static final String PHONE_DIVIDER = "/phone/";
    /**
     * Small codes 1 and 2 that tell attachment targets apart. They are separate from the ATTACH_*
     * codes below, which run consecutively from 1101 to 1110 with one value each.
     */
    public static final int ATTACHABLE_CODE_MSG = 0x01;
    public static final int ATTACHABLE_CODE_GALLERY = 0x02;
    public static final int ATTACH_PHOTO_FROM_CAMERA = 1101;
    public static final int ATTACH_PHOTO_FROM_GALLERY = 1102;
    public static final int ATTACH_PHOTO_FROM_GALLERY_TWO = 1103;
    public static final int ATTACH_GALLERY_PHOTO_FROM_CAMERA = 1104;
    public static final int ATTACH_GALLERY_PHOTO_FROM_GALLERY = 1105;
    public static final int ATTACH_WALLPAPER_PHOTO_FROM_CAMERA = 1106;
    public static final int ATTACH_WALLPAPER_PHOTO_FROM_GALLERY = 1107;
    public static final int ATTACH_STICKER = 1108;
    public static final int ATTACH_VIDEO = 1109;
    public static final int ATTACH_FILE = 1110;
    /**
     * Static map URL in two halves: the caller puts the center between them, as in G_MAP_REQ1 +
     * "lat,lng" + G_MAP_REQ2. That yields a 200 by 200 pixel map at zoom 15.
     */
    public static final String G_MAP_REQ1 = "https://maps.google.com/maps/api/staticmap?center=";
    public static final String G_MAP_REQ2 = "&zoom=15&size=200x200&sensor=false&key=YOUR_GOOGLE_MAPS_API_KEY";
    public static final String SENDER_ID = "YOUR_SENDER_ID";
    /**
     * The request codes here and below, from 0xE3 to 0xEB (227 to 235), cover the group, contact,
     * gallery and present codes, and each value is used once.
     */
    public static final int GROUP_OPEN_REQUEST = 0xE3;
    public static final int CREATE_GROUP_REQUEST = 0xE9;
    public static final int EDIT_GROUP_REQUEST = 0xE4;
    public static final String EDITED_GROUP = "edited_group";
    public static final String SOUNDS = "sounds";
    public static final String SOUNDS_SLASH = "sounds/";
    public static final int GET_CONTACT_CODE = 0xEA;
    public static final int GROUP_SUBSCRIBED_CODE = 0xE5;
    public static final int GROUP_UNSUBSCRIBED_CODE = 0xE6;
    public static final int GALLERY_CHANGED_CODE = 0xE7;
    public static final int GALLERY_ITEM_DESCRIPTION_CHANGED_CODE = 0xE8;
    public static final int GET_PRESENT_CODE = 0xEB;
    public static final String EXTRA_GET_CONTACT = "getContact";
    public static final String EXTRA_DONT_INIT = "getContact";


    public static final String EXTRA_GROUP = "group";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_CUSTOM_INVITE_TEXT = "custom_invite";
    /**
     * Present counts: the VIP limit of 20 is twice the standard 10.
     */
    public static final int PRESENT_VIP_LIMIT = 20;
    public static final int PRESENT_STANDARD_LIMIT = 10;
    /**
     * Paths start and end with a slash, so root + IMAGE_DIR + fileName needs no extra separator as
     * long as the root has no trailing slash.
     */
    public static final String IMAGE_DIR = "/UAround/Pictures/";
    public static final String FILE_DIR = "/UAround/Files/";
    public static final String VIDEO_DIR = "/UAround/Videos/";

    /**
     * Permission request codes 1, 2 and 4 to 8, each used once in this group.
     */
    public final static int PERMISSION_RECORD_AUDIO = 0x01;
    public final static int PERMISSION_ACCESS_COARSE_LOCATION = 0x02;
    public final static int PERMISSION_SENSOR = 0x07;
    public final static int PERMISSION_ACCESS_CAMERA = 0x04;
    public final static int PERMISSION_ACCESS_CALL = 0x05;
    public final static int PERMISSION_STORAGE = 0x06;
    public final static int PERMISSION_PHONE_STATE = 0x08;

    /**
     * Asking for this array requests three permissions at once, in this order: audio recording,
     * camera and phone calls. The grant result has one entry per item in the same order.
     */
    public final static String[] ACCESS_RECORD_AUDIO = {
            Manifest.permission.RECORD_AUDIO,Manifest.permission.CAMERA,Manifest.permission.CALL_PHONE};

    /**
     * Fine location is listed alongside coarse, so a grant can cover either one or both.
     */
    public final static String[] ACCESS_COARSE_LOCATION = {
            Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION};

    public final static String[] ACCESS_SENSOR = {
            Manifest.permission.BODY_SENSORS};

    /**
     * WAKE_LOCK and DISABLE_KEYGUARD are install-time permissions on Android, so a runtime request
     * for them reports granted without showing a dialog.
     */
    public final static String[] ACCESS_WAKE_LOCK = {
            Manifest.permission.WAKE_LOCK, Manifest.permission.DISABLE_KEYGUARD};

    public final static String[] ACCESS_CAMERA = {
            Manifest.permission.CAMERA};

    public final static String[] ACCESS_PHONE_CALL = {
            Manifest.permission.CALL_PHONE};

    public final static String[] ACCESS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Three permissions in one request, matched to request code 9 above; results come back in this
     * order: phone state, coarse location, fine location.
     */
    public final static String[] COMBINED_COARSE_LOCATION_AND_DEVICE_STATE = {Manifest.permission.READ_PHONE_STATE,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Regex for one whitespace character, and not final, so it can be reassigned at runtime. For
     * example, "a b".replaceAll(NON_CHAR, "") gives "ab".
     */
    public static String NON_CHAR = "\\s";

    /**
     * Integer error codes: 7701 to 7703 run in sequence, and the low-balance pair uses 4200 and
     * 400. These ints are separate from the string codes 402 and 403 above, which are compared as
     * text.
     */
    public static final int ERROR_CODE_NO_GPS = 7701;
    public static final int ERROR_BROKEN_HASH = 7702;
    public static final int ERROR_NETWORK = 7703;
    public static final int ERROR_LOW_BALANCE = 4200;
    public static final int ERROR_LOW_BALANCE_2 = 400;
    public static final int ERROR_WRONG_JSON = 3001;

    public static final String JSON_AUTHOR = "author";

    public static final String WALLPAPERS_ASSET_DIR = "wallpapers/";

    /**
     * Two spellings that differ only in case; String.equals tells them apart, but equalsIgnoreCase
     * treats them as equal.
     */
    public static final String CHECKCODE = "checkcode";
    public static final String CHECK_CODE = "CheckCode";


    /**
     * Contains COL twice, so text split on COL turns each pair divider into an empty piece. For
     * example, "a;;b".split(COL) gives a, an empty string and b, so split on PAIR_DIVIDER first
     * when both separators appear.
     */
    public static final String PAIR_DIVIDER = ";;";

    public static final String MEDIA_PAUSE = "MEDIAPAUSE";

    public static final String MEDIA_RESUME = "MEDIARESUME";

    public static final String JSON_N = "n";

    public static final String JSON_TT = "tt";

    public static final String JSON_T = "t";

    public static final String JSON_PONG = "PONG";

    public static final String JSON_PING = "PING";

    public static final String JSON_CATEGORY = "category";

    /**
     * Uses a camel-case key, unlike underscore keys such as small_description elsewhere in this
     * class.
     */
    public static final String IMAGE_URL_STAT = "imageUrl";

}
