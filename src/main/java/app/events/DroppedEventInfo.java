package app.events;

/**
 * Holds how many events were dropped and why.
 */
public final class DroppedEventInfo {
  private static final DroppedEventInfo DEFAULT = new Builder().build();
  private final long droppedCount;
  private final DropReason reason;

  DroppedEventInfo(long droppedCount, DropReason reason) {
    this.droppedCount = droppedCount;
    this.reason = reason;
  }

  public static Builder builder() {
    return new Builder();
  }

  public long getDroppedCount() {
    return droppedCount;
  }

  public DropReason getReason() {
    return reason;
  }

  public static final class Builder {
    /**
     * Fields left unset build with a count of 0 and REASON_UNKNOWN.
     */
    private long droppedCount = 0;
    private DropReason reason = DropReason.REASON_UNKNOWN;

    Builder() {
    }

    public DroppedEventInfo build() {
      return new DroppedEventInfo(droppedCount, reason);
    }

    /**
     * Set the count of dropped events.
     *
     * @param droppedCount the number of events dropped
     */
    public Builder setDroppedCount(long droppedCount) {
      // There is no range check, so zero and negative counts are accepted as given.
      this.droppedCount = droppedCount;
      return this;
    }

    /**
     * Set the reason why events were dropped
     *
     * @param reason the drop reason
     */
    public Builder setReason(DropReason reason) {
      // null is accepted and replaces the REASON_UNKNOWN default.
      this.reason = reason;
      return this;
    }
  }

  /**
   * L() returns the explicit code, not the ordinal. Reordering constants keeps the codes, and new
   * constants need unused codes.
   */
  public enum DropReason implements hb.c_2 {
    REASON_UNKNOWN(0),
    MESSAGE_TOO_OLD(1),
    CACHE_FULL(2),
    PAYLOAD_TOO_BIG(3),
    MAX_RETRIES_REACHED(4),
    INVALID_PAYLOD(5),
    SERVER_ERROR(6),
    ;

    private final int code;

    DropReason(int code) {
      this.code = code;
    }

    @Override
    public int L() {
      return code;
    }
  }
}
