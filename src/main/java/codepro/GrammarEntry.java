package codepro;

/**
 * One grammar page of a topic. The name is the asset file name without ".html", like
 * "2. Position"; the page's row shows it.
 */
public class GrammarEntry {
    private String name;

    public GrammarEntry(String des, String name, String extra) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
