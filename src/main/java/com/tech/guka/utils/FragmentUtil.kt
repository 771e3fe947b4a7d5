/*
 * Switches fragments in one container through a FragmentManager. showFragment remembers the last
 * fragment shown, hides it, and shows or adds the new one, so earlier fragments stay alive.
 */
package com.tech.guka.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentUtil (private val manager: FragmentManager) {
    private var curFragment: Fragment? = null

    fun showFragment(fragment: Fragment, id: Int) {
        val ft = manager.beginTransaction()
        if (curFragment != null) {
            ft.hide(curFragment!!)
        }
        if (fragment.isAdded) ft.show(fragment) else ft.add(id, fragment).show(fragment)
        // A synchronous commit keeps isAdded current for the next call.
        ft.commitNowAllowingStateLoss()
        curFragment = fragment
    }

    fun replaceFragment(fragment: Fragment, id: Int) {
        val ft = manager.beginTransaction()
        ft.replace(id, fragment)
        // This commit is asynchronous and leaves curFragment unchanged.
        ft.commitAllowingStateLoss()
    }

    fun clear() {
        val ft = manager.beginTransaction()
        manager.fragments.stream().forEach { ft.remove(it) }
        ft.commitNowAllowingStateLoss()
    }

}
