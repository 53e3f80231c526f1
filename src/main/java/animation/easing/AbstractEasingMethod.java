/*
 * Base class for easing methods that hands the duration to BaseEasingMethod's constructor.
 */
package animation.easing;

import com.daimajia.easing.BaseEasingMethod;

/**
 * All behaviour comes from BaseEasingMethod.
 */
public abstract class AbstractEasingMethod extends BaseEasingMethod {
    public AbstractEasingMethod(float duration) {
        super(duration);
    }
}
