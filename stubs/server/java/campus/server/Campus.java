// Stand-in for the app's campus server: written for this project, not the real server.
// The in-memory campus: students and tokens, stored runs and sign-ins, and one method per API call.
package campus.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Each API call is answered in handle, which returns an ordered map that becomes the JSON reply or
 * throws Fail. Every reply handle returns starts from ok(), so code "0" and message "success" come
 * first. Each of the 28 names in PATHS has a case in handle. The student list is built once from
 * the seed, and each student's runs and sign-ins then grow as calls add them.
 */
final class Campus {
    /** The last path segment of every call the server answers. */
    static final Set<String> PATHS = Set.of("getLesseeServer", "requestPhoneServer", "getAd", "login",
            "getRegisterUrl", "versionInfo", "homePage", "slogan", "notice", "queryRecord", "submitRun",
            "sunRunExercisesDetail", "postStartRun", "getRunTask", "postFreeTask", "getRunDetail", "getRunRecord",
            "getTerm", "getMonth", "getRunScore", "getMorningScore", "fetchMorningTask", "submitMorning",
            "getTestScore", "getAppealList", "getAppealInfo", "getMinePage", "getHomeList");

    /** LoginInfo, in its own order. */
    private static final List<String> LOGIN_FIELDS = List.of("studentId", "stuNumber", "stuName", "phoneNumber",
            "schoolId", "schoolName", "campusId", "campusName", "collegeId", "collegeName", "naturalId", "naturalName",
            "className", "gender", "headPortrait", "token");
    /**
     * Writes a year and month as the four-digit year, a dot and the two-digit month, both in term
     * names and in month lists.
     */
    private static final DateTimeFormatter MONTH_NAME = DateTimeFormatter.ofPattern("yyyy.MM");

    /** A refused call; becomes {"code": code, "message": message}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        /**
         * Kept as a string: "1" for a refused request, "401" when the token is unknown and "404"
         * for an unknown call name.
         */
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * status is "1" when store found that the run met its task's rules, and "0" otherwise. scoreId
     * comes from the shared counter nextScoreId, so it is unique across all students.
     */
    static final class Run {
        /**
         * date must be in the yyyy-MM-dd form that LocalDate.parse reads, because within, homePage
         * and runRecord parse it back. runType is "0" for a task run and "1" for a free run.
         */
        String scoreId, uuid = "", date, startTime = "", endTime = "", runType, taskId = "", status;
        double km, calorie;
        /**
         * Used for speed and pace. A value of 0 gives a speed of 0 rather than a division by zero.
         */
        long seconds;
        /**
         * Each point is a map of longitude and latitude strings.
         */
        List<Map<String, String>> points = new ArrayList<>();
    }

    /**
     * One morning sign-in: the task it counts for and the time, to the second.
     */
    static final class Sign {
        String taskId;
        LocalDateTime at;
    }

    /**
     * Joins the seed's fixed data with the runs and sign-ins added while the server runs.
     */
    static final class Student {
        final Seed.Student seed;
        final List<Run> runs = new ArrayList<>();
        final List<Sign> signs = new ArrayList<>();

        Student(Seed.Student seed) {
            this.seed = seed;
        }
    }

    /** A term placed on the calendar relative to the current month. */
    private static final class Span {
        final Seed.Term term;
        final YearMonth first, last;

        /**
         * startMonth is an offset from the current month, so a term moves with the calendar. For
         * example, startMonth -2 and monthCount 5 give first = now - 2 and last = first + 4 = now
         * + 2. A monthCount below 1 still spans one month.
         */
        Span(Seed.Term term, YearMonth now) {
            this.term = term;
            this.first = now.plusMonths(term.startMonth);
            this.last = first.plusMonths(Math.max(1, term.monthCount) - 1);
        }

        /**
         * Compares by month only, so every day of the first month and the last month is inside the
         * span.
         */
        boolean contains(LocalDate d) {
            YearMonth m = YearMonth.from(d);
            return !m.isBefore(first) && !m.isAfter(last);
        }
    }

    private final Seed seed;
    private final String url;
    private final List<Student> students = new ArrayList<>();
    /**
     * A student can hold several tokens, because each issue adds one and nothing here removes any.
     */
    private final Map<String, Student> tokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /**
     * Shared by seeded and submitted runs of all students. Seeded runs get the lowest ids, in seed
     * order.
     */
    private int nextScoreId = 1001;

    Campus(Seed seed, String url) {
        this.seed = seed;
        this.url = url;
        for (Seed.Student s : seed.students) {
            Student st = new Student(s);
            students.add(st);
            // Seeded runs pass through store like submitted ones, so their status is judged at
            // start-up against the task rules and today's date. A seed run with a bad runType
            // makes this constructor throw Fail.
            for (Seed.PastRun p : s.runs) store(st, seedRun(p));
        }
    }

    // ---- dispatch ----

    Map<String, Object> handle(String name, JsonObject b) {
        // The calls in this first switch are answered without a token.
        switch (name) {
            // Both of these find the student and reply with this server's url and a fresh token.
            case "getLesseeServer": return serverReply(byCode(str(b, "code")));
            case "requestPhoneServer": return serverReply(byPhone(str(b, "phoneNumber"), str(b, "password")));
            case "login": return login(b);
            case "getAd": return put(ok(), "needShow", seed.ad.needShow, "appNoticeVoList", seed.ad.notices);
            case "getRegisterUrl": return put(ok(), "registerUrl", seed.registerUrl);
            // Breaks out to the token check rather than failing, so the second switch gets the
            // remaining names.
            default: break;
        }
        // A missing token reads as "". That never matches a key, because issue always makes 32 hex
        // characters, so the call fails with 401.
        Student st = tokens.get(str(b, "token"));
        if (st == null) throw new Fail("401", "please log in again");
        switch (name) {
            case "versionInfo": return version(str(b, "version"));
            case "homePage": return homePage(st);
            case "slogan": return put(ok(), "content", seed.slogan.get("content"));
            case "notice": return put(ok(), "appNoticeVoList", seed.notices);
            case "getMinePage": return put(ok(), "menuList", seed.mineMenu);
            case "getHomeList": return put(ok(), "datas", page(seed.homeList, b));
            case "getTerm": return terms();
            case "getMonth": return months(str(b, "termId"));
            case "getRunTask": return runTask(st);
            case "postFreeTask": return freeTask(st);
            case "postStartRun": return startRun(st);
            case "submitRun": return submitRun(st, b);
            case "sunRunExercisesDetail": return submitRunDetail(st, b);
            case "queryRecord": return queryRecord(st, b);
            case "getRunScore": return runScore(st, b);
            case "getRunRecord": return runRecord(st, b);
            case "getRunDetail": return runDetail(st, str(b, "scoreId"));
            case "fetchMorningTask": return morningTask(st);
            case "submitMorning": return submitMorning(st, b);
            case "getMorningScore": return morningScore(st, b);
            case "getTestScore": return testScore(st);
            case "getAppealList": return appealList(st, b);
            case "getAppealInfo": return appealInfo(st, str(b, "appealId"));
            // Only reached with a valid token. An unknown name sent without a token gets 401
            // instead, because the token check comes first.
            default: throw new Fail("404", "unknown API: " + name);
        }
    }

    // ---- login ----

    private Student byCode(String code) {
        // An empty code matches no one, even a student whose seeded WeChat code is empty.
        for (Student st : students) if (!code.isEmpty() && code.equals(st.seed.wechatCode)) return st;
        throw new Fail("1", "invalid WeChat code, please authorise again");
    }

    private Student byPhone(String phone, String password) {
        for (Student st : students) {
            // An empty phone number matches no one. The password must equal the seeded one
            // exactly.
            if (!phone.isEmpty() && phone.equals(st.seed.info.get("phoneNumber")) && password.equals(st.seed.password)) return st;
        }
        throw new Fail("1", "wrong phone number or password");
    }

    /**
     * Turns 16 random bytes into a 32-character token. The token is stored before it is returned,
     * so the caller can use it at once.
     */
    private String issue(Student st) {
        StringBuilder sb = new StringBuilder();
        // %02x pads each byte to two lowercase hex digits, so 10 gives "0a".
        for (int i = 0; i < 16; i++) sb.append(String.format("%02x", random.nextInt(256)));
        tokens.put(sb.toString(), st);
        return sb.toString();
    }

    private Map<String, Object> serverReply(Student st) {
        return put(ok(), "path", url, "token", issue(st), "newsUrl", seed.newsUrl, "useUrl", seed.useUrl);
    }

    private Map<String, Object> login(JsonObject b) {
        // loginWay "1" checks the phone number and password again, and "2" checks the WeChat code.
        // Both throw Fail when no student matches.
        String way = str(b, "loginWay");
        Student st;
        if ("1".equals(way)) st = byPhone(str(b, "phoneNumber"), str(b, "password"));
        else if ("2".equals(way)) st = byCode(str(b, "code"));
        else throw new Fail("1", "unknown loginWay '" + way + "' (1 = phone and password, 2 = WeChat)");
        String token = str(b, "token");
        if (tokens.get(token) != st) token = issue(st);   // keep the token getServer gave, if it is this student's
        // Later maps override earlier ones in this order: school, campus, the student's own info,
        // then the token. A student's value therefore wins over a school value with the same key.
        Map<String, String> all = new HashMap<>(seed.school);
        all.putAll(seed.campus);
        all.putAll(st.seed.info);
        all.put("token", token);
        Map<String, Object> m = ok();
        // Only LOGIN_FIELDS are copied, in that order. A key found in none of the maps becomes ""
        // through put.
        for (String k : LOGIN_FIELDS) put(m, k, all.get(k));
        return m;
    }

    private Map<String, Object> version(String clientVersion) {
        Seed.Version v = seed.version;
        // needUpdate is set only when the client sends a version lower than the current one, and
        // forceUpdate only when it is also below forceBelow. For example, client 1.2.0 against
        // version 1.3 and forceBelow 1.2.5 sets both flags to "1". A blank forceBelow compares
        // lower, so it never forces.
        boolean need = !blank(clientVersion) && compareVersions(clientVersion, v.version) < 0;
        boolean force = need && compareVersions(clientVersion, v.forceBelow) < 0;
        // A url that starts with / is made absolute by putting this server's url in front of it.
        return put(ok(), "version", v.version, "url", v.url.startsWith("/") ? url + v.url : v.url, "needUpdate", flag(need), "forceUpdate", flag(force),
                "picPath", v.picPath, "updateDescription", v.updateDescription);
    }

    // ---- home, terms, months ----

    private Map<String, Object> homePage(Student st) {
        String today = Seed.DAY.format(today());
        // Today's totals count only runs dated today, while the sun-run and free-run summaries
        // count every run inside the current term.
        List<Run> todays = filter(st.runs, r -> r.date.equals(today));
        Span term = currentTerm();
        List<Run> inTerm = filter(st.runs, r -> term.contains(LocalDate.parse(r.date)));
        Map<String, Object> sun = runInfo(filter(inTerm, r -> r.runType.equals("0")));
        Map<String, Object> free = runInfo(filter(inTerm, r -> r.runType.equals("1")));
        long signDays = completedSignDays(filter(st.signs, s -> term.contains(s.at.toLocalDate())));
        // reportList holds the same two maps as sunRunInfoVo and freeRunInfoVo.
        return put(ok(), "todayTotalKm", f2(todays.stream().mapToDouble(r -> r.km).sum()),
                "todayCalorie", f2(todays.stream().mapToDouble(r -> r.calorie).sum()),
                "mornsignInfoVo", fields("completedTimes", String.valueOf(signDays)),
                "sunRunInfoVo", sun, "freeRunInfoVo", free,
                "imageUrl", seed.slogan.get("imageUrl"), "slogan", seed.slogan.get("content"),
                "reportList", List.of(sun, free), "moduleList", seed.modules);
    }

    /**
     * Rebuilt on every call from the current month, so the term dates shift as the calendar moves.
     */
    private List<Span> spans() {
        YearMonth now = YearMonth.from(today());
        return seed.terms.stream().map(t -> new Span(t, now)).collect(Collectors.toList());
    }

    private Span currentTerm() {
        List<Span> all = spans();
        // Returns the first span that contains today. When none does, the first seeded term stands
        // in, and only an empty list throws.
        for (Span s : all) if (s.contains(today())) return s;
        if (all.isEmpty()) throw new Fail("1", "no term has been set up");
        return all.get(0);
    }

    private Span term(String termId) {
        if (blank(termId)) return currentTerm();
        for (Span s : spans()) if (s.term.termId.equals(termId)) return s;
        throw new Fail("1", "unknown term " + termId);
    }

    private Map<String, Object> terms() {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Span s : spans()) {
            // Every span containing today is marked, so overlapping terms can both carry isCurrent
            // "1".
            data.add(fields("termId", s.term.termId, "isCurrent", flag(s.contains(today())),
                    "termName", s.term.label + " (" + MONTH_NAME.format(s.first) + "-" + MONTH_NAME.format(s.last) + ")"));
        }
        return put(ok(), "data", data);
    }

    private Map<String, Object> months(String termId) {
        Span s = term(termId);
        List<Map<String, Object>> list = new ArrayList<>();
        // Walks the term's months from first to last inclusive, so a term with monthCount 3 gives
        // three entries.
        for (YearMonth m = s.first; !m.isAfter(s.last); m = m.plusMonths(1)) {
            // monthId is YearMonth.toString(), which is yyyy-MM, the same form that month() parses
            // back.
            list.add(fields("monthId", m.toString(), "monthName", MONTH_NAME.format(m),
                    "ifCurrent", flag(m.equals(YearMonth.from(today())))));
        }
        return put(ok(), "monthList", list);
    }

    /** The dates a score covers: the month if monthId is given, else the term; [0] first day, [1] last day. */
    private LocalDate[] period(JsonObject b) {
        String monthId = str(b, "monthId");
        if (!blank(monthId)) {
            YearMonth m = month(monthId);
            return new LocalDate[] {m.atDay(1), m.atEndOfMonth()};
        }
        Span s = term(str(b, "termId"));
        return new LocalDate[] {s.first.atDay(1), s.last.atEndOfMonth()};
    }

    private int monthsIn(LocalDate[] p) {
        // Counts calendar months inclusively. The span from the first month to the fourth is 3
        // months until plus 1, giving 4. The result scales the per-month requirements.
        return (int) (YearMonth.from(p[0]).until(YearMonth.from(p[1]), ChronoUnit.MONTHS) + 1);
    }

    private static YearMonth month(String monthId) {
        try {
            return YearMonth.parse(monthId);
        } catch (RuntimeException e) {
            // A malformed id becomes Fail "1" rather than an uncaught DateTimeParseException.
            throw new Fail("1", "unknown month " + monthId);
        }
    }

    private static boolean within(String day, LocalDate[] p) {
        LocalDate d = LocalDate.parse(day);
        // Both ends count. day must be yyyy-MM-dd, or LocalDate.parse throws.
        return !d.isBefore(p[0]) && !d.isAfter(p[1]);
    }

    // ---- run tasks ----

    private Seed.Task current(List<Seed.Task> list, String what) {
        // Returns the first task whose date range contains today. Outside every range it falls
        // back to the first task, so a non-empty list always yields a task.
        for (Seed.Task t : list) if (inDates(t, today())) return t;
        if (list.isEmpty()) throw new Fail("1", "no " + what + " has been set up");
        return list.get(0);
    }

    private boolean inDates(Seed.Task t, LocalDate d) {
        // Both ends are inclusive. The start and end are read through Seed.date with today passed
        // in.
        return !d.isBefore(Seed.date(t.startDate, today())) && !d.isAfter(Seed.date(t.endDate, today()));
    }

    private boolean open(Seed.Task t) {
        // Compares to the minute, because both now and the start drop their seconds. If a task
        // runs from 06:30 to 07:30, it is open from 06:30:00 through 07:30:59 on a day within its
        // dates.
        LocalTime now = LocalTime.now().withSecond(0).withNano(0);
        return inDates(t, today()) && !now.isBefore(Seed.clock(t.startTime).withSecond(0)) && !now.isAfter(Seed.clock(t.endTime));
    }

    private Map<String, Object> taskFields(Seed.Task t) {
        // Starts from ok(), so runTask and freeTask reply with the task's rules at the top level.
        // taskId is not included.
        return put(ok(), "startDate", Seed.resolve(t.startDate, today()), "endDate", Seed.resolve(t.endDate, today()),
                "startTime", t.startTime, "endTime", t.endTime, "faceFlag", t.faceFlag, "fitDegree", t.fitDegree,
                "maxSpeed", t.maxSpeed, "minSpeed", t.minSpeed, "maxTime", t.maxTime, "minTime", t.minTime,
                "mileage", t.mileage, "offsetRange", t.offsetRange);
    }

    private boolean ranToday(Student st, String runType, boolean qualifiedOnly) {
        String today = Seed.DAY.format(today());
        // With qualifiedOnly set, only runs with status "1" count. runTask sets it for task runs,
        // while freeTask does not, so any free run today counts.
        return st.runs.stream().anyMatch(r -> r.date.equals(today) && r.runType.equals(runType)
                && (!qualifiedOnly || r.status.equals("1")));
    }

    private Map<String, Object> runTask(Student st) {
        Seed.Task t = current(seed.runTasks, "run task");
        List<Map<String, Object>> points = new ArrayList<>();
        for (Seed.Point p : t.points) {
            points.add(fields("taskId", t.taskId, "pointId", p.pointId, "pointName", p.pointName,
                    "longitude", p.longitude, "latitude", p.latitude, "pointList", p.route));
        }
        return put(taskFields(t), "ifHasRun", flag(ranToday(st, "0", true)), "runPointList", points);
    }

    private Map<String, Object> freeTask(Student st) {
        Seed.Task t = freeRun();
        // taskId is added here because taskFields leaves it out.
        return put(taskFields(t), "taskId", t.taskId, "ifHasRun", flag(ranToday(st, "1", false)));
    }

    private Seed.Task freeRun() {
        if (seed.freeRun == null) throw new Fail("1", "free run has not been set up");
        return seed.freeRun;
    }

    private Map<String, Object> startRun(Student st) {
        // Only checks that the current run task is open at this minute. Nothing is recorded.
        if (!open(current(seed.runTasks, "run task"))) throw new Fail("1", "the run task is not open now");
        return ok();
    }

    // ---- runs ----

    private Map<String, Object> submitRun(Student st, JsonObject b) {
        String uuid = str(b, "uuid");
        // A repeated non-empty uuid returns the earlier run's id, so resending the same run stores
        // it only once.
        for (Run r : st.runs) if (!uuid.isEmpty() && uuid.equals(r.uuid)) return put(ok(), "scantronId", r.scoreId);
        Run r = new Run();
        r.uuid = uuid;
        r.runType = str(b, "runType");
        r.startTime = str(b, "startTime");
        r.endTime = str(b, "endTime");
        // The run's day comes from evaluateDate, else submitDate, else a startTime of at least 10
        // characters. If all three are blank, runDate gives today.
        r.date = runDate(firstOf(str(b, "evaluateDate"), str(b, "submitDate"), r.startTime.length() >= 10 ? r.startTime : ""));
        // km is required: a missing value reads as "", and number turns it into Fail "1".
        r.km = number(str(b, "km"), "km");
        r.calorie = blank(str(b, "consume")) ? 0 : number(str(b, "consume"), "consume");
        // A non-blank usedTime wins. When it is blank, the duration is endTime minus startTime.
        r.seconds = seconds(str(b, "usedTime"), r.startTime, r.endTime);
        r.taskId = str(b, "taskId");
        // A pointList that is absent or not an array gives an empty list.
        r.points = points(b.get("pointList"));
        // store throws for a bad runType or an unknown taskId before it adds anything, so a
        // refused run is not kept.
        store(st, r);
        return put(ok(), "scantronId", r.scoreId);
    }

    private Run seedRun(Seed.PastRun p) {
        Run r = new Run();
        r.date = Seed.resolve(p.date, today());
        r.startTime = p.startTime;
        r.endTime = p.endTime;
        // Seed numbers are parsed without the Fail wrapper, so a bad seeded km throws
        // NumberFormatException at start-up.
        r.km = Double.parseDouble(p.km);
        r.calorie = Double.parseDouble(p.consume);
        r.seconds = seconds(p.usedTime, r.startTime, r.endTime);
        r.runType = p.runType;
        r.taskId = p.taskId;
        r.points = p.pointList;
        return r;
    }

    /** Checks the run against its task's rules, gives it a score id and keeps it. */
    private void store(Student st, Run r) {
        Seed.Task t = rules(r);
        double minutes = r.seconds / 60.0;
        // Speed is in km/h. For example, 5 km in 1500 s gives 5 * 3600 / 1500 = 12.
        double speed = r.seconds > 0 ? r.km * 3600 / r.seconds : 0;
        // A blank maximum or a maximum of 0 means no upper limit. Blank minimums read as 0, so
        // they pass for any non-negative value. The run's date must also fall within the task's
        // dates.
        boolean ok = inDates(t, LocalDate.parse(r.date)) && r.km >= dbl(t.mileage)
                && minutes >= dbl(t.minTime) && (dbl(t.maxTime) <= 0 || minutes <= dbl(t.maxTime))
                && speed >= dbl(t.minSpeed) && (dbl(t.maxSpeed) <= 0 || speed <= dbl(t.maxSpeed));
        r.status = flag(ok);
        // Runs that fail the check still get an id and are stored, so they appear in lists with
        // status "0".
        r.scoreId = String.valueOf(nextScoreId++);
        st.runs.add(r);
    }

    private Seed.Task rules(Run r) {
        if ("1".equals(r.runType)) return freeRun();
        if (!"0".equals(r.runType)) throw new Fail("1", "runType must be 0 (task run) or 1 (free run)");
        // A task run without a taskId is judged against the current run task.
        if (blank(r.taskId)) return current(seed.runTasks, "run task");
        for (Seed.Task t : seed.runTasks) if (t.taskId.equals(r.taskId)) return t;
        throw new Fail("1", "unknown run task " + r.taskId);
    }

    private Map<String, Object> submitRunDetail(Student st, JsonObject b) {
        Run r = run(st, str(b, "scantronId"));
        List<Map<String, String>> points = points(b.get("pointList"));
        // Only a non-empty list replaces the points, so a detail call without points keeps the
        // ones sent with submitRun.
        if (!points.isEmpty()) r.points = points;
        return ok();
    }

    private Run run(Student st, String scoreId) {
        // Searches only this student's runs, so another student's scoreId gives Fail.
        for (Run r : st.runs) if (r.scoreId.equals(scoreId)) return r;
        throw new Fail("1", "no run with id '" + scoreId + "'");
    }

    private Map<String, Object> queryRecord(Student st, JsonObject b) {
        String date = blank(str(b, "evaluateDate")) ? "" : runDate(str(b, "evaluateDate"));
        String runType = str(b, "runType"), start = str(b, "startTime");
        // Matches on the exact startTime string. The date and runType narrow the match only when
        // they are sent.
        boolean found = st.runs.stream().anyMatch(r -> r.startTime.equals(start)
                && (date.isEmpty() || r.date.equals(date)) && (blank(runType) || r.runType.equals(runType)));
        return put(ok(), "status", flag(found));
    }

    private List<Run> runs(Student st, String runType, Predicate<Run> more) {
        List<Run> list = filter(st.runs, r -> (blank(runType) || r.runType.equals(runType)) && more.test(r));
        // Newest first: the comparator orders by date, then startTime, then scoreId as a number,
        // and the whole order is reversed. Comparing the number means 999 sorts before 1001.
        list.sort(Comparator.comparing((Run r) -> r.date).thenComparing(r -> r.startTime)
                .thenComparing(r -> Integer.parseInt(r.scoreId)).reversed());
        return list;
    }

    private Map<String, Object> runScore(Student st, JsonObject b) {
        LocalDate[] p = period(b);
        List<Run> list = runs(st, str(b, "runType"), r -> within(r.date, p));
        long done = list.stream().filter(r -> r.status.equals("1")).count();
        // The requirement scales with the months covered. With runRequirePerMonth 4, a three-month
        // term gives 12 and a single monthId gives 4. The term is always resolved from termId, or
        // from the current term when termId is blank.
        int require = Integer.parseInt(term(str(b, "termId")).term.runRequirePerMonth) * monthsIn(p);
        List<Map<String, Object>> data = new ArrayList<>();
        for (Run r : list) {
            data.add(fields("scoreId", r.scoreId, "mileage", f2(r.km), "usedTime", hms(r.seconds),
                    "runTime", r.date, "calorie", f2(r.calorie), "status", r.status, "runType", r.runType, "flag", r.status));
        }
        Map<String, Object> m = put(ok(), "completedTimes", String.valueOf(done),
                "incompleteTimes", String.valueOf(Math.max(0, require - done)), "requireNumber", String.valueOf(require));
        // The runInfo totals are merged in at the top level, before data is added.
        m.putAll(runInfo(list));
        m.put("data", data);
        return m;
    }

    private Map<String, Object> runRecord(Student st, JsonObject b) {
        String monthId = str(b, "monthId");
        YearMonth m = blank(monthId) ? null : month(monthId);
        // A blank monthId keeps runs from every month. The list is then cut down to one page.
        List<Run> list = runs(st, str(b, "runType"), r -> m == null || YearMonth.from(LocalDate.parse(r.date)).equals(m));
        List<Map<String, Object>> page = new ArrayList<>();
        for (Run r : page(list, b)) {
            page.add(fields("scoreId", r.scoreId, "mileage", f2(r.km), "usedTime", hms(r.seconds),
                    "runTime", r.date, "consume", f2(r.calorie), "status", r.status, "month", r.date.substring(5, 7),
                    "day", r.date, "runType", r.runType, "flag", r.status));
        }
        return put(ok(), "runList", page);
    }

    private Map<String, Object> runDetail(Student st, String scoreId) {
        Run r = run(st, scoreId);
        Map<String, Object> m = put(ok(), "date", r.date, "time", r.startTime, "mileage", f2(r.km),
                "runType", r.runType, "status", r.status, "pointList", r.points);
        m.putAll(runInfo(List.of(r)));
        // totalMileage is dropped because mileage already carries the same one-run figure.
        m.remove("totalMileage");
        return m;
    }

    /** RunInfo {totalMileage, usedTime, avgSpeed (km/h), avgPace (seconds per km), calorie} over the runs. */
    private static Map<String, Object> runInfo(List<Run> runs) {
        double km = runs.stream().mapToDouble(r -> r.km).sum();
        long sec = runs.stream().mapToLong(r -> r.seconds).sum();
        // avgPace is rounded seconds per km, so 1500 s over 5 km gives 300. Zero km gives 0
        // instead of a division by zero.
        return fields("totalMileage", f2(km), "usedTime", hms(sec),
                "avgSpeed", f2(sec > 0 ? km * 3600 / sec : 0), "avgPace", String.valueOf(km > 0 ? Math.round(sec / km) : 0),
                "calorie", f2(runs.stream().mapToDouble(r -> r.calorie).sum()));
    }

    // ---- morning sign-in ----

    private Map<String, Object> morningTask(Student st) {
        Seed.Task t = current(seed.morningTasks, "morning task");
        List<Map<String, Object>> points = new ArrayList<>();
        for (Seed.Point p : t.points) {
            points.add(fields("taskId", t.taskId, "pointId", p.pointId, "pointName", p.pointName,
                    "longitude", p.longitude, "latitude", p.latitude, "qrCode", p.qrCode));
        }
        return put(ok(), "startDate", Seed.resolve(t.startDate, today()), "endDate", Seed.resolve(t.endDate, today()),
                "startTime", t.startTime, "endTime", t.endTime, "offsetRange", t.offsetRange,
                "signType", t.signType, "minTimeInterval", t.minTimeInterval, "qrCode", t.qrCode,
                "signPointList", points, "dayNeedSignCount", t.dayNeedSignCount,
                "dayCompSignCount", String.valueOf(signsToday(st, t.taskId).size()));
    }

    private List<Sign> signsToday(Student st, String taskId) {
        return filter(st.signs, s -> s.at.toLocalDate().equals(today()) && s.taskId.equals(taskId));
    }

    private Map<String, Object> submitMorning(Student st, JsonObject b) {
        // pointId falls back to signPoint when it is blank.
        String taskId = str(b, "taskId"), pointId = firstOf(str(b, "pointId"), str(b, "signPoint"));
        Seed.Task t = seed.morningTasks.stream().filter(x -> x.taskId.equals(taskId)).findFirst()
                .orElseThrow(() -> new Fail("1", "unknown morning task '" + taskId + "'"));
        Seed.Point p = t.points.stream().filter(x -> x.pointId.equals(pointId)).findFirst()
                .orElseThrow(() -> new Fail("1", "unknown sign point '" + pointId + "'"));
        // The checks run in this order: known task, known point, matching QR code, face image,
        // open window, daily count, gap, then distance. The first failure throws, and nothing is
        // stored.
        if (!p.qrCode.equals(str(b, "qrCode"))) throw new Fail("1", "wrong QR code for this sign point");
        if ("1".equals(t.signType) && blank(str(b, "headImage"))) throw new Fail("1", "a face sign-in needs the face image");
        if (!open(t)) throw new Fail("1", "morning sign-in is not open now");
        List<Sign> today = signsToday(st, taskId);
        // Once today's sign-ins reach dayNeedSignCount, further ones are refused.
        if (today.size() >= Integer.parseInt(t.dayNeedSignCount)) throw new Fail("1", "today's morning sign-in is already complete");
        LocalDateTime now = LocalDateTime.now();
        // The newest sign-in is the last in the list, because signs are appended as they come.
        // toMinutes truncates, so with minTimeInterval 5 a sign-in 4 min 59 s after the last one
        // is refused.
        if (!today.isEmpty() && Duration.between(today.get(today.size() - 1).at, now).toMinutes() < dbl(t.minTimeInterval)) {
            throw new Fail("1", "please wait " + t.minTimeInterval + " minutes between sign-ins");
        }
        try {
            double d = metres(Double.parseDouble(str(b, "latitude")), Double.parseDouble(str(b, "longitude")),
                    Double.parseDouble(p.latitude), Double.parseDouble(p.longitude));
            // An offsetRange that is blank or 0 turns the distance check off.
            if (dbl(t.offsetRange) > 0 && d > dbl(t.offsetRange)) {
                throw new Fail("1", "too far from the sign point (" + Math.round(d) + " m, at most " + t.offsetRange + " m)");
            }
        } catch (NumberFormatException noLocation) {
            // no usable coordinates in the request: the distance is not checked
        }
        Sign s = new Sign();
        s.taskId = taskId;
        // Nanoseconds are dropped so the stored time carries whole seconds.
        s.at = now.withNano(0);
        st.signs.add(s);
        return ok();
    }

    private Map<String, Object> morningScore(Student st, JsonObject b) {
        LocalDate[] p = period(b);
        List<Sign> list = filter(st.signs, s -> within(Seed.DAY.format(s.at), p));
        list.sort(Comparator.comparing(s -> s.at));
        List<Map<String, Object>> scores = new ArrayList<>();
        for (Sign s : list) scores.add(fields("date", Seed.DAY.format(s.at), "time", Seed.CLOCK.format(s.at)));
        // Counts days that reached the required number of sign-ins, not the sign-ins themselves.
        long done = completedSignDays(list);
        int require = Integer.parseInt(term(str(b, "termId")).term.morningRequirePerMonth) * monthsIn(p);
        // Counts today's sign-ins across all morning tasks together, and is "1" only if they reach
        // the required count.
        boolean signedToday = completedSignDays(filter(st.signs, s -> s.at.toLocalDate().equals(today()))) > 0;
        return put(ok(), "completedTimes", String.valueOf(done), "ifDayHasComSign", flag(signedToday),
                "incompleteTimes", String.valueOf(Math.max(0, require - done)), "requireNumber", String.valueOf(require),
                "scoreList", scores);
    }

    /** Days on which the student signed in as often as the morning task asks. */
    private long completedSignDays(List<Sign> signs) {
        // The required count comes from the current morning task. With no morning tasks at all,
        // one sign-in completes a day.
        int need = seed.morningTasks.isEmpty() ? 1 : Integer.parseInt(current(seed.morningTasks, "").dayNeedSignCount);
        Map<LocalDate, Long> perDay = signs.stream()
                .collect(Collectors.groupingBy(s -> s.at.toLocalDate(), Collectors.counting()));
        return perDay.values().stream().filter(n -> n >= need).count();
    }

    // ---- tests and appeals ----

    private Map<String, Object> testScore(Student st) {
        List<Map<String, String>> achVos = new ArrayList<>();
        for (Map<String, String> s : st.seed.testScores) {
            Map<String, String> a = new LinkedHashMap<>(s);
            // The passed flag is only used to count hasPass, so it is left out of each returned
            // score.
            a.remove("passed");
            achVos.add(a);
        }
        long passed = st.seed.testScores.stream().filter(s -> "1".equals(s.get("passed"))).count();
        // needEva never goes below 0. For example, 5 test items with 3 scores gives 2.
        int need = Math.max(0, Integer.parseInt(seed.testItemCount) - achVos.size());
        return put(ok(), "achVos", achVos, "compEva", String.valueOf(achVos.size()), "hasPass", String.valueOf(passed),
                "needEva", String.valueOf(need));
    }

    private Map<String, String> appeal(Map<String, String> a) {
        // Works on a copy, so the seed's stored appeal keeps its unresolved dates.
        Map<String, String> m = new LinkedHashMap<>(a);
        m.put("appealDate", Seed.resolve(a.get("appealDate"), today()));
        m.put("submitDatatime", Seed.resolve(a.get("submitDatatime"), today()));
        return m;
    }

    private Map<String, Object> appealList(Student st, JsonObject b) {
        List<Map<String, String>> all = new ArrayList<>();
        for (Map<String, String> a : st.seed.appeals) all.add(appeal(a));
        // Newest submission first, ordered by comparing the submitDatatime strings.
        all.sort(Comparator.comparing((Map<String, String> a) -> a.get("submitDatatime")).reversed());
        return put(ok(), "recordVos", page(all, b));
    }

    private Map<String, Object> appealInfo(Student st, String appealId) {
        for (Map<String, String> a : st.seed.appeals) {
            if (a.get("appealId").equals(appealId)) {
                Map<String, Object> m = ok();
                // The appeal's fields are merged after code and message.
                m.putAll(appeal(a));
                return m;
            }
        }
        throw new Fail("1", "appeal '" + appealId + "' not found");
    }

    // ---- helpers ----

    private static LocalDate today() {
        // The server's local date. Every rule that depends on the day reads it through this
        // method.
        return LocalDate.now();
    }

    static Map<String, Object> ok() {
        return fields("code", "0", "message", "success");
    }

    /** An ordered JSON object from alternating keys and values (null values become ""). */
    static Map<String, Object> fields(Object... keysAndValues) {
        // Keys must be strings at even positions. An odd number of arguments throws
        // ArrayIndexOutOfBoundsException.
        return put(new LinkedHashMap<>(), keysAndValues);
    }

    static Map<String, Object> put(Map<String, Object> m, Object... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            // A key that is already present is overwritten. m is returned so calls can be chained.
            m.put((String) keysAndValues[i], v == null ? "" : v);
        }
        return m;
    }

    /** A field of the request body as a string; missing or null gives "". */
    static String str(JsonObject b, String key) {
        JsonElement e = b.get(key);
        if (e == null || e.isJsonNull()) return "";
        // Numbers and booleans come back as text, so 5 gives "5". Arrays and objects come back as
        // their JSON text.
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static List<Map<String, String>> points(JsonElement e) {
        List<Map<String, String>> list = new ArrayList<>();
        if (e == null || !e.isJsonArray()) return list;
        for (JsonElement p : (JsonArray) e) {
            // A single element that is not an object fails the whole request.
            if (!p.isJsonObject()) throw new Fail("1", "pointList must hold {longitude, latitude} objects");
            JsonObject o = p.getAsJsonObject();
            Map<String, String> point = new LinkedHashMap<>();
            point.put("longitude", str(o, "longitude"));
            point.put("latitude", str(o, "latitude"));
            list.add(point);
        }
        return list;
    }

    private <T> List<T> page(List<T> all, JsonObject b) {
        // pageNumber and rowNumber default to 1 and 10 and are kept at 1 or more. With 25 items
        // and 10 rows, page 3 gives items 20 to 24 and page 4 gives an empty list.
        int pageNo = Math.max(1, integer(str(b, "pageNumber"), 1)), rows = Math.max(1, integer(str(b, "rowNumber"), 10));
        // The long multiplication stops a very large page number from overflowing int.
        int from = (int) Math.min(all.size(), (long) (pageNo - 1) * rows);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows)));
    }

    private static <T> List<T> filter(List<T> list, Predicate<T> keep) {
        return list.stream().filter(keep).collect(Collectors.toCollection(ArrayList::new));
    }

    /** The run's day as yyyy-MM-dd, from "yyyy-MM-dd", "yyyy/MM/dd" or a date-time starting with either; blank means today. */
    private static String runDate(String value) {
        if (blank(value)) return Seed.DAY.format(today());
        try {
            String v = value.trim();
            // Only the first 10 characters count, so a date-time reduces to its day. Slashes
            // become dashes before parsing.
            return Seed.DAY.format(LocalDate.parse((v.length() > 10 ? v.substring(0, 10) : v).replace('/', '-')));
        } catch (RuntimeException e) {
            throw new Fail("1", "cannot read the date '" + value + "' (expected yyyy-MM-dd)");
        }
    }

    /** usedTime as H:mm:ss, mm:ss or plain seconds; when blank, endTime minus startTime (HH:mm[:ss]). */
    private static long seconds(String usedTime, String start, String end) {
        try {
            if (blank(usedTime)) {
                long s = Duration.between(Seed.clock(lastWord(start)), Seed.clock(lastWord(end))).getSeconds();
                // A run past midnight, for example 23:50 to 00:10, gives -85200 s and becomes 1200
                // s by adding one day.
                return s < 0 ? s + 86400 : s;
            }
            // A value in plain seconds may be fractional and is rounded.
            if (!usedTime.contains(":")) return Math.round(Double.parseDouble(usedTime));
            long total = 0;
            // Each part multiplies the total so far by 60 before it is added. So "1:02:03" gives
            // (1 * 60 + 2) * 60 + 3 = 3723, and "02:03" gives 123.
            for (String part : usedTime.trim().split(":")) total = total * 60 + Long.parseLong(part.trim());
            return total;
        } catch (RuntimeException e) {
            // A blank usedTime with an unreadable start or end gives 0 instead of failing.
            if (blank(usedTime)) return 0;
            throw new Fail("1", "cannot read usedTime '" + usedTime + "' (expected HH:mm:ss or seconds)");
        }
    }

    private static String lastWord(String s) {
        // Returns the part after the last space, so a date-time yields only its time. A string
        // with no space is returned whole.
        return s.substring(s.lastIndexOf(' ') + 1);
    }

    private static double number(String value, String field) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            throw new Fail("1", field + " must be a number, got '" + value + "'");
        }
    }

    private static double dbl(String v) {
        // A blank value reads as 0. Any other text must parse as a number, or it throws
        // NumberFormatException.
        return blank(v) ? 0 : Double.parseDouble(v);
    }

    private static int integer(String v, int fallback) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            // Blank or non-numeric text gives the fallback.
            return fallback;
        }
    }

    private static int compareVersions(String a, String b) {
        if (blank(b)) return 1;
        // Splits on runs of non-digits and compares number by number, with missing parts counting
        // as 0, so 1.2 equals 1.2.0. A blank b always makes a compare higher.
        String[] x = a.split("[^0-9]+"), y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? integer(x[i], 0) : 0, i < y.length ? integer(y[i], 0) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    /** Great-circle distance in metres. */
    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        // Uses an earth radius of 6371000 m, so one degree of latitude is about 111195 m.
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static String hms(long sec) {
        // Hours do not wrap, so 90000 s gives 25:00:00.
        return String.format(Locale.ROOT, "%02d:%02d:%02d", sec / 3600, sec / 60 % 60, sec % 60);
    }

    private static String f2(double v) {
        // Locale.ROOT keeps the decimal point a dot whatever the default locale is.
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String flag(boolean b) {
        return b ? "1" : "0";
    }

    private static boolean blank(String s) {
        // Whitespace-only text and the literal text "null" both count as blank.
        return s == null || s.trim().isEmpty() || "null".equals(s.trim());
    }

    private static String firstOf(String... values) {
        // Returns the first value that is not blank, or "" when all are blank.
        for (String v : values) if (!blank(v)) return v;
        return "";
    }
}
