/*
 * Shows a student's morning sign-in record for the current term on a calendar screen. On each
 * start it reads the saved login info and token and requests the terms. The term flagged current
 * feeds a month request, and the current month scrolls the calendar and loads its scores. Picking
 * another month in the spinner repeats the scroll and score load. Score results fill the count
 * text views and today's sign status, and mark each scored day on the calendar. termId is written
 * by the term step and read by every later score request, so the term callback must run before any
 * month is handled.
 */
package com.briveto.ft_home.ui.fragment.achievement.morning

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.briveto.ft_home.R
import app.databinding.SignCalendarBaseBinding
import app.common.core.util.SpUtil
import app.util.StatusBarHelper
import com.haibin.calendarview.CalendarView
import com.briveto.ft_home.model.common.month.MonthRequest
import com.briveto.ft_home.model.common.term.TermRequest
import com.briveto.ft_home.model.login.LoginInfo
import com.briveto.ft_home.model.sign.score.MorningScoreRequest
import com.briveto.lib_base.base.BaseFragment
import org.angmarch.views.NiceSpinner
import org.angmarch.views.OnSpinnerItemSelectedListener

class AchievementMorningFragment:BaseFragment<AchievementMorningViewModel,SignCalendarBaseBinding>(){
    private var monthNames:MutableList<String> = mutableListOf()
    /**
     * Empty until loadCurrentTerm finds the current term; each MorningScoreRequest built
     * afterwards reads it.
     */
    private var termId:String = ""
    override fun getLayoutId(): Int =R.layout.fragment_achievement_morning

    override fun initView() {
    }

    override fun initData() {
        activity?.let { StatusBarHelper.makeStatusBarTransparent(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs every time the fragment starts, so the whole term, month and score chain is requested
     * again on each return to the screen.
     */
    override fun onStart() {
        val loginInfo=SpUtil.getObject("loginInfo",LoginInfo::class.java)
        val token = SpUtil.getString("token")
        loadCurrentTerm(TermRequest(loginInfo?.schoolId,token))
        super.onStart()
    }

    private fun loadCurrentTerm(request: TermRequest){
        viewModel.getTerm(request).observe(this, Observer {termReturn->
            if(termReturn?.data!=null && termReturn.data!!.size>0){
                for(termInfo in termReturn.data!!){
                    // Only the first term whose isCurrent is "1" is used; break stops the search,
                    // and if none matches, no months are loaded.
                    if("1" == termInfo.isCurrent){
                        val loginInfo=SpUtil.getObject("loginInfo",LoginInfo::class.java)
                        val token = SpUtil.getString("token")
                        termId=termInfo.termId
                        loadMonthList(MonthRequest(loginInfo?.stuNumber,loginInfo?.schoolId,termInfo.termId,token))
                        break
                    }
                }
            }
        })
    }

    private fun loadMonthList(request: MonthRequest){
        viewModel.getMonth(request).observe(this, Observer {monthReturn->
            val monthList=monthReturn?.monthList
            if(monthList!=null && monthList.size>0){
                val loginInfo=SpUtil.getObject("loginInfo",LoginInfo::class.java)
                val token = SpUtil.getString("token")
                // Stays 0, the first spinner entry, when no month is flagged current.
                var currentMonthIndex=0
                monthNames.clear()
                for (i in 0 until monthList.size){
                    val monthInfo=monthList[i]
                    monthNames.add(monthInfo.monthName)
                    // If several months carry "1", each one scrolls the calendar and loads scores,
                    // and the index ends on the last of them.
                    if("1" == monthInfo.ifCurrent){
                        currentMonthIndex=i
                        //日历跳转到当前月
                        showMonthInCalendar(monthInfo.monthName)
                        //加载分数
                        loadMorningScores(MorningScoreRequest(loginInfo?.stuNumber,loginInfo?.schoolId,termId,monthInfo.monthId,token))
                    }
                }
                // The spinner lists names in the same order as monthList, so a spinner position
                // indexes both monthNames and monthList.
                view?.findViewById<NiceSpinner>(R.id.month_spinner)?.attachDataSource(monthNames)

                requireView().findViewById<NiceSpinner>(R.id.month_spinner).setOnSpinnerItemSelectedListener(object:OnSpinnerItemSelectedListener{
                    override fun onItemSelected(parent: NiceSpinner?, view: View?, position: Int, id: Long) {
                        showMonthInCalendar(monthNames[position])
                        // Uses the monthList captured by this callback, so positions match the
                        // list the spinner was filled from.
                        loadMorningScores(MorningScoreRequest(loginInfo?.stuNumber,loginInfo?.schoolId,termId,monthList[position].monthId,token))
                    }
                })

                //显示当前月
                view?.findViewById<NiceSpinner>(R.id.month_spinner)?.selectedIndex=currentMonthIndex
            }
        })
    }

    private fun showMonthInCalendar(monthName:String){
        // Expects a "year.month" name; without a dot, the read of index 1 throws.
        val yearAndMonth=monthName.split(".")
        val year=yearAndMonth[0].toInt()
        var month=yearAndMonth[1]
        // Drops one leading zero from the month part, so "09" becomes "9" and gives 9.
        if(month.startsWith("0"))month=month.substring(month.length-1,month.length)
        val monthNumber = month.toInt()
        val calendarView=requireView().findViewById<CalendarView>(R.id.calendarView)
        // The day is kept at the calendar's current day while the year and month change.
        calendarView.scrollToCalendar(year,monthNumber,calendarView.curDay)
    }

    private fun loadMorningScores(request: MorningScoreRequest){
        viewModel.getMorningScore(request).observe(this, Observer {morningScoreReturn->
            if(morningScoreReturn!=null){
                requireView().findViewById<TextView>(R.id.completed).text=morningScoreReturn.completedTimes
                requireView().findViewById<TextView>(R.id.incomplete).text=morningScoreReturn.incompleteTimes
                requireView().findViewById<TextView>(R.id.compliance_requirements).text=morningScoreReturn.requireNumber
                // Values other than "1" and "0" leave the sign status text and color unchanged.
                if (morningScoreReturn.ifDayHasComSign!=null){
                    when(morningScoreReturn.ifDayHasComSign){
                        "1"->{requireView().findViewById<TextView>(R.id.sign_status).text=getString(R.string.today_signed_in)
                            requireView().findViewById<TextView>(R.id.sign_status).setTextColor(ContextCompat.getColor(this.requireContext(), R.color.common_blue))}
                        "0"->{requireView().findViewById<TextView>(R.id.sign_status).text=getString(R.string.today_not_sign_in)
                            requireView().findViewById<TextView>(R.id.sign_status).setTextColor(ContextCompat.getColor(this.requireContext(), R.color.common_text_gray))}
                    }
                }
            }
            // Marks are set only when the score list is non-empty; otherwise the calendar keeps
            // its earlier marks.
            if (morningScoreReturn?.scoreList!=null && morningScoreReturn.scoreList!!.size>0){
                //标记日历
                val dayList= mutableListOf<Int>()
                for(score in morningScoreReturn.scoreList!!){
                    // Takes the last two characters of the date and removes any dash, so an ending
                    // of "-7" gives "7" and an ending of "07" gives "07".
                    var day=score.date.substring(score.date.length-2,score.date.length).replace("-","")
                    // Strips the leading zero, so "07" becomes "7" before toInt.
                    if(day.length==2 && day.startsWith("0")){
                        day=day.substring(day.length-1,day.length)
                    }
                    dayList.add(day.toInt())
                }
                markCalendarDays(dayList)
            }
        })
    }

    private fun markCalendarDays(markDays:List<Int>){
        val calendarView =requireView().findViewById<CalendarView>(R.id.calendarView)
        // Marks take the year and month from the calendar's selected date, not from the request,
        // so they depend on the calendar's position when scores arrive.
        val currentYear=calendarView.selectedCalendar.year
        val currentMonth=calendarView.selectedCalendar.month
        val map=mutableMapOf<String,com.haibin.calendarview.Calendar>()
        for(day in markDays){
            // Each day gets one fixed color and empty scheme text, keyed by the Calendar's own
            // toString; duplicate days collapse to one entry.
            map[createSchemeCalendar(currentYear,currentMonth,day,-0xbf24db,"").toString()] = createSchemeCalendar(currentYear,currentMonth,day,-0xbf24db,"")
        }
        requireView().findViewById<CalendarView>(R.id.calendarView).setSchemeDate(map)
    }

    /**
     * Builds a fresh library Calendar with only the year, month, day and scheme fields set.
     */
    private fun createSchemeCalendar(year: Int, month: Int, day: Int, schemeColor: Int, scheme: String): com.haibin.calendarview.Calendar {
        val calendar = com.haibin.calendarview.Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = schemeColor
        calendar.scheme = scheme
        return calendar
    }
}
