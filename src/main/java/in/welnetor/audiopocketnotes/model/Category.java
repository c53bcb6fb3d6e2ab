/*
 * A mutable bean for one category record, whose field names match the column names in
 * DbContract.Category; the fields are boxed types, so any field left unset stays null, and no
 * constructor or setter checks or converts the values it is given.
 */
package in.welnetor.audiopocketnotes.model;

public class Category {
    /**
     * Boxed rather than int so it can stay null, which is what the no-argument and id-less
     * constructors leave it as.
     */
    private Integer id;
    private String category_name;
    private String audio_file_path;
    /**
     * Only an Integer is held here; nothing in this class checks that it names an existing
     * category's id.
     */
    private Integer parent_id;
    private Integer is_content_category;
    private String content;
    private String category_type;
    private String video_url;
    private String video_id;
    private Integer ord;
    /**
     * The active and deleted flags are stored as Integer, not boolean, so callers must compare
     * values, and null is a possible third state.
     */
    private Integer is_active;
    private Integer is_deleted;

    /**
     * Every field stays null until the matching setter is called.
     */
    public Category() {
    }

    /**
     * Arguments are assigned position by position with no checks, so two adjacent Integer or
     * String arguments passed in the wrong order compile and are stored silently.
     */
    public Category(Integer id, String category_name, String audio_file_path, Integer parent_id, Integer is_content_category, String content, String category_type, String video_url, String video_id, Integer ord, Integer is_active, Integer is_deleted) {
        this.id = id;
        this.category_name = category_name;
        this.audio_file_path = audio_file_path;
        this.parent_id = parent_id;
        this.is_content_category = is_content_category;
        this.content = content;
        this.category_type = category_type;
        this.video_url = video_url;
        this.video_id = video_id;
        this.ord = ord;
        this.is_active = is_active;
        this.is_deleted = is_deleted;
    }

    public String getCategory_type() {
        return category_type;
    }

    public void setCategory_type(String category_type) {
        this.category_type = category_type;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    //without database id
    public Category(String category_name, String audio_file_path, Integer parent_id, Integer is_content_category, String content, String category_type, String video_url, String video_id, Integer ord, Integer is_active, Integer is_deleted) {
        this.category_name = category_name;
        this.audio_file_path = audio_file_path;
        this.parent_id = parent_id;
        this.is_content_category = is_content_category;
        this.content = content;
        this.category_type = category_type;
        this.video_url = video_url;
        this.video_id = video_id;
        this.ord = ord;
        this.is_active = is_active;
        this.is_deleted = is_deleted;
    }

    /**
     * Returns null for objects built without an id until setId is called, so unboxing it to int
     * can throw a NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    /**
     * The only way to give an id to an object that was built without one.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getIs_content_category() {
        return is_content_category;
    }

    public void setIs_content_category(Integer is_content_category) {
        this.is_content_category = is_content_category;
    }

    public Integer getParent_id() {
        return parent_id;
    }

    public void setParent_id(Integer parent_id) {
        this.parent_id = parent_id;
    }

    public Integer getOrd() {
        return ord;
    }

    public void setOrd(Integer ord) {
        this.ord = ord;
    }

    public Integer getIs_active() {
        return is_active;
    }

    public void setIs_active(Integer is_active) {
        this.is_active = is_active;
    }

    public Integer getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
    }

    public String getAudio_file_path() {
        return audio_file_path;
    }

    public void setAudio_file_path(String audio_file_path) {
        this.audio_file_path = audio_file_path;
    }

}
