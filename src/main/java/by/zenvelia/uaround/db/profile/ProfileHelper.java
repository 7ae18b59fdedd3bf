/*
 * Gathers in one interface the signed-in user's data and the requests sent for that user, so
 * callers code against it alone. Apart from the server calls, a set of members takes no callback
 * and returns nothing to wait on, such as the InLocal flags, storeLocation, saveCurrentLocal and
 * the session token. getProfile, getWebImage, getGallery and the getCurrentProfile readers declare
 * EmptyProfileException, so each caller must handle a missing profile. Uploads report progress in
 * three ways across the methods: a ProgressDialog, a ProgressCallback or a Float lambda.
 */
package by.zenvelia.uaround.db.profile;

import android.app.ProgressDialog;
import android.location.Location;

import by.zenvelia.uaround.entity.FilesFactory;
import by.zenvelia.uaround.entity.GalleryItemEntity;
import by.zenvelia.uaround.entity.GroupEntity;
import by.zenvelia.uaround.entity.Profile;
import by.zenvelia.uaround.entity.WebImage;
import by.zenvelia.uaround.entity.message.BodyFile;
import by.zenvelia.uaround.entity.purchases.ServerBody;
import by.zenvelia.uaround.task.Callback;
import by.zenvelia.uaround.task.DownloadCallback;
import by.zenvelia.uaround.task.ProgressCallback;
import by.zenvelia.uaround.task.requests.BanRequest;
import by.zenvelia.uaround.task.requests.GroupRequest;
import by.zenvelia.uaround.task.requests.MessageRequest;
import by.zenvelia.uaround.task.requests.PhotoDescRequest;
import by.zenvelia.uaround.task.requests.ReferralRequest;
import by.zenvelia.uaround.task.responses.BaseResponse;
import by.zenvelia.uaround.task.responses.CityResponse;
import by.zenvelia.uaround.task.responses.ConfirmResponse;
import by.zenvelia.uaround.task.responses.ContactsResponse;
import by.zenvelia.uaround.task.responses.CreateGroupResponse;
import by.zenvelia.uaround.task.responses.GroupCommentsResponse;
import by.zenvelia.uaround.task.responses.GroupResponse;
import by.zenvelia.uaround.task.responses.GroupsResponse;
import by.zenvelia.uaround.task.responses.LoginResponse;
import by.zenvelia.uaround.task.responses.PlaceResponse;
import by.zenvelia.uaround.task.responses.ReferralResponse;
import by.zenvelia.uaround.task.responses.TransactionResponse;
import by.zenvelia.uaround.task.responses.UploadFileResponse;
import by.zenvelia.uaround.task.responses.UploadResponse;
import by.zenvelia.uaround.task.responses.UserResponse;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.RequestBody;

/**
 * Contract for the current user's profile state and the server calls made on its behalf. Most
 * operations return nothing and report through the supplied callback; getUsers and
 * postPhotoAvatarSingle return Rx streams instead.
 */
public interface ProfileHelper {
    void clearUser(boolean external);
    boolean userExist();
    boolean userReady();
    void setProfile(Profile profile);
    /**
     * Declares EmptyProfileException instead of returning null, so a caller that reads the profile
     * must handle the no-profile case explicitly.
     */
    Profile getProfile() throws EmptyProfileException;
    void clearProfile();
    String loadCert();

    void setWebImage(WebImage webImage);
    WebImage getWebImage() throws EmptyProfileException;

    String getCurrentProfileEmail() throws EmptyProfileException;
    String getCurrentProfileName() throws EmptyProfileException;
    /**
     * ContactsHelper stamps this id into every contacts row as the owner, so building a contacts
     * row throws EmptyProfileException when no profile is loaded.
     */
    String getCurrentProfileId() throws EmptyProfileException;
    String getCurrentProfileCity() throws EmptyProfileException;
    /**
     * The balance is an int; concatBalance below takes an int and reports nothing back.
     */
    int getCurrentProfileBalance() throws EmptyProfileException;

    /**
     * Takes a callback for the server result, while setSearchableInLocal takes none and returns
     * nothing.
     */
    void setSearchable(boolean searchable, Callback<BaseResponse> callback);
    /**
     * Takes no time value, so the implementation chooses the moment it records; getTimeBan returns
     * it as a long.
     */
    void setTimeBan();
    long getTimeBan();
    void setLocation(Location location, Callback<BaseResponse> callback);

    /**
     * Unlike setLocation, takes no callback; getLastLocation hands back a LatLng rather than the
     * Android Location given here.
     */
    void storeLocation(Location location);
    LatLng getLastLocation();
    /**
     * Declares EmptyProfileException like the other readers of the current profile.
     */
    List<GalleryItemEntity> getGallery() throws EmptyProfileException;
    void deletePhotoFromGallery(int id, Callback<BaseResponse> callback);
    void editPhotoDesc(int id, PhotoDescRequest body, Callback<BaseResponse> callback);
    /**
     * progressDialog may be null here, so callers may upload without a dialog.
     */
    void postPhotoToUserGallery(ProgressDialog progressDialog, File file, Callback<UploadResponse> callback);
    void postPhotoToGroupGallery(ProgressDialog progressDialog, File file, Callback<UploadResponse> callback);
    void postPhotoAvatar(ProgressDialog progressDialog, File file, Callback<UploadResponse> callback);
    /**
     * logoutUser reports through a callback, while clearUser and clearProfile take none.
     */
    void logoutUser(Callback<BaseResponse> callback);
    void getMyReferrals(Callback<ReferralResponse> callback);
    void getUser(String id, Callback<UserResponse> callback);
    void setSearchableInLocal(boolean searchable);
    boolean isSearchableInLocal();
    void setSeenInLocal(boolean value);
    boolean isSeenInLocal();
    void concatBalance(int value);
    /**
     * login takes a phone and confirm takes a code, each alongside a token String, and each has
     * its own response type.
     */
    void confirm(String code, String token, Callback<ConfirmResponse> callback);
    void login(String phone, String token, Callback<LoginResponse> callback);
    void acceptInvitation(ReferralRequest body, Callback<BaseResponse> callback);
    /**
     * A PaymentHelper.PaymentMethodCallback can be passed here to reduce the TransactionResponse
     * to sussess or error.
     */
    void makePayment(ServerBody body, Callback<TransactionResponse> callback);
    void getUserReferrals(String id, Callback<ReferralResponse> callback);
    void downloadImage(String path, Callback<File> callback);
    void getCities(String path, Callback<CityResponse> callback);
    void getAccount(int state, Callback<BaseResponse> callback);
    void deleteGroup(Callback<BaseResponse> callback);
    void createGroup(GroupRequest group, Callback<CreateGroupResponse> callback);
    void createTempGroup(Callback<BaseResponse> callback);
    /**
     * Overload that reports through a ProgressCallback; the next one takes a ProgressDialog, which
     * may be null, and a plain Callback instead.
     */
    void postFileToServer(File file, FilesFactory.MIME_TYPE type, ProgressCallback<UploadFileResponse> callback);
    void postFileToServer(ProgressDialog progressDialog, File file, FilesFactory.MIME_TYPE type, Callback<UploadFileResponse> callback);
    void postPhotoToGroupAvatar(ProgressDialog dialog, File file, Callback<UploadResponse> callback);
    void postPhotoToGroupBg(ProgressDialog dialog, File file, Callback<UploadResponse> callback);
    void postPhotoToGroup(ProgressDialog dialog, File file, Callback<UploadResponse> callback);
    /**
     * Takes an already built okhttp RequestBody, so the caller encodes the body before calling.
     */
    void getContacts(RequestBody body, Callback<ContactsResponse> callback);
    /**
     * Reports upload progress only through the ProgressCallback; there is no dialog parameter.
     */
    void postPhotoContact(File file, ProgressCallback<UploadResponse> callback);
    /**
     * Declares no checked exception, unlike the profile readers.
     */
    GroupEntity getMyGroup();
    void setMyGroup(GroupEntity group);
    void subscribeToGroup(int id, Callback<BaseResponse> callback);
    void unsubscribeToGroup(int id, Callback<BaseResponse> callback);
    void getGroup(int id, Callback<GroupResponse> callback);
    /**
     * Paged by an int offset together with a search string.
     */
    void getGroups(int offset, String search, Callback<GroupsResponse> callback);
    void postMsgToGroup(int id, MessageRequest body, Callback<BaseResponse> callback);
    void deletePhotoFromGroupGallery(int id, Callback<BaseResponse> callback);
    /**
     * Comments are requested by group id and a timestamp given as a String.
     */
    void getGroupComments(int id, String timestamp, Callback<GroupCommentsResponse> callback);
    /**
     * A message is identified by its group id and its date String, not by a message id.
     */
    void deleteMsgFromGroup(int id, String date, Callback<BaseResponse> callback);
    /**
     * Two independent callbacks: callback receives a Boolean and progressCallback is a
     * DownloadCallback<Integer>.
     */
    void downloadFile(BodyFile bodyFile, Callback<Boolean> callback, DownloadCallback<Integer> progressCallback);
    void getPlace(String path, Callback<PlaceResponse> callback);
    /**
     * The only method here that takes a raw HashMap of String parameters and returns an Observable
     * instead of using a callback; getUsersNear covers the location search with a callback.
     */
    Observable<UserResponse> getUsers(HashMap<String, String> data);
    void getUsersNear(Location location, Callback<UserResponse> callback);
    /**
     * The birth date is passed as separate day, month and year Ints.
     */
    void saveBySocial(String name, int day, int month, int year, String city, String about, int sex, Callback<BaseResponse> callback);
    void saveCurrent(Callback<BaseResponse> callback);
    /**
     * Counterpart of saveCurrent without a callback.
     */
    void saveCurrentLocal();
    void insertToBanList(BanRequest body, Callback<BaseResponse> callback);
    /**
     * Plain String setter and getter with no callback.
     */
    void setSessionToken(String sessionToken);
    String getSessionToken();
    /**
     * Single-based variant; the progress lambda receives a Float.
     */
    Single<UploadResponse> postPhotoAvatarSingle(File file, Function1<Float, Unit> progress);
}
