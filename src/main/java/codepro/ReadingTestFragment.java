package codepro;

import android.support.v4.app.Fragment;

// TODO #7: the reading quiz over the category's words.
public class ReadingTestFragment extends Fragment {
}
