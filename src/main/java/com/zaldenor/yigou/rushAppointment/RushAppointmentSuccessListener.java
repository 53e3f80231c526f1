/*
 * Single no-argument callback interface carrying no data.
 */
package com.zaldenor.yigou.rushAppointment;

public interface RushAppointmentSuccessListener {
    void onSuccessListener();
}
