/*
 * Collects the Koin modules that App starts: shared RetrofitClient and Gson singletons plus the
 * home feature's repository and view-model modules.
 */
package com.briveto.school.di

import com.google.gson.GsonBuilder
import com.briveto.ft_home.di.getTreeRepoModule
import com.briveto.ft_home.di.getTreeViewModelModule
import com.briveto.lib_net.net.RetrofitClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val otherModule = module {
    single {
        RetrofitClient(androidContext())
    }
    single {
        GsonBuilder()
            .disableHtmlEscaping()
            .create()
    }
}
private val allModules: List<Module> =
    listOf(otherModule, getTreeRepoModule(), getTreeViewModelModule())

fun getAllModules() = allModules
