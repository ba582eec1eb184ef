package codepro;

// TODO #9: a grammar page entry and what its row shows.
public class GrammarEntry {
    private String name;

    public GrammarEntry(String des, String name, String extra) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
