/* Stand-in for the picker library's wheel adapter (Android-PickerView, not served): the members the app calls. */
package com.bigkoo.pickerview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    Object getItem(int index);

    int indexOf(Object o);
}
