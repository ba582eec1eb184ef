package codepro;

/**
 * One word category: its English name, its id in the category table and its thumbnail's drawable
 * name.
 */
public class Topic {
    private String name;
    private int id;
    private String thumbnail;

    public Topic(String name, int id, String thumbnail) {
        this.name = name;
        this.id = id;
        this.thumbnail = thumbnail;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
