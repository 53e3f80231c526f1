package com.torvomex;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host has no native-lib: SecretData's static initializer (System.loadLibrary) is skipped, so
 * its native key lookup answers null and every key is empty.
 */
@Implements(className = "com.torvomex.constants.SecretData")
public class ShadowSecretData {
    @Implementation
    protected static void __staticInitializer__() {
    }
}
