package com.briveto.ft_home.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Every repository below is a single with no qualifier, so Koin keeps one instance per type and
 * builds it on first request. A second unqualified definition of the same type would collide with
 * it.
 */
val treeRepoModule = module {
    single(
        qualifier = null,
        definition = treeRepoDefinition
    )
    single(
        qualifier = null,
        definition = achievementRepoDefinition
    )
    single(
        qualifier = null,
        definition = achievementsRepositoryDefinition
    )
    single(
        qualifier = null,
        definition = achievementsTestRepositoryDefinition
    )
    single(
        qualifier = null,
        definition = freeMapRepositoryDefinition
    )
    single(
        qualifier = null,
        definition = taskMapRepositoryDefinition
    )
    single(
        qualifier = null,
        definition = taskRunRepositoryDefinition
    )
    single(
        qualifier = null,
        definition = movementDetailsDefinition
    )
    single(
        qualifier = null,
        definition = movementRecordRepositoryDefinition
    )
    single(
        qualifier = null,
        definition = morningSignRepositoryDefinition
    )
    single(
        qualifier = null,
        definition = motionRecordRepositoryDefinition
    )
}

/**
 * Unlike the singles above, each ViewModel instance is tied to its owner's ViewModelStore rather
 * than shared app-wide.
 */
val treeViewModelModule = module {
    viewModel(
        qualifier = null,
        definition = MainViewModelDefinition
    )
}
