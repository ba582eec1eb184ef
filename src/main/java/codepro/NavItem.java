package codepro;

/**
 * One row of the navigation drawer: its title, its subtitle and its icon's drawable id.
 */
public class NavItem {
    private String title;
    private String subtitle;
    private int icon;

    public NavItem(String title, String subtitle, int icon) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getIcon() {
        return icon;
    }
}
