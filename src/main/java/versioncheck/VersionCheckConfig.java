package versioncheck;

/**
 * The store package name the update prompt opens.
 */
public class VersionCheckConfig {
    public static String packageName;
}
