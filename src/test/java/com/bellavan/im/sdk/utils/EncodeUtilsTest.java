/*
 * The hex, binary and byte-order helpers are checked against fixed inputs, and one test checks
 * that the app's string resources are loaded.
 */
package com.bellavan.im.sdk.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bellavan.b2b.qifuyun_android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hex and byte rules that the IM SDK's packet ids rest on, run on the app's resources. */
@RunWith(RobolectricTestRunner.class)
public class EncodeUtilsTest {

    @Test
    public void hexRoundTripsAndPadsAsThePacketCodeExpects() {
        assertEquals("00ab05", EncodeUtils.bytesToHex(new byte[]{0, (byte) 0xab, 5}));
        // An odd-length string loses its last nibble: "abc" gives the one byte 0xab.
        assertArrayEquals(new byte[]{(byte) 0xab}, EncodeUtils.hexToBytes("abc"));
        // An empty array gives null, not an empty string.
        assertNull(EncodeUtils.bytesToHex(new byte[0]));
        assertEquals("0017", EncodeUtils.intToHexPadded(23, 4));
        // -1 is cut to its last two hex digits, "ff".
        assertEquals("ff", EncodeUtils.intToHexPadded(-1, 2));
        assertEquals("你好", EncodeUtils.hexToText(EncodeUtils.textToHex("你好")));
    }

    @Test
    public void bytesAndBinaryFollowTheirByteOrder() {
        // Little-endian order: byte 1 is low and byte 2 is high, 2 × 256 + 1 = 513.
        assertEquals(0x0201, EncodeUtils.bytesToLittleEndianInt(new byte[]{1, 2}));
        assertEquals((byte) -4, EncodeUtils.binaryToByte("11111100"));
        assertEquals("11111100", EncodeUtils.byteToBinary((byte) -4));
        // Each 8-bit group becomes two decimal digits: 00000101 is 5, giving "05", and 00001100 is
        // 12, giving "12".
        assertEquals("0512", EncodeUtils.binaryToDecimalDigits("0000010100001100"));
    }

    @Test
    public void appResourcesComeFromTheAaptBuild() {
        assertEquals("同城汽配", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
