/*
 * Holds the data that goes into and comes out of a backup: a format version, the optional id of
 * the current contractions session and the contraction list. BackupManager fills an instance
 * before writing it as JSON and reads the version and fields of the one Gson builds on import.
 * equals, hashCode and toString compare and print all three fields in the manner of a Kotlin data
 * class.
 */
package app.backup;

import java.util.List;

import app.model.Contraction;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppDataTree {
    private final int version;
    /**
     * Null means no current session; BackupManager writes null when storage holds 0 and stores 0
     * when restoring a null.
     */
    private Integer currentContractionsSessionId;
    private List<Contraction> contractions;

    public AppDataTree(int version, Integer currentContractionsSessionId, List<Contraction> contractions) {
        this.version = version;
        this.currentContractionsSessionId = currentContractionsSessionId;
        this.contractions = contractions;
    }

    public final List<Contraction> getContractions() {
        return contractions;
    }

    public final Integer getCurrentContractionsSessionId() {
        return currentContractionsSessionId;
    }

    public final int getVersion() {
        return version;
    }

    public final void setContractions(List<Contraction> contractions) {
        this.contractions = contractions;
    }

    public final void setCurrentContractionsSessionId(Integer currentContractionsSessionId) {
        this.currentContractionsSessionId = currentContractionsSessionId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppDataTree)) {
            return false;
        }
        AppDataTree other = (AppDataTree) o;
        if (version != other.version) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so two trees without a session id match.
        if (!Intrinsics.areEqual(currentContractionsSessionId, other.currentContractionsSessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(contractions, other.contractions)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(version) * 31;
        Integer sessionId = this.currentContractionsSessionId;
        // Worked example for version 1, null session and an empty list: 1*31 = 31, then (31 +
        // 0)*31 = 961, plus the empty list's hash 1, gives 962.
        return (result + (sessionId == null ? 0 : sessionId.hashCode())) * 31 + contractions.hashCode();
    }

    @Override
    public String toString() {
        int version = this.version;
        Integer sessionId = this.currentContractionsSessionId;
        List<Contraction> contractions = this.contractions;
        return "AppDataTree(version=" + version + ", currentContractionsSessionId=" + sessionId + ", contractions=" + contractions + ")";
    }

    // defaults: version 1, no session id, no contractions
    public AppDataTree(int version, Integer currentContractionsSessionId, List<Contraction> contractions, int mask, DefaultConstructorMarker marker) {
        // Each set bit in mask swaps one argument for its default: bit 1 the version, bit 2 the
        // session id, bit 4 the list. BackupManager passes 7, so every given argument is ignored.
        this((mask & 1) != 0 ? 1 : version, (mask & 2) != 0 ? null : currentContractionsSessionId, (mask & 4) != 0 ? CollectionsKt.<Contraction>emptyList() : contractions);
    }
}
