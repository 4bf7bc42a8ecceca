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

import i.a.e_2;

import java.util.List;
import java.util.Map;

import l.y;

import p.l0.b;
import p.l0.c_2;
import p.l0.d_2;
import p.l0.j_2;
import p.l0.m_2;
import p.l0.o_2;
import p.l0.r;

/**
 * api接口
 */

public interface ApiService {
    //登录接口
    @d_2
    @m_2("index.php?app=api&mod=Login&act=login")
    e_2<UserEntity> login(@b("uname") String uname,
                                     @b("upwd") String upwd,
                                     @b("teacherId") long agencyId,
                                     @b("mac") String mac,
                                     @b("modelNum") String modelNum,
                                     @b("version") String version,
                                     @r("user") String random);

    @d_2
    @m_2("index.php?app=api&mod=Login&act=GetWxLoginOpenIdByCode")
    e_2<UserEntity> loginByWxOpenId(@b("openid") String openId,
                                               @b("agencyId") long agencyId,
                                               @b("mac") String mac,
                                               @b("modelNum") String modelNum,
                                               @b("version") String version);

    @d_2
    //todo 是否需要agencyId处改成通用的
    @m_2("index.php?app=api&mod=Login")
    e_2<BaseEntity> phoneRequest(@r("act") String act,
                                            @b("phone") String phone,
                                            @b("mac") String mac,
                                            @b("teacherId") long agencyId);

    @d_2
    @m_2("index.php?app=api&mod=Login&act=BindOldAccount")
    e_2<UserEntity> bindOldAccount(@b("uname") String uname,
                                              @b("upwd") String upwd,
                                              @b("openid") String openId,
                                              @b("agencyId") long agencyId,
                                              @b("mac") String mac,
                                              @b("modelNum") String modelNum,
                                              @b("version") String version);

    @d_2
    @m_2("index.php?app=api&mod=Login&act=app_regist")
    e_2<RegisterEntity> register(@b("phone") String phone,
                                            @b("password") String password, @b("agency") String agencyId,
                                            @b("code") String code, @b("openid") String openId,
                                            @b("mac") String mac);

    @d_2
    @m_2("index.php?app=api&mod=Login&act=savePwd")
    e_2<BaseEntity> savePassword(@b("phone") String phone,
                                            @b("pwd") String pwd,
                                            @b("repwd") String rePwd,
                                            @b("code") String code,
                                            @b("teacherId") long agencyId);

    @d_2
    @m_2("index.php?app=api&mod=User&act=changeName")
    e_2<BaseEntity> changeName(@b("uname") String uname);

    @d_2
    @m_2("index.php?app=api&mod=User&act=changeSex")
    e_2<BaseEntity> changeSex(@b("sex") int sex);

    @d_2
    @m_2("index.php?app=api&mod=User&act=BindWx")
    e_2<BindWechatEntity> bindWechat(@b("openid") String openId);

    @d_2
    @m_2("index.php?app=api&mod=User&act=ChangePass")
    e_2<BaseEntity> changePassword(@b("oldpass") String oldPassword,
                                              @b("newpass") String newPassword);

    @d_2
    @m_2("index.php?app=api&mod=User&act=bingPhone")
    e_2<BaseEntity> bindPhone(@b("phone") String phone,
                                         @b("code") String code);

    @d_2
    @m_2("index.php?app=api&mod=User&act=changeAge")
    e_2<BaseEntity> changeAge(@b("age") int age);

    @j_2
    @m_2("index.php?app=api&mod=User&act=upload_face")
    e_2<UploadHeadEntity> uploadHead(@r("oauth_token") String userToken,
                                                @r("oauth_token_secret") String address,
                                                @o_2 List<y.c_2> parts);

    @d_2
    @m_2("index.php?app=api&mod=Order&act=CancelOrder")
    e_2<BaseEntity> cancelOrder(@b("oid") String orderId,
                                           @b("mac") String mac);

    @d_2
    @m_2("index.php?app=api&mod=Order&act=CancelMyOrder")
    e_2<BaseEntity> cancelMyOrder(@b("oid") int id);

    @j_2
    @m_2("index.php?app=api&mod=Version&act=feedback")
    e_2<BaseEntity> submitFeedback(@o_2("contact") String contact,
                                              @o_2("content") String content, @r("oauth_token") String userToken,
                                              @r("oauth_token_secret") String address, @r("mac") String mac,
                                              @r("modelNum") String modelNum, @o_2 List<y.c_2> parts);

    @p.l0.e_2("index.php?app=api&mod=User&act=checkMyVip")
    e_2<VIPEntity> checkVip(@r("oauth_token_secret") String address,
                                       @r("oauth_token") String userToken);

    @d_2
    @m_2("index.php?app=api&mod=Order&act=MyOrderList")
    e_2<OrderStatusEntity> getMyOrders(@b("status") int orderStatus,
                                                  @b("page") int page,
                                                  @b("count") int count);

    @Deprecated
    @d_2
    @m_2("index.php?app=api&mod=Order&act=OrderList")
    e_2<OrderEntity> getOrderListLegacy(@b("page") int page);//旧版接口

    @d_2
    @m_2("index.php?app=api&mod=Live&act=GetLiveListByStatus")
    e_2<LivesEntity> getLivesByStatus(@b("page") int page,
                                                 @b("count") int pageNum,
                                                 @b("status") int lawStatus);

    @d_2
    @m_2("index.php?app=api&mod=Live&act=GetIntro")
    e_2<LiveIntroEntity> getLiveIntro(@b("lid") int id);

    @d_2
    @m_2("index.php?app=api&mod=Live&act=Catalog")
    e_2<LiveVideosEntity> getLiveCatalog(@b("lid") int liveNo);

    @d_2
    @m_2("index.php?app=api&mod=Live&act=GetPullUrl")
    e_2<LivePullUrlEntity> getPullUrl(@b("courseId") int liveNo,
                                                 @b("mac") String mac,
                                                 @b("wc") int wc);

    @d_2
    @m_2("index.php?app=api&mod=Live&act=CheckLiveHaveAuth")
    e_2<LiveAuthEntity> checkLiveAuth(@b("lid") int liveNo);

    @d_2
    @m_2("index.php?app=api&mod=Live&act=GetPlayUrl")
    e_2<ReplayUrlEntity> getReplayUrl(@b("replayId") String replayId);

    @m_2("index.php?app=api&mod=Live&act=recommendLive")
    e_2<RecommendLiveEntity> getRecommendLive();

    @d_2
    @m_2("index.php?app=api&mod=Video&act=NewGetAllVideo")
    e_2<RecordLessonEntity> getAllVideosByPage(@b("page") int page);

    @d_2
    @m_2("index.php?app=api&mod=Video&act=NewGetAllVideo")
    e_2<RecordLessonEntity> getAllVideos(@c_2 Map<String, String> catalogMap);

    @d_2
    @m_2("index.php?app=api&mod=Video&act=GetSearch")
    e_2<SearchLessonEntity> searchVideos(@c_2 Map<String, String> params,
                                        @b("page") int page,
                                        @b("count") int countPerPage);

    @d_2
    @m_2("index.php?app=api&mod=Video&act=videoInfo")
    e_2<LessonInfoEntity> getVideoInfo(@b("vid") int videoId);

    @d_2
    @m_2("index.php?app=api&mod=Video&act=GetIntroOfVideo")
    e_2<LessonDetailIntroEntity> getVideoIntro(@b("videoId") int videoId,
                                                          @b("type") String type);

    @d_2
    @m_2("index.php?app=api&mod=Video&act=GetVideoChapter")
    e_2<RecordLessonChapterEntity> getVideoChapters(@b("courseId") int courseId);

    @d_2
    @m_2("index.php?app=api&mod=Video&act=GetAllFileByChapterId")
    e_2<RecordLessonVideoEntity> getChapterVideos(@b("courseId") int courseId,
                                                             @b("chapterId") int chapterId);

    @m_2("index.php?app=api&mod=Video")
    e_2<MyLessonsEntity> getVideoList(@r("act") String catalog);

    @d_2
    @m_2("index.php?app=api&mod=Video&act=collect")
    e_2<SimpleEntity> collectVideo(@b("type") int action,
                                              @b("sctype") int catalog,
                                              @b("source_id") int videoId);

    @d_2
    @m_2("index.php?app=api&mod=Video&act=GetShareUrl")
    e_2<ShareUrlEntity> getShareUrl(@b("type") String catalog,
                                               @b("courseId") int videoId);

    @d_2
    @m_2("index.php?app=api&mod=Video&act=GetRecentLog")
    e_2<CollectEntity> getRecentLog(@b("type") String catalog,
                                               @b("page") int page,
                                               @b("count") int countPerPage);

    @d_2
    @m_2("index.php?app=api&mod=Video&act=GetCourseOfClass")
    e_2<ClassLessonsEntity> getClassCourses(@b("page") int page,
                                                       @b("count") int countPerPage,
                                                       @b("title") String keyword);

    @m_2("index.php?app=api&mod=User&act=getTikuInfo")
    e_2<ExamEntity> getExamInfo();

    @d_2
    @m_2("index.php?app=api&mod=Order&act=BuyFreeCourse")
    e_2<SimpleEntity> buyFreeCourse(@b("videoId") int videoId,
                                               @b("type") String type,
                                               @b("mac") String mac);

    @d_2
    @m_2("index.php?app=api&mod=Comment&act=GetComment")
    e_2<LessonCommentEntity> getComments(@b("courseId") int courseId,
                                                    @b("type") int type,
                                                    @b("page") int page,
                                                    @b("count") int countPerPage);

    @d_2
    @m_2("index.php?app=api&mod=Comment&act=addComment")
    e_2<SendLessonCommentEntity> addComment(@b("courseId") int courseId,
                                                       @b("type") int type,
                                                       @b("content") String content,
                                                       @b("score") int score);

    @d_2
    @m_2("index.php?app=api&mod=Question&act=getQA")
    e_2<QAEntity> getQa(@b("video_key") String videoKey);

    @d_2
    @m_2("index.php?app=api&mod=Video&act=getVideoGroup")
    e_2<LessonCategoryEntity> getVideoGroup(@b("cateId") int cateId,
                                                       @b("teacherId") long agencyId);

    @p.l0.e_2("index.php?app=api&mod=User&act=GetVipExplain")
    e_2<VIPExplainEntity> getVipExplain();

    @d_2
    @m_2("index.php?app=api&mod=Teacher&act=AboutAgency")
    e_2<AboutSchoolEntity> getAboutAgency(@b("agency_id") long id);

    @d_2
    @m_2("index.php?app=api&mod=Video&act=GetMyCourse")
    e_2<MyLessonsEntity> getMyCourses(@b("type") String type, @b("page") int page, @b("count") int numPerPage);

    @d_2
    @m_2("index.php?app=api&mod=Video&act=getCourseVideo")
    e_2<LessonCatalogEntity> getCourseCatalog(@b("course_id") int courseId, @b("mac") String mac);

    @d_2
    @m_2("index.php?app=api&mod=User&act=GetCollectList")
    e_2<CollectEntity> getCollectList(@b("type") int type, @b("page") int page, @b("count") int numPerPage);

    @d_2
    @m_2("index.php?app=api&mod=User&act=getCouponList")
    e_2<CouponEntity> getCouponList(@b("page") int page, @b("count") int numPerPage, @b("type") int type);

    @d_2
    @m_2("index.php?app=api&mod=Teacher&act=GetDistributInfo") //获取分销员信息
    e_2<DistributeEntity> getDistributeInfo(@b("agency_id") long id);

    @d_2
    @m_2("index.php?app=api&mod=JHM&act=activate")
    e_2<BaseEntity> activateCode(@b("jhm") String code, @b("uid") Long userId, @b("agencyId") Long id);

    @p.l0.e_2("index.php?app=api&mod=Teacher&act=getBanner")
    e_2<BannerEntity> getBanners(@r("oauth_token_secret") String address, @r("oauth_token") String userToken);

    @d_2
    @m_2("index.php?app=api&mod=User&act=changeCoupon")
    e_2<ChangeCouponCodeEntity> changeCoupon(@b("discount_code") String code);

    @d_2
    @m_2("index.php?app=api&mod=Video&act=GetCourseListByClassIdByNew")
    e_2<ClassCategoryEntity2> getCourseListByClass(@b("classId") int id);

    @p.l0.e_2("index.php?app=api&mod=Video&act=RoofPlacement")
    e_2<HomeRecommendEntity> getRoofPlacement();

    @d_2
    @m_2("index.php?app=api&mod=Message&act=GetMyMsg")
    e_2<MessageEntity> getMessages(@b("page") int page, @b("limit") int itemCountPerPaged, @b("msgSystem") String msgCategory);

    @d_2
    @m_2("index.php?app=api&mod=Teacher&act=getAgency")
    e_2<SchoolEntity> searchAgency(@b("agency_name") String key);

    @d_2
    @m_2("index.php?app=api&mod=User&act=getTeacherwatermark")
    e_2<WatermarkEntity> getTeacherWatermark(@b("tech_id") long agencyId, @b("stu_id") long userId);

    @d_2
    @m_2("index.php?app=api&mod=Video&act=GetVideoInfo")
    e_2<LocalVideoAuthEntity> getVideoAuth(@b("vid") String videoId, @b("mac") String mac, @b("rand_enc") String random);

    @p.l0.e_2("index.php?app=api&mod=User&act=show")
    e_2<UserEntity> getUserProfile(@r("oauth_token") String userToken, @r("oauth_token_secret") String address);

    @d_2
    @m_2("index.php?app=api&mod=User&act=ReportMyLearn")
    e_2<BaseEntity> reportLearnTime(@b("fid") int videoId,
                                               @b("totalTime") long learnTime,
                                               @b("endTime") Long timeStamp,
                                               @b("type") int itemType);

    @p.l0.e_2("index.php?app=api&mod=Teacher&act=NewGetAgencyAuth")
    e_2<SchoolAuthEntity> getSchoolAuth(@r("agency_id") int id);
}
