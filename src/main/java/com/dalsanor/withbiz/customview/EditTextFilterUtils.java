/*
 * Static helpers for edit fields. filterEmoji and filterName add an InputFilter to whatever
 * filters the field already has, so calling one twice stacks a second copy. autoSpaceTo4 attaches
 * a TextWatcher that rewrites the text and moves the cursor after each edit. name_colse only
 * builds a masked string and does not touch any view.
 */
package com.dalsanor.withbiz.customview;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Arrays;
import java.util.regex.Pattern;

/** Input filters and formatting for the real-name form's fields. */
public final class EditTextFilterUtils {

    /**
     * Matches surrogate pairs whose high half is in one of three blocks, plus the BMP symbol block
     * U+2600 to U+27FF.
     */
    private static final Pattern EMOJI = Pattern.compile(
            "[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\ud83e\\udc00-\\ud83e\\udfff]|[\\u2600-\\u27ff]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
    /** Chinese characters, Latin letters and the middle dot of transliterated names. */
    private static final Pattern NAME_CHAR = Pattern.compile("[\\u4e00-\\u9fa5a-zA-Z·•]");

    private EditTextFilterUtils() {
    }

    private static void addFilter(EditText editText, InputFilter filter) {
        InputFilter[] old = editText.getFilters();
        // Copies the old filters so that existing ones, such as a length limit, stay in force; the
        // new filter runs last.
        InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }

    /** Drops emoji from whatever is typed or pasted. */
    public static void filterEmoji(EditText editText) {
        addFilter(editText, (source, start, end, dest, dstart, dend) -> {
            CharSequence part = source.subSequence(start, end);
            // For an InputFilter, returning null accepts the incoming text unchanged.
            if (!EMOJI.matcher(part).find()) return null;
            // The result replaces the inserted range: pasting "ab😀c" inserts "abc".
            return EMOJI.matcher(part).replaceAll("");
        });
    }

    /** Keeps only the characters a person's name may hold. */
    public static void filterName(EditText editText) {
        addFilter(editText, (source, start, end, dest, dstart, dend) -> {
            StringBuilder sb = new StringBuilder();
            boolean changed = false;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                // Tests one char at a time, so any character outside the BMP splits into surrogate
                // halves that fail the test and are dropped.
                if (NAME_CHAR.matcher(String.valueOf(c)).matches()) sb.append(c);
                else changed = true;
            }
            // Returns null when nothing was removed, so the input is kept as it is, spans
            // included.
            return changed ? sb.toString() : null;
        });
    }

    /** Shows a card number in groups of four digits ("6222 0200 1234"). */
    public static void autoSpaceTo4(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            // The replace below runs afterTextChanged again; this flag makes that nested call
            // return at once.
            private boolean self;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (self) return;
                // Only spaces are removed, so any other character also counts toward the groups of
                // four.
                String digits = s.toString().replace(" ", "");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    if (i > 0 && i % 4 == 0) sb.append(' ');
                    sb.append(digits.charAt(i));
                }
                String formatted = sb.toString();
                // Stops when the text is already grouped, which also ends the rewrite cycle.
                if (formatted.equals(s.toString())) return;
                // Counts the digits before the cursor before the text is rewritten, so the cursor
                // can be placed again among the new spaces.
                int digitsBeforeCursor = editText.getText().subSequence(0, Math.max(0, editText.getSelectionEnd()))
                        .toString().replace(" ", "").length();
                self = true;
                s.replace(0, s.length(), formatted);
                self = false;
                // One space comes before every full group of four ahead of the cursor. Example: 5
                // digits give 5 + 1, right after "1234 5"; 4 digits give 4, just before the space.
                int cursor = digitsBeforeCursor + Math.max(0, (digitsBeforeCursor - 1) / 4);
                editText.setSelection(Math.min(cursor, s.length()));
            }
        });
    }

    /** A name masked for display: every character but the last becomes "*". */
    public static String name_colse(String name) {
        // Null and empty names, and names of one character, are returned unchanged.
        if (TextUtils.isEmpty(name) || name.length() < 2) return name;
        StringBuilder sb = new StringBuilder();
        // "Ann" becomes "**n".
        for (int i = 0; i < name.length() - 1; i++) sb.append('*');
        return sb.append(name.charAt(name.length() - 1)).toString();
    }
}
