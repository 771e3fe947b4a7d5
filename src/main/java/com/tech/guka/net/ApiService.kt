/*
 * Declares the Retrofit endpoints the app calls on its backend. Every method suspends, relative
 * paths resolve against the Retrofit base URL, and @Url methods take a full address instead. Most
 * methods return Response wrapping BaseResp, so callers can check the HTTP status before the
 * BaseResp flags. The two that return bare BaseResp fit ApiLauncher.launch directly.
 */
package com.tech.guka.net

import com.google.gson.JsonElement
import com.tech.guka.model.AppUpgrade
import com.tech.guka.model.CreateBooks
import com.tech.guka.model.CreateSticker
import com.tech.guka.model.LikeList
import com.tech.guka.model.OSSAuthInfo
import com.tech.guka.model.StickerCategory
import com.tech.guka.model.StickerCategoryList
import com.tech.guka.model.StickerList
import com.tech.guka.model.TemplateList
import com.tech.guka.model.UserLogin
import com.tech.guka.model.UserMessage
import com.tech.guka.model.VipPriceBean
import com.tech.guka.model.WxPayOrderBean
import java.util.Date
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {
    /**
     * Because this returns the body type directly, Retrofit throws HttpException on a non-2xx
     * status, and ApiLauncher.launch turns that into a failed Results.
     */
    @GET
    suspend fun getProcessedJson(@Url url: String): BaseResp<JsonElement>
    /**
     * The bundle id header goes out with every call, and callers that omit it send the default
     * value.
     */
    @GET
    suspend fun getOssConfig(@Url url: String,
                             @Header("X-BUNDLE-ID") bundleId: String = "com.tech.guka"): BaseResp<OSSAuthInfo>


    /**
     * The date default is evaluated at each call as Date.toString text. A null bid cannot fill the
     * path, so Retrofit rejects the call.
     */
    @FormUrlEncoded
    @POST("v1/books/{bid}/notes")
    suspend fun createNotes(
        @Path("bid") bid: Int? = 0,
        @Field("title") title: String = "魔力贴贴贴纸制作",
        @Field("date") date: String = Date().toString(),
        @Field("weather_icon") weather_icon: String = "date",
        @Field("body") body: String,
        @Field("width") width: Int,
        @Field("height") height: Int
    ): Response<BaseResp<CreateSticker>>

    /**
     * With the defaults, this posts the authorization code to v1/auth/weixin_app with scope
     * snsapi_userinfo.
     */
    @FormUrlEncoded
    @POST("v1/auth/{provider}")
    suspend fun wxLogin(
        @Path("provider") provider: String = "weixin_app",
        @Field("authorization_code") authorization_code: String,
        @Field("scope") scope: String = "snsapi_userinfo"
    ): Response<BaseResp<UserLogin>>

    /**
     * Retrofit converts isVip with toString, so the form carries true or false.
     */
    @FormUrlEncoded
    @POST("v1/my/sticker_categories")
    suspend fun createSticker(
        @Field("name") name: String,
        @Field("parent_id") parent_id: String,
        @Field("images") images: String,
        @Field("is_vip") isVip: Boolean
    ): Response<BaseResp<StickerList>>

    /**
     * Unlike createNotes, the book id travels as a form field here and the note id selects the
     * path. The same title, date and icon defaults apply.
     */
    @FormUrlEncoded
    @PUT("v1/books/notes/{nid}")
    suspend fun editNotes(
        @Path("nid") nid: Int,
        @Field("bid") bid: Int,
        @Field("title") title: String = "魔力贴贴贴纸制作",
        @Field("date") date: String = Date().toString(),
        @Field("weather_icon") weather_icon: String = "date",
        @Field("body") body: String,
        @Field("width") width: Int,
        @Field("height") height: Int

    ): Response<BaseResp<CreateSticker>>

    @FormUrlEncoded
    @PUT("v1/books/notes/image/{id}")
    suspend fun updateNoteCover(
        @Path("id") id: Int,
        @Field("image") image: String
    ): Response<BaseResp<CreateSticker>>

    /**
     * kind and is_like go in the form body, and is_like is sent as true or false.
     */
    @FormUrlEncoded
    @POST("v2/my/like/{id}")
    suspend fun setLike(
        @Path("id") id: Int,
        @Field("kind") kind: Int,
        @Field("is_like") is_like: Boolean
    ): Response<BaseResp<LikeList>>

    @GET("v2/my/like")
    suspend fun getLikeList(@Query("kind")  kind: Int ): Response<BaseResp<List<LikeList>>>


    @DELETE("v1/books/notes/{nid}")
    suspend fun deleteMySticker(@Path("nid") nid: Int): Response<BaseResp<CreateSticker>>

    @GET("v1/sticker_cates/{id}")
    suspend fun getStickerList(@Path("id") id: Int): Response<BaseResp<List<StickerList>>>

    /**
     * A call with no argument requests the default template category id.
     */
    @GET("v1/template_cates/{id}")
    suspend fun getTemplateList(@Path("id") id: Int = 44665): Response<BaseResp<List<TemplateList>>>

    @GET("v1/books")
    suspend fun getBooksList(): Response<BaseResp<List<CreateBooks>>>

    @GET("v1/books/{bid}/notes")
    suspend fun getMyCreateStickerList(
        @Path("bid") bid: Int,
        @Query("page") page: Int,
        @Query("page_per") page_per: Int
    ): Response<BaseResp<List<CreateSticker>>>

    @GET("v1/my")
    suspend fun getMyMsg(): Response<BaseResp<UserMessage>>

    @GET("v2/my/sticker_categories")
    suspend fun getMyStickerCategory(): Response<BaseResp<List<StickerCategory>>>

    @GET("v2/sticker_top_categories/list")
    suspend fun getHomeStickerCategory(): Response<BaseResp<List<StickerCategory>>>

    @GET("v2/sticker_top_categories/{id}?")
    suspend fun getHomeStickerCategoryList(
        @Path("id") id: Int,
        @Query("page") page: Int,
        @Query("page_per") page_per: Int
    ): Response<BaseResp<List<StickerCategoryList>>>

    @GET("v1/user/member_plan")
    suspend fun onGetVIPMoney(): Response<BaseResp<List<VipPriceBean>>>


    /**
     * payment_method=weixin is fixed in the relative URL as a query string, while plan_id goes in
     * the form body. The reply carries the WxPayOrderBean fields.
     */
    @FormUrlEncoded
    @POST("v1/user/buy_member?payment_method=weixin")
    suspend fun onBuyMember(
        @Field("plan_id") plan_id: String
    ): Response<BaseResp<WxPayOrderBean>>


    @DELETE("v1/destroy")
    suspend fun deleteAccount(): Response<BaseResp<String>>

    /**
     * The default is an absolute URL, so this request bypasses the base URL. Passing another url
     * checks a different config file.
     */
    @GET
    suspend fun checkVersion(
        // 默认指向升级配置 JSON
        @Url url: String = "https://oss.vendor.example/app/android/guka/app_upgrade.json"
    ): Response<BaseResp<AppUpgrade>>


}
