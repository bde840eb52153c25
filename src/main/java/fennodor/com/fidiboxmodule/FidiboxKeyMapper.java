package fennodor.com.fidiboxmodule;

/**
 * Broadcast actions of plus (box) mode, shared by the screens that start or end it and the
 * receivers that follow it.
 */
public class FidiboxKeyMapper {

    /** Sent when plus mode has been turned on; carries the boolean extra "ShowMsg". */
    public static final String PLUS_ACTIVATE_NOTIFY = "fennodor.fidibox.PLUS_ACTIVATE_NOTIFY";

    /** Sent when plus mode has been turned off. */
    public static final String PLUS_DEACTIVATE_NOTIFY = "fennodor.fidibox.PLUS_DEACTIVATE_NOTIFY";

    /** Asks the main screen to restart on the library after plus mode was activated. */
    public static final String App_RESTART_FOR_ACTIVATE = "fennodor.fidibox.APP_RESTART_FOR_ACTIVATE";
}
