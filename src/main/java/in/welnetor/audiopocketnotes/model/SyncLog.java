package in.welnetor.audiopocketnotes.model;

/**
 * Plain holder for one sync_log row. The id is a boxed Integer, so an unset id stays null and
 * SQLite gives the rowid on insert.
 */
public class SyncLog {
    private Integer id;
    private String lastSync;

    public SyncLog(Integer id, String lastSync) {
        this.id = id;
        this.lastSync = lastSync;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLastSync() {
        return lastSync;
    }

}
