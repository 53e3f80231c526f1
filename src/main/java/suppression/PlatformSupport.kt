/*
 * Provides platform hooks a subclass may override: a random source that defaults to
 * Random.Default, and suppressed-exception attachment through a Throwable method looked up by
 * reflection, so the code still runs where that method is absent.
 */
package suppression

import java.lang.reflect.Method
import kotlin.random.Random

public abstract class PlatformSupport {
    public open val random: Random
        get() = Random.Default

    public open fun addSuppressed(cause: Throwable, exception: Throwable): Unit {
      // Does nothing when the method was not found.
      ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    private object ThrowableMethods {
        public val addSuppressedMethod: Method?

        public val getSuppressedMethod: Method?

        init {
            var methods = Throwable::class.java.getMethods()
            var method = methods.find { it.getName() == "addSuppressed" && it.getParameterTypes().singleOrNull() == Throwable::class.java }
            this.addSuppressedMethod = method
            method = methods.find { it.getName() == "getSuppressed" }
            this.getSuppressedMethod = method
        }
    }
}
