package dalriren;

/**
 * Version number of the dalriren framework.
 */
public class Version {
    /**
     * Revision version number.
     */
    public static final int REV = 4;

    /**
     * Minor version number.
     */
    public static final int MINOR = 0;

    /**
     * Major version number.
     */
    public static final int MAJOR = 1;
}
