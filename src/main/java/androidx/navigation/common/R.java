package androidx.navigation.common;

/**
 * The navigation library's resource numbers, read from the app's R that Debian's aapt makes: that aapt
 * puts attributes first, so the numbers this file held (attributes under type 4) can't be kept.
 */
public final class R {
    private R() {
    }

    public static final class attr {
        public static int action = com.dorvevan.dayi.R.attr.action;
        public static int argType = com.dorvevan.dayi.R.attr.argType;
        public static int destination = com.dorvevan.dayi.R.attr.destination;
        public static int enterAnim = com.dorvevan.dayi.R.attr.enterAnim;
        public static int exitAnim = com.dorvevan.dayi.R.attr.exitAnim;
        public static int launchSingleTop = com.dorvevan.dayi.R.attr.launchSingleTop;
        public static int mimeType = com.dorvevan.dayi.R.attr.mimeType;
        public static int nullable = com.dorvevan.dayi.R.attr.nullable;
        public static int popEnterAnim = com.dorvevan.dayi.R.attr.popEnterAnim;
        public static int popExitAnim = com.dorvevan.dayi.R.attr.popExitAnim;
        public static int popUpTo = com.dorvevan.dayi.R.attr.popUpTo;
        public static int popUpToInclusive = com.dorvevan.dayi.R.attr.popUpToInclusive;
        // Navigation 2.3.5 defines none of these three, so the app's R has no number for them:
        // 0 is no resource (type 4, where the numbers this file held pointed, holds the layouts here).
        public static int popUpToSaveState = 0;
        public static int restoreState = 0;
        public static int route = 0;
        public static int startDestination = com.dorvevan.dayi.R.attr.startDestination;
        public static int uri = com.dorvevan.dayi.R.attr.uri;

        private attr() {
        }
    }

    public static final class styleable {
        public static int NavAction_android_id = com.dorvevan.dayi.R.styleable.NavAction_android_id;
        public static int NavAction_destination = com.dorvevan.dayi.R.styleable.NavAction_destination;
        public static int NavAction_enterAnim = com.dorvevan.dayi.R.styleable.NavAction_enterAnim;
        public static int NavAction_exitAnim = com.dorvevan.dayi.R.styleable.NavAction_exitAnim;
        public static int NavAction_launchSingleTop = com.dorvevan.dayi.R.styleable.NavAction_launchSingleTop;
        public static int NavAction_popEnterAnim = com.dorvevan.dayi.R.styleable.NavAction_popEnterAnim;
        public static int NavAction_popExitAnim = com.dorvevan.dayi.R.styleable.NavAction_popExitAnim;
        public static int NavAction_popUpTo = com.dorvevan.dayi.R.styleable.NavAction_popUpTo;
        public static int NavAction_popUpToInclusive = com.dorvevan.dayi.R.styleable.NavAction_popUpToInclusive;
        public static int NavAction_popUpToSaveState = 9;
        public static int NavAction_restoreState = 10;
        public static int NavArgument_android_defaultValue = com.dorvevan.dayi.R.styleable.NavArgument_android_defaultValue;
        public static int NavArgument_android_name = com.dorvevan.dayi.R.styleable.NavArgument_android_name;
        public static int NavArgument_argType = com.dorvevan.dayi.R.styleable.NavArgument_argType;
        public static int NavArgument_nullable = com.dorvevan.dayi.R.styleable.NavArgument_nullable;
        public static int NavDeepLink_action = com.dorvevan.dayi.R.styleable.NavDeepLink_action;
        public static int NavDeepLink_android_autoVerify = com.dorvevan.dayi.R.styleable.NavDeepLink_android_autoVerify;
        public static int NavDeepLink_mimeType = com.dorvevan.dayi.R.styleable.NavDeepLink_mimeType;
        public static int NavDeepLink_uri = com.dorvevan.dayi.R.styleable.NavDeepLink_uri;
        public static int NavGraphNavigator_startDestination = com.dorvevan.dayi.R.styleable.NavGraphNavigator_startDestination;
        public static int Navigator_android_id = com.dorvevan.dayi.R.styleable.Navigator_android_id;
        public static int Navigator_android_label = com.dorvevan.dayi.R.styleable.Navigator_android_label;
        public static int Navigator_route = 2;
        public static int[] NavAction = com.dorvevan.dayi.R.styleable.NavAction;
        public static int[] NavArgument = com.dorvevan.dayi.R.styleable.NavArgument;
        public static int[] NavDeepLink = com.dorvevan.dayi.R.styleable.NavDeepLink;
        public static int[] NavGraphNavigator = com.dorvevan.dayi.R.styleable.NavGraphNavigator;
        public static int[] Navigator = com.dorvevan.dayi.R.styleable.Navigator;

        private styleable() {
        }
    }
}
