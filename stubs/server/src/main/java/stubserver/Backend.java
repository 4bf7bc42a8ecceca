/*
 * Stand-in for the app's backend logic (the endpoints of app.net.api.ApiService, index.php?app=api&mod=..&act=..):
 * in-memory state seeded from stubs/server/seed.json, every reply computed from that state in the shapes the
 * model.entity classes parse. Nothing is ever bought here: only a test's own call to markBought gives a paid
 * item, and an SMS code can be read back only through smsCode.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.imageio.ImageIO;

public class Backend {
    static final String[] KINDS = {"video", "live", "classVideo"};
    static final int VIDEO_SIZE = 256 * 1024;

    final JsonObject seed;
    final String media;
    final long now0 = System.currentTimeMillis() / 1000;
    final Random random = new Random();
    final Map<Integer, JsonObject> items = new HashMap<>();      // lessons, lives, classes by id (ids are distinct)
    final Map<Integer, JsonObject> teachers = new HashMap<>();
    final Map<Integer, JsonObject> cates = new HashMap<>();
    final List<JsonObject> users = new ArrayList<>();
    final Map<String, JsonObject> sessions = new HashMap<>();    // oauth_token -> user
    final Map<String, String> smsCodes = new HashMap<>();        // act + phone -> code
    final Map<String, String> activationCodes = new HashMap<>(); // code -> "kind:id", from tests only
    final Set<String> owned = new HashSet<>();                   // "uid:kind:id": enrolled free items and bought ones
    final Set<String> collected = new HashSet<>();               // "uid:sctype:id"
    final List<JsonObject> studyLog = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<Long, Long> vipUntil = new HashMap<>();            // uid -> seconds, from tests only

    Backend(Reader seedReader) {
        seed = JsonParser.parseReader(seedReader).getAsJsonObject();
        media = seed.get("media").getAsString();
        for (String k : new String[]{"lessons", "lives", "classes"}) {
            for (JsonElement e : seed.getAsJsonArray(k)) {
                JsonObject o = e.getAsJsonObject();
                o.addProperty("kind", k.equals("lessons") ? 0 : k.equals("lives") ? 1 : 2);
                items.put(o.get("id").getAsInt(), o);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("teachers")) teachers.put(id(e), e.getAsJsonObject());
        addCates(seed.getAsJsonArray("categories"), 0);
        for (JsonElement e : seed.getAsJsonArray("users")) users.add(e.getAsJsonObject());
    }

    static Backend load() throws java.io.IOException {
        String path = System.getProperty("stub.seed", "stubs/server/seed.json");
        try (Reader r = Files.exists(Paths.get(path)) ? Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)
                : new InputStreamReader(Backend.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            return new Backend(r);
        }
    }

    void addCates(JsonArray list, int parent) {
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("parent", parent);
            cates.put(id(c), c);
            if (c.has("children")) addCates(c.getAsJsonArray("children"), id(c));
        }
    }

    // ---- test-only calls ----

    synchronized String smsCode(String phone) {
        for (Map.Entry<String, String> e : smsCodes.entrySet()) if (e.getKey().endsWith(":" + phone)) return e.getValue();
        return null;
    }

    synchronized void markBought(long uid, String kind, int id) {
        if ("vip".equals(kind)) {
            vipUntil.put(uid, now() + 86400L * id);
            return;
        }
        owned.add(uid + ":" + kind + ":" + id);
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("uid").getAsLong() == uid && o.get("pType").getAsString().equals(kind) && id(o.get("video_id")) == id
                    && o.get("status").getAsInt() == 0) o.addProperty("status", 1);
        }
    }

    synchronized void addActivationCode(String code, String kind, int id) {
        activationCodes.put(code, kind + ":" + id);
    }

    // ---- requests ----

    synchronized JsonObject handle(String mod, String act, Map<String, String> p, List<byte[]> files) {
        JsonObject user = sessions.get(p.get("oauth_token"));
        if (user != null && !String.valueOf(p.get("oauth_token_secret")).equals(str(user, "oauth_token_secret"))) user = null;
        String call = mod + "/" + act;
        if (user == null && !call.startsWith("Login/") && !call.startsWith("Teacher/") && !call.matches(
                "Video/(NewGetAllVideo|GetSearch|videoInfo|GetIntroOfVideo|GetVideoChapter|GetAllFileByChapterId|getVideoGroup"
                        + "|GetShareUrl|GetCourseOfClass|GetCourseListByClassIdByNew|RoofPlacement|getCourseVideo|GetVideoInfo|GetAllVideoOfVip"
                        + "|GetAllLiveOfVip|GetAllClassOfVip)|Live/(GetLiveListByStatus|GetIntro|Catalog|recommendLive|CheckLiveHaveAuth)"
                        + "|Comment/GetComment|Question/getQA|User/GetVipExplain|Version/feedback")) {
            return err(10000, "登录已失效，请重新登录");
        }
        long uid = user == null ? 0 : user.get("uid").getAsLong();
        int page = Math.max(1, num(p, "page")), count = p.containsKey("count") ? num(p, "count") : p.containsKey("limit") ? num(p, "limit") : 10;
        switch (call) {
            // ---- accounts ----
            case "Login/login": {
                JsonObject u = findUser(num(p, "teacherId"), p.get("uname"));
                if (u == null || !str(u, "password").equals(p.get("upwd"))) return err(500, "用户名或密码错误");
                return ok(login(u));
            }
            case "Login/GetWxLoginOpenIdByCode":
            case "Login/BindOldAccount": {
                String openid = p.get("openid");
                if (act.equals("BindOldAccount")) {
                    JsonObject u = findUser(num(p, "agencyId"), p.get("uname"));
                    if (u == null || !str(u, "password").equals(p.get("upwd"))) return err(500, "用户名或密码错误");
                    u.addProperty("openid", openid);
                    return ok(login(u));
                }
                for (JsonObject u : users) {
                    if (!isEmpty(openid) && openid.equals(str(u, "openid")) && num(u, "agencyId") == num(p, "agencyId")) return ok(login(u));
                }
                JsonObject fresh = new JsonObject();
                fresh.addProperty("type", "new");
                return ok(fresh, "该微信尚未绑定账号");
            }
            case "Login/getRegPhoneCode":
            case "Login/phoneGetPwd":
            case "Login/getBindCode": {
                String phone = p.get("phone");
                if (isEmpty(phone) || !phone.matches("1\\d{10}")) return err(2, "请输入正确的手机号");
                boolean known = findUser(num(p, "teacherId"), phone) != null;
                if (act.equals("phoneGetPwd") && !known) return err(2, "该手机号未注册");
                if (!act.equals("phoneGetPwd") && known) return err(2, "该手机号已注册");
                smsCodes.put(act + ":" + phone, String.format("%06d", random.nextInt(1000000)));
                return ok(null, "验证码已发送");
            }
            case "Login/app_regist": {
                JsonObject school = school(num(p, "agency"));
                String phone = p.get("phone");
                if (school == null || num(school, "open_register") != 1) return err(2, "该网校未开放注册");
                if (!checkCode("getRegPhoneCode", phone, p.get("code"))) return err(2, "验证码错误");
                if (findUser(num(school, "agencyId"), phone) != null) return err(2, "该手机号已注册");
                if (isEmpty(p.get("password")) || p.get("password").length() < 6) return err(2, "密码至少 6 位");
                JsonObject u = new JsonObject();
                long next = 1000;
                for (JsonObject x : users) next = Math.max(next, x.get("uid").getAsLong());
                u.addProperty("uid", next + 1);
                u.addProperty("agencyId", num(school, "agencyId"));
                u.addProperty("uname", "学员" + phone.substring(phone.length() - 4));
                u.addProperty("phone", phone);
                u.addProperty("password", p.get("password"));
                u.addProperty("sex", 0);
                u.addProperty("age", 0);
                u.addProperty("openid", p.containsKey("openid") ? p.get("openid") : "");
                u.addProperty("intro", "");
                users.add(u);
                JsonObject session = login(u), data = new JsonObject();
                data.add("oauth_token", session.get("oauth_token"));
                data.add("oauth_token_secret", session.get("oauth_token_secret"));
                return ok(data, "注册成功");
            }
            case "Login/savePwd": {
                JsonObject u = findUser(num(p, "teacherId"), p.get("phone"));
                if (u == null) return err(2, "该手机号未注册");
                if (!checkCode("phoneGetPwd", p.get("phone"), p.get("code"))) return err(2, "验证码错误");
                if (isEmpty(p.get("pwd")) || !p.get("pwd").equals(p.get("repwd"))) return err(2, "两次输入的密码不一致");
                u.addProperty("password", p.get("pwd"));
                return ok(null, "密码已重置");
            }
            case "User/show":
                return ok(userInfo(user));
            case "User/changeName":
            case "User/changeSex":
            case "User/changeAge": {
                String field = act.substring(6).toLowerCase();
                String value = p.get(field.equals("name") ? "uname" : field);
                if (isEmpty(value)) return err(2, "参数错误");
                if (field.equals("name")) user.addProperty("uname", value);
                else user.addProperty(field, num(p, field));
                return ok(null, "修改成功");
            }
            case "User/ChangePass":
                if (!str(user, "password").equals(p.get("oldpass"))) return err(2, "原密码错误");
                if (isEmpty(p.get("newpass"))) return err(2, "请输入新密码");
                user.addProperty("password", p.get("newpass"));
                return ok(null, "修改成功");
            case "User/bingPhone":
                if (!checkCode("getBindCode", p.get("phone"), p.get("code"))) return err(2, "验证码错误");
                if (findUser(num(user, "agencyId"), p.get("phone")) != null) return err(2, "该手机号已注册");
                user.addProperty("phone", p.get("phone"));
                return ok(null, "绑定成功");
            case "User/BindWx":
                if (isEmpty(p.get("openid"))) return err(2, "参数错误");
                user.addProperty("openid", p.get("openid"));
                return ok(new JsonPrimitive(p.get("openid")));
            case "User/upload_face": {
                if (files.isEmpty()) return err(2, "请选择图片");
                String name = "face" + uid + "_" + (uploads.size() + 1) + ".png";
                uploads.put(name, files.get(0));
                user.addProperty("userface", media + name);
                JsonObject data = new JsonObject();
                for (String k : new String[]{"big", "middle", "small"}) data.addProperty(k, media + name);
                return ok(data);
            }
            case "Version/feedback": {
                if (isEmpty(p.get("content"))) return err(2, "请输入反馈内容");
                JsonObject f = new JsonObject();
                f.addProperty("uid", uid);
                f.addProperty("contact", p.get("contact"));
                f.addProperty("content", p.get("content"));
                f.addProperty("images", files.size());
                feedback.add(f);
                return ok(null, "提交成功");
            }
            case "User/checkMyVip": {
                JsonObject school = school(num(user, "agencyId")), info = new JsonObject(), data = new JsonObject();
                long until = vipUntil.getOrDefault(uid, 0L);
                info.addProperty("userId", uid);
                info.addProperty("name", until > now() ? "会员" : "");
                info.addProperty("stime", until > now() ? now() : 0);
                info.addProperty("etime", until);
                info.addProperty("days", Math.max(0, (until - now()) / 86400));
                data.addProperty("status", until > now());
                data.add("info", info);
                data.add("vipList", school == null ? new JsonArray() : school.get("vipList"));
                return ok(data);
            }
            case "User/GetVipExplain":
                return ok(new JsonPrimitive(str(school(user == null ? 812 : num(user, "agencyId")), "vipExplain")));
            case "JHM/activate": {
                String grant = activationCodes.remove(p.get("jhm"));
                if (grant == null) return err(2, "激活码无效或已使用");
                owned.add(uid + ":" + grant);
                return ok(null, "激活成功");
            }
            // ---- schools ----
            case "Teacher/getAgency": {
                JsonArray list = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("schools")) {
                    if (!isEmpty(p.get("agency_name")) && str(e.getAsJsonObject(), "agency_name").contains(p.get("agency_name"))) {
                        list.add(schoolAuth(e.getAsJsonObject()));
                    }
                }
                return list.size() == 0 ? err(2, "没有找到该网校") : ok(list);
            }
            case "Teacher/NewGetAgencyAuth":
            case "Teacher/AboutAgency":
            case "Teacher/GetDistributInfo": {
                JsonObject s = school(num(p, "agency_id"));
                if (s == null) return err(2, "网校不存在");
                if (act.equals("NewGetAgencyAuth")) return ok(schoolAuth(s));
                if (act.equals("GetDistributInfo")) return ok(s.get("distribute"));
                JsonObject data = pick(s, "agencyId", "agency_name", "agency_intro");
                data.addProperty("agency_logo", media + str(s, "agency_logo"));
                return ok(data);
            }
            case "Teacher/getBanner": {
                JsonArray list = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("banners")) {
                    JsonObject b = e.getAsJsonObject().deepCopy();
                    b.addProperty("cover", media + str(b, "cover"));
                    list.add(b);
                }
                return ok(list);
            }
            case "User/getTeacherwatermark": {
                JsonObject s = school(num(p, "tech_id"));
                if (s == null) return err(2, "网校不存在");
                JsonObject w = s.getAsJsonObject("watermark").deepCopy();
                if (!str(w, "watermarkUrl").isEmpty()) w.addProperty("watermarkUrl", media + str(w, "watermarkUrl"));
                w.addProperty("time", String.valueOf(now()));
                return ok(w);
            }
            case "User/getTikuInfo": {
                JsonObject url = new JsonObject(), data = new JsonObject();
                for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("exam").entrySet()) url.addProperty(e.getKey(), media + e.getValue().getAsString());
                data.addProperty("tiKuHb", str(school(num(user, "agencyId")), "tiKuHb"));
                data.add("url", url);
                return ok(data);
            }
            // ---- lessons ----
            case "Video/RoofPlacement": {
                JsonObject data = new JsonObject(), rec = seed.getAsJsonObject("recommend");
                for (String k : KINDS) {
                    JsonArray list = new JsonArray();
                    for (JsonElement e : rec.getAsJsonArray(k)) list.add(card(items.get(id(e)), uid));
                    data.add(k, list);
                }
                return ok(data);
            }
            case "Live/recommendLive": {
                JsonObject data = new JsonObject();
                for (JsonObject o : list(1, null, -1, 0, uid)) {
                    if (liveStatus(o) < 2) {
                        data.add("live", card(o, uid));
                        break;
                    }
                }
                return ok(data);
            }
            case "Video/getVideoGroup":
                return ok(groups(seed.getAsJsonArray("categories")));
            case "Video/NewGetAllVideo": {
                JsonObject data = new JsonObject();
                JsonArray cate = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("categories")) cate.add(pickCate(e.getAsJsonObject()));
                data.add("cate", cate);
                data.add("list", cards(page(list(0, p.get("content"), p.containsKey("cate") ? num(p, "cate") : -1, num(p, "sort"), uid), page, 10), uid));
                return ok(data);
            }
            case "Video/GetSearch": {
                int kind = p.containsKey("type") ? java.util.Arrays.asList(KINDS).indexOf(p.get("type")) : -1;
                return ok(cards(page(list(kind, p.get("title"), p.containsKey("cate") ? num(p, "cate") : -1, num(p, "sort"), uid), page, count), uid));
            }
            case "Video/GetCourseOfClass":
                return ok(cards(page(list(2, p.get("title"), -1, 0, uid), page, count), uid));
            case "Live/GetLiveListByStatus": {
                List<JsonObject> lives = new ArrayList<>();
                for (JsonObject o : list(1, null, -1, 0, uid)) if (liveStatus(o) == num(p, "status")) lives.add(o);
                JsonObject data = new JsonObject();
                data.add("live", cards(page(lives, page, count), uid));
                return ok(data);
            }
            case "Video/GetAllVideoOfVip":
            case "Video/GetAllLiveOfVip":
            case "Video/GetAllClassOfVip": {
                List<JsonObject> vip = new ArrayList<>();
                for (JsonObject o : list(act.contains("Live") ? 1 : act.contains("Class") ? 2 : 0, null, -1, 0, uid)) if (num(o, "is_vip_free") == 1) vip.add(o);
                return ok(cards(vip, uid));
            }
            case "Video/GetMyCourse": {
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject o : list(java.util.Arrays.asList(KINDS).indexOf(p.get("type")), null, -1, 0, uid)) if (owns(uid, o)) mine.add(o);
                return ok(cards(page(mine, page, count), uid));
            }
            case "Video/videoInfo":
            case "Video/GetIntroOfVideo": {
                JsonObject o = items.get(num(p, act.equals("videoInfo") ? "vid" : "videoId"));
                if (o == null) return err(2, "课程不存在");
                JsonObject d = card(o, uid), t = teachers.get(num(o, "teacher_id"));
                int auth = num(d, "auth");
                d.addProperty("teacher", num(o, "teacher_id"));
                d.addProperty("onLearn", num(o, "learn"));
                d.addProperty("is_collection", isCollected(uid, o) ? 1 : 0);
                d.addProperty("isCollection", isCollected(uid, o) ? 1 : 0);
                d.addProperty("intro", str(o, "video_intro"));
                d.addProperty("video_intro", str(o, "video_intro"));
                d.addProperty("Tid", str(t, "id"));
                d.addProperty("TeacherIntro", str(t, "intro"));
                d.addProperty("TeacherPic", media + str(t, "pic"));
                d.addProperty("commentTotal", comments(o).size());
                d.addProperty("buyAuth", auth);
                d.addProperty("download", auth);
                d.addProperty("watch_online", auth);
                d.addProperty("overproof", 0);
                d.addProperty("infotext", "");
                d.addProperty("is_open_android", 1);
                d.addProperty("is_open_ios", 1);
                return ok(d);
            }
            case "Video/GetVideoChapter":
            case "Video/GetAllFileByChapterId":
            case "Video/getCourseVideo": {
                JsonObject o = items.get(num(p, act.equals("getCourseVideo") ? "course_id" : "courseId"));
                if (o == null || !o.has("chapters")) return err(2, "课程不存在");
                boolean auth = owns(uid, o);
                JsonArray chapters = new JsonArray();
                for (JsonElement c : o.getAsJsonArray("chapters")) {
                    JsonObject ch = pick(c.getAsJsonObject(), "id", "name");
                    JsonArray videos = new JsonArray();
                    for (JsonElement v : c.getAsJsonObject().getAsJsonArray("videos")) {
                        JsonObject vo = v.getAsJsonObject(), vi = pick(vo, "fid", "video_name", "probation", "video_key");
                        vi.add("id", vo.get("fid"));
                        vi.add("chapter", ch.get("id"));
                        vi.addProperty("resolution", "720P");
                        vi.addProperty("size", VIDEO_SIZE);
                        vi.addProperty("url", auth || num(vo, "probation") == 1 ? media + "v" + id(vo.get("fid")) + ".mp4" : "");
                        videos.add(vi);
                    }
                    if (act.equals("GetAllFileByChapterId") && id(ch.get("id")) == num(p, "chapterId")) return ok(videos);
                    ch.add("data", videos);
                    chapters.add(ch);
                }
                if (act.equals("GetVideoChapter")) {
                    for (JsonElement c : chapters) c.getAsJsonObject().remove("data");
                    return ok(chapters);
                }
                if (act.equals("GetAllFileByChapterId")) return err(2, "章节不存在");
                JsonObject data = new JsonObject(), authInfo = new JsonObject();
                authInfo.addProperty("download", auth ? 1 : 0);
                authInfo.addProperty("watch_online", auth ? 1 : 0);
                authInfo.addProperty("overproof", 0);
                data.addProperty("title", str(o, "video_title"));
                data.add("auth", authInfo);
                data.add("videolist", chapters);
                return ok(data);
            }
            case "Video/GetCourseListByClassIdByNew": {
                JsonObject c = items.get(num(p, "classId")), data = new JsonObject();
                if (c == null || num(c, "kind") != 2) return err(2, "班级不存在");
                data.add("video", new JsonArray());
                data.add("live", new JsonArray());
                for (String k : new String[]{"lessons", "lives"}) {
                    for (JsonElement e : c.getAsJsonArray(k)) data.getAsJsonArray(k.equals("lessons") ? "video" : "live").add(card(items.get(id(e)), uid));
                }
                return ok(data);
            }
            case "Video/GetVideoInfo": {
                JsonArray list = new JsonArray();
                for (String vid : String.valueOf(p.get("vid")).split(",")) {
                    JsonObject o = vid.trim().matches("\\d+") ? items.get(Integer.parseInt(vid.trim())) : null;
                    if (o == null) continue;
                    JsonObject d = card(o, uid), t = teachers.get(num(o, "teacher_id"));
                    d.addProperty("teacher", str(t, "name"));
                    d.addProperty("lecturer", str(t, "name"));
                    d.addProperty("onLearn", num(o, "learn"));
                    d.addProperty("video_intro", str(o, "video_intro"));
                    d.addProperty("download", String.valueOf(num(d, "auth")));
                    d.addProperty("watch_online", String.valueOf(num(d, "auth")));
                    d.addProperty("AuthCode", "");
                    JsonArray chapter = new JsonArray();
                    if (o.has("chapters")) for (JsonElement c : o.getAsJsonArray("chapters")) chapter.add(pick(c.getAsJsonObject(), "id", "name"));
                    d.add("chapter", chapter);
                    list.add(d);
                }
                return ok(list);
            }
            case "Video/GetShareUrl":
                return ok(new JsonPrimitive(media + "share_" + p.get("type") + "_" + num(p, "courseId") + ".html"));
            case "Order/BuyFreeCourse": {
                JsonObject o = items.get(num(p, "videoId"));
                if (o == null) return err(2, "课程不存在");
                if (!owns(uid, o) && o.get("v_price").getAsFloat() > 0) return err(2, "该课程需要购买");
                owned.add(uid + ":" + KINDS[num(o, "kind")] + ":" + id(o));
                return ok(new JsonPrimitive(true), "报名成功");
            }
            case "Video/collect": {
                JsonObject o = items.get(num(p, "source_id"));
                if (o == null) return err(2, "课程不存在");
                String key = uid + ":" + num(p, "sctype") + ":" + id(o);
                if (num(p, "type") == 1) collected.add(key);
                else collected.remove(key);
                return ok(new JsonPrimitive(true), num(p, "type") == 1 ? "收藏成功" : "已取消收藏");
            }
            case "User/GetCollectList": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject o : list(-1, null, -1, 0, uid)) if (collected.contains(uid + ":" + num(p, "type") + ":" + id(o))) list.add(o);
                return ok(cards(page(list, page, count), uid));
            }
            case "User/ReportMyLearn": {
                JsonObject o = items.get(num(p, "fid"));
                for (JsonObject i : items.values()) if (o == null && owner(i, num(p, "fid"))) o = i;
                if (o == null) return err(2, "课程不存在");
                for (int i = studyLog.size() - 1; i >= 0; i--) {
                    if (studyLog.get(i).get("uid").getAsLong() == uid && id(studyLog.get(i).get("id")) == id(o)) studyLog.remove(i);
                }
                JsonObject log = new JsonObject();
                log.addProperty("uid", uid);
                log.addProperty("id", id(o));
                log.addProperty("totalTime", Long.parseLong(p.getOrDefault("totalTime", "0")));
                studyLog.add(0, log);
                return ok(null, "已记录");
            }
            case "Video/GetRecentLog": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject e : studyLog) {
                    JsonObject o = items.get(id(e.get("id")));
                    if (e.get("uid").getAsLong() == uid && KINDS[num(o, "kind")].equals(p.get("type"))) list.add(o);
                }
                return ok(cards(page(list, page, count), uid));
            }
            case "Comment/GetComment":
            case "Comment/addComment": {
                JsonObject o = items.get(num(p, "courseId"));
                if (o == null) return err(2, "课程不存在");
                if (act.equals("addComment")) {
                    if (isEmpty(p.get("content"))) return err(2, "请输入评论内容");
                    JsonObject c = new JsonObject();
                    c.addProperty("courseId", id(o));
                    c.addProperty("type", num(p, "type"));
                    c.addProperty("uid", uid);
                    c.addProperty("content", p.get("content"));
                    c.addProperty("score", Math.max(1, Math.min(5, num(p, "score"))));
                    c.addProperty("respond", "");
                    c.addProperty("ctime", now() - now0);
                    seed.getAsJsonArray("comments").add(c);
                    return ok(new JsonPrimitive(true), "评论成功");
                }
                List<JsonObject> all = comments(o);
                JsonArray list = new JsonArray();
                float sum = 0;
                for (JsonObject c : all) sum += num(c, "score");
                for (JsonObject c : page(all, page, count)) {
                    JsonObject u = null, ci = pick(c, "content", "score", "respond");
                    for (JsonObject x : users) if (x.get("uid").getAsLong() == c.get("uid").getAsLong()) u = x;
                    ci.addProperty("nickname", str(u, "uname"));
                    ci.addProperty("face", u != null && u.has("userface") ? str(u, "userface") : media + "face.png");
                    ci.addProperty("ctime", now0 + c.get("ctime").getAsLong());
                    list.add(ci);
                }
                JsonObject data = new JsonObject();
                data.addProperty("score", all.isEmpty() ? 0 : sum / all.size());
                data.addProperty("count", all.size());
                data.add("list", list);
                return ok(data);
            }
            case "Question/getQA": {
                JsonArray list = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("qa")) if (str(e.getAsJsonObject(), "video_key").equals(p.get("video_key"))) list.add(e);
                return ok(list);
            }
            // ---- lives ----
            case "Live/GetIntro": {
                JsonObject o = items.get(num(p, "lid"));
                if (o == null || num(o, "kind") != 1) return err(2, "直播不存在");
                JsonObject t = teachers.get(num(o, "teacher_id")), d = pick(o, "video_intro", "teacher_id");
                d.addProperty("uid", num(t, "uid"));
                d.addProperty("teacherName", str(t, "name"));
                d.addProperty("teacherPic", media + str(t, "pic"));
                d.addProperty("teacherIntro", str(t, "intro"));
                return ok(d);
            }
            case "Live/Catalog": {
                JsonObject o = items.get(num(p, "lid"));
                if (o == null || num(o, "kind") != 1) return err(2, "直播不存在");
                JsonArray list = new JsonArray();
                for (JsonElement e : o.getAsJsonArray("sections")) {
                    JsonObject s = e.getAsJsonObject(), d = pick(s, "id", "title", "replayId");
                    int status = sectionStatus(s);
                    d.addProperty("start_time", now0 + s.get("start").getAsLong());
                    d.addProperty("status", status);
                    d.addProperty("liveId", id(o));
                    d.addProperty("agencyId", 812);
                    d.addProperty("replay", status == 2 && !str(s, "replayId").isEmpty() ? 1 : 0);
                    list.add(d);
                }
                return ok(list);
            }
            case "Live/CheckLiveHaveAuth": {
                JsonObject o = items.get(num(p, "lid"));
                return o == null ? err(2, "直播不存在") : ok(new JsonPrimitive(owns(uid, o)));
            }
            case "Live/GetPullUrl": {
                JsonObject o = items.get(num(p, "courseId"));
                if (o == null || num(o, "kind") != 1) return err(2, "直播不存在");
                if (!owns(uid, o)) return err(2, "您还没有购买该直播");
                JsonObject d = new JsonObject(), chat = new JsonObject();
                d.addProperty("pullUrl", media + "live_" + str(o, "roomId") + ".mp4");
                d.addProperty("ServerTime", now());
                d.addProperty("liveId", id(o));
                chat.addProperty("chat_une", "u" + uid);
                chat.addProperty("chat_pwd", p.get("oauth_token"));
                chat.addProperty("chat_nkn", str(user, "uname"));
                d.add("chat", chat);
                return ok(d);
            }
            case "Live/GetPlayUrl":
                for (JsonObject o : items.values()) {
                    if (num(o, "kind") != 1) continue;
                    for (JsonElement e : o.getAsJsonArray("sections")) {
                        JsonObject s = e.getAsJsonObject();
                        if (str(s, "replayId").isEmpty() || !str(s, "replayId").equals(p.get("replayId")) || sectionStatus(s) != 2) continue;
                        if (!owns(uid, o)) return err(2, "您还没有购买该直播");
                        JsonObject d = new JsonObject(), url = new JsonObject();
                        url.addProperty("playURL", media + str(s, "replayId") + ".mp4");
                        d.add("url", new JsonArray());
                        d.getAsJsonArray("url").add(url);
                        d.addProperty("replayId", str(s, "replayId"));
                        return ok(d);
                    }
                }
                return err(2, "回放不存在");
            // ---- orders, coupons, messages ----
            case "Order/MyOrderList":
            case "Order/OrderList": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("orders")) {
                    JsonObject o = e.getAsJsonObject();
                    if (o.get("uid").getAsLong() == uid && (act.equals("OrderList") ? num(o, "status") != 99 : num(o, "status") == num(p, "status"))) list.add(o);
                }
                JsonArray out = new JsonArray();
                for (JsonObject o : page(list, page, act.equals("OrderList") ? 10 : count)) {
                    JsonObject item = items.get(id(o.get("video_id"))), d = pick(o, "id", "oum", "pType", "video_id");
                    d.add("oid", o.get("id"));
                    d.addProperty("title", str(item, "video_title"));
                    d.addProperty("cover", media + "cover" + id(item) + ".png");
                    d.addProperty("price", item.get("v_price").getAsFloat());
                    d.addProperty("pay", item.get("v_price").getAsFloat());
                    d.addProperty("teacherName", str(teachers.get(num(item, "teacher_id")), "name"));
                    d.addProperty("agency_name", str(school(num(user, "agencyId")), "agency_name"));
                    d.addProperty("ctime", now0 + o.get("ctime").getAsLong());
                    d.addProperty("status", act.equals("OrderList") ? (num(o, "status") == 0 ? "待支付" : "已支付") : String.valueOf(num(o, "status")));
                    out.add(d);
                }
                return ok(out);
            }
            case "Order/CancelOrder":
            case "Order/CancelMyOrder":
                for (JsonElement e : seed.getAsJsonArray("orders")) {
                    JsonObject o = e.getAsJsonObject();
                    if (o.get("uid").getAsLong() == uid && (act.equals("CancelOrder") ? str(o, "oum").equals(p.get("oid")) : num(o, "id") == num(p, "oid"))) {
                        if (num(o, "status") != 0) return err(2, "该订单不能取消");
                        o.addProperty("status", 99);
                        return ok(null, "订单已取消");
                    }
                }
                return err(2, "订单不存在");
            case "User/getCouponList": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("coupons")) {
                    JsonObject c = e.getAsJsonObject();
                    int state = num(c, "used") == 1 ? 1 : now0 + c.get("end").getAsLong() < now() ? 2 : 0;
                    if (c.get("uid").getAsLong() == uid && state == num(p, "type")) list.add(c);
                }
                JsonArray out = new JsonArray();
                for (JsonObject c : page(list, page, count)) {
                    JsonObject d = c.deepCopy();
                    d.addProperty("type", num(p, "type"));
                    d.addProperty("start_time", now0 + c.get("start").getAsLong());
                    d.addProperty("end_time", now0 + c.get("end").getAsLong());
                    out.add(d);
                }
                return ok(out);
            }
            case "User/changeCoupon":
                for (JsonElement e : seed.getAsJsonArray("coupons")) {
                    JsonObject c = e.getAsJsonObject();
                    if (!isEmpty(p.get("discount_code")) && p.get("discount_code").equals(str(c, "discount_code"))) {
                        if (c.get("uid").getAsLong() != 0) return err(2, "该兑换码已被使用");
                        c.addProperty("uid", uid);
                        return ok(new JsonPrimitive(true), "兑换成功");
                    }
                }
                return err(2, "兑换码无效");
            case "Message/GetMyMsg": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("messages")) {
                    JsonObject m = e.getAsJsonObject();
                    if ((m.get("uid").getAsLong() == 0 || m.get("uid").getAsLong() == uid) && (isEmpty(p.get("msgSystem")) || str(m, "system").equals(p.get("msgSystem")))) list.add(m);
                }
                JsonArray out = new JsonArray();
                for (JsonObject m : page(list, page, count)) {
                    JsonObject d = pick(m, "id", "title", "abbreviation", "message");
                    d.addProperty("ctime", now0 + m.get("ctime").getAsLong());
                    out.add(d);
                }
                return ok(out);
            }
            default:
                return err(404, "接口不存在: " + call);
        }
    }

    // ---- lessons ----

    /** Items of one kind (-1: all), filtered by title and category, sorted as SortType says. */
    List<JsonObject> list(int kind, String title, int cate, int sort, long uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items.values()) {
            if ((kind < 0 || num(o, "kind") == kind) && (isEmpty(title) || str(o, "video_title").contains(title)) && (cate <= 0 || inCate(num(o, "cate"), cate))) out.add(o);
        }
        final int order = sort;
        out.sort(new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                switch (order) {
                    case 1: return Integer.compare(num(b, "ctime"), num(a, "ctime"));
                    case 2: return Integer.compare(num(b, "learn"), num(a, "learn"));
                    case 3: return Float.compare(a.get("v_price").getAsFloat(), b.get("v_price").getAsFloat());
                    case 4: return Float.compare(b.get("v_price").getAsFloat(), a.get("v_price").getAsFloat());
                    default: return Integer.compare(id(a), id(b));
                }
            }
        });
        return out;
    }

    boolean inCate(int cate, int wanted) {
        for (JsonObject c = cates.get(cate); c != null; c = cates.get(num(c, "parent"))) if (id(c) == wanted) return true;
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

    /** One item as every list entity reads it (RecordLessonInfo, LiveDto, ClassLessonInfo, MyLessonInfo, ...). */
    JsonObject card(JsonObject o, long uid) {
        int kind = num(o, "kind");
        JsonObject d = pick(o, "id", "video_title", "v_price", "is_vip_free", "teacher_id", "learn", "live_type", "roomId");
        JsonObject t = teachers.get(num(o, "teacher_id")), c = cates.get(num(o, "cate"));
        d.addProperty("cover", media + "cover" + id(o) + ".png");
        d.addProperty("is_best", o.has("is_best") ? str(o, "is_best") : "0");
        d.addProperty("teacherName", str(t, "name"));
        d.addProperty("teacherPic", media + str(t, "pic"));
        d.addProperty("TeacherUid", str(t, "uid"));
        d.addProperty("agencyId", 812);
        d.addProperty("auth", owns(uid, o) ? 1 : 0);
        d.addProperty("lesson_type", kind + 1);
        d.addProperty("type", KINDS[kind]);
        d.addProperty("way", 0);
        d.addProperty("ctime", now0 + (o.has("ctime") ? o.get("ctime").getAsLong() : 0));
        d.addProperty("category", str(c, "title"));
        d.addProperty("fullcategorypath", str(c, "title"));
        int files = 0;
        if (o.has("chapters")) for (JsonElement ch : o.getAsJsonArray("chapters")) files += ch.getAsJsonObject().getAsJsonArray("videos").size();
        d.addProperty("fileNums", files);
        if (kind == 1) {
            JsonArray sections = o.getAsJsonArray("sections");
            long start = 0;
            for (JsonElement e : sections) if (start == 0 && sectionStatus(e.getAsJsonObject()) < 2) start = now0 + e.getAsJsonObject().get("start").getAsLong();
            d.addProperty("status", liveStatus(o));
            d.addProperty("startTime", start != 0 ? start : now0 + sections.get(sections.size() - 1).getAsJsonObject().get("start").getAsLong());
            d.addProperty("live_number", sections.size());
            d.addProperty("devices", "");
        }
        if (kind == 2) d.addProperty("courseNum", o.getAsJsonArray("lessons").size() + o.getAsJsonArray("lives").size());
        return d;
    }

    int sectionStatus(JsonObject s) {
        long start = now0 + s.get("start").getAsLong();
        return now() < start ? 0 : now() < start + s.get("duration").getAsLong() ? 1 : 2;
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
        if (owned.contains(uid + ":" + KINDS[num(o, "kind")] + ":" + id(o))) return true;
        if (num(o, "is_vip_free") == 1 && vipUntil.getOrDefault(uid, 0L) > now()) return true;
        for (JsonObject c : items.values()) {
            if (num(c, "kind") == 2 && owned.contains(uid + ":classVideo:" + id(c))
                    && (c.getAsJsonArray("lessons").contains(o.get("id")) || c.getAsJsonArray("lives").contains(o.get("id")))) return true;
        }
        return false;
    }

    /** Whether a video file id or a live section id belongs to this item. */
    boolean owner(JsonObject o, int fid) {
        if (o.has("sections")) for (JsonElement s : o.getAsJsonArray("sections")) if (num(s.getAsJsonObject(), "id") == fid) return true;
        if (o.has("chapters")) for (JsonElement c : o.getAsJsonArray("chapters")) {
            for (JsonElement v : c.getAsJsonObject().getAsJsonArray("videos")) if (num(v.getAsJsonObject(), "fid") == fid) return true;
        }
        return false;
    }

    boolean isCollected(long uid, JsonObject o) {
        for (int t : new int[]{2, 6, 7}) if (collected.contains(uid + ":" + t + ":" + id(o))) return true;
        return false;
    }

    List<JsonObject> comments(JsonObject o) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("comments")) if (num(e.getAsJsonObject(), "courseId") == id(o)) out.add(0, e.getAsJsonObject());
        return out;
    }

    JsonArray groups(JsonArray list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject(), g = pickCate(c);
            if (c.has("children")) g.add("childlist", groups(c.getAsJsonArray("children")));
            out.add(g);
        }
        return out;
    }

    static JsonObject pickCate(JsonObject c) {
        JsonObject g = new JsonObject();
        g.add("zy_video_category_id", c.get("id"));
        g.add("id", c.get("id"));
        g.add("title", c.get("title"));
        return g;
    }

    // ---- accounts and schools ----

    JsonObject findUser(int agencyId, String account) {
        for (JsonObject u : users) {
            if (num(u, "agencyId") == agencyId && account != null && (account.equals(str(u, "phone")) || account.equals(str(u, "uname")))) return u;
        }
        return null;
    }

    boolean checkCode(String act, String phone, String code) {
        String sent = smsCodes.get(act + ":" + phone);
        if (sent == null || !sent.equals(code)) return false;
        smsCodes.remove(act + ":" + phone);
        return true;
    }

    /** A new session for the user; the reply is the user's data with its tokens. */
    JsonObject login(JsonObject u) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        u.addProperty("oauth_token", token);
        u.addProperty("oauth_token_secret", Long.toHexString(random.nextLong()));
        sessions.values().remove(u);
        sessions.put(token, u);
        return userInfo(u);
    }

    JsonObject userInfo(JsonObject u) {
        JsonObject d = pick(u, "uid", "uname", "phone", "sex", "age", "openid", "intro", "oauth_token", "oauth_token_secret");
        d.addProperty("login", str(u, "phone"));
        d.addProperty("userface", u.has("userface") ? str(u, "userface") : media + "face.png");
        d.addProperty("headpic", str(d, "userface"));
        d.addProperty("type", "old");
        return d;
    }

    JsonObject school(int agencyId) {
        for (JsonElement e : seed.getAsJsonArray("schools")) if (num(e.getAsJsonObject(), "agencyId") == agencyId) return e.getAsJsonObject();
        return null;
    }

    static JsonObject schoolAuth(JsonObject s) {
        return pick(s, "agency_name", "agencyId", "open_password", "open_register", "login_way");
    }

    /** The API host of the school with this name, as the domain list answers it; null if none. */
    synchronized String domainFor(String name) {
        for (JsonElement e : seed.getAsJsonArray("schools")) if (str(e.getAsJsonObject(), "agency_name").equals(name)) return str(e.getAsJsonObject(), "host");
        return null;
    }

    /** The files the replies' URLs name: uploads as sent, one-colour PNGs, small pages and video bytes; null if none. */
    synchronized byte[] file(String name) throws java.io.IOException {
        if (uploads.containsKey(name)) return uploads.get(name);
        if (name.endsWith(".png")) {
            BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, 0x404040 | (name.hashCode() & 0xbfbfbf));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        }
        if (name.endsWith(".html")) {
            return ("<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>" + name + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
        }
        if (!name.endsWith(".mp4")) return null;
        byte[] video = new byte[VIDEO_SIZE];
        for (int i = 0; i < video.length; i++) video[i] = (byte) (i * 31 + name.length());
        return video;
    }

    // ---- helpers ----

    long now() {
        return System.currentTimeMillis() / 1000;
    }

    static JsonObject ok(JsonElement data) {
        return ok(data, "success");
    }

    static JsonObject ok(JsonElement data, String msg) {
        JsonObject r = err(0, msg);
        if (data != null) r.add("data", data);
        return r;
    }

    static JsonObject err(int code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        return r;
    }

    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject d = new JsonObject();
        for (String k : keys) if (o.has(k)) d.add(k, o.get(k));
        return d;
    }

    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    static int num(JsonObject o, String key) {
        String s = str(o, key);
        return s.matches("-?\\d+") ? Integer.parseInt(s) : 0;
    }

    static int num(Map<String, String> p, String key) {
        String s = p.get(key);
        return s != null && s.trim().matches("-?\\d+") ? Integer.parseInt(s.trim()) : 0;
    }

    static int id(JsonElement e) {
        return e.isJsonObject() ? num(e.getAsJsonObject(), "id") : e.getAsInt();
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
