// Stand-in for the start options of an outside crash-reporting SDK (not served here): the app sets
// none of them.
package codepro;

public class StartupConfig {
}
