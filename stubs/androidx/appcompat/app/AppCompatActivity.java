package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/** Stand-in for AppCompat's activity. */
public class AppCompatActivity extends FragmentActivity {
}
