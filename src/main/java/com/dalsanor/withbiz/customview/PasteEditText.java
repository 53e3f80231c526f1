/*
 * Handles both paste menu actions itself. It reads the first clipboard item as text, replaces the
 * current selection with it, trims it to the room left under textCount and moves the caret after
 * it. Every other menu action goes to AppCompatEditText.
 */
package com.dalsanor.withbiz.customview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText whose paste inserts the clipboard as plain text, cut so the whole text stays within
 * setTextCount(n) characters when a count is set.
 */
public class PasteEditText extends AppCompatEditText {

    private int textCount;

    public PasteEditText(Context context) {
        super(context);
    }

    public PasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Most characters the field may hold; 0 means no limit. */
    public void setTextCount(int textCount) {
        this.textCount = textCount;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) {
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = cm == null ? null : cm.getPrimaryClip();
            // An empty clipboard still counts as handled, and nothing is pasted.
            if (clip == null || clip.getItemCount() == 0) return true;
            CharSequence paste = clip.getItemAt(0).coerceToText(getContext());
            Editable text = getText();
            if (text == null || paste == null) return true;
            // Min and max put the ends in order for a selection made backwards, and clamping to 0
            // covers a selection reported as -1.
            int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
            int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
            String plain = paste.toString();
            if (textCount > 0) {
                // Room counts the selected text as freed. Example: a limit of 10 and a text of 8
                // with 3 selected give 10 - 5 = 5, so a pasted abcdefg becomes abcde.
                int room = textCount - (text.length() - (end - start));
                if (room <= 0) return true;
                if (plain.length() > room) plain = plain.substring(0, room);
            }
            text.replace(start, end, plain);
            // Puts the caret right after the inserted text.
            setSelection(start + plain.length());
            return true;
        }
        return super.onTextContextMenuItem(id);
    }
}
