// Stand-in for androidx.fragment.app.FragmentActivity: an Activity whose fragment manager (j.a()) follows its resume and pause.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public final FragmentController j = new FragmentController(new t0_2(this));

    @Override
    protected void onPostResume() {
        super.onPostResume();
        j.a().dispatchResume(true);
    }

    @Override
    protected void onPause() {
        j.a().dispatchResume(false);
        super.onPause();
    }
}
