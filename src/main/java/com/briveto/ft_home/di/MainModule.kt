/*
 * Groups the feature's Koin definitions into two modules: one for shared repositories and one for
 * the ViewModels built from them. Most entries pass in definition lambdas from sibling files, and
 * the rest are written inline. Nothing is resolved when a module is declared, so each repository
 * is looked up only when a ViewModel is created. Both modules must therefore be loaded into the
 * same Koin application before any ViewModel is requested. The modules stay private and are
 * reached only through the two getters at the end.
 */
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
import app.main.repository.MainActivityRepository
import app.login.repository.LoginOneRepository
import app.feature.common.challenge.repository.ChallengeRepository
import com.briveto.ft_home.ui.activity.login.LoginViewModel
import com.briveto.ft_home.ui.activity.login.PhoneLoginViewModel
import com.briveto.ft_home.ui.activity.mine.MotionRecordViewModel
import com.briveto.ft_home.ui.activity.mine.appeal.AppealInfoViewModel
import com.briveto.ft_home.ui.activity.mine.appeal.MyAppealViewModel
import com.briveto.ft_home.ui.activity.mine.local.LocalRecordViewModel
import com.briveto.ft_home.ui.activity.morning.MorningSignViewModel
import com.briveto.ft_home.ui.activity.run.task.MovementRecordViewModel
import com.briveto.ft_home.ui.activity.run.task.MovementDetailsViewModel
import com.briveto.ft_home.ui.home.HomeListViewModel
import app.login.repository.LoginOneViewModel
import com.briveto.ft_home.ui.fragment.mine.MineViewModel
import app.modules.mine.ui.personal.PersonalDataViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// Every repository is registered as a singleton.
private val treeRepoModule = module {
    // A single is built on first lookup and then shared by every consumer in the container, so any
    // state a repository keeps is seen by every screen that resolves it.
    single(definition = mainRepositoryDefinition)
    single(definition = MainActivityRepositoryFactory)
    single(definition = LoginRepositoryFactory)
    single(definition = PhoneLoginRepositoryFactory)
    single(definition = LoginOneRepositoryFactory)
    single(definition = MineRepositoryFactory)
    single(definition = ChallengeRepositoryFactory)

    single(definition = AchievementRepositoryFactory)
    single(definition = achievementRunRepositoryDefinition)
    single(definition = achievementMorningRepositoryDefinition)
    single(definition = achievementTestRepositoryDefinition)

    // The order of entries has no effect, because Koin resolves dependencies only when an instance
    // is requested.
    single(definition = freeMapRepositoryDefinition)
    single(definition = taskMapRepositoryDefinition)
    single(definition = taskRunRepositoryDefinition)
    single(definition = movementDetailsRepositoryDefinition)
    single(definition = movementRecordRepositoryDefinition)
    single(definition = morningSignRepositoryDefinition)
    single(definition = motionRecordRepositoryDefinition)
    single(definition = MyAppealRepositoryFactory)
    single(definition = AppealInfoRepositoryFactory)
    single(definition = HomeRepositoryFactory)
}

/**
 * viewModel entries are stored in Android's ViewModelStore, so one instance outlives configuration
 * changes while each new owner gets a fresh one.
 */
private val treeViewModelModule = module {
    viewModel(definition = MainViewModelDefinition)
    viewModel(definition = LoginViewModelFactory)
    viewModel(definition = PhoneLoginViewModelFactory)
    viewModel(definition = LoginOneViewModelFactory)
    viewModel(definition = AchievementViewModelFactory)
    viewModel(definition = AchievementRunViewModelFactory)
    viewModel(definition = AchievementMorningViewModelFactory)
    // This definition and the next three ignore their DefinitionParameters, so values passed with
    // parametersOf never reach these constructors.
    viewModel(definition = AchievementTestViewModelDefinition)
    viewModel(definition = FreeMapViewModelDefinition)
    viewModel(definition = TaskMapViewModelDefinition)
    viewModel(definition = TaskRunViewModelDefinition)
    // Inline entries call get() without a type argument; Kotlin infers it from the constructor
    // parameter, and Koin throws at creation if nothing of that type is registered.
    viewModel { MovementRecordViewModel(get()) }
    viewModel { MorningSignViewModel(get()) }
    viewModel { MotionRecordViewModel(get()) }
    viewModel { LocalRecordViewModel(get()) }
    viewModel { MyAppealViewModel(get()) }
    viewModel { AppealInfoViewModel(get()) }
    viewModel { MineViewModel(get()) }
    // Has no dependencies, so it resolves even without the repository module.
    viewModel { PersonalDataViewModel() }
    viewModel { MovementDetailsViewModel(get()) }
    viewModel(definition = HomeViewModelFactory)
    viewModel { HomeListViewModel(get()) }
}

/**
 * Returns the module object itself, so every caller receives the same instance.
 */
fun getTreeRepoModule() = treeRepoModule

/**
 * Load this together with getTreeRepoModule(), since the definition-file ViewModels look up their
 * repositories there.
 */
fun getTreeViewModelModule() = treeViewModelModule
