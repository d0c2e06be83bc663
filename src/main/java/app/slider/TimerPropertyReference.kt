/*
 * A mutable property reference bound to one CardSliderViewPager: get and set read and write its
 * timer, while getName, getOwner and getSignature describe that timer property.
 */
package app.slider

import com.github.islamkhsh.CardSliderViewPager
import java.util.Timer
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

class TimerPropertyReference(receiver: CardSliderViewPager) : MutablePropertyReference0(receiver) {
    override fun get(): Any? {
        return (receiver as CardSliderViewPager).timer
    }

    /**
     * The cast accepts null but throws ClassCastException for any non-Timer value.
     */
    override fun set(value: Any?) {
        (receiver as CardSliderViewPager).timer = value as Timer?
    }

    override fun getName(): String {
        return "timer"
    }

    override fun getOwner(): KDeclarationContainer {
        return CardSliderViewPager::class
    }

    override fun getSignature(): String {
        // The JVM descriptor of a no-argument getter returning java.util.Timer.
        return "getTimer()Ljava/util/Timer;"
    }
}
