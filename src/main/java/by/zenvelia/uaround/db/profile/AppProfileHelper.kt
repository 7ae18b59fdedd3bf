/*
 * Keeps the signed-in user's profile in memory, mirrored in PrefHelper, and wraps the NetHelper
 * calls for login, account editing, groups, users, referrals, uploads and downloads. On
 * construction the profile is rebuilt from preferences when a session token and a user id are both
 * stored. login stores the token and certificate, confirm stores a token and rebuilds the profile,
 * and getAccount replaces the profile with the server's copy and saves it back. Most network
 * wrappers pass a response to onSuccess only when its status is exactly "OK"; anything else
 * reaches onError inside an ExceptionWrapper. Uploads resize a temporary image and drive an
 * optional ProgressDialog, and downloads are written to external storage by an AsyncTask and
 * registered with VideoCache and the media store.
 */
package by.zenvelia.uaround.db.profile

import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Context
import android.location.Location
import android.media.MediaScannerConnection
import android.os.AsyncTask
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils

import by.zenvelia.uaround.BuildConfig
import by.zenvelia.uaround.R
import by.zenvelia.uaround.UaroundApplication
import by.zenvelia.uaround.db.prefs.PrefHelper
import by.zenvelia.uaround.entity.FilesFactory
import by.zenvelia.uaround.entity.GalleryItemEntity
import by.zenvelia.uaround.entity.GroupEntity
import by.zenvelia.uaround.entity.Profile
import by.zenvelia.uaround.entity.WebImage
import by.zenvelia.uaround.entity.message.BodyFile
import by.zenvelia.uaround.entity.purchases.ServerBody
import by.zenvelia.uaround.flawor.toEditRequest
import by.zenvelia.uaround.observer.Observers
import by.zenvelia.uaround.services.LocationTracker
import by.zenvelia.uaround.services.WssManager
import by.zenvelia.uaround.task.Callback
import by.zenvelia.uaround.task.DownloadCallback
import by.zenvelia.uaround.task.ExceptionWrapper
import by.zenvelia.uaround.task.NetHelper
import by.zenvelia.uaround.task.ProgressCallback
import by.zenvelia.uaround.task.request
import by.zenvelia.uaround.task.requests.BanRequest
import by.zenvelia.uaround.task.requests.ConfirmRequest
import by.zenvelia.uaround.task.requests.GroupRequest
import by.zenvelia.uaround.task.requests.LocationRequest
import by.zenvelia.uaround.task.requests.LoginRequest
import by.zenvelia.uaround.task.requests.MessageRequest
import by.zenvelia.uaround.task.requests.PhotoDescRequest
import by.zenvelia.uaround.task.requests.ReferralRequest
import by.zenvelia.uaround.task.requests.SettingsRequest
import by.zenvelia.uaround.task.responses.BaseResponse
import by.zenvelia.uaround.task.responses.CityResponse
import by.zenvelia.uaround.task.responses.ConfirmResponse
import by.zenvelia.uaround.task.responses.ContactsResponse
import by.zenvelia.uaround.task.responses.CreateGroupResponse
import by.zenvelia.uaround.task.responses.GroupCommentsResponse
import by.zenvelia.uaround.task.responses.GroupResponse
import by.zenvelia.uaround.task.responses.GroupsResponse
import by.zenvelia.uaround.task.responses.IpResponse
import by.zenvelia.uaround.task.responses.LoginResponse
import by.zenvelia.uaround.task.responses.PlaceResponse
import by.zenvelia.uaround.task.responses.ReferralResponse
import by.zenvelia.uaround.task.responses.TransactionResponse
import by.zenvelia.uaround.task.responses.UploadFileResponse
import by.zenvelia.uaround.task.responses.UploadResponse
import by.zenvelia.uaround.task.responses.UserResponse
import by.zenvelia.uaround.utils.Constants
import by.zenvelia.uaround.utils.Enums
import by.zenvelia.uaround.utils.SharedPreference
import by.zenvelia.uaround.utils.Utils
import by.zenvelia.uaround.utils.materialfilepicker.utils.FileTypeUtils
import by.zenvelia.uaround.utils.samsung_camera_path.CameraImage
import by.zenvelia.uaround.utils.video_cache.FileCache
import by.zenvelia.uaround.utils.video_cache.VideoCache
import by.zenvelia.uaround.utils.video_cache.compressIfNeed

import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.Single

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Calendar
import java.util.HashMap

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.HttpException

/**
 * One shared instance holds the profile for every caller. The no-argument primary constructor
 * leaves the lateinit fields unset, so only the injected constructor yields a usable object; any
 * method that touches those fields on an instance built the other way throws
 * UninitializedPropertyAccessException.
 */
@Singleton
class AppProfileHelper() : ProfileHelper {
	
	/**
	 * Number of login retries made so far because the server answered "OK" without a request
	 * token; login compares it with 3 and sets it back to 0 only in the branch that gives up.
	 */
	private var connects: Int = 0
	/**
	 * Null means no user is held in memory, and then every profile getter throws
	 * EmptyProfileException. It is set by initProfile, setProfile and getAccount, and cleared by
	 * clearUser and clearProfile.
	 */
	private var profile: Profile? = null
	/**
	 * context and netHelper are internal rather than private, so other code in the module can
	 * reach them; all four lateinit fields are assigned only by the injected constructor.
	 */
	internal lateinit var context: Context
	private lateinit var preferencesHelper: PrefHelper
	internal lateinit var netHelper: NetHelper
	private lateinit var gson: Gson
	
	/**
	 * The dependencies must be assigned before initProfile runs, because initProfile reads
	 * preferencesHelper; calling it earlier would hit an uninitialized lateinit property.
	 */
	@Inject
	constructor(context: Context, preferencesHelper: PrefHelper, netHelper: NetHelper, gson: Gson) : this() {
		this.context = context
		this.preferencesHelper = preferencesHelper
		this.netHelper = netHelper
		this.gson = gson
		initProfile()
	}
	
	override fun setSessionToken(token: String) = preferencesHelper.setSessionToken(token)
	
	override fun getSessionToken(): String = preferencesHelper.loadSessionToken()

	/**
	 * Returns the in-memory profile as it stands, not a copy, so changes made by the caller affect
	 * what the other methods see.
	 */
	@Throws(EmptyProfileException::class)
	override fun getProfile(): Profile = profile ?: throw EmptyProfileException()
	
	/**
	 * Each of these getters reads the in-memory profile and throws EmptyProfileException when the
	 * profile is null; when the field itself is nullable, the Elvis operator also throws for a
	 * null field on an existing profile.
	 */
	@Throws(EmptyProfileException::class)
	override fun getCurrentProfileId(): String = profile?.objectID ?: throw EmptyProfileException()
	
	@Throws(EmptyProfileException::class)
	override fun getCurrentProfileName(): String = profile?.name ?: throw EmptyProfileException()
	
	@Throws(EmptyProfileException::class)
	override fun getCurrentProfileEmail(): String = profile?.email ?: throw EmptyProfileException()
	
	@Throws(EmptyProfileException::class)
	override fun getCurrentProfileCity(): String = profile?.city ?: throw EmptyProfileException()
	
	@Throws(EmptyProfileException::class)
	override fun getCurrentProfileBalance(): Int = profile?.balance ?: throw EmptyProfileException()
	
	@Throws(EmptyProfileException::class)
	override fun getGallery(): List<GalleryItemEntity> = profile?.gallery ?: throw EmptyProfileException()
	
	@Throws(EmptyProfileException::class)
	override fun getWebImage(): WebImage = profile?.webImage ?: throw EmptyProfileException()
	
	/**
	 * Changes only the in-memory profile and does nothing when there is none. Preferences are
	 * updated only later, by saveCurrentLocal or initProfile(profile).
	 */
	override fun setWebImage(webImage: WebImage) {
		profile?.webImage = webImage
	}
	
	override fun storeLocation(location: Location) = preferencesHelper.saveLastLocation(location)
	
	override fun getLastLocation(): LatLng? = preferencesHelper.getLastLocation()
	
	/**
	 * True only when the name and the email are both non-empty and checkAvatar passes. The getters
	 * it calls throw EmptyProfileException when no profile is loaded, so callers need a profile
	 * first. Example: name "Ann" with an empty email gives false.
	 */
	override fun userReady(): Boolean =
			!(TextUtils.isEmpty(getCurrentProfileName())
					|| TextUtils.isEmpty(getCurrentProfileEmail())
					|| !checkAvatar())
	
	/**
	 * Uses the non-short-circuit and, so both sides are always evaluated. Unlike userLogged, it
	 * needs an in-memory profile rather than a stored user id.
	 */
	override fun userExist(): Boolean =
			!TextUtils.isEmpty(preferencesHelper.loadSessionToken()) and (profile != null)
	
	/**
	 * Wipes the stored user and the in-memory profile. Passing external = true skips closing the
	 * WssManager connection; checkAuth passes false, so a noauth answer also closes it.
	 */
	override fun clearUser(external: Boolean) {
		preferencesHelper.clearUser()
		this.profile = null
		if (!external)
			WssManager.getInstance().closeConnection("APP PROFILE")
	}
	
	override fun clearProfile() {
		this.profile = null
	}
	
	override fun setProfile(profile: Profile) {
		this.profile = profile
	}
	
	/**
	 * The map unwraps the response wrapper: it yields the body when there is one, otherwise it
	 * throws the wrapper's error or an HttpException built from the response. Only the callback is
	 * told; local user data is left untouched.
	 */
	override fun logoutUser(callback: Callback<BaseResponse>) {
		netHelper.logout().map { it.response()?.body() ?: throw (it.error() ?: HttpException(it.response()!!)) }.request({ response ->
			callback.onSuccess(response)
		}, { error ->
			callback.onError(error)
		})
	}
	
	/**
	 * Rebuilds the profile field by field from preferences, only when userLogged holds. Otherwise
	 * the current profile field is left as it was, not set to null. The stored balance is then
	 * published through observeBalance.
	 */
	private fun initProfile() {
		if (userLogged()) {
			profile = Profile().apply {
				objectID = preferencesHelper.loadUserId()
				name = preferencesHelper.loadUserName()
				email = preferencesHelper.loadUserMail()
				city = preferencesHelper.loadUserCity()
				about = preferencesHelper.loadUserAbout()
				latitude = preferencesHelper.loadUserLat()
				longitude = preferencesHelper.loadUserLon()
				sex = preferencesHelper.loadUserSex()
				birthDate = preferencesHelper.loadUserBirthDate()
				webImage = preferencesHelper.loadUserAvatar()
				gallery = preferencesHelper.loadUserGallery()
				balance = preferencesHelper.loadUserBalance()
			}
			observeBalance()
		}
	}
	
	/**
	 * Order matters: the profile is assigned first so that observeBalance publishes its balance,
	 * and the profile is then saved so that a later initProfile() restores the same data.
	 */
	internal fun initProfile(profile: Profile) {
		this.profile = profile
		observeBalance()
		preferencesHelper.saveProfile(profile)
	}
	
	/**
	 * Pushes the current balance to Observers.observerBalance; does nothing when there is no
	 * profile.
	 */
	private fun observeBalance() {
		profile?.let { profile ->
			Observers.observerBalance.onNext(profile.balance)
		}
	}
	
	/**
	 * Both the session token and the stored user id must be non-empty; a token alone is not enough
	 * to restore a profile.
	 */
	private fun userLogged(): Boolean =
			!TextUtils.isEmpty(preferencesHelper.loadSessionToken())
					&& !TextUtils.isEmpty(preferencesHelper.loadUserId())
	
	// Outside dating builds an avatar is not required
	private fun checkAvatar(): Boolean = !BuildConfig.IS_DATING ||
			profile?.webImage?.isEmpty() == false
	
	/**
	 * Acts only when the status is exactly "noauth". Any other status, including null, leaves the
	 * user untouched and skips the action.
	 */
	internal fun checkAuth(body: BaseResponse, action: () -> Unit) {
		if ((body.status != null) && (body.status == "noauth"))
			checkAuth(action)
	}
	
	/**
	 * Logs, clears the user (closing the socket as well) and runs action only while the
	 * application is running. When it is not running the action is skipped, and getAccount and
	 * saveCurrent report the error themselves instead.
	 */
	internal fun checkAuth(action: () -> Unit) {
		UaroundApplication.LOG(Enums.LOG_TYPE.DEFAULT, "uaround", "No profile--> you were disconnected, LOGOUT")
		clearUser(false)
		if (UaroundApplication.isRunning)
			action()
	}
	
	/**
	 * Sends 1 or 0. The local flag is updated only after the request succeeds, and the server's
	 * status is not checked before saving it.
	 */
	override fun setSearchable(searchable: Boolean, callback: Callback<BaseResponse>) {
		netHelper
				.setSearchable(SettingsRequest(if (searchable) 1 else 0))
				.request({ response ->
					preferencesHelper.setUserEnableSearch(searchable)
					callback.onSuccess(response)
				}, {
					// On failure the local flag keeps its previous value.
					callback.onError(it)
				})
	}
	
	/**
	 * When local search is enabled, the value sent comes from the build flag
	 * SHOW_ME_IN_PUBLIC_SEARCH_V; otherwise 0 is sent. The location request follows only in dating
	 * builds with a known location. The callback always receives a fresh BaseResponse, never a
	 * server body, and no status is checked on either step.
	 */
	internal fun proceed(callback: Callback<BaseResponse>) {
		netHelper
				.setSearchable(
						if (preferencesHelper.loadUserEnableSearch())
							SettingsRequest(if (BuildConfig.SHOW_ME_IN_PUBLIC_SEARCH_V) 1 else 0)
						else
							SettingsRequest(0))
				.flatMap {
					// Read inside flatMap, so the location is the tracker's value at the moment
					// the settings request has finished, not when proceed was called.
					val location = LocationTracker.getInstance().location
					if (BuildConfig.IS_DATING && (location != null))
						netHelper.setLocation(LocationRequest(location.latitude, location.longitude))
					else
						Observable.just(BaseResponse())
				}
				.request({ _ ->
					callback.onSuccess(BaseResponse())
				}, { error ->
					callback.onError(error)
				})
	}
	
	override fun login(phone: String, token: String?, callback: Callback<LoginResponse>) {
		netHelper
				.ip()
				.onErrorResumeNext { _: Throwable ->
					Observable.just(IpResponse())
				}
				.flatMap { response ->
					netHelper.login(LoginRequest(phone, token ?: "", response.ip ?: "0.0.0.0"))
				}
				.request({ result ->
					val response = result.response()
					// Stays empty unless an Authorization header with content is present. Example:
					// "Bearer abc123" yields "abc123"; replace removes every occurrence of "Bearer
					// ", not only the leading one.
					var sessionToken = ""
					if ((response?.headers() != null)
							&& (response.headers()["Authorization"] != null)
							&& !response.headers()["Authorization"]!!.isEmpty())
						sessionToken = response.headers()["Authorization"]!!.replace("Bearer ", "")
					
					// A response without a body goes to onError with an empty ExceptionWrapper; a
					// body whose status is not exactly "OK" goes to onError wrapped with that
					// body.
					if (response?.body() != null) {
						if ((response.body()!!.status != null) && (response.body()!!.status == "OK")) {
							// retry a few times while the server returns no request token
							if (response.body()!!.requestToken.isNullOrEmpty())
								// Retries run at once, with no delay. Starting from 0, the calls
								// see connects 0, 1, 2 and 3 and retry each time; the fifth call
								// sees 4, resets the counter and fails. That makes five login
								// requests in all before onError.
								when {
									connects <= 3 -> {
										connects += 1
										login(phone, token, callback)
									}
									else -> {
										connects = 0
										callback.onError(ExceptionWrapper())
									}
								}
							else {
								// The session token is written both to PrefHelper and to
								// SharedPreference, so readers of either store see the new value;
								// a null certificate is saved as an empty string.
								val loginBody = response.body()!!
								preferencesHelper.setCryptCert(loginBody.cert ?: "")
								preferencesHelper.setSessionToken(sessionToken)
								SharedPreference.getInstance().setAuthToken(sessionToken)
								// A non-empty register field marks a first registration and turns
								// on the first-registration and welcome flags. Otherwise only the
								// welcome flags are turned off, and the first-registration flag
								// keeps its previous value.
								if (!loginBody.register.isNullOrEmpty()) {
									SharedPreference.getInstance().setFirstReg(true)
									SharedPreference.getInstance().setShowUArWelcomeDialog(true)
									preferencesHelper.setUserFirstReg(true)
									preferencesHelper.setDialogFlagWelcome(true)
								} else {
									SharedPreference.getInstance().setShowUArWelcomeDialog(false)
									preferencesHelper.setDialogFlagWelcome(false)
								}
								// The login itself does not build a profile; that happens later,
								// through confirm or getAccount.
								callback.onSuccess(response.body()!!)
							}
						} else
							callback.onError(ExceptionWrapper(response.body()!!))
					} else
						callback.onError(ExceptionWrapper())
				}, { error ->
					callback.onError(error)
				})
	}
	
	override fun confirm(code: String, token: String?, callback: Callback<ConfirmResponse>) {
		netHelper
				.confirm(ConfirmRequest(code, token ?: ""))
				.map { it.response()?.body() ?: throw (it.error() ?: HttpException(it.response()!!)) }
				.request({ response ->
					if ((response.status != null) && (response.status == "OK")) {
						// The token is stored before initProfile runs, because userLogged needs a
						// non-empty token. A profile is rebuilt only if a user id is already
						// stored in preferences.
						setSessionToken(response.token)
						initProfile()
						callback.onSuccess(response)
					} else {
						callback.onError(ExceptionWrapper(response))
					}
				}, { error ->
					callback.onError(error)
				})
	}
	
	/**
	 * mode is passed to the server unchanged. A successful answer replaces the whole in-memory
	 * profile, so unsaved local edits are lost.
	 */
	override fun getAccount(mode: Int, callback: Callback<BaseResponse>) {
		netHelper
				.getAccountData(mode)
				.request({ response ->
					checkAuth(response) {
						callback.onError(ExceptionWrapper(response))
					}
					// The status check below runs whether or not checkAuth acted above; a noauth
					// answer it already reported is not reported again.
					if ((response.status != null) && (response.status == "OK")) {
						// Replaces the in-memory profile with one built from the response, then
						// takes its avatar from the gallery item marked "webImage".
						// initProfile then publishes its balance and saves it to preferences.
						profile = Profile(response)
						// Takes the first gallery item whose format is exactly "webImage" as the
						// avatar. If there is none, the avatar stays whatever Profile(response)
						// set.
						if (response.gallery != null) {
							for (item in response.gallery ?: ArrayList()) {
								if (item.format == "webImage") {
									setWebImage(item)
									break
								}
							}
						}
						// initProfile publishes the new balance and saves the profile to
						// preferences before the callback runs, so the callback already sees the
						// stored copy.
						initProfile(profile!!)
						callback.onSuccess(response)
					} else if (response.status != "noauth" || !UaroundApplication.isRunning) {
						callback.onError(ExceptionWrapper(response))
					}
				}, { error ->
					callback.onError(error)
				})
	}
	
	/**
	 * Edits the in-memory profile before the request and sends the whole profile. The edits stay
	 * in memory even if the request fails, they are not saved to preferences here, and with no
	 * profile the callback is never called.
	 */
	override fun saveBySocial(name: String, day: Int, month: Int, year: Int, city: String?,
	                          about: String?, sex: Int, callback: Callback<BaseResponse>) {
		profile?.let {
			it.name = name
			// The birth date changes only when day, month and year are all non-zero. The month
			// counts January as 1; Calendar.MONTH counts it as 0.
			if (day != 0 && month != 0 && year != 0) {
				it.birthDate.set(Calendar.DAY_OF_MONTH, day)
				it.birthDate.set(Calendar.MONTH, month - 1)
				it.birthDate.set(Calendar.YEAR, year)
			}
			// The city is ignored when it is null, when nothing remains after removing
			// Constants.NON_CHAR matches, or when the stored latitude or longitude is exactly 0.0.
			if (city?.replace(Constants.NON_CHAR.toRegex(), Constants.EMPTY)?.isNotEmpty() == true && it.latitude != 0.0 && it.longitude != 0.0) {
				it.city = city
			}
			// A null value keeps the previous about text; an empty string replaces it.
			about?.let { value ->
				it.about = value
			}
			it.sex = sex
			
			// A location is looked up only while the first-registration flag is set. If one is
			// found, the flag is cleared and the location goes into the edit request. If none is
			// found, the flag stays set, so the next save tries again.
			var location: Location? = null
			if (preferencesHelper.loadUserFirstReg() && Utils.getLastKnownLocation(UaroundApplication.getInstance())
							.apply { location = this } != null) {
				preferencesHelper.setUserFirstReg(false)
			}
			netHelper
					.editAccount(it.toEditRequest(location))
					.request({ response ->
						if ((response.status != null) && (response.status == "OK")) {
							// Writes the name to whatever profile is current when the answer
							// arrives, which may differ from the one edited above if the profile
							// was replaced or cleared meanwhile.
							profile?.name = name
							callback.onSuccess(response)
						} else {
							callback.onError(ExceptionWrapper(response))
						}
					}, { error ->
						callback.onError(error)
					})
		}
	}
	
	/**
	 * Persists the in-memory profile; does nothing when there is none.
	 */
	override fun saveCurrentLocal() {
		profile?.let {
			preferencesHelper.saveProfile(it)
		}
	}
	
	/**
	 * Any stored group type other than MINE_NOT_CREATED is reported as MINE. The author is the
	 * current in-memory profile, which is null when no user is loaded.
	 */
	override fun getMyGroup(): GroupEntity = preferencesHelper.loadUserGroup().apply {
		if (groupType != Enums.GROUP_TYPE.MINE_NOT_CREATED)
			groupType = Enums.GROUP_TYPE.MINE
		author = profile
	}
	
	override fun setMyGroup(myGroup: GroupEntity?) = preferencesHelper.setUserGroup(myGroup)
	
	/**
	 * Sends the in-memory profile as it stands, using the same first-registration location step as
	 * saveBySocial. With no profile, the callback gets an ExceptionWrapper with code 801 and no
	 * request is made.
	 */
	override fun saveCurrent(callback: Callback<BaseResponse>) {
		profile?.let {
			var location: Location? = null
			if (preferencesHelper.loadUserFirstReg() && Utils.getLastKnownLocation(UaroundApplication.getInstance())
							.apply { location = this } != null) {
				preferencesHelper.setUserFirstReg(false)
			}
			
			netHelper
					.editAccount(it.toEditRequest(location))
					.request({ response ->
						checkAuth(response) {
							callback.onError(ExceptionWrapper(response))
						}
						if ((response.status != null) && (response.status == "OK")) {
							callback.onSuccess(response)
						} else if (response.status != "noauth" || !UaroundApplication.isRunning) {
							callback.onError(ExceptionWrapper(response))
						}
					}, { error ->
						callback.onError(error)
					})
		} ?: callback.onError(ExceptionWrapper(code = 801))
	}
	
	/**
	 * Adds value to the local balance, so a negative value subtracts. Only a positive value is
	 * logged to Crashlytics. The refresh that follows ignores its own result; on an "OK" answer it
	 * replaces the profile, and with it the balance, by the server's data. With no profile,
	 * nothing happens at all.
	 */
	override fun concatBalance(value: Int) {
		profile?.let { profile ->
			if (value > 0) {
				FirebaseCrashlytics.getInstance().log("increased balance")
				FirebaseCrashlytics.getInstance().setCustomKey("balance increased by", value)
			}
			// Example: balance 10 and value 5 give 15 locally at once. The change is not published
			// here; getAccount publishes whatever balance the server returns.
			profile.balance += value
			getAccount(1, object : Callback<BaseResponse> {
				override fun onSuccess(body: BaseResponse) = Unit
				override fun onError(ex: ExceptionWrapper) = Unit
			})
		}
	}
	
	override fun loadCert(): String = preferencesHelper.loadCryptCert()
	
	/**
	 * Like most wrappers below, success needs the status to be exactly "OK" plus any named field
	 * to be non-null, here idGroup. Other answers reach onError wrapped in ExceptionWrapper, and
	 * transport errors are passed on unchanged.
	 */
	override fun createGroup(group: GroupRequest, callback: Callback<CreateGroupResponse>) {
		netHelper
				.createGroup(group)
				.request({ response ->
					if ((response.status != null) && (response.status == "OK") && (response.idGroup != null)) {
						callback.onSuccess(response)
					} else {
						callback.onError(ExceptionWrapper(response))
					}
				}, { error ->
					callback.onError(error)
				})
	}
	
	override fun createTempGroup(callback: Callback<BaseResponse>) {
		netHelper
				.createTempGroup()
				.request({ response ->
					if ((response.status != null) && (response.status == "OK")) {
						callback.onSuccess(response)
					} else {
						callback.onError(ExceptionWrapper(response))
					}
				}, { error ->
					callback.onError(error)
				})
	}
	
	override fun deleteGroup(callback: Callback<BaseResponse>) {
		netHelper
				.deleteGroup()
				.request({ response ->
					if ((response.status != null) && (response.status == "OK")) {
						callback.onSuccess(response)
					} else {
						callback.onError(ExceptionWrapper(response))
					}
				}, { error ->
					callback.onError(error)
				})
	}
	
	/**
	 * No status check: every parsed answer reaches onSuccess, so the caller must inspect the
	 * transaction itself. insertToBanList below works the same way.
	 */
	override fun makePayment(body: ServerBody, callback: Callback<TransactionResponse>) {
		netHelper
				.makePayment(body)
				.request({ response ->
					callback.onSuccess(response)
				}, { error ->
					callback.onError(error)
				})
	}
	
	override fun insertToBanList(body: BanRequest, callback: Callback<BaseResponse>) {
		netHelper
				.insertToBanList(body)
				.request({ response ->
					callback.onSuccess(response)
				}, { error ->
					callback.onError(error)
				})
	}
	
	override fun getUser(id: String, callback: Callback<UserResponse>) {
		netHelper
				.getUser(id)
				.request({ response ->
					if ((response.status != null) && (response.status == "OK")) {
						callback.onSuccess(response)
					} else {
						callback.onError(ExceptionWrapper(response))
					}
				}, { error ->
					callback.onError(error)
				})
	}
	
	/**
	 * Returns the raw stream with no status check and no callback; nothing is sent until the
	 * caller subscribes.
	 */
	override fun getUsers(map: HashMap<String, String>): Observable<UserResponse> =
			netHelper.getUsers(map)
	
	/**
	 * Sends the location first and asks for nearby users only after that request emits. The
	 * location answer's status is ignored, while a transport failure there ends the chain in
	 * onError.
	 */
	override fun getUsersNear(location: Location, callback: Callback<UserResponse>) {
		netHelper
				.setLocation(LocationRequest(location.latitude, location.longitude))
				.flatMap {
					netHelper.getUsersNear()
				}
				.request({ response ->
					if ((response.status != null) && (response.status == "OK")) {
						callback.onSuccess(response)
					} else {
						callback.onError(ExceptionWrapper(response))
					}
				}, { error ->
					callback.onError(error)
				})
	}
	
	/**
	 * Success also needs a non-null group. getGroups below needs non-null groups, the referral
	 * calls need listItems, getCities needs list and getPlace needs results.
	 */
	override fun getGroup(id: Int, callback: Callback<GroupResponse>) {
		netHelper
				.getGroup(id)
				.request({ response ->
					if ((response.status != null) && (response.status == "OK") && (response.group != null)) {
						callback.onSuccess(response)
					} else {
						callback.onError(ExceptionWrapper(response))
					}
				}, { error ->
					callback.onError(error)
				})
	}
	
	override fun getGroups(offset: Int, search: String?, callback: Callback<GroupsResponse>) {
		netHelper
				.getGroups(offset, search)
				.request({ response ->
					if ((response.status != null) && (response.status == "OK") && (response.groups != null)) {
						callback.onSuccess(response)
					} else {
						callback.onError(ExceptionWrapper(response))
					}
				}, { error ->
					callback.onError(error)
				})
	}
	
	override fun getGroupComments(id: Int, message: String?, callback: Callback<GroupCommentsResponse>) {
		netHelper
				.getGroupComments(id, message)
				.request({ response ->
					if ((response.status != null) && (response.status == "OK")) {
						callback.onSuccess(response)
					} else {
						callback.onError(ExceptionWrapper(response))
					}
				}, { error ->
					callback.onError(error)
				})
	}
	
	override fun subscribeToGroup(group: Int, callback: Callback<BaseResponse>) {
		netHelper
				.subscribeToGroup(group)
				.request({ response ->
					if ((response.status != null) && (response.status == "OK")) {
						callback.onSuccess(response)
					} else {
						callback.onError(ExceptionWrapper(response))
					}
				}, { error ->
					callback.onError(error)
				})
	}
	
	override fun unsubscribeToGroup(group: Int, callback: Callback<BaseResponse>) {
		netHelper
				.unsubscribeToGroup(group)
				.request({ response ->
					if ((response.status != null) && (response.status == "OK")) {
						callback.onSuccess(response)
					} else {
						callback.onError(ExceptionWrapper(response))
					}
				}, { error ->
					callback.onError(error)
				})
	}
	
	override fun deleteMsgFromGroup(group: Int, message: String, callback: Callback<BaseResponse>) {
		netHelper
				.deleteMsgFromGroup(group, message)
				.request({ response ->
					if ((response.status != null) && (response.status == "OK")) {
						callback.onSuccess(response)
					} else {
						callback.onError(ExceptionWrapper(response))
					}
				}, { error ->
					callback.onError(error)
				})
	}
	
	override fun postMsgToGroup(group: Int, body: MessageRequest, callback: Callback<BaseResponse>) {
		netHelper
				.postMsgToGroup(group, body)
				.request({ response ->
					if ((response.status != null) && (response.status == "OK")) {
						callback.onSuccess(response)
					} else {
						callback.onError(ExceptionWrapper(response))
					}
				}, { error ->
					callback.onError(error)
				})
	}
	
	/**
	 * CameraImage writes a resized and rotated copy; if it returns null the callback fails at once
	 * and no dialog is shown. The dialog is set to a horizontal bar from 0 to 100. The copy is
	 * deleted after both success and failure.
	 */
	override fun postPhotoToGroup(progressDialog: ProgressDialog?, file: File, callback: Callback<UploadResponse>) {
		val image = CameraImage(context, file.path).resizeAndRotateFileToServer()
		if (image != null) {
			progressDialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
			progressDialog?.setMessage(context.getString(R.string.file_uploading))
			progressDialog?.setIndeterminate(false)
			progressDialog?.max = 100
			progressDialog?.show()
			// toInt truncates, so a progress value of 42.9 shows as 42.
			netHelper.postPhotoToGroup(image, { currentProgress ->
				progressDialog?.progress = currentProgress.toInt()
			})
					.request({ response ->
						image.delete()
						// On success the callback runs before the dialog is dismissed; on failure
						// the dialog is dismissed first, and only if it is showing.
						if ((response.status != null) && (response.status == "OK")) {
							callback.onSuccess(response)
							progressDialog?.dismiss()
						} else {
							if (progressDialog?.isShowing == true)
								progressDialog.dismiss()
							callback.onError(ExceptionWrapper(response))
						}
					}, { error ->
						if (progressDialog?.isShowing == true)
							progressDialog.dismiss()
						image.delete()
						callback.onError(error)
					})
		} else
			callback.onError(ExceptionWrapper("Cannot create resized file"))
	}
	
	/**
	 * Same flow as postPhotoToGroup, only the NetHelper upload call differs.
	 */
	override fun postPhotoToGroupGallery(progressDialog: ProgressDialog?, file: File, callback: Callback<UploadResponse>) {
		val image = CameraImage(context, file.path).resizeAndRotateFileToServer()
		if (image != null) {
			progressDialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
			progressDialog?.setMessage(context.getString(R.string.file_uploading))
			progressDialog?.setIndeterminate(false)
			progressDialog?.max = 100
			progressDialog?.show()
			netHelper.postPhotoToGroupGallery(image, { currentProgress ->
				progressDialog?.progress = currentProgress.toInt()
			})
					.request({ response ->
						image.delete()
						if ((response.status != null) && (response.status == "OK")) {
							callback.onSuccess(response)
							progressDialog?.dismiss()
						} else {
							if (progressDialog?.isShowing == true)
								progressDialog.dismiss()
							callback.onError(ExceptionWrapper(response))
						}
					}, { error ->
						if (progressDialog?.isShowing == true)
							progressDialog.dismiss()
						image.delete()
						callback.onError(error)
					})
		} else
			callback.onError(ExceptionWrapper("Cannot create resized file"))
	}
	
	/**
	 * Same flow as postPhotoToGroup, only the NetHelper upload call differs.
	 */
	override fun postPhotoToUserGallery(progressDialog: ProgressDialog?, file: File, callback: Callback<UploadResponse>) {
		val image = CameraImage(context, file.path).resizeAndRotateFileToServer()
		if (image != null) {
			progressDialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
			progressDialog?.setMessage(context.getString(R.string.file_uploading))
			progressDialog?.setIndeterminate(false)
			progressDialog?.max = 100
			progressDialog?.show()
			netHelper.postPhotoToUserGallery(image, { currentProgress ->
				progressDialog?.progress = currentProgress.toInt()
			})
					.request({ response ->
						image.delete()
						if ((response.status != null) && (response.status == "OK")) {
							callback.onSuccess(response)
							progressDialog?.dismiss()
						} else {
							if (progressDialog?.isShowing == true)
								progressDialog.dismiss()
							callback.onError(ExceptionWrapper(response))
						}
					}, { error ->
						if (progressDialog?.isShowing == true)
							progressDialog.dismiss()
						image.delete()
						callback.onError(error)
					})
		} else
			callback.onError(ExceptionWrapper("Cannot create resized file"))
	}
	
	/**
	 * Same flow as postPhotoToGroup, only the NetHelper upload call differs.
	 */
	override fun postPhotoToGroupAvatar(progressDialog: ProgressDialog?, file: File, callback: Callback<UploadResponse>) {
		val image = CameraImage(context, file.path).resizeAndRotateFileToServer()
		
		if (image != null) {
			progressDialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
			progressDialog?.setMessage(context.getString(R.string.file_uploading))
			progressDialog?.setIndeterminate(false)
			progressDialog?.max = 100
			progressDialog?.show()
			netHelper.postPhotoToGroupAvatar(image, { currentProgress ->
				progressDialog?.progress = currentProgress.toInt()
			})
					.request({ response ->
						image.delete()
						if ((response.status != null) && (response.status == "OK")) {
							callback.onSuccess(response)
							progressDialog?.dismiss()
						} else {
							if (progressDialog?.isShowing == true)
								progressDialog.dismiss()
							callback.onError(ExceptionWrapper(response))
						}
					}, { error ->
						if (progressDialog?.isShowing == true)
							progressDialog.dismiss()
						image.delete()
						callback.onError(error)
					})
		} else
			callback.onError(ExceptionWrapper("Cannot create resized file"))
	}
	
	/**
	 * Same flow as postPhotoToGroup, only the NetHelper upload call differs.
	 */
	override fun postPhotoToGroupBg(progressDialog: ProgressDialog?, file: File, callback: Callback<UploadResponse>) {
		val image = CameraImage(context, file.path).resizeAndRotateFileToServer()
		
		if (image != null) {
			progressDialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
			progressDialog?.setMessage(context.getString(R.string.file_uploading))
			progressDialog?.setIndeterminate(false)
			progressDialog?.max = 100
			progressDialog?.show()
			netHelper.postPhotoToGroupBg(image, { currentProgress ->
				progressDialog?.progress = currentProgress.toInt()
			})
					.request({ response ->
						image.delete()
						if ((response.status != null) && (response.status == "OK")) {
							callback.onSuccess(response)
							progressDialog?.dismiss()
						} else {
							if (progressDialog?.isShowing == true)
								progressDialog.dismiss()
							callback.onError(ExceptionWrapper(response))
						}
					}, { error ->
						if (progressDialog?.isShowing == true)
							progressDialog.dismiss()
						image.delete()
						callback.onError(error)
					})
		} else
			callback.onError(ExceptionWrapper("Cannot create resized file"))
	}
	
	/**
	 * Same resize, status check and delete steps as the dialog uploads, but progress goes to
	 * callback.onProgress instead of a dialog.
	 */
	override fun postPhotoContact(file: File, callback: ProgressCallback<UploadResponse>) {
		val image = CameraImage(context, file.path).resizeAndRotateFileToServer()
		
		if (image != null) {
			netHelper.postPhotoContact(image, { currentProgress ->
				callback.onProgress(currentProgress.toInt())
			})
					.request({ response ->
						image.delete()
						if ((response.status != null) && (response.status == "OK")) {
							callback.onSuccess(response)
						} else {
							callback.onError(ExceptionWrapper(response))
						}
					}, { error ->
						image.delete()
						callback.onError(error)
					})
		} else
			callback.onError(ExceptionWrapper("Cannot create resized file"))
	}
	
	/**
	 * compressIfNeed receives the callback and hands back a file through the lambda. isUploading
	 * makes sure that only the first non-null file is uploaded even if the lambda is invoked
	 * again, and null results are skipped here.
	 */
	override fun postFileToServer(fileOld: File, type: FilesFactory.MIME_TYPE, callback: ProgressCallback<UploadFileResponse>) {
		var isUploading = false
		compressIfNeed(fileOld, type, callback) { compressedFile ->
			// the compressed file is uploaded only once
			if (compressedFile == null || isUploading)
				return@compressIfNeed
			isUploading = true
			
			netHelper.postFileToServer(compressedFile, { progress ->
				callback.onProgress(progress.toInt())
			})
					.request({ response ->
						if (((response.status != null) && (response.status == "OK")) || ((response.statusCode != null) && (response.statusCode == 200))) {
							// Success is status "OK" or statusCode 200. Example: a null status
							// with statusCode 200 still counts as success.
							callback.onSuccess(response)
						} else {
							callback.onError(ExceptionWrapper(response))
						}
					}, { error ->
						callback.onError(error)
					})
		}
	}
	
	/**
	 * Same flow as postPhotoToGroup, only the NetHelper upload call differs.
	 */
	override fun postPhotoAvatar(progressDialog: ProgressDialog?, file: File, callback: Callback<UploadResponse>) {
		val image = CameraImage(context, file.path).resizeAndRotateFileToServer()
		
		if (image != null) {
			progressDialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
			progressDialog?.setMessage(context.getString(R.string.file_uploading))
			progressDialog?.setIndeterminate(false)
			progressDialog?.max = 100
			progressDialog?.show()
			netHelper.postPhotoAvatar(image, { currentProgress ->
				progressDialog?.progress = currentProgress.toInt()
			})
					.request({ response ->
						image.delete()
						if ((response.status != null) && (response.status == "OK")) {
							callback.onSuccess(response)
							progressDialog?.dismiss()
						} else {
							if (progressDialog?.isShowing == true)
								progressDialog.dismiss()
							callback.onError(ExceptionWrapper(response))
						}
					}, { error ->
						if (progressDialog?.isShowing == true)
							progressDialog.dismiss()
						image.delete()
						callback.onError(error)
					})
		} else
			callback.onError(ExceptionWrapper("Cannot create resized file"))
	}
	
	/**
	 * No resizing, no temporary copy and no status check; the caller receives the upload Single
	 * directly.
	 */
	override fun postPhotoAvatarSingle(file: File, progress: (Float) -> Unit): Single<UploadResponse> =
			netHelper.postPhotoAvatarSingle(file, progress)
	
	/**
	 * compressIfNeed gets no progress callback here. The dialog is shown only once compression has
	 * delivered a file, so it shows upload progress alone.
	 */
	override fun postFileToServer(progressDialog: ProgressDialog?, fileOld: File, type: FilesFactory.MIME_TYPE, callback: Callback<UploadFileResponse>) {
		var isUploading = false
		compressIfNeed(fileOld, type, null) { compressedFile ->
			// the compressed file is uploaded only once
			if (compressedFile == null || isUploading)
				return@compressIfNeed
			isUploading = true
			
			// Unlike the photo uploads, this overload does not delete the file that was uploaded.
			progressDialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
			progressDialog?.setMessage(context.getString(R.string.file_uploading))
			progressDialog?.setIndeterminate(false)
			progressDialog?.max = 100
			progressDialog?.show()
			netHelper.postFileToServer(compressedFile, { progress ->
				progressDialog?.progress = progress.toInt()
			})
					.request({ response ->
						if (((response.status != null) && (response.status == "OK")) || ((response.statusCode != null) && (response.statusCode == 200))) {
							callback.onSuccess(response)
							progressDialog?.dismiss()
						} else {
							if (progressDialog?.isShowing == true)
								progressDialog.dismiss()
							callback.onError(ExceptionWrapper(response))
						}
					}, { error ->
						if (progressDialog?.isShowing == true)
							progressDialog.dismiss()
						callback.onError(error)
					})
		}
	}
	
	override fun editPhotoDesc(id: Int, body: PhotoDescRequest, callback: Callback<BaseResponse>) {
		netHelper
				.editPhotoDesc(id, body)
				.request({ response ->
					if ((response.status != null) && (response.status == "OK")) {
						callback.onSuccess(response)
					} else {
						callback.onError(ExceptionWrapper(response))
					}
				}, { error ->
					callback.onError(error)
				})
	}
	
	override fun deletePhotoFromGallery(id: Int, callback: Callback<BaseResponse>) {
		netHelper
				.deletePhotoFromGallery(id)
				.request({ response ->
					if ((response.status != null) && (response.status == "OK")) {
						callback.onSuccess(response)
					} else {
						callback.onError(ExceptionWrapper(response))
					}
				}, { error ->
					callback.onError(error)
				})
	}
	
	override fun deletePhotoFromGroupGallery(id: Int, callback: Callback<BaseResponse>) {
		netHelper
				.deletePhotoFromGroupGallery(id)
				.request({ response ->
					if ((response.status != null) && (response.status == "OK")) {
						callback.onSuccess(response)
					} else {
						callback.onError(ExceptionWrapper(response))
					}
				}, { error ->
					callback.onError(error)
				})
	}
	
	override fun getMyReferrals(callback: Callback<ReferralResponse>) {
		netHelper
				.getMyReferrals()
				.request({ response ->
					if ((response.status != null) && (response.status == "OK") && (response.listItems != null)) {
						callback.onSuccess(response)
					} else {
						callback.onError(ExceptionWrapper(response))
					}
				}, { error ->
					callback.onError(error)
				})
	}
	
	override fun getUserReferrals(id: String, callback: Callback<ReferralResponse>) {
		netHelper
				.getUserReferrals(id)
				.request({ response ->
					if ((response.status != null) && (response.status == "OK") && (response.listItems != null)) {
						callback.onSuccess(response)
					} else {
						callback.onError(ExceptionWrapper(response))
					}
				}, { error ->
					callback.onError(error)
				})
	}
	
	override fun acceptInvitation(body: ReferralRequest, callback: Callback<BaseResponse>) {
		netHelper
				.acceptInvitation(body)
				.request({ response ->
					if ((response.status != null) && (response.status == "OK")) {
						callback.onSuccess(response)
					} else {
						callback.onError(ExceptionWrapper(response))
					}
				}, { error ->
					callback.onError(error)
				})
	}
	
	override fun getContacts(body: RequestBody, callback: Callback<ContactsResponse>) {
		netHelper
				.getContacts(body)
				.request({ response ->
					if ((response.status != null) && (response.status == "OK")) {
						callback.onSuccess(response)
					} else {
						callback.onError(ExceptionWrapper(response))
					}
				}, { error ->
					callback.onError(error)
				})
	}
	
	override fun getCities(url: String, callback: Callback<CityResponse>) {
		netHelper
				.getCities(url)
				.request({ response ->
					if ((response.status != null) && (response.status == "OK") && (response.list != null)) {
						callback.onSuccess(response)
					} else {
						callback.onError(ExceptionWrapper(response))
					}
				}, { error ->
					callback.onError(error)
				})
	}
	
	override fun getPlace(url: String, callback: Callback<PlaceResponse>) {
		netHelper
				.getPlace(url)
				.request({ response ->
					if ((response.status != null) && (response.status == "OK") && (response.results != null)) {
						callback.onSuccess(response)
					} else {
						callback.onError(ExceptionWrapper(response))
					}
				}, { error ->
					callback.onError(error)
				})
	}
	
	/**
	 * A null location fails at once with no request. A non-OK answer is logged under
	 * MESSAGE_SERVICE before it is reported.
	 */
	override fun setLocation(location: Location?, callback: Callback<BaseResponse>) {
		if (location == null) {
			UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, "COORD", "location==null, cant send it")
			callback.onError(ExceptionWrapper(Exception("location==null")))
			return
		}
		netHelper
				.setLocation(LocationRequest(location.latitude, location.longitude))
				.request({ response ->
					if ((response.status != null) && (response.status == "OK")) {
						callback.onSuccess(response)
					} else {
						UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, "Error sending location", "$response")
						callback.onError(ExceptionWrapper(response))
					}
				}, { error ->
					callback.onError(error)
				})
	}
	
	override fun isSearchableInLocal() = preferencesHelper.loadUserEnableSearch()
	
	override fun setSearchableInLocal(value: Boolean) = preferencesHelper.setUserEnableSearch(value)
	
	override fun isSeenInLocal() = preferencesHelper.loadUserEnableSeen()
	
	override fun setSeenInLocal(value: Boolean) = preferencesHelper.setUserEnableSeen(value)
	
	override fun downloadImage(url: String, callback: Callback<File>) {
		netHelper
				.downloadImage(url)
				.flatMap { body ->
					val file = File.createTempFile("image", null)
					// Copies the body into a new temporary file; with a null suffix,
					// File.createTempFile uses ".tmp". An IOException thrown here ends the stream
					// in onError. The file is never deleted here, so the caller owns it after
					// onSuccess.
					body.byteStream().use { input ->
						file.outputStream().use { output -> input.copyTo(output) }
					}
					Observable.just(file)
				}
				.request({ response ->
					callback.onSuccess(response)
				}, { error ->
					callback.onError(error)
				})
	}
	
	/**
	 * A received body is written to disk by WriteResponseBodyToDisk, which then reports to the
	 * callback. On a transport error the URL is released through downloadCompletedNew before
	 * onError, as in the write-failure path.
	 */
	override fun downloadFile(bodyFile: BodyFile, callback: Callback<Boolean>, progressCallback: DownloadCallback<Int>) {
		netHelper
				.downloadFile(bodyFile.urlToFile, progressCallback)
				.request({ responseBody ->
					WriteResponseBodyToDisk(bodyFile, callback, responseBody).execute()
				}, { ex ->
					VideoCache.get().downloadCompletedNew(bodyFile.urlToFile)
					callback.onError(ex)
				})
	}
	
	override fun getTimeBan() = preferencesHelper.getTimeBan()
	
	override fun setTimeBan() = preferencesHelper.setTimeBan()
	
	/**
	 * doInBackground returns the written file's absolute path, or null on any IOException, and
	 * onPostExecute turns that value into cache, media-store and callback updates.
	 */
	private class WriteResponseBodyToDisk(
			val bodyFile: BodyFile,
			val callback: Callback<Boolean>,
			val body: ResponseBody
	) : AsyncTask<Void, Int, String>() {
		// The outer catch handles IOException from calculateFile, such as a name that escapes the
		// folder; the inner one handles failures while copying. Both yield null.
		override fun doInBackground(vararg params: Void?): String? =
				try {
					val file = calculateFile(bodyFile)
					
					var inputStream: InputStream? = null
					var outputStream: OutputStream? = null
					
					try {
						// Copies 4096 bytes at a time until read returns -1, writing only the
						// count actually read.
						val buffer = ByteArray(4096)
						inputStream = body.byteStream()
						outputStream = FileOutputStream(file)
						while (true) {
							val read = inputStream.read(buffer)
							
							if (read == -1)
								break
							
							outputStream.write(buffer, 0, read)
						}
						
						outputStream.flush()
						
						file.absolutePath
					} catch (e: IOException) {
						null
					} finally {
						// If a close throws, the exception reaches the outer catch and the result
						// becomes null, even though the data was already written.
						inputStream?.close()
						outputStream?.close()
					}
				} catch (e: IOException) {
					null
				}
		
		override fun onPostExecute(result: String?) {
			super.onPostExecute(result)
			
			// On failure the URL is released in VideoCache and callback gets the error.
			if (result == null) {
				VideoCache.get().downloadCompletedNew(bodyFile.urlToFile)
				callback.onError(ExceptionWrapper("Cannot write the downloaded file"))
			} else {
				// A successful write is registered in VideoCache with the current time, the source
				// URL and the local path.
				val fileCache = FileCache().apply {
					lastUsed = System.currentTimeMillis()
					url = bodyFile.urlToFile
					path = result
				}
				VideoCache.get().addVideoCache(fileCache)
				
				// A failure of the media-store insert is swallowed, and the media scan still runs.
				val values = ContentValues()
				values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
				values.put(MediaStore.Images.Media.MIME_TYPE, "video/mp4")
				values.put(MediaStore.MediaColumns.DATA, fileCache.path)
				try {
					UaroundApplication.getInstance().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
				} catch (ignored: Exception) { }
				MediaScannerConnection.scanFile(UaroundApplication.getInstance(), arrayOf(fileCache.path), null, null)
				
				// The URL is released only after the cache entry is added, and before onSuccess is
				// called.
				VideoCache.get().downloadCompletedNew(bodyFile.urlToFile)
				
				callback.onSuccess(true)
			}
		}
		
		// Files with an extension of type VIDEO go to /UAround/Videos/ under external storage. Any
		// other type, or an extension with no known type, goes to /UAround/Files/. The result of
		// mkdirs is not checked.
		private fun calculateFile(bodyFile: BodyFile): File {
			val path = StringBuilder("${Environment.getExternalStorageDirectory()}")
			FileTypeUtils.getFileTypeByExt(bodyFile.ext)?.let { type ->
				when (type) {
					FileTypeUtils.FileType.VIDEO -> {
						path.append("/UAround/Videos/")
					}
					else -> {
						path.append("/UAround/Files/")
					}
				}
			} ?: path.append("/UAround/Files/")
			File(path.toString()).apply {
				mkdirs()
			}.let { directory ->
				// pick the first free name: name.ext, name(1).ext, name(2).ext, ...
				var i = 0
				var file: File
				do {
					// Example: fileName "clip" and ext "mp4" try clip.mp4, then clip(1).mp4,
					// clip(2).mp4, and so on until a name does not exist.
					file = File(directory, "${bodyFile.fileName}${if (i > 0) "($i)" else ""}.${bodyFile.ext}")
					// Compares canonical paths so that a name containing ".." or separators cannot
					// place the file outside the chosen folder. Such a name throws, and the
					// download then fails through onPostExecute.
					if (file.canonicalFile.parentFile != directory.canonicalFile)
						throw IOException("Invalid file name")
					i++
				} while (file.exists())
				return file
			}
		}
	}
}
