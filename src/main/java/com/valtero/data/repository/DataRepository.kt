/*
 * Wraps the REST API, the zodiac and message DAOs and shared preferences in suspend calls for UI
 * code. Most calls set one shared syncStateSF to InProgress and then to Success or GenericError.
 * Each returns its result, publishes it to a dedicated StateFlow, or both, and catches failures
 * instead of throwing them. Login is implicit: checkLogIn falls back to autoLogIn and then
 * autoSignUp, which use credentials derived from the device id and store the returned token in
 * preferences. Chat messages pass through the local database: unsent rows are saved unsynced, a
 * WorkManager job running SyncWorker is scheduled, and the cached chatId ties every send to one
 * server chat.
 */
package com.valtero.data.repository

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.valtero.data.local.ShPreferences
import com.valtero.data.local.db.dao.MessagesDao
import com.valtero.data.local.db.dao.ZodiacsDao
import com.valtero.data.local.db.entities.MessageEntity
import com.valtero.data.local.db.entities.ZodiacEntity
import com.valtero.data.model.SyncState
import com.valtero.data.remote.ApiInterface
import com.valtero.data.remote.SyncWorker
import com.valtero.data.remote.pojo.AddFCMDevice
import com.valtero.data.remote.pojo.ArticleDetailResponse
import com.valtero.data.remote.pojo.ArticleDto
import com.valtero.data.remote.pojo.Avatar
import com.valtero.data.remote.pojo.ChatMessageBody
import com.valtero.data.remote.pojo.ChatStartBody
import com.valtero.data.remote.pojo.ClassificationHistoryResultDto
import com.valtero.data.remote.pojo.CollectionDto
import com.valtero.data.remote.pojo.CollectionPostBody
import com.valtero.data.remote.pojo.CollectionPostResponse
import com.valtero.data.remote.pojo.LoginPassword
import com.valtero.data.remote.pojo.PostClassificationResponse
import com.valtero.data.remote.pojo.ProfileResponse
import com.valtero.data.remote.pojo.RockDto
import com.valtero.data.remote.pojo.StoneDetailsDto
import com.valtero.data.remote.pojo.UpdateProfile
import com.valtero.data.remote.pojo.WishListResultDto
import com.valtero.data.remote.pojo.WishlistAdd
import com.valtero.data.remote.pojo.ZodiacDetailsResponse
import com.valtero.domain.RockTag
import com.valtero.utils.retrieveLocalFile
import com.google.firebase.messaging.FirebaseMessaging
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * appContext serves WorkManager lookups and the Android ID read. postClassification and
 * updateAvatar take their own context parameter, which shadows this property inside those methods.
 */
class DataRepository(
    val apiInterface: ApiInterface,
    val zodiacsDao: ZodiacsDao,
    val messagesDao: MessagesDao,
    val shPreferences: ShPreferences,
    val appContext: Context,
) {

    val isLoggedInEvent = shPreferences.isLoggedInEvent

    /**
     * One status shared by the networked calls, except those for chat, stored messages and FCM.
     * Each call writes InProgress first and a final state last, so with two calls in flight the
     * later write wins. The value is null until the first such call.
     */
    private val syncStateMSF = MutableStateFlow<SyncState?>(null)

    val syncStateSF: StateFlow<SyncState?> = syncStateMSF.asStateFlow()

    /**
     * Null means the tags were never fetched successfully; an empty list means the server returned
     * no tags.
     */
    private val rocksTagsMSF = MutableStateFlow<List<RockTag>?>(null)

    val rocksTagsSF: StateFlow<List<RockTag>?> = rocksTagsMSF.asStateFlow()

    private val rocksMSF = MutableStateFlow(emptyList<RockDto>())

    val rocksSF: StateFlow<List<RockDto>> = rocksMSF.asStateFlow()

    /**
     * Holds the last successful classification; a failed postClassification leaves the previous
     * value in place.
     */
    private val postClassificationResponseMSF =
        MutableStateFlow<PostClassificationResponse?>(null)

    val postClassificationResponseSF: StateFlow<PostClassificationResponse?> =
        postClassificationResponseMSF.asStateFlow()

    /**
     * Only getProfile writes this; updateProfile and updateAvatar return their results without
     * updating it.
     */
    private val profileMSF =
        MutableStateFlow<ProfileResponse?>(null)

    val profileSF: StateFlow<ProfileResponse?> =
        profileMSF.asStateFlow()

    /**
     * Like the history and wish list flows, this is replaced only after every page has arrived, so
     * a failed sync keeps the old list.
     */
    private val collectionsMSF =
        MutableStateFlow(emptyList<CollectionDto>())

    val collectionsSF: StateFlow<List<CollectionDto>> =
        collectionsMSF.asStateFlow()

    private val classificationHistoryMSF =
        MutableStateFlow(emptyList<ClassificationHistoryResultDto>())

    val classificationHistorySF: StateFlow<List<ClassificationHistoryResultDto>> =
        classificationHistoryMSF.asStateFlow()

    private val wishListMSF =
        MutableStateFlow(emptyList<WishListResultDto>())

    val wishListSF: StateFlow<List<WishListResultDto>> =
        wishListMSF.asStateFlow()

    /**
     * Id of the server chat that messages go to. It is null until it is resolved from getChats or
     * created by startChat, and sendChatMessage and syncLocalToRemoteMessages then reuse it.
     * syncRemoteToLocalMessages resets it on every call.
     */
    var chatId: Int? = null

    /**
     * Stops sendFcmToken from starting a second upload while one is running; the upload coroutine
     * clears it in its finally block.
     */
    var isFcmTokenSendInProgress = false

    /**
     * Returns the same state it publishes, so a caller can await the result or observe
     * syncStateSF. Whatever the API call returns is ignored.
     */
    suspend fun addToWishList(id: Int): SyncState {
        return try {
            syncStateMSF.value = SyncState.InProgress
            apiInterface.addToWishList(WishlistAdd(id))
            syncStateMSF.value = SyncState.Success
            SyncState.Success
        } catch (e: Exception) {
            e.stackTraceToString()
            syncStateMSF.value = SyncState.GenericError
            SyncState.GenericError
        }
    }

    /**
     * Tries to log in with the device-derived credentials. Any failure, whether network or
     * rejected credentials, leads to autoSignUp, so syncStateSF stays InProgress until sign-up
     * ends. When no Android ID is available, each credential call draws a new UUID, so sign-up
     * uses different credentials from the ones just tried.
     */
    suspend fun autoLogIn() {
        val (username, password) = generateUsernameAndPassword()

        try {
            syncStateMSF.value = SyncState.InProgress

            val response = apiInterface.login(
                LoginPassword(username = username, password = password),
            )

            val token = response.token

            // A token is stored only after a successful response, and checkLogIn treats a stored
            // token as being logged in.
            shPreferences.setUserToken(token)

            syncStateMSF.value = SyncState.Success
        } catch (e: Exception) {
            e.stackTraceToString()
            autoSignUp()
        }
    }

    /**
     * Last step of the implicit account flow. On failure it only publishes GenericError and stores
     * no token, so the next checkLogIn runs the whole flow again.
     */
    suspend fun autoSignUp() {
        val (username, password) = generateUsernameAndPassword()

        try {
            syncStateMSF.value = SyncState.InProgress

            val response = apiInterface.signUp(
                LoginPassword(username = username, password = password),
            )

            val token = response.token

            shPreferences.setUserToken(token)

            syncStateMSF.value = SyncState.Success
        } catch (e: Exception) {
            e.stackTraceToString()
            syncStateMSF.value = SyncState.GenericError
        }
    }

    /**
     * Returns true only if a token was already stored. Otherwise it runs the login and sign-up
     * flow and returns false even if that flow stored a token, so the outcome shows only in
     * syncStateSF or a later call.
     */
    suspend fun checkLogIn(): Boolean {
        return if (shPreferences.getUserToken() == null) {
            autoLogIn()

            false
        } else {
            true
        }
    }


    /**
     * Makes only the server call; the stored user token and the cached flows are left as they are.
     */
    suspend fun deleteAccount(): SyncState {
        return try {
            syncStateMSF.value = SyncState.InProgress
            apiInterface.deleteAccount()
            syncStateMSF.value = SyncState.Success
            SyncState.Success
        } catch (e: Exception) {
            e.stackTraceToString()
            syncStateMSF.value = SyncState.GenericError
            SyncState.GenericError
        }
    }

    /**
     * collectionsSF still lists the deleted collection until syncCollections runs again.
     */
    suspend fun deleteCollection(collectionId: Int): SyncState {
        return try {
            syncStateMSF.value = SyncState.InProgress
            apiInterface.deleteCollection(collectionId)
            syncStateMSF.value = SyncState.Success
            SyncState.Success
        } catch (e: Exception) {
            e.stackTraceToString()
            syncStateMSF.value = SyncState.GenericError
            SyncState.GenericError
        }
    }

    /**
     * Takes the collection's id; collectionsSF is not refreshed here.
     */
    suspend fun deleteCollectionPhoto(collectionId: Int): SyncState {
        return try {
            syncStateMSF.value = SyncState.InProgress
            apiInterface.deleteCollectionPhoto(collectionId)
            syncStateMSF.value = SyncState.Success
            SyncState.Success
        } catch (e: Exception) {
            e.stackTraceToString()
            syncStateMSF.value = SyncState.GenericError
            SyncState.GenericError
        }
    }

    /**
     * Checks only the first WorkInfo carrying the tag. If that one is ENQUEUED, nothing is added.
     * Otherwise a new request is enqueued: when no work exists yet, or when the first entry is
     * running, finished, failed or cancelled. The request starts after 5 seconds, needs a
     * connected network and asks for exponential backoff from 5 seconds on retry.
     */
    private fun enqueueSyncMessagesWork() {
        val wm = WorkManager.getInstance(appContext)

        // get() blocks the calling thread until the WorkInfo query completes, on whatever
        // dispatcher called saveNotSentMessage.
        val workInfos = wm.getWorkInfosByTag("SYNC_MESSAGES_WORKER_NAME").get()

        if (workInfos.getOrNull(0)?.state != WorkInfo.State.ENQUEUED) {
            val workRequest = OneTimeWorkRequestBuilder<SyncWorker>()
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5, TimeUnit.SECONDS)
                .addTag("SYNC_MESSAGES_WORKER_NAME")
                .setInitialDelay(5, TimeUnit.SECONDS)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build(),
                )
                .build()

            wm.enqueue(workRequest)
        }
    }

    /**
     * The password is the device's ANDROID_ID, so repeated calls on one device give the same pair
     * while that ID stays the same. A random UUID is used only when the ID comes back null.
     */
    @SuppressLint("HardwareIds")
    private suspend fun generateUsernameAndPassword(): Pair<String, String> {
        val password = Settings.Secure.getString(
            appContext.contentResolver,
            Settings.Secure.ANDROID_ID,
        ) ?: UUID.randomUUID().toString()

        // The username is a one-way hash of the device id, so it does not give the password away.
        val username = "user_" + MessageDigest.getInstance("SHA-256")
            .digest(password.toByteArray())
            .joinToString("") { "%02x".format(it) }

        // SHA-256 yields 32 bytes, and each is printed as two lowercase hex digits (a byte of -1
        // prints as ff). The username is therefore user_ followed by 64 characters, 69 in all.
        return Pair(username, password)
    }

    /**
     * A null return stands for any failure; the article is not cached in a flow.
     */
    suspend fun getArticleById(id: Int): ArticleDetailResponse? {
        return try {
            syncStateMSF.value = SyncState.InProgress
            val response = apiInterface.getArticleById(id)
            syncStateMSF.value = SyncState.Success
            response
        } catch (e: Exception) {
            e.stackTraceToString()
            syncStateMSF.value = SyncState.GenericError
            null
        }
    }

    /**
     * Returns only the first page's results and does not follow next, unlike the history, rock,
     * wish list and collection calls.
     */
    suspend fun getArticles(): List<ArticleDto>? {
        return try {
            syncStateMSF.value = SyncState.InProgress
            val response = apiInterface.getArticles()
            syncStateMSF.value = SyncState.Success
            response.results
        } catch (e: Exception) {
            e.stackTraceToString()
            syncStateMSF.value = SyncState.GenericError
            null
        }
    }

    /**
     * The first request uses the API's default offset. If it reports a next page, later requests
     * use offsets 100, 200, 300 and so on until a page's next is null, and the results are joined
     * in order. For example, three pages mean requests at the default offset, 100 and 200. A
     * failure on any page discards everything fetched and leaves the flow unchanged.
     */
    suspend fun getClassificationHistory(): List<ClassificationHistoryResultDto>? {
        return try {
            syncStateMSF.value = SyncState.InProgress
            val response = apiInterface.getClassificationHistory()
            var accumulator = response.results

            if (response.next != null) {
                var skip = 0

                while (true) {
                    skip += 100
                    val response = apiInterface.getClassificationHistory(offset = skip)
                    accumulator = accumulator + response.results

                    if (response.next == null) break
                }
            }

            classificationHistoryMSF.value = accumulator

            syncStateMSF.value = SyncState.Success
            accumulator
        } catch (e: Exception) {
            e.stackTraceToString()
            syncStateMSF.value = SyncState.GenericError
            null
        }
    }

    /**
     * Reads every unsynced row just to count them; no network call is made and syncStateSF is not
     * touched.
     */
    suspend fun getNotSyncedMessagesCount(): Int = messagesDao.getNotSynced().count()

    /**
     * The result goes only to profileSF, and on failure the previous profile stays.
     */
    suspend fun getProfile() {
        try {
            syncStateMSF.value = SyncState.InProgress
            val response = apiInterface.getProfile()
            profileMSF.value = response
            syncStateMSF.value = SyncState.Success
        } catch (e: Exception) {
            e.stackTraceToString()
            syncStateMSF.value = SyncState.GenericError
        }
    }

    /**
     * Returns null on failure; rocksSF is not touched.
     */
    suspend fun getRockById(id: Int): StoneDetailsDto? {
        return try {
            syncStateMSF.value = SyncState.InProgress
            val response = apiInterface.getRockById(id)
            syncStateMSF.value = SyncState.Success
            response
        } catch (e: Exception) {
            e.stackTraceToString()
            syncStateMSF.value = SyncState.GenericError
            null
        }
    }

    /**
     * query and tagId are passed on every page, so later pages keep the same filter. Paging
     * follows the same offset steps of 100 as getClassificationHistory.
     */
    suspend fun getRocks(query: String?, tagId: Int?) {
        try {
            syncStateMSF.value = SyncState.InProgress
            var response = apiInterface.getRocks(query, tagId)
            // Unlike the other paged lists, rocksSF is reset to the first page at once and grows
            // as each later page arrives. Collectors see the list build up, and if a later page
            // fails, the partial list stays published beside GenericError.
            rocksMSF.value = response.results

            if (response.next != null) {
                var skip = 0

                while (true) {
                    skip += 100
                    response = apiInterface.getRocks(query, tagId, offset = skip)
                    rocksMSF.value = rocksMSF.value + response.results

                    if (response.next == null) break
                }
            }

            syncStateMSF.value = SyncState.Success
        } catch (e: Exception) {
            e.stackTraceToString()
            syncStateMSF.value = SyncState.GenericError
        }
    }

    suspend fun getRocksTags() {
        try {
            syncStateMSF.value = SyncState.InProgress
            val response = apiInterface.getRocksTags()
            // chipId is the tag name's String.hashCode, so tags with equal names get equal
            // chipIds; a tag named a gets 97.
            rocksTagsMSF.value = response.results.map {
                RockTag(id = it.id, name = it.name, chipId = it.name.hashCode())
            }
            syncStateMSF.value = SyncState.Success
        } catch (e: Exception) {
            e.stackTraceToString()
            syncStateMSF.value = SyncState.GenericError
        }
    }

    /**
     * Pages like getClassificationHistory but returns nothing, so callers read the joined result
     * from wishListSF.
     */
    suspend fun getWishList() {
        try {
            syncStateMSF.value = SyncState.InProgress
            val response = apiInterface.getWishList()
            var accumulator = response.results

            if (response.next != null) {
                var skip = 0

                while (true) {
                    skip += 100
                    val res = apiInterface.getWishList(offset = skip)
                    accumulator = accumulator + res.results

                    if (res.next == null) break
                }
            }

            wishListMSF.value = accumulator

            syncStateMSF.value = SyncState.Success
        } catch (e: Exception) {
            e.stackTraceToString()
            syncStateMSF.value = SyncState.GenericError
        }
    }

    /**
     * Fetched from the API rather than zodiacsDao, and not stored anywhere.
     */
    suspend fun getZodiacById(id: Int): ZodiacDetailsResponse? {
        return try {
            syncStateMSF.value = SyncState.InProgress
            val response = apiInterface.getZodiacById(id)
            syncStateMSF.value = SyncState.Success
            response
        } catch (e: Exception) {
            e.stackTraceToString()
            syncStateMSF.value = SyncState.GenericError
            null
        }
    }

    /**
     * imageUri is resolved to a file through the context passed in. If retrieveLocalFile gives
     * null, checkNotNull throws IllegalStateException. That is caught like a network error, so the
     * method returns null with GenericError.
     */
    suspend fun postClassification(
        appContext: Context,
        imageUri: String,
    ): PostClassificationResponse? {
        return try {
            syncStateMSF.value = SyncState.InProgress
            val localFile = checkNotNull(retrieveLocalFile(appContext, imageUri))
            val image = localFile.asRequestBody("image/*".toMediaTypeOrNull())
            val imageMultipart = MultipartBody.Part.createFormData(
                "image",
                localFile.name,
                image,
            )
            val response = apiInterface.postClassification(imageMultipart)
            postClassificationResponseMSF.value = response
            syncStateMSF.value = SyncState.Success
            response
        } catch (e: Exception) {
            e.stackTraceToString()
            syncStateMSF.value = SyncState.GenericError
            null
        }
    }

    /**
     * classificationId is sent in the body's request field; collectionsSF is not refreshed
     * afterwards.
     */
    suspend fun postCollection(stoneId: Int, classificationId: Int): CollectionPostResponse? {
        return try {
            syncStateMSF.value = SyncState.InProgress
            val response = apiInterface.postCollection(
                CollectionPostBody(
                    stone = stoneId,
                    request = classificationId,
                ),
            )
            syncStateMSF.value = SyncState.Success
            response
        } catch (e: Exception) {
            e.stackTraceToString()
            syncStateMSF.value = SyncState.GenericError
            null
        }
    }

    /**
     * wishListSF still holds the removed entry until getWishList runs again.
     */
    suspend fun removeFromWishList(id: Int): SyncState {
        return try {
            syncStateMSF.value = SyncState.InProgress
            apiInterface.removeFromWishList(id)
            syncStateMSF.value = SyncState.Success
            SyncState.Success
        } catch (e: Exception) {
            e.stackTraceToString()
            syncStateMSF.value = SyncState.GenericError
            SyncState.GenericError
        }
    }


    /**
     * Stores the message unsynced and schedules the sync worker. Errors from the DAO or
     * WorkManager are caught here, so callers get no signal. With greet set, the row tells
     * syncLocalToRemoteMessages to start a new chat instead of sending text. The chat call sites
     * pass an empty text in that case.
     */
    suspend fun saveNotSentMessage(message: String, greet: Boolean) {
        try {
            // The sender field gets the DAO's last id, or 0 when that is null.
            // syncLocalToRemoteMessages skips text rows only when sender is null, so these rows
            // are sent.
            val lastId = messagesDao.getLastId()
            val id = lastId ?: 0
            messagesDao.insertMessage(
                MessageEntity(
                    sender = id,
                    text = message,
                    isSynced = false,
                    greet = greet,
                ),
            )
            enqueueSyncMessagesWork()
        } catch (e: Exception) {
            e.stackTraceToString()
        }
    }

    /**
     * Resolves the chat in three steps: the cached chatId, else the first chat from getChats, else
     * a new chat from startChat. If starting fails, a greet row is saved for the worker and
     * GenericError is returned, but the typed message itself is not stored. syncStateSF is never
     * written here.
     */
    suspend fun sendChatMessage(message: String): SyncState {
        return try {
            if (chatId == null) {
                val chats = apiInterface.getChats()

                val chat = chats.results.getOrNull(0)

                if (chat != null) {
                    chatId = chat.id
                } else {
                    when (startChat()) {
                        SyncState.GenericError -> {
                            saveNotSentMessage("", true)

                            return SyncState.GenericError
                        }

                        else -> {}
                    }
                }
            }

            // Throws IllegalStateException if chatId is still null after resolution, and the catch
            // turns that into GenericError.
            val nonNullChatId = checkNotNull(chatId)

            val messageResponse = apiInterface.sendChatMessage(
                nonNullChatId,
                ChatMessageBody(message),
            )

            val messageText = messageResponse.text
            val senderId = messageResponse.sender

            // A row is stored only when the reply has non-empty text and a sender. It holds the
            // text the user typed, the sender id from the server and the synced flag. If the check
            // fails, nothing is stored but Success is still returned.
            if (messageText.isNotEmpty() && senderId != null) {
                messagesDao.insertMessages(
                    *arrayOf(
                        MessageEntity(
                            sender = senderId,
                            text = message,
                            isSynced = true,
                            greet = false,
                        ),
                    ),
                )
            }
            SyncState.Success
        } catch (e: Exception) {
            e.stackTraceToString()
            SyncState.GenericError
        }
    }

    // Firebase needs its app set up; without it there is no token to send.
    fun checkFCMToken() {
        try {
            // Only a success listener is attached, so a failed token fetch triggers nothing. The
            // upload itself happens in sendFcmToken.
            FirebaseMessaging.getInstance().token.addOnSuccessListener { sendFcmToken(it) }
        } catch (e: Exception) {
            e.stackTraceToString()
        }
    }

    /**
     * Returns at once if an upload is already running. The upload needs a stored user token and
     * runs only while the preference says no token has been sent yet. After one success, later
     * calls post nothing, even with a different token.
     */
    fun sendFcmToken(fcmToken: String) {
        if (isFcmTokenSendInProgress) return

        isFcmTokenSendInProgress = true

        // A new scope with its own SupervisorJob is created on each call, so the upload is not
        // tied to any caller's lifecycle.
        CoroutineScope(SupervisorJob())
            .launch(Dispatchers.IO) {
                try {
                    if (shPreferences.getUserToken() != null && !shPreferences.isFcmTokenSendSuccess()) {
                        apiInterface.postPushFcmDevices(AddFCMDevice(fcmToken))
                        shPreferences.setIsFcmTokenSendSuccess(true)
                    }
                } catch (e: Exception) {
                    e.toString()
                } finally {
                    isFcmTokenSendInProgress = false
                }
            }
    }

    /**
     * On success, stores the new chat's id in chatId; syncStateSF is not touched. The two sync
     * methods wait one second after it before using the chat, while sendChatMessage sends at once.
     */
    suspend fun startChat(): SyncState {
        return try {
            val response = apiInterface.startChat(ChatStartBody())
            chatId = response.id
            SyncState.Success
        } catch (e: Exception) {
            e.stackTraceToString()
            SyncState.GenericError
        }
    }

    /**
     * Pages with the same offset steps as getClassificationHistory, reusing response for each
     * page, and publishes the joined list once at the end.
     */
    suspend fun syncCollections() {
        try {
            syncStateMSF.value = SyncState.InProgress
            var response = apiInterface.getCollection()
            var accumulator = response.results

            if (response.next != null) {
                var skip = 0

                while (true) {
                    skip += 100
                    response = apiInterface.getCollection(offset = skip)
                    accumulator = accumulator + response.results

                    if (response.next == null) break
                }
            }

            collectionsMSF.value = accumulator
            syncStateMSF.value = SyncState.Success
        } catch (e: Exception) {
            e.stackTraceToString()
            syncStateMSF.value = SyncState.GenericError
        }
    }

    /**
     * Pushes the unsynced rows in the order the DAO returns them. A greet row always starts a new
     * chat, replaces chatId and is marked synced with empty text. A text row with a sender is sent
     * to the resolved chat. Rows with a null sender are skipped and stay unsynced. The first
     * exception ends the loop, leaving that row and every later one for the next run.
     */
    suspend fun syncLocalToRemoteMessages(): SyncState {
        return try {
            val notSynced = messagesDao.getNotSynced()

            for (message in notSynced) {
                if (message.greet) {
                    val startChatResponse = apiInterface.startChat(ChatStartBody())
                    chatId = startChatResponse.id
                    messagesDao.markSynced("", message.sender)
                } else {
                    if (message.sender != null) {
                        if (chatId == null) {
                            val chats = apiInterface.getChats()
                            val chat = chats.results.getOrNull(0)

                            if (chat != null) {
                                chatId = chat.id
                            } else {
                                // If starting a chat fails, another greet row is saved, which
                                // schedules the worker again, and this run ends with GenericError.
                                when (startChat()) {
                                    SyncState.GenericError -> {
                                        saveNotSentMessage("", true)

                                        return SyncState.GenericError
                                    }

                                    else -> {}
                                }

                                delay(1_000)
                            }
                        }

                        val nonNullChatId = checkNotNull(chatId)
                        val messageResponse = apiInterface.sendChatMessage(
                            nonNullChatId,
                            ChatMessageBody(message.text),
                        )
                        val messageText = messageResponse.text
                        val senderId = messageResponse.sender

                        if (messageText.isNotEmpty() &&
                            senderId != null
                        ) {
                            // If the reply lacks text or a sender, the row is not marked and will
                            // be sent again on the next run.
                            messagesDao.markSynced(messageText, senderId)
                        }
                    }
                }
            }
            SyncState.Success
        } catch (e: Exception) {
            e.stackTraceToString()
            SyncState.GenericError
        }
    }

    /**
     * Always asks the server for its chats instead of trusting the cached chatId. It takes the
     * first chat, or creates one and waits a second. All server messages are then mapped as
     * synced, non-greet rows and passed to updateMessages in a single call. syncStateSF is not
     * touched.
     */
    suspend fun syncRemoteToLocalMessages(): SyncState {
        return try {
            val chats = apiInterface.getChats()

            val chat = chats.results.getOrNull(0)

            if (chat != null) {
                chatId = chat.id
            } else {
                when (startChat()) {
                    SyncState.GenericError -> {
                        saveNotSentMessage("", true)

                        return SyncState.GenericError
                    }

                    else -> {}
                }

                delay(1_000)
            }

            val nonNullChatId = checkNotNull(chatId)

            val chatMessages = apiInterface
                .getChatMessages(nonNullChatId)
                .messages
                .map {
                    MessageEntity(
                        sender = it.sender,
                        text = it.text,
                        isSynced = true,
                        greet = false,
                    )
                }

            messagesDao.updateMessages(chatMessages)

            SyncState.Success
        } catch (e: Exception) {
            e.stackTraceToString()
            SyncState.GenericError
        }
    }

    /**
     * The response is fetched and mapped before deleteAll, so a failed request leaves the stored
     * rows untouched. On success the table is cleared and refilled, so rows missing from the
     * response are dropped.
     */
    suspend fun syncZodiac() {
        try {
            syncStateMSF.value = SyncState.InProgress
            val zodiacResponse = apiInterface.getZodiacs()
            val zodiacs = zodiacResponse.results.map {
                ZodiacEntity(
                    id = it.id,
                    name = it.name,
                    image = it.image,
                    dateRange = it.dateRange,
                    element = it.element,
                    planet = it.planet,
                    chakra = it.chakra,
                )
            }
            zodiacsDao.deleteAll()
            zodiacsDao.insertAllZodiacs(zodiacs)
            syncStateMSF.value = SyncState.Success
        } catch (e: Exception) {
            e.stackTraceToString()
            syncStateMSF.value = SyncState.GenericError
        }
    }

    /**
     * Uploads the image like postClassification, but the form part is named avatar. The returned
     * Avatar is not written into profileSF.
     */
    suspend fun updateAvatar(appContext: Context, uri: String): Avatar? {
        return try {
            syncStateMSF.value = SyncState.InProgress
            val localFile = checkNotNull(retrieveLocalFile(appContext, uri))
            val image = localFile.asRequestBody("image/*".toMediaTypeOrNull())
            val imageMultipart = MultipartBody.Part.createFormData(
                "avatar",
                localFile.name,
                image,
            )

            val avatar = apiInterface.updateAvatar(imageMultipart)
            syncStateMSF.value = SyncState.Success
            avatar
        } catch (e: Exception) {
            e.stackTraceToString()
            syncStateMSF.value = SyncState.GenericError
            null
        }
    }

    /**
     * The updated profile is returned, but profileSF keeps its old value until getProfile runs
     * again.
     */
    suspend fun updateProfile(fullName: String, location: String): ProfileResponse? {
        return try {
            syncStateMSF.value = SyncState.InProgress
            val profileResponse = apiInterface.updateProfile(
                UpdateProfile(
                    fullName,
                    location,
                ),
            )
            syncStateMSF.value = SyncState.Success
            profileResponse
        } catch (e: Exception) {
            e.stackTraceToString()
            syncStateMSF.value = SyncState.GenericError
            null
        }
    }
}
