/*
 * Pretty-prints JSON text without parsing it into objects. getToken cuts the input into structural
 * characters, quoted strings and bare values, and formatJson rebuilds the text with a newline and
 * indent after each opening bracket and comma, and before each closing bracket. Indentation depth
 * is a counter raised by { and [ and lowered by } and ], and the blank argument is repeated once
 * per level. Whitespace between tokens is dropped by trimming, and an empty object or array stays
 * on one line.
 */
package com.torvomex.debug;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: json格式化工具
 */
public class JsonFormatTool {

    /**
     * insert blank
     */
    private static void doFill(StringBuilder sb, int count, String blank) {
        // Starts a new line and indents it with count copies of blank; a count of zero gives a
        // bare newline.
        sb.append("\n");
        for (int i = 0; i < count; i++) {
            sb.append(blank);
        }
    }

    /**
     * format json
     *
     * @param $json json string
     * @param blank is real blank
     */
    public static String formatJson(String $json, String blank) {

        // Null or all-whitespace input gives null, not an empty string.
        if ($json == null || $json.trim().length() == 0) {
            return null;
        }

        List<String> splits = new ArrayList<String>();
        while ($json.length() > 0) {
            String b = getToken($json);
            // Advances by the token's full length. getToken leaves a terminating structural
            // character out of its result, so that character is read again as its own token on the
            // next pass; for {"a":1} the tokens are {, "a", :, 1 and }.
            $json = $json.substring(b.length());
            splits.add(b.trim());
        }

        // now pre left blank
        int leftAdjust = 0;
        // leftAdjust ends up as the byte length, in the platform charset, of the longest token
        // directly followed by a colon, that is, the longest key.
        for (int i = 0; i < splits.size(); i++) {
            int b = splits.get(i).getBytes().length;
            if (b > leftAdjust) {
                if (i < splits.size() - 1 && splits.get(i + 1).equals(":")) {
                    leftAdjust = b;
                }
            }
        }

        // Now we add a blank length
        StringBuilder sb = new StringBuilder();
        int levelJson = 0;

        for (int i = 0; i < splits.size(); i++) {
            String json_part = splits.get(i);

            // A comma ends the current line, and the next entry starts at the same depth.
            if (json_part.equals(",")) {
                sb.append(json_part);
                doFill(sb, levelJson, blank);
                continue;
            }
            // A colon gets one trailing space, giving "key": value.
            if (json_part.equals(":")) {
                sb.append("");
                sb.append(json_part);
                sb.append(" ");
                continue;
            }
            if (json_part.equals("{")) {
                // look ahead for an empty object
                if (i + 1 < splits.size()) {
                    // An immediately following } is consumed here by advancing i, so {} prints as
                    // { } with no newline and no change in depth.
                    String t_json_part = splits.get(i + 1);
                    if (t_json_part.equals("}")) {
                        sb.append(json_part);
                        sb.append(" ");
                        sb.append(t_json_part);
                        i++;
                        continue;
                    }
                }
                levelJson++;
                sb.append(json_part);
                doFill(sb, levelJson, blank);
            } else if (json_part.equals("}")) {
                // Depth drops before the newline so the closing bracket lines up with its opening
                // line; with a blank of two spaces, {"a":1} becomes {, then "a": 1 indented by two
                // spaces, then } on its own line.
                levelJson--;
                doFill(sb, levelJson, blank);
                sb.append(json_part);
            } else if (json_part.equals("[")) {
                if (i + 1 < splits.size()) {
                    // Same lookahead as for objects, so [] prints as [ ].
                    String t_json_part = splits.get(i + 1);
                    if (t_json_part.equals("]")) {
                        sb.append(json_part);
                        sb.append(" ");
                        sb.append(t_json_part);
                        i++;
                        continue;
                    }
                }
                levelJson++;
                sb.append(json_part);
                doFill(sb, levelJson, blank);
            } else if (json_part.equals("]")) {
                levelJson--;
                doFill(sb, levelJson, blank);
                sb.append(json_part);
            } else {
                // Keys, strings and bare values are copied as trimmed tokens.
                sb.append(json_part);
                // add left blank
                if (i < splits.size() - 1 && splits.get(i + 1).equals(":")) {
                    int b = leftAdjust - json_part.getBytes().length;
                    if (b > 0) {
                        for (int j = 0; j < b; j++) {
                            sb.append("");
                        }
                    }
                }
            }

        }

        return sb.toString();
    }

    /**
     * get json part
     */
    public static String getToken(String json) {
        StringBuilder sb = new StringBuilder();
        boolean isInYinHao = false;

        // isInYinHao is set by an opening double quote. While it is set, structural characters are
        // kept as text, and the matching closing quote ends the token with the quote included.
        while (json.length() > 0) {
            String token = json.substring(0, 1);
            json = json.substring(1);
            if (!isInYinHao && (token.equals(":") || token.equals("{")
                    || token.equals("}") || token.equals("[") || token.equals("]") || token.equals(","))) {
                // A structural character becomes its own token only when nothing but whitespace
                // precedes it; otherwise the token ends before it, so 1} yields 1.
                if (sb.toString().trim().length() == 0) {
                    sb.append(token);
                }
                break;
            } else if (token.equals("\\")) {
                // A backslash and the character after it are copied together, so an escaped quote
                // such as \" does not end a quoted string.
                sb.append(token);
                // skip next token.
                token = json.substring(0, 1);
                json = json.substring(1);
                sb.append(token);
            } else {
                sb.append(token);
                if (token.equals("\"")) {
                    if (isInYinHao) {
                        break;
                    } else {
                        isInYinHao = true;
                    }
                }
            }
        }

        return sb.toString();
    }
}
