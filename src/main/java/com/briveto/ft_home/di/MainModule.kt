package com.briveto.ft_home.di

import com.briveto.ft_home.ui.activity.login.LoginRepository
import com.briveto.ft_home.ui.activity.login.PhoneLoginRepository
import com.briveto.ft_home.ui.activity.mine.MotionRecordRepository
import com.briveto.ft_home.ui.activity.mine.appeal.AppealInfoRepository
import com.briveto.ft_home.ui.activity.mine.appeal.MyAppealRepository
import com.briveto.ft_home.ui.activity.morning.MorningSignRepository
import com.briveto.ft_home.ui.activity.run.free.FreeMapRepository
import com.briveto.ft_home.ui.activity.run.task.MovementDetailsRepository
import com.briveto.ft_home.ui.activity.run.task.MovementRecordRepository
import com.briveto.ft_home.ui.activity.run.task.TaskMapRepository
import com.briveto.ft_home.ui.activity.run.task.TaskRunRepository
import com.briveto.ft_home.ui.fragment.achievement.AchievementRepository
import com.briveto.ft_home.ui.fragment.achievement.morning.AchievementMorningRepository
import com.briveto.ft_home.ui.fragment.achievement.run.AchievementRunRepository
import com.briveto.ft_home.ui.fragment.achievement.test.AchievementTestRepository
import com.briveto.ft_home.ui.fragment.main.MainRepository
import com.briveto.ft_home.ui.fragment.mine.MineRepository
import com.briveto.ft_home.ui.home.HomeRepository
import app.main.repository.MainActivityRepository
import app.login.repository.LoginOneRepository
import app.feature.common.challenge.repository.ChallengeRepository
import org.koin.dsl.module

// Every repository is registered as a singleton.
val treeRepoModule = module {
    // Koin builds each single lazily on first request and reuses that one instance for the life of
    // the app, so any state a repository holds is shared by every view model that receives it.
    single { MainRepository() }
    single { MainActivityRepository() }
    single { LoginRepository() }
    single { PhoneLoginRepository() }
    single { LoginOneRepository() }
    single { HomeRepository() }
    single { MineRepository() }
    single { ChallengeRepository() }

    single { AchievementRepository() }
    single { AchievementRunRepository() }
    single { AchievementMorningRepository() }
    single { AchievementTestRepository() }

    // These constructors take no arguments, so no definition depends on another and the order of
    // lines here does not matter.
    single { FreeMapRepository() }
    single { TaskMapRepository() }
    single { TaskRunRepository() }
    single { MovementDetailsRepository() }
    single { MovementRecordRepository() }
    single { MorningSignRepository() }
    single { MotionRecordRepository() }
    single { MyAppealRepository() }
    single { AppealInfoRepository() }
}
