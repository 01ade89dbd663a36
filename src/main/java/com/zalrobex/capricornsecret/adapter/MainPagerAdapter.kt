/*
 * Supplies the four main-screen pages to a ViewPager. It creates each fragment on first request
 * and afterwards returns the same instance from a fixed-size cache indexed by position.
 */
package com.zalrobex.capricornsecret.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.base.fragment.BaseRxFragment
import com.zalrobex.capricornsecret.ui.fragment.CompatibilityFragment
import com.zalrobex.capricornsecret.ui.fragment.DiscoveryFragment
import com.zalrobex.capricornsecret.ui.fragment.CapricornFragment
import com.zalrobex.capricornsecret.ui.fragment.PersonalityFragment

class MainPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    companion object {

        const val PAGE_COUNT = 4

    }

    /**
     * Holds one slot per page, filled lazily by getItem.
     */
    private val fragments = arrayOfNulls<BaseRxFragment>(PAGE_COUNT)

    override fun getItem(position: Int): BaseRxFragment {
        // getCount limits positions to 0 through 3, so the else branch only serves position 3. The
        // slot read below is therefore filled before it is returned.
        when (position) {
            0 -> if (fragments[0] == null) fragments[0] = CapricornFragment()
            1 -> if (fragments[1] == null) fragments[1] = CompatibilityFragment()
            2 -> if (fragments[2] == null) fragments[2] = PersonalityFragment()
            else -> if (fragments[3] == null) fragments[3] = DiscoveryFragment()
        }
        return fragments[position]!!
    }

    override fun getCount(): Int = PAGE_COUNT
}
