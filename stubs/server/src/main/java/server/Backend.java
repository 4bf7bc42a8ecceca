/*
 * Stand-in for the app's backend logic (the endpoints of app.net.api.ApiService, index.php?app=api&mod=..&act=..):
 * in-memory state seeded from stubs/server/seed.json, every reply computed from that state in the shapes the
 * model.entity classes parse. Nothing is ever bought here: only a test's own call to markBought gives a paid
 * item or VIP, and an SMS code can be read back only through smsCode.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.imageio.ImageIO;

public class Backend {
    static final List<String> KINDS = Arrays.asList("video", "live", "classVideo");
    static final int VIDEO_SIZE = 256 * 1024;
    static final Gson GSON = new Gson();

    final JsonObject seed;
    final String media;
    final long now0 = System.currentTimeMillis() / 1000;         // seed times are seconds from here
    final Random random = new Random();
    final Map<Integer, JsonObject> items = new HashMap<>();      // lessons, lives and classes by id (ids are distinct)
    final Map<Integer, JsonObject> teachers = new HashMap<>();
    final Map<Integer, JsonObject> cates = new HashMap<>();
    final Map<String, JsonObject> sessions = new HashMap<>();    // oauth_token -> user
    final Map<String, String> secrets = new HashMap<>();         // oauth_token -> oauth_token_secret
    final Map<String, String> smsCodes = new HashMap<>();        // act:phone -> code
    final Map<String, String> activationCodes = new HashMap<>(); // code -> kind:id, from tests only
    final Map<Long, Long> vipUntil = new HashMap<>();            // uid -> seconds, from tests only
    final Set<String> owned = new HashSet<>();                   // uid:kind:id, enrolled free items and bought ones
    final Set<String> collected = new HashSet<>();               // uid:sctype:id
    final List<JsonObject> studyLog = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();

    Backend(Reader seedReader) {
        seed = JsonParser.parseReader(seedReader).getAsJsonObject();
        media = seed.get("media").getAsString();
        for (String k : new String[]{"lessons", "lives", "classes"}) {
            for (JsonObject o : all(k)) items.put(num(with(o, "kind", k.equals("lessons") ? 0 : k.equals("lives") ? 1 : 2), "id"), o);
        }
        for (JsonObject t : all("teachers")) teachers.put(num(t, "id"), t);
        addCates(seed.getAsJsonArray("categories"), 0);
    }

    static Backend load() throws IOException {
        try (Reader r = Files.newBufferedReader(Paths.get("stubs/server/seed.json"), StandardCharsets.UTF_8)) {
            return new Backend(r);
        }
    }

    void addCates(JsonArray list, int parent) {
        for (JsonElement e : list) {
            JsonObject c = with(e.getAsJsonObject(), "parent", parent);
            cates.put(num(c, "id"), c);
            if (c.has("children")) addCates(c.getAsJsonArray("children"), num(c, "id"));
        }
    }

    // ---- test-only calls ----

    synchronized String smsCode(String phone) {
        for (Map.Entry<String, String> e : smsCodes.entrySet()) if (e.getKey().endsWith(":" + phone)) return e.getValue();
        return null;
    }

    synchronized void markBought(long uid, String kind, int id) {
        if (kind.equals("vip")) {
            vipUntil.put(uid, now() + 86400L * id);
            return;
        }
        owned.add(uid + ":" + kind + ":" + id);
        for (JsonObject o : all("orders")) {
            if (lng(o, "uid") == uid && str(o, "pType").equals(kind) && num(o, "video_id") == id && num(o, "status") == 0) with(o, "status", 1);
        }
    }

    synchronized void addActivationCode(String code, String kind, int id) {
        activationCodes.put(code, kind + ":" + id);
    }

    // ---- requests ----

    synchronized JsonObject handle(String mod, String act, Map<String, String> p, List<byte[]> files) {
        String token = p.get("oauth_token"), call = mod + "/" + act;
        JsonObject user = token != null && String.valueOf(p.get("oauth_token_secret")).equals(secrets.get(token)) ? sessions.get(token) : null;
        if (user == null && call.matches("User/(?!GetVipExplain).*|Order/.*|JHM/.*|Message/.*|Comment/addComment|Video/(collect|GetRecentLog|GetMyCourse)|Live/Get(Pull|Play)Url")) {
            return err(10000, "登录已失效，请重新登录");
        }
        long uid = user == null ? 0 : lng(user, "uid");
        int page = Math.max(1, num(p, "page")), count = p.containsKey("count") ? num(p, "count") : p.containsKey("limit") ? num(p, "limit") : 10;
        JsonObject item = null;
        for (String k : new String[]{"lid", "courseId", "course_id", "vid", "videoId", "source_id", "classId"}) if (item == null) item = items.get(num(p, k));
        // the live rooms ask for the pull URL of a programme entry (a section id)
        for (JsonObject o : items.values()) if (item == null && call.equals("Live/GetPullUrl") && holds(o, num(p, "courseId")) && o.has("sections")) item = o;
        String need = call.matches("Live/(GetIntro|Catalog|CheckLiveHaveAuth|GetPullUrl)") ? "sections" : call.matches("Video/(GetVideoChapter|GetAllFileByChapterId|getCourseVideo)")
                ? "chapters" : call.endsWith("ClassIdByNew") ? "lessons" : call.matches("Video/(videoInfo|GetIntroOfVideo|collect)|Order/BuyFreeCourse|Comment/.*") ? "id" : null;
        if (need != null && (item == null || !item.has(need))) return err(2, "课程不存在");
        switch (call) {
            // ---- accounts ----
            case "Login/login":
            case "Login/BindOldAccount": {
                JsonObject u = findUser(num(p, act.equals("login") ? "teacherId" : "agencyId"), p.get("uname"));
                if (u == null || !str(u, "password").equals(p.get("upwd"))) return err(500, "用户名或密码错误");
                if (act.equals("BindOldAccount")) with(u, "openid", p.get("openid"));
                return ok(login(u));
            }
            case "Login/GetWxLoginOpenIdByCode":
                for (JsonObject u : all("users")) {
                    if (!isEmpty(p.get("openid")) && p.get("openid").equals(str(u, "openid")) && num(u, "agencyId") == num(p, "agencyId")) return ok(login(u));
                }
                return ok(obj("type", "new"), "该微信尚未绑定账号");
            case "Login/getRegPhoneCode":
            case "Login/phoneGetPwd":
            case "Login/getBindCode": {
                String phone = String.valueOf(p.get("phone"));
                if (!phone.matches("1\\d{10}")) return err(2, "请输入正确的手机号");
                boolean known = findUser(user == null ? num(p, "teacherId") : num(user, "agencyId"), phone) != null;
                if (known != act.equals("phoneGetPwd")) return err(2, known ? "该手机号已注册" : "该手机号未注册");
                smsCodes.put(act + ":" + phone, String.format("%06d", random.nextInt(1000000)));
                return ok(null, "验证码已发送");
            }
            case "Login/app_regist": {
                JsonObject school = school(num(p, "agency"));
                String phone = String.valueOf(p.get("phone")), password = String.valueOf(p.get("password"));
                if (school == null || num(school, "open_register") != 1) return err(2, "该网校未开放注册");
                if (!checkCode("getRegPhoneCode", phone, p.get("code"))) return err(2, "验证码错误");
                if (findUser(num(school, "agencyId"), phone) != null) return err(2, "该手机号已注册");
                if (password.length() < 6) return err(2, "密码至少 6 位");
                long next = 1000;
                for (JsonObject x : all("users")) next = Math.max(next, lng(x, "uid"));
                JsonObject u = obj("uid", next + 1, "agencyId", num(school, "agencyId"), "uname", "学员" + phone.substring(7), "phone", phone,
                        "password", password, "sex", 0, "age", 0, "openid", p.containsKey("openid") ? p.get("openid") : "", "intro", "");
                seed.getAsJsonArray("users").add(u);
                JsonObject session = login(u);
                return ok(obj("oauth_token", session.get("oauth_token"), "oauth_token_secret", session.get("oauth_token_secret")), "注册成功");
            }
            case "Login/savePwd": {
                JsonObject u = findUser(num(p, "teacherId"), p.get("phone"));
                if (u == null) return err(2, "该手机号未注册");
                if (!checkCode("phoneGetPwd", p.get("phone"), p.get("code"))) return err(2, "验证码错误");
                if (isEmpty(p.get("pwd")) || !p.get("pwd").equals(p.get("repwd"))) return err(2, "两次输入的密码不一致");
                with(u, "password", p.get("pwd"));
                return ok(null, "密码已重置");
            }
            case "User/show":
                return ok(userInfo(user, token));
            case "User/changeName":
            case "User/changeSex":
            case "User/changeAge": {
                String field = act.equals("changeName") ? "uname" : act.substring(6).toLowerCase();
                if (isEmpty(p.get(field))) return err(2, "参数错误");
                with(user, field, field.equals("uname") ? p.get(field) : (Object) num(p, field));
                return ok(null, "修改成功");
            }
            case "User/ChangePass":
                if (!str(user, "password").equals(p.get("oldpass"))) return err(2, "原密码错误");
                if (isEmpty(p.get("newpass"))) return err(2, "请输入新密码");
                with(user, "password", p.get("newpass"));
                return ok(null, "修改成功");
            case "User/bingPhone":
                if (!checkCode("getBindCode", p.get("phone"), p.get("code"))) return err(2, "验证码错误");
                with(user, "phone", p.get("phone"));
                return ok(null, "绑定成功");
            case "User/BindWx":
                if (isEmpty(p.get("openid"))) return err(2, "参数错误");
                with(user, "openid", p.get("openid"));
                return ok(user.get("openid"));
            case "User/upload_face": {
                if (files.isEmpty()) return err(2, "请选择图片");
                String url = media + "face" + uid + "_" + uploads.size() + ".png";
                uploads.put(url.substring(media.length()), files.get(0));
                with(user, "userface", url);
                return ok(obj("big", url, "middle", url, "small", url));
            }
            case "Version/feedback":
                return isEmpty(p.get("content")) ? err(2, "请输入反馈内容") : ok(null, "提交成功");
            case "User/checkMyVip": {
                long until = vipUntil.containsKey(uid) ? vipUntil.get(uid) : 0;
                boolean vip = until > now();
                JsonObject info = obj("userId", uid, "name", vip ? "会员" : "", "stime", vip ? now() : 0, "etime", until, "days", vip ? (until - now()) / 86400 : 0);
                JsonArray vipList = school(num(user, "agencyId")).getAsJsonArray("vipList");
                return ok(obj("status", vipList.size() > 0, "info", info, "vipList", vipList));
            }
            case "User/GetVipExplain":
                return ok(school(user == null ? 812 : num(user, "agencyId")).get("vipExplain"));
            case "JHM/activate": {
                String grant = activationCodes.remove(String.valueOf(p.get("jhm")));
                if (grant == null) return err(2, "激活码无效或已使用");
                owned.add(uid + ":" + grant);
                return ok(null, "激活成功");
            }
            // ---- schools ----
            case "Teacher/getAgency": {
                JsonArray list = new JsonArray();
                for (JsonObject s : all("schools")) if (!isEmpty(p.get("agency_name")) && str(s, "agency_name").contains(p.get("agency_name"))) list.add(schoolAuth(s));
                return list.size() == 0 ? err(2, "没有找到该网校") : ok(list);
            }
            case "Teacher/NewGetAgencyAuth":
            case "Teacher/AboutAgency":
            case "Teacher/GetDistributInfo": {
                JsonObject s = school(num(p, "agency_id"));
                if (s == null) return err(2, "网校不存在");
                if (act.equals("NewGetAgencyAuth")) return ok(schoolAuth(s));
                if (act.equals("GetDistributInfo")) return ok(s.get("distribute"));
                return ok(with(pick(s, "agencyId", "agency_name", "agency_intro"), "agency_logo", media + str(s, "agency_logo")));
            }
            case "Teacher/getBanner": {
                JsonArray list = new JsonArray();
                for (JsonObject b : all("banners")) list.add(with(b.deepCopy(), "cover", media + str(b, "cover")));
                return ok(list);
            }
            case "User/getTeacherwatermark": {
                JsonObject s = school(num(p, "tech_id"));
                if (s == null) return err(2, "网校不存在");
                JsonObject w = s.getAsJsonObject("watermark").deepCopy();
                return ok(with(w, "watermarkUrl", str(w, "watermarkUrl").isEmpty() ? "" : media + str(w, "watermarkUrl")));
            }
            case "User/getTikuInfo": {
                JsonObject url = new JsonObject();
                for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("exam").entrySet()) with(url, e.getKey(), media + e.getValue().getAsString());
                return ok(obj("tiKuHb", school(num(user, "agencyId")).get("tiKuHb"), "url", url));
            }
            // ---- lessons ----
            case "Video/RoofPlacement": {
                JsonObject data = new JsonObject();
                for (String k : KINDS) {
                    List<JsonObject> list = new ArrayList<>();
                    for (JsonElement e : seed.getAsJsonObject("recommend").getAsJsonArray(k)) list.add(items.get(e.getAsInt()));
                    data.add(k, cards(list, uid));
                }
                return ok(data);
            }
            case "Live/recommendLive":
                for (JsonObject o : list(1, null, 0, 0)) if (liveStatus(o) < 2) return ok(obj("live", card(o, uid)));
                return ok(new JsonObject());
            case "Video/getVideoGroup":
                return ok(groups(seed.getAsJsonArray("categories"), true));
            case "Video/NewGetAllVideo":
                return ok(obj("cate", groups(seed.getAsJsonArray("categories"), false),
                        "list", cards(page(list(0, p.get("content"), num(p, "cate"), num(p, "sort")), page, 10), uid)));
            case "Video/GetSearch":
                return ok(cards(page(list(KINDS.indexOf(p.get("type")), p.get("title"), num(p, "cate"), num(p, "sort")), page, count), uid));
            case "Video/GetCourseOfClass":
                return ok(cards(page(list(2, p.get("title"), 0, 0), page, count), uid));
            case "Live/GetLiveListByStatus": {
                List<JsonObject> lives = new ArrayList<>();
                for (JsonObject o : list(1, null, 0, 0)) if (liveStatus(o) == num(p, "status")) lives.add(o);
                return ok(obj("live", cards(page(lives, page, count), uid)));
            }
            case "Video/GetAllVideoOfVip":
            case "Video/GetAllLiveOfVip":
            case "Video/GetAllClassOfVip":
            case "Video/GetMyCourse": {
                boolean vip = act.endsWith("OfVip");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject o : list(vip ? (act.contains("Live") ? 1 : act.contains("Class") ? 2 : 0) : KINDS.indexOf(p.get("type")), null, 0, 0)) {
                    if (vip ? num(o, "is_vip_free") == 1 : owns(uid, o)) list.add(o);
                }
                return ok(cards(vip ? list : page(list, page, count), uid));
            }
            case "Video/videoInfo":
            case "Video/GetIntroOfVideo":
                return ok(detail(item, uid));
            case "Video/GetVideoChapter":
            case "Video/GetAllFileByChapterId":
            case "Video/getCourseVideo": {
                boolean auth = owns(uid, item);
                JsonArray chapters = new JsonArray();
                for (JsonElement c : item.getAsJsonArray("chapters")) {
                    JsonObject ch = pick(c.getAsJsonObject(), "id", "name");
                    JsonArray videos = new JsonArray();
                    for (JsonElement v : c.getAsJsonObject().getAsJsonArray("videos")) {
                        JsonObject vo = v.getAsJsonObject();
                        videos.add(with(pick(vo, "fid", "video_name", "probation", "video_key"), "id", vo.get("fid"), "chapter", ch.get("id"),
                                "resolution", "720P", "size", VIDEO_SIZE, "url", auth || num(vo, "probation") == 1 ? media + str(vo, "file") : ""));
                    }
                    if (act.equals("GetAllFileByChapterId") && num(ch, "id") == num(p, "chapterId")) return ok(videos);
                    chapters.add(act.equals("getCourseVideo") ? with(ch, "data", videos) : ch);
                }
                if (act.equals("GetAllFileByChapterId")) return err(2, "章节不存在");
                if (act.equals("GetVideoChapter")) return ok(chapters);
                JsonObject authInfo = obj("download", auth ? 1 : 0, "watch_online", auth ? 1 : 0, "overproof", 0);
                return ok(obj("title", str(item, "video_title"), "auth", authInfo, "videolist", chapters));
            }
            case "Video/GetCourseListByClassIdByNew": {
                JsonObject data = obj("video", new JsonArray(), "live", new JsonArray());
                for (JsonElement e : item.getAsJsonArray("lessons")) data.getAsJsonArray("video").add(card(items.get(e.getAsInt()), uid));
                for (JsonElement e : item.getAsJsonArray("lives")) data.getAsJsonArray("live").add(card(items.get(e.getAsInt()), uid));
                return ok(data);
            }
            case "Video/GetVideoInfo": {
                JsonArray list = new JsonArray();
                for (String vid : String.valueOf(p.get("vid")).split(",")) {
                    JsonObject o = items.get(vid.trim().matches("\\d+") ? Integer.parseInt(vid.trim()) : 0);
                    if (o != null) list.add(detail(o, uid));
                }
                return ok(list);
            }
            case "Video/GetShareUrl":
                return ok(media + "share_" + p.get("type") + "_" + num(p, "courseId") + ".html");
            case "Order/BuyFreeCourse":
                if (!owns(uid, item) && item.get("v_price").getAsFloat() > 0) return err(2, "该课程需要购买");
                owned.add(uid + ":" + KINDS.get(num(item, "kind")) + ":" + num(item, "id"));
                return ok(true, "报名成功");
            case "Video/collect": {
                String key = uid + ":" + num(p, "sctype") + ":" + num(item, "id");
                if (num(p, "type") == 1) collected.add(key);
                else collected.remove(key);
                return ok(true, num(p, "type") == 1 ? "收藏成功" : "已取消收藏");
            }
            case "User/GetCollectList": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject o : list(-1, null, 0, 0)) if (collected.contains(uid + ":" + num(p, "type") + ":" + num(o, "id"))) list.add(o);
                return ok(cards(page(list, page, count), uid));
            }
            case "User/ReportMyLearn": {
                JsonObject o = items.get(num(p, "fid"));
                for (JsonObject i : items.values()) if (o == null && holds(i, num(p, "fid"))) o = i;
                if (o == null) return err(2, "课程不存在");
                for (int i = studyLog.size() - 1; i >= 0; i--) if (lng(studyLog.get(i), "uid") == uid && num(studyLog.get(i), "id") == num(o, "id")) studyLog.remove(i);
                studyLog.add(0, obj("uid", uid, "id", num(o, "id"), "totalTime", lng(p, "totalTime")));
                return ok(null, "已记录");
            }
            case "Video/GetRecentLog": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject e : studyLog) {
                    JsonObject o = items.get(num(e, "id"));
                    if (lng(e, "uid") == uid && KINDS.get(num(o, "kind")).equals(p.get("type"))) list.add(o);
                }
                return ok(cards(page(list, page, count), uid));
            }
            case "Comment/addComment":
                if (isEmpty(p.get("content"))) return err(2, "请输入评论内容");
                seed.getAsJsonArray("comments").add(obj("courseId", num(item, "id"), "type", num(p, "type"), "uid", uid, "content", p.get("content"),
                        "score", Math.max(1, Math.min(5, num(p, "score"))), "respond", "", "ctime", now() - now0));
                return ok(true, "评论成功");
            case "Comment/GetComment": {
                List<JsonObject> all = comments(item);
                JsonArray list = new JsonArray();
                float sum = 0;
                for (JsonObject c : all) sum += num(c, "score");
                for (JsonObject c : page(all, page, count)) {
                    JsonObject u = null;
                    for (JsonObject x : all("users")) if (lng(x, "uid") == lng(c, "uid")) u = x;
                    list.add(with(pick(c, "content", "score", "respond"), "nickname", str(u, "uname"), "face", face(u), "ctime", at(c, "ctime")));
                }
                return ok(obj("score", all.isEmpty() ? 0 : sum / all.size(), "count", all.size(), "list", list));
            }
            case "Question/getQA": {
                JsonArray list = new JsonArray();
                for (JsonObject o : items.values()) for (JsonObject v : videos(o)) if (str(v, "video_key").equals(p.get("video_key"))) list.add(pick(v, "video_key", "QA"));
                return ok(list);
            }
            // ---- lives ----
            case "Live/GetIntro": {
                JsonObject t = teachers.get(num(item, "teacher_id"));
                return ok(with(pick(item, "video_intro", "teacher_id"), "uid", num(t, "uid"), "teacherName", str(t, "name"),
                        "teacherPic", media + str(t, "pic"), "teacherIntro", str(t, "intro")));
            }
            case "Live/Catalog": {
                JsonArray list = new JsonArray();
                for (JsonElement e : item.getAsJsonArray("sections")) {
                    JsonObject s = e.getAsJsonObject();
                    int status = sectionStatus(s);
                    list.add(with(pick(s, "id", "title", "replayId"), "start_time", at(s, "start"), "status", status, "liveId", num(item, "id"),
                            "agencyId", 812, "replay", status == 2 && !str(s, "replayId").isEmpty() ? 1 : 0));
                }
                return ok(list);
            }
            case "Live/CheckLiveHaveAuth":
                return ok(owns(uid, item));
            case "Live/GetPullUrl":
                if (!owns(uid, item)) return err(2, "您还没有购买该直播");
                return ok(obj("pullUrl", media + "live_" + str(item, "roomId") + ".flv", "ServerTime", now(), "liveId", num(item, "id"),
                        "chat", obj("chat_une", "u" + uid, "chat_pwd", token, "chat_nkn", str(user, "uname"))));
            case "Live/GetPlayUrl":
                for (JsonObject o : list(1, null, 0, 0)) {
                    for (JsonElement e : o.getAsJsonArray("sections")) {
                        JsonObject s = e.getAsJsonObject();
                        if (str(s, "replayId").isEmpty() || !str(s, "replayId").equals(p.get("replayId")) || sectionStatus(s) != 2) continue;
                        if (!owns(uid, o)) return err(2, "您还没有购买该直播");
                        JsonArray url = new JsonArray();
                        url.add(obj("playURL", media + str(s, "replayId") + ".m3u8"));
                        return ok(obj("url", url, "replayId", str(s, "replayId")));
                    }
                }
                return err(2, "回放不存在");
            // ---- orders, coupons, messages ----
            case "Order/MyOrderList":
            case "Order/OrderList": {
                boolean legacy = act.equals("OrderList");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject o : all("orders")) if (lng(o, "uid") == uid && (legacy ? num(o, "status") != 99 : num(o, "status") == num(p, "status"))) list.add(o);
                JsonArray out = new JsonArray();
                for (JsonObject o : page(list, page, legacy ? 10 : count)) {
                    JsonObject i = items.get(num(o, "video_id"));
                    out.add(with(pick(o, "id", "oum", "pType", "video_id"), "oid", o.get("id"), "title", str(i, "video_title"), "cover", media + "cover" + str(i, "id") + ".png",
                            "price", i.get("v_price"), "pay", i.get("v_price"), "teacherName", str(teachers.get(num(i, "teacher_id")), "name"),
                            "agency_name", str(school(num(user, "agencyId")), "agency_name"), "ctime", at(o, "ctime"),
                            "status", legacy ? (num(o, "status") == 0 ? "待支付" : "已支付") : str(o, "status")));
                }
                return ok(out);
            }
            case "Order/CancelOrder":
            case "Order/CancelMyOrder":
                for (JsonObject o : all("orders")) {
                    if (lng(o, "uid") == uid && (act.equals("CancelOrder") ? str(o, "oum").equals(p.get("oid")) : num(o, "id") == num(p, "oid"))) {
                        if (num(o, "status") != 0) return err(2, "该订单不能取消");
                        with(o, "status", 99);
                        return ok(null, "订单已取消");
                    }
                }
                return err(2, "订单不存在");
            case "User/getCouponList": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject c : all("coupons")) {
                    int state = num(c, "used") == 1 ? 1 : at(c, "end") < now() ? 2 : 0;
                    if (lng(c, "uid") == uid && state == num(p, "type")) list.add(c);
                }
                JsonArray out = new JsonArray();
                for (JsonObject c : page(list, page, count)) out.add(with(c.deepCopy(), "type", num(p, "type"), "start_time", at(c, "start"), "end_time", at(c, "end")));
                return ok(out);
            }
            case "User/changeCoupon":
                for (JsonObject c : all("coupons")) {
                    if (!isEmpty(p.get("discount_code")) && p.get("discount_code").equals(str(c, "discount_code"))) {
                        if (lng(c, "uid") != 0) return err(2, "该兑换码已被使用");
                        with(c, "uid", uid);
                        return ok(true, "兑换成功");
                    }
                }
                return err(2, "兑换码无效");
            case "Message/GetMyMsg": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject m : all("messages")) {
                    if ((lng(m, "uid") == 0 || lng(m, "uid") == uid) && (isEmpty(p.get("msgSystem")) || str(m, "system").equals("System".equals(p.get("msgSystem")) ? "1" : "0"))) list.add(m);
                }
                JsonArray out = new JsonArray();
                for (JsonObject m : page(list, page, count)) out.add(with(pick(m, "id", "title", "abbreviation", "message"), "ctime", at(m, "ctime")));
                return ok(out);
            }
            default:
                return err(404, "接口不存在: " + call);
        }
    }

    // ---- lessons ----

    /** Items of one kind (-1: all), filtered by title and category (0: any), in the order SortType names. */
    List<JsonObject> list(int kind, String title, int cate, final int sort) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items.values()) {
            if ((kind < 0 || num(o, "kind") == kind) && (isEmpty(title) || str(o, "video_title").contains(title)) && (cate <= 0 || inCate(num(o, "cate"), cate))) out.add(o);
        }
        out.sort(new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(key(a), key(b));
            }

            double key(JsonObject o) {
                double price = o.get("v_price").getAsDouble();
                return sort == 1 ? -lng(o, "ctime") : sort == 2 ? -lng(o, "learn") : sort == 3 ? price : sort == 4 ? -price : lng(o, "id");
            }
        });
        return out;
    }

    boolean inCate(int cate, int wanted) {
        for (JsonObject c = cates.get(cate); c != null; c = cates.get(num(c, "parent"))) if (num(c, "id") == wanted) return true;
        return false;
    }

    static <T> List<T> page(List<T> list, int page, int count) {
        int from = Math.min(list.size(), (page - 1) * count);
        return list.subList(from, Math.min(list.size(), from + count));
    }

    JsonArray cards(List<JsonObject> list, long uid) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) out.add(card(o, uid));
        return out;
    }

    /** One item as every list entity reads it (RecordLessonInfo, LiveDto, ClassLessonInfo, MyLessonInfo, SearchLessonInfo ...). */
    JsonObject card(JsonObject o, long uid) {
        int kind = num(o, "kind");
        JsonObject t = teachers.get(num(o, "teacher_id")), c = cates.get(num(o, "cate"));
        JsonObject d = with(pick(o, "id", "video_title", "v_price", "is_vip_free", "teacher_id", "learn", "live_type", "roomId"),
                "cover", media + "cover" + str(o, "id") + ".png", "is_best", o.has("is_best") ? str(o, "is_best") : "0", "teacherName", str(t, "name"),
                "teacherPic", media + str(t, "pic"), "TeacherUid", str(t, "uid"), "agencyId", 812, "auth", owns(uid, o) ? 1 : 0, "lesson_type", kind + 1,
                "type", KINDS.get(kind), "way", 0, "ctime", at(o, "ctime"), "category", str(c, "title"), "fullcategorypath", str(c, "title"), "fileNums", videos(o).size());
        if (kind == 1) {
            JsonObject next = null, last = null;
            for (JsonElement e : o.getAsJsonArray("sections")) {
                last = e.getAsJsonObject();
                if (next == null && sectionStatus(last) < 2) next = last;
            }
            with(d, "status", liveStatus(o), "startTime", at(next != null ? next : last, "start"), "live_number", o.getAsJsonArray("sections").size(), "devices", "", "video_order_count", num(o, "learn"));
        }
        return kind == 2 ? with(d, "courseNum", o.getAsJsonArray("lessons").size() + o.getAsJsonArray("lives").size()) : d;
    }

    /** An item's page: LessonInfo, LessonDetailIntroInfo and LocalVideoAuthInfo read their fields from it. */
    JsonObject detail(JsonObject o, long uid) {
        JsonObject t = teachers.get(num(o, "teacher_id")), d = card(o, uid);
        int auth = num(d, "auth"), collect = isCollected(uid, o) ? 1 : 0;
        JsonArray chapter = new JsonArray();
        for (JsonElement c : o.has("chapters") ? o.getAsJsonArray("chapters") : new JsonArray()) chapter.add(pick(c.getAsJsonObject(), "id", "name"));
        return with(d, "teacher", num(o, "teacher_id"), "lecturer", str(t, "name"), "onLearn", num(o, "learn"), "is_collection", collect,
                "isCollection", collect, "intro", str(o, "video_intro"), "video_intro", str(o, "video_intro"), "Tid", str(t, "id"),
                "TeacherIntro", str(t, "intro"), "TeacherPic", media + str(t, "pic"), "commentTotal", comments(o).size(), "buyAuth", 1,
                "download", auth, "watch_online", 1, "overproof", 0, "infotext", "", "is_open_android", 1, "is_open_ios", 1, "AuthCode", "", "chapter", chapter);
    }

    int sectionStatus(JsonObject s) {
        long start = at(s, "start");
        return now() < start ? 0 : now() < start + lng(s, "duration") ? 1 : 2;
    }

    /** 1 while a section is on, else 0 while one is still to come, else 2. */
    int liveStatus(JsonObject live) {
        int status = 2;
        for (JsonElement e : live.getAsJsonArray("sections")) {
            int s = sectionStatus(e.getAsJsonObject());
            if (s == 1) return 1;
            status = Math.min(status, s);
        }
        return status;
    }

    /** Whether the user may watch: enrolled (free), bought (tests only), in an owned class, or VIP-free for a VIP. */
    boolean owns(long uid, JsonObject o) {
        if (uid == 0) return false;
        if (owned.contains(uid + ":" + KINDS.get(num(o, "kind")) + ":" + num(o, "id"))) return true;
        if (num(o, "is_vip_free") == 1 && vipUntil.containsKey(uid) && vipUntil.get(uid) > now()) return true;
        for (JsonObject c : all("classes")) {
            if (owned.contains(uid + ":classVideo:" + num(c, "id")) && (c.getAsJsonArray("lessons").contains(o.get("id")) || c.getAsJsonArray("lives").contains(o.get("id")))) return true;
        }
        return false;
    }

    /** Whether a video file id or a live section id belongs to this item. */
    static boolean holds(JsonObject o, int fid) {
        for (JsonElement s : o.has("sections") ? o.getAsJsonArray("sections") : new JsonArray()) if (num(s.getAsJsonObject(), "id") == fid) return true;
        for (JsonObject v : videos(o)) if (num(v, "fid") == fid) return true;
        return false;
    }

    static List<JsonObject> videos(JsonObject o) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement c : o.has("chapters") ? o.getAsJsonArray("chapters") : new JsonArray()) {
            for (JsonElement v : c.getAsJsonObject().getAsJsonArray("videos")) out.add(v.getAsJsonObject());
        }
        return out;
    }

    boolean isCollected(long uid, JsonObject o) {
        for (int t : new int[]{2, 6, 7}) if (collected.contains(uid + ":" + t + ":" + num(o, "id"))) return true;
        return false;
    }

    List<JsonObject> comments(JsonObject o) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : all("comments")) if (num(c, "courseId") == num(o, "id")) out.add(0, c);
        return out;
    }

    /** The category tree as LessonCategoryEntity reads it (LessonLV1/2/3), or its top level as RecordLessonDto.CateInfo. */
    static JsonArray groups(JsonArray list, boolean deep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject(), g = obj("zy_video_category_id", c.get("id"), "id", c.get("id"), "title", c.get("title"));
            out.add(deep && c.has("children") ? with(g, "childlist", groups(c.getAsJsonArray("children"), true)) : g);
        }
        return out;
    }

    // ---- accounts and schools ----

    JsonObject findUser(int agencyId, String account) {
        for (JsonObject u : all("users")) {
            if (num(u, "agencyId") == agencyId && account != null && (account.equals(str(u, "phone")) || account.equals(str(u, "uname")))) return u;
        }
        return null;
    }

    boolean checkCode(String act, String phone, String code) {
        return code != null && code.equals(smsCodes.get(act + ":" + phone)) && smsCodes.remove(act + ":" + phone) != null;
    }

    /** A new session for the user; the reply is the user's data with its tokens. */
    JsonObject login(JsonObject u) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(token, u);
        secrets.put(token, Long.toHexString(random.nextLong()));
        return userInfo(u, token);
    }

    JsonObject userInfo(JsonObject u, String token) {
        return with(pick(u, "uid", "uname", "phone", "sex", "age", "openid", "intro"), "oauth_token", token, "oauth_token_secret", secrets.get(token),
                "login", str(u, "phone"), "userface", face(u), "headpic", face(u), "type", "old");
    }

    String face(JsonObject u) {
        return u != null && u.has("userface") ? str(u, "userface") : media + "face.png";
    }

    JsonObject school(int agencyId) {
        for (JsonObject s : all("schools")) if (num(s, "agencyId") == agencyId) return s;
        return null;
    }

    static JsonObject schoolAuth(JsonObject s) {
        return pick(s, "agency_name", "agencyId", "open_password", "open_register", "login_way");
    }

    /** The API host of the school with this name, as the domain list answers it; null if none. */
    synchronized String domainFor(String name) {
        for (JsonObject s : all("schools")) if (str(s, "agency_name").equals(name)) return str(s, "host");
        return null;
    }

    /**
     * The files the replies' URLs name: uploads as sent, one-colour PNGs, small pages, HLS playlists of one 10 s
     * MPEG-TS segment (a PAT and a PMT of no streams, then null packets: no picture), an FLV of no streams but a
     * duration for live streams, and .vep bytes whose last 4 bytes give the size of the trailing config block as
     * VideoConfigLoader reads it (the block itself only NativeFile could read).
     */
    synchronized byte[] file(String name) throws IOException {
        if (uploads.containsKey(name)) return uploads.get(name);
        String base = name.substring(0, Math.max(0, name.lastIndexOf('.')));
        if (name.endsWith(".png")) {
            BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, 0x404040 | (name.hashCode() & 0xbfbfbf));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        }
        String text = name.endsWith(".html") ? "<html><head><meta charset=\"utf-8\"><title>" + base + "</title></head><body><h1>" + base + "</h1></body></html>"
                : name.endsWith(".m3u8") ? "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\n" + base + ".ts\n#EXT-X-ENDLIST\n"
                : null;
        if (text != null) return text.getBytes(StandardCharsets.UTF_8);
        if (name.endsWith(".flv")) {
            // header announcing no streams, then one onMetaData tag {duration: 7200 s}: the player prepares and its clock runs
            ByteBuffer flv = ByteBuffer.allocate(68).put("FLV".getBytes(StandardCharsets.US_ASCII)).put((byte) 1).put((byte) 0).putInt(9).putInt(0);
            flv.putInt(0x12000028).putInt(0).put(new byte[3]).put((byte) 2).putShort((short) 10).put("onMetaData".getBytes(StandardCharsets.US_ASCII));
            flv.put((byte) 8).putInt(1).putShort((short) 8).put("duration".getBytes(StandardCharsets.US_ASCII)).put((byte) 0).putDouble(7200);
            return flv.put(new byte[] {0, 0, 9}).putInt(51).array();
        }
        byte[] data = new byte[name.endsWith(".ts") ? 188 * 64 : name.endsWith(".vep") ? VIDEO_SIZE : 0];
        for (int i = 0; i < data.length; i++) data[i] = name.endsWith(".ts") ? (byte) (i % 188 == 0 ? 0x47 : i % 188 == 1 ? 0x1f : i % 188 == 3 ? 0x10 : 0xff) : (byte) (i * 31);
        for (int i = 0; name.endsWith(".vep") && i < 4; i++) data[VIDEO_SIZE - 4 + i] = (byte) (1024 >> (8 * i));
        if (name.endsWith(".ts")) {
            // a PAT naming one program and its PMT (no streams) lead: a player finds the program and prepares
            section(data, 0, 0, 0x00, 0xb0, 13, 0, 1, 0xc1, 0, 0, 0, 1, 0xe1, 0x00);
            section(data, 188, 0x100, 0x02, 0xb0, 13, 0, 1, 0xc1, 0, 0, 0xff, 0xff, 0xf0, 0x00);
        }
        return data.length == 0 ? null : data;
    }

    /** Puts a PSI section with its MPEG-2 CRC-32 into the TS packet at offset, on PID pid. */
    static void section(byte[] ts, int offset, int pid, int... section) {
        ts[offset + 1] = (byte) (0x40 | pid >> 8);
        ts[offset + 2] = (byte) pid;
        ts[offset + 4] = 0;
        int crc = -1;
        for (int i = 0; i < section.length; i++) {
            ts[offset + 5 + i] = (byte) section[i];
            crc ^= section[i] << 24;
            for (int b = 0; b < 8; b++) crc = crc < 0 ? crc << 1 ^ 0x04c11db7 : crc << 1;
        }
        for (int i = 0; i < 4; i++) ts[offset + 5 + section.length + i] = (byte) (crc >> (24 - 8 * i));
    }

    // ---- helpers ----

    long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A seed time (seconds from the start) as epoch seconds. */
    long at(JsonObject o, String key) {
        return now0 + lng(o, key);
    }

    List<JsonObject> all(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject ok(Object data) {
        return ok(data, "success");
    }

    static JsonObject ok(Object data, String msg) {
        return data == null ? err(0, msg) : with(err(0, msg), "data", data);
    }

    static JsonObject err(int code, String msg) {
        return obj("code", code, "msg", msg);
    }

    static JsonObject obj(Object... keysAndValues) {
        return with(new JsonObject(), keysAndValues);
    }

    /** Sets key, value pairs on o (values: JSON elements, strings, numbers, booleans) and returns it. */
    static JsonObject with(JsonObject o, Object... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            o.add((String) keysAndValues[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject d = new JsonObject();
        for (String k : keys) if (o.has(k)) d.add(k, o.get(k));
        return d;
    }

    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    static long lng(JsonObject o, String key) {
        return str(o, key).trim().matches("-?\\d+") ? Long.parseLong(str(o, key).trim()) : 0;
    }

    static int num(JsonObject o, String key) {
        return (int) lng(o, key);
    }

    static long lng(Map<String, String> p, String key) {
        String s = String.valueOf(p.get(key)).trim();
        return s.matches("-?\\d+") ? Long.parseLong(s) : 0;
    }

    static int num(Map<String, String> p, String key) {
        return (int) lng(p, key);
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
