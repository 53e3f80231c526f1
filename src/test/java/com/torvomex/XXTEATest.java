/*
 * Checks XXTEA's Base64 output for a fixed text and key.
 */
package com.torvomex;

import static org.junit.Assert.assertEquals;

import com.torvomex.utils.XXTEA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XXTEATest {

    @Test
    public void encryptsWithLengthWordAndSixteenByteKey() {
        assertEquals("1O+e7NXIUe0YtxXC", XXTEA.encryptToBase64String("123456", "0123456789abcdef"));
        // A key longer than 16 characters gives the same output as its first 16 characters alone,
        // so only that prefix is used.
        assertEquals(XXTEA.encryptToBase64String("123456", "0123456789abcdef"),
                XXTEA.encryptToBase64String("123456", "0123456789abcdefXYZ"));
    }
}
