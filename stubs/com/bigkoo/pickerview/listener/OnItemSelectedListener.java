/* Stand-in for the picker library's wheel listener (Android-PickerView, not served). */
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
