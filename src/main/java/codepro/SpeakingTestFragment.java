package codepro;

import android.support.v4.app.Fragment;

// TODO #7: the speaking quiz over the category's words.
public class SpeakingTestFragment extends Fragment {
}
