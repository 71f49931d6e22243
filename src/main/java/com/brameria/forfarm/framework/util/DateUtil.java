/*
 * Date helpers: a date picker that opens on today and reports the chosen date as year, month and
 * day strings, either plain or zero-padded, and a count of days between two year-month-day
 * strings.
 */
package com.brameria.forfarm.framework.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

	public interface OnSelectDateListener {
		void onSelectDate(String year, String month, String day);
	}

	/** A date picker opened on today; month and day come without padding, such as 2017, 3, 5. */
	public static void showDatePickerDialog(Context context, String title, OnSelectDateListener listener, boolean cancelable) {
		showPicker(context, title, listener, cancelable, false);
	}

	/** The same picker with two-digit month and day, such as 2017, 03, 05. */
	public static void showPaddedDatePickerDialog(Context context, String title, OnSelectDateListener listener, boolean cancelable) {
		showPicker(context, title, listener, cancelable, true);
	}

	private static void showPicker(Context context, String title, final OnSelectDateListener listener, boolean cancelable, final boolean padded) {
		Calendar today = Calendar.getInstance();
		DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
				String format = padded ? "%02d" : "%d";
				// The picker's month is zero-based, so one is added: March arrives as 2 and is
				// passed on as "3", or as "03" when padded.
				listener.onSelectDate(String.valueOf(year), String.format(format, month + 1), String.format(format, dayOfMonth));
			}
		}, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
		// A null or empty title leaves the dialog's own title in place.
		if (!StringUtil.isNullOrEmpty(title)) {
			dialog.setTitle(title);
		}
		dialog.setCancelable(cancelable);
		dialog.show();
	}

	/** Whole days from start to end, both year-month-day; 0 when either cannot be read. */
	public static int getDateLength(String start, String end) {
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			Date startDate = format.parse(start);
			Date endDate = format.parse(end);
			// The millisecond difference is divided by one day and truncated toward zero. From the
			// 1st to the 5th of a month gives 4, and an end before the start gives a negative
			// count.
			return (int) ((endDate.getTime() - startDate.getTime()) / (24L * 60 * 60 * 1000));
		} catch (Exception e) {
			return 0;
		}
	}
}
