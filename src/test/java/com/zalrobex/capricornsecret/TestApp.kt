/*
 * Prepares the Robolectric process before MyApp starts: frame timing, animator speed and leftover
 * animation state are reset, an advertising-id bind is made to fail at once, and the content
 * provider is created. Every step comes before super.onCreate, so MyApp's startup already runs
 * under these conditions.
 */
package com.zalrobex.capricornsecret

import android.animation.ValueAnimator
import android.view.animation.AnimationUtils
import com.facebook.internal.FacebookInitProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.time.Duration

/**
 * MyApp with the host's part that Robolectric leaves out: Android creates the manifest's content
 * providers before Application.onCreate, and runs animations at their set durations.
 */
class TestApp : MyApp() {

    override fun onCreate() {
        // Animations run at a device's normal speed and frame rate, not at Robolectric's zero
        // duration with frames that take no time.
        ShadowChoreographer.setPaused(true)
        // While paused, frames are delivered only as the looper clock advances, one per 16 ms.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // setDurationScale is not public API, so it is called by reflection; a scale of 1 keeps
        // each animator's set duration.
        ReflectionHelpers.callStaticMethod<Unit>(
            ValueAnimator::class.java, "setDurationScale", ClassParameter.from(Float::class.javaPrimitiveType, 1f)
        )
        // AnimationUtils keeps the latest animation time of an earlier test (a later clock than this
        // test's), which would hold every scroller of this test still until the clock got there.
        ReflectionHelpers.getStaticField<ThreadLocal<*>>(AnimationUtils::class.java, "sAnimationState").remove()
        // No advertising-id service here: its bind fails at once instead of waiting.
        shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START")
        // Creates the provider and runs its onCreate here, ahead of MyApp.onCreate.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        super.onCreate()
    }
}
