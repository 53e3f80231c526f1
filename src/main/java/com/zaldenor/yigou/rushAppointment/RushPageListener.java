package com.zaldenor.yigou.rushAppointment;

/**
 * A step of the rush appointment pager finished; the pojo carries what it collected.
 */
public interface RushPageListener {
    void onClickNextPage(AppointmentPojo appointmentPojo);
}
