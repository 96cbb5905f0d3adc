/*
 * Hosts a bottom-navigation screen driven by the Navigation component. onCreate makes the status
 * bar transparent, inflates the layout and calls setupNavigation, which registers a
 * BottomNavigator before loading the graph and then binds the bar to the controller. A back press
 * closes the activity only on the main destination; anywhere else it switches the bar back to that
 * tab. navController is lateinit, so the back and save handlers rely on setupNavigation having run
 * in onCreate.
 */
package com.briveto.ft_home.ui.activity.main

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.briveto.ft_home.R
import app.base.BottomNavigator
import app.util.StatusBarHelper

class MainActivity : FragmentActivity() {
    lateinit var navController: NavController

    fun setupNavigation() {
        val navHostId = R.id.nav_host_fragment
        val navView = findViewById<BottomNavigationView>(R.id.nav_view)
        // 让图标显示本身的颜色 一定要设置这个属性
        navView?.itemIconTintList = null
        navController = Navigation.findNavController(this, navHostId)
        val navHostFragment =
            supportFragmentManager.findFragmentById(navHostId) as NavHostFragment
        // This must come before setGraph, because inflating the graph looks up a navigator for
        // each destination type. Destinations served by BottomNavigator therefore need it
        // registered first.
        navController.navigatorProvider.addNavigator(
            BottomNavigator(
                this,
                supportFragmentManager,
                navHostFragment.id
            )
        )
        navController.setGraph(R.navigation.mobile_navigation)
        navView.setupWithNavController(navController)
    }

    override fun onBackPressed() {
        val currentDestinationId: Int = navController.currentDestination?.id!!
        val graph: NavGraph = navController.graph
        val startDestination =
            graph.findNode(R.id.navigation_main)
                ?: throw IllegalArgumentException("No destination for ${R.id.navigation_main} was found in $graph")
        // Setting the selected item goes through setupWithNavController, so the controller
        // navigates to the main destination instead of popping the back stack.
        if (currentDestinationId == startDestination.id) {
            finish()
        } else {
            val bar = findViewById<BottomNavigationView>(R.id.nav_view)
            bar.selectedItemId = R.id.navigation_main
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 设置状态栏透明
        StatusBarHelper.makeStatusBarTransparent(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setupNavigation()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // 保存当前页面的id
        outState.putString("id",navController.currentDestination?.id.toString())
        super.onSaveInstanceState(outState)
    }
}
