package codepro;

import android.support.v4.app.Fragment;

// TODO #7: the listening quiz over the category's words.
public class ListeningTestFragment extends Fragment {
}
