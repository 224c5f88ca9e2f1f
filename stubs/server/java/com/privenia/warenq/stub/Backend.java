// Stand-in for the app's backend server: the in-memory state (seeded from seed.json) and every
// endpoint the app calls (api/HostUrl.java, api/TestService.java and the upload URLs in the
// activities). Replies are {code, msg, data}; code 0 is success, any other code carries the reason.
package com.privenia.warenq.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.privenia.warenq.stub.StubServer.map;

class Backend {
    // ---- state, in the shape of seed.json ----
    static class Member { int id, level, bankId, spendingInterval, referenceId; String phone, pwd, payPwd, realName, gender,
            bankCardNumber, openingBank, alipay, qq, wx, email, createTime, idCardNo; List<Integer> city; double balance; }
    static class Task { int id, type, imgId, quantity; String name, proType, shopKeeper, disabledArea; double reward, price;
            JsonObject goods, search, ask, proAsk, evaluation; }
    static class SubTask { int id, taskId, memberId, buyersId, status, step, resultId, evaluationImgId; Integer halfDaysAgo;
            String proType, receivedTime, orderNo, halfDate; double amount; Map<String, Integer> images; }
    static class Buyer { int id, status, memberId, categoryId, disable, taobaoAccountImgId, creditLevel, creditLevelImgId,
            ageSpan, taoqiValue, taoqiImgId, enableHuaBei; String accountName, gender, alwaysBuyCategory; Object realNameImgId; }
    static class Record { int id, memberId; double income, pay, balance; String remark, createTime; }
    static class Msg { int id, complaintId, type; String name, content, createTime; }
    static class Complaint { int id, memberId, subTaskId, type, status; String createTime; List<Msg> messages = new ArrayList<>(); }
    static class Pic { int id, width, height; String color; }
    static class Seed { JsonObject version; List<JsonObject> banks, categories, areas; List<Member> members; List<Task> tasks;
            List<Buyer> buyers; List<SubTask> subTasks; List<Record> records; List<Complaint> complaints; List<Pic> pictures; }

    /** One request: method, path, query + form + multipart fields, the token, the uploaded file. */
    static class Req {
        String method, path, token;
        byte[] file;
        final Map<String, List<String>> p = new HashMap<>();

        String s(String k) { List<String> v = p.get(k); return v == null || v.isEmpty() ? "" : v.get(0).trim(); }
        int i(String k) { try { return (int) Double.parseDouble(s(k)); } catch (NumberFormatException e) { return 0; } }
        double d(String k) { try { return Double.parseDouble(s(k)); } catch (NumberFormatException e) { return 0; } }
    }

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
        Fail(String msg) { this(1, msg); }
    }

    private final Seed db;
    private final Map<Integer, byte[]> pics = new HashMap<>();
    private final Map<Integer, String> picTypes = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>(); // "register:phone" / "reset:phone" -> code
    private final SecureRandom random = new SecureRandom();
    private int nextPic, nextSub, nextResult, nextBuyer, nextRecord, nextComplaint, nextMsg, nextMember;

    Backend(String seedJson) {
        db = new Gson().fromJson(seedJson, Seed.class);
        for (Pic p : db.pictures) {
            pics.put(p.id, StubServer.png(p.width, p.height, Integer.parseInt(p.color.substring(1), 16)));
            picTypes.put(p.id, "image/png");
        }
        for (SubTask s : db.subTasks) {
            if (s.halfDaysAgo != null) s.halfDate = LocalDate.now().minusDays(s.halfDaysAgo).toString();
            if (s.images == null) s.images = new LinkedHashMap<>();
        }
        nextPic = db.pictures.stream().mapToInt(p -> p.id).max().orElse(0) + 1;
        nextSub = db.subTasks.stream().mapToInt(s -> s.id).max().orElse(100) + 1;
        nextResult = db.subTasks.stream().mapToInt(s -> s.resultId).max().orElse(0) + 1001;
        nextBuyer = db.buyers.stream().mapToInt(b -> b.id).max().orElse(0) + 1;
        nextRecord = db.records.stream().mapToInt(r -> r.id).max().orElse(0) + 1;
        nextComplaint = db.complaints.stream().mapToInt(c -> c.id).max().orElse(0) + 1;
        nextMsg = db.complaints.stream().flatMap(c -> c.messages.stream()).mapToInt(m -> m.id).max().orElse(0) + 1;
        nextMember = db.members.stream().mapToInt(m -> m.id).max().orElse(10000) + 1;
    }

    static Map<String, Object> envelope(int code, String msg, Object data) {
        return map("code", code, "msg", msg, "data", data);
    }

    String versionName() { return db.version.get("versionName").getAsString(); }

    synchronized Object[] picture(int id) {
        return pics.containsKey(id) ? new Object[]{picTypes.get(id), pics.get(id)} : null;
    }

    /** Routes a request; null when no endpoint has that path. */
    synchronized Map<String, Object> dispatch(Req r) {
        try {
            Object data = route(r, r.path);
            if (data == NO_ROUTE) return null;
            // handlers that answer with a sentence (Chinese) have it shown as the message too
            String msg = data instanceof String && !((String) data).chars().allMatch(c -> c < 128) ? (String) data
                    : r.path.equals("/picture") ? "上传成功" : "成功";
            return envelope(0, msg, data);
        } catch (Fail f) {
            return envelope(f.code, f.getMessage(), null);
        }
    }

    private static final Object NO_ROUTE = new Object();

    private Object route(Req r, String path) {
        if (path.startsWith("/mobile/")) return sendCode("register", path.substring(8), false);
        if (path.startsWith("/reset/")) return sendCode("reset", path.substring(7), true);
        if (path.startsWith("/sub-task/drop/")) return drop(me(r), num(path.substring(15)));
        if (path.startsWith("/sub-task/verify/")) return verify(me(r), num(path.substring(17)), r.s("ww"));
        if (path.startsWith("/complaint/detail/")) return complaintDetail(me(r), num(path.substring(18)));
        switch (path) {
            case "/member/login": return login(r);
            case "/member/resetPwd": return resetPwd(r);
            case "/member/register": return register(r);
            case "/member/getMemberId": return String.valueOf(me(r).id);
            case "/member/detail": return detail(me(r));
            case "/member/account": return account(me(r));
            case "/member/bank": return bank(me(r), r);
            case "/member/alipay": return alipay(me(r), r);
            case "/app-version/1": return db.version;
            case "/bank/list": return db.banks;
            case "/area/list": return db.areas;
            case "/always-buy-category/list": me(r); return db.categories;
            case "/task/list-b": me(r); return page(tasks(1), r, this::taskRow);
            case "/visit-task/list-b": me(r); return page(tasks(2), r, this::taskRow);
            case "/sub-task/list-b": return subTaskList(me(r), r);
            case "/sub-task/claimTask": return claim(me(r), r.i("taskId"), r.i("buyersId"));
            case "/sub-task/step": return step(mine(me(r), r.i("subTaskId")));
            case "/sub-task/receive": return receive(mine(me(r), r.i("id")));
            case "/sub-task/showWrapper": return showWrapper(mine(me(r), r.i("id")));
            case "/sub-task/showProWrapper": return showProWrapper(mine(me(r), r.i("id")));
            case "/sub-task/evaluationExists": return evaluationExists(mine(me(r), r.i("id")));
            case "/sub-task/showEvaluation": return showEvaluation(mine(me(r), r.i("id")));
            case "/sub-task/addEvaluationImg": return addEvaluation(me(r), r);
            case "/sub-task/submitNormalResult": return submitNormal(me(r), r);
            case "/sub-task/submitSearchResult": return submitSearch(me(r), r);
            case "/sub-task/submitProResultHalf": return submitHalf(me(r), r);
            case "/sub-task/submitProResult": return submitPro(me(r), r);
            case "/complaint": return fileComplaint(me(r), r);
            case "/complaint/listForBuyers": return complaintList(me(r), r);
            case "/complaint/message": return complaintMessage(me(r), r);
            case "/buyers-account/list": return buyers(me(r));
            case "/buyers-account/add": return addBuyer(me(r), r);
            case "/popularize/referee": return referees(me(r), r);
            case "/transaction-record/list": return records(me(r), r);
            case "/recharge-withdraw-record/balance": return money(me(r).balance);
            case "/recharge-withdraw-record/withdraw": return withdraw(me(r), r);
            case "/real-name-auth": return realNameAuth(me(r), r);
            case "/picture": return upload(me(r), r);
            default: return NO_ROUTE;
        }
    }

    // ---- helpers ----
    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
    private static String money(double v) { return String.format("%.2f", v); }
    private static int num(String s) { try { return Integer.parseInt(s.trim()); } catch (NumberFormatException e) { throw new Fail("参数错误"); } }
    private static void need(boolean ok, String msg) { if (!ok) throw new Fail(msg); }

    private Member me(Req r) {
        Integer id = r.token == null ? null : tokens.get(r.token);
        if (id == null) throw new Fail(401, "登录已失效，请重新登录");
        return member(id);
    }

    private Member member(int id) { return db.members.stream().filter(m -> m.id == id).findFirst().orElse(null); }
    private Member memberByPhone(String phone) { return db.members.stream().filter(m -> m.phone.equals(phone)).findFirst().orElse(null); }
    private Task task(int id) { return db.tasks.stream().filter(t -> t.id == id).findFirst().orElse(null); }
    private Buyer buyer(int id) { return db.buyers.stream().filter(b -> b.id == id).findFirst().orElse(null); }

    private SubTask mine(Member m, int id) {
        return db.subTasks.stream().filter(s -> s.id == id && s.memberId == m.id).findFirst()
                .orElseThrow(() -> new Fail("任务不存在"));
    }

    private SubTask mineByResult(Member m, int resultId) {
        return db.subTasks.stream().filter(s -> resultId != 0 && s.resultId == resultId && s.memberId == m.id).findFirst()
                .orElseThrow(() -> new Fail("任务不存在"));
    }

    private static int intOf(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    /** Checks an image id field: required ones must be non-zero, any given one must be an uploaded picture. */
    private int img(Req r, String key, boolean required, String label) {
        int id = r.i(key);
        need(!required || id != 0, "请上传" + label);
        need(id == 0 || pics.containsKey(id), label + "图片不存在");
        return id;
    }

    private <T> Map<String, Object> page(List<T> all, Req r, java.util.function.Function<T, Object> row) {
        int current = Math.max(1, r.i("current")), size = r.i("size") > 0 ? r.i("size") : 10;
        List<Object> records = all.stream().skip((long) (current - 1) * size).limit(size).map(row).collect(Collectors.toList());
        return map("records", records, "total", all.size(), "size", size, "current", current,
                "pages", (all.size() + size - 1) / size);
    }

    private <T> List<T> where(List<T> list, Predicate<T> p) { return list.stream().filter(p).collect(Collectors.toList()); }

    private void record(Member m, double income, double pay, String remark) {
        Record rec = new Record();
        rec.id = nextRecord++; rec.memberId = m.id; rec.income = income; rec.pay = pay;
        rec.balance = m.balance; rec.remark = remark; rec.createTime = now();
        db.records.add(rec);
    }

    // ---- sign-in ----
    private String sendCode(String purpose, String phone, boolean mustExist) {
        need(phone.matches("1\\d{10}"), "手机号格式不正确");
        need(mustExist || memberByPhone(phone) == null, "该手机号已注册");
        need(!mustExist || memberByPhone(phone) != null, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(purpose + ":" + phone, code);
        System.out.println("[stub server] SMS code for " + phone + " (" + purpose + "): " + code);
        return "验证码已发送";
    }

    private String login(Req r) {
        need(r.method.equals("POST"), "密码须在请求体中提交");
        Member m = memberByPhone(r.s("username"));
        need(m != null, "用户不存在");
        need(m.pwd.equals(r.s("password")), "密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, m.id);
        return token;
    }

    private void checkCode(String purpose, String phone, String code) {
        need(!code.isEmpty() && code.equals(smsCodes.get(purpose + ":" + phone)), "验证码错误");
        smsCodes.remove(purpose + ":" + phone);
    }

    private String resetPwd(Req r) {
        need(r.method.equals("POST"), "密码须在请求体中提交");
        Member m = memberByPhone(r.s("mobile"));
        need(m != null, "该手机号未注册");
        need(!r.s("pwd").isEmpty(), "请输入新密码");
        checkCode("reset", m.phone, r.s("code"));
        m.pwd = r.s("pwd");
        return "密码重置成功";
    }

    private String register(Req r) {
        String phone = r.s("phone");
        need(phone.matches("1\\d{10}"), "手机号格式不正确");
        need(memberByPhone(phone) == null, "该手机号已注册");
        need(member(r.i("referenceId")) != null, "推荐人ID不存在");
        need(!r.s("pwd").isEmpty() && !r.s("payPwd").isEmpty(), "请输入密码");
        need(!r.s("realName").isEmpty(), "请输入真实姓名");
        need(db.banks.stream().anyMatch(b -> b.get("id").getAsInt() == r.i("bankId")), "请选择银行");
        checkCode("register", phone, r.s("code"));
        Member m = new Member();
        m.id = nextMember++; m.phone = phone; m.pwd = r.s("pwd"); m.payPwd = r.s("payPwd"); m.realName = r.s("realName");
        m.gender = r.s("gender"); m.level = 1; m.bankId = r.i("bankId"); m.bankCardNumber = r.s("bankCardNumber");
        m.openingBank = r.s("openingBank"); m.alipay = r.s("alipay"); m.qq = r.s("qq"); m.wx = r.s("wx"); m.email = r.s("email");
        m.spendingInterval = r.i("spendingInterval"); m.referenceId = r.i("referenceId"); m.createTime = now();
        m.city = r.p.getOrDefault("city", List.of()).stream().map(c -> (int) Double.parseDouble(c)).collect(Collectors.toList());
        db.members.add(m);
        return "注册成功";
    }

    // ---- member ----
    private Map<String, Object> detail(Member m) {
        Map<Integer, Long> by = where(db.subTasks, s -> s.memberId == m.id).stream()
                .collect(Collectors.groupingBy(s -> s.status, Collectors.counting()));
        java.util.function.IntFunction<Integer> n = st -> by.getOrDefault(st, 0L).intValue();
        return map("phone", m.phone, "qq", m.qq, "wx", m.wx, "email", m.email, "balance", money(m.balance), "level", m.level,
                "countClaim", by.values().stream().mapToLong(Long::longValue).sum(),
                "countWaitAudit", "" + n.apply(1), "countActive", "" + n.apply(2), "countOrder", "" + n.apply(3),
                "countWaitReceive", "" + n.apply(4), "countEvaluation", n.apply(5), "countAuditEvaluation", n.apply(6),
                "countFinished", "" + n.apply(7), "finished", n.apply(7),
                "countComplaint", where(db.complaints, c -> c.memberId == m.id).size(),
                "published", tasks(1).size());
    }

    private Map<String, Object> account(Member m) {
        String bankName = db.banks.stream().filter(b -> b.get("id").getAsInt() == m.bankId)
                .map(b -> b.get("name").getAsString()).findFirst().orElse("");
        return map("id", m.id, "bankName", bankName, "bankCardNumber", m.bankCardNumber, "openingBank", m.openingBank,
                "alipayAccount", m.alipay);
    }

    private String bank(Member m, Req r) {
        need(db.banks.stream().anyMatch(b -> b.get("id").getAsInt() == r.i("bankId")), "请选择银行");
        need(!r.s("openingBank").isEmpty(), "请输入开户行");
        need(r.s("bankCardNumber").matches("\\d{12,19}"), "银行卡号格式不正确");
        m.bankId = r.i("bankId"); m.openingBank = r.s("openingBank"); m.bankCardNumber = r.s("bankCardNumber");
        return "银行卡修改成功";
    }

    private String alipay(Member m, Req r) {
        need(!r.s("alipayAccount").isEmpty(), "请输入支付宝账户");
        m.alipay = r.s("alipayAccount");
        return "支付宝账户修改成功";
    }

    private String realNameAuth(Member m, Req r) {
        need(m.idCardNo == null, "已完成实名认证");
        need(r.s("idCardNo").matches("\\d{15}|\\d{17}[\\dXx]"), "身份证号格式不正确");
        img(r, "frontImgId", true, "身份证正面");
        img(r, "backImgId", true, "身份证反面");
        for (int k = 1; k <= 4; k++) img(r, "photo" + k + "ImgId", true, "生活照" + k);
        m.idCardNo = r.s("idCardNo");
        m.level = Math.max(m.level, 2);
        return "实名认证成功";
    }

    private Map<String, Object> referees(Member m, Req r) {
        return page(where(db.members, x -> x.referenceId == m.id), r,
                x -> map("id", x.id, "realName", x.realName, "phone", x.phone, "level", x.level, "createTime", x.createTime));
    }

    // ---- money ----
    private Map<String, Object> records(Member m, Req r) {
        List<Record> list = where(db.records, x -> x.memberId == m.id);
        list.sort(Comparator.comparingInt((Record x) -> x.id).reversed());
        return page(list, r, x -> x);
    }

    private String withdraw(Member m, Req r) {
        double money = r.d("money");
        need(money > 0, "请输入正确的提现金额");
        need(m.payPwd.equals(r.s("payPwd")), "支付密码错误");
        need(money <= m.balance + 1e-9, "余额不足");
        String to;
        if (r.i("way") == 1) {
            need(m.alipay != null && !m.alipay.isEmpty(), "请先绑定支付宝账户");
            to = "提现到支付宝";
        } else {
            need(m.bankCardNumber != null && !m.bankCardNumber.isEmpty(), "请先绑定银行卡");
            to = "提现到银行卡(尾号" + m.bankCardNumber.substring(Math.max(0, m.bankCardNumber.length() - 4)) + ")";
        }
        m.balance = Math.round((m.balance - money) * 100) / 100.0;
        record(m, 0, money, to);
        return "提现申请已提交";
    }

    // ---- pictures ----
    private int upload(Member m, Req r) {
        need(r.file != null && r.file.length > 0, "请选择图片");
        byte[] f = r.file;
        String type = f.length > 3 && (f[0] & 0xff) == 0x89 && f[1] == 'P' ? "image/png"
                : f.length > 2 && (f[0] & 0xff) == 0xff && (f[1] & 0xff) == 0xd8 ? "image/jpeg"
                : f.length > 3 && f[0] == 'G' && f[1] == 'I' && f[2] == 'F' ? "image/gif"
                : f.length > 11 && f[8] == 'W' && f[9] == 'E' && f[10] == 'B' ? "image/webp" : "application/octet-stream";
        int id = nextPic++;
        pics.put(id, f);
        picTypes.put(id, type);
        return id; // FileBean.data is an int
    }

    // ---- tasks ----
    private List<Task> tasks(int type) {
        return where(db.tasks, t -> t.type == type && claimed(t) < t.quantity);
    }

    private long claimed(Task t) { return db.subTasks.stream().filter(s -> s.taskId == t.id && s.status != 8).count(); }

    private Object taskRow(Task t) {
        return map("id", t.id, "name", t.name, "reward", t.reward, "price", t.price, "imgId", t.imgId);
    }

    private Map<String, Object> subTaskList(Member m, Req r) {
        int status = r.i("status");
        List<SubTask> list = where(db.subTasks, s -> s.memberId == m.id && (status == 0 || s.status == status));
        list.sort(Comparator.comparingInt((SubTask s) -> s.id).reversed());
        return page(list, r, s -> {
            Task t = task(s.taskId);
            Buyer b = buyer(s.buyersId);
            return map("id", s.id, "taskId", s.taskId, "status", s.status, "name", t.name, "reward", t.reward,
                    "goodsNumber", intOf(t.goods, "goodsNumber"), "goodsPrice", t.goods.get("goodsPrice").getAsDouble(),
                    "accountName", b == null ? "" : b.accountName, "receivedTime", s.receivedTime, "proType", s.proType);
        });
    }

    private String claim(Member m, int taskId, int buyersId) {
        Task t = task(taskId);
        need(t != null, "任务不存在");
        Buyer b = buyer(buyersId);
        need(b != null && b.memberId == m.id, "买号不存在");
        need(b.status == 0, b.status == 1 ? "买号正在审核中，暂不能接任务" : "买号不可用");
        need(b.disable == 0, "买号已被禁用");
        need(claimed(t) < t.quantity, "任务已被领完");
        SubTask s = new SubTask();
        s.id = nextSub++; s.taskId = t.id; s.memberId = m.id; s.buyersId = b.id; s.status = 1; s.proType = t.proType;
        s.receivedTime = now(); s.images = new LinkedHashMap<>();
        db.subTasks.add(s);
        return "领取成功，请等待审核";
    }

    /** Step of an advanced task: 0 search, 1 first day, 2 waiting for the next day, 3 result. */
    private int step(SubTask s) {
        if (s.step == 2 && s.halfDate != null && LocalDate.parse(s.halfDate).isBefore(LocalDate.now())) s.step = 3;
        return s.step;
    }

    private String drop(Member m, int id) {
        SubTask s = mine(m, id);
        need(s.status == 1 || s.status == 2, "当前状态不能取消任务");
        s.status = 8;
        return "任务已取消";
    }

    private String verify(Member m, int id, String ww) {
        SubTask s = mine(m, id);
        return String.valueOf(!ww.isEmpty() && ww.equals(task(s.taskId).shopKeeper));
    }

    private String receive(SubTask s) {
        need(s.status == 4, "当前状态不能确认收货");
        s.status = 5;
        return "确认收货成功";
    }

    private Map<String, Object> showWrapper(SubTask s) {
        Task t = task(s.taskId);
        return map("task", t.goods, "taskSearch", t.search, "taskAsk", t.ask, "disabledArea", t.disabledArea);
    }

    private Map<String, Object> showProWrapper(SubTask s) {
        Task t = task(s.taskId);
        return map("task", t.goods, "taskSearch", t.search, "professionalAsk", t.proAsk, "disabledArea", t.disabledArea,
                "professionalResult", s.resultId == 0 ? null : map("id", s.resultId, "subTaskId", s.id));
    }

    private String evaluationExists(SubTask s) {
        need(s.status == 5, "当前状态不能评价");
        need(task(s.taskId).evaluation != null, "该任务暂无评价要求");
        return "true";
    }

    private JsonObject showEvaluation(SubTask s) {
        evaluationExists(s);
        JsonObject e = task(s.taskId).evaluation.deepCopy();
        e.addProperty("id", s.id);
        return e;
    }

    private String addEvaluation(Member m, Req r) {
        SubTask s = mine(m, r.i("id"));
        evaluationExists(s);
        s.evaluationImgId = img(r, "evaluationImgId", true, "好评截图");
        s.status = 6;
        Task t = task(s.taskId);
        double back = Math.round((s.amount + t.reward) * 100) / 100.0;
        m.balance = Math.round((m.balance + back) * 100) / 100.0;
        record(m, back, 0, "任务返款及佣金(" + t.name + ")");
        return "好评提交成功";
    }

    private void keep(SubTask s, Req r, String... keys) {
        for (String k : keys) if (r.i(k) != 0) s.images.put(k, r.i(k));
    }

    private String submitNormal(Member m, Req r) {
        SubTask s = mine(m, r.i("subTaskId"));
        need(s.status == 2 && s.proType.isEmpty(), "当前状态不能提交");
        JsonObject a = task(s.taskId).ask;
        img(r, "searchImgId", true, "搜索结果页面截图");
        String[][] asks = {{"mainImg", "浏览主图"}, {"detailImg", "浏览详情图"}, {"scanEvaluation", "浏览评价图"},
                {"scanAskAll", "浏览问大家图"}, {"chat", "旺旺聊天图"}, {"putInCart", "加入购物车图"}, {"collect", "收藏商品图"},
                {"collectShop", "收藏店铺图"}, {"payImg", "支付截图"}};
        for (String[] k : asks) img(r, k[0].endsWith("Img") ? k[0] + "Id" : k[0] + "ImgId", intOf(a, k[0]) == 2, k[1]);
        need(r.d("amount") > 0, "请输入垫付金额");
        need(!r.s("orderNo").isEmpty(), "请输入订单号");
        keep(s, r, "searchImgId", "mainImgId", "detailImgId", "scanEvaluationImgId", "scanAskAllImgId", "chatImgId",
                "putInCartImgId", "collectImgId", "collectShopImgId", "payImgId");
        s.amount = r.d("amount"); s.orderNo = r.s("orderNo"); s.status = 3;
        return "提交成功";
    }

    private String submitSearch(Member m, Req r) {
        SubTask s = mine(m, r.i("subTaskId"));
        need(s.status == 2 && !s.proType.isEmpty() && s.resultId == 0, "当前状态不能提交");
        JsonObject a = task(s.taskId).proAsk;
        img(r, "searchImgId", true, "搜索结果页面截图");
        for (int k = 1; k <= 3; k++) img(r, "searchResult" + k + "ImgId", true, "搜索结果页随机截屏" + k);
        for (int k = 1; k <= 3; k++) {
            img(r, "other" + k + "PutInCartImgId", intOf(a, "other" + k + "PutInCart") == 2, "竞品" + k + "加购物车图");
            img(r, "other" + k + "CollectImgId", intOf(a, "other" + k + "Collect") == 2, "竞品" + k + "收藏图");
            img(r, "other" + k + "CollectShopImgId", intOf(a, "other" + k + "CollectShop") == 2, "竞品" + k + "收藏店铺图");
        }
        for (String k : r.p.keySet()) if (k.endsWith("ImgId")) keep(s, r, k);
        s.resultId = nextResult++;
        s.step = s.proType.equals("1") ? 1 : 3;
        return "提交成功";
    }

    private String submitHalf(Member m, Req r) {
        SubTask s = mineByResult(m, r.i("id"));
        need(s.status == 2 && s.proType.equals("1") && step(s) == 1, "当前状态不能提交");
        JsonObject a = task(s.taskId).proAsk;
        String[][] asks = {{"mainImg", "主图截图"}, {"detailImg", "浏览详情截图"}, {"scanEvaluation", "浏览评价截图"},
                {"scanAskAll", "浏览问大家截图"}, {"chat", "旺旺聊天截图"}, {"putInCart", "加入购物车截图"},
                {"collect", "收藏商品截图"}, {"collectShop", "收藏店铺截图"}};
        for (String[] k : asks) img(r, k[0].endsWith("Img") ? k[0] + "Id" : k[0] + "ImgId", intOf(a, k[0]) == 2, k[1]);
        for (String[] k : asks) keep(s, r, k[0].endsWith("Img") ? k[0] + "Id" : k[0] + "ImgId");
        s.step = 2;
        s.halfDate = LocalDate.now().toString();
        return "提交成功，请明天继续完成任务";
    }

    private String submitPro(Member m, Req r) {
        SubTask s = mineByResult(m, r.i("id"));
        need(s.status == 2 && step(s) == 3, "当前状态不能提交");
        JsonObject a = task(s.taskId).proAsk;
        img(r, "payImgId", intOf(a, "payImg") == 2, "支付截图");
        JsonElement q = a == null ? null : a.get("question");
        need(q == null || q.isJsonNull() || q.getAsString().isEmpty() || !r.s("answer").isEmpty(), "请输入自定义问题的答案");
        need(r.d("amount") > 0, "请输入垫付金额");
        need(!r.s("orderNo").isEmpty(), "请输入淘宝订单号");
        keep(s, r, "payImgId");
        s.amount = r.d("amount"); s.orderNo = r.s("orderNo"); s.status = 3;
        return "提交成功";
    }

    // ---- buyer accounts ----
    private List<Buyer> buyers(Member m) { return where(db.buyers, b -> b.memberId == m.id); }

    private String addBuyer(Member m, Req r) {
        String name = r.s("accountName");
        need(!name.isEmpty(), "请输入会员名称");
        need(db.buyers.stream().noneMatch(b -> b.accountName.equals(name)), "该买号已登记");
        need(!r.s("gender").isEmpty(), "请选择性别");
        need(!r.s("alwaysBuyCategory").isEmpty(), "请选择常购类目");
        Buyer b = new Buyer();
        b.taobaoAccountImgId = img(r, "taobaoAccountImgId", true, "淘宝账户截图");
        b.creditLevelImgId = img(r, "creditLevelImgId", true, "信用等级截图");
        b.taoqiImgId = img(r, "taoqiImgId", true, "淘气值截图");
        b.id = nextBuyer++; b.status = 1; b.memberId = m.id; b.categoryId = r.i("categoryId"); b.accountName = name;
        b.gender = r.s("gender"); b.creditLevel = r.i("creditLevel"); b.ageSpan = r.i("ageSpan"); b.taoqiValue = r.i("taoqiValue");
        b.alwaysBuyCategory = r.s("alwaysBuyCategory"); b.enableHuaBei = r.i("enableHuaBei");
        db.buyers.add(b);
        return "提交成功，请等待审核";
    }

    // ---- complaints ----
    private String fileComplaint(Member m, Req r) {
        SubTask s = mine(m, r.i("subTaskId"));
        need(db.complaints.stream().noneMatch(c -> c.subTaskId == s.id && c.status == 0), "该订单正在投诉处理中");
        Complaint c = new Complaint();
        c.id = nextComplaint++; c.memberId = m.id; c.subTaskId = s.id; c.type = r.i("type"); c.createTime = now();
        db.complaints.add(c);
        return "投诉已提交";
    }

    private Map<String, Object> complaintList(Member m, Req r) {
        int status = r.i("status");
        List<Complaint> list = where(db.complaints, c -> c.memberId == m.id && (status == 0 || c.status == status));
        list.sort(Comparator.comparingInt((Complaint c) -> c.id).reversed());
        return page(list, r, c -> map("id", c.id, "subTaskId", c.subTaskId,
                "taskName", task(mine(m, c.subTaskId).taskId).name, "status", c.status, "createTime", c.createTime));
    }

    private Complaint complaint(Member m, int id) {
        return db.complaints.stream().filter(c -> c.id == id && c.memberId == m.id).findFirst()
                .orElseThrow(() -> new Fail("投诉不存在"));
    }

    private List<Msg> complaintDetail(Member m, int id) { return complaint(m, id).messages; }

    private Msg complaintMessage(Member m, Req r) {
        Complaint c = complaint(m, r.i("complaintId"));
        Msg msg = new Msg();
        msg.type = r.i("type");
        if (msg.type == 1) {
            int pic = num(r.s("content"));
            need(pics.containsKey(pic), "图片不存在");
            msg.content = String.valueOf(pic);
        } else {
            need(!r.s("content").isEmpty(), "请输入内容");
            msg.content = r.s("content");
        }
        msg.id = nextMsg++; msg.complaintId = c.id; msg.name = m.realName; msg.createTime = now();
        c.messages.add(msg);
        return msg;
    }
}
