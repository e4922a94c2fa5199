package reminders;

/** The shared reminder state that ReminderWork makes sure exists. */
public final class ReminderHelper {
    public static ReminderHelper instance;
}
