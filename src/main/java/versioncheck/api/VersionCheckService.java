package versioncheck.api;

import com.google.gson.Gson;

/**
 * The Gson the version check builds its body and reads its reply with.
 */
public class VersionCheckService {
    public final Gson gson = new Gson();
}
