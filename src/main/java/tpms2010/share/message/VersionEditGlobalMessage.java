package tpms2010.share.message;

import tpms2010.share.data.version.Version;

/**
 * Replaces the current version's global parameters with the version's.
 */
public class VersionEditGlobalMessage extends RequestMessage {

    private Version version;

    public VersionEditGlobalMessage(Version version) {
        this.version = version;
    }

    public Version getVersion() {
        return version;
    }
}
