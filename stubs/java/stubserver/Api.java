// 替身 (stand-in) for the school backend's endpoints: mbAPI (index.php?ac=mbAPI&ts=…, error_code 1 = 成功) and /api/… (status_code 0 = 成功, 10105 = 未登录), on in-memory data.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class Api {
    static JsonObject db;
    static final Map<String, String> tokens = new HashMap<>(); // token → 用户 id

    static synchronized void load() throws Exception {
        try (Reader r = new InputStreamReader(new FileInputStream(System.getProperty("stub.data", "stubs/data.json")), StandardCharsets.UTF_8)) {
            db = new Gson().fromJson(r, JsonObject.class);
        }
        tokens.clear();
    }

    // ---------- 小工具 ----------
    static JsonArray a(String k) { return db.getAsJsonArray(k); }

    static JsonArray a(JsonObject o, String k) { return o.getAsJsonArray(k); }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        try { return Integer.parseInt(s(o, k)); } catch (NumberFormatException e) { return 0; }
    }

    static JsonObject find(JsonArray list, String k, String v) {
        for (JsonElement e : list) if (s(e.getAsJsonObject(), k).equals(v)) return e.getAsJsonObject();
        return null;
    }

    static JsonObject find(String list, String k, String v) { return find(a(list), k, v); }

    static List<JsonObject> where(String list, String k, String v) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : a(list)) if (s(e.getAsJsonObject(), k).equals(v)) r.add(e.getAsJsonObject());
        return r;
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) {
            Object v = kv[n + 1];
            o.add((String) kv[n], v instanceof JsonElement ? (JsonElement) v : v == null ? JsonNull.INSTANCE
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static JsonObject copy(JsonObject src, String... drop) {
        JsonObject c = src.deepCopy();
        for (String d : drop) c.remove(d);
        return c;
    }

    static JsonObject mb(int code, String msg) { return o("error_code", code, "message", msg, "Message", msg); }

    static JsonObject ok(String msg, JsonElement items) { return o("status_code", 0, "message", msg, "items", items); }

    static JsonObject fail(String msg) { return o("status_code", 1, "message", msg); }

    static long now() { return System.currentTimeMillis() / 1000; }

    static String next(String list) {
        int m = 0;
        for (JsonElement e : a(list)) m = Math.max(m, i(e.getAsJsonObject(), "id"));
        return String.valueOf(m + 1);
    }

    /** mbAPI 按 userid（或 token）认人；/api 按 token 认人 */
    static JsonObject user(Map<String, String> p) {
        String id = tokens.get(p.get("token"));
        if (id == null) id = p.get("userid");
        return id == null ? null : find("teachers", "id", id);
    }

    // ---------- 路由 ----------
    static synchronized Object call(String path, Map<String, String> p) {
        if (path.endsWith("/index.php")) return mbapi(String.valueOf(p.get("ts")), p);
        if (path.equals("/thirdparty/privacy/policy"))
            return "<html><head><meta charset=\"utf-8\"><title>用户协议和隐私条款</title></head><body>" + s(db, "privacy") + "</body></html>";
        if (path.startsWith("/files/")) { // 上传（批改图）存下的文件
            try { return java.nio.file.Files.readAllBytes(new java.io.File(System.getProperty("stub.files", "target/stub-files"), new java.io.File(path).getName()).toPath()); } catch (java.io.IOException e) { return null; }
        }
        if (!path.startsWith("/api/")) return null;
        if (path.equals("/api/password")) return password(p); // 不带 token：凭手机号和原密码
        String uid = tokens.get(p.get("token"));
        if (uid == null) return o("status_code", 10105, "message", "登录已失效，请重新登录");
        JsonObject u = find("teachers", "id", uid);
        switch (path) {
            case "/api/aboutus": return ok("获取成功", o("text", s(db, "about")));
            case "/api/question/params": return ok("获取成功", copy(db.getAsJsonObject("questionnaire"), "answers"));
            case "/api/question/create": return questionCreate(u, p);
            case "/api/school/mobile/list": return schools(u);
            case "/api/user/cache": return userCache(u, p);
            case "/api/user/mobile/edit": return emailEdit(u, p);
            case "/api/tencent/file/upload": return fileUpload(u, p);
            case "/api/user/update/headimage": return headImage(u, p);
            case "/api/subject/mobile/score/reporting": return reports(u, p);
            case "/api/subject/mobile/score/reporting/detail": return report(u, p);
            case "/api/training/apply/diploma": return diploma(u, p);
            case "/api/training/principal/audit/info": return auditInfo(u, p);
            case "/api/training/principal/audit/submit": return auditSubmit(u, p);
            case "/api/message/list": return messages(u);
            case "/api/user/certificate": return certificates(u);
            case "/api/training/teacher/apply": return apply(p);
        }
        return null;
    }

    static JsonObject mbapi(String ts, Map<String, String> p) {
        if (ts.equals("login")) return login(p);
        if (ts.equals("getcoskey")) return cosKey();
        JsonObject u = user(p);
        if (u == null) return mb(0, "用户不存在，请重新登录");
        switch (ts) {
            case "thInfo": return thInfo(u);
            case "mytrainning_test": return test(u, p);
            case "mytrainning_test_submit": return testSubmit(u, p);
            case "cancellation": return cancellation(p);
            case "mylive": return lives(u);
            case "mytrainning": return trainings(u);
            case "myclass": return classes(u);
            case "classmembers": return members(p);
            case "hwlist": return hwlist(p);
            case "dayhomework": return dayHomework(p);
            case "hwinfo": return hwinfo(p);
            case "correcthomework": return correct(p);
            case "liveinfo": return liveInfo(p);
        }
        return mb(0, "未知接口 " + ts);
    }

    // ---------- 登录与个人信息 ----------
    static JsonObject login(Map<String, String> p) {
        JsonObject u = find("teachers", "phone", String.valueOf(p.get("phone")));
        if (u == null || !s(u, "password").equals(p.get("password"))) return mb(0, "账号或密码错误");
        tokens.values().remove(s(u, "id")); // 一个账号只保留最新的登录
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(u, "id"));
        JsonObject r = mb(1, "登录成功");
        r.add("items", o("token", token, "userid", s(u, "id"), "user_id", s(u, "id"), "usersig", "sig" + s(u, "id") + token.substring(0, 8),
                "phone", s(u, "phone"), "realname", s(u, "realname"), "roletype", s(u, "roletype"), "roleid", s(u, "roletype"),
                "school_code", s(u, "school_code"), "brand_id", s(u, "brand_id")));
        return r;
    }

    static JsonObject thInfo(JsonObject u) {
        JsonObject sc = find("schools", "school_code", s(u, "school_code"));
        JsonArray brands = new JsonArray();
        if (sc != null) for (JsonElement e : a(sc, "school_brand")) {
            JsonObject b = e.getAsJsonObject();
            brands.add(o("brandid", i(b, "brand_id"), "brand", s(b, "name")));
        }
        JsonObject r = mb(1, "获取成功");
        r.add("userinfo", o("userid", s(u, "id"), "mobile", s(u, "phone"), "realname", s(u, "realname"), "email", s(u, "email"),
                "path", s(u, "path"), "roletype", s(u, "roletype"), "cid", s(sc, "cid"), "cname", s(sc, "name"), "brandid", brands));
        return r;
    }

    static JsonObject password(Map<String, String> p) {
        JsonObject u = find("teachers", "phone", String.valueOf(p.get("phone")));
        String pw = p.get("password");
        if (u == null) return fail("该手机号未注册");
        if (!s(u, "password").equals(p.get("old_password"))) return fail("原密码错误");
        if (pw == null || pw.length() < 6) return fail("新密码至少6位");
        if (!pw.equals(p.get("re_password"))) return fail("两次输入的密码不一致");
        u.addProperty("password", pw);
        return ok("密码修改成功", new JsonObject());
    }

    static JsonObject emailEdit(JsonObject u, Map<String, String> p) {
        String email = p.get("email");
        if (email == null || !email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) return fail("邮箱格式不正确");
        u.addProperty("email", email);
        return ok("邮箱修改成功", new JsonObject());
    }

    // ---------- 头像：云存储密钥、登记文件、换头像 ----------
    static JsonObject cosKey() {
        long t = now();
        return ok("获取成功", o("credentials", o("tmpSecretId", "AKID" + UUID.randomUUID().toString().replace("-", ""),
                "tmpSecretKey", UUID.randomUUID().toString().replace("-", ""), "sessionToken", UUID.randomUUID().toString()),
                "startTime", t, "expiredTime", t + 1800));
    }

    static JsonObject fileUpload(JsonObject u, Map<String, String> p) {
        String key = p.get("tencent_key");
        if (key == null || key.isEmpty()) return fail("文件不能为空");
        JsonObject f = o("id", Integer.parseInt(next("files")), "userid", s(u, "id"), "type", String.valueOf(p.get("type")), "tencent_key", key);
        a("files").add(f);
        return ok("上传成功", o("id", f.get("id"), "tencent_key", key));
    }

    static JsonObject headImage(JsonObject u, Map<String, String> p) {
        JsonObject f = find("files", "id", String.valueOf(p.get("file_id")));
        if (f == null || !s(f, "userid").equals(s(u, "id"))) return fail("文件不存在");
        u.addProperty("path", s(f, "tencent_key"));
        return ok("头像修改成功", new JsonObject());
    }

    // ---------- 校区 ----------
    static JsonObject schools(JsonObject u) {
        JsonArray items = new JsonArray();
        for (JsonElement c : a(u, "schools")) {
            JsonObject sc = find("schools", "school_code", c.getAsString());
            JsonArray brands = new JsonArray();
            for (JsonElement e : a(sc, "school_brand")) {
                JsonObject b = e.getAsJsonObject();
                brands.add(o("brand_id", s(b, "brand_id"), "school_code", s(sc, "school_code"), "brand", o("name", s(b, "name"))));
            }
            items.add(o("school_code", s(sc, "school_code"), "school", o("name", s(sc, "name"), "school_brand", brands)));
        }
        return ok("获取成功", items);
    }

    static JsonObject userCache(JsonObject u, Map<String, String> p) {
        String code = String.valueOf(p.get("school_code")), brand = p.get("brand_id") == null ? "0" : p.get("brand_id");
        JsonObject sc = find("schools", "school_code", code);
        if (sc == null || !a(u, "schools").contains(new JsonPrimitive(code))) return fail("校区不存在");
        if (!brand.equals("0") && find(a(sc, "school_brand"), "brand_id", brand) == null) return fail("该校区没有这个品牌");
        u.addProperty("school_code", code);
        u.addProperty("brand_id", brand);
        return ok("切换成功", o("school_code", code, "brand_id", brand));
    }

    // ---------- 关于我们、问卷 ----------
    static JsonObject questionCreate(JsonObject u, Map<String, String> p) {
        JsonObject q = db.getAsJsonObject("questionnaire");
        String v = p.get("option_value");
        if (v == null || v.isEmpty()) return fail("至少选择一项");
        String[] ids = v.split(",");
        if (ids.length > 3) return fail("最多可以选择3项");
        JsonArray opts = new JsonArray();
        for (String id : ids) {
            int n;
            try { n = Integer.parseInt(id.trim()); } catch (NumberFormatException e) { return fail("选项不存在"); }
            if (n < 0 || n >= a(q, "option").size()) return fail("选项不存在");
            opts.add(n);
        }
        a(q, "answers").add(o("userid", s(u, "id"), "option_value", opts, "content", p.get("content"), "addtime", now()));
        return ok("提交成功，感谢您的反馈", new JsonObject());
    }

    // ---------- 师训成绩报告 ----------
    static JsonObject reports(JsonObject u, Map<String, String> p) {
        String code = p.get("school_code");
        JsonArray items = new JsonArray();
        for (JsonObject r : where("reports", "userid", s(u, "id")))
            if (find("schools", "school_code", code) == null || s(r, "school_code").equals(code)) items.add(copy(r, "userid"));
        return ok("获取成功", items);
    }

    static JsonObject report(JsonObject u, Map<String, String> p) {
        JsonObject r = find("reports", "id", String.valueOf(p.get("id")));
        if (r == null || !s(r, "userid").equals(s(u, "id"))) return fail("报告不存在");
        return ok("获取成功", copy(r, "userid"));
    }

    static JsonObject diploma(JsonObject u, Map<String, String> p) {
        JsonObject r = find("reports", "id", String.valueOf(p.get("id")));
        if (r == null || !s(r, "userid").equals(s(u, "id"))) return fail("报告不存在");
        if (i(r, "graduation_card_id") > 0) return fail("已获得毕业证，无需重复申请");
        if (i(r, "is_qualified") != 1) return fail("成绩不合格，暂不能申请毕业证");
        r.addProperty("graduation_card_id", String.valueOf(20000 + i(r, "id")));
        return ok("申请成功，已获得毕业证", new JsonObject());
    }

    // ---------- 消息、师训报名审核（报名按消息 id 存取）、证书 ----------
    static JsonObject messages(JsonObject u) {
        JsonArray list = new JsonArray();
        for (JsonObject m : where("messages", "to", s(u, "id")))
            list.add(o("id", s(m, "id"), "message", s(m, "message"), "is_audit", s(m, "is_audit"), "is_examine", s(m, "is_examine")));
        return ok("获取成功", o("list", list));
    }

    static JsonObject registration(JsonObject u, Map<String, String> p) {
        JsonObject m = find("messages", "id", String.valueOf(p.get("id")));
        return m == null || !s(m, "to").equals(s(u, "id")) || !m.has("reg") ? null : m;
    }

    static JsonObject auditInfo(JsonObject u, Map<String, String> p) {
        JsonObject m = registration(u, p);
        if (m == null) return fail("报名信息不存在");
        m.addProperty("is_examine", "1");
        JsonObject c = m.getAsJsonObject("reg").deepCopy();
        c.add("school", o("name", s(find("schools", "school_code", s(c, "school_code")), "name")));
        return ok("获取成功", c);
    }

    static JsonObject auditSubmit(JsonObject u, Map<String, String> p) {
        JsonObject m = registration(u, p);
        if (m == null) return fail("报名信息不存在");
        if (i(m, "is_audit") != 1) return fail("该报名已审核，请勿重复提交");
        String st = String.valueOf(p.get("status"));
        if (!st.equals("0") && !st.equals("1")) return fail("审核状态不正确");
        m.addProperty("is_audit", st.equals("1") ? "2" : "3");
        return ok(st.equals("1") ? "审核通过" : "已驳回", new JsonObject());
    }

    static JsonObject apply(Map<String, String> p) {
        JsonObject m = find("messages", "id", String.valueOf(p.get("id")));
        if (m == null || !m.has("reg")) return fail("报名信息不存在");
        if (p.get("name") == null || p.get("name").trim().isEmpty() || !String.valueOf(p.get("id_card")).matches("\\d{17}[\\dXx]")) return fail("请填写姓名和正确的身份证号");
        for (String k : new String[]{"name", "sex", "id_card", "position_text", "qq", "wx", "education_text", "teaching_age", "class_semester", "grade_text"})
            if (p.containsKey(k)) m.getAsJsonObject("reg").addProperty(k, p.get(k));
        m.addProperty("is_audit", "1");
        return ok("提交成功", new JsonObject());
    }

    static JsonObject certificates(JsonObject u) {
        JsonArray items = new JsonArray();
        for (JsonObject c : where("certificates", "userid", s(u, "id"))) items.add(copy(c, "userid"));
        for (JsonObject r : where("reports", "userid", s(u, "id"))) // 申请到的毕业证
            if (i(r, "graduation_card_id") > 0) items.add(o("name", s(r.getAsJsonObject("subject"), "name") + "毕业证",
                    "number", "SX" + s(r, "graduation_card_id"), "time", s(r, "completion_end_time")));
        return ok("获取成功", items);
    }

    // ---------- 首页直播课、发现页培训、班级 ----------
    static JsonObject list(JsonArray l) {
        JsonObject r = mb(1, "获取成功");
        r.add("list", l);
        return r;
    }

    static boolean mine(JsonObject x, JsonObject u) { return a(x, "userids").contains(new JsonPrimitive(s(u, "id"))); }

    static JsonObject lives(JsonObject u) {
        JsonArray l = new JsonArray();
        for (JsonElement e : a("lives")) {
            JsonObject v = e.getAsJsonObject();
            if (!mine(v, u)) continue;
            long st = now() + i(v, "start_in"); // 数据里按“距现在多少秒开始”存
            JsonObject c = copy(v, "userids", "start_in", "length", "classid", "files");
            c.addProperty("stime", st);
            c.addProperty("etime", st + i(v, "length"));
            l.add(c);
        }
        return list(l);
    }

    static JsonObject trainings(JsonObject u) {
        JsonArray l = new JsonArray();
        for (JsonElement e : a("trainings")) {
            JsonObject t = e.getAsJsonObject();
            if (!mine(t, u)) continue;
            JsonObject c = copy(t, "userids", "questions", "times", "pass");
            JsonObject res = result(u, s(t, "id"), i(t, "isv") == -1 ? "2" : "1");
            c.addProperty("ks_ispass", res == null ? 0 : i(res, "ispass"));
            l.add(c);
        }
        return list(l);
    }

    static JsonObject classes(JsonObject u) {
        JsonArray l = new JsonArray();
        for (JsonElement e : a("classes")) {
            JsonObject k = e.getAsJsonObject();
            if (!mine(k, u)) continue;
            JsonObject c = copy(k, "userids");
            long t = now();
            c.addProperty("xsnum", where("members", "classid", s(k, "id")).size());
            c.addProperty("statusStyle", t < i(k, "stime") ? 1 : t <= i(k, "etime") ? 2 : 3);
            l.add(c);
        }
        return list(l);
    }

    // ---------- 班级成员、作业批改、直播课堂信息 ----------
    static String day(long sec) { return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(sec * 1000)); }

    /** 一份作业：课后作业 gc_id 1 按 classid+lessonid 存；每日作业 gc_id 2 按“几天前”存（日期和提交时间由此算出） */
    static long addtime(JsonObject h) { return h.has("days_ago") ? now() - i(h, "days_ago") * 86400L : i(h, "addtime"); }

    /** 主观题（tkstyle 5）都批过了（有对错或评语）才算已批改 */
    static int isty(JsonObject h) {
        for (JsonElement e : a(h, "records")) {
            JsonObject q = e.getAsJsonObject();
            if (i(q, "tkstyle") == 5 && i(q, "isright") == 0 && s(q, "comment").isEmpty()) return 1;
        }
        return 2;
    }

    static JsonObject homework(String classid, String xsid, String gc, String lessonOrDate) {
        JsonObject last = null;
        for (JsonElement e : a("homework")) {
            JsonObject h = e.getAsJsonObject();
            if (!s(h, "xsid").equals(xsid) || !s(h, "gc_id").equals(gc) || !classid.isEmpty() && !s(h, "classid").equals(classid)) continue;
            if (gc.equals("1") ? s(h, "lessonid").equals(lessonOrDate) : lessonOrDate == null || day(addtime(h)).equals(lessonOrDate))
                if (last == null || addtime(h) > addtime(last)) last = h;
        }
        return last;
    }

    static JsonObject members(Map<String, String> p) {
        JsonArray l = new JsonArray();
        for (JsonObject m : where("members", "classid", String.valueOf(p.get("classid")))) {
            int n = 0;
            for (JsonElement e : a("homework")) {
                JsonObject h = e.getAsJsonObject();
                if (s(h, "xsid").equals(s(m, "xsid")) && s(h, "classid").equals(s(m, "classid")) && s(h, "gc_id").equals("1")) n++;
            }
            JsonObject c = copy(m, "classid");
            c.addProperty("hwnum", n);
            l.add(c);
        }
        return list(l);
    }

    static JsonObject hwlist(Map<String, String> p) {
        String gc = String.valueOf(p.get("gc_id")), cls = String.valueOf(p.get("classid"));
        JsonArray l = new JsonArray();
        for (JsonObject m : where("members", "classid", cls)) {
            JsonObject h = homework(cls, s(m, "xsid"), gc, gc.equals("1") ? p.get("lessonid") : null);
            l.add(o("xsid", s(m, "xsid"), "name", s(m, "name"), "isty", h == null ? 0 : isty(h), "addtime", h == null ? 0 : addtime(h)));
        }
        return list(l);
    }

    static JsonObject dayHomework(Map<String, String> p) {
        long t;
        try { t = Long.parseLong(String.valueOf(p.get("time")).trim()); } catch (NumberFormatException e) { t = now(); }
        if (t > 100000000000L) t /= 1000;
        JsonArray l = new JsonArray();
        for (int d = 0; d < 7; d++) { // 最近 7 天
            String date = day(t - d * 86400L);
            l.add(o("date_time", date, "type", homework("", String.valueOf(p.get("xsid")), "2", date) == null ? 1 : 0));
        }
        return list(l);
    }

    static JsonObject hwinfo(Map<String, String> p) {
        String gc = String.valueOf(p.get("gc_id"));
        JsonObject h = homework(p.get("classid") == null ? "" : p.get("classid"), String.valueOf(p.get("xsid")), gc,
                gc.equals("1") ? p.get("lessonid") : p.get("time"));
        if (h == null) return mb(0, "该学生还没有提交作业");
        JsonObject r = list(a(h, "records").deepCopy());
        r.addProperty("istype", i(h, "istype"));
        r.addProperty("classid", i(h, "classid"));
        r.addProperty("lessonid", i(h, "lessonid"));
        return r;
    }

    static JsonObject correct(Map<String, String> p) {
        JsonObject q = null, h = null;
        for (JsonElement e : a("homework"))
            for (JsonElement x : a(e.getAsJsonObject(), "records"))
                if (s(x.getAsJsonObject(), "id").equals(p.get("id"))) { q = x.getAsJsonObject(); h = e.getAsJsonObject(); }
        if (q == null) return mb(0, "作业不存在");
        if (i(q, "tkstyle") != 5) return mb(0, "客观题已自动批改");
        String comment = p.get("comment") == null ? "" : p.get("comment").trim(), right = String.valueOf(p.get("isright"));
        if (comment.isEmpty()) return mb(0, "请填写评语");
        int sn;
        try { sn = Integer.parseInt(String.valueOf(p.get("scorenum")).trim()); } catch (NumberFormatException e) { sn = -1; }
        if (sn < 0 || sn > 25) return mb(0, "积分只能是0-25");
        if (!right.matches("[012]") || i(h, "istype") == 3 && right.equals("0")) return mb(0, "请选择正确或错误");
        if (p.get("file") != null) q.addProperty("imgurl", "https://erp.school-portal.example/files/" + new java.io.File(p.get("file")).getName());
        q.addProperty("comment", comment);
        q.addProperty("score", String.valueOf(p.get("score")));
        q.addProperty("scorenum", String.valueOf(sn));
        q.addProperty("isright", right.equals("0") ? 1 : Integer.parseInt(right)); // 每日作业（istype 1/2）不选对错：批过即记为 1，与列表的“已批改”一致
        JsonObject r = mb(1, "批改成功");
        r.addProperty("imgurl", s(q, "imgurl"));
        return r;
    }

    static JsonObject liveInfo(Map<String, String> p) {
        JsonObject v = find("lives", "liveId", String.valueOf(p.get("liveid")));
        if (v == null) return mb(0, "课堂不存在");
        JsonArray users = new JsonArray(), hw = new JsonArray();
        users.add(o("userid", s(v, "hoTeacherId"), "username", s(v, "teacher"), "userType", "teacher", "mike", true, "camera", true, "raisehands", false, "whiteboard", true));
        JsonObject k = find("classes", "id", s(v, "classid"));
        for (JsonObject m : where("members", "classid", s(v, "classid"))) {
            users.add(o("userid", s(m, "xsid"), "username", s(m, "name"), "userType", "student", "mike", false, "camera", false, "raisehands", false, "whiteboard", false));
            if (k != null && homework(s(k, "id"), s(m, "xsid"), "1", s(k, "lessonid")) != null) hw.add(o("id", s(m, "xsid")));
        }
        JsonObject r = mb(1, "获取成功");
        r.add("userlist", users);
        r.add("hwlist", hw);
        r.add("filelist", v.has("files") ? a(v, "files") : new JsonArray());
        return r;
    }

    // ---------- 核销 ----------
    static JsonObject cancellation(Map<String, String> p) {
        JsonObject c = find("codes", "code", String.valueOf(p.get("code")));
        if (c == null || !s(c, "xsid").equals(p.get("xsid"))) return mb(0, "二维码无效");
        if (s(c, "used").equals("1")) return mb(0, "该二维码已核销，请勿重复核销");
        c.addProperty("used", "1");
        c.addProperty("usetime", now());
        return mb(1, "核销成功：" + s(c, "name"));
    }

    // ---------- 师训考试 ----------
    static JsonObject result(JsonObject u, String tid, String isty) {
        for (JsonElement e : a("results")) {
            JsonObject r = e.getAsJsonObject();
            if (s(r, "userid").equals(s(u, "id")) && s(r, "tid").equals(tid) && s(r, "isty").equals(isty)) return r;
        }
        return null;
    }

    static JsonObject test(JsonObject u, Map<String, String> p) {
        JsonObject t = find("trainings", "id", String.valueOf(p.get("tid")));
        if (t == null) return mb(0, "考试不存在");
        JsonObject res = result(u, s(t, "id"), String.valueOf(p.get("isty")));
        JsonArray list = new JsonArray();
        int full = 0;
        for (JsonElement e : a(t, "questions")) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            full += i(q, "score");
            JsonObject ans = res == null ? null : res.getAsJsonObject("answers").getAsJsonObject(s(q, "testid"));
            if (ans != null) for (Map.Entry<String, JsonElement> kv : ans.entrySet()) q.add(kv.getKey(), kv.getValue());
            list.add(q);
        }
        JsonObject r = mb(1, "获取成功");
        r.add("list", list);
        r.addProperty("ispass", res == null ? 0 : i(res, "ispass"));
        r.addProperty("score", full);
        r.addProperty("stime", res == null ? "" : s(res, "stime"));
        r.addProperty("times", s(t, "times"));
        return r;
    }

    /** 选择题答案统一成选项序号（"A"→"0"），填空题去空格 */
    static List<String> norm(JsonArray l, int type) {
        List<String> r = new ArrayList<>();
        for (JsonElement e : l) {
            String v = e.isJsonNull() ? "" : e.getAsString().trim();
            if (type == 1 || type == 3 || type == 4) {
                if (v.isEmpty()) continue;
                if (v.charAt(0) >= 'A' && v.charAt(0) <= 'G') v = String.valueOf(v.charAt(0) - 'A');
            }
            r.add(v);
        }
        if (type == 4) java.util.Collections.sort(r);
        return r;
    }

    static JsonObject testSubmit(JsonObject u, Map<String, String> p) {
        JsonObject t = find("trainings", "id", String.valueOf(p.get("tid")));
        if (t == null) return mb(0, "考试不存在");
        String isty = String.valueOf(p.get("isty"));
        if (result(u, s(t, "id"), isty) != null) return mb(0, "该考试已提交，请勿重复提交");
        JsonArray sent;
        try { sent = new Gson().fromJson(String.valueOf(p.get("answers")), JsonArray.class); } catch (RuntimeException e) { sent = null; }
        if (sent == null) return mb(0, "答案格式不正确");
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (JsonElement x : sent) if (!ids.add(s(x.getAsJsonObject(), "id"))) return mb(0, "同一题的答案重复");
        JsonObject answers = new JsonObject();
        int got = 0, full = 0;
        for (JsonElement e : a(t, "questions")) {
            JsonObject q = e.getAsJsonObject();
            int type = i(q, "istype"), sc = i(q, "score");
            full += sc;
            JsonArray mine = new JsonArray();
            for (JsonElement x : sent) {
                JsonObject sa = x.getAsJsonObject();
                if (s(sa, "id").equals(s(q, "testid")) && sa.get("answer") != null && sa.get("answer").isJsonArray()) mine = sa.getAsJsonArray("answer");
            }
            List<String> my = norm(mine, type), key = norm(a(q, "answers"), type);
            while (type == 2 && !my.isEmpty() && my.size() < key.size()) my.add(""); // "40,".split(",") 丢了末尾的空格子
            boolean right = !my.isEmpty() && my.equals(key);
            got += right ? sc : 0;
            JsonArray shown = new JsonArray(); // 回顾时选择题显示字母
            for (String v : my) shown.add(v.matches("[0-6]") && type != 2 && type != 5 && type != 6 ? String.valueOf((char) ('A' + v.charAt(0) - '0')) : v);
            answers.add(s(q, "testid"), o("myanswer", shown, "isright", right ? 1 : 2, "getScore", right ? sc : 0));
        }
        boolean pass = got * 100 >= i(t, "pass") * full;
        a("results").add(o("userid", s(u, "id"), "tid", s(t, "id"), "isty", isty, "score", got, "ispass", pass ? 2 : 3,
                "stime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()), "answers", answers));
        return mb(1, "提交成功，得分" + got + "分，" + (pass ? "成绩合格" : "成绩不合格"));
    }
}
