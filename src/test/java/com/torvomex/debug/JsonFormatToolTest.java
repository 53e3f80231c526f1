/*
 * Checks JsonFormatTool's pretty-printing with a two-space indent, and its result for blank input.
 */
package com.torvomex.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class JsonFormatToolTest {

    @Test
    public void indentsNestingAndKeepsQuotedDelimiters() {
        String json = "{\"a\":\"x:{y}\",\"b\":[1,2],\"c\":{}}";
        // The delimiters inside the quoted value "x:{y}" are not indented, each array item gets
        // its own line, and the empty object prints as "{ }".
        assertEquals("{\n"
                + "  \"a\": \"x:{y}\",\n"
                + "  \"b\": [\n"
                + "    1,\n"
                + "    2\n"
                + "  ],\n"
                + "  \"c\": { }\n"
                + "}", JsonFormatTool.formatJson(json, "  "));
    }

    @Test
    public void blankInputGivesNull() {
        // Whitespace-only input gives null rather than an empty string.
        assertNull(JsonFormatTool.formatJson("  ", "  "));
    }
}
