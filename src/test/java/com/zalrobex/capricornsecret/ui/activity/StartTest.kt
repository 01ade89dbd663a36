/*
 * Walks the launch path: the splash screen starts MainActivity and finishes itself, the main
 * screen's four-page pager and its radio group stay in step in both directions, and Back moves the
 * task to the back instead of finishing.
 */
package com.zalrobex.capricornsecret.ui.activity

import android.view.KeyEvent
import android.widget.RadioGroup
import app.util.PrefsUtils
import com.zalrobex.basekit.widget.ForbidScrollViewPager
import com.zalrobex.capricornsecret.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun splashOpensMainWithFourTabsSwitchedByTheRadioGroup() {
        // MyApp.onCreate has run: the first launch time is saved.
        assertNotEquals(0L, PrefsUtils.getLong("KEY_FIRST_LAUNCH_TIME", 0L))
        // setup() runs the splash up to resumed; the MainActivity start it makes is recorded and
        // read back as next.
        val splash = Robolectric.buildActivity(SplashAppActivity::class.java).setup()
        val next = shadowOf(splash.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.get().isFinishing)

        // Building MainActivity from that intent runs it with the extras the splash gave it.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val pager = main.findViewById<ForbidScrollViewPager>(R.id.main_viewpager)
        assertEquals(4, pager.adapter!!.count)
        // rb_personality maps to page index 2, and setting page 3 in turn checks rb_discover, so
        // the link works both ways.
        main.findViewById<RadioGroup>(R.id.rg_main).check(R.id.rb_personality)
        assertEquals(2, pager.currentItem)
        pager.currentItem = 3
        assertEquals(R.id.rb_discover, main.findViewById<RadioGroup>(R.id.rg_main).checkedRadioButtonId)

        // Back sends the task to the background and keeps the main screen alive.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertTrue(shadowOf(main).isTaskMovedToBack)
        assertFalse(main.isFinishing)
    }
}
