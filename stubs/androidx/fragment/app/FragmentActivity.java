package androidx.fragment.app;

import androidx.activity.ComponentActivity;

/** Stand-in for androidx.fragment's FragmentActivity; the app hosts no fragments. */
public class FragmentActivity extends ComponentActivity {
}
