package codepro;

/**
 * One word row: the English word, its voice's sound name, its translation, whether it is a
 * favourite (1) and its id in the word table, plus the playing and highlighted marks of the list.
 */
public class SearchResult {
    private String word;
    private String voice;
    private String meaning;
    private String speechText;
    private int favorite;
    private int id;
    private boolean playing;
    private boolean highlighted;

    public SearchResult(String word, String voice, String meaning, String speechText, int favorite, int id) {
        this.word = word;
        this.voice = voice;
        this.meaning = meaning;
        this.speechText = speechText;
        this.favorite = favorite;
        this.id = id;
    }

    public String getWord() {
        return word;
    }

    public String getVoice() {
        return voice;
    }

    public String getMeaning() {
        return meaning;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public int getId() {
        return id;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }
}
