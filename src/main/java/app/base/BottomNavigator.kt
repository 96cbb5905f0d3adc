package app.base

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * Navigator of the bottom tabs, registered under the graph's `fragment` tag. Each destination's fragment is made once
 * and then shown or hidden (MainFragment reloads in onHiddenChanged), so a tab keeps its state when left.
 */
@Navigator.Name("fragment")
class BottomNavigator(private val context: Context, private val manager: FragmentManager, private val containerId: Int) :
    FragmentNavigator(context, manager, containerId) {
    private val ids = ArrayDeque<Int>()

    override fun navigate(destination: Destination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?): NavDestination? {
        val tag = destination.id.toString()
        val transaction = manager.beginTransaction()
        manager.primaryNavigationFragment?.let { transaction.hide(it) }
        var fragment = manager.findFragmentByTag(tag)
        if (fragment == null) {
            fragment = manager.fragmentFactory.instantiate(context.classLoader, destination.className)
            fragment.arguments = args
            transaction.add(containerId, fragment, tag)
        } else {
            transaction.show(fragment)
        }
        transaction.setPrimaryNavigationFragment(fragment).setReorderingAllowed(true).commitNow()
        if (navOptions?.shouldLaunchSingleTop() == true && ids.lastOrNull() == destination.id) return null
        ids.addLast(destination.id)
        return destination
    }

    override fun popBackStack(): Boolean {
        ids.removeLastOrNull()
        return true
    }
}
