// Stand-in for the start call of an outside crash-reporting SDK (not served here): nothing in the
// app reads anything it would set, so it does nothing.
package codepro;

import android.content.Context;

public final class StartupHelper {

    private StartupHelper() {
    }

    public static void initialize(Context context, StartupConfig config) {
    }
}
