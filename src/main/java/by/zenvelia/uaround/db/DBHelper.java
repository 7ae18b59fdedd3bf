/*
 * Stores one signed-in user's chat messages, contact rows, cached profiles and wallpaper paths in
 * an SQLite database whose file name is that user's ID. A single static instance is kept, and
 * getInstance rebuilds it through onNewUserID whenever a different ID is asked for, closing the
 * previous connection first. Writers turn entities into ContentValues (parseMessageToCV for
 * messages, ContactsHelperKt for contacts), and readers rebuild entities row by row from cursors,
 * with parseCursorToMessage as the shared message mapper. Paging and image-viewer queries order by
 * the stored creation time, while unread counts combine the distinct user IDs of the messages and
 * contacts tables.
 */
package by.zenvelia.uaround.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.core.util.Pair;

import by.zenvelia.uaround.UaroundApplication;
import by.zenvelia.uaround.db.profile.EmptyProfileException;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.entity.MessageUAround;
import by.zenvelia.uaround.entity.contacts.UAContact;
import by.zenvelia.uaround.utils.IgnoreCaseComparator;
import by.zenvelia.uaround.utils.Wallpapers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Holds both the schema and every query; instances come only from the private constructor, called
 * by onNewUserID.
 */
public class DBHelper extends SQLiteOpenHelper {

    public static final String C_PATH = "path";
    public static final String TABLE_WALLPERS = "wallpers";
    /**
     * Lookup key of the messages, contacts and profiles tables: their per-user selects, updates
     * and deletes all filter on this column.
     */
    public static final String USER_ID = "user_id";
    public static final String TABLE_PROFILES = "profiles";
    /**
     * Written on every message insert and update, from the current profile or an explicit account
     * ID, but parseCursorToMessage never reads it back.
     */
    public static final String CONNECTED_ACC_ID = "acc_id";
    private static final String ID = "id";
    /**
     * Declared TEXT, yet it is written from getCreatedAt as a long and read back with getLong; the
     * status setters and getMessageByMS also use it as a lookup key.
     */
    private static final String DATE = "message_date";
    public static final String TABLE_CONTACTS = "contacts";
    private static final String MESSAGE = "message";
    private static final String CONTENT_TYPE = "content_type";
    public static final String C_NAME = "name";
    public static final String C_PHONES = "phones";
    public static final String C_AVATAR_PHOTO = "ua_avatar_photo";
    private static final String ZIP = "zip";
    /**
     * Holds 1, 2 or 3 as written by setMessageSentToServerByClient, setMessageReceivedByClient and
     * setMessageRead; countUnreadMessagesByProfileID treats any value other than 3 as unread.
     */
    private static final String MESSAGE_SEND_STATUS = "is_sent_to_server";
    private static final String MESSAGE_LOCAL_ASSET = "message_local_asset";
    private static final String MESSAGE_TYPE = "message_type";
    private static final String TABLE_USER_MESSAGES = "messages";
    private static final String CREATE_TABLE_WALLPERS = "CREATE TABLE " + TABLE_WALLPERS + "("
            + C_PATH + " TEXT"
            + ")";

    /**
     * The AUTOINCREMENT id is the value saveMessage copies back into the entity, and the order
     * getLastMessage sorts by.
     */
    private static final String CREATE_TABLE_USER_MESSAGES = "CREATE TABLE " + TABLE_USER_MESSAGES
            + "("
            + ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + USER_ID + " TEXT,"
            + CONNECTED_ACC_ID + " TEXT,"
            + DATE + " TEXT,"
            + MESSAGE + " TEXT,"
            + MESSAGE_LOCAL_ASSET + " TEXT,"
            + MESSAGE_SEND_STATUS + " INTEGER,"
            + ZIP + " INTEGER,"
            + CONTENT_TYPE + " INTEGER,"
            + MESSAGE_TYPE + " INTEGER"
            + ")";
    /**
     * user_id carries no unique constraint, so creating the same contact twice leaves two rows,
     * and getContactByID returns whichever one the cursor yields first.
     */
    private static final String CREATE_TABLE_CONTACTS = "CREATE TABLE " + TABLE_CONTACTS
            + "(" + CONNECTED_ACC_ID + " TEXT"
            + "," + ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + C_NAME + " TEXT,"
            + C_PHONES + " TEXT,"
            + USER_ID + " TEXT,"
            + C_AVATAR_PHOTO + " TEXT"
            + ")";
    /**
     * Same as contacts: nothing stops two rows with one user_id, and getCacheProfileByID reads
     * only the first.
     */
    private static final String CREATE_TABLE_PROFILES = "CREATE TABLE " + TABLE_PROFILES
            + "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + C_NAME + " TEXT,"
            + USER_ID + " TEXT,"
            + C_AVATAR_PHOTO + " TEXT"
            + ")";
    /**
     * Raising this number makes onUpgrade run the next time each user's database opens, which
     * wipes every table in it.
     */
    private static final int DATABASE_VERSION = 34;
    /**
     * The one open helper; its database name is the user ID it was built for, and getInstance
     * compares against that name.
     */
    private static DBHelper dbHelper;

    /**
     * Only wallpaper.getFile() is stored; getAllWallpapers recreates each entry from that path
     * with the flag false.
     */
    public void createWallpaper(Wallpapers.Wallpaper wallpaper) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(C_PATH, wallpaper.getFile());

        db.insert(TABLE_WALLPERS, null, values);
    }

    public ArrayList<Wallpapers.Wallpaper> getAllWallpapers(Context context) {

        ArrayList<Wallpapers.Wallpaper> wallpapers = new ArrayList<Wallpapers.Wallpaper>();

        String selectQuery = "SELECT  * FROM " + TABLE_WALLPERS;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // On an empty table moveToFirst returns false, so the loop is skipped and an empty list is
        // returned.
        if (cursor.moveToFirst()) {
            do {
                wallpapers.add(new Wallpapers.Wallpaper(cursor.getString(cursor.getColumnIndex(C_PATH)), false));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return wallpapers;
    }


    /**
     * Copies name, avatar and user_id of the first matching row into a new UAContact; returns null
     * when no row has that ID.
     */
    public UAContact getCacheProfileByID(String id) {
        String selectQuery = "SELECT  * FROM " + TABLE_PROFILES + " where " + USER_ID + "=?";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});

        if (cursor.moveToFirst()) {
            UAContact uaContact = new UAContact();
            uaContact.setName(cursor.getString(cursor
                    .getColumnIndex(C_NAME)));
            uaContact.setAvatar(cursor.getString(cursor
                    .getColumnIndex(C_AVATAR_PHOTO)));
            uaContact.setObjectID(cursor.getString(cursor
                    .getColumnIndex(USER_ID)));

            cursor.close();

            return uaContact;
        }
        cursor.close();

        return null;
    }

    /**
     * Rewrites every row whose user_id equals the contact's object ID; when no row matches nothing
     * is stored, so a new profile needs createCacheProfile.
     */
    public void updateCacheProfile(UAContact contact) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(C_NAME, contact.getName());
        values.put(C_AVATAR_PHOTO, contact.getAvatar());
        values.put(USER_ID, contact.getObjectID());

        db.update(TABLE_PROFILES, values, USER_ID + "=?",
                new String[]{String.valueOf(contact.getObjectID())});
    }

    /**
     * Plain insert with no existence check; calling it for an ID that is already cached adds a
     * second row.
     */
    public void createCacheProfile(UAContact contact) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(C_NAME, contact.getName());
        values.put(C_AVATAR_PHOTO, contact.getAvatar());
        values.put(USER_ID, contact.getObjectID());

        db.insert(TABLE_PROFILES, null, values);
    }

    /**
     * Every element is a UAContact, in table order and unsorted, despite the Object element type.
     */
    public ArrayList<Object> getAllCacheProfies() {

        ArrayList<Object> uaContacts = new ArrayList<Object>();

        String selectQuery = "SELECT  * FROM " + TABLE_PROFILES;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                UAContact uaContact = new UAContact();
                uaContact.setName(cursor.getString(cursor
                        .getColumnIndex(C_NAME)));
                uaContact.setAvatar(cursor.getString(cursor
                        .getColumnIndex(C_AVATAR_PHOTO)));
                uaContact.setObjectID(cursor.getString(cursor
                        .getColumnIndex(USER_ID)));

                uaContacts.add(uaContact);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return uaContacts;
    }


    /**
     * Maps the first matching row through ContactsCursor.getContact and then marks it as a phone
     * contact, which the list readers below do not do; null when no row matches.
     */
    public UAContact getContactByID(String id) {

        String selectQuery = "SELECT  * FROM " + TABLE_CONTACTS + " where " + USER_ID + "=?";

        SQLiteDatabase db = this.getReadableDatabase();
        ContactsCursor cursor = new ContactsCursor(db.rawQuery(selectQuery, new String[]{String.valueOf(id)}));

        if (cursor.moveToFirst()) {
            UAContact contact = cursor.getContact();
            contact.setIsPhoneContact(true);

            cursor.close();

            return contact;
        }
        cursor.close();

        return null;
    }

    /**
     * DISTINCT folds all NULL user_ids into a single row, which the null check then drops, so only
     * real IDs are returned.
     */
    public List<String> getAllUniqueUaroundContactIDs() {
        List<String> ids = new ArrayList<>();

        Cursor cursor = this.getReadableDatabase().rawQuery("SELECT DISTINCT " + USER_ID + " FROM " + TABLE_CONTACTS, null);
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(cursor.getColumnIndex(USER_ID));
                if (id != null) {
                    ids.add(id);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();

        return ids;
    }


    /**
     * Column values come from ContactsHelperKt.getContentValues; every row with the contact's
     * object ID is updated, and none is created when none matches.
     */
    public void updateContact(UAContact contact, ProfileHelper profileHelper) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = ContactsHelperKt.getContentValues(contact, profileHelper);

        db.update(TABLE_CONTACTS, cv, USER_ID + "=?",
                new String[]{String.valueOf(contact.getObjectID())});
    }

    /**
     * Same update, but the owner profile ID is passed in directly instead of being taken from a
     * ProfileHelper.
     */
    public void updateContact(UAContact contact, String ownerProfileID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = ContactsHelperKt.getContentValues(contact, ownerProfileID);

        db.update(TABLE_CONTACTS, cv, USER_ID + "=?",
                new String[]{String.valueOf(contact.getObjectID())});
    }

    /**
     * Inserts without checking for an existing row with the same user_id.
     */
    public void createContact(UAContact contact, ProfileHelper profileHelper) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = ContactsHelperKt.getContentValues(contact, profileHelper);

        db.insert(TABLE_CONTACTS, null, cv);
    }

    /**
     * Overload taking the owner profile ID directly; also a plain insert.
     */
    public void createContact(UAContact contact, String ownerProfileID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = ContactsHelperKt.getContentValues(contact, ownerProfileID);

        db.insert(TABLE_CONTACTS, null, cv);
    }

    /**
     * Reads every contact row through ContactsCursor, then sorts the whole list with
     * IgnoreCaseComparator, so table order does not matter.
     */
    public ArrayList<UAContact> getAllUAContactsAsEntities() {

        ArrayList<UAContact> uaContacts = new ArrayList<UAContact>();

        String selectQuery = "SELECT  * FROM " + TABLE_CONTACTS;

        SQLiteDatabase db = this.getReadableDatabase();
        ContactsCursor cursor = new ContactsCursor(db.rawQuery(selectQuery, null));

        if (cursor.moveToFirst()) {
            do {
                UAContact contact = cursor.getContact();

                uaContacts.add(contact);
            } while (cursor.moveToNext());
        }

        Collections.sort(uaContacts, new IgnoreCaseComparator());

        cursor.close();

        return uaContacts;
    }

    /**
     * Builds its list the same way as getAllUAContactsAsEntities: every row through
     * ContactsCursor, sorted by IgnoreCaseComparator.
     */
    public ArrayList<UAContact> getAllUAContacts() {

        ArrayList<UAContact> uaContacts = new ArrayList<UAContact>();

        String selectQuery = "SELECT  * FROM " + TABLE_CONTACTS;

        SQLiteDatabase db = this.getReadableDatabase();
        ContactsCursor cursor = new ContactsCursor(db.rawQuery(selectQuery, null));

        if (cursor.moveToFirst()) {
            do {
                UAContact contact = cursor.getContact();

                uaContacts.add(contact);
            } while (cursor.moveToNext());
        }

        Collections.sort(uaContacts, new IgnoreCaseComparator());

        cursor.close();

        return uaContacts;
    }


    /**
     * Returns the number of message rows deleted for that user, 0 when there were none.
     */
    public long removeChatHistory(String id) {

        return this.getWritableDatabase().delete(TABLE_USER_MESSAGES,
                USER_ID + "=?", new String[]{String.valueOf(id)});
    }

    /**
     * Matches the row by its local auto id and rewrites every column from the entity; an
     * EmptyProfileException from parseMessageToCV is thrown before anything is written.
     */
    public void updateMessage(MessageUAround message, ProfileHelper profileHelper) throws EmptyProfileException {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues cv = parseMessageToCV(message, profileHelper);

        db.update(TABLE_USER_MESSAGES, cv, ID + "='" + message.getID() + "'", null);
    }

    /**
     * Convenience overloads wrap the fields into a new MessageUAround and delegate to the
     * entity-based saveMessage.
     */
    public MessageUAround saveMessage(String userID, String messageBody,
                                      MessageUAround.CONTENT messageContent, ProfileHelper profileHelper) throws EmptyProfileException {
        return saveMessage(new MessageUAround(userID, messageBody, messageContent), profileHelper);
    }

    public MessageUAround saveMessage(String userID, String messageBody,
                                      MessageUAround.CONTENT messageContent, String ownerProfileID) throws EmptyProfileException {
        return saveMessage(new MessageUAround(userID, messageBody, messageContent), ownerProfileID);
    }

    public MessageUAround saveMessage(String userID, String messageBody,
                                      MessageUAround.CONTENT messageContent, ProfileHelper profileHelper, String localPath) throws EmptyProfileException {
        return saveMessage(new MessageUAround(userID, messageBody, messageContent, localPath), profileHelper);
    }

    /**
     * The new row ID from insert is set on the same object that is returned; SQLiteDatabase.insert
     * returns -1 on failure, so the message then carries ID -1.
     */
    public MessageUAround saveMessage(MessageUAround message, ProfileHelper profileHelper) throws EmptyProfileException {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues cv = parseMessageToCV(message, profileHelper);

        long id = db.insert(TABLE_USER_MESSAGES, null, cv);
        message.setID(id);

        return message;
    }

    /**
     * Same insert, but the connected account ID is given directly, so no EmptyProfileException can
     * arise.
     */
    public MessageUAround saveMessage(MessageUAround message, String connectedAccountId) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues cv = parseMessageToCV(message, connectedAccountId);

        long id = db.insert(TABLE_USER_MESSAGES, null, cv);
        message.setID(id);

        return message;
    }

    /**
     * Ordering is by auto id, that is insert order, not by message_date, so the most recently
     * stored message wins even if its creation time is older.
     */
    public MessageUAround getLastMessage(String userID) {
        String selectQuery = "SELECT  * FROM " + TABLE_USER_MESSAGES
                + " where " + USER_ID + "=? order by "
                + ID + " DESC";

        MessageUAround message;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(userID)});

        if (cursor.moveToFirst()) {
            message = parseCursorToMessage(cursor);
            cursor.close();
            return message;
        }
        cursor.close();

        return null;
    }

    /**
     * Takes the distinct IDs of the messages table and, for each, loads and parses all of that
     * user's messages through getMessagesByProfileID just to test the list size, so its cost grows
     * with the total number of messages.
     */
    public ArrayList<String> getAllUsersThatHaveMessages() {
        ArrayList<String> users = new ArrayList<String>();

        Cursor cursor = this.getReadableDatabase().rawQuery("SELECT DISTINCT " + USER_ID + " FROM " + TABLE_USER_MESSAGES, null);
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(cursor.getColumnIndex(USER_ID));
                if (id != null && getMessagesByProfileID(id).size() > 0) {
                    users.add(id);
                }
            } while (cursor.moveToNext());
        }

        cursor.close();

        return users;
    }

    /**
     * Exact match on the stored date text; when several messages share it, only the first row is
     * returned.
     */
    public MessageUAround getMessageByMS(String millis) {
        String selectQuery = "SELECT  * FROM " + TABLE_USER_MESSAGES
                + " where " + DATE + "=?";

        MessageUAround message;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(millis)});

        if (cursor.moveToFirst()) {
            message = parseCursorToMessage(cursor);
            cursor.close();
            return message;
        }
        cursor.close();

        return null;
    }

    /**
     * The numeric id is concatenated into the query, and the first matching row is returned, or
     * null.
     */
    public MessageUAround getMessageByID(long id) {
        String selectQuery = "SELECT  * FROM " + TABLE_USER_MESSAGES
                + " where " + ID + "=" + id;

        MessageUAround message;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            message = parseCursorToMessage(cursor);
            cursor.close();
            return message;
        }
        cursor.close();

        return null;
    }

    /**
     * Takes the 20 newest by date and inserts each at index 0, giving oldest-first order: with
     * dates 1 to 25 the cursor yields 25 down to 6, and the list ends up 6, 7, ... 25.
     */
    public List<MessageUAround> getLastTwentyMessagesByProfileID(String profileID) {
        List<MessageUAround> messages = new ArrayList<>(20);
        String selectQuery = "SELECT  * FROM " + TABLE_USER_MESSAGES
                + " where " + USER_ID + "=? ORDER BY "
                + DATE + " DESC LIMIT 20";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(profileID)});

        if (cursor.moveToFirst()) {
            do {
                messages.add(0, parseCursorToMessage(cursor));
            } while (cursor.moveToNext());
        }

        cursor.close();

        return messages;
    }

    /**
     * Returns up to 20 messages created strictly before ms, newest first and not reversed: with ms
     * 100 and dates 40 to 99, the list is 99 down to 80.
     */
    public List<MessageUAround> getTwentyMessagesByProfileIDFromMS(String profileID, long ms) {
        List<MessageUAround> messages = new ArrayList<>(20);
        String selectQuery = "SELECT  * FROM " + TABLE_USER_MESSAGES
                + " where " + USER_ID + "=? and " + DATE + "<" +
                ms + " ORDER BY "
                + DATE + " DESC LIMIT 20";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(profileID)});

        if (cursor.moveToFirst()) {
            do {
                messages.add(parseCursorToMessage(cursor));
            } while (cursor.moveToNext());
        }

        cursor.close();

        return messages;
    }


    /**
     * Builds a window around the given message: up to 20 older and up to 20 newer rows of content
     * type 1 or 4, compared strictly by creation time, so other rows with exactly the same time
     * are left out and the anchor itself is the passed object.
     */
    public Pair<List<MessageUAround>, Integer> getTwentyImageMessages(String profileID, MessageUAround message) {
        long ms = message.getCreatedAt();
        List<MessageUAround> messages = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_USER_MESSAGES
                + " where " + USER_ID + "=? and " + DATE + "<" +
                ms + " and (" + CONTENT_TYPE + "=1 or " + CONTENT_TYPE + "=4) ORDER BY "
                + DATE + " DESC LIMIT 20";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(profileID)});

        if (cursor.moveToFirst()) {
            do {
                messages.add(parseCursorToMessage(cursor));
            } while (cursor.moveToNext());
        }

        cursor.close();

        List<MessageUAround> afterArr = new ArrayList<>();
        String afterSelectQuery = "SELECT  * FROM " + TABLE_USER_MESSAGES
                + " where " + USER_ID + "=? and " + DATE + ">" +
                ms + " and (" + CONTENT_TYPE + "=1 or " + CONTENT_TYPE + "=4) ORDER BY "
                + DATE + " ASC LIMIT 20";

        cursor = this.getReadableDatabase().rawQuery(afterSelectQuery, new String[]{String.valueOf(profileID)});
        if (cursor.moveToFirst()) {
            do {
                afterArr.add(parseCursorToMessage(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();

        // The older rows came newest first; reversing them makes the whole list run oldest to
        // newest, with the anchor in the middle.
        Collections.reverse(messages);

        List<MessageUAround> finalArr = new ArrayList<>(messages);
        finalArr.add(message);
        finalArr.addAll(afterArr);

        // The second value is the anchor's index: with 3 older and 2 newer rows the list holds 6
        // items and the index is 3.
        return new Pair<>(finalArr, messages.size());
    }

    /**
     * Pages further from the anchor by content type 1 only, whereas getTwentyImageMessages also
     * takes 4; either direction is returned oldest first, ASC rows as read and DESC rows reversed.
     */
    public List<MessageUAround> getNextTwentyImageMessages(String profileID, MessageUAround message, boolean isAfter) {
        long ms = message.getCreatedAt();
        List<MessageUAround> messages = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_USER_MESSAGES
                + " where " + USER_ID + "=? and " + DATE + (isAfter ? ">" : "<") +
                ms + " and " + CONTENT_TYPE + "=1 ORDER BY "
                + DATE + (isAfter ? " ASC LIMIT 20" : " DESC LIMIT 20");

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(profileID)});

        if (cursor.moveToFirst()) {
            do {
                messages.add(parseCursorToMessage(cursor));
            } while (cursor.moveToNext());
        }

        cursor.close();

        if (!isAfter) Collections.reverse(messages);

        return messages;
    }

    /**
     * True as soon as one message of that user has a stored body that differs from '21'; the body
     * column holds the text of toJSON().
     */
    public boolean hasRealMessages(String profileID) {
        String selectQuery = "SELECT  * FROM " + TABLE_USER_MESSAGES
                + " where " + USER_ID + "=? and "
                + MESSAGE + "!='21'";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(profileID)});

        if (cursor.moveToFirst()) {
            cursor.close();
            return true;
        }

        cursor.close();

        return false;
    }

    /**
     * No ORDER BY, so the messages come in whatever order SQLite returns them.
     */
    public List<MessageUAround> getMessagesByProfileID(String profileID) {
        List<MessageUAround> messages = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_USER_MESSAGES
                + " where " + USER_ID + "=?";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(profileID)});

        if (cursor.moveToFirst()) {
            do {
                messages.add(parseCursorToMessage(cursor));
            } while (cursor.moveToNext());
        }

        cursor.close();

        return messages;
    }


    /**
     * Counts rows with message type 0 whose status is not 3; count(*) always returns exactly one
     * row, even for no matches, so reading column 0 right after moveToFirst works.
     */
    public int countUnreadMessagesByProfileID(String id) {
        Cursor cursor = this.getReadableDatabase().rawQuery("select count(*) from " + TABLE_USER_MESSAGES + " where " + USER_ID + "=? and " + MESSAGE_SEND_STATUS + " !=3 and " + MESSAGE_TYPE + "=0", new String[]{String.valueOf(id)});
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * Sums unread counts over IDs that have messages but no contact row: message IDs {a, b, c}
     * minus contact IDs {b} leaves a and c.
     */
    public int getUnreadMessagesInRelations() {
        List<String> relations = getAllUniqueIDs();
        List<String> offlineRelations = getAllUniqueUaroundContactIDs();
        relations.removeAll(offlineRelations);
        int count = 0;
        for (String s : relations) {
            count += countUnreadMessagesByProfileID(s);
        }
        return count;
    }

    /**
     * Adds unread counts for every contact ID; contacts with no messages add 0.
     */
    public int getUnreadMessagesInChats() {
        List<String> relations = getAllUniqueUaroundContactIDs();
        int count = 0;
        for (String s : relations) {
            count += countUnreadMessagesByProfileID(s);
        }
        return count;
    }

    /**
     * Distinct non-null user IDs of the messages table; returns a new list, so callers such as
     * getUnreadMessagesInRelations can modify it.
     */
    public List<String> getAllUniqueIDs() {
        List<String> ids = new ArrayList<>();

        Cursor cursor = this.getReadableDatabase().rawQuery("SELECT DISTINCT " + USER_ID + " FROM " + TABLE_USER_MESSAGES, null);
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(cursor.getColumnIndex(USER_ID));
                if (id != null) {
                    ids.add(id);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();

        return ids;
    }

    /**
     * Updates every message whose stored date equals ms, so messages that share a creation time
     * change together.
     */
    public void setMessageSentToServerByClient(String ms) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(MESSAGE_SEND_STATUS, 1);

        db.update(TABLE_USER_MESSAGES, values, DATE + "=?", new String[]{String.valueOf(ms)});
    }

    /**
     * Same date-keyed update as above, writing status 2.
     */
    public void setMessageReceivedByClient(String ms) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(MESSAGE_SEND_STATUS, 2);

        db.update(TABLE_USER_MESSAGES, values, DATE + "=?", new String[]{String.valueOf(ms)});
    }

    /**
     * Deletes by local auto id; an unknown id deletes nothing.
     */
    public void deleteMessage(long id) {
        this.getWritableDatabase().delete(TABLE_USER_MESSAGES, ID + "=" + id, null);
    }

    /**
     * Writes status 3, the one value countUnreadMessagesByProfileID does not count as unread.
     */
    public void setMessageRead(String ms) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(MESSAGE_SEND_STATUS, 3);

        db.update(TABLE_USER_MESSAGES, values, DATE + "=?", new String[]{String.valueOf(ms)});
    }

    /**
     * Runs only when the user's database file is first created; it creates all four tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_USER_MESSAGES);
        db.execSQL(CREATE_TABLE_CONTACTS);
        db.execSQL(CREATE_TABLE_PROFILES);
        db.execSQL(CREATE_TABLE_WALLPERS);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops all tables and recreates them
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER_MESSAGES);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PROFILES);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_WALLPERS);
        onCreate(db);
    }

    /**
     * The user ID is used as the database file name, so each user gets a separate database; the
     * null argument selects the default cursor factory.
     */
    private DBHelper(Context context, String profileID) {
        super(context, profileID, null, DATABASE_VERSION);
    }

    /**
     * Closes the old helper before replacing it, so a DBHelper reference taken earlier belongs to
     * the previous user and has been closed; the new database is not opened until its first
     * getReadableDatabase or getWritableDatabase call.
     */
    public static void onNewUserID(String currentUserID) {
        if (dbHelper != null) {
            dbHelper.close();
        }

        dbHelper = new DBHelper(UaroundApplication.getInstance(), currentUserID);
    }


    /**
     * Returns the helper of this user ID. A different ID than the open one switches users through
     * onNewUserID.
     */
    public static DBHelper getInstance(String currentUserID) {
        // Objects.equals compares the open database name with the requested ID without failing
        // when either is null.
        if (dbHelper == null || !Objects.equals(dbHelper.getDatabaseName(), currentUserID)) {
            onNewUserID(currentUserID);
        }
        return dbHelper;
    }

    /**
     * Rebuilds a message from every message column except acc_id; the auto id is read with getInt
     * although insert returns a long.
     */
    private MessageUAround parseCursorToMessage(Cursor cursor) {
        MessageUAround message = new MessageUAround();
        message.setObjectID(cursor.getString(cursor.getColumnIndex(USER_ID)));
        message.setID(cursor.getInt(cursor.getColumnIndex(ID)));
        message.setCreatedAt(cursor.getLong(cursor.getColumnIndex(DATE)));
        message.setZipState(cursor.getInt(cursor.getColumnIndex(ZIP)));
        message.setType(cursor.getInt(cursor.getColumnIndex(MESSAGE_TYPE)));
        message.setMessageStatus(cursor.getInt(cursor.getColumnIndex(MESSAGE_SEND_STATUS)));
        message.setLocalPath(cursor.getString(cursor.getColumnIndex(MESSAGE_LOCAL_ASSET)));
        // The stored CONTENT_TYPE is an enum ordinal used as an index into CONTENT.values(), so
        // reordering the enum changes the meaning of stored rows, and an ordinal past the end
        // throws ArrayIndexOutOfBoundsException; the local asset column is read twice, for
        // setLocalPath and for the body.
        message.setMessageBody(MessageUAround.CONTENT.values()[cursor.getInt(cursor.getColumnIndex(CONTENT_TYPE))],
                cursor.getString(cursor.getColumnIndex(MESSAGE)),
                cursor.getString(cursor.getColumnIndex(MESSAGE_LOCAL_ASSET)));
        return message;
    }

    /**
     * Stores enum fields as ordinals and the body as JSON text, matching what parseCursorToMessage
     * reads; the connected account comes from profileHelper.getCurrentProfileId, the source of the
     * declared EmptyProfileException.
     */
    private ContentValues parseMessageToCV(MessageUAround message, ProfileHelper profileHelper) throws EmptyProfileException {
        ContentValues cv = new ContentValues();
        cv.put(USER_ID, message.getObjectID());
        cv.put(DATE, message.getCreatedAt());
        cv.put(CONTENT_TYPE, message.getContent().ordinal());
        cv.put(MESSAGE, message.getMessageBody().toJSON().toString());
        cv.put(MESSAGE_TYPE, message.getType().ordinal());
        cv.put(MESSAGE_SEND_STATUS, message.getMessageStatus());
        cv.put(MESSAGE_LOCAL_ASSET, message.getLocalPath());
        cv.put(ZIP, message.getZipState());
        cv.put(CONNECTED_ACC_ID, profileHelper.getCurrentProfileId());
        return cv;
    }

    /**
     * Same mapping as the ProfileHelper overload, but the connected account ID is taken from the
     * argument as given.
     */
    private ContentValues parseMessageToCV(MessageUAround message, String connectedAccountId) {
        ContentValues cv = new ContentValues();
        cv.put(USER_ID, message.getObjectID());
        cv.put(DATE, message.getCreatedAt());
        cv.put(CONTENT_TYPE, message.getContent().ordinal());
        cv.put(MESSAGE, message.getMessageBody().toJSON().toString());
        cv.put(MESSAGE_TYPE, message.getType().ordinal());
        cv.put(MESSAGE_SEND_STATUS, message.getMessageStatus());
        cv.put(MESSAGE_LOCAL_ASSET, message.getLocalPath());
        cv.put(ZIP, message.getZipState());
        cv.put(CONNECTED_ACC_ID, connectedAccountId);
        return cv;
    }
}
