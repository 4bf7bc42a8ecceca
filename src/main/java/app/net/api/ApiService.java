/*
 * Declares the app's HTTP endpoints as a Retrofit interface, with each method mapped to one server
 * action chosen by the app, mod and act query parameters on a single index.php path. Retrofit
 * generates the implementation. Each call returns an RxJava Observable that sends the request when
 * subscribed and emits the response parsed into the named entity type. Most calls send
 * form-encoded fields, and a few use GET query parameters or multipart bodies. Wire keys often
 * differ from the Java parameter names, and the server sees only the annotation strings.
 */
package app.net.api;

import com.brarovia.newyunketang.model.entity.AboutSchoolEntity;
import com.brarovia.newyunketang.model.entity.BannerEntity;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.model.entity.BindWechatEntity;
import com.brarovia.newyunketang.model.entity.ChangeCouponCodeEntity;
import com.brarovia.newyunketang.model.entity.ClassCategoryEntity2;
import com.brarovia.newyunketang.model.entity.ClassLessonsEntity;
import com.brarovia.newyunketang.model.entity.CollectEntity;
import com.brarovia.newyunketang.model.entity.CouponEntity;
import com.brarovia.newyunketang.model.entity.DistributeEntity;
import com.brarovia.newyunketang.model.entity.ExamEntity;
import com.brarovia.newyunketang.model.entity.HomeRecommendEntity;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.brarovia.newyunketang.model.entity.LessonCategoryEntity;
import com.brarovia.newyunketang.model.entity.LessonCommentEntity;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.model.entity.LessonInfoEntity;
import com.brarovia.newyunketang.model.entity.LiveAuthEntity;
import com.brarovia.newyunketang.model.entity.LiveIntroEntity;
import com.brarovia.newyunketang.model.entity.LivePullUrlEntity;
import com.brarovia.newyunketang.model.entity.LiveVideosEntity;
import com.brarovia.newyunketang.model.entity.LivesEntity;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.model.entity.MessageEntity;
import com.brarovia.newyunketang.model.entity.MyLessonsEntity;
import com.brarovia.newyunketang.model.entity.OrderEntity;
import com.brarovia.newyunketang.model.entity.OrderStatusEntity;
import com.brarovia.newyunketang.model.entity.QAEntity;
import com.brarovia.newyunketang.model.entity.RecommendLiveEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonChapterEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonVideoEntity;
import com.brarovia.newyunketang.model.entity.RegisterEntity;
import com.brarovia.newyunketang.model.entity.ReplayUrlEntity;
import com.brarovia.newyunketang.model.entity.SchoolAuthEntity;
import com.brarovia.newyunketang.model.entity.SchoolEntity;
import com.brarovia.newyunketang.model.entity.SearchLessonEntity;
import com.brarovia.newyunketang.model.entity.SendLessonCommentEntity;
import com.brarovia.newyunketang.model.entity.ShareUrlEntity;
import com.brarovia.newyunketang.model.entity.SimpleEntity;
import com.brarovia.newyunketang.model.entity.UploadHeadEntity;
import com.brarovia.newyunketang.model.entity.UserEntity;
import com.brarovia.newyunketang.model.entity.VIPEntity;
import com.brarovia.newyunketang.model.entity.VIPExplainEntity;
import com.brarovia.newyunketang.model.entity.WatermarkEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * api接口
 */

public interface ApiService {
    //登录接口
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Login&act=login")
    Observable<UserEntity> login(@Field("uname") String uname,
                                     @Field("upwd") String upwd,
                                     @Field("teacherId") long agencyId,
                                     @Field("mac") String mac,
                                     @Field("modelNum") String modelNum,
                                     @Field("version") String version,
                                     @Query("user") String random);

    /**
     * Signs in with an openid instead of a password. Unlike login, the agency id goes out under
     * the key agencyId rather than teacherId, and no user query parameter is added.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Login&act=GetWxLoginOpenIdByCode")
    Observable<UserEntity> loginByWxOpenId(@Field("openid") String openId,
                                               @Field("agencyId") long agencyId,
                                               @Field("mac") String mac,
                                               @Field("modelNum") String modelNum,
                                               @Field("version") String version);

    @FormUrlEncoded
    //todo 是否需要agencyId处改成通用的
    @POST("index.php?app=api&mod=Login")
    Observable<BaseEntity> phoneRequest(@Query("act") String act,
                                            @Field("phone") String phone,
                                            @Field("mac") String mac,
                                            @Field("teacherId") long agencyId);

    /**
     * Links an existing username and password account to the given openid, sending the same device
     * fields (mac, modelNum, version) as the login calls.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Login&act=BindOldAccount")
    Observable<UserEntity> bindOldAccount(@Field("uname") String uname,
                                              @Field("upwd") String upwd,
                                              @Field("openid") String openId,
                                              @Field("agencyId") long agencyId,
                                              @Field("mac") String mac,
                                              @Field("modelNum") String modelNum,
                                              @Field("version") String version);

    /**
     * The agency id is a String sent under agency here, while the other Login calls send a long
     * under teacherId or agencyId; openid travels with the registration fields.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Login&act=app_regist")
    Observable<RegisterEntity> register(@Field("phone") String phone,
                                            @Field("password") String password, @Field("agency") String agencyId,
                                            @Field("code") String code, @Field("openid") String openId,
                                            @Field("mac") String mac);

    /**
     * Both pwd and repwd are sent as given, so any check that they match happens outside this
     * interface.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Login&act=savePwd")
    Observable<BaseEntity> savePassword(@Field("phone") String phone,
                                            @Field("pwd") String pwd,
                                            @Field("repwd") String rePwd,
                                            @Field("code") String code,
                                            @Field("teacherId") long agencyId);

    /**
     * This call and the profile edits below carry no token parameter, so user identification has
     * to be added outside this interface.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=User&act=changeName")
    Observable<BaseEntity> changeName(@Field("uname") String uname);

    /**
     * sex is sent as a bare int with no range check on this side.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=User&act=changeSex")
    Observable<BaseEntity> changeSex(@Field("sex") int sex);

    @FormUrlEncoded
    @POST("index.php?app=api&mod=User&act=BindWx")
    Observable<BindWechatEntity> bindWechat(@Field("openid") String openId);

    @FormUrlEncoded
    @POST("index.php?app=api&mod=User&act=ChangePass")
    Observable<BaseEntity> changePassword(@Field("oldpass") String oldPassword,
                                              @Field("newpass") String newPassword);

    @FormUrlEncoded
    @POST("index.php?app=api&mod=User&act=bingPhone")
    Observable<BaseEntity> bindPhone(@Field("phone") String phone,
                                         @Field("code") String code);

    @FormUrlEncoded
    @POST("index.php?app=api&mod=User&act=changeAge")
    Observable<BaseEntity> changeAge(@Field("age") int age);

    /**
     * The token pair goes in the URL query, not the body, and the image comes as multipart parts
     * built by the caller. The Java parameter named address carries oauth_token_secret.
     */
    @Multipart
    @POST("index.php?app=api&mod=User&act=upload_face")
    Observable<UploadHeadEntity> uploadHead(@Query("oauth_token") String userToken,
                                                @Query("oauth_token_secret") String address,
                                                @Part List<MultipartBody.Part> parts);

    /**
     * Sends the order id as a String under oid together with the device mac, whereas cancelMyOrder
     * below sends oid as an int and no mac.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Order&act=CancelOrder")
    Observable<BaseEntity> cancelOrder(@Field("oid") String orderId,
                                           @Field("mac") String mac);

    @FormUrlEncoded
    @POST("index.php?app=api&mod=Order&act=CancelMyOrder")
    Observable<BaseEntity> cancelMyOrder(@Field("oid") int id);

    /**
     * Mixes multipart text parts (contact, content) with query parameters for the token pair and
     * device data, plus caller-built file parts. The String parts are turned into bodies by
     * whichever converter Retrofit is configured with.
     */
    @Multipart
    @POST("index.php?app=api&mod=Version&act=feedback")
    Observable<BaseEntity> submitFeedback(@Part("contact") String contact,
                                              @Part("content") String content, @Query("oauth_token") String userToken,
                                              @Query("oauth_token_secret") String address, @Query("mac") String mac,
                                              @Query("modelNum") String modelNum, @Part List<MultipartBody.Part> parts);

    /**
     * GET request, so the token pair rides in the query string; note that address comes before
     * userToken in the argument order.
     */
    @GET("index.php?app=api&mod=User&act=checkMyVip")
    Observable<VIPEntity> checkVip(@Query("oauth_token_secret") String address,
                                       @Query("oauth_token") String userToken);

    /**
     * Paged by page and count; status is passed through as-is to filter the list.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Order&act=MyOrderList")
    Observable<OrderStatusEntity> getMyOrders(@Field("status") int orderStatus,
                                                  @Field("page") int page,
                                                  @Field("count") int count);

    @Deprecated
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Order&act=OrderList")
    Observable<OrderEntity> getOrderListLegacy(@Field("page") int page);//旧版接口

    /**
     * The Java pageNum goes out as count, the page size, and lawStatus goes out as status.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Live&act=GetLiveListByStatus")
    Observable<LivesEntity> getLivesByStatus(@Field("page") int page,
                                                 @Field("count") int pageNum,
                                                 @Field("status") int lawStatus);

    /**
     * The live id is sent under lid, the same key that getLiveCatalog and checkLiveAuth use.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Live&act=GetIntro")
    Observable<LiveIntroEntity> getLiveIntro(@Field("lid") int id);

    @FormUrlEncoded
    @POST("index.php?app=api&mod=Live&act=Catalog")
    Observable<LiveVideosEntity> getLiveCatalog(@Field("lid") int liveNo);

    /**
     * liveNo is sent as courseId here, while the other Live calls send it as lid; wc is passed
     * through unchanged.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Live&act=GetPullUrl")
    Observable<LivePullUrlEntity> getPullUrl(@Field("courseId") int liveNo,
                                                 @Field("mac") String mac,
                                                 @Field("wc") int wc);

    @FormUrlEncoded
    @POST("index.php?app=api&mod=Live&act=CheckLiveHaveAuth")
    Observable<LiveAuthEntity> checkLiveAuth(@Field("lid") int liveNo);

    /**
     * The replay id is a String, not an int like the live ids.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Live&act=GetPlayUrl")
    Observable<ReplayUrlEntity> getReplayUrl(@Field("replayId") String replayId);

    /**
     * Declared as POST with no body parameters, so Retrofit sends an empty request body.
     */
    @POST("index.php?app=api&mod=Live&act=recommendLive")
    Observable<RecommendLiveEntity> getRecommendLive();

    /**
     * Both this method and getAllVideos hit NewGetAllVideo. This one sends only page, while the
     * next sends every map entry as a form field, so callers can add filters and paging
     * themselves.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=NewGetAllVideo")
    Observable<RecordLessonEntity> getAllVideosByPage(@Field("page") int page);

    /**
     * Retrofit rejects a null map, a null key or a null value here with an exception rather than
     * sending the request.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=NewGetAllVideo")
    Observable<RecordLessonEntity> getAllVideos(@FieldMap Map<String, String> catalogMap);

    /**
     * The map entries and the page and count fields are all sent; if params also holds a page or
     * count key, both copies go to the server.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=GetSearch")
    Observable<SearchLessonEntity> searchVideos(@FieldMap Map<String, String> params,
                                        @Field("page") int page,
                                        @Field("count") int countPerPage);

    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=videoInfo")
    Observable<LessonInfoEntity> getVideoInfo(@Field("vid") int videoId);

    /**
     * type is a free-form String that goes out unchanged next to the int videoId.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=GetIntroOfVideo")
    Observable<LessonDetailIntroEntity> getVideoIntro(@Field("videoId") int videoId,
                                                          @Field("type") String type);

    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=GetVideoChapter")
    Observable<RecordLessonChapterEntity> getVideoChapters(@Field("courseId") int courseId);

    /**
     * Needs both ids; chapterId alone is not enough for the server action.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=GetAllFileByChapterId")
    Observable<RecordLessonVideoEntity> getChapterVideos(@Field("courseId") int courseId,
                                                             @Field("chapterId") int chapterId);

    /**
     * As with phoneRequest, act is chosen at call time, so catalog selects which Video action
     * runs; there is no body.
     */
    @POST("index.php?app=api&mod=Video")
    Observable<MyLessonsEntity> getVideoList(@Query("act") String catalog);

    /**
     * action goes out as type, catalog as sctype and videoId as source_id.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=collect")
    Observable<SimpleEntity> collectVideo(@Field("type") int action,
                                              @Field("sctype") int catalog,
                                              @Field("source_id") int videoId);

    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=GetShareUrl")
    Observable<ShareUrlEntity> getShareUrl(@Field("type") String catalog,
                                               @Field("courseId") int videoId);

    /**
     * catalog is sent as the String type, together with page and page size.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=GetRecentLog")
    Observable<CollectEntity> getRecentLog(@Field("type") String catalog,
                                               @Field("page") int page,
                                               @Field("count") int countPerPage);

    /**
     * keyword is sent under title, alongside page and count.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=GetCourseOfClass")
    Observable<ClassLessonsEntity> getClassCourses(@Field("page") int page,
                                                       @Field("count") int countPerPage,
                                                       @Field("title") String keyword);

    /**
     * Takes no arguments and sends an empty POST body.
     */
    @POST("index.php?app=api&mod=User&act=getTikuInfo")
    Observable<ExamEntity> getExamInfo();

    /**
     * type is a String here, while collectVideo and the comment calls send type as an int.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Order&act=BuyFreeCourse")
    Observable<SimpleEntity> buyFreeCourse(@Field("videoId") int videoId,
                                               @Field("type") String type,
                                               @Field("mac") String mac);

    /**
     * Argument order is courseId, type, page, count; swapping the ints still compiles but queries
     * a different thing.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Comment&act=GetComment")
    Observable<LessonCommentEntity> getComments(@Field("courseId") int courseId,
                                                    @Field("type") int type,
                                                    @Field("page") int page,
                                                    @Field("count") int countPerPage);

    /**
     * score is sent as given; any bound on it is not enforced here.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Comment&act=addComment")
    Observable<SendLessonCommentEntity> addComment(@Field("courseId") int courseId,
                                                       @Field("type") int type,
                                                       @Field("content") String content,
                                                       @Field("score") int score);

    /**
     * Looks up questions by video_key, a String key rather than a numeric id.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Question&act=getQA")
    Observable<QAEntity> getQa(@Field("video_key") String videoKey);

    /**
     * agencyId goes out under teacherId, as it does in login.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=getVideoGroup")
    Observable<LessonCategoryEntity> getVideoGroup(@Field("cateId") int cateId,
                                                       @Field("teacherId") long agencyId);

    @GET("index.php?app=api&mod=User&act=GetVipExplain")
    Observable<VIPExplainEntity> getVipExplain();

    /**
     * The agency id is a long here, while getSchoolAuth sends an int under the same key agency_id.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Teacher&act=AboutAgency")
    Observable<AboutSchoolEntity> getAboutAgency(@Field("agency_id") long id);

    /**
     * numPerPage is sent as count, the page size.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=GetMyCourse")
    Observable<MyLessonsEntity> getMyCourses(@Field("type") String type, @Field("page") int page, @Field("count") int numPerPage);

    /**
     * Sends the device mac together with course_id.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=getCourseVideo")
    Observable<LessonCatalogEntity> getCourseCatalog(@Field("course_id") int courseId, @Field("mac") String mac);

    /**
     * The order here is type, page, count, while getCouponList below takes page, count, type; all
     * three are ints, so a mix-up still compiles.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=User&act=GetCollectList")
    Observable<CollectEntity> getCollectList(@Field("type") int type, @Field("page") int page, @Field("count") int numPerPage);

    @FormUrlEncoded
    @POST("index.php?app=api&mod=User&act=getCouponList")
    Observable<CouponEntity> getCouponList(@Field("page") int page, @Field("count") int numPerPage, @Field("type") int type);

    /**
     * Takes the same long agency_id as getAboutAgency.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Teacher&act=GetDistributInfo") //获取分销员信息
    Observable<DistributeEntity> getDistributeInfo(@Field("agency_id") long id);

    /**
     * userId and id are boxed Longs; Retrofit leaves out a form field whose value is null, so
     * passing null drops uid or agencyId from the request.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=JHM&act=activate")
    Observable<BaseEntity> activateCode(@Field("jhm") String code, @Field("uid") Long userId, @Field("agencyId") Long id);

    /**
     * GET with the token pair in the query, in address, userToken order as in checkVip.
     */
    @GET("index.php?app=api&mod=Teacher&act=getBanner")
    Observable<BannerEntity> getBanners(@Query("oauth_token_secret") String address, @Query("oauth_token") String userToken);

    @FormUrlEncoded
    @POST("index.php?app=api&mod=User&act=changeCoupon")
    Observable<ChangeCouponCodeEntity> changeCoupon(@Field("discount_code") String code);

    /**
     * The class id is sent as classId; the parsed result type is ClassCategoryEntity2.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=GetCourseListByClassIdByNew")
    Observable<ClassCategoryEntity2> getCourseListByClass(@Field("classId") int id);

    /**
     * GET with no parameters.
     */
    @GET("index.php?app=api&mod=Video&act=RoofPlacement")
    Observable<HomeRecommendEntity> getRoofPlacement();

    /**
     * itemCountPerPaged is sent as limit, and msgCategory as msgSystem.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Message&act=GetMyMsg")
    Observable<MessageEntity> getMessages(@Field("page") int page, @Field("limit") int itemCountPerPaged, @Field("msgSystem") String msgCategory);

    /**
     * Searches by the agency_name text as typed.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Teacher&act=getAgency")
    Observable<SchoolEntity> searchAgency(@Field("agency_name") String key);

    /**
     * The agency id is sent as tech_id and the user id as stu_id, both longs.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=User&act=getTeacherwatermark")
    Observable<WatermarkEntity> getTeacherWatermark(@Field("tech_id") long agencyId, @Field("stu_id") long userId);

    /**
     * videoId is a String here, while getVideoInfo sends vid as an int; mac and rand_enc are sent
     * alongside it.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=GetVideoInfo")
    Observable<LocalVideoAuthEntity> getVideoAuth(@Field("vid") String videoId, @Field("mac") String mac, @Field("rand_enc") String random);

    /**
     * Argument order is userToken then address, the reverse of checkVip and getBanners, and both
     * are Strings, so swapped arguments still compile.
     */
    @GET("index.php?app=api&mod=User&act=show")
    Observable<UserEntity> getUserProfile(@Query("oauth_token") String userToken, @Query("oauth_token_secret") String address);

    /**
     * totalTime is a primitive long and is always sent. endTime is a boxed Long, and a null value
     * leaves it out of the body.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=User&act=ReportMyLearn")
    Observable<BaseEntity> reportLearnTime(@Field("fid") int videoId,
                                               @Field("totalTime") long learnTime,
                                               @Field("endTime") Long timeStamp,
                                               @Field("type") int itemType);

    /**
     * GET with agency_id as an int query parameter.
     */
    @GET("index.php?app=api&mod=Teacher&act=NewGetAgencyAuth")
    Observable<SchoolAuthEntity> getSchoolAuth(@Query("agency_id") int id);
}
