/*
 * WorkManager worker whose only work is creating the shared ReminderHelper instance if none exists
 * yet.
 */
package com.ht.commons.reminder;

import reminders.ReminderHelper;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class ReminderWork extends Worker {
    @Override public final Result doWork() {
        if(ReminderHelper.instance == null) ReminderHelper.instance = new ReminderHelper();
        // Success is always reported, so WorkManager never retries this work.
        return Result.success();
    }

    public ReminderWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }
}
