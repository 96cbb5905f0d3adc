/*
 * Turns times and counts into display strings: the current time by a caller's pattern, a value
 * split by 60 into two parts marked ' and '', and seconds as hh:mm:ss.
 */
package app.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class TimeFormat {

    public static String formatCurrentTime(String format) {
        // A new formatter on each call, using the default locale and time zone; an invalid pattern
        // makes the constructor throw IllegalArgumentException.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date curDate = new Date();
        curDate.setTime(System.currentTimeMillis());
        return formatter.format(curDate);
    }

    public static String formatDegreeMinute(double angle) {
        // Only exactly 0.0 gives "--" here; the value is truncated afterwards, so 125.7 gives
        // 125/60 = 2 and 125%60 = 5, hence 2'5'', while 0.5 gives 0'0''.
        if(angle == 0.0){
            return "--";
        }
        int d = (int)angle / 60;
        if(d >= 100){
            return "--";
        }
        int m = (int)angle % 60;
        return d+"'"+m+"''";
    }

    public static String formatDuration(long seconds) {
        long hour,minute,second;
        hour = seconds/3600;
        minute = (seconds%3600)/60;
        second = seconds%3600%60;
        String str = "";
        // Minutes and seconds are always padded to two digits and hours only below 10, so 3725
        // gives 01:02:05 and 360000 gives 100:00:00.
        if(hour<10){
            str += "0";
            if(minute >= 10){
                if(second < 10){
                    str += hour+":"+minute+":0"+second;
                }else{
                    str += hour+":"+minute+":"+second;
                }
            }else{
                if(second >= 10){
                    str += hour+":0"+minute+":"+second;
                }else{
                    str += hour+":0"+minute+":0"+second;
                }
            }
        }else{
            if(minute >= 10){
                if(second < 10){
                    str += hour+":"+minute+":0"+second;
                }else{
                    str += hour+":"+minute+":"+second;
                }
            }else{
                if(second >= 10){
                    str += hour+":0"+minute+":"+second;
                }else{
                    str += hour+":0"+minute+":0"+second;
                }
            }
        }
        return str;
    }
}
