package animation.easing;

import com.daimajia.easing.BaseEasingMethod;

/**
 * Declares nothing itself; all behaviour comes from BaseEasingMethod.
 */
public abstract class AbstractEasingMethod extends BaseEasingMethod {
}
