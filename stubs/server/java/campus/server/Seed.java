// Stand-in for the app's campus server: written for this project, not the real server.
// The shape of seed.json, read with Gson, plus the date helpers that resolve its relative dates.
package campus.server;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Seed {
    Map<String, String> school;   // schoolId, schoolName
    Map<String, String> campus;   // campusId, campusName
    String registerUrl, newsUrl, useUrl;
    Map<String, String> slogan;   // content, imageUrl
    Version version;
    Ad ad;
    List<Map<String, String>> notices = new ArrayList<>();   // NoticeInfo {title, alert, picPath}
    List<Map<String, String>> modules = new ArrayList<>();   // ModuleInfo
    List<Map<String, String>> mineMenu = new ArrayList<>();  // MenuInfo
    List<Map<String, String>> homeList = new ArrayList<>();  // DatasBean {id, title, desc, niceDate, link, status}
    List<Term> terms = new ArrayList<>();
    List<Task> runTasks = new ArrayList<>();
    Task freeRun;
    List<Task> morningTasks = new ArrayList<>();
    String testItemCount = "0";
    List<Student> students = new ArrayList<>();

    static final class Version { String version, forceBelow, url, picPath, updateDescription; }

    static final class Ad { String needShow; List<Map<String, String>> notices = new ArrayList<>(); }

    /** A term starts startMonth months from the current month and lasts monthCount months. */
    static final class Term {
        String termId, label, runRequirePerMonth = "0", morningRequirePerMonth = "0";
        int startMonth, monthCount = 1;
    }

    /** A run task, the free-run rules or a morning task; each kind uses the fields it needs. */
    static final class Task {
        String taskId, startDate, endDate, startTime = "00:00", endTime = "23:59";
        String mileage = "0", minSpeed = "0", maxSpeed = "0", minTime = "0", maxTime = "0";
        String offsetRange = "0", faceFlag = "0", fitDegree = "0";
        String signType = "0", minTimeInterval = "0", dayNeedSignCount = "1", qrCode = "";
        List<Point> points = new ArrayList<>();
    }

    static final class Point {
        String pointId, pointName, longitude, latitude, qrCode = "";
        List<Map<String, String>> route = new ArrayList<>();   // RunPoint {longitude, latitude}
    }

    static final class Student {
        String password, wechatCode;
        Map<String, String> info;                               // LoginInfo fields except school, campus, token
        List<Map<String, String>> testScores = new ArrayList<>();  // TestScore plus "passed" ("1"/"0")
        List<Map<String, String>> appeals = new ArrayList<>();     // AppealInfo
        List<PastRun> runs = new ArrayList<>();                    // runs made before the server started
    }

    static final class PastRun {
        String date, startTime = "", endTime = "", km, usedTime = "", consume = "0", runType, taskId = "";
        List<Map<String, String>> pointList = new ArrayList<>();
    }

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("HH:mm:ss");

    /** "today", "today+N", "today-N" (days) or an ISO date such as "2025-03-01". */
    static LocalDate date(String value, LocalDate today) {
        String v = value.trim();
        if (!v.startsWith("today")) return LocalDate.parse(v.replace('/', '-'));
        String offset = v.substring(5).replace("+", "");
        return offset.isEmpty() ? today : today.plusDays(Long.parseLong(offset));
    }

    /** Resolves a leading relative date and keeps the rest: "today-5 20:14:00" -> "2025-03-02 20:14:00". */
    static String resolve(String value, LocalDate today) {
        if (value == null || !value.startsWith("today")) return value == null ? "" : value;
        int space = value.indexOf(' ');
        String head = space < 0 ? value : value.substring(0, space);
        return DAY.format(date(head, today)) + (space < 0 ? "" : value.substring(space));
    }

    /** "HH:mm" or "HH:mm:ss". */
    static LocalTime clock(String value) {
        String v = value.trim();
        return LocalTime.parse(v.length() == 5 ? v + ":00" : v, CLOCK);
    }
}
