/*
 * Declares the app's backend HTTP endpoints as Retrofit suspend functions, with paths resolved
 * against the Retrofit base URL. Retrofit generates the implementation and serializes each body
 * and response. Methods that return a data type throw on a non-2xx status. Methods that return
 * Response<Unit> hand back the raw response, so the caller must check its status code itself. List
 * endpoints use the same paging pair: limit defaults to 100, and a null offset is left out of the
 * query.
 */
package com.valtero.data.remote

import com.valtero.data.remote.pojo.AddFCMDevice
import com.valtero.data.remote.pojo.ArticleDetailResponse
import com.valtero.data.remote.pojo.ArticlesResponse
import com.valtero.data.remote.pojo.Avatar
import com.valtero.data.remote.pojo.ChatDto
import com.valtero.data.remote.pojo.ChatMessageBody
import com.valtero.data.remote.pojo.ChatMessageDto
import com.valtero.data.remote.pojo.ChatStartBody
import com.valtero.data.remote.pojo.ChatVerboseResponse
import com.valtero.data.remote.pojo.ChatsResponse
import com.valtero.data.remote.pojo.ClassificationHistoryResponse
import com.valtero.data.remote.pojo.CollectionPostBody
import com.valtero.data.remote.pojo.CollectionPostResponse
import com.valtero.data.remote.pojo.CollectionsResponse
import com.valtero.data.remote.pojo.LogInResponse
import com.valtero.data.remote.pojo.LoginPassword
import com.valtero.data.remote.pojo.PostClassificationResponse
import com.valtero.data.remote.pojo.ProfileResponse
import com.valtero.data.remote.pojo.RocksResponse
import com.valtero.data.remote.pojo.RocksTagsResponse
import com.valtero.data.remote.pojo.StoneDetailsDto
import com.valtero.data.remote.pojo.UpdateProfile
import com.valtero.data.remote.pojo.WishListResponse
import com.valtero.data.remote.pojo.WishlistAdd
import com.valtero.data.remote.pojo.WishlistAddResponse
import com.valtero.data.remote.pojo.ZodiacDetailsResponse
import com.valtero.data.remote.pojo.ZodiacResponse

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Valtero API
 */
interface ApiInterface {

    /**
     * Sign-up and login send the same LoginPassword body and get the same LogInResponse type back;
     * only the path differs.
     */
    @POST("auth/sign-up/")
    suspend fun signUp(
        @Body body: LoginPassword,
    ): LogInResponse

    @POST("auth/login/")
    suspend fun login(
        @Body body: LoginPassword,
    ): LogInResponse

    /**
     * Response<Unit> does not throw on an error status, so callers have to check isSuccessful or
     * the code.
     */
    @DELETE("auth/terminate/")
    suspend fun deleteAccount(): Response<Unit>

    @GET("profile/")
    suspend fun getProfile(): ProfileResponse

    /**
     * Sends a PATCH to the same profile/ path that getProfile reads, and returns the same
     * ProfileResponse type.
     */
    @PATCH("profile/")
    suspend fun updateProfile(@Body body: UpdateProfile): ProfileResponse

    @Multipart
    @PUT("profile/avatar/")
    suspend fun updateAvatar(@Part file: MultipartBody.Part): Avatar

    @GET("zodiac/")
    suspend fun getZodiacs(): ZodiacResponse

    /**
     * Retrofit replaces {id} with the URL-encoded id, so id 5 requests zodiac/5/.
     */
    @GET("zodiac/{id}/")
    suspend fun getZodiacById(
        @Path("id") id: Int,
    ): ZodiacDetailsResponse

    @GET("articles/")
    suspend fun getArticles(): ArticlesResponse

    @GET("articles/{id}/")
    suspend fun getArticleById(
        @Path("id") id: Int,
    ): ArticleDetailResponse

    /**
     * Retrofit leaves out null query values. getRocks("quartz", 3) requests
     * rocks/?search=quartz&tags=3&limit=100, while getRocks(null, null) requests rocks/?limit=100.
     */
    @GET("rocks/")
    suspend fun getRocks(
        @Query("search") searchQuery: String?,
        @Query("tags") tag: Int?,
        @Query("limit") limit: Int = 100,
        @Query("offset") offset: Int? = null,
    ): RocksResponse

    @GET("rocks/{id}/")
    suspend fun getRockById(
        @Path("id") id: Int,
    ): StoneDetailsDto

    @GET("rocks/wishlist/")
    suspend fun getWishList(
        @Query("limit") limit: Int = 100,
        @Query("offset") offset: Int? = null,
    ): WishListResponse

    @GET("rocks/tags/")
    suspend fun getRocksTags(): RocksTagsResponse

    @GET("collection/")
    suspend fun getCollection(
        @Query("limit") limit: Int = 100,
        @Query("offset") offset: Int? = null,
    ): CollectionsResponse

    /**
     * Like the other DELETE calls, this returns Response<Unit> so the caller can judge success by
     * status code.
     */
    @DELETE("collection/{id}/")
    suspend fun deleteCollection(
        @Path("id") id: Int,
    ): Response<Unit>

    /**
     * Takes a photo id, not a collection id, and removes a single photo.
     */
    @DELETE("collection/photo/{id}/")
    suspend fun deleteCollectionPhoto(
        @Path("id") id: Int,
    ): Response<Unit>

    @POST("collection/")
    suspend fun postCollection(
        @Body body: CollectionPostBody,
    ): CollectionPostResponse

    /**
     * Adding sends a WishlistAdd body to rocks/wishlist/, but removal is a DELETE on a path built
     * from the rock id.
     */
    @POST("rocks/wishlist/")
    suspend fun addToWishList(
        @Body wishlistAdd: WishlistAdd,
    ): WishlistAddResponse

    @DELETE("rocks/{id}/remove-from-wishlist/")
    suspend fun removeFromWishList(
        @Path("id") id: Int,
    ): Response<Unit>

    @GET("classification/history/")
    suspend fun getClassificationHistory(
        @Query("limit") limit: Int = 100,
        @Query("offset") offset: Int? = null,
    ): ClassificationHistoryResponse

    /**
     * The same multipart rule as updateAvatar applies: the part carries its own field name and
     * file name.
     */
    @Multipart
    @POST("classification/")
    suspend fun postClassification(
        @Part file: MultipartBody.Part,
    ): PostClassificationResponse

    @POST("chats/")
    suspend fun startChat(
        @Body body: ChatStartBody,
    ): ChatDto

    @GET("chats/")
    suspend fun getChats(
        @Query("limit") limit: Int = 100,
        @Query("offset") offset: Int? = null,
    ): ChatsResponse

    @GET("chats/{id}/")
    suspend fun getChatMessages(
        @Path("id") id: Int,
    ): ChatVerboseResponse

    /**
     * Same path as getChatMessages; only the HTTP method tells sending apart from reading.
     */
    @POST("chats/{id}/")
    suspend fun sendChatMessage(
        @Path("id") id: Int,
        @Body body: ChatMessageBody,
    ): ChatMessageDto


    /**
     * The response is parsed into the same AddFCMDevice type that was sent.
     */
    @POST("push/fcm_devices/")
    suspend fun postPushFcmDevices(
        @Body body: AddFCMDevice,
    ): AddFCMDevice

}
